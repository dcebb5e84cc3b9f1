/*
 * Connects PortPriceActivity's four view fields to views found by ID under the activity's decor
 * view, and clears them again on unbind.
 */
package com.weldavio.ui.home.port_price;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class PortPriceActivity_ViewBinding extends BaseAct_ViewBinding {
  private PortPriceActivity target;

  @UiThread
  public PortPriceActivity_ViewBinding(PortPriceActivity target) {
    // With no source view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PortPriceActivity_ViewBinding(PortPriceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires a view with this ID and type. The string names the field in the error
    // raised when the view is absent or of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'recycler'", RecyclerView.class);
    target.ll_pon_no = Utils.findRequiredViewAsType(source, R.id.ll_pon_no, "field 'll_pon_no'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PortPriceActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recycler = null;
    target.ll_pon_no = null;
    target.srl = null;

    // This class's fields are cleared before the base binding releases its own.
    super.unbind();
  }
}
