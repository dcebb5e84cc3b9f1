/*
 * Finds the name field, the ID field and the next button under the given root by id and assigns
 * them to AddIdCardAct's fields, then nulls all three on unbind.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class AddIdCardAct_ViewBinding extends BaseAct_ViewBinding {
  private AddIdCardAct target;

  @UiThread
  public AddIdCardAct_ViewBinding(AddIdCardAct target) {
    // With no root given, the activity window's decor view is searched, so this must run after the
    // content view is set, or every lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddIdCardAct_ViewBinding(AddIdCardAct target, View source) {
    super(target, source);

    this.target = target;

    target.id_name_et = Utils.findRequiredViewAsType(source, R.id.id_name_et, "field 'id_name_et'", EditText.class);
    target.id_num_et = Utils.findRequiredViewAsType(source, R.id.id_num_et, "field 'id_num_et'", EditText.class);
    target.next_tv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'next_tv'", TextView.class);

  }

  @Override
  public void unbind() {
    AddIdCardAct target = this.target;
    // Once target is cleared below, a repeated unbind throws here, so each binding is released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_name_et = null;
    target.id_num_et = null;
    target.next_tv = null;


    super.unbind();
  }
}
