/*
 * Connects the two input fields, the submit text view and the clickable wrapper of DealersAuthAct,
 * then releases them on unbind. submit_btn is looked up by the id bottom_title_tv, so the field
 * name and the layout id differ. The one-argument constructor searches the window's decor view,
 * and each required lookup throws during binding if its view is missing or of the wrong type.
 */
package com.weldavio.ui.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.ViewOnClickLinearLayout;

public class DealersAuthAct_ViewBinding extends BaseAct_ViewBinding {
  private DealersAuthAct target;

  @UiThread
  public DealersAuthAct_ViewBinding(DealersAuthAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealersAuthAct_ViewBinding(DealersAuthAct target, View source) {
    super(target, source);

    this.target = target;

    target.bank_num_et = Utils.findRequiredViewAsType(source, R.id.bank_num_et, "field 'bank_num_et'", EditText.class);
    target.bank_name_et = Utils.findRequiredViewAsType(source, R.id.bank_name_et, "field 'bank_name_et'", EditText.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'submit_btn'", TextView.class);
    target.is_click_ll = Utils.findRequiredViewAsType(source, R.id.is_click_ll, "field 'is_click_ll'", ViewOnClickLinearLayout.class);
  }

  @Override
  public void unbind() {
    DealersAuthAct target = this.target;
    // A repeated unbind throws, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bank_num_et = null;
    target.bank_name_et = null;
    target.submit_btn = null;
    target.is_click_ll = null;

    super.unbind();
  }
}
