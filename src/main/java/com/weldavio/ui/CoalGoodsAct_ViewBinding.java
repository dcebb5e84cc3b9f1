/*
 * Binds the goods list activity's on-sale count text, its list view and its empty-state layout by
 * id, and clears them on unbind. The one-argument form searches the window's decor view. The base
 * binding runs first, and a second unbind throws.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class CoalGoodsAct_ViewBinding extends BaseAct_ViewBinding {
  private CoalGoodsAct target;

  @UiThread
  public CoalGoodsAct_ViewBinding(CoalGoodsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoalGoodsAct_ViewBinding(CoalGoodsAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a TextView, so the layout must contain this
    // view.
    target.on_sales = Utils.findRequiredViewAsType(source, R.id.on_sale, "field 'on_sales'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'recycler'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoalGoodsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.on_sales = null;
    target.recycler = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
