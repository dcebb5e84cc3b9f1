/*
 * Binds the detail activity's views and its one click handler. Each annotated field is looked up
 * by id in the source view and cast to its declared type. tv_bt is also routed through a
 * debouncing listener to onViewClicked. unbind nulls every bound field and detaches that listener,
 * then lets the base class clear its own bindings.
 */
package com.weldavio.ui.mine.points;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class PointsConverParticAct_ViewBinding extends BaseAct_ViewBinding {
  private PointsConverParticAct target;

  private View tvBtView;

  @UiThread
  public PointsConverParticAct_ViewBinding(PointsConverParticAct target) {
    // Without an explicit source view, the activity's window decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsConverParticAct_ViewBinding(final PointsConverParticAct target, View source) {
    // The base binding runs first, so the fields inherited from BaseAct are bound before this
    // class's own fields.
    super(target, source);

    this.target = target;

    target.ivConverPartic = Utils.findRequiredViewAsType(source, R.id.iv_conver_partic, "field 'ivConverPartic'", ImageView.class);
    target.tvParticName = Utils.findRequiredViewAsType(source, R.id.tv_partic_name, "field 'tvParticName'", TextView.class);
    target.tvIntegralPartic = Utils.findRequiredViewAsType(source, R.id.tv_integral_partic, "field 'tvIntegralPartic'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_bt, "field 'tvBt' and method 'onViewClicked'");
    target.tvBt = Utils.castView(view, R.id.tv_bt, "field 'tvBt'", TextView.class);
    // The tv_bt view is kept so unbind can detach its click listener.
    tvBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlvGoodImg = Utils.findRequiredViewAsType(source, R.id.rlv_goodImg, "field 'rlvGoodImg'", RecyclerView.class);
    target.rlTvBt = Utils.findRequiredViewAsType(source, R.id.rl_tv_bt, "field 'rlTvBt'", RelativeLayout.class);
    target.rlZhu = Utils.findRequiredViewAsType(source, R.id.rl_zhu, "field 'rlZhu'", RelativeLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_number_sheng = Utils.findRequiredViewAsType(source, R.id.tv_number_sheng, "field 'tv_number_sheng'", TextView.class);
  }

  @Override
  public void unbind() {
    PointsConverParticAct target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConverPartic = null;
    target.tvParticName = null;
    target.tvIntegralPartic = null;
    target.tvDetails = null;
    target.tvBt = null;
    target.rlvGoodImg = null;
    target.rlTvBt = null;
    target.rlZhu = null;
    target.tv_number = null;
    target.tv_number_sheng = null;

    // Removing the listener stops a click after unbind from reaching the released activity.
    tvBtView.setOnClickListener(null);
    tvBtView = null;

    super.unbind();
  }
}
