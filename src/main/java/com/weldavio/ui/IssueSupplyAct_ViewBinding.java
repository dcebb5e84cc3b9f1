/*
 * Binds the views of IssueSupplyAct's layout to that activity's fields with Butterknife's lookup
 * helpers, and releases them again in unbind(). Construction lets BaseAct_ViewBinding bind first,
 * then resolves each id under the root view. Typed lookups also cast the view to the field's
 * class. Untyped lookups return a plain View and only check that it exists. unbind() drops its own
 * reference, nulls every field the constructor set and then calls the parent's unbind. A binding
 * is meant to be constructed once and unbound once, with both constructors marked for the UI
 * thread.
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
import com.weldavio.widget.SwitchView;
import com.weldavio.widget.ViewOnClickLinearLayout;

public class IssueSupplyAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Holds the bound activity until the first unbind(). The null check on this field is what
   * rejects a second unbind.
   */
  private IssueSupplyAct target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set. Otherwise
   * the first missing id throws IllegalStateException.
   */
  @UiThread
  public IssueSupplyAct_ViewBinding(IssueSupplyAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueSupplyAct_ViewBinding(IssueSupplyAct target, View source) {
    // The parent binding goes first. An exception there leaves every field below unassigned.
    super(target, source);

    this.target = target;

    // A typed lookup throws IllegalStateException when the id is missing or the view is not the
    // given class or a subclass. The quoted text only labels the field in that message.
    target.ll_supply = Utils.findRequiredViewAsType(source, R.id.ll_supply, "field 'll_supply'", LinearLayout.class);
    // This untyped lookup checks only that the id exists and returns it as a plain View, so the
    // layout may use any view class here.
    target.vv_supply = Utils.findRequiredView(source, R.id.vv_supply, "field 'vv_supply'");
    target.re_ll = Utils.findRequiredViewAsType(source, R.id.re_ll, "field 're_ll'", LinearLayout.class);
    target.re_vi = Utils.findRequiredView(source, R.id.re_vi, "field 're_vi'");
    // These ids and field names match those bound for IssueDemandAct, so the two layouts must both
    // declare them.
    target.saleGoodsTypeIv = Utils.findRequiredViewAsType(source, R.id.sale_goods_type_iv, "field 'saleGoodsTypeIv'", ImageView.class);
    target.coalNameIv = Utils.findRequiredViewAsType(source, R.id.coal_name_iv, "field 'coalNameIv'", ImageView.class);
    target.coalVarietyIv = Utils.findRequiredViewAsType(source, R.id.coal_variety_iv, "field 'coalVarietyIv'", ImageView.class);
    target.coalNormIv = Utils.findRequiredViewAsType(source, R.id.coal_norm_iv, "field 'coalNormIv'", ImageView.class);
    target.priceTypeIv = Utils.findRequiredViewAsType(source, R.id.price_type_iv, "field 'priceTypeIv'", ImageView.class);
    // This id is cast to EditText, so the layout element must be an EditText or a subclass,
    // whatever its id suffix suggests.
    target.earnest_money_tv = Utils.findRequiredViewAsType(source, R.id.earnest_money_tv, "field 'earnestMoneyTv'", EditText.class);
    target.earnestMoney = Utils.findRequiredViewAsType(source, R.id.earnest_money, "field 'earnestMoney'", LinearLayout.class);
    target.earnestMoneyIv = Utils.findRequiredView(source, R.id.earnest_money_iv, "field 'earnestMoneyIv'");
    target.earnest_money_voucher_ll = Utils.findRequiredViewAsType(source, R.id.earnest_money_voucher_ll, "field 'earnest_money_voucher_ll'", LinearLayout.class);
    target.uploading_tv = Utils.findRequiredViewAsType(source, R.id.uploading_tv, "field 'uploading_tv'", ImageView.class);
    target.pricePurEt = Utils.findRequiredViewAsType(source, R.id.price_pur_et, "field 'pricePurEt'", EditText.class);
    target.vJin = Utils.findRequiredView(source, R.id.v_jin, "field 'vJin'");
    target.llJin = Utils.findRequiredViewAsType(source, R.id.ll_jin, "field 'llJin'", LinearLayout.class);
    target.priceTypeLl = Utils.findRequiredViewAsType(source, R.id.price_type_ll, "field 'priceTypeLl'", LinearLayout.class);
    target.priceTypeVv = Utils.findRequiredView(source, R.id.price_type_vv, "field 'priceTypeVv'");
    // The cast requires the layout to declare ViewOnClickLinearLayout (or a subclass) for
    // click_ll.
    target.click_ll = Utils.findRequiredViewAsType(source, R.id.click_ll, "field 'click_ll'", ViewOnClickLinearLayout.class);
    target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
    target.title_vis = Utils.findRequiredView(source, R.id.title_vis, "field 'title_vis'");
    target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
    // The field name and the id differ here (issue_time against issue_time_tv). Renaming either
    // one means editing this line, and the unbind line for the field.
    target.issue_time = Utils.findRequiredViewAsType(source, R.id.issue_time_tv, "field 'issue_time'", TextView.class);
    target.coal_name_tv = Utils.findRequiredViewAsType(source, R.id.coal_name_tv, "field 'coal_name_tv'", TextView.class);
    target.coal_variety_tv = Utils.findRequiredViewAsType(source, R.id.coal_variety_tv, "field 'coal_variety_tv'", TextView.class);
    target.coal_norm_tv = Utils.findRequiredViewAsType(source, R.id.coal_norm_tv, "field 'coal_norm_tv'", TextView.class);
    target.sale_goods_type_tv = Utils.findRequiredViewAsType(source, R.id.sale_goods_type_tv, "field 'sale_goods_type_tv'", TextView.class);
    target.send_name_tv = Utils.findRequiredViewAsType(source, R.id.send_name_tv, "field 'send_name_tv'", TextView.class);
    target.energy_ar_ll = Utils.findRequiredViewAsType(source, R.id.energy_ar_ll, "field 'energy_ar_ll'", LinearLayout.class);
    target.sur_ll = Utils.findRequiredViewAsType(source, R.id.sur_ll, "field 'sur_ll'", LinearLayout.class);
    target.moisture_mt_ll = Utils.findRequiredViewAsType(source, R.id.moisture_mt_ll, "field 'moisture_mt_ll'", LinearLayout.class);
    target.ashes_ll = Utils.findRequiredViewAsType(source, R.id.ashes_ll, "field 'ashes_ll'", LinearLayout.class);
    target.ashes_flag_tv = Utils.findRequiredViewAsType(source, R.id.ashes_flag_tv, "field 'ashes_flag_tv'", TextView.class);
    target.huifa_flag_tv = Utils.findRequiredViewAsType(source, R.id.huifa_flag_tv, "field 'huifa_flag_tv'", TextView.class);
    target.huifa_ll = Utils.findRequiredViewAsType(source, R.id.huifa_ll, "field 'huifa_ll'", LinearLayout.class);
    target.ljm_ll = Utils.findRequiredViewAsType(source, R.id.ljm_ll, "field 'ljm_ll'", LinearLayout.class);
    target.yh_ton_tv = Utils.findRequiredViewAsType(source, R.id.yh_ton_tv, "field 'yh_ton_tv'", TextView.class);
    target.add_yh_tv = Utils.findRequiredViewAsType(source, R.id.add_yh_tv, "field 'add_yh_tv'", TextView.class);
    target.yh_del_icon = Utils.findRequiredViewAsType(source, R.id.yh_del_icon, "field 'yh_del_icon'", ImageView.class);
    target.supply_shape_i = Utils.findRequiredViewAsType(source, R.id.supply_shape_i, "field 'supply_shape_i'", ImageView.class);
    target.price_type_tv = Utils.findRequiredViewAsType(source, R.id.price_type_tv, "field 'price_type_tv'", TextView.class);
    // Here price_et and the quality inputs are cast to EditText, while the demand binding casts
    // the same ids to DecimalsEditText. Each screen's layout only has to satisfy its own cast.
    target.price_et = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'price_et'", EditText.class);
    target.number_et = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'number_et'", EditText.class);
    target.deadline_tv = Utils.findRequiredViewAsType(source, R.id.deadline_tv, "field 'deadline_tv'", TextView.class);
    target.energy_ar_et = Utils.findRequiredViewAsType(source, R.id.energy_ar_et, "field 'energy_ar_et'", EditText.class);
    target.sulfur_ar_et = Utils.findRequiredViewAsType(source, R.id.sulfur_ar_et, "field 'sulfur_ar_et'", EditText.class);
    target.moisture_mt_et = Utils.findRequiredViewAsType(source, R.id.moisture_mt_et, "field 'moisture_mt_et'", EditText.class);
    target.ashes_ar_et = Utils.findRequiredViewAsType(source, R.id.ashes_ar_et, "field 'ashes_ar_et'", EditText.class);
    target.volatile_ar_et = Utils.findRequiredViewAsType(source, R.id.volatile_ar_et, "field 'volatile_ar_et'", EditText.class);
    target.caking_index_et = Utils.findRequiredViewAsType(source, R.id.caking_index_et, "field 'caking_index_et'", EditText.class);
    target.thickness_colloidal_matter_layer_et = Utils.findRequiredViewAsType(source, R.id.thickness_colloidal_matter_layer_et, "field 'thickness_colloidal_matter_layer_et'", EditText.class);
    // Both toggles must be SwitchView instances in the layout, or the cast throws.
    target.is_hot_sv = Utils.findRequiredViewAsType(source, R.id.is_hot_sv, "field 'is_hot_sv'", SwitchView.class);
    target.is_open_sv = Utils.findRequiredViewAsType(source, R.id.is_open_sv, "field 'is_open_sv'", SwitchView.class);
    target.bottom_title_tv = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'bottom_title_tv'", TextView.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    target.yh_ll = Utils.findRequiredViewAsType(source, R.id.yh_ll, "field 'yh_ll'", LinearLayout.class);
    target.old_yh_ll = Utils.findRequiredViewAsType(source, R.id.old_yh_ll, "field 'old_yh_ll'", LinearLayout.class);
    target.new_add_yh_tv = Utils.findRequiredViewAsType(source, R.id.new_add_yh_tv, "field 'new_add_yh_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The member is read into a local so it can be cleared first and the views still nulled
    // through the local.
    IssueSupplyAct target = this.target;
    // Calling unbind() a second time throws here rather than touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity holds no views after
    // unbinding. Any field added to the constructor needs a matching line here.
    target.ll_supply = null;
    target.vv_supply = null;
    target.re_ll = null;
    target.re_vi = null;
    target.saleGoodsTypeIv = null;
    target.coalNameIv = null;
    target.coalVarietyIv = null;
    target.coalNormIv = null;
    target.priceTypeIv = null;
    target.earnest_money_tv = null;
    target.earnestMoney = null;
    target.earnestMoneyIv = null;
    target.earnest_money_voucher_ll = null;
    target.uploading_tv = null;
    target.pricePurEt = null;
    target.vJin = null;
    target.llJin = null;
    target.priceTypeLl = null;
    target.priceTypeVv = null;
    target.click_ll = null;
    target.title_rl = null;
    target.title_vis = null;
    target.order_num_tv = null;
    target.issue_time = null;
    target.coal_name_tv = null;
    target.coal_variety_tv = null;
    target.coal_norm_tv = null;
    target.sale_goods_type_tv = null;
    target.send_name_tv = null;
    target.energy_ar_ll = null;
    target.sur_ll = null;
    target.moisture_mt_ll = null;
    target.ashes_ll = null;
    target.ashes_flag_tv = null;
    target.huifa_flag_tv = null;
    target.huifa_ll = null;
    target.ljm_ll = null;
    target.yh_ton_tv = null;
    target.add_yh_tv = null;
    target.yh_del_icon = null;
    target.supply_shape_i = null;
    target.price_type_tv = null;
    target.price_et = null;
    target.number_et = null;
    target.deadline_tv = null;
    target.energy_ar_et = null;
    target.sulfur_ar_et = null;
    target.moisture_mt_et = null;
    target.ashes_ar_et = null;
    target.volatile_ar_et = null;
    target.caking_index_et = null;
    target.thickness_colloidal_matter_layer_et = null;
    target.is_hot_sv = null;
    target.is_open_sv = null;
    target.bottom_title_tv = null;
    target.bottom_ll = null;
    target.yh_ll = null;
    target.old_yh_ll = null;
    target.new_add_yh_tv = null;

    // The parent is unbound last, mirroring construction, where the parent was bound first.
    super.unbind();
  }
}
