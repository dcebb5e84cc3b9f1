/*
 * Connects WalletBillAct's annotated fields (type and time filter views, list, empty-state layout,
 * refresh layout) to views found under a root view. It also sends clicks on the two filter rows to
 * onViewClicked. The two clickable views are kept so unbind can remove their listeners after
 * nulling every bound field; unbind may run only once.
 */
package com.weldavio.ui.mine.wallet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class WalletBillAct_ViewBinding extends BaseAct_ViewBinding {
  private WalletBillAct target;

  private View rlTypeView;

  private View rlTimeView;

  @UiThread
  public WalletBillAct_ViewBinding(WalletBillAct target) {
    // Uses the window's decor view as the search root, which needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletBillAct_ViewBinding(final WalletBillAct target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // stated class.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    // The type row is kept in a field so unbind can remove its listener.
    rlTypeView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap doesn't call show
    // twice on the picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    // The month row is kept in a field for the same reason as the type row.
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.xRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'xRecycler'", RecyclerView.class);
    target.llPonNo = Utils.findRequiredViewAsType(source, R.id.ll_pon_no, "field 'llPonNo'", LinearLayout.class);
    // The refresh layout must be a SmartRefreshLayout, because the activity sets its refresh and
    // load-more listeners on it.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WalletBillAct target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvType = null;
    target.rlType = null;
    target.ivTime = null;
    target.tvTime = null;
    target.rlTime = null;
    target.xRecycler = null;
    target.llPonNo = null;
    target.srl = null;

    // Removing the listeners stops the anonymous listeners from keeping a reference to the
    // activity.
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;

    // The base class then releases its own bindings.
    super.unbind();
  }
}
