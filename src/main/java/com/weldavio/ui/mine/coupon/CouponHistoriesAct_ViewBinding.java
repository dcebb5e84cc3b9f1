/*
 * Binds CouponHistoriesAct's recycler view, its connection-failure layout and its empty-hint
 * layout by id, and clears them again on unbind. The base class binding is set up first and
 * released last.
 */
package com.weldavio.ui.mine.coupon;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class CouponHistoriesAct_ViewBinding extends BaseAct_ViewBinding {
  private CouponHistoriesAct target;

  @UiThread
  public CouponHistoriesAct_ViewBinding(CouponHistoriesAct target) {
    // Searches the whole window through its decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponHistoriesAct_ViewBinding(CouponHistoriesAct target, View source) {
    super(target, source);

    this.target = target;

    target.xRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'xRecycler'", XRecyclerView.class);
    target.noConnectLl = Utils.findRequiredViewAsType(source, R.id.no_connect_ll, "field 'noConnectLl'", LinearLayout.class);
    target.llPonNo = Utils.findRequiredViewAsType(source, R.id.ll_pon_no, "field 'llPonNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponHistoriesAct target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecycler = null;
    target.noConnectLl = null;
    target.llPonNo = null;

    super.unbind();
  }
}
