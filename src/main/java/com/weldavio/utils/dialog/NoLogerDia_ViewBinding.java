/*
 * Binds NoLogerDia's search button and tv_name text view onto the dialog's fields. Taps on the
 * button go to clic. Only the button view is kept here, because it is the only one with a listener
 * that unbind must remove. A second unbind call throws.
 */
package com.weldavio.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;

public class NoLogerDia_ViewBinding implements Unbinder {
  private NoLogerDia target;

  private View searchView;

  @UiThread
  public NoLogerDia_ViewBinding(NoLogerDia target) {
    // Searches under the dialog window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoLogerDia_ViewBinding(final NoLogerDia target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'clic'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    // The debouncing listener drops taps that come before it is re-enabled on the main thread, so
    // a rapid double tap calls clic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clic(p0);
      }
    });
    // tv_name has no click handling, so it is found and cast in one step and needs no saved view
    // for unbind.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoLogerDia target = this.target;
    // Clearing target right after this check makes any second unbind fail at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.tv_name = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
