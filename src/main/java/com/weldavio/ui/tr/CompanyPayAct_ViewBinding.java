/*
 * Binds the eleven view fields of CompanyPayAct to views looked up by id in its layout, and sets
 * them back to null in unbind. The one-argument constructor uses the window's decor view as the
 * root of the lookup, and the base class binding runs first through super.
 */
package com.weldavio.ui.tr;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class CompanyPayAct_ViewBinding extends BaseAct_ViewBinding {
	private CompanyPayAct target;

	@UiThread
	public CompanyPayAct_ViewBinding(CompanyPayAct target) {
		// The whole window is searched, so the activity's layout must already be set when this
		// runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CompanyPayAct_ViewBinding(CompanyPayAct target, View source) {
		super(target, source);

		this.target = target;

		// findRequiredViewAsType throws if a view with this id is missing or has another type; the
		// quoted field name is used in that error message.
		target.bottom_title_tv = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'bottom_title_tv'", TextView.class);
		target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
		target.receiving_party_tv = Utils.findRequiredViewAsType(source, R.id.receiving_party_tv, "field 'receiving_party_tv'", TextView.class);
		target.statement_of_funds_tv = Utils.findRequiredViewAsType(source, R.id.statement_of_funds_tv, "field 'statement_of_funds_tv'", TextView.class);
		target.pay_bank_name = Utils.findRequiredViewAsType(source, R.id.pay_bank_name, "field 'pay_bank_name'", TextView.class);
		target.pay_bank_name_c = Utils.findRequiredViewAsType(source, R.id.pay_bank_name_c, "field 'pay_bank_name_c'", TextView.class);
		target.select_pay_money = Utils.findRequiredViewAsType(source, R.id.select_pay_money, "field 'select_pay_money'", TextView.class);
		target.pay_select_icon_c = Utils.findRequiredViewAsType(source, R.id.pay_select_icon_c, "field 'pay_select_icon_c'", ImageView.class);
		target.pay_select_icon = Utils.findRequiredViewAsType(source, R.id.pay_select_icon, "field 'pay_select_icon'", ImageView.class);
		target.z_pay_rl_c = Utils.findRequiredViewAsType(source, R.id.z_pay_rl_c, "field 'z_pay_rl_c'", RelativeLayout.class);
		target.pay_bank_select = Utils.findRequiredViewAsType(source, R.id.pay_bank_select, "field 'pay_bank_select'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		CompanyPayAct target = this.target;
		// Calling unbind a second time throws, because target was cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.bottom_title_tv = null;
		target.order_num_tv = null;
		target.receiving_party_tv = null;
		target.statement_of_funds_tv = null;
		target.pay_bank_name = null;
		target.pay_bank_name_c = null;
		target.select_pay_money = null;
		target.pay_select_icon_c = null;
		target.pay_select_icon = null;
		target.z_pay_rl_c = null;
		target.pay_bank_select = null;

		// Fields of this class are cleared first, then the base class clears its own.
		super.unbind();
	}
}
