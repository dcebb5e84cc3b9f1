/*
 * Connects CoalPriceLAct's recycler and empty-view fields to the views with matching ids under a
 * root view, and clears them again on unbind.
 */
package com.weldavio.ui.home.coal_price;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class CoalPriceLAct_ViewBinding extends BaseAct_ViewBinding {
  private CoalPriceLAct target;

  @UiThread
  public CoalPriceLAct_ViewBinding(CoalPriceLAct target) {
    // With no root given, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoalPriceLAct_ViewBinding(CoalPriceLAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the view to exist and to be of the stated class. The quoted field name
    // labels the error raised otherwise.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'recycler'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoalPriceLAct target = this.target;
    // target is cleared just below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
