/*
 * Butter Knife binding for RoadItemAct: after the base binding, it finds the required RecyclerView
 * recycler and LinearLayout http_error_is_gone_ll in the given view tree and stores them on the
 * activity. unbind nulls both fields and throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.weldavio.ui.home.other;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class RoadItemAct_ViewBinding extends BaseAct_ViewBinding {
  private RoadItemAct target;

  @UiThread
  public RoadItemAct_ViewBinding(RoadItemAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoadItemAct_ViewBinding(RoadItemAct target, View source) {
    super(target, source);

    this.target = target;

    // Either lookup throws if its id is missing from source or if the view has a different class.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RoadItemAct target = this.target;
    // target is nulled before the fields are, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
