/*
 * Fills MarketInfoAct's three RecyclerView fields by id under a root view, after the base class
 * binding has done its part, and nulls them on unbind. The one-argument constructor takes the
 * window's decor view as that root, so any id in the activity's layout can be found. unbind works
 * once and throws on a second call.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class MarketInfoAct_ViewBinding extends BaseAct_ViewBinding {
  private MarketInfoAct target;

  @UiThread
  public MarketInfoAct_ViewBinding(MarketInfoAct target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketInfoAct_ViewBinding(MarketInfoAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not a RecyclerView.
    target.x_recycler_ocean_price = Utils.findRequiredViewAsType(source, R.id.x_recycler_ocean_price, "field 'x_recycler_ocean_price'", RecyclerView.class);
    target.x_recycler_electricity_inventory = Utils.findRequiredViewAsType(source, R.id.x_recycler_electricity_inventory, "field 'x_recycler_electricity_inventory'", RecyclerView.class);
    target.x_recycler_port_inventory = Utils.findRequiredViewAsType(source, R.id.x_recycler_port_inventory, "field 'x_recycler_port_inventory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketInfoAct target = this.target;
    // Clearing target first makes a second unbind throw; the fields are nulled before the base
    // class unbinds its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x_recycler_ocean_price = null;
    target.x_recycler_electricity_inventory = null;
    target.x_recycler_port_inventory = null;

    super.unbind();
  }
}
