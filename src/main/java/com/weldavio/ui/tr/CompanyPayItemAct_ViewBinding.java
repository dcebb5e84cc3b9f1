/*
 * Binds the five text fields of CompanyPayItemAct to views found by id, and sets them back to null
 * in unbind. The base class binding runs first through super, and a second unbind throws.
 */
package com.weldavio.ui.tr;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class CompanyPayItemAct_ViewBinding extends BaseAct_ViewBinding {
	private CompanyPayItemAct target;

	@UiThread
	public CompanyPayItemAct_ViewBinding(CompanyPayItemAct target) {
		// Searches the whole window, so the layout must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CompanyPayItemAct_ViewBinding(CompanyPayItemAct target, View source) {
		super(target, source);

		this.target = target;

		// Throws if a view with this id is missing or has another type, using the quoted field
		// name in the message.
		target.open_account_name_tv = Utils.findRequiredViewAsType(source, R.id.open_account_name_tv, "field 'open_account_name_tv'", TextView.class);
		target.open_account_num_tv = Utils.findRequiredViewAsType(source, R.id.open_account_num_tv, "field 'open_account_num_tv'", TextView.class);
		target.open_account_bank_tv = Utils.findRequiredViewAsType(source, R.id.open_account_bank_tv, "field 'open_account_bank_tv'", TextView.class);
		target.pay_money_tv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'pay_money_tv'", TextView.class);
		target.order_number_tv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'order_number_tv'", TextView.class);
	}

	@Override
	public void unbind() {
		CompanyPayItemAct target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.open_account_name_tv = null;
		target.open_account_num_tv = null;
		target.open_account_bank_tv = null;
		target.pay_money_tv = null;
		target.order_number_tv = null;

		// Runs after this class's fields are cleared.
		super.unbind();
	}
}
