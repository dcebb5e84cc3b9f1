/*
 * Binds the views of GoodsOrderDetailsAct into its fields from the layout. It also wires two
 * views, tv_aptitude and tv_fu, to the activity's onViewClicked through debouncing click
 * listeners. The views that carry listeners are kept in this object so unbind can detach them;
 * unbind then nulls every bound field and this binding's own reference to the activity.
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

public class GoodsOrderDetailsAct_ViewBinding extends BaseAct_ViewBinding {
  private GoodsOrderDetailsAct target;

  /**
   * Held only so unbind can remove its click listener; it is the same view as target.tvAptitude.
   */
  private View tvAptitudeView;

  /**
   * tv_fu has no field on the activity, so this reference is the only handle for clearing its
   * listener.
   */
  private View tvFuView;

  @UiThread
  public GoodsOrderDetailsAct_ViewBinding(GoodsOrderDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderDetailsAct_ViewBinding(final GoodsOrderDetailsAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.couponNum = Utils.findRequiredViewAsType(source, R.id.coupon_num, "field 'couponNum'", TextView.class);
    target.couponNumName = Utils.findRequiredViewAsType(source, R.id.coupon_num_name, "field 'couponNumName'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvCompanyGoods = Utils.findRequiredViewAsType(source, R.id.tv_company_goods, "field 'tvCompanyGoods'", TextView.class);
    // Found as a plain View first, so the same object can be cast into the field, kept in
    // tvAptitudeView and given a listener; the view variable is reused for tv_fu further down.
    view = Utils.findRequiredView(source, R.id.tv_aptitude, "field 'tvAptitude' and method 'onViewClicked'");
    target.tvAptitude = Utils.castView(view, R.id.tv_aptitude, "field 'tvAptitude'", TextView.class);
    tvAptitudeView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.logisticsType = Utils.findRequiredViewAsType(source, R.id.logistics_type, "field 'logisticsType'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvObligationNum = Utils.findRequiredViewAsType(source, R.id.tv_obligation_num, "field 'tvObligationNum'", TextView.class);
    target.tv_obligation = Utils.findRequiredViewAsType(source, R.id.tv_obligation, "field 'tv_obligation'", TextView.class);
    target.time_rl = Utils.findRequiredViewAsType(source, R.id.time_rl, "field 'time_rl'", RelativeLayout.class);
    target.consignee_tv = Utils.findRequiredViewAsType(source, R.id.consignee_tv, "field 'consignee_tv'", TextView.class);
    target.res_phone = Utils.findRequiredViewAsType(source, R.id.res_phone, "field 'res_phone'", TextView.class);
    target.res_receiving_place_tv = Utils.findRequiredViewAsType(source, R.id.res_receiving_place_tv, "field 'res_receiving_place_tv'", TextView.class);
    target.coal_place_tv = Utils.findRequiredViewAsType(source, R.id.coal_place_tv, "field 'coal_place_tv'", TextView.class);
    target.coal_num_tv = Utils.findRequiredViewAsType(source, R.id.coal_num_tv, "field 'coal_num_tv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
    target.order_time_tv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'order_time_tv'", TextView.class);
    // Field names and IDs differ here: cancel_order_tv takes gray_order_state_tv and del_order_tv
    // takes red_order_state_tv, so layout changes must keep these IDs.
    target.cancel_order_tv = Utils.findRequiredViewAsType(source, R.id.gray_order_state_tv, "field 'cancel_order_tv'", TextView.class);
    target.del_order_tv = Utils.findRequiredViewAsType(source, R.id.red_order_state_tv, "field 'del_order_tv'", TextView.class);
    target.frg_coal_norm_tv = Utils.findRequiredViewAsType(source, R.id.frg_coal_norm_tv, "field 'frg_coal_norm_tv'", TextView.class);
    // coal_name_tv is bound to ada_coal_norm_type_tv, the same ID that GpConfirmOrderAct's binding
    // uses for act_name_tv.
    target.coal_name_tv = Utils.findRequiredViewAsType(source, R.id.ada_coal_norm_type_tv, "field 'coal_name_tv'", TextView.class);
    target.identification_icon = Utils.findRequiredViewAsType(source, R.id.identification_icon, "field 'identification_icon'", ImageView.class);
    target.ada_coal_price_tv = Utils.findRequiredViewAsType(source, R.id.ada_coal_price_tv, "field 'ada_coal_price_tv'", TextView.class);
    // The view with ID bottom_ll must be a LinearLayout, or the type check throws.
    target.bottom_state_rl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_state_rl'", LinearLayout.class);
    // Required only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_fu, "method 'onViewClicked'");
    tvFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsOrderDetailsAct target = this.target;
    // Calling unbind twice throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponNum = null;
    target.couponNumName = null;
    target.tvOrderStatus = null;
    target.tvCompanyGoods = null;
    target.tvAptitude = null;
    target.tvSpecification = null;
    target.logisticsType = null;
    target.tvTotalNum = null;
    target.tvObligationNum = null;
    target.tv_obligation = null;
    target.time_rl = null;
    target.consignee_tv = null;
    target.res_phone = null;
    target.res_receiving_place_tv = null;
    target.coal_place_tv = null;
    target.coal_num_tv = null;
    target.recycler = null;
    target.order_num_tv = null;
    target.order_time_tv = null;
    target.cancel_order_tv = null;
    target.del_order_tv = null;
    target.frg_coal_norm_tv = null;
    target.coal_name_tv = null;
    target.identification_icon = null;
    target.ada_coal_price_tv = null;
    target.bottom_state_rl = null;

    // Removing the listeners drops the closures that still point at the activity, so views that
    // outlive this binding no longer reach it.
    tvAptitudeView.setOnClickListener(null);
    tvAptitudeView = null;
    tvFuView.setOnClickListener(null);
    tvFuView = null;

    super.unbind();
  }
}
