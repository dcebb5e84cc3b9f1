/*
 * Binds the fifteen views of the payment screen into the matching fields of CommanyPayActivity and
 * clears them again on unbind. No click handling is set here; the activity attaches its own
 * listeners in initUi after binding. Each unbind may run only once.
 */
package com.weldavio.ui.home.cloud_trading;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class CommanyPayActivity_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Null after unbind, which marks the binding as spent.
   */
  private CommanyPayActivity target;

  @UiThread
  public CommanyPayActivity_ViewBinding(CommanyPayActivity target) {
    // Searches the whole window's decor view, so every id must be somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommanyPayActivity_ViewBinding(CommanyPayActivity target, View source) {
    // The base class binds its part before these fields are set.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, so a layout
    // mismatch shows up when the screen opens instead of as a later null.
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.receivingPartyTv = Utils.findRequiredViewAsType(source, R.id.receiving_party_tv, "field 'receivingPartyTv'", TextView.class);
    target.statementOfFundsTv = Utils.findRequiredViewAsType(source, R.id.statement_of_funds_tv, "field 'statementOfFundsTv'", TextView.class);
    target.selectPayMoney = Utils.findRequiredViewAsType(source, R.id.select_pay_money, "field 'selectPayMoney'", TextView.class);
    // The fields ending in C belong to the second payment row and the others to the first; both
    // rows sit in one layout.
    target.paySelectIconC = Utils.findRequiredViewAsType(source, R.id.pay_select_icon_c, "field 'paySelectIconC'", ImageView.class);
    target.payBankIconC = Utils.findRequiredViewAsType(source, R.id.pay_bank_icon_c, "field 'payBankIconC'", ImageView.class);
    target.payBankNameC = Utils.findRequiredViewAsType(source, R.id.pay_bank_name_c, "field 'payBankNameC'", TextView.class);
    target.zPayRlC = Utils.findRequiredViewAsType(source, R.id.z_pay_rl_c, "field 'zPayRlC'", RelativeLayout.class);
    target.paySelectIcon = Utils.findRequiredViewAsType(source, R.id.pay_select_icon, "field 'paySelectIcon'", ImageView.class);
    target.payBankIcon = Utils.findRequiredViewAsType(source, R.id.pay_bank_icon, "field 'payBankIcon'", ImageView.class);
    target.payBankName = Utils.findRequiredViewAsType(source, R.id.pay_bank_name, "field 'payBankName'", TextView.class);
    target.payBankStatus = Utils.findRequiredViewAsType(source, R.id.pay_bank_status, "field 'payBankStatus'", TextView.class);
    target.payBankSelect = Utils.findRequiredViewAsType(source, R.id.pay_bank_select, "field 'payBankSelect'", RelativeLayout.class);
    target.connectFl = Utils.findRequiredViewAsType(source, R.id.connect_fl, "field 'connectFl'", RelativeLayout.class);
    target.bottomTitleTv = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'bottomTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommanyPayActivity target = this.target;
    // A second call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the view references, so the activity no longer holds the layout after unbind.
    target.orderNumTv = null;
    target.receivingPartyTv = null;
    target.statementOfFundsTv = null;
    target.selectPayMoney = null;
    target.paySelectIconC = null;
    target.payBankIconC = null;
    target.payBankNameC = null;
    target.zPayRlC = null;
    target.paySelectIcon = null;
    target.payBankIcon = null;
    target.payBankName = null;
    target.payBankStatus = null;
    target.payBankSelect = null;
    target.connectFl = null;
    target.bottomTitleTv = null;

    // The base class clears its views last.
    super.unbind();
  }
}
