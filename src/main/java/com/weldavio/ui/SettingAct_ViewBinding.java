/*
 * Looks up the eleven views that SettingAct declares with @BindView, assigns them to its fields
 * and sets each one back to null on unbind. The one-argument constructor searches the activity's
 * window decor view. The two-argument form accepts any root view and first passes both arguments
 * to BaseAct_ViewBinding. Each lookup throws when its id is absent from the layout or its view is
 * not of the requested type, so a layout that lacks any of these ids fails while the activity is
 * being bound.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class SettingAct_ViewBinding extends BaseAct_ViewBinding {
  private SettingAct target;

  @UiThread
  public SettingAct_ViewBinding(SettingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAct_ViewBinding(SettingAct target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field name appears only in the error message when a lookup fails.
    target.about_company = Utils.findRequiredViewAsType(source, R.id.setting_about_company, "field 'about_company'", RelativeLayout.class);
    target.help_center = Utils.findRequiredViewAsType(source, R.id.setting_help_center, "field 'help_center'", RelativeLayout.class);
    target.version_update = Utils.findRequiredViewAsType(source, R.id.setting_version_update, "field 'version_update'", RelativeLayout.class);
    target.exit_login = Utils.findRequiredViewAsType(source, R.id.setting_exit_login, "field 'exit_login'", RelativeLayout.class);
    target.setting_fingerprint = Utils.findRequiredViewAsType(source, R.id.setting_fingerprint, "field 'setting_fingerprint'", RelativeLayout.class);
    target.setting_join_black = Utils.findRequiredViewAsType(source, R.id.setting_join_black, "field 'setting_join_black'", RelativeLayout.class);
    target.fingerprint_state_tv = Utils.findRequiredViewAsType(source, R.id.fingerprint_state_tv, "field 'fingerprint_state_tv'", TextView.class);
    target.account_security_rl = Utils.findRequiredViewAsType(source, R.id.account_security_rl, "field 'account_security_rl'", RelativeLayout.class);
    target.tv_login_out = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'tv_login_out'", TextView.class);
    target.setting_about_user = Utils.findRequiredViewAsType(source, R.id.setting_about_user, "field 'setting_about_user'", RelativeLayout.class);
    target.setting_privacy = Utils.findRequiredViewAsType(source, R.id.setting_privacy, "field 'setting_privacy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingAct target = this.target;
    // A second call finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.about_company = null;
    target.help_center = null;
    target.version_update = null;
    target.exit_login = null;
    target.setting_fingerprint = null;
    target.setting_join_black = null;
    target.fingerprint_state_tv = null;
    target.account_security_rl = null;
    target.tv_login_out = null;
    target.setting_about_user = null;
    target.setting_privacy = null;

    // This class clears its own fields before the base class releases its bindings.
    super.unbind();
  }
}
