/*
 * Binds the views of IssueDemandAct's layout to that activity's fields with Butterknife's lookup
 * helpers, and clears them again later. The constructor first lets BaseAct_ViewBinding do its own
 * binding. It then finds each id under the given root view and casts it to the field's declared
 * type. unbind() reverses this: it drops its own reference, nulls every field it set and then
 * hands off to the parent's unbind. A binding is meant to be built once and unbound once, and the
 * constructors are marked for the UI thread.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.DecimalsEditText;
import com.weldavio.widget.ViewOnClickLinearLayout;

public class IssueDemandAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Kept so unbind() can reach the activity; it is set to null on the first unbind, and that is
   * how a second call is detected.
   */
  private IssueDemandAct target;

  /**
   * Uses the activity window's decor view as the lookup root, so any view in the window can be
   * found. The content view must already be set, because each required lookup throws
   * IllegalStateException when its id is absent.
   */
  @UiThread
  public IssueDemandAct_ViewBinding(IssueDemandAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueDemandAct_ViewBinding(IssueDemandAct target, View source) {
    // The parent binding runs first. If it throws, construction stops before any field below is
    // assigned.
    super(target, source);

    this.target = target;

    // Each call throws IllegalStateException if the id is missing or the view is not of the given
    // class. The quoted text is used only in that error message. The DecimalsEditText lookups
    // therefore need the layout to declare that widget class or a subclass of it.
    target.saleGoodsTypeIv = Utils.findRequiredViewAsType(source, R.id.sale_goods_type_iv, "field 'saleGoodsTypeIv'", ImageView.class);
    target.coalNameIv = Utils.findRequiredViewAsType(source, R.id.coal_name_iv, "field 'coalNameIv'", ImageView.class);
    target.coalVarietyIv = Utils.findRequiredViewAsType(source, R.id.coal_variety_iv, "field 'coalVarietyIv'", ImageView.class);
    target.coalNormIv = Utils.findRequiredViewAsType(source, R.id.coal_norm_iv, "field 'coalNormIv'", ImageView.class);
    target.price_type_iv = Utils.findRequiredViewAsType(source, R.id.price_type_iv, "field 'price_type_iv'", ImageView.class);
    target.coal_variety_tv = Utils.findRequiredViewAsType(source, R.id.coal_variety_tv, "field 'coal_variety_tv'", TextView.class);
    target.coal_norm_tv = Utils.findRequiredViewAsType(source, R.id.coal_norm_tv, "field 'coal_norm_tv'", TextView.class);
    target.place_tv = Utils.findRequiredViewAsType(source, R.id.place_tv, "field 'place_tv'", TextView.class);
    target.price_type_tv = Utils.findRequiredViewAsType(source, R.id.price_type_tv, "field 'price_type_tv'", TextView.class);
    target.price_et = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'price_et'", DecimalsEditText.class);
    target.number_et = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'number_et'", DecimalsEditText.class);
    target.deadline_tv = Utils.findRequiredViewAsType(source, R.id.deadline_tv, "field 'deadline_tv'", TextView.class);
    target.rec_place_tv = Utils.findRequiredViewAsType(source, R.id.rec_place_tv, "field 'rec_place_tv'", TextView.class);
    target.energy_ar_et = Utils.findRequiredViewAsType(source, R.id.energy_ar_et, "field 'energy_ar_et'", DecimalsEditText.class);
    target.sulfur_ar_et = Utils.findRequiredViewAsType(source, R.id.sulfur_ar_et, "field 'sulfur_ar_et'", DecimalsEditText.class);
    target.moisture_mt_et = Utils.findRequiredViewAsType(source, R.id.moisture_mt_et, "field 'moisture_mt_et'", DecimalsEditText.class);
    target.ashes_ar_et = Utils.findRequiredViewAsType(source, R.id.ashes_ar_et, "field 'ashes_ar_et'", DecimalsEditText.class);
    target.volatile_ar_et = Utils.findRequiredViewAsType(source, R.id.volatile_ar_et, "field 'volatile_ar_et'", DecimalsEditText.class);
    target.caking_index_et = Utils.findRequiredViewAsType(source, R.id.caking_index_et, "field 'caking_index_et'", DecimalsEditText.class);
    target.thickness_colloidal_matter_layer_et = Utils.findRequiredViewAsType(source, R.id.thickness_colloidal_matter_layer_et, "field 'thickness_colloidal_matter_layer_et'", DecimalsEditText.class);
    target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
    target.issue_time_tv = Utils.findRequiredViewAsType(source, R.id.issue_time_tv, "field 'issue_time_tv'", TextView.class);
    // These container lookups cast to LinearLayout, so the layout elements must be LinearLayout or
    // a subclass of it.
    target.energy_ar_ll = Utils.findRequiredViewAsType(source, R.id.energy_ar_ll, "field 'energy_ar_ll'", LinearLayout.class);
    target.sur_ll = Utils.findRequiredViewAsType(source, R.id.sur_ll, "field 'sur_ll'", LinearLayout.class);
    target.moisture_mt_ll = Utils.findRequiredViewAsType(source, R.id.moisture_mt_ll, "field 'moisture_mt_ll'", LinearLayout.class);
    target.ashes_ll = Utils.findRequiredViewAsType(source, R.id.ashes_ll, "field 'ashes_ll'", LinearLayout.class);
    target.ashes_flag_tv = Utils.findRequiredViewAsType(source, R.id.ashes_flag_tv, "field 'ashes_flag_tv'", TextView.class);
    target.huifa_flag_tv = Utils.findRequiredViewAsType(source, R.id.huifa_flag_tv, "field 'huifa_flag_tv'", TextView.class);
    target.huifa_ll = Utils.findRequiredViewAsType(source, R.id.huifa_ll, "field 'huifa_ll'", LinearLayout.class);
    target.ljm_ll = Utils.findRequiredViewAsType(source, R.id.ljm_ll, "field 'ljm_ll'", LinearLayout.class);
    target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
    // The layout must use ViewOnClickLinearLayout (or a subclass) for this id, or the cast fails.
    target.is_click_ll = Utils.findRequiredViewAsType(source, R.id.is_click_ll, "field 'is_click_ll'", ViewOnClickLinearLayout.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    target.bottom_title_tv = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'bottom_title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local before the member is cleared, so the fields can still be
    // nulled through the local afterwards.
    IssueDemandAct target = this.target;
    // A second unbind() finds the member already null and throws instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity no longer holds these views, and any later access to the
    // fields sees null.
    target.saleGoodsTypeIv = null;
    target.coalNameIv = null;
    target.coalVarietyIv = null;
    target.coalNormIv = null;
    target.price_type_iv = null;
    target.coal_variety_tv = null;
    target.coal_norm_tv = null;
    target.place_tv = null;
    target.price_type_tv = null;
    target.price_et = null;
    target.number_et = null;
    target.deadline_tv = null;
    target.rec_place_tv = null;
    target.energy_ar_et = null;
    target.sulfur_ar_et = null;
    target.moisture_mt_et = null;
    target.ashes_ar_et = null;
    target.volatile_ar_et = null;
    target.caking_index_et = null;
    target.thickness_colloidal_matter_layer_et = null;
    target.order_num_tv = null;
    target.issue_time_tv = null;
    target.energy_ar_ll = null;
    target.sur_ll = null;
    target.moisture_mt_ll = null;
    target.ashes_ll = null;
    target.ashes_flag_tv = null;
    target.huifa_flag_tv = null;
    target.huifa_ll = null;
    target.ljm_ll = null;
    target.title_rl = null;
    target.is_click_ll = null;
    target.bottom_ll = null;
    target.bottom_title_tv = null;

    // The parent's bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
