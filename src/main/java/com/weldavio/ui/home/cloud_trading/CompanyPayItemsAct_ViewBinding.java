/*
 * Binds the five text views of the company payment details screen into CompanyPayItemsAct and
 * nulls them on unbind, which may run only once. No click listeners are added.
 */
package com.weldavio.ui.home.cloud_trading;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class CompanyPayItemsAct_ViewBinding extends BaseAct_ViewBinding {
  private CompanyPayItemsAct target;

  @UiThread
  public CompanyPayItemsAct_ViewBinding(CompanyPayItemsAct target) {
    // Looks up every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPayItemsAct_ViewBinding(CompanyPayItemsAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if an id is missing or its view is not a TextView.
    target.open_account_name_tv = Utils.findRequiredViewAsType(source, R.id.open_account_name_tv, "field 'open_account_name_tv'", TextView.class);
    target.open_account_num_tv = Utils.findRequiredViewAsType(source, R.id.open_account_num_tv, "field 'open_account_num_tv'", TextView.class);
    target.open_account_bank_tv = Utils.findRequiredViewAsType(source, R.id.open_account_bank_tv, "field 'open_account_bank_tv'", TextView.class);
    target.pay_money_tv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'pay_money_tv'", TextView.class);
    target.order_number_tv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'order_number_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyPayItemsAct target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.open_account_name_tv = null;
    target.open_account_num_tv = null;
    target.open_account_bank_tv = null;
    target.pay_money_tv = null;
    target.order_number_tv = null;

    super.unbind();
  }
}
