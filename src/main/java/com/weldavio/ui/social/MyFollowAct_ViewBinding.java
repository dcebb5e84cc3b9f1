/*
 * Binds MyFollowAct's list view and its empty-state layout from a source view, which the
 * one-argument constructor takes from the window's decor view. The base binding is set up first,
 * and on unbind these two fields are cleared before the base binding is released.
 */
package com.weldavio.ui.social;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class MyFollowAct_ViewBinding extends BaseAct_ViewBinding {
  private MyFollowAct target;

  @UiThread
  public MyFollowAct_ViewBinding(MyFollowAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowAct_ViewBinding(MyFollowAct target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'recycler'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFollowAct target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
