/*
 * Connects the views declared with @BindView in AccountSecurityAct to that activity's fields and
 * clears them again on unbind. The one-argument constructor looks the views up in the window's
 * decor view, so the layout must already be set. Each lookup is required, so a missing id or a
 * view of the wrong type fails at bind time instead of when the field is first used.
 */
package com.weldavio.ui.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class AccountSecurityAct_ViewBinding extends BaseAct_ViewBinding {
  private AccountSecurityAct target;

  @UiThread
  public AccountSecurityAct_ViewBinding(AccountSecurityAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityAct_ViewBinding(AccountSecurityAct target, View source) {
    super(target, source);

    this.target = target;

    target.tvPawss = Utils.findRequiredViewAsType(source, R.id.tv_pawss, "field 'tvPawss'", TextView.class);
    target.settingUpdatePassword = Utils.findRequiredViewAsType(source, R.id.setting_update_password, "field 'settingUpdatePassword'", RelativeLayout.class);
    target.settingUpdatePhone = Utils.findRequiredViewAsType(source, R.id.setting_update_phone, "field 'settingUpdatePhone'", RelativeLayout.class);
    target.settingNameSetting = Utils.findRequiredViewAsType(source, R.id.setting_name_setting, "field 'settingNameSetting'", RelativeLayout.class);
    target.settingLogout = Utils.findRequiredViewAsType(source, R.id.setting_logout, "field 'settingLogout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccountSecurityAct target = this.target;
    // A second unbind throws instead of doing nothing, because target is set to null right after
    // the first call passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPawss = null;
    target.settingUpdatePassword = null;
    target.settingUpdatePhone = null;
    target.settingNameSetting = null;
    target.settingLogout = null;

    // The parent's unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
