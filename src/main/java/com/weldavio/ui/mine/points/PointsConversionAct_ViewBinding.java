/*
 * Connects PointsConversionAct to its layout. The constructors look up the recycler and the
 * empty-state layout by id and assign them to the activity's fields, and unbind clears both fields
 * again before handing off to the base binding.
 */
package com.weldavio.ui.mine.points;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

 public class PointsConversionAct_ViewBinding extends BaseAct_ViewBinding {
  private PointsConversionAct target;

  @UiThread
  public PointsConversionAct_ViewBinding(PointsConversionAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; a required id that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsConversionAct_ViewBinding(PointsConversionAct target, View source) {
    super(target, source);

    this.target = target;

    target.xRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'xRecycler'", XRecyclerView.class);
    target.llPonNo = Utils.findRequiredViewAsType(source, R.id.ll_pon_no, "field 'llPonNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PointsConversionAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecycler = null;
    target.llPonNo = null;

    super.unbind();
  }
}
