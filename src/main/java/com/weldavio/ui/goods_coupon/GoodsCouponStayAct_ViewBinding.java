/*
 * Binds GoodsCouponStayAct's recycler, no-connect container and empty-coupon container to their
 * view ids when constructed, and nulls all three on unbind. The base binding handles the parent
 * class's views. A binding can be unbound only once.
 */
package com.weldavio.ui.goods_coupon;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class GoodsCouponStayAct_ViewBinding extends BaseAct_ViewBinding {
  private GoodsCouponStayAct target;

  @UiThread
  public GoodsCouponStayAct_ViewBinding(GoodsCouponStayAct target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCouponStayAct_ViewBinding(GoodsCouponStayAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so all three views must be in activity_coupon.
    target.xRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'xRecycler'", XRecyclerView.class);
    target.noConnectLl = Utils.findRequiredViewAsType(source, R.id.no_connect_ll, "field 'noConnectLl'", LinearLayout.class);
    target.llCouponminNo = Utils.findRequiredViewAsType(source, R.id.ll_couponmin_no, "field 'llCouponminNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsCouponStayAct target = this.target;
    // Refuses a second unbind, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views after unbind.
    target.xRecycler = null;
    target.noConnectLl = null;
    target.llCouponminNo = null;

    super.unbind();
  }
}
