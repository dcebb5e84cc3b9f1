/*
 * Binds the six input and text views of MotorcadeMsgAct by id after the base binding has set up
 * its own views, and clears them again on unbind. The constructors must run on the UI thread, and
 * unbind may be called only once.
 */
package com.weldavio.ui.motorcade;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class MotorcadeMsgAct_ViewBinding extends BaseAct_ViewBinding {
  private MotorcadeMsgAct target;

  @UiThread
  public MotorcadeMsgAct_ViewBinding(MotorcadeMsgAct target) {
    // This searches the activity's decor view, so every bound id must exist somewhere in the
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotorcadeMsgAct_ViewBinding(MotorcadeMsgAct target, View source) {
    // The base binding runs first, so inherited views are bound before this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class,
    // so a layout change shows up at bind time.
    target.start_et = Utils.findRequiredViewAsType(source, R.id.start_et, "field 'start_et'", EditText.class);
    target.recipient_tv = Utils.findRequiredViewAsType(source, R.id.recipient_tv, "field 'recipient_tv'", TextView.class);
    target.all_font_tv = Utils.findRequiredViewAsType(source, R.id.all_font_tv, "field 'all_font_tv'", TextView.class);
    target.remark_et = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark_et'", EditText.class);
    target.end_et = Utils.findRequiredViewAsType(source, R.id.end_et, "field 'end_et'", EditText.class);
    target.mobile_et = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobile_et'", EditText.class);
  }

  @Override
  public void unbind() {
    MotorcadeMsgAct target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer references its views after unbinding.
    target.start_et = null;
    target.recipient_tv = null;
    target.all_font_tv = null;
    target.remark_et = null;
    target.end_et = null;
    target.mobile_et = null;

    super.unbind();
  }
}
