/*
 * Finds the six views UpdatePhoneAct uses in a root view and assigns them to its fields: the
 * old-number label, the password, new-number and code fields, the get-code button and the submit
 * view. unbind sets each one back to null and then lets the superclass release its own bindings.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class UpdatePhoneAct_ViewBinding extends BaseAct_ViewBinding {
  private UpdatePhoneAct target;

  @UiThread
  public UpdatePhoneAct_ViewBinding(UpdatePhoneAct target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneAct_ViewBinding(UpdatePhoneAct target, View source) {
    // The superclass receives the same target and root before these fields are bound.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    target.old_mobile_tv = Utils.findRequiredViewAsType(source, R.id.old_mobile_tv, "field 'old_mobile_tv'", TextView.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    target.new_mobile_et = Utils.findRequiredViewAsType(source, R.id.new_mobile_et, "field 'new_mobile_et'", EditText.class);
    target.get_code_et = Utils.findRequiredViewAsType(source, R.id.get_code_et, "field 'get_code_et'", EditText.class);
    target.get_code_btn = Utils.findRequiredViewAsType(source, R.id.get_code_btn, "field 'get_code_btn'", Button.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdatePhoneAct target = this.target;
    // Calling unbind a second time throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.old_mobile_tv = null;
    target.pwd_et = null;
    target.new_mobile_et = null;
    target.get_code_et = null;
    target.get_code_btn = null;
    target.submit_btn = null;

    // The superclass is unbound last, after this class's fields are cleared.
    super.unbind();
  }
}
