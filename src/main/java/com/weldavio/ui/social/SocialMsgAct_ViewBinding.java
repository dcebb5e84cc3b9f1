package com.weldavio.ui.social;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

/**
 * Binds SocialMsgAct's seven views and clears them on unbind. Each id is required in its layout.
 */
public class SocialMsgAct_ViewBinding extends BaseAct_ViewBinding {
  private SocialMsgAct target;

  @UiThread
  public SocialMsgAct_ViewBinding(SocialMsgAct target) {
    // Uses the decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialMsgAct_ViewBinding(SocialMsgAct target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view class throws here, while the activity is being set up.
    target.social_msg_aite_tv = Utils.findRequiredViewAsType(source, R.id.social_msg_aite_tv, "field 'social_msg_aite_tv'", TextView.class);
    target.social_msg_comment_tv = Utils.findRequiredViewAsType(source, R.id.social_msg_comment_tv, "field 'social_msg_comment_tv'", TextView.class);
    target.social_msg_like_tv = Utils.findRequiredViewAsType(source, R.id.social_msg_like_tv, "field 'social_msg_like_tv'", TextView.class);
    target.msg_chat_notification = Utils.findRequiredViewAsType(source, R.id.msg_chat_notification, "field 'msg_chat_notification'", RelativeLayout.class);
    target.at_unread_number = Utils.findRequiredViewAsType(source, R.id.at_unread_number, "field 'at_unread_number'", TextView.class);
    target.comment_unread_number = Utils.findRequiredViewAsType(source, R.id.comment_unread_number, "field 'comment_unread_number'", TextView.class);
    target.likes_unread_number = Utils.findRequiredViewAsType(source, R.id.likes_unread_number, "field 'likes_unread_number'", TextView.class);
  }

  @Override
  public void unbind() {
    SocialMsgAct target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.social_msg_aite_tv = null;
    target.social_msg_comment_tv = null;
    target.social_msg_like_tv = null;
    target.msg_chat_notification = null;
    target.at_unread_number = null;
    target.comment_unread_number = null;
    target.likes_unread_number = null;

    // The base fields are cleared after this class's own fields.
    super.unbind();
  }
}
