/*
 * Binds the four views of the fingerprint-login screen into FingerLoginAct fields when built and
 * nulls them in unbind. The base binding runs first when binding and last when unbinding.
 */
package com.weldavio.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class FingerLoginAct_ViewBinding extends BaseAct_ViewBinding {
  private FingerLoginAct target;

  @UiThread
  public FingerLoginAct_ViewBinding(FingerLoginAct target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FingerLoginAct_ViewBinding(FingerLoginAct target, View source) {
    super(target, source);
    this.target = target;

    // Throws if an id is missing under source or the view has another type; the quoted text names
    // the field in the error.
    target.iv_left_icon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'iv_left_icon'", ImageView.class);
    target.login_im = Utils.findRequiredViewAsType(source, R.id.login_im, "field 'login_im'", ImageView.class);
    target.more_tv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'more_tv'", TextView.class);
    target.login_account = Utils.findRequiredViewAsType(source, R.id.login_account, "field 'login_account'", TextView.class);
  }

  @Override
  public void unbind() {
    FingerLoginAct target = this.target;
    // A second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.iv_left_icon = null;
    target.login_im = null;
    target.more_tv = null;
    target.login_account = null;

    super.unbind();
  }
}
