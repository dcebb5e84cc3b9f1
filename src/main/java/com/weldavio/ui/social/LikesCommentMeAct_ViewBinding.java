/*
 * Binds LikesCommentMeAct's x_recycler and http_error_is_gone_ll fields to their layout views
 * through ButterKnife's Utils. By default it searches the window's decor view; unbind sets both
 * fields back to null.
 */
package com.weldavio.ui.social;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class LikesCommentMeAct_ViewBinding extends BaseAct_ViewBinding {
  private LikesCommentMeAct target;

  @UiThread
  public LikesCommentMeAct_ViewBinding(LikesCommentMeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikesCommentMeAct_ViewBinding(LikesCommentMeAct target, View source) {
    super(target, source);

    this.target = target;

    target.x_recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'x_recycler'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LikesCommentMeAct target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x_recycler = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
