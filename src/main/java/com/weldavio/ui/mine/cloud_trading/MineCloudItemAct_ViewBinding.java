/*
 * Connects a MineCloudItemAct to its layout: each field is looked up by id and cast to its
 * declared type. Two text views, tv_aptitude and tv_fu, get click listeners that both call
 * onViewClicked. The one-argument constructor binds against the window's decor view, so the layout
 * must already be set. unbind reverses everything by nulling the fields and detaching both
 * listeners, and it may run only once.
 */
package com.weldavio.ui.mine.cloud_trading;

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
import com.weldavio.widget.DecimalsEditText;

public class MineCloudItemAct_ViewBinding extends BaseAct_ViewBinding {
  private MineCloudItemAct target;

  /**
   * These views are kept only so unbind can remove their click listeners; the activity field holds
   * the cast TextView.
   */
  private View tvAptitudeView;

  private View tvFuView;

  @UiThread
  public MineCloudItemAct_ViewBinding(MineCloudItemAct target) {
    // The whole window is searched, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCloudItemAct_ViewBinding(final MineCloudItemAct target, View source) {
    super(target, source);

    // The target is kept so unbind can clear the same activity's fields.
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing
    // from the layout or the view is of a different class.
    target.delOrderTv = Utils.findRequiredViewAsType(source, R.id.del_order_tv, "field 'delOrderTv'", TextView.class);
    target.cancelOrderTv = Utils.findRequiredViewAsType(source, R.id.cancel_order_tv, "field 'cancelOrderTv'", TextView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.ivOrders = Utils.findRequiredViewAsType(source, R.id.iv_orders, "field 'ivOrders'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.placeIcon = Utils.findRequiredViewAsType(source, R.id.place_icon, "field 'placeIcon'", ImageView.class);
    target.nonePlaceTv = Utils.findRequiredViewAsType(source, R.id.none_place_tv, "field 'nonePlaceTv'", TextView.class);
    target.resConsignee = Utils.findRequiredViewAsType(source, R.id.res_consignee, "field 'resConsignee'", TextView.class);
    target.consigneeTv = Utils.findRequiredViewAsType(source, R.id.consignee_tv, "field 'consigneeTv'", TextView.class);
    target.resPhone = Utils.findRequiredViewAsType(source, R.id.res_phone, "field 'resPhone'", TextView.class);
    target.resReceivingPlace = Utils.findRequiredViewAsType(source, R.id.res_receiving_place, "field 'resReceivingPlace'", TextView.class);
    target.resReceivingPlaceTv = Utils.findRequiredViewAsType(source, R.id.res_receiving_place_tv, "field 'resReceivingPlaceTv'", TextView.class);
    target.havePlaceRl = Utils.findRequiredViewAsType(source, R.id.have_place_rl, "field 'havePlaceRl'", RelativeLayout.class);
    target.placeGoBackIcon = Utils.findRequiredViewAsType(source, R.id.place_go_back_icon, "field 'placeGoBackIcon'", ImageView.class);
    target.rlSite = Utils.findRequiredViewAsType(source, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
    target.tvCompanyGoods = Utils.findRequiredViewAsType(source, R.id.tv_company_goods, "field 'tvCompanyGoods'", TextView.class);
    // Clickable views are fetched untyped first, so the same View can receive the listener, and
    // then cast for the field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_aptitude, "field 'tvAptitude' and method 'onViewClicked'");
    target.tvAptitude = Utils.castView(view, R.id.tv_aptitude, "field 'tvAptitude'", TextView.class);
    tvAptitudeView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.frgCoalNormTv = Utils.findRequiredViewAsType(source, R.id.frg_coal_norm_tv, "field 'frgCoalNormTv'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.logisticsType = Utils.findRequiredViewAsType(source, R.id.logistics_type, "field 'logisticsType'", TextView.class);
    target.coalPrice = Utils.findRequiredViewAsType(source, R.id.coal_price, "field 'coalPrice'", TextView.class);
    target.coalPlaceTv = Utils.findRequiredViewAsType(source, R.id.coal_place_tv, "field 'coalPlaceTv'", TextView.class);
    target.coalNum = Utils.findRequiredViewAsType(source, R.id.coal_num, "field 'coalNum'", TextView.class);
    target.coalNumTv = Utils.findRequiredViewAsType(source, R.id.coal_num_tv, "field 'coalNumTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fu, "field 'tvFu' and method 'onViewClicked'");
    target.tvFu = Utils.castView(view, R.id.tv_fu, "field 'tvFu'", TextView.class);
    tvFuView = view;
    // tv_fu shares onViewClicked with tv_aptitude, so that method must tell them apart by the view
    // it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvObligation = Utils.findRequiredViewAsType(source, R.id.tv_obligation, "field 'tvObligation'", TextView.class);
    target.tvObligationNum = Utils.findRequiredViewAsType(source, R.id.tv_obligation_num, "field 'tvObligationNum'", TextView.class);
    // connect_fl is bound as a RelativeLayout here, so that view in this layout must be a
    // RelativeLayout or a subclass.
    target.connectFl = Utils.findRequiredViewAsType(source, R.id.connect_fl, "field 'connectFl'", RelativeLayout.class);
    target.number_im = Utils.findRequiredViewAsType(source, R.id.number_im, "field 'number_im'", ImageView.class);
    // number_ets and weight_et must be DecimalsEditText instances in the layout, or binding
    // throws.
    target.number_ets = Utils.findRequiredViewAsType(source, R.id.number_ets, "field 'number_ets'", DecimalsEditText.class);
    target.dun = Utils.findRequiredViewAsType(source, R.id.dun, "field 'dun'", TextView.class);
    target.meijia_rl = Utils.findRequiredViewAsType(source, R.id.meijia_rl, "field 'meijia_rl'", LinearLayout.class);
    target.supply_shape_im = Utils.findRequiredViewAsType(source, R.id.supply_shape_im, "field 'supply_shape_im'", ImageView.class);
    target.mei_rl = Utils.findRequiredViewAsType(source, R.id.mei_rl, "field 'mei_rl'", LinearLayout.class);
    target.weight_et = Utils.findRequiredViewAsType(source, R.id.weight_et, "field 'weight_et'", DecimalsEditText.class);
  }

  @Override
  public void unbind() {
    MineCloudItemAct target = this.target;
    // Calling unbind twice throws. target is cleared first, so the binding no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delOrderTv = null;
    target.cancelOrderTv = null;
    target.bottomLl = null;
    target.ivOrders = null;
    target.tvOrderStatus = null;
    target.placeIcon = null;
    target.nonePlaceTv = null;
    target.resConsignee = null;
    target.consigneeTv = null;
    target.resPhone = null;
    target.resReceivingPlace = null;
    target.resReceivingPlaceTv = null;
    target.havePlaceRl = null;
    target.placeGoBackIcon = null;
    target.rlSite = null;
    target.tvCompanyGoods = null;
    target.tvAptitude = null;
    target.frgCoalNormTv = null;
    target.tvSpecification = null;
    target.logisticsType = null;
    target.coalPrice = null;
    target.coalPlaceTv = null;
    target.coalNum = null;
    target.coalNumTv = null;
    target.recycler = null;
    target.orderNum = null;
    target.orderNumTv = null;
    target.tvFu = null;
    target.orderTime = null;
    target.orderTimeTv = null;
    target.tvTotalNum = null;
    target.tvTotal = null;
    target.tvObligation = null;
    target.tvObligationNum = null;
    target.connectFl = null;
    target.number_im = null;
    target.number_ets = null;
    target.dun = null;
    target.meijia_rl = null;
    target.supply_shape_im = null;
    target.mei_rl = null;
    target.weight_et = null;

    // The anonymous listeners capture target, so removing them breaks the views' link back to the
    // activity.
    tvAptitudeView.setOnClickListener(null);
    tvAptitudeView = null;
    tvFuView.setOnClickListener(null);
    tvFuView = null;

    // The parent unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
