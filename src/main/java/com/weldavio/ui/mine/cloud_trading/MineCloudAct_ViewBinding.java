/*
 * Binds MineCloudAct's single OrderView field under a root view. Unlike the other bindings here,
 * it implements Unbinder directly, so there is no base binding to call, and unbind only nulls that
 * field and rejects a second call.
 */
package com.weldavio.ui.mine.cloud_trading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.widget.OrderView;

public class MineCloudAct_ViewBinding implements Unbinder {
  private MineCloudAct target;

  @UiThread
  public MineCloudAct_ViewBinding(MineCloudAct target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCloudAct_ViewBinding(MineCloudAct target, View source) {
    this.target = target;

    target.orderView = Utils.findRequiredViewAsType(source, R.id.order_view, "field 'orderView'", OrderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCloudAct target = this.target;
    // target is nulled right after this check, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderView = null;
  }
}
