/*
 * Reloads the auction and its bid records on every resume and pull-to-refresh through
 * BiddingItemP, which answers in succeed and getHistory. succeed stores the bean, fills the views,
 * derives minPrice and picks the submit label from the auction state and the two approval states.
 * Clicks do nothing until the first bean arrives. A bid takes two steps: the code dialog sends the
 * trade code, the presenter then calls noCode, which sends the price in the input, and addPrice
 * reloads.
 */
package com.weldavio.ui.home.bidding;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.BiddingHistoryAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.AuctionRecordBean;
import com.weldavio.bean.BiddingItemBean;
import com.weldavio.ui.p.BiddingItemP;
import com.weldavio.ui.v.BiddingItemV;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.widget.DecimalsEditText;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.ViewOnClickLinearLayout;
import com.weldavio.widget.pop.BiddingCodeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * One auction, by the "id" extra: its details, the latest bids and the bid form. Bidding needs the
 * company filing and the margin proof approved (state 1 each), then the trade code for each bid.
 */
public class BiddingItemAct extends BaseAct implements BiddingItemV {
    @BindView(R.id.reduce_btn)              Button                   reduce_btn;
    @BindView(R.id.add_btn)                 Button                   add_btn;
    /**
     * Holds the bid price per ton, not a quantity; getPrice reads it and setPrice writes it.
     */
    @BindView(R.id.buy_num_et)              DecimalsEditText         buy_num_et;
    @BindView(R.id.start_time)              TextView                 start_time;
    @BindView(R.id.bidding_num)             TextView                 bidding_num;
    @BindView(R.id.bidding_good)            TextView                 bidding_good;
    @BindView(R.id.bidding_coal)            TextView                 bidding_coal;
    @BindView(R.id.bidding_sum)             TextView                 bidding_sum;
    @BindView(R.id.bidding_ing_price)       TextView                 bidding_ing_price;
    @BindView(R.id.bidding_start_price)     TextView                 bidding_start_price;
    @BindView(R.id.pick_up_the_goods)       TextView                 pick_up_the_goods;
    @BindView(R.id.pick_up_the_time_start)  TextView                 time_the_good_start;
    @BindView(R.id.pick_up_the_time_end)    TextView                 time_the_good_end;
    @BindView(R.id.bidding_history_ll)      LinearLayout             bidding_history_ll;
    @BindView(R.id.bidding_energy)          TextView                 bidding_energy;
    @BindView(R.id.bidding_sulfur)          TextView                 bidding_sulfur;
    @BindView(R.id.bidding_ashes)           TextView                 bidding_ashes;
    @BindView(R.id.bidding_volatile)        TextView                 bidding_volatile;
    @BindView(R.id.bidding_moisture)        TextView                 bidding_moisture;
    @BindView(R.id.bidding_company)         TextView                 bidding_company;
    @BindView(R.id.bidding_notice)          LinearLayout             bidding_notice;
    @BindView(R.id.bidding_status)          TextView                 bidding_status;
    @BindView(R.id.bidding_know)            LinearLayout             bidding_know;
    @BindView(R.id.go_all_tv)               ImageView                go_all_tv;
    @BindView(R.id.bidding_cash_pledge)     TextView                 bidding_cash_pledge;
    @BindView(R.id.submit_btn)              Button                   submit_btn;
    @BindView(R.id.mobile_im)               ImageView                mobile_im;
    /**
     * Receives the open-and-approved flag in succeed.
     */
    @BindView(R.id.is_click_ll)             ViewOnClickLinearLayout  is_click_ll;
    @BindView(R.id.x_recycler)              XRecyclerView            mRecyclerView;
    @BindView(R.id.history_mode_ll)         LinearLayout             history_mode_ll;
    @BindView(R.id.show_none_his_tv)        TextView                 show_none_his_tv;
    @BindView(R.id.refresh)                 SwipeRefreshLayout       refresh;

    private BiddingItemP itemP;
    private BiddingHistoryAda historyAda;
    /**
     * The adapter's list; getHistory refills this same instance in place.
     */
    private List<AuctionRecordBean> records = new ArrayList<>();
    /**
     * Null until the first succeed; $Click returns early while it is.
     */
    private BiddingItemBean bean;
    private int id;
    /**
     * The lowest bid taken now: the current price plus one step, or the starting price before the
     * first bid.
     */
    private double minPrice;

