/*
 * Binds the payment-terms screen's bottom text view into PayTipsAct, rooted at the decor view when
 * no source view is given, and nulls it on unbind.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class PayTipsAct_ViewBinding extends BaseAct_ViewBinding {
  private PayTipsAct target;

  @UiThread
  public PayTipsAct_ViewBinding(PayTipsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTipsAct_ViewBinding(PayTipsAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.bottom_title_tv is missing or is not a TextView.
    target.bottom_title_tv = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'bottom_title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PayTipsAct target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_title_tv = null;

    super.unbind();
  }
}
