/*
 * Binds CCIInfoAct's views for its day and week panels: labels, layouts, two LineCharts, two
 * ChartViews, two RecyclerViews, a SwipeRefreshLayout and a status-height view. Five views get
 * click listeners that all call the activity's onViewClicked with the clicked view, so that method
 * must tell them apart by id. unbind nulls every bound field and detaches the five listeners, then
 * lets the base binding clean up its own fields.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.ChartView;

public class CCIInfoAct_ViewBinding extends BaseAct_ViewBinding {
  private CCIInfoAct target;

  /**
   * Kept only so unbind can remove the click listeners, and these are handled after the target's
   * fields are nulled.
   */
  private View tvCciRiView;
  private View tvCciZhouView;
  private View ivCciTypeView;
  private View ivCciTypeZhouView;
  private View rlBackView;

  @UiThread
  public CCIInfoAct_ViewBinding(CCIInfoAct target) {
    // Uses the window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  @UiThread
  public CCIInfoAct_ViewBinding(final CCIInfoAct target, View source) {
    super(target, source);

    this.target = target;

    // A view that is both a field and a click target uses findRequiredView then castView, so the
    // same View object also gets the listener. Plain fields use findRequiredViewAsType in one
    // step.
    View view;
    // The description string names both the field and the method, so a failed lookup reports what
    // needed the view.
    view = Utils.findRequiredView(source, R.id.tv_cci_ri, "field 'tvCciRi' and method 'onViewClicked'");
    target.tvCciRi = Utils.castView(view, R.id.tv_cci_ri, "field 'tvCciRi'", TextView.class);
    tvCciRiView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cci_zhou, "field 'tvCciZhou' and method 'onViewClicked'");
    target.tvCciZhou = Utils.castView(view, R.id.tv_cci_zhou, "field 'tvCciZhou'", TextView.class);
    tvCciZhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These layout and label fields have no click handling and are looked up and cast in one call.
    target.llZhouCci = Utils.findRequiredViewAsType(source, R.id.ll_zhou_cci, "field 'llZhouCci'", LinearLayout.class);
    target.llRiCci = Utils.findRequiredViewAsType(source, R.id.ll_ri_cci, "field 'llRiCci'", LinearLayout.class);
    target.tvCciType = Utils.findRequiredViewAsType(source, R.id.tv_cci_type, "field 'tvCciType'", TextView.class);
    target.tvJia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tvJia'", TextView.class);
    target.llSelectCci = Utils.findRequiredViewAsType(source, R.id.ll_select_cci, "field 'llSelectCci'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cci_type, "field 'ivCciType' and method 'onViewClicked'");
    target.ivCciType = Utils.castView(view, R.id.iv_cci_type, "field 'ivCciType'", ImageView.class);
    ivCciTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemDateTv = Utils.findRequiredViewAsType(source, R.id.item_date_tv, "field 'itemDateTv'", TextView.class);
    target.itemPriceTv = Utils.findRequiredViewAsType(source, R.id.item_price_tv, "field 'itemPriceTv'", TextView.class);
    target.showItemRt = Utils.findRequiredViewAsType(source, R.id.show_item_rt, "field 'showItemRt'", RelativeLayout.class);
    // The week panel's type icon follows the same pattern as ivCciType, with its own listener to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_cci_type_zhou, "field 'ivCciTypeZhou' and method 'onViewClicked'");
    target.ivCciTypeZhou = Utils.castView(view, R.id.iv_cci_type_zhou, "field 'ivCciTypeZhou'", ImageView.class);
    ivCciTypeZhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCciTypeZhou = Utils.findRequiredViewAsType(source, R.id.tv_cci_type_zhou, "field 'tvCciTypeZhou'", TextView.class);
    target.rlSelectCci = Utils.findRequiredViewAsType(source, R.id.rl_select_cci, "field 'rlSelectCci'", RelativeLayout.class);
    target.tvJiaZhou = Utils.findRequiredViewAsType(source, R.id.tv_jia_zhou, "field 'tvJiaZhou'", TextView.class);
    target.itemDateTvZhou = Utils.findRequiredViewAsType(source, R.id.item_date_tv_zhou, "field 'itemDateTvZhou'", TextView.class);
    target.itemPriceTvZhou = Utils.findRequiredViewAsType(source, R.id.item_price_tv_zhou, "field 'itemPriceTvZhou'", TextView.class);
    target.showItemRtZhou = Utils.findRequiredViewAsType(source, R.id.show_item_rt_zhou, "field 'showItemRtZhou'", RelativeLayout.class);
    target.rlZhou = Utils.findRequiredViewAsType(source, R.id.rl_zhou, "field 'rlZhou'", RelativeLayout.class);
    target.rlRi = Utils.findRequiredViewAsType(source, R.id.rl_ri, "field 'rlRi'", RelativeLayout.class);
    target.lineChartZhou = Utils.findRequiredViewAsType(source, R.id.lineChart_zhou, "field 'lineChartZhou'", LineChart.class);
    target.lineChartRi = Utils.findRequiredViewAsType(source, R.id.lineChart_ri, "field 'lineChartRi'", LineChart.class);
    // lineRi and lineZhou are ChartView widgets, separate from the LineChart fields just above.
    target.lineRi = Utils.findRequiredViewAsType(source, R.id.line_ri, "field 'lineRi'", ChartView.class);
    target.lineZhou = Utils.findRequiredViewAsType(source, R.id.line_zhou, "field 'lineZhou'", ChartView.class);
    target.x_recycler_day = Utils.findRequiredViewAsType(source, R.id.x_recycler_day, "field 'x_recycler_day'", RecyclerView.class);
    target.x_recycler_week = Utils.findRequiredViewAsType(source, R.id.x_recycler_week, "field 'x_recycler_week'", RecyclerView.class);
    // Bound as a plain View, with no cast.
    target.statusHeight = Utils.findRequiredView(source, R.id.status_height, "field 'statusHeight'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // rl_back is only a click target: it has no field on the activity, so the View is kept here
    // alone.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CCIInfoAct target = this.target;
    // Calling unbind twice throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it holds no views after unbind.
    target.tvCciRi = null;
    target.tvCciZhou = null;
    target.llZhouCci = null;
    target.llRiCci = null;
    target.tvCciType = null;
    target.tvJia = null;
    target.llSelectCci = null;
    target.ivCciType = null;
    target.itemDateTv = null;
    target.itemPriceTv = null;
    target.showItemRt = null;
    target.ivCciTypeZhou = null;
    target.tvCciTypeZhou = null;
    target.rlSelectCci = null;
    target.tvJiaZhou = null;
    target.itemDateTvZhou = null;
    target.itemPriceTvZhou = null;
    target.showItemRtZhou = null;
    target.rlZhou = null;
    target.rlRi = null;
    target.lineChartZhou = null;
    target.lineChartRi = null;
    target.lineRi = null;
    target.lineZhou = null;
    target.x_recycler_day = null;
    target.x_recycler_week = null;
    target.statusHeight = null;
    target.refresh = null;

    // Detaching listeners drops the references from the views back to the activity that the
    // anonymous listeners hold.
    tvCciRiView.setOnClickListener(null);
    tvCciRiView = null;
    tvCciZhouView.setOnClickListener(null);
    tvCciZhouView = null;
    ivCciTypeView.setOnClickListener(null);
    ivCciTypeView = null;
    ivCciTypeZhouView.setOnClickListener(null);
    ivCciTypeZhouView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;

    // The base class cleans its own bindings after this class's fields are cleared.
    super.unbind();
  }
}
