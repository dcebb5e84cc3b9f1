/*
 * Finds BindBankCardAct's two input fields and its next button by id when bound, and sets the
 * three fields back to null on unbind.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class BindBankCardAct_ViewBinding extends BaseAct_ViewBinding {
  private BindBankCardAct target;

  @UiThread
  public BindBankCardAct_ViewBinding(BindBankCardAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardAct_ViewBinding(BindBankCardAct target, View source) {
    // The base binding runs first, with the same target and source.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class.
    target.bank_num_et = Utils.findRequiredViewAsType(source, R.id.bank_num_et, "field 'bank_num_et'", EditText.class);
    target.bank_phone_et = Utils.findRequiredViewAsType(source, R.id.bank_phone_et, "field 'bank_phone_et'", EditText.class);
    target.next_tv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'next_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BindBankCardAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.bank_num_et = null;
    target.bank_phone_et = null;
    target.next_tv = null;

    super.unbind();
  }
}
