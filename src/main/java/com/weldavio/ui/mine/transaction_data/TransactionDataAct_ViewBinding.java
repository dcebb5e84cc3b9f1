/*
 * Binds the transaction list screen's views onto fields of a TransactionDataAct by resource id
 * when the activity is attached, and clears those same fields again on unbind. The constructor
 * first lets the base binding do its own lookups, then fills this activity's fields from the given
 * root view. unbind reverses that order, nulling these fields before handing off to the base
 * class, and can succeed only once per binding.
 */
package com.weldavio.ui.mine.transaction_data;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class TransactionDataAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Held only between construction and unbind; its null value marks the binding as already
   * cleared.
   */
  private TransactionDataAct target;

  @UiThread
  public TransactionDataAct_ViewBinding(TransactionDataAct target) {
    // With no root view given, the window's decor view is searched, so every id below must sit
    // somewhere in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDataAct_ViewBinding(TransactionDataAct target, View source) {
    // The base binding runs first, so fields it owns are set before this class fills the subclass
    // fields.
    super(target, source);

    this.target = target;

    // Butter Knife's required lookup throws an exception naming the quoted field when the id is
    // absent or the view has a different type, so a layout change fails here at bind time rather
    // than later.
    target.llBacks = Utils.findRequiredViewAsType(source, R.id.ll_backs, "field 'llBacks'", LinearLayout.class);
    // A plain View lookup with no cast, so any view type under status_height is accepted.
    target.status_bar_line = Utils.findRequiredView(source, R.id.status_height, "field 'status_bar_line'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.yearIv = Utils.findRequiredViewAsType(source, R.id.year_iv, "field 'yearIv'", ImageView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.yearRl = Utils.findRequiredViewAsType(source, R.id.year_rl, "field 'yearRl'", RelativeLayout.class);
    target.monthIv = Utils.findRequiredViewAsType(source, R.id.month_iv, "field 'monthIv'", ImageView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
    target.monthRl = Utils.findRequiredViewAsType(source, R.id.month_rl, "field 'monthRl'", RelativeLayout.class);
    target.dayIv = Utils.findRequiredViewAsType(source, R.id.day_iv, "field 'dayIv'", ImageView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.dayRl = Utils.findRequiredViewAsType(source, R.id.day_rl, "field 'dayRl'", RelativeLayout.class);
    target.tvPays = Utils.findRequiredViewAsType(source, R.id.tv_pays, "field 'tvPays'", TextView.class);
    target.tvPaysOn = Utils.findRequiredViewAsType(source, R.id.tv_pays_on, "field 'tvPaysOn'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvPaysBelow = Utils.findRequiredViewAsType(source, R.id.tv_pays_below, "field 'tvPaysBelow'", TextView.class);
    // The list, the refresh wrapper and the scroll container are bound as their library types, so
    // the layout must declare exactly these classes or subclasses of them.
    target.traRecycler = Utils.findRequiredViewAsType(source, R.id.tra_recycler, "field 'traRecycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.nvScroll = Utils.findRequiredViewAsType(source, R.id.nv_scroll, "field 'nvScroll'", NestedScrollView.class);
    target.tvProfitT = Utils.findRequiredViewAsType(source, R.id.tv_profit_t, "field 'tvProfitT'", TextView.class);
    target.tvPaysT = Utils.findRequiredViewAsType(source, R.id.tv_pays_t, "field 'tvPaysT'", TextView.class);
    target.tvPaysOnT = Utils.findRequiredViewAsType(source, R.id.tv_pays_on_t, "field 'tvPaysOnT'", TextView.class);
    target.tvPaysBelowT = Utils.findRequiredViewAsType(source, R.id.tv_pays_below_t, "field 'tvPaysBelowT'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionDataAct target = this.target;
    // Calling unbind a second time throws here instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call sees the binding as spent even though the work
    // below continues.
    this.target = null;

    target.llBacks = null;
    target.status_bar_line = null;
    target.tvType = null;
    target.ivType = null;
    target.llType = null;
    target.tvAll = null;
    target.yearIv = null;
    target.yearTv = null;
    target.yearRl = null;
    target.monthIv = null;
    target.monthTv = null;
    target.monthRl = null;
    target.dayIv = null;
    target.dayTv = null;
    target.dayRl = null;
    target.tvPays = null;
    target.tvPaysOn = null;
    target.tvProfit = null;
    target.tvPaysBelow = null;
    target.traRecycler = null;
    target.refresh = null;
    target.nvScroll = null;
    target.tvProfitT = null;
    target.tvPaysT = null;
    target.tvPaysOnT = null;
    target.tvPaysBelowT = null;

    // The base bindings are released last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
