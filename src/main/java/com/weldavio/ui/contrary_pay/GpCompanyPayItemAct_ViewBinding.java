/*
 * Connects GpCompanyPayItemAct's five TextView fields to the views found by id under a source
 * view, after the base class has done its own binding. unbind sets those fields to null before it
 * calls the base unbind.
 */
package com.weldavio.ui.contrary_pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class GpCompanyPayItemAct_ViewBinding extends BaseAct_ViewBinding {
  private GpCompanyPayItemAct target;

  @UiThread
  public GpCompanyPayItemAct_ViewBinding(GpCompanyPayItemAct target) {
    // Uses the activity window's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GpCompanyPayItemAct_ViewBinding(GpCompanyPayItemAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails when the id is missing or is not a TextView, and the quoted text names the
    // field in the error.
    target.open_account_name_tv = Utils.findRequiredViewAsType(source, R.id.open_account_name_tv, "field 'open_account_name_tv'", TextView.class);
    target.open_account_num_tv = Utils.findRequiredViewAsType(source, R.id.open_account_num_tv, "field 'open_account_num_tv'", TextView.class);
    target.open_account_bank_tv = Utils.findRequiredViewAsType(source, R.id.open_account_bank_tv, "field 'open_account_bank_tv'", TextView.class);
    target.pay_money_tv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'pay_money_tv'", TextView.class);
    target.order_number_tv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'order_number_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    GpCompanyPayItemAct target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references the activity holds.
    target.open_account_name_tv = null;
    target.open_account_num_tv = null;
    target.open_account_bank_tv = null;
    target.pay_money_tv = null;
    target.order_number_tv = null;

    super.unbind();
  }
}
