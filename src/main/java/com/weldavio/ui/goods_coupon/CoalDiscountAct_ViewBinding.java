/*
 * Binds CoalDiscountAct's xRecycler to the view with id x_recycler when constructed, and nulls it
 * again on unbind. The base binding handles the parent class's own views before and after.
 */
package com.weldavio.ui.goods_coupon;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class CoalDiscountAct_ViewBinding extends BaseAct_ViewBinding {
  private CoalDiscountAct target;

  @UiThread
  public CoalDiscountAct_ViewBinding(CoalDiscountAct target) {
    // The single-argument form searches the window's decor view, so it needs setContentView to
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoalDiscountAct_ViewBinding(CoalDiscountAct target, View source) {
    super(target, source);

    this.target = target;

    target.xRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'xRecycler'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CoalDiscountAct target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecycler = null;

    super.unbind();
  }
}
