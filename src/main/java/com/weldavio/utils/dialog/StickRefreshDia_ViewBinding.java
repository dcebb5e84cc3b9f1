/*
 * Binds StickRefreshDia's scan and search TextViews and its tv_name text view onto the dialog's
 * fields, and sends taps on the two buttons to clic. The button views are also kept here so that
 * unbind can detach their listeners. unbind then nulls all three fields. A second unbind call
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

public class StickRefreshDia_ViewBinding implements Unbinder {
  private StickRefreshDia target;

  private View scanView;
  private View searchView;

  @UiThread
  public StickRefreshDia_ViewBinding(StickRefreshDia target) {
    // Uses the window's decor view as the root for the id lookups, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StickRefreshDia_ViewBinding(final StickRefreshDia target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The text names the field and method for the
    // error.
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'clic'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", TextView.class);
    scanView = view;
    // The debouncing listener skips taps that come before the main thread re-enables it, so a
    // double tap calls clic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'clic'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clic(p0);
      }
    });
    // tvName has no click handling, so it is found and cast in one step and needs no saved view.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickRefreshDia target = this.target;
    // target is nulled straight after this check, so a repeated unbind throws instead of clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scan = null;
    target.search = null;
    target.tvName = null;

    // Removing the listeners stops a later tap from calling clic on a dialog this binding no
    // longer tracks.
    scanView.setOnClickListener(null);
    scanView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
