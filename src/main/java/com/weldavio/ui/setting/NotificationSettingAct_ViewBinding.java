/*
 * Wires NotificationSettingAct's five SwitchView fields by id from a source view. unbind nulls
 * every one of them. Each binding instance can unbind only once.
 */
package com.weldavio.ui.setting;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.SwitchView;

public class NotificationSettingAct_ViewBinding extends BaseAct_ViewBinding {
  private NotificationSettingAct target;

  @UiThread
  public NotificationSettingAct_ViewBinding(NotificationSettingAct target) {
    // Without a source, ids are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingAct_ViewBinding(NotificationSettingAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or is not a SwitchView. The quoted field name
    // appears in the error message.
    target.receive_letter_sw = Utils.findRequiredViewAsType(source, R.id.receive_letter_sw, "field 'receive_letter_sw'", SwitchView.class);
    target.like_sw = Utils.findRequiredViewAsType(source, R.id.like_sw, "field 'like_sw'", SwitchView.class);
    target.comment_sw = Utils.findRequiredViewAsType(source, R.id.comment_sw, "field 'comment_sw'", SwitchView.class);
    target.at_sw = Utils.findRequiredViewAsType(source, R.id.at_sw, "field 'at_sw'", SwitchView.class);
    target.letter_msg_sw = Utils.findRequiredViewAsType(source, R.id.letter_msg_sw, "field 'letter_msg_sw'", SwitchView.class);
  }

  @Override
  public void unbind() {
    NotificationSettingAct target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receive_letter_sw = null;
    target.like_sw = null;
    target.comment_sw = null;
    target.at_sw = null;
    target.letter_msg_sw = null;

    // The base binding releases its own fields after these five are nulled.
    super.unbind();
  }
}
