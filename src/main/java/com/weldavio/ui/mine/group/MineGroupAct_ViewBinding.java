/*
 * Binds the activity's required OrderView (R.id.order_view) into its orderView field. A missing
 * view fails at bind time. unbind clears the field and the target.
 */
package com.weldavio.ui.mine.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.widget.OrderView;

public class MineGroupAct_ViewBinding implements Unbinder {
  private MineGroupAct target;

  @UiThread
  public MineGroupAct_ViewBinding(MineGroupAct target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineGroupAct_ViewBinding(MineGroupAct target, View source) {
    this.target = target;

    target.orderView = Utils.findRequiredViewAsType(source, R.id.order_view, "field 'orderView'", OrderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineGroupAct target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderView = null;
  }
}
