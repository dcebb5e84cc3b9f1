/*
 * Generated ButterKnife binding for TrLogisticsPayAct. It looks up each bound view by id under a
 * root view and writes it into the matching activity field, and unbind later sets those fields
 * back to null. The one-argument constructor uses the window's decor view as that root. unbind
 * clears this binding's own reference first, so a second call fails rather than clearing fields
 * twice.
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

public class TrLogisticsPayAct_ViewBinding extends BaseAct_ViewBinding {
    /**
     * Holds the activity until unbind; null marks bindings already cleared.
     */
    private TrLogisticsPayAct target;

    @UiThread
    public TrLogisticsPayAct_ViewBinding(TrLogisticsPayAct target) {
        // The decor view is the root of the whole window, so every id below is searched across the
        // full layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrLogisticsPayAct_ViewBinding(TrLogisticsPayAct target, View source) {
        // The base class binds its own fields before this class fills the payment screen's fields.
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name appears in that error.
        target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
        target.statement_of_funds_tv = Utils.findRequiredViewAsType(source, R.id.statement_of_funds_tv, "field 'statement_of_funds_tv'", TextView.class);
        target.select_pay_money = Utils.findRequiredViewAsType(source, R.id.select_pay_money, "field 'select_pay_money'", TextView.class);
        target.bottom_title_tv = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'bottom_title_tv'", TextView.class);
        target.pay_bank_status = Utils.findRequiredViewAsType(source, R.id.pay_bank_status, "field 'pay_bank_status'", TextView.class);
        target.receiving_party_tv = Utils.findRequiredViewAsType(source, R.id.receiving_party_tv, "field 'receiving_party_tv'", TextView.class);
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
        TrLogisticsPayAct target = this.target;
        // A second unbind lands here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.order_num_tv = null;
        target.statement_of_funds_tv = null;
        target.select_pay_money = null;
        target.bottom_title_tv = null;
        target.pay_bank_status = null;
        target.receiving_party_tv = null;
        target.pay_bank_select = null;
        target.z_pay_rl_z = null;
        target.z_pay_rl_w = null;
        target.pay_bank_name = null;
        target.pay_bank_name_z = null;
        target.pay_bank_name_w = null;
        target.pay_select_icon = null;
        target.pay_select_icon_z = null;
        target.pay_select_icon_w = null;

        // The base bindings are released only after this class's own fields are cleared.
        super.unbind();
    }
}
