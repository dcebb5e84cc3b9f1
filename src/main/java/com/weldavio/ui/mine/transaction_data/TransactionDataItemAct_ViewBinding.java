/*
 * Binds the transaction detail screen's views onto fields of a TransactionDataItemAct by resource
 * id, and nulls them again when unbound. The base binding runs before these lookups and is
 * released after these fields are cleared. A binding can be unbound only once.
 */
package com.weldavio.ui.mine.transaction_data;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class TransactionDataItemAct_ViewBinding extends BaseAct_ViewBinding {
  private TransactionDataItemAct target;

  @UiThread
  public TransactionDataItemAct_ViewBinding(TransactionDataItemAct target) {
    // With no root given, the lookups search the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDataItemAct_ViewBinding(TransactionDataItemAct target, View source) {
    // The base class binds its own views first; the subclass fields are filled afterwards.
    super(target, source);

    this.target = target;

    // Each required lookup throws an exception naming the quoted field if the id is missing or the
    // view has another type.
    target.tvNameItem = Utils.findRequiredViewAsType(source, R.id.tv_name_item, "field 'tvNameItem'", TextView.class);
    target.tvPriveItem = Utils.findRequiredViewAsType(source, R.id.tv_prive_item, "field 'tvPriveItem'", TextView.class);
    target.tvPriceItem = Utils.findRequiredViewAsType(source, R.id.tv_price_item, "field 'tvPriceItem'", TextView.class);
    target.tvProfitItem = Utils.findRequiredViewAsType(source, R.id.tv_profit_item, "field 'tvProfitItem'", TextView.class);
    target.tvWayItem = Utils.findRequiredViewAsType(source, R.id.tv_way_item, "field 'tvWayItem'", TextView.class);
    target.tvCTimeItem = Utils.findRequiredViewAsType(source, R.id.tv_c_time_item, "field 'tvCTimeItem'", TextView.class);
    target.tvPaymentTimeItem = Utils.findRequiredViewAsType(source, R.id.tv_payment_time_item, "field 'tvPaymentTimeItem'", TextView.class);
    target.tvOrderItem = Utils.findRequiredViewAsType(source, R.id.tv_order_item, "field 'tvOrderItem'", TextView.class);
    target.mineItem = Utils.findRequiredViewAsType(source, R.id.mine_item, "field 'mineItem'", ImageView.class);
    target.tv_amount_item = Utils.findRequiredViewAsType(source, R.id.tv_amount_item, "field 'tv_amount_item'", TextView.class);
    target.tvCoalItem = Utils.findRequiredViewAsType(source, R.id.tv_coal_item, "field 'tvCoalItem'", TextView.class);
    target.tvPriItem = Utils.findRequiredViewAsType(source, R.id.tv_pri_item, "field 'tvPriItem'", TextView.class);
    target.rlBill = Utils.findRequiredViewAsType(source, R.id.rl_bill, "field 'rlBill'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TransactionDataItemAct target = this.target;
    // A second unbind throws because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameItem = null;
    target.tvPriveItem = null;
    target.tvPriceItem = null;
    target.tvProfitItem = null;
    target.tvWayItem = null;
    target.tvCTimeItem = null;
    target.tvPaymentTimeItem = null;
    target.tvOrderItem = null;
    target.mineItem = null;
    target.tv_amount_item = null;
    target.tvCoalItem = null;
    target.tvPriItem = null;
    target.rlBill = null;

    // The base bindings are released last, reversing the order used in the constructor.
    super.unbind();
  }
}
