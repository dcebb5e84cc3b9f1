/*
 * Binds the views of the cloud trading item screen into fields of its activity and sends clicks on
 * the customer and order rows to the activity's single onViewClicked handler, using ButterKnife
 * helpers. The constructor looks up every view under the given root. unbind reverses this: it
 * nulls those fields and detaches both click listeners before the base class runs its own cleanup.
 * unbind may run only once per binding.
 */
package com.weldavio.ui.home.cloud_trading;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class CloudTradingItemActivity_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Held so unbind can reach the activity. unbind sets it to null, which also marks the binding as
   * spent.
   */
  private CloudTradingItemActivity target;

  /**
   * Kept only so unbind can remove the click listener attached here.
   */
  private View viewCustomerLl;

  private View viewOrderLl;

  @UiThread
  public CloudTradingItemActivity_ViewBinding(CloudTradingItemActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudTradingItemActivity_ViewBinding(final CloudTradingItemActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for both clickable rows before each is stored in its own field.
    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so a layout change fails here at bind time.
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
    target.coalDot = Utils.findRequiredViewAsType(source, R.id.coal_dot, "field 'coalDot'", TextView.class);
    target.coalPrice = Utils.findRequiredViewAsType(source, R.id.coal_price, "field 'coalPrice'", TextView.class);
    target.coalPriceDot = Utils.findRequiredViewAsType(source, R.id.coal_price_dot, "field 'coalPriceDot'", TextView.class);
    target.earnestMoney = Utils.findRequiredViewAsType(source, R.id.earnest_money, "field 'earnestMoney'", TextView.class);
    target.inventoryValue = Utils.findRequiredViewAsType(source, R.id.inventory_value, "field 'inventoryValue'", TextView.class);
    target.addressValue = Utils.findRequiredViewAsType(source, R.id.address_value, "field 'addressValue'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.customer_ll, "method 'onViewClicked'");
    viewCustomerLl = view;
    // Both rows send their clicks to the same method, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_ll, "method 'onViewClicked'");
    viewOrderLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CloudTradingItemActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specification = null;
    target.coalDot = null;
    target.coalPrice = null;
    target.coalPriceDot = null;
    target.earnestMoney = null;
    target.inventoryValue = null;
    target.addressValue = null;
    target.companyName = null;
    target.recycler = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    viewCustomerLl.setOnClickListener(null);
    viewCustomerLl = null;
    viewOrderLl.setOnClickListener(null);
    viewOrderLl = null;

    // The base binding clears its own views last, after this subclass.
    super.unbind();
  }
}
