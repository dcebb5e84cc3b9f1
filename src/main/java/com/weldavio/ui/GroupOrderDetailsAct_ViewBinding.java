/*
 * Binds the views of a group order details screen to a GroupOrderDetailsAct and routes clicks on
 * two of them to the activity's onViewClicked. The constructor lets the base binding run, then
 * looks up each view by id in the source view and assigns it to a target field. The tv_aptitude
 * and tv_fu views also get a debouncing click listener. Both views are kept in fields of this
 * binding, so unbind can detach their listeners after nulling the activity's fields. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class GroupOrderDetailsAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Filled in the constructor and nulled by unbind, which throws if it finds this already null.
   */
  private GroupOrderDetailsAct target;

  /**
   * Held only so unbind can remove the click listener; the activity field tvAptitude points at the
   * same view.
   */
  private View viewTvAptitude;

  /**
   * The tv_fu view has no activity field, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View viewTvFu;

  @UiThread
  public GroupOrderDetailsAct_ViewBinding(GroupOrderDetailsAct target) {
    // Searches the whole window through its decor view, so the activity's layout must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupOrderDetailsAct_ViewBinding(final GroupOrderDetailsAct target, View source) {
    super(target, source);

    this.target = target;

    // Scratch variable reused for the two views that also take click listeners.
    View view;
    target.couponNumName = Utils.findRequiredViewAsType(source, R.id.coupon_num_name, "field 'couponNumName'", TextView.class);
    target.couponNum = Utils.findRequiredViewAsType(source, R.id.coupon_num, "field 'couponNum'", TextView.class);
    target.tvTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_time_hour, "field 'tvTimeHour'", TextView.class);
    target.tvTimeMinute = Utils.findRequiredViewAsType(source, R.id.tv_time_minute, "field 'tvTimeMinute'", TextView.class);
    target.tvCoalName = Utils.findRequiredViewAsType(source, R.id.tv_coal_name, "field 'tvCoalName'", TextView.class);
    target.tvCompanyGroup = Utils.findRequiredViewAsType(source, R.id.tv_company_group, "field 'tvCompanyGroup'", TextView.class);
    // Looked up without a type first, so the same view can be cast into tvAptitude and also get a
    // listener. The message names both uses for the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_aptitude, "field 'tvAptitude' and method 'onViewClicked'");
    target.tvAptitude = Utils.castView(view, R.id.tv_aptitude, "field 'tvAptitude'", TextView.class);
    viewTvAptitude = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run the
    // reset it posts after an accepted click. A quick double tap therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners pass the clicked view to the same onViewClicked, which can tell
        // tv_aptitude from tv_fu only through that view.
        target.onViewClicked(v);
      }
    });
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.time_rl = Utils.findRequiredViewAsType(source, R.id.time_rl, "field 'time_rl'", RelativeLayout.class);
    target.consignee_tv = Utils.findRequiredViewAsType(source, R.id.consignee_tv, "field 'consignee_tv'", TextView.class);
    target.res_phone = Utils.findRequiredViewAsType(source, R.id.res_phone, "field 'res_phone'", TextView.class);
    target.res_receiving_place_tv = Utils.findRequiredViewAsType(source, R.id.res_receiving_place_tv, "field 'res_receiving_place_tv'", TextView.class);
    target.coal_place_tv = Utils.findRequiredViewAsType(source, R.id.coal_place_tv, "field 'coal_place_tv'", TextView.class);
    target.coal_num_tv = Utils.findRequiredViewAsType(source, R.id.coal_num_tv, "field 'coal_num_tv'", TextView.class);
    target.coal_company_tv = Utils.findRequiredViewAsType(source, R.id.coal_company_tv, "field 'coal_company_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
    target.order_time_tv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'order_time_tv'", TextView.class);
    target.coal_price = Utils.findRequiredViewAsType(source, R.id.coal_price, "field 'coal_price'", TextView.class);
    target.frg_coal_norm_tv = Utils.findRequiredViewAsType(source, R.id.frg_coal_norm_tv, "field 'frg_coal_norm_tv'", TextView.class);
    target.logistics_type = Utils.findRequiredViewAsType(source, R.id.logistics_type, "field 'logistics_type'", TextView.class);
    // coal_name_tv is read from the id ada_coal_norm_type_tv. Two lines below, ada_coal_price_tv
    // keeps its id's name.
    target.coal_name_tv = Utils.findRequiredViewAsType(source, R.id.ada_coal_norm_type_tv, "field 'coal_name_tv'", TextView.class);
    target.identification_icon = Utils.findRequiredViewAsType(source, R.id.identification_icon, "field 'identification_icon'", ImageView.class);
    target.ada_coal_price_tv = Utils.findRequiredViewAsType(source, R.id.ada_coal_price_tv, "field 'ada_coal_price_tv'", TextView.class);
    // bottom_state_rl, and count_down_tv below, are bound as LinearLayout whatever their suffixes
    // suggest. If the layout uses another class for them, the cast fails at bind time.
    target.bottom_state_rl = Utils.findRequiredViewAsType(source, R.id.bottom_state_rl, "field 'bottom_state_rl'", LinearLayout.class);
    target.gray_order_state_tv = Utils.findRequiredViewAsType(source, R.id.gray_order_state_tv, "field 'gray_order_state_tv'", TextView.class);
    target.red_order_state_tv = Utils.findRequiredViewAsType(source, R.id.red_order_state_tv, "field 'red_order_state_tv'", TextView.class);
    target.pay_state_tv = Utils.findRequiredViewAsType(source, R.id.pay_state_tv, "field 'pay_state_tv'", TextView.class);
    target.pay_state = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'pay_state'", TextView.class);
    target.count_down_tv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'count_down_tv'", LinearLayout.class);
    target.phone_rl = Utils.findRequiredViewAsType(source, R.id.phone_rl, "field 'phone_rl'", RelativeLayout.class);
    target.phone_left_rl = Utils.findRequiredViewAsType(source, R.id.phone_left_rl, "field 'phone_left_rl'", RelativeLayout.class);
    // Only a listener is attached here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_fu, "method 'onViewClicked'");
    viewTvFu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy, so the activity can still be reached after the field is nulled.
    GroupOrderDetailsAct target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor; code reading them after unbind gets null.
    target.couponNumName = null;
    target.couponNum = null;
    target.tvTimeHour = null;
    target.tvTimeMinute = null;
    target.tvCoalName = null;
    target.tvCompanyGroup = null;
    target.tvAptitude = null;
    target.tvOrderStatus = null;
    target.tvInvoice = null;
    target.time_rl = null;
    target.consignee_tv = null;
    target.res_phone = null;
    target.res_receiving_place_tv = null;
    target.coal_place_tv = null;
    target.coal_num_tv = null;
    target.coal_company_tv = null;
    target.phone_tv = null;
    target.recycler = null;
    target.order_num_tv = null;
    target.order_time_tv = null;
    target.coal_price = null;
    target.frg_coal_norm_tv = null;
    target.logistics_type = null;
    target.coal_name_tv = null;
    target.identification_icon = null;
    target.ada_coal_price_tv = null;
    target.bottom_state_rl = null;
    target.gray_order_state_tv = null;
    target.red_order_state_tv = null;
    target.pay_state_tv = null;
    target.pay_state = null;
    target.count_down_tv = null;
    target.phone_rl = null;
    target.phone_left_rl = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so the views
    // no longer hold a path back to it. This binding's own references are then cleared as well.
    viewTvAptitude.setOnClickListener(null);
    viewTvAptitude = null;
    viewTvFu.setOnClickListener(null);
    viewTvFu = null;

    // The base class is cleared last, the reverse of the constructor order.
    super.unbind();
  }
}
