/*
 * Lists auction records for the item id passed in the intent, ten per page, and loads further
 * pages as the user scrolls to the end. setNetInfo asks BiddingHistoryP for the page held in
 * pages. succeed stores the reply in beans, replacing the list on page 1 and appending to it
 * otherwise, then advances pages. backData opens BiddingItemAct for the id of the bean it
 * receives.
 */
package com.weldavio.ui.home.bidding;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.BiddingHistoryAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.AuctionBean;
import com.weldavio.bean.AuctionRecordBean;
import com.weldavio.ui.p.BiddingHistoryP;
import com.weldavio.ui.v.BiddingHistoryV;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class BiddingHistoryAct extends BaseAct implements BiddingHistoryV, GeneralV<AuctionBean> {

    @BindView(R.id.x_recycler)
    XRecyclerView mRecyclerView;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;

    private BiddingHistoryP biddingP;
    private BiddingHistoryAda mAdapter;
    /**
     * pages is the next page to request, starting at 1, and limit is the page size.
     */
    private int pages = 1, limit = 10;
    ArrayList<AuctionRecordBean> beans = new ArrayList<>();

    /**
     * Read from the intent extra "id" in initTitle, and -1 when that extra is absent.
     */
    int id = -1;

    @Override
    public void setNoConnectRefresh() {
        // Going back to page 1 makes succeed clear beans instead of appending to the old rows.
        pages = 1;
        setNetInfo();
    }

    @Override
    protected BasePresenter initPresenter() {
        return this.biddingP;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_bidding_history;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        initTitle();
        initRecycler();
        initUi();
        initData();
    }

    private void initData() {
        setNetInfo();
    }

    private void setNetInfo() {
        biddingP.getBiddingHistory(pages,limit,id);
    }



    private void initUi() {

    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerView.setPullRefreshEnabled(false);//防止下拉刷新
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecyclerView.getDefaultFootView().setLoadingHint("正在加载");
        mRecyclerView.getDefaultFootView().setNoMoreHint("没有数据啦");
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1, tab_navigation_line_color));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the next succeed replace the list rather than extend it.
                pages = 1;
                setNetInfo();
            }

            @Override
            public void onLoadMore() {
                // No page change is needed here, because succeed has already moved pages past the
                // last page loaded.
                setNetInfo();
            }
        });
        // The adapter starts with the same beans list that succeed fills.
        mAdapter = new BiddingHistoryAda(getAct(), beans);
        mRecyclerView.setAdapter(mAdapter);

    }

    private void initTitle() {
        biddingP = new BiddingHistoryP(getAct());
        id = getIntent().getIntExtra("id",-1);
        TitleBar titleBar = new TitleBar(this);
        titleBar
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.bidding_buy))
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

    }

    @Override
    public void $Click(View v) {
        v.getId();
    }


    @Override
    public void succeed(List bean) {
        ErrorConnect(false);
        // Both indicators are stopped on success and on fail, whichever of refresh or load-more
        // started the request.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        if (pages == 1)
            beans.clear();
        beans.addAll(bean);
        // The empty view shows only when the first page comes back empty. An empty later page
        // keeps the existing rows and hides the view.
        if (pages == 1 && bean.isEmpty())
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        else
            http_error_is_gone_ll.setVisibility(View.GONE);
        if (null != mAdapter) {
            mAdapter.setList(beans);
            mAdapter.notifyDataSetChanged();
            // For example, a first reply of 10 records sets pages to 2, so the next load-more asks
            // for page 2 with limit 10.
            pages++;
        }
    }

    @Override
    public void fail(String msg) {
        ErrorConnect(false);
        // pages is left unchanged, so the next load-more asks for the same page again.
        showMsg(msg);
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void net_fail(int ret) {
        ErrorConnect(true);
    }

    @Override
    public void backData(AuctionBean bean) {
        Bundle bundle = new Bundle();
        // Passes the chosen record's id to BiddingItemAct under the key "id".
        bundle.putInt("id", bean.getId());
        mStartActivity(BiddingItemAct.class, bundle);
    }

    @Override
    public void setNo_connect(boolean z) {

    }

}
