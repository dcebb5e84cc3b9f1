/*
 * Finds the six views UpdatePwdAct uses in a root view and assigns them to its fields: the old,
 * new and confirm password fields, the submit view, the old-password container and the password
 * label. unbind sets each one back to null and then lets the superclass release its own bindings.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class UpdatePwdAct_ViewBinding extends BaseAct_ViewBinding {
  private UpdatePwdAct target;

  @UiThread
  public UpdatePwdAct_ViewBinding(UpdatePwdAct target) {
    // Uses the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdAct_ViewBinding(UpdatePwdAct target, View source) {
    // The superclass receives the same target and root before these fields are bound.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    target.new_pwd_et = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'new_pwd_et'", EditText.class);
    target.confirm_pwd_et = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_et, "field 'confirm_pwd_et'", EditText.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv_pass_name = Utils.findRequiredViewAsType(source, R.id.tv_pass_name, "field 'tv_pass_name'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdatePwdAct target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwd_et = null;
    target.new_pwd_et = null;
    target.confirm_pwd_et = null;
    target.submit_btn = null;
    target.ll = null;
    target.tv_pass_name = null;

    // The superclass is released after this class's fields are set to null.
    super.unbind();
  }
}
