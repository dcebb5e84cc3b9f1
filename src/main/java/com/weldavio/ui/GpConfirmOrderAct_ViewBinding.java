/*
 * Looks up the views of GpConfirmOrderAct and assigns each to the matching activity field: price
 * and coupon rows, count controls, address block and submit button. unbind clears them all. No
 * click listeners are set here, so unlike the order-details binding there is nothing to detach in
 * unbind.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class GpConfirmOrderAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Holds the activity between construction and unbind; it is null afterwards, which is how a
   * repeated unbind is detected.
   */
  private GpConfirmOrderAct target;

  @UiThread
  public GpConfirmOrderAct_ViewBinding(GpConfirmOrderAct target) {
    // Searching from the decor view covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GpConfirmOrderAct_ViewBinding(GpConfirmOrderAct target, View source) {
    // The base binding runs first, so its own fields are set before these.
    super(target, source);

    this.target = target;

    // Every lookup is required: a missing ID or a view of another class makes construction fail
    // with the quoted field description, so the layout must provide all of these.
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tv_gp_coal = Utils.findRequiredViewAsType(source, R.id.tv_gp_coal, "field 'tv_gp_coal'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.rlCouponXia = Utils.findRequiredViewAsType(source, R.id.rl_coupon_xia, "field 'rlCouponXia'", RelativeLayout.class);
    target.ivJian = Utils.findRequiredViewAsType(source, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    // etCount is bound as an EditText, while ivJian and ivJia are ImageViews; changing their types
    // in the layout breaks the cast.
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.ivJia = Utils.findRequiredViewAsType(source, R.id.iv_jia, "field 'ivJia'", ImageView.class);
    target.tvGoodsFu = Utils.findRequiredViewAsType(source, R.id.tv_goods_fu, "field 'tvGoodsFu'", TextView.class);
    target.group_icon = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'group_icon'", ImageView.class);
    // act_name_tv reads from ada_coal_norm_type_tv, the same ID that
    // GoodsOrderDetailsAct_ViewBinding binds to coal_name_tv.
    target.act_name_tv = Utils.findRequiredViewAsType(source, R.id.ada_coal_norm_type_tv, "field 'act_name_tv'", TextView.class);
    target.coal_norm_tv = Utils.findRequiredViewAsType(source, R.id.coal_norm_tv, "field 'coal_norm_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.tip_car_ton = Utils.findRequiredViewAsType(source, R.id.tip_car_ton, "field 'tip_car_ton'", TextView.class);
    target.buy_num_car_ton = Utils.findRequiredViewAsType(source, R.id.buy_num_car_ton, "field 'buy_num_car_ton'", TextView.class);
    target.place_ll = Utils.findRequiredViewAsType(source, R.id.place_ll, "field 'place_ll'", LinearLayout.class);
    target.none_place_tv = Utils.findRequiredViewAsType(source, R.id.none_place_tv, "field 'none_place_tv'", TextView.class);
    target.have_place_rl = Utils.findRequiredViewAsType(source, R.id.have_place_rl, "field 'have_place_rl'", RelativeLayout.class);
    target.consignee_tv = Utils.findRequiredViewAsType(source, R.id.consignee_tv, "field 'consignee_tv'", TextView.class);
    target.res_phone = Utils.findRequiredViewAsType(source, R.id.res_phone, "field 'res_phone'", TextView.class);
    // res_place_tv takes res_receiving_place_tv, whose name differs from the field.
    target.res_place_tv = Utils.findRequiredViewAsType(source, R.id.res_receiving_place_tv, "field 'res_place_tv'", TextView.class);
    target.place_go_back_icon = Utils.findRequiredViewAsType(source, R.id.place_go_back_icon, "field 'place_go_back_icon'", ImageView.class);
    // bottom_ll is cast to LinearLayout here, as bottom_state_rl is in the order-details binding.
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    target.agree_tv = Utils.findRequiredViewAsType(source, R.id.agree_tv, "field 'agree_tv'", TextView.class);
    target.rule_tv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'rule_tv'", TextView.class);
    target.tvGoodsPrices = Utils.findRequiredViewAsType(source, R.id.tv_goods_prices, "field 'tvGoodsPrices'", TextView.class);
    target.tvGoodsCoupon = Utils.findRequiredViewAsType(source, R.id.tv_goods_coupon, "field 'tvGoodsCoupon'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.rlLogistics = Utils.findRequiredViewAsType(source, R.id.rl_logistics, "field 'rlLogistics'", RelativeLayout.class);
    target.tv_submit_order = Utils.findRequiredViewAsType(source, R.id.tv_submit_order, "field 'tv_submit_order'", TextView.class);
  }

  @Override
  public void unbind() {
    GpConfirmOrderAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields gets null.
    target.tvPayMoney = null;
    target.tv_gp_coal = null;
    target.tvCoupon = null;
    target.rlCouponXia = null;
    target.ivJian = null;
    target.etCount = null;
    target.ivJia = null;
    target.tvGoodsFu = null;
    target.group_icon = null;
    target.act_name_tv = null;
    target.coal_norm_tv = null;
    target.price_tv = null;
    target.tip_car_ton = null;
    target.buy_num_car_ton = null;
    target.place_ll = null;
    target.none_place_tv = null;
    target.have_place_rl = null;
    target.consignee_tv = null;
    target.res_phone = null;
    target.res_place_tv = null;
    target.place_go_back_icon = null;
    target.bottom_ll = null;
    target.agree_tv = null;
    target.rule_tv = null;
    target.tvGoodsPrices = null;
    target.tvGoodsCoupon = null;
    target.tvLogistics = null;
    target.rlLogistics = null;
    target.tv_submit_order = null;

    super.unbind();
  }
}
