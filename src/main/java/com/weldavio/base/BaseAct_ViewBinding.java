/*
 * Wires BaseAct's connection views when built and clears them in unbind. It finds the content and
 * no-connection views under the given root, assigns them to the screen's fields, and makes the
 * refresh text call setNoConnectRefresh.
 */
package com.weldavio.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;

public class BaseAct_ViewBinding implements Unbinder {
  private BaseAct target;
  private View refreshView;

  @UiThread
  public BaseAct_ViewBinding(BaseAct target) {
    // Binds against the whole window, so the screen's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseAct_ViewBinding(final BaseAct target, View source) {
    this.target = target;

    target.connect_fl = Utils.findRequiredView(source, R.id.connect_fl, "field 'connect_fl'");
    target.no_connect_ll = Utils.findRequiredView(source, R.id.no_connect_ll, "field 'no_connect_ll'");
    // findRequiredView throws if an id is missing from the layout, so every screen's layout must
    // contain all three views.
    refreshView = Utils.findRequiredView(source, R.id.no_connect_refresh_tv, "method 'setNoConnectRefresh'");
    // DebouncingOnClickListener drops further clicks posted in the same frame, so a double tap
    // refreshes only once.
    refreshView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNoConnectRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAct target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connect_fl = null;
    target.no_connect_ll = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
