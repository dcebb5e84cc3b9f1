package com.weldavio.ui.social;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

/**
 * Binds SocialContentAct's views by id and clears them on unbind. Every id below must exist in the
 * inflated layout.
 */
public class SocialContentAct_ViewBinding extends BaseAct_ViewBinding {
  private SocialContentAct target;

  @UiThread
  public SocialContentAct_ViewBinding(SocialContentAct target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialContentAct_ViewBinding(SocialContentAct target, View source) {
    // The base binding runs first, so its fields are bound before this class's.
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not of the given class. The
    // quoted field name only appears in that message.
    target.repost_tv = Utils.findRequiredViewAsType(source, R.id.repost_tv, "field 'repost_tv'", TextView.class);
    target.comment_tv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'comment_tv'", TextView.class);
    target.like_tv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'like_tv'", TextView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    // Bound as a plain View, so any widget type with this id fits.
    target.viTool = Utils.findRequiredView(source, R.id.vi_tool, "field 'viTool'");
    target.llPing = Utils.findRequiredViewAsType(source, R.id.ll_ping, "field 'llPing'", LinearLayout.class);
    target.x_recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'x_recycler'", XRecyclerView.class);
    target.comment_like_im = Utils.findRequiredViewAsType(source, R.id.comment_like_im, "field 'comment_like_im'", ImageView.class);
    target.comment_repost_im = Utils.findRequiredViewAsType(source, R.id.comment_repost_im, "field 'comment_repost_im'", ImageView.class);
    target.write_comment_et = Utils.findRequiredViewAsType(source, R.id.write_comment_et, "field 'write_comment_et'", EditText.class);
    target.like_repost_ll = Utils.findRequiredViewAsType(source, R.id.like_repost_ll, "field 'like_repost_ll'", LinearLayout.class);
    target.send_tv = Utils.findRequiredViewAsType(source, R.id.send_tv, "field 'send_tv'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SocialContentAct target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repost_tv = null;
    target.comment_tv = null;
    target.like_tv = null;
    target.bottomLl = null;
    target.viTool = null;
    target.llPing = null;
    target.x_recycler = null;
    target.comment_like_im = null;
    target.comment_repost_im = null;
    target.write_comment_et = null;
    target.like_repost_ll = null;
    target.send_tv = null;
    target.container = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
