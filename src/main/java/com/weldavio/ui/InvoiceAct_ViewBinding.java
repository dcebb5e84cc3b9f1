/*
 * Binds each view of the invoice screen by id and assigns it to the matching field of the
 * InvoiceAct target. Utils.findRequiredViewAsType throws when an id is missing from the layout or
 * has a different view type. unbind releases all of these references so the activity is not held
 * after it is destroyed. It can run only once.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.DecimalsEditText;
import com.weldavio.widget.ViewOnClickLinearLayout;

public class InvoiceAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Kept so that unbind can clear the same activity's fields. It is set to null on the first
   * unbind.
   */
  private InvoiceAct target;

  @UiThread
  public InvoiceAct_ViewBinding(InvoiceAct target) {
    // With no source view given, the activity's window decor view is the root searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceAct_ViewBinding(InvoiceAct target, View source) {
    // The base class binds its own views first, so the fields declared here are set after the
    // inherited ones.
    super(target, source);

    this.target = target;

    // Each view is looked up under the root by id and cast to the field's declared type. The
    // quoted field name is used only in the error message when the lookup fails.
    target.bill_order_item_money_pay = Utils.findRequiredViewAsType(source, R.id.bill_order_item_money_pay, "field 'bill_order_item_money_pay'", TextView.class);
    target.invoice_price_txt = Utils.findRequiredViewAsType(source, R.id.invoice_price_txt, "field 'invoice_price_txt'", TextView.class);
    target.invoice_duty_common_btn = Utils.findRequiredViewAsType(source, R.id.invoice_duty_common_btn, "field 'invoice_duty_common_btn'", TextView.class);
    target.invoice_duty_specially_btn = Utils.findRequiredViewAsType(source, R.id.invoice_duty_specially_btn, "field 'invoice_duty_specially_btn'", TextView.class);
    target.invoice_duty_type_et = Utils.findRequiredViewAsType(source, R.id.invoice_duty_type_et, "field 'invoice_duty_type_et'", TextView.class);
    target.invoice_duty_name_et = Utils.findRequiredViewAsType(source, R.id.invoice_duty_name_et, "field 'invoice_duty_name_et'", DecimalsEditText.class);
    target.invoice_duty_account_et = Utils.findRequiredViewAsType(source, R.id.invoice_duty_account_et, "field 'invoice_duty_account_et'", DecimalsEditText.class);
    target.invoice_company_address_et = Utils.findRequiredViewAsType(source, R.id.invoice_company_address_et, "field 'invoice_company_address_et'", DecimalsEditText.class);
    target.invoice_phone_et = Utils.findRequiredViewAsType(source, R.id.invoice_phone_et, "field 'invoice_phone_et'", DecimalsEditText.class);
    target.invoice_bank_et = Utils.findRequiredViewAsType(source, R.id.invoice_bank_et, "field 'invoice_bank_et'", DecimalsEditText.class);
    target.invoice_bank_account_et = Utils.findRequiredViewAsType(source, R.id.invoice_bank_account_et, "field 'invoice_bank_account_et'", DecimalsEditText.class);
    target.invoice_context_txt = Utils.findRequiredViewAsType(source, R.id.invoice_context_txt, "field 'invoice_context_txt'", TextView.class);
    target.invoice_status_ll = Utils.findRequiredViewAsType(source, R.id.invoice_status_ll, "field 'invoice_status_ll'", LinearLayout.class);
    target.invoice_duty_select_ll = Utils.findRequiredViewAsType(source, R.id.invoice_duty_select_ll, "field 'invoice_duty_select_ll'", LinearLayout.class);
    target.invoice_duty_status_ll = Utils.findRequiredViewAsType(source, R.id.invoice_duty_status_ll, "field 'invoice_duty_status_ll'", LinearLayout.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    target.have_place_rl = Utils.findRequiredViewAsType(source, R.id.have_place_rl, "field 'have_place_rl'", RelativeLayout.class);
    target.place_select_ll = Utils.findRequiredViewAsType(source, R.id.place_select_ll, "field 'place_select_ll'", LinearLayout.class);
    target.none_place_tv = Utils.findRequiredViewAsType(source, R.id.none_place_tv, "field 'none_place_tv'", TextView.class);
    target.invoice_duty_type_ll = Utils.findRequiredViewAsType(source, R.id.invoice_duty_type_ll, "field 'invoice_duty_type_ll'", LinearLayout.class);
    target.invoice_select_ll = Utils.findRequiredViewAsType(source, R.id.invoice_select_ll, "field 'invoice_select_ll'", ViewOnClickLinearLayout.class);
    target.consignee_tv = Utils.findRequiredViewAsType(source, R.id.consignee_tv, "field 'consignee_tv'", TextView.class);
    target.res_phone = Utils.findRequiredViewAsType(source, R.id.res_phone, "field 'res_phone'", TextView.class);
    target.res_receiving_place_tv = Utils.findRequiredViewAsType(source, R.id.res_receiving_place_tv, "field 'res_receiving_place_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceAct target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call fails at the check above
    // instead of clearing the fields again.
    this.target = null;

    // Every bound view field is set back to null so the activity no longer holds its view tree.
    target.bill_order_item_money_pay = null;
    target.invoice_price_txt = null;
    target.invoice_duty_common_btn = null;
    target.invoice_duty_specially_btn = null;
    target.invoice_duty_type_et = null;
    target.invoice_duty_name_et = null;
    target.invoice_duty_account_et = null;
    target.invoice_company_address_et = null;
    target.invoice_phone_et = null;
    target.invoice_bank_et = null;
    target.invoice_bank_account_et = null;
    target.invoice_context_txt = null;
    target.invoice_status_ll = null;
    target.invoice_duty_select_ll = null;
    target.invoice_duty_status_ll = null;
    target.bottom_ll = null;
    target.have_place_rl = null;
    target.place_select_ll = null;
    target.none_place_tv = null;
    target.invoice_duty_type_ll = null;
    target.invoice_select_ll = null;
    target.consignee_tv = null;
    target.res_phone = null;
    target.res_receiving_place_tv = null;

    // The base class clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
