/*
 * Connects the GpPayAct view fields to views in a layout hierarchy and disconnects them again. The
 * two-argument constructor looks up each id under source, checks its type and stores it in the
 * matching field of the target. The one-argument form uses the activity window's decor view as
 * source. unbind clears every field the constructor set and then hands over to the base binding,
 * so it works only once per binding.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class GpPayAct_ViewBinding extends BaseAct_ViewBinding {
  private GpPayAct target;

  @UiThread
  public GpPayAct_ViewBinding(GpPayAct target) {
    // Searching from the decor view lets any view in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GpPayAct_ViewBinding(GpPayAct target, View source) {
    // The base binding runs first on the same target and source.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the stated class;
    // the quoted text names the field in that error message.
    target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
    target.statement_of_funds_tv = Utils.findRequiredViewAsType(source, R.id.statement_of_funds_tv, "field 'statement_of_funds_tv'", TextView.class);
    target.statement_of_fund_tv = Utils.findRequiredViewAsType(source, R.id.statement_of_fund_tv, "field 'statement_of_fund_tv'", TextView.class);
    target.select_pay_money = Utils.findRequiredViewAsType(source, R.id.select_pay_money, "field 'select_pay_money'", TextView.class);
    target.bottom_title_tv = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'bottom_title_tv'", TextView.class);
    target.pay_bank_status = Utils.findRequiredViewAsType(source, R.id.pay_bank_status, "field 'pay_bank_status'", TextView.class);
    target.pay_bank_select = Utils.findRequiredViewAsType(source, R.id.pay_bank_select, "field 'pay_bank_select'", RelativeLayout.class);
    target.z_pay_rl_z = Utils.findRequiredViewAsType(source, R.id.z_pay_rl_z, "field 'z_pay_rl_z'", RelativeLayout.class);
    target.z_pay_rl_w = Utils.findRequiredViewAsType(source, R.id.z_pay_rl_w, "field 'z_pay_rl_w'", RelativeLayout.class);
    target.pay_bank_name = Utils.findRequiredViewAsType(source, R.id.pay_bank_name, "field 'pay_bank_name'", TextView.class);
    target.pay_bank_name_z = Utils.findRequiredViewAsType(source, R.id.pay_bank_name_z, "field 'pay_bank_name_z'", TextView.class);
    target.pay_bank_name_w = Utils.findRequiredViewAsType(source, R.id.pay_bank_name_w, "field 'pay_bank_name_w'", TextView.class);
    target.pay_select_icon = Utils.findRequiredViewAsType(source, R.id.pay_select_icon, "field 'pay_select_icon'", ImageView.class);
    target.pay_select_icon_z = Utils.findRequiredViewAsType(source, R.id.pay_select_icon_z, "field 'pay_select_icon_z'", ImageView.class);
    target.pay_select_icon_w = Utils.findRequiredViewAsType(source, R.id.pay_select_icon_w, "field 'pay_select_icon_w'", ImageView.class);
  }

  @Override
  public void unbind() {
    GpPayAct target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding starts.
    target.order_num_tv = null;
    target.statement_of_funds_tv = null;
    target.statement_of_fund_tv = null;
    target.select_pay_money = null;
    target.bottom_title_tv = null;
    target.pay_bank_status = null;
    target.pay_bank_select = null;
    target.z_pay_rl_z = null;
    target.z_pay_rl_w = null;
    target.pay_bank_name = null;
    target.pay_bank_name_z = null;
    target.pay_bank_name_w = null;
    target.pay_select_icon = null;
    target.pay_select_icon_z = null;
    target.pay_select_icon_w = null;

    // The base fields are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
