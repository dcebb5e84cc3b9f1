/*
 * Binds WelcomeAct's version field to the welcome_version TextView, after the superclass binds its
 * own views. unbind nulls the field before the superclass releases its bindings. A second unbind
 * throws, because the target has already been cleared.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class WelcomeAct_ViewBinding extends BaseAct_ViewBinding {
  private WelcomeAct target;

  @UiThread
  public WelcomeAct_ViewBinding(WelcomeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeAct_ViewBinding(WelcomeAct target, View source) {
    super(target, source);

    this.target = target;

    target.version = Utils.findRequiredViewAsType(source, R.id.welcome_version, "field 'version'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;

    super.unbind();
  }
}
