/*
 * Binds the add/edit group-purchase form's views into the fields of an AddGpInfoAct, and releases
 * them again, on top of the base activity binding. The constructor looks up each view by resource
 * id in the given root and stores it on the target. When no root is passed, that root is the
 * window's decor view. unbind clears the same fields and then hands off to the base class.
 * Construction must happen after the layout is set, and unbind may be called only once per
 * instance.
 */
package com.weldavio.ui.gp_manage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.DecimalsEditText;
import com.weldavio.widget.ViewOnClickLinearLayout;

/**
 * description添加团购信息
 */
public class AddGpInfoAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AddGpInfoAct target;

  @UiThread
  public AddGpInfoAct_ViewBinding(AddGpInfoAct target) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // already be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGpInfoAct_ViewBinding(AddGpInfoAct target, View source) {
    // The base binding runs first, so its fields are bound before this form's.
    super(target, source);

    this.target = target;

    // Each lookup is required: Utils throws an IllegalStateException naming the quoted field when
    // the id is missing from the layout, and it rejects a view of the wrong type. A layout change
    // therefore fails here rather than later with a null field.
    target.is_view_click = Utils.findRequiredViewAsType(source, R.id.add_group_is_view_click, "field 'is_view_click'", ViewOnClickLinearLayout.class);
    target.act_name = Utils.findRequiredViewAsType(source, R.id.add_group_act_name, "field 'act_name'", DecimalsEditText.class);
    target.coal_name = Utils.findRequiredViewAsType(source, R.id.add_group_coal_name, "field 'coal_name'", DecimalsEditText.class);
    target.market_price = Utils.findRequiredViewAsType(source, R.id.add_group_market_price, "field 'market_price'", DecimalsEditText.class);
    target.group_purchase_price = Utils.findRequiredViewAsType(source, R.id.add_group_group_purchase_price, "field 'group_purchase_price'", DecimalsEditText.class);
    target.margin_amount_et = Utils.findRequiredViewAsType(source, R.id.add_group_margin_amount_et, "field 'margin_amount_et'", DecimalsEditText.class);
    target.start_number_et = Utils.findRequiredViewAsType(source, R.id.add_group_start_number_et, "field 'start_number_et'", DecimalsEditText.class);
    target.total_count_et = Utils.findRequiredViewAsType(source, R.id.add_group_total_count_et, "field 'total_count_et'", DecimalsEditText.class);
    target.energy_et = Utils.findRequiredViewAsType(source, R.id.add_group_energy_et, "field 'energy_et'", DecimalsEditText.class);
    target.moisture_et = Utils.findRequiredViewAsType(source, R.id.add_group_moisture_et, "field 'moisture_et'", DecimalsEditText.class);
    target.ashes_et = Utils.findRequiredViewAsType(source, R.id.add_group_ashes_et, "field 'ashes_et'", DecimalsEditText.class);
    target.sulfur_et = Utils.findRequiredViewAsType(source, R.id.add_group_sulfur_et, "field 'sulfur_et'", DecimalsEditText.class);
    target.volatile_et = Utils.findRequiredViewAsType(source, R.id.add_group_volatile_et, "field 'volatile_et'", DecimalsEditText.class);
    target.help_purchase_et = Utils.findRequiredViewAsType(source, R.id.add_group_help_purchase_et, "field 'help_purchase_et'", DecimalsEditText.class);
    target.mobile_et = Utils.findRequiredViewAsType(source, R.id.add_group_mobile_et, "field 'mobile_et'", DecimalsEditText.class);
    target.one_car_et = Utils.findRequiredViewAsType(source, R.id.add_group_one_car_et, "field 'one_car_et'", DecimalsEditText.class);
    target.inside_moisture_et = Utils.findRequiredViewAsType(source, R.id.add_group_inside_moisture_et, "field 'inside_moisture_et'", DecimalsEditText.class);
    target.coal_variety_tv = Utils.findRequiredViewAsType(source, R.id.add_group_coal_variety_tv, "field 'coal_variety_tv'", TextView.class);
    target.coal_norm_tv = Utils.findRequiredViewAsType(source, R.id.add_group_coal_norm_tv, "field 'coal_norm_tv'", TextView.class);
    // This id and several from here on lack the add_group_ prefix. The field name and the id can
    // differ, as with issue_submit below.
    target.act_issue_group_unit = Utils.findRequiredViewAsType(source, R.id.act_issue_group_unit, "field 'act_issue_group_unit'", TextView.class);

    target.add_group_coal_tx = Utils.findRequiredViewAsType(source, R.id.add_group_coal_tx, "field 'add_group_coal_tx'", TextView.class);
    // The submit label is the shared bottom bar's bottom_title_tv rather than a form-specific id,
    // so the form's layout must include that bar.
    target.issue_submit= Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'issue_submit'", TextView.class);
    target.bottom_ll= Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    target.coal_variety_ll= Utils.findRequiredViewAsType(source, R.id.coal_variety_ll, "field 'coal_variety_ll'", LinearLayout.class);
    target.coal_norm_ll= Utils.findRequiredViewAsType(source, R.id.coal_norm_ll, "field 'coal_norm_ll'", LinearLayout.class);
    target.issue_one_car_ll= Utils.findRequiredViewAsType(source, R.id.act_group_issue_one_car_ll, "field 'issue_one_car_ll'", LinearLayout.class);
    target.add_group_coal_ll= Utils.findRequiredViewAsType(source, R.id.add_group_coal_ll, "field 'add_group_coal_ll'", LinearLayout.class);

  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the null check and the clearing
    // below use one reference.
    AddGpInfoAct target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be collected; any use of these fields
    // after unbind hits null.
    target.is_view_click = null;
    target.act_name = null;
    target.coal_name = null;
    target.market_price = null;
    target.group_purchase_price = null;
    target.margin_amount_et = null;
    target.start_number_et = null;
    target.total_count_et = null;
    target.energy_et = null;
    target.moisture_et = null;
    target.ashes_et = null;
    target.sulfur_et = null;
    target.volatile_et = null;
    target.help_purchase_et = null;
    target.mobile_et = null;
    target.one_car_et = null;
    target.inside_moisture_et = null;
    target.coal_variety_tv = null;
    target.coal_norm_tv = null;
    target.act_issue_group_unit = null;
    target.add_group_coal_tx = null;
    target.issue_submit = null;
    target.bottom_ll = null;
    target.coal_variety_ll = null;
    target.coal_norm_ll = null;
    target.issue_one_car_ll = null;
    target.add_group_coal_ll = null;

    // Base fields are released last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
