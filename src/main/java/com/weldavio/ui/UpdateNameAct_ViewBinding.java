package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

/**
 * Finds the confirm button and the name field for UpdateNameAct in a root view and assigns them,
 * then sets them to null in unbind.
 */
public class UpdateNameAct_ViewBinding extends BaseAct_ViewBinding {
  private UpdateNameAct target;

  @UiThread
  public UpdateNameAct_ViewBinding(UpdateNameAct target) {
    // Uses the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNameAct_ViewBinding(UpdateNameAct target, View source) {
    super(target, source);

    this.target = target;

    // The field is named confirm but is bound to bottom_title_tv; a missing id or a wrong type
    // throws.
    target.confirm = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'confirm'", TextView.class);
    target.set_name_et = Utils.findRequiredViewAsType(source, R.id.set_name_et, "field 'set_name_et'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdateNameAct target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.set_name_et = null;

    super.unbind();
  }
}
