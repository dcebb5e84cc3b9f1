/*
 * Connects PointsDetailAct to its layout. The constructors find the recycler and the empty-state
 * layout by id and store them in the activity's fields, and unbind clears them again before the
 * base binding is released.
 */
package com.weldavio.ui.mine.points;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

 public class PointsDetailAct_ViewBinding extends BaseAct_ViewBinding {
  private PointsDetailAct target;

  @UiThread
  public PointsDetailAct_ViewBinding(PointsDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsDetailAct_ViewBinding(PointsDetailAct target, View source) {
    super(target, source);

    this.target = target;

    target.xRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'xRecycler'", XRecyclerView.class);
    target.llPonNo = Utils.findRequiredViewAsType(source, R.id.ll_pon_no, "field 'llPonNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PointsDetailAct target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice; target is
    // nulled first so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecycler = null;
    target.llPonNo = null;

    super.unbind();
  }
}
