/*
 * Binds the views of the account-login screen into fields of AccountLoginAct when this object is
 * built, and sets those fields back to null in unbind. Each view is looked up by resource id under
 * a source view. The base binding handles its own fields first when binding and last when
 * unbinding. unbind may run only once, because a second call throws.
 */
package com.weldavio.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class AccountLoginAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Holds the activity only until unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private AccountLoginAct target;

  @UiThread
  public AccountLoginAct_ViewBinding(AccountLoginAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountLoginAct_ViewBinding(AccountLoginAct target, View source) {
    // The base binding runs first, so fields declared in the base activity are bound before this
    // subclass's fields.
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.savePwdIc = Utils.findRequiredViewAsType(source, R.id.save_pwd_ic, "field 'savePwdIc'", ImageView.class);
    target.saviPwdIc = Utils.findRequiredViewAsType(source, R.id.savi_pwd_ic, "field 'saviPwdIc'", ImageView.class);
    target.forget_pwd = Utils.findRequiredViewAsType(source, R.id.login_forget_pwd_tv, "field 'forget_pwd'", TextView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", TextView.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.forget_pwd_phone_et, "field 'phone_et'", EditText.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'pwd_et'", EditText.class);
    target.login_tips_tv = Utils.findRequiredViewAsType(source, R.id.login_tips_tv, "field 'login_tips_tv'", TextView.class);
    target.wx_login_click = Utils.findRequiredViewAsType(source, R.id.wx_login_click, "field 'wx_login_click'", ImageView.class);
    target.finger_login_tv = Utils.findRequiredViewAsType(source, R.id.finger_login_tv, "field 'finger_login_tv'", ImageView.class);
    target.privacy_tv = Utils.findRequiredViewAsType(source, R.id.privacy_tv, "field 'privacy_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountLoginAct target = this.target;
    // A second unbind fails here instead of quietly nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.savePwdIc = null;
    target.saviPwdIc = null;
    target.forget_pwd = null;
    target.btn_login = null;
    target.phone_et = null;
    target.pwd_et = null;
    target.login_tips_tv = null;
    target.wx_login_click = null;
    target.finger_login_tv = null;
    target.privacy_tv = null;

    // Base fields are cleared last, the reverse of the order used when binding.
    super.unbind();
  }
}
