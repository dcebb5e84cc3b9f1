/*
 * Connects a SignAct to the views of its layout and later releases them. The constructor runs the
 * base binding first. It then looks up eight views by id under the given root and stores them in
 * the activity's fields. unbind reverses this, clearing those fields before handing off to the
 * base unbind.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class SignAct_ViewBinding extends BaseAct_ViewBinding {
  private SignAct target;

  @UiThread
  public SignAct_ViewBinding(SignAct target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignAct_ViewBinding(SignAct target, View source) {
    super(target, source);
    this.target = target;

    // Field and id names differ here: login_del_icon is filled from iv_left_icon, and below mobile
    // is filled from forget_pwd_phone_et. Each lookup fails with an exception if the view is
    // absent or of another type.
    target.login_del_icon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'login_del_icon'", ImageView.class);
    target.to_login = Utils.findRequiredViewAsType(source, R.id.to_login, "field 'to_login'", TextView.class);
    // status_bar_line is kept as a plain View, so only its presence is required, not its type.
    target.status_bar_line = Utils.findRequiredView(source, R.id.status_height, "field 'status_bar_line'");
    target.mobile = Utils.findRequiredViewAsType(source, R.id.forget_pwd_phone_et, "field 'mobile'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'pwd'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'code'", EditText.class);
    target.get_code = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'get_code'", Button.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", TextView.class);
  }

  @Override
  public void unbind() {
    SignAct target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_del_icon = null;
    target.to_login = null;
    target.status_bar_line = null;
    target.mobile = null;
    target.pwd = null;
    target.code = null;
    target.get_code = null;
    target.btn_login = null;

    super.unbind();
  }
}
