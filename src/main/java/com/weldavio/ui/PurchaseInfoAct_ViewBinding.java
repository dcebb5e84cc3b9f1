/*
 * Binds the purchase-info screen's XRecyclerView and empty-state layout into PurchaseInfoAct,
 * looking them up under the decor view when no source is given. unbind nulls both fields and the
 * base bindings, and it throws if called a second time.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class PurchaseInfoAct_ViewBinding extends BaseAct_ViewBinding {
  private PurchaseInfoAct target;

  @UiThread
  public PurchaseInfoAct_ViewBinding(PurchaseInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseInfoAct_ViewBinding(PurchaseInfoAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.x_recycler is absent or is not an XRecyclerView.
    target.x_recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'x_recycler'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x_recycler = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
