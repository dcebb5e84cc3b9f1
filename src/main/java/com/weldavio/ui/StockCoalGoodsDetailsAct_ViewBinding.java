/*
 * Connects a StockCoalGoodsDetailsAct to the views of its layout and later releases them. The
 * constructor runs the base binding, then fills twelve fields by id under the given root. unbind
 * clears the same twelve fields before calling the base unbind, and throws if called again.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class StockCoalGoodsDetailsAct_ViewBinding extends BaseAct_ViewBinding {
  private StockCoalGoodsDetailsAct target;

  @UiThread
  public StockCoalGoodsDetailsAct_ViewBinding(StockCoalGoodsDetailsAct target) {
    // Without an explicit root the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockCoalGoodsDetailsAct_ViewBinding(StockCoalGoodsDetailsAct target, View source) {
    super(target, source);
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.coal_price_tv = Utils.findRequiredViewAsType(source, R.id.coal_price_tv, "field 'coal_price_tv'", TextView.class);
    target.coal_num_tv = Utils.findRequiredViewAsType(source, R.id.coal_num_tv, "field 'coal_num_tv'", TextView.class);
    target.coal_address_tv = Utils.findRequiredViewAsType(source, R.id.coal_address_tv, "field 'coal_address_tv'", TextView.class);
    target.coal_date_tv = Utils.findRequiredViewAsType(source, R.id.coal_date_tv, "field 'coal_date_tv'", TextView.class);
    target.coal_name_tv = Utils.findRequiredViewAsType(source, R.id.coal_name_tv, "field 'coal_name_tv'", TextView.class);
    // Some fields take ids under other names: type_tv is filled from ada_coal_norm_type_tv,
    // type_tv_bg from type_tv, and below, order_tv from ada_coal_price_tv. Each lookup throws if
    // its view is missing or of another type.
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.ada_coal_norm_type_tv, "field 'type_tv'", TextView.class);
    target.type_tv_bg = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv_bg'", TextView.class);
    target.order_tv = Utils.findRequiredViewAsType(source, R.id.ada_coal_price_tv, "field 'order_tv'", TextView.class);
    target.coal_discount_tv = Utils.findRequiredViewAsType(source, R.id.coal_discount_tv, "field 'coal_discount_tv'", TextView.class);
    target.phone_ll = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phone_ll'", LinearLayout.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    StockCoalGoodsDetailsAct target = this.target;
    // target was nulled by the first unbind, so a second call throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.coal_price_tv = null;
    target.coal_num_tv = null;
    target.coal_address_tv = null;
    target.coal_date_tv = null;
    target.coal_name_tv = null;
    target.type_tv = null;
    target.type_tv_bg = null;
    target.order_tv = null;
    target.coal_discount_tv = null;
    target.phone_ll = null;
    target.phone_tv = null;

    super.unbind();
  }
}
