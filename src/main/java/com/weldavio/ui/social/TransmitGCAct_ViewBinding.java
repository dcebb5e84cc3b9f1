package com.weldavio.ui.social;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.mentions_edit.MentionEditText;
import com.weldavio.widget.mentions_edit.MentionTextView;

/**
 * Binds TransmitGCAct's four views from the shared repost layout and clears them on unbind.
 */
public class TransmitGCAct_ViewBinding extends BaseAct_ViewBinding {
  private TransmitGCAct target;

  @UiThread
  public TransmitGCAct_ViewBinding(TransmitGCAct target) {
    // Uses the decor view as the search root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransmitGCAct_ViewBinding(TransmitGCAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws if an id is missing or the view has the wrong class. The quoted name only appears in
    // that message.
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", MentionEditText.class);
    target.icon_im = Utils.findRequiredViewAsType(source, R.id.icon_im, "field 'icon_im'", ImageView.class);
    target.context_tv = Utils.findRequiredViewAsType(source, R.id.context_tv, "field 'context_tv'", MentionTextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TransmitGCAct target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_et = null;
    target.icon_im = null;
    target.context_tv = null;
    target.title_tv = null;

    super.unbind();
  }
}
