/*
 * Looks up the five views of GetPhoneCodeAct by ID and stores them in its fields, then clears
 * those fields again in unbind.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class GetPhoneCodeAct_ViewBinding extends BaseAct_ViewBinding {
  private GetPhoneCodeAct target;

  @UiThread
  public GetPhoneCodeAct_ViewBinding(GetPhoneCodeAct target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetPhoneCodeAct_ViewBinding(GetPhoneCodeAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted field description if the ID is absent or the view is not
    // of the given type.
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    target.get_code_btn = Utils.findRequiredViewAsType(source, R.id.get_code_btn, "field 'get_code_btn'", Button.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.confirm_pay_tv = Utils.findRequiredViewAsType(source, R.id.confirm_pay_tv, "field 'confirm_pay_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    GetPhoneCodeAct target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price_tv = null;
    target.code_et = null;
    target.get_code_btn = null;
    target.phone_tv = null;
    target.confirm_pay_tv = null;

    super.unbind();
  }
}
