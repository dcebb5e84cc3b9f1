/*
 * Wires LogoutAct's two TextView fields by id from a source view and nulls them on unbind.
 */
package com.weldavio.ui.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class LogoutAct_ViewBinding extends BaseAct_ViewBinding {
  private LogoutAct target;

  @UiThread
  public LogoutAct_ViewBinding(LogoutAct target) {
    // The decor view is the default root, so the ids must be in this activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutAct_ViewBinding(LogoutAct target, View source) {
    super(target, source);

    this.target = target;

    // The ids must exist with TextView type, or the lookup throws before init can attach
    // listeners.
    target.tvAppleFor = Utils.findRequiredViewAsType(source, R.id.tv_apple_for, "field 'tvAppleFor'", TextView.class);
    target.tvThinkAgain = Utils.findRequiredViewAsType(source, R.id.tv_think_again, "field 'tvThinkAgain'", TextView.class);
  }

  @Override
  public void unbind() {
    LogoutAct target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppleFor = null;
    target.tvThinkAgain = null;

    super.unbind();
  }
}
