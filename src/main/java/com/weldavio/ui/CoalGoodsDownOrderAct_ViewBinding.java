/*
 * Looks up 25 views of a CoalGoodsDownOrderAct layout by id, assigns them to the activity's
 * fields, and nulls the same fields on unbind. Lookups search the decor view of the activity's
 * window unless a source view is passed, and the base binding runs first. unbind clears this
 * class's own fields, then calls the base unbind, and throws if called twice.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class CoalGoodsDownOrderAct_ViewBinding extends BaseAct_ViewBinding {
  private CoalGoodsDownOrderAct target;

  @UiThread
  public CoalGoodsDownOrderAct_ViewBinding(CoalGoodsDownOrderAct target) {
    // Without an explicit source, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoalGoodsDownOrderAct_ViewBinding(CoalGoodsDownOrderAct target, View source) {
    super(target, source);

    // target is stored so that unbind can reach the same activity later.
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so all 25 views must
    // exist in the layout this activity inflates.
    target.havePlaceRl = Utils.findRequiredViewAsType(source, R.id.have_place_rl, "field 'havePlaceRl'", RelativeLayout.class);
    target.nonePlaceTv = Utils.findRequiredViewAsType(source, R.id.none_place_tv, "field 'nonePlaceTv'", TextView.class);
    target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    target.tv_coal_mine = Utils.findRequiredViewAsType(source, R.id.tv_coal_mine, "field 'tv_coal_mine'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.rlCouponXia = Utils.findRequiredViewAsType(source, R.id.rl_coupon_xia, "field 'rlCouponXia'", RelativeLayout.class);
    // connectFl is cast to RelativeLayout, so its field must be declared as that type or a
    // supertype for this assignment to compile.
    target.connectFl = Utils.findRequiredViewAsType(source, R.id.connect_fl, "field 'connectFl'", RelativeLayout.class);
    target.place_go_back_icon = Utils.findRequiredViewAsType(source, R.id.place_go_back_icon, "field 'place_go_back_icon'", ImageView.class);
    target.consignee_tv = Utils.findRequiredViewAsType(source, R.id.consignee_tv, "field 'consignee_tv'", TextView.class);
    target.resPhone = Utils.findRequiredViewAsType(source, R.id.res_phone, "field 'resPhone'", TextView.class);
    target.resReceivingPlaceTv = Utils.findRequiredViewAsType(source, R.id.res_receiving_place_tv, "field 'resReceivingPlaceTv'", TextView.class);
    target.rlSite = Utils.findRequiredViewAsType(source, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
    target.ivJian = Utils.findRequiredViewAsType(source, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    // etCount is the only EditText among these bindings; the lookups on either side of it bind
    // ImageViews.
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.ivJia = Utils.findRequiredViewAsType(source, R.id.iv_jia, "field 'ivJia'", ImageView.class);
    target.tvGoodsPrices = Utils.findRequiredViewAsType(source, R.id.tv_goods_prices, "field 'tvGoodsPrices'", TextView.class);
    target.tvGoodsCoupon = Utils.findRequiredViewAsType(source, R.id.tv_goods_coupon, "field 'tvGoodsCoupon'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.rlLogistics = Utils.findRequiredViewAsType(source, R.id.rl_logistics, "field 'rlLogistics'", RelativeLayout.class);
    target.tv_submit_order = Utils.findRequiredViewAsType(source, R.id.tv_submit_order, "field 'tv_submit_order'", TextView.class);
    target.coal_norm_tv = Utils.findRequiredViewAsType(source, R.id.coal_norm_tv, "field 'coal_norm_tv'", TextView.class);
    // The field coal_date takes the view with id coal_date_tv; the field name and the id differ.
    target.coal_date = Utils.findRequiredViewAsType(source, R.id.coal_date_tv, "field 'coal_date'", TextView.class);
  }

  @Override
  public void unbind() {
    CoalGoodsDownOrderAct target = this.target;
    // The guard makes unbind one-shot: target is read, checked and cleared before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound above is nulled here; a new binding needs a matching line so that its
    // reference is released.
    target.havePlaceRl = null;
    target.nonePlaceTv = null;
    target.tvCoupons = null;
    target.ivCoupon = null;
    target.tv_coal_mine = null;
    target.tv_company = null;
    target.tvCoupon = null;
    target.rlCouponXia = null;
    target.connectFl = null;
    target.place_go_back_icon = null;
    target.consignee_tv = null;
    target.resPhone = null;
    target.resReceivingPlaceTv = null;
    target.rlSite = null;
    target.ivJian = null;
    target.etCount = null;
    target.ivJia = null;
    target.tvGoodsPrices = null;
    target.tvGoodsCoupon = null;
    target.tvPayMoney = null;
    target.tvLogistics = null;
    target.rlLogistics = null;
    target.tv_submit_order = null;
    target.coal_norm_tv = null;
    target.coal_date = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
