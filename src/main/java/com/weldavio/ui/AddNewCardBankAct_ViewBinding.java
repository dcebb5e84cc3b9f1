/*
 * Assigns AddNewCardBankAct's account name view, card number and phone fields, and submit button
 * from the layout by id, and clears all four on unbind so the activity's views are no longer held
 * by this binding.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class AddNewCardBankAct_ViewBinding extends BaseAct_ViewBinding {
  private AddNewCardBankAct target;

  @UiThread
  public AddNewCardBankAct_ViewBinding(AddNewCardBankAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewCardBankAct_ViewBinding(AddNewCardBankAct target, View source) {
    super(target, source);

    this.target = target;

    // account_name_et is looked up as a TextView, matching its declared type;
    // findRequiredViewAsType throws if any of these ids is missing or its view has another type.
    target.account_name_et = Utils.findRequiredViewAsType(source, R.id.account_name_et, "field 'account_name_et'", TextView.class);
    target.bank_num_et = Utils.findRequiredViewAsType(source, R.id.bank_num_et, "field 'bank_num_et'", EditText.class);
    target.bank_phone_et = Utils.findRequiredViewAsType(source, R.id.bank_phone_et, "field 'bank_phone_et'", EditText.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", TextView.class);

  }

  @Override
  public void unbind() {
    AddNewCardBankAct target = this.target;
    // A second unbind throws here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account_name_et = null;
    target.bank_num_et = null;
    target.bank_phone_et = null;
    target.submit_btn = null;


    super.unbind();
  }
}
