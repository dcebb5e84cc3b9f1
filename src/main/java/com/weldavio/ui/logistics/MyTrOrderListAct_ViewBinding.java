/*
 * Binds the activity's recycler and empty-state layout to their views by id, on top of the base
 * activity's bindings, and clears those fields again on unbind.
 */
package com.weldavio.ui.logistics;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class MyTrOrderListAct_ViewBinding extends BaseAct_ViewBinding {
  private MyTrOrderListAct target;

  @UiThread
  public MyTrOrderListAct_ViewBinding(MyTrOrderListAct target) {
    // With no source given, the window's decor view is searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTrOrderListAct_ViewBinding(MyTrOrderListAct target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup is required, so a layout missing either id fails at bind time instead of leaving
    // a null field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'recycler'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyTrOrderListAct target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.http_error_is_gone_ll = null;

    // The subclass fields are cleared before the base bindings are released.
    super.unbind();
  }
}
