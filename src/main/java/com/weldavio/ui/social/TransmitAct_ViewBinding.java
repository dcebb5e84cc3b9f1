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
 * Binds TransmitAct's four views and clears them on unbind.
 */
public class TransmitAct_ViewBinding extends BaseAct_ViewBinding {
  private TransmitAct target;

  @UiThread
  public TransmitAct_ViewBinding(TransmitAct target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransmitAct_ViewBinding(TransmitAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws if an id is missing or the view is not of the named class.
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", MentionEditText.class);
    target.icon_im = Utils.findRequiredViewAsType(source, R.id.icon_im, "field 'icon_im'", ImageView.class);
    target.context_tv = Utils.findRequiredViewAsType(source, R.id.context_tv, "field 'context_tv'", MentionTextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TransmitAct target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_et = null;
    target.icon_im = null;
    target.context_tv = null;
    target.title_tv = null;

    super.unbind();
  }
}
