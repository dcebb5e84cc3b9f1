/*
 * Wires FingerprintAct's six view fields. Each field gets its view by id from a source view, cast
 * to the declared type. unbind nulls every field again, and it can run only once per binding.
 */
package com.weldavio.ui.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class FingerprintAct_ViewBinding extends BaseAct_ViewBinding {
  private FingerprintAct target;

  @UiThread
  public FingerprintAct_ViewBinding(FingerprintAct target) {
    // With no source given, the window's decor view is used as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FingerprintAct_ViewBinding(FingerprintAct target, View source) {
    // The base binding runs first, before this class assigns its own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another type. The
    // quoted field name appears in that error message.
    target.rule_tips = Utils.findRequiredViewAsType(source, R.id.rule_tips, "field 'rule_tips'", TextView.class);
    target.tips_center = Utils.findRequiredViewAsType(source, R.id.tips_center, "field 'tips_center'", LinearLayout.class);
    target.tips_bottom = Utils.findRequiredViewAsType(source, R.id.tips_bottom, "field 'tips_bottom'", TextView.class);
    target.start_finger = Utils.findRequiredViewAsType(source, R.id.start_finger, "field 'start_finger'", TextView.class);
    target.tips_center_tv = Utils.findRequiredViewAsType(source, R.id.tips_center_tv, "field 'tips_center_tv'", TextView.class);
    target.agree_im = Utils.findRequiredViewAsType(source, R.id.agree_im, "field 'agree_im'", ImageView.class);
  }

  @Override
  public void unbind() {
    FingerprintAct target = this.target;
    // A second unbind fails here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rule_tips = null;
    target.tips_center = null;
    target.tips_bottom = null;
    target.start_finger = null;
    target.tips_center_tv = null;
    target.agree_im = null;

    // The base class's fields are released after this class's own fields.
    super.unbind();
  }
}
