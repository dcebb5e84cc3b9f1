/*
 * Binds the two category grids of IssueSocialManageAct by id after the base activity binding runs.
 * unbind nulls the two grids before the base unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.weldavio.ui.social;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class IssueSocialManageAct_ViewBinding extends BaseAct_ViewBinding {
  private IssueSocialManageAct target;

  @UiThread
  public IssueSocialManageAct_ViewBinding(IssueSocialManageAct target) {
    // Uses the window decor view as the lookup root, so setContentView must have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueSocialManageAct_ViewBinding(IssueSocialManageAct target, View source) {
    super(target, source);

    this.target = target;

    target.social_tab_t_recycler = Utils.findRequiredViewAsType(source, R.id.social_tab_t_recycler, "field 'social_tab_t_recycler'", RecyclerView.class);
    target.social_tab_b_recycler = Utils.findRequiredViewAsType(source, R.id.social_tab_b_recycler, "field 'social_tab_b_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IssueSocialManageAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.social_tab_t_recycler = null;
    target.social_tab_b_recycler = null;

    super.unbind();
  }
}
