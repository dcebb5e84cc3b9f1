/*
 * Butter Knife binding that finds the required confirm and cancel TextViews in the source view and
 * assigns them to ScanLoginAct's fields. If the layout lacks either id, the lookup fails. unbind
 * nulls both fields and then lets the base binding clear its own.
 */
package com.weldavio.ui.home.AcanAct;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class ScanLoginAct_ViewBinding extends BaseAct_ViewBinding {
  private ScanLoginAct target;

  @UiThread
  public ScanLoginAct_ViewBinding(ScanLoginAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanLoginAct_ViewBinding(ScanLoginAct target, View source) {
    super(target, source);

    this.target = target;

    target.confirm_login_tv = Utils.findRequiredViewAsType(source, R.id.confirm_login_tv, "field 'confirm_login_tv'", TextView.class);
    target.cancel_login_tv = Utils.findRequiredViewAsType(source, R.id.cancel_login_tv, "field 'cancel_login_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanLoginAct target = this.target;
    // A repeated unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm_login_tv = null;
    target.cancel_login_tv = null;

    super.unbind();
  }
}
