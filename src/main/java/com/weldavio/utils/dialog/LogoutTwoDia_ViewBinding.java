/*
 * Binds LogoutTwoDia's search TextView and sends its taps to clic. The view is also kept here so
 * that unbind can remove the click listener and clear the dialog's field. A second unbind call
 * throws.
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

public class LogoutTwoDia_ViewBinding implements Unbinder {
  private LogoutTwoDia target;

  private View searchView;

  @UiThread
  public LogoutTwoDia_ViewBinding(LogoutTwoDia target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutTwoDia_ViewBinding(final LogoutTwoDia target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'clic'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    // The listener ignores repeat taps until the main thread re-enables it, so a double tap calls
    // clic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clic(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutTwoDia target = this.target;
    // Nulling target after this check turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
