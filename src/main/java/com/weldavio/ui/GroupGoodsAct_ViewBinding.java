/*
 * Connects the list view and the empty-state container of GroupGoodsAct to views found under a
 * source view, throwing if either is missing or of another type. unbind clears both fields and
 * then defers to the base binding.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class GroupGoodsAct_ViewBinding extends BaseAct_ViewBinding {
  private GroupGoodsAct target;

  @UiThread
  public GroupGoodsAct_ViewBinding(GroupGoodsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupGoodsAct_ViewBinding(GroupGoodsAct target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'mRecyclerView'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupGoodsAct target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
