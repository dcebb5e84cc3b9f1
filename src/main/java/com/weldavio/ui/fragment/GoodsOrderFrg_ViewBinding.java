/*
 * Binds the order-list fragment's recycler and empty-state layout by id after the base bindings. A
 * missing or mistyped view throws. unbind nulls both fields, then unbinds the base, and throws if
 * the bindings were already cleared.
 */
package com.weldavio.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseFrg_ViewBinding;

public class GoodsOrderFrg_ViewBinding extends BaseFrg_ViewBinding {
  private GoodsOrderFrg target;

  @UiThread
  public GoodsOrderFrg_ViewBinding(GoodsOrderFrg target, View source) {
    super(target, source);

    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'mRecycler'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsOrderFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
