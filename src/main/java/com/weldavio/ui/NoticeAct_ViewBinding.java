/*
 * Finds NoticeAct's list and its empty-state layout by id and stores them in the activity's
 * fields, failing if either is missing; unbind clears them and then the base class bindings.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class NoticeAct_ViewBinding extends BaseAct_ViewBinding {
  private NoticeAct target;

  @UiThread
  public NoticeAct_ViewBinding(NoticeAct target) {
    // With no root given, the window's decor view is searched for both views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeAct_ViewBinding(NoticeAct target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'recycler'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeAct target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
