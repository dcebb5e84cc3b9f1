/*
 * Binds each view field of TrorderItemFrg to the view with the matching id in source, after the
 * base binding has bound its own fields. unbind nulls those fields and then lets the base class
 * release its part. Each lookup throws IllegalStateException naming the field if the view is
 * missing or of the wrong type.
 */
package com.weldavio.ui.mine.tracking;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseFrg_ViewBinding;

public class TrorderItemFrg_ViewBinding extends BaseFrg_ViewBinding {
  /**
   * Held until unbind. Setting it to null marks the bindings as cleared.
   */
  private TrorderItemFrg target;

  @UiThread
  public TrorderItemFrg_ViewBinding(TrorderItemFrg target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup uses the same id as the matching @BindView annotation. A missing view or a wrong
    // type fails here, while the fragment's view is being bound.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'recycler'", XRecyclerView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.place_start_tv = Utils.findRequiredViewAsType(source, R.id.place_start_tv, "field 'place_start_tv'", TextView.class);
    target.place_finish_tv = Utils.findRequiredViewAsType(source, R.id.place_finish_tv, "field 'place_finish_tv'", TextView.class);
    target.freight_tv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freight_tv'", TextView.class);
    target.logistics_order_tv = Utils.findRequiredViewAsType(source, R.id.logistics_order_tv, "field 'logistics_order_tv'", TextView.class);
    target.cargo_name_tv = Utils.findRequiredViewAsType(source, R.id.cargo_name_tv, "field 'cargo_name_tv'", TextView.class);
    target.car_demand_tv = Utils.findRequiredViewAsType(source, R.id.car_demand_tv, "field 'car_demand_tv'", TextView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.scroll_nsv = Utils.findRequiredViewAsType(source, R.id.scroll_nsv, "field 'scroll_nsv'", NestedScrollView.class);
    // The swipe layout comes from the connect_fl id, not from an id named after the field.
    target.refresh_srl = Utils.findRequiredViewAsType(source, R.id.connect_fl, "field 'refresh_srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TrorderItemFrg target = this.target;
    // A second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.time_tv = null;
    target.place_start_tv = null;
    target.place_finish_tv = null;
    target.freight_tv = null;
    target.logistics_order_tv = null;
    target.cargo_name_tv = null;
    target.car_demand_tv = null;
    target.remark_tv = null;
    target.scroll_nsv = null;
    target.refresh_srl = null;

    // The base binding is released last, after this class's fields have been cleared.
    super.unbind();
  }
}