    @Override
    protected int getLayout() {
        return R.layout.act_bidding_item;
    }

    @Override
    protected BasePresenter initPresenter() {
        return itemP;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Stays -1 when the extra is missing, and the requests are still made with it.
        id = getIntent().getIntExtra("id", -1);
        itemP = new BiddingItemP(getAct());
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.bidding_buy))
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(view -> finish());
        // this is the click listener of each of these views, and $Click switches on their ids.
        for (View v : new View[]{reduce_btn, add_btn, submit_btn, mobile_im, bidding_history_ll, go_all_tv, bidding_notice, bidding_know}) {
            v.setOnClickListener(this);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAct()));
        // The history list has no paging of its own; refreshing is left to the outer
        // SwipeRefreshLayout.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        historyAda = new BiddingHistoryAda(getAct(), records);
        mRecyclerView.setAdapter(historyAda);
        // Pull-to-refresh repeats both requests.
        refresh.setOnRefreshListener(this::setNetInfo);
    }

    // Also reloads on coming back from the filing, margin or history screens.
    @Override
    protected void onResume() {
        super.onResume();
        setNetInfo();
    }

    private void setNetInfo() {
        // Two separate requests; their answers reach succeed and getHistory in either order.
        itemP.getBiddingItemInfo(id);
        itemP.getBiddingHistory(1, 5, id);
    }

    @Override
    public void $Click(View v) {
        // With no auction loaded, every click, including the phone and navigation ones, does
        // nothing.
        if (bean == null) return;
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.reduce_btn:
                // Example: with now_price 500 and add_price 10, minPrice is 510; reducing from 510
                // gives 500, which setPrice lifts back to 510.0.
                setPrice(getPrice() - bean.getAdd_price());
                break;
            case R.id.add_btn:
                // Example: input 510.0 with add_price 10 becomes 520.0.
                setPrice(getPrice() + bean.getAdd_price());
                break;
            case R.id.mobile_im:
                PhoneUtil.callPhone(getAct(), bean.getMobile());
                break;
            case R.id.bidding_history_ll:
            case R.id.go_all_tv:
                bundle.putInt("id", id);
                mStartActivity(BiddingHistoryAct.class, bundle);
                break;
            case R.id.bidding_notice:
                bundle.putString("num", bean.getAuction_number());
                mStartActivity(BiddingNoticeAct.class, bundle);
                break;
            case R.id.bidding_know:
                mStartActivity(BiddingRuleAct.class);
                break;
            case R.id.submit_btn:
                // The checks run in order (filing, then margin, then price), the same order
                // succeed uses for the button label, so the label names the step a tap takes.
                if (bean.getAuction_examine_state() != 1) {
                    mStartActivity(BiddingRuleAct.class);
                } else if (bean.getAuction_ensure_examine_state() != 1) {
                    bundle.putString("auction_number", bean.getAuction_number());
                    mStartActivity(UploadMarginAct.class, bundle);
                } else if (getPrice() < minPrice) {
                    showMsg("出价不能低于" + minPrice + "元/吨");
                } else {
                    // The code goes out with the auction id; once it is accepted the presenter
                    // calls noCode, which places the bid.
                    new BiddingCodeDialog(getAct(), code -> itemP.biddingAddCode(code, String.valueOf(id)));
                }
                break;
        }
    }

    private double getPrice() {
        try {
            return Double.parseDouble(buy_num_et.getText().toString().trim());
        } catch (NumberFormatException e) {
            return minPrice;
        }
    }

    // Rounded to cents, as the prices are doubles; never under minPrice.
    private void setPrice(double price) {
        // Example: 512.345 times 100 is 51234.5, Math.round gives 51235, so 512.35; with minPrice
        // 515 the field shows 515.0.
        buy_num_et.setText(String.valueOf(Math.max(minPrice, Math.round(price * 100) / 100.0)));
    }

    /**
     * Labels states 0 to 3 for both bidding_status and a closed submit button; any other state
     * gives an empty string.
     */
    private String stateText(int state) {
        switch (state) {
            case 0: return "即将开始";
            case 1: return "竞价中";
            case 2: return "已停止";
            case 3: return "已结束";
        }
        return "";
    }

    @Override
    public void succeed(List list) {
        ErrorConnect(false);
        refresh.setRefreshing(false);
        // The list must hold the auction as its first element.
        bean = (BiddingItemBean) list.get(0);
        bidding_num.setText(bean.getAuction_number());
        bidding_good.setText(getString(R.string.bidding_good_dot) + bean.getCoal_mine() + bean.getCoal_norm());
        bidding_coal.setText(bean.getCoal_variety());
        bidding_company.setText(bean.getCompany());
        bidding_sum.setText(bean.getTotal_count() + "吨");
        bidding_start_price.setText("¥" + bean.getBeginning_price() + "元/吨");
        bidding_ing_price.setText("¥" + bean.getNow_price() + "元/吨");
        bidding_cash_pledge.setText(bean.getEnsure_price() + "元");
        pick_up_the_goods.setText(bean.getPlace());
        time_the_good_start.setText(bean.getReceive_start_time());
        time_the_good_end.setText(bean.getReceive_end_time());
        start_time.setText(bean.getStart_time() + " 至 " + bean.getEnd_time());
        bidding_energy.setText(String.valueOf(bean.getEnergy()));
        bidding_sulfur.setText(String.valueOf(bean.getSulfur()));
        bidding_ashes.setText(String.valueOf(bean.getAshes()));
        bidding_volatile.setText(String.valueOf(bean.getVolatileX()));
        bidding_moisture.setText(String.valueOf(bean.getMoisture()));
        bidding_status.setText(stateText(bean.getState()));
        // Example: now_price 500 and add_price 10 give 510.0; with now_price 0 (no bid yet) a
        // beginning_price of 480.5 is used as it is. Rounding to cents keeps double sums from
        // showing long fractions.
        minPrice = Math.round((bean.getNow_price() > 0 ? bean.getNow_price() + bean.getAdd_price() : bean.getBeginning_price()) * 100) / 100.0;
        // Each reload resets the input to minPrice, replacing whatever the user typed.
        setPrice(minPrice);
        boolean open = bean.getState() == 1;
        boolean allowed = bean.getAuction_examine_state() == 1 && bean.getAuction_ensure_examine_state() == 1;
        // True only for a running auction with both approvals at 1.
        is_click_ll.setViewOnClick(open && allowed);
        // Enabled whenever the auction runs, even without approvals, so a tap can lead to the
        // filing or margin screen.
        submit_btn.setEnabled(open);
        // Label order: state text when closed, then filing, then margin, then 出价.
        submit_btn.setText(!open ? stateText(bean.getState())
                : bean.getAuction_examine_state() != 1 ? "企业信息备案"
                : bean.getAuction_ensure_examine_state() != 1 ? "上传保证金凭证" : "出价");
    }

    @Override
    public void getHistory(List<AuctionRecordBean> list) {
        // Cleared first, so a null list empties the history view.
        records.clear();
        if (list != null) records.addAll(list);
        historyAda.setList(records);
        historyAda.notifyDataSetChanged();
        // Either the history area or the empty text shows, never both.
        history_mode_ll.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
        show_none_his_tv.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // The trade code was accepted: the bid goes out.
    @Override
    public void noCode() {
        // The price is read from the input again now, after the code dialog.
        itemP.biddingAddPrice(id, getPrice());
    }

    @Override
    public void addPrice() {
        showMsg("出价成功");
        // Reloading picks up the new current price, so minPrice moves up to one step past it.
        setNetInfo();
    }

    @Override
    public void fail(String msg) {
        // Unlike net_fail, a refused request passes false to ErrorConnect and shows the server's
        // message.
        ErrorConnect(false);
        refresh.setRefreshing(false);
        showMsg(msg);
    }

    @Override
    public void net_fail(int code) {
        refresh.setRefreshing(false);
        ErrorConnect(true);
    }

    @Override
    public void setNo_connect(boolean no_connect) {
    }

    @Override
    public void setNoConnectRefresh() {
        // Retrying from the no-connection state repeats both requests.
        setNetInfo();
    }
}
