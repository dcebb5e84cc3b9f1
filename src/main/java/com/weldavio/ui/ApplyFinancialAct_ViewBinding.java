/*
 * Assigns ApplyFinancialAct's four input fields, its bottom button and its customer_ll layout from
 * the layout by id, and nulls all six on unbind.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.DecimalsEditText;

public class ApplyFinancialAct_ViewBinding extends BaseAct_ViewBinding {
  private ApplyFinancialAct target;

  @UiThread
  public ApplyFinancialAct_ViewBinding(ApplyFinancialAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyFinancialAct_ViewBinding(ApplyFinancialAct target, View source) {
    super(target, source);

    this.target = target;

    target.company_name_et = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'company_name_et'", EditText.class);
    // The amount field is looked up as a DecimalsEditText, so the layout must hold that widget
    // type at financing_money_et, or findRequiredViewAsType throws.
    target.financing_money_et = Utils.findRequiredViewAsType(source, R.id.financing_money_et, "field 'financing_money_et'", DecimalsEditText.class);
    target.contact_name_et = Utils.findRequiredViewAsType(source, R.id.contact_name_et, "field 'contact_name_et'", EditText.class);
    // send_detail_address_et is filled from the view with id send_phone_et; the field and the id
    // have different names, so changing either one means updating this line.
    target.send_detail_address_et = Utils.findRequiredViewAsType(source, R.id.send_phone_et, "field 'send_detail_address_et'", EditText.class);
    target.bottom_right_tv = Utils.findRequiredViewAsType(source, R.id.bottom_right_tv, "field 'bottom_right_tv'", TextView.class);
    target.customer_ll = Utils.findRequiredViewAsType(source, R.id.customer_ll, "field 'customer_ll'", LinearLayout.class);

  }

  @Override
  public void unbind() {
    ApplyFinancialAct target = this.target;
    // Once target is cleared below, any later unbind throws here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company_name_et = null;
    target.financing_money_et = null;
    target.contact_name_et = null;
    target.send_detail_address_et = null;
    target.bottom_right_tv = null;
    target.customer_ll = null;


    super.unbind();
  }
}
