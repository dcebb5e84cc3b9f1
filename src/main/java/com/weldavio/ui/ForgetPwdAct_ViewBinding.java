/*
 * Binds ForgetPwdAct's phone field, code button, code field and next button from a view tree, and
 * clears them on unbind. The one-argument constructor roots the lookup at the window decor view,
 * and each id must exist with the stated widget type. unbind nulls the target reference first, so
 * a second call throws IllegalStateException.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class ForgetPwdAct_ViewBinding extends BaseAct_ViewBinding {
    private ForgetPwdAct target;

    @UiThread
    public ForgetPwdAct_ViewBinding(ForgetPwdAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdAct_ViewBinding(ForgetPwdAct target, View source) {
        super(target, source);

        this.target = target;

        target.forget_pwd_phone_et = Utils.findRequiredViewAsType(source, R.id.forget_pwd_phone_et, "field 'forget_pwd_phone_et'", EditText.class);
        target.get_code = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'get_code'", TextView.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", TextView.class);
    }

    @Override
    public void unbind() {
        ForgetPwdAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.forget_pwd_phone_et = null;
        target.get_code = null;
        target.et_code = null;
        target.btn_login = null;

        // This class's fields are cleared first; then the base binding releases its own.
        super.unbind();
    }
}
