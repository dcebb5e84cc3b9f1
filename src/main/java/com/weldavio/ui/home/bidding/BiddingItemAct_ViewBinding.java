/*
 * Looks up each required view of the bidding item screen in the given root and stores it in the
 * matching field of a BiddingItemAct, then clears those same fields on unbind. The one-argument
 * constructor searches the window's decor view, so it has to run after the activity's content view
 * exists. unbind may run only once, and afterwards the activity's view fields are null. Base-class
 * fields are bound first by the superclass constructor and released last by super.unbind.
 */
package com.weldavio.ui.home.bidding;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.DecimalsEditText;
import com.weldavio.widget.ViewOnClickLinearLayout;

public class BiddingItemAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Holds the activity between binding and unbind; a null value marks this binding as already
   * released.
   */
  private BiddingItemAct target;

  @UiThread
  public BiddingItemAct_ViewBinding(BiddingItemAct target) {
    // Using the decor view as the search root means any view in the activity window can be found,
    // not only those in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingItemAct_ViewBinding(BiddingItemAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the id to exist and its view to be castable to the given class;
    // otherwise ButterKnife's Utils throws IllegalStateException, and the quoted text names the
    // field in that message. One failed lookup stops the constructor, so the fields assigned
    // before it stay set and the later ones stay unset.
    target.reduce_btn = Utils.findRequiredViewAsType(source, R.id.reduce_btn, "field 'reduce_btn'", Button.class);
    target.add_btn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'add_btn'", Button.class);
    target.buy_num_et = Utils.findRequiredViewAsType(source, R.id.buy_num_et, "field 'buy_num_et'", DecimalsEditText.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.bidding_num = Utils.findRequiredViewAsType(source, R.id.bidding_num, "field 'bidding_num'", TextView.class);
    target.bidding_good = Utils.findRequiredViewAsType(source, R.id.bidding_good, "field 'bidding_good'", TextView.class);
    target.bidding_coal = Utils.findRequiredViewAsType(source, R.id.bidding_coal, "field 'bidding_coal'", TextView.class);
    target.bidding_sum = Utils.findRequiredViewAsType(source, R.id.bidding_sum, "field 'bidding_sum'", TextView.class);
    target.bidding_ing_price = Utils.findRequiredViewAsType(source, R.id.bidding_ing_price, "field 'bidding_ing_price'", TextView.class);
    target.bidding_start_price = Utils.findRequiredViewAsType(source, R.id.bidding_start_price, "field 'bidding_start_price'", TextView.class);
    target.pick_up_the_goods = Utils.findRequiredViewAsType(source, R.id.pick_up_the_goods, "field 'pick_up_the_goods'", TextView.class);
    // Field and id names differ here: time_the_good_start and time_the_good_end are filled from
    // the pick_up_the_time_start and pick_up_the_time_end ids, so renaming either side needs the
    // other changed too.
    target.time_the_good_start = Utils.findRequiredViewAsType(source, R.id.pick_up_the_time_start, "field 'time_the_good_start'", TextView.class);
    target.time_the_good_end = Utils.findRequiredViewAsType(source, R.id.pick_up_the_time_end, "field 'time_the_good_end'", TextView.class);
    target.bidding_history_ll = Utils.findRequiredViewAsType(source, R.id.bidding_history_ll, "field 'bidding_history_ll'", LinearLayout.class);
    target.bidding_energy = Utils.findRequiredViewAsType(source, R.id.bidding_energy, "field 'bidding_energy'", TextView.class);
    target.bidding_sulfur = Utils.findRequiredViewAsType(source, R.id.bidding_sulfur, "field 'bidding_sulfur'", TextView.class);
    target.bidding_ashes = Utils.findRequiredViewAsType(source, R.id.bidding_ashes, "field 'bidding_ashes'", TextView.class);
    target.bidding_volatile = Utils.findRequiredViewAsType(source, R.id.bidding_volatile, "field 'bidding_volatile'", TextView.class);
    target.bidding_moisture = Utils.findRequiredViewAsType(source, R.id.bidding_moisture, "field 'bidding_moisture'", TextView.class);
    target.bidding_company = Utils.findRequiredViewAsType(source, R.id.bidding_company, "field 'bidding_company'", TextView.class);
    target.bidding_notice = Utils.findRequiredViewAsType(source, R.id.bidding_notice, "field 'bidding_notice'", LinearLayout.class);
    target.bidding_status = Utils.findRequiredViewAsType(source, R.id.bidding_status, "field 'bidding_status'", TextView.class);
    target.bidding_know = Utils.findRequiredViewAsType(source, R.id.bidding_know, "field 'bidding_know'", LinearLayout.class);
    target.go_all_tv = Utils.findRequiredViewAsType(source, R.id.go_all_tv, "field 'go_all_tv'", ImageView.class);
    target.bidding_cash_pledge = Utils.findRequiredViewAsType(source, R.id.bidding_cash_pledge, "field 'bidding_cash_pledge'", TextView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.mobile_im = Utils.findRequiredViewAsType(source, R.id.mobile_im, "field 'mobile_im'", ImageView.class);
    target.is_click_ll = Utils.findRequiredViewAsType(source, R.id.is_click_ll, "field 'is_click_ll'", ViewOnClickLinearLayout.class);
    // mRecyclerView is filled from the x_recycler id as an XRecyclerView, and refresh below from a
    // support-library SwipeRefreshLayout. The layout's view types must match these classes, or the
    // cast fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'mRecyclerView'", XRecyclerView.class);
    target.history_mode_ll = Utils.findRequiredViewAsType(source, R.id.history_mode_ll, "field 'history_mode_ll'", LinearLayout.class);
    target.show_none_his_tv = Utils.findRequiredViewAsType(source, R.id.show_none_his_tv, "field 'show_none_his_tv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BiddingItemAct target = this.target;
    // A second unbind finds target already null and throws, so a binding must be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored reference before nulling the fields arms the guard above for any repeat
    // call.
    this.target = null;

    // Every field set in the constructor is nulled here so the activity keeps no views after
    // unbind; a field added to the constructor needs a matching line in this list.
    target.reduce_btn = null;
    target.add_btn = null;
    target.buy_num_et = null;
    target.start_time = null;
    target.bidding_num = null;
    target.bidding_good = null;
    target.bidding_coal = null;
    target.bidding_sum = null;
    target.bidding_ing_price = null;
    target.bidding_start_price = null;
    target.pick_up_the_goods = null;
    target.time_the_good_start = null;
    target.time_the_good_end = null;
    target.bidding_history_ll = null;
    target.bidding_energy = null;
    target.bidding_sulfur = null;
    target.bidding_ashes = null;
    target.bidding_volatile = null;
    target.bidding_moisture = null;
    target.bidding_company = null;
    target.bidding_notice = null;
    target.bidding_status = null;
    target.bidding_know = null;
    target.go_all_tv = null;
    target.bidding_cash_pledge = null;
    target.submit_btn = null;
    target.mobile_im = null;
    target.is_click_ll = null;
    target.mRecyclerView = null;
    target.history_mode_ll = null;
    target.show_none_his_tv = null;
    target.refresh = null;

    // The base class's unbind runs after this class's own fields are cleared, the reverse of the
    // constructor, where super ran first.
    super.unbind();
  }
}
