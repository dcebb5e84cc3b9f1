/*
 * Shows a pull-to-refresh, load-more list of transaction log entries fetched page by page through
 * WalletP. getHistory asks the presenter for page pages of limit items, and the presenter answers
 * through the WalletV callbacks succeed, fail and net_fail. succeed replaces the list on page 1
 * and appends on later pages, toggles the empty view and then advances pages. Pull-to-refresh and
 * the connection-retry path both reset pages to 1, while load-more requests whatever page is
 * current. The adapter holds the same transLogs list that succeed fills.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.HistoryOrderAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.BalanceBean;
import com.weldavio.bean.PaysTransLogBean;
import com.weldavio.ui.p.WalletP;
import com.weldavio.ui.v.WalletV;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderAct extends BaseAct implements WalletV {

    @BindView(R.id.x_recycler)
    XRecyclerView recycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;

    private WalletP walletP;
    private HistoryOrderAda mAdapter;
    /**
     * succeed mutates this list in place and then passes the same instance back to the adapter, so
     * it must never be reassigned.
     */
    private List<PaysTransLogBean> transLogs = new ArrayList<>();

    private int tab_navigation_line_color = R.color.bg_x;
    /**
     * pages is the next page to request and starts at 1. It only advances inside succeed when an
     * adapter exists, so after fail or net_fail the next request repeats the same page.
     */
    private int pages = 1, limit = 10;

    @Override
    public void $Click(View v) {

    }

    @Override
    public void succeed(List t) {
        // Passes false to the same ErrorConnect that net_fail calls with true, so a successful
        // response leaves the network-error state.
        ErrorConnect(false);
        // Both indicators are stopped because succeed cannot tell whether a refresh or a load-more
        // started the request.
        recycler.refreshComplete();
        recycler.loadMoreComplete();
        // Page 1 replaces the contents and later pages append. Example: after pages 1 and 2 return
        // 10 items each, transLogs holds 20 entries and pages is 3.
        if (pages == 1) transLogs.clear();
        for (int i = 0; i < t.size(); i++) transLogs.add((PaysTransLogBean) t.get(i));
        // The empty view appears only when the first page comes back empty; an empty later page
        // keeps the rows already shown and hides it.
        if (pages == 1 && t.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            mAdapter.setList(transLogs);
            mAdapter.notifyDataSetChanged();
            pages++;
        }
    }

    @Override
    public void fail(String fail) {
        showMsg(fail);
        ErrorConnect(false);
        // Stops the spinners on failure too, otherwise the header or footer would keep spinning.
        recycler.refreshComplete();
        recycler.loadMoreComplete();
    }

    @Override
    public void net_fail(int code) {
        ErrorConnect(true);
    }

    @Override
    public void setNoConnectRefresh() {
        // Retrying after a connection error starts over at page 1, so the next succeed clears the
        // old rows.
        pages = 1;
        getHistory();
    }

    @Override
    public void setNo_connect(boolean is_no_connect) {

    }

    @Override
    public void getBalance(BalanceBean balanceBean) {

    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_history_order;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        return walletP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter must exist before initData, because getHistory calls it directly.
        walletP = new WalletP(getAct());
        initTitle();
        initUi();
        initData();
    }

    private void initData() {
        getHistory();
    }


    private void getHistory() {
        walletP.getHistoryOrder(pages, limit);
    }


    private void initUi() {
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setRefreshProgressStyle(22);
        recycler.setLoadingMoreProgressStyle(7);
        recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        recycler.setPullRefreshEnabled(true);
        recycler.setLoadingMoreEnabled(true);
        recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recycler.getDefaultFootView().setLoadingHint("正在加载");
        recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1, tab_navigation_line_color));
        // Refresh resets paging before fetching; load-more fetches the current pages value, which
        // succeed has already moved past the last loaded page.
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pages = 1;
                getHistory();
            }

            @Override
            public void onLoadMore() {
                getHistory();
            }
        });
        // The adapter and succeed share the same transLogs list instance.
        mAdapter = new HistoryOrderAda(getApplicationContext(), transLogs);
        recycler.setAdapter(mAdapter);
    }


    private void initTitle() {
        // The back icon finishes the activity; the title and back label come from string
        // resources.
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.history_order))
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

}
