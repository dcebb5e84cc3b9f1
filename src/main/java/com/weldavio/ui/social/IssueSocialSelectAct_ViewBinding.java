/*
 * Binds the single category grid of IssueSocialSelectAct after the base binding and nulls it again
 * on unbind, before the base unbind runs. A second unbind throws IllegalStateException.
 */
package com.weldavio.ui.social;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class IssueSocialSelectAct_ViewBinding extends BaseAct_ViewBinding {
  private IssueSocialSelectAct target;

  @UiThread
  public IssueSocialSelectAct_ViewBinding(IssueSocialSelectAct target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueSocialSelectAct_ViewBinding(IssueSocialSelectAct target, View source) {
    super(target, source);

    this.target = target;

    target.social_tab_recycler = Utils.findRequiredViewAsType(source, R.id.social_tab_recycler, "field 'social_tab_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IssueSocialSelectAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.social_tab_recycler = null;

    super.unbind();
  }
}
