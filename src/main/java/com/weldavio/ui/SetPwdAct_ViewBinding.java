/*
 * Looks up the three views SetPwdAct needs in the layout and assigns them to its fields, then
 * clears them on unbind; a second unbind throws.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class SetPwdAct_ViewBinding extends BaseAct_ViewBinding {
  private SetPwdAct target;

  @UiThread
  public SetPwdAct_ViewBinding(SetPwdAct target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdAct_ViewBinding(SetPwdAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or its view is of another type.
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    target.et_psws = Utils.findRequiredViewAsType(source, R.id.et_psws, "field 'et_psws'", EditText.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPwdAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.et_psw = null;
    target.et_psws = null;
    target.btn_login = null;

    super.unbind();
  }
}
