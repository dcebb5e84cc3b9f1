/*
 * Binds each view field of CoalPriceItemAct to its layout view by id, and clears the fields again.
 * The one-argument constructor searches the activity window's decor view. The two-argument form
 * binds the base fields first, then looks up each field through Utils.findRequiredViewAsType,
 * which throws if a view is missing or has another type. unbind may run only once, and it nulls
 * every field before the base unbind.
 */
package com.weldavio.ui.home.coal_price;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.ChartView;

public class CoalPriceItemAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Kept so unbind can reach the activity; set to null once unbound.
   */
  private CoalPriceItemAct target;

  @UiThread
  public CoalPriceItemAct_ViewBinding(CoalPriceItemAct target) {
    // The decor view is the root of the activity window, so the lookups need the activity's layout
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoalPriceItemAct_ViewBinding(CoalPriceItemAct target, View source) {
    // Base-class fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.lineV = Utils.findRequiredViewAsType(source, R.id.line_v, "field 'lineV'", ChartView.class);
    target.hot_num_tv = Utils.findRequiredViewAsType(source, R.id.hot_num_tv, "field 'hot_num_tv'", TextView.class);
    target.sulfur_num_tv = Utils.findRequiredViewAsType(source, R.id.sulfur_num_tv, "field 'sulfur_num_tv'", TextView.class);
    target.ash_num_tv = Utils.findRequiredViewAsType(source, R.id.ash_num_tv, "field 'ash_num_tv'", TextView.class);
    target.volatilize_num_tv = Utils.findRequiredViewAsType(source, R.id.volatilize_num_tv, "field 'volatilize_num_tv'", TextView.class);
    target.moisture_num_tv = Utils.findRequiredViewAsType(source, R.id.moisture_num_tv, "field 'moisture_num_tv'", TextView.class);
    target.ing_price_tv = Utils.findRequiredViewAsType(source, R.id.ing_price_tv, "field 'ing_price_tv'", TextView.class);
    target.up_price_tv = Utils.findRequiredViewAsType(source, R.id.up_price_tv, "field 'up_price_tv'", TextView.class);
    target.remake_tv = Utils.findRequiredViewAsType(source, R.id.remake_tv, "field 'remake_tv'", TextView.class);
    target.up_price_ic = Utils.findRequiredViewAsType(source, R.id.up_price_ic, "field 'up_price_ic'", ImageView.class);
    target.item_price_tv = Utils.findRequiredViewAsType(source, R.id.item_price_tv, "field 'item_price_tv'", TextView.class);
    target.item_date_tv = Utils.findRequiredViewAsType(source, R.id.item_date_tv, "field 'item_date_tv'", TextView.class);
    target.bottom_title_tv = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'bottom_title_tv'", TextView.class);
    target.show_item_rt = Utils.findRequiredViewAsType(source, R.id.show_item_rt, "field 'show_item_rt'", RelativeLayout.class);
    target.top_recycle = Utils.findRequiredViewAsType(source, R.id.top_recycle, "field 'top_recycle'", RecyclerView.class);
    target.bottom_recycle = Utils.findRequiredViewAsType(source, R.id.bottom_recycle, "field 'bottom_recycle'", RecyclerView.class);
    target.end_unit_tv = Utils.findRequiredViewAsType(source, R.id.end_unit_tv, "field 'end_unit_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CoalPriceItemAct target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view references lets the views be released even while the activity object is
    // still reachable.
    target.lineChart = null;
    target.lineV = null;
    target.hot_num_tv = null;
    target.sulfur_num_tv = null;
    target.ash_num_tv = null;
    target.volatilize_num_tv = null;
    target.moisture_num_tv = null;
    target.ing_price_tv = null;
    target.up_price_tv = null;
    target.remake_tv = null;
    target.up_price_ic = null;
    target.item_price_tv = null;
    target.item_date_tv = null;
    target.bottom_title_tv = null;
    target.show_item_rt = null;
    target.top_recycle = null;
    target.bottom_recycle = null;
    target.end_unit_tv = null;

    super.unbind();
  }
}
