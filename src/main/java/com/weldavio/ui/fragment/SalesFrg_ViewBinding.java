/*
 * Connects SalesFrg's annotated view fields to the views in its inflated layout and clears them
 * again. The constructor lets the base binding run first, then looks up each view by id in the
 * source view and assigns it to the matching field. unbind reverses this, and the two are meant to
 * be called once each, in that order.
 */
package com.weldavio.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseFrg_ViewBinding;

public class SalesFrg_ViewBinding extends BaseFrg_ViewBinding {
  /**
   * Held only until unbind so the fields can be cleared; null afterwards marks the binding as
   * released.
   */
  private SalesFrg target;

  @UiThread
  public SalesFrg_ViewBinding(SalesFrg target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here, naming the
    // quoted field in the error, rather than leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.sales_recycler, "field 'mRecyclerView'", XRecyclerView.class);
    target.status_bar_line = Utils.findRequiredView(source, R.id.status_height, "field 'status_bar_line'");
    target.sale_search_ll = Utils.findRequiredViewAsType(source, R.id.sale_search_ll, "field 'sale_search_ll'", LinearLayout.class);
    target.sales_filtrate_ll = Utils.findRequiredViewAsType(source, R.id.sales_filtrate_ll, "field 'sales_filtrate_ll'", LinearLayout.class);
    target.sales_city_tv = Utils.findRequiredViewAsType(source, R.id.sales_city_tv, "field 'sales_city_tv'", TextView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
    target.connect_fl = Utils.findRequiredViewAsType(source, R.id.connect_fl, "field 'connect_fl'", FrameLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.tv_browse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tv_browse'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesFrg target = this.target;
    // A second unbind is rejected instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.status_bar_line = null;
    target.sale_search_ll = null;
    target.sales_filtrate_ll = null;
    target.sales_city_tv = null;
    target.http_error_is_gone_ll = null;
    target.connect_fl = null;
    target.refresh = null;
    target.tv_browse = null;

    // The base fields are cleared after this class's own, the reverse of the constructor, where
    // the base binds first.
    super.unbind();
  }
}
