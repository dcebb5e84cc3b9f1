/*
 * Binds UseExtractCoalAct's two picker rows, their two result text views, seven input fields and
 * submit button to views by id, after the base class's own bindings. unbind clears the target
 * first and then nulls every one of these fields before the base class unbinds. A second unbind
 * fails fast.
 */
package com.weldavio.ui.extract_coal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class UseExtractCoalAct_ViewBinding extends BaseAct_ViewBinding {
    private UseExtractCoalAct target;

    @UiThread
    public UseExtractCoalAct_ViewBinding(UseExtractCoalAct target) {
        // Passes the window's decor view, so every id is looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UseExtractCoalAct_ViewBinding(UseExtractCoalAct target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup finds the view by id and casts it to the given type. The quoted field name
        // is used in the error raised when the view is missing.
        target.delivery_car_rl = Utils.findRequiredViewAsType(source, R.id.delivery_car_rl, "field 'delivery_car_rl'", RelativeLayout.class);
        target.coal_norm_rl = Utils.findRequiredViewAsType(source, R.id.coal_norm_rl, "field 'coal_norm_rl'", RelativeLayout.class);
        target.delivery_car_time_select_tv = Utils.findRequiredViewAsType(source, R.id.delivery_car_time_select_tv, "field 'delivery_car_time_select_tv'", TextView.class);
        target.coal_norm_select_tv = Utils.findRequiredViewAsType(source, R.id.coal_norm_select_tv, "field 'coal_norm_select_tv'", TextView.class);
        target.sum_et = Utils.findRequiredViewAsType(source, R.id.sum_et, "field 'sum_et'", EditText.class);
        target.unit_price_et = Utils.findRequiredViewAsType(source, R.id.unit_price_et, "field 'unit_price_et'", EditText.class);
        target.license_num_et = Utils.findRequiredViewAsType(source, R.id.license_num_et, "field 'license_num_et'", EditText.class);
        target.driver_name_et = Utils.findRequiredViewAsType(source, R.id.driver_name_et, "field 'driver_name_et'", EditText.class);
        target.driver_mobile_et = Utils.findRequiredViewAsType(source, R.id.driver_mobile_et, "field 'driver_mobile_et'", EditText.class);
        target.client_et = Utils.findRequiredViewAsType(source, R.id.client_et, "field 'client_et'", EditText.class);
        target.client_phone_et = Utils.findRequiredViewAsType(source, R.id.client_phone_et, "field 'client_phone_et'", EditText.class);
        target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        UseExtractCoalAct target = this.target;
        // The target is cleared before the fields, so any later unbind call hits this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping these views after unbind.
        target.delivery_car_rl = null;
        target.coal_norm_rl = null;
        target.delivery_car_time_select_tv = null;
        target.coal_norm_select_tv = null;
        target.sum_et = null;
        target.unit_price_et = null;
        target.license_num_et = null;
        target.driver_name_et = null;
        target.driver_mobile_et = null;
        target.client_et = null;
        target.client_phone_et = null;
        target.submit_tv = null;

        super.unbind();
    }
}
