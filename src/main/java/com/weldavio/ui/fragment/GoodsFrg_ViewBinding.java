/*
 * Connects the five view fields of the goods-list fragment to their views in the inflated layout.
 * It does this after the base binding has run. findRequiredViewAsType throws if an id is absent or
 * has the wrong view type. unbind clears the fields, then the base bindings.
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

public class GoodsFrg_ViewBinding extends BaseFrg_ViewBinding {
  private GoodsFrg target;

  @UiThread
  public GoodsFrg_ViewBinding(GoodsFrg target, View source) {
    super(target, source);

    this.target = target;

    target.on_sales = Utils.findRequiredViewAsType(source, R.id.on_sale, "field 'on_sales'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'recycler'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
    target.connect_fl = Utils.findRequiredViewAsType(source, R.id.connect_fl, "field 'connect_fl'", FrameLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsFrg target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.on_sales = null;
    target.recycler = null;
    target.http_error_is_gone_ll = null;
    target.connect_fl = null;
    target.refresh = null;

    super.unbind();
  }
}
