/*
 * Binds MyOrderAct's single OrderView field by id and clears it on unbind. It implements Unbinder
 * directly instead of extending a base binding, so only this one field is bound and released.
 */
package com.weldavio.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.widget.OrderView;

public class MyOrderAct_ViewBinding implements Unbinder {
  private MyOrderAct target;

  @UiThread
  public MyOrderAct_ViewBinding(MyOrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderAct_ViewBinding(MyOrderAct target, View source) {
    this.target = target;

    // Fails at bind time if order_view is absent or is not an OrderView.
    target.orderView = Utils.findRequiredViewAsType(source, R.id.order_view, "field 'orderView'", OrderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAct target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderView = null;
  }
}
