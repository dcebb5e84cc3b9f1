/*
 * Shows a paged list of goods for sale and opens a detail screen for the tapped item. init creates
 * the presenter and asks it for page 1. The presenter replies through succeed, fail or net_fail,
 * and succeed merges the rows into goods, a list the adapter also holds. pages is the next page to
 * request: swipe refresh, the list's refresh and the retry after a connection error reset it to 1,
 * while load-more reuses it unchanged. An item tap reaches backData, which starts
 * CloudTradingItemActivity with that item's id_no.
 */
package com.weldavio.ui.home.cloud_trading;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.CloudTradingAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.SaleGoodsBean;
import com.weldavio.ui.p.CloudTradingP;
import com.weldavio.ui.v.CoalGoodsV;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class CloudTradingAct extends BaseAct implements CoalGoodsV,
        GeneralV<SaleGoodsBean> {


    private CloudTradingP cloudTradingP;
    /**
     * Next page number to fetch, starting at 1; only succeed advances it.
     */
    private int pages = 1;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.x_recycler)
    XRecyclerView recycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout httpErrorIsGoneLl;
    @BindView(R.id.connect_fl)
    FrameLayout connectFl;

    /**
     * Page size sent with every request.
     */
    private int limit = 10;

    /**
     * The adapter holds this same list, so clearing or appending here changes what the list shows
     * once the adapter is notified.
     */
    private List<SaleGoodsBean> goods = new ArrayList<>();
    private CloudTradingAda cloudTradingAda;

    @Override
    protected int getLayout() {
        return R.layout.activity_cloud_trading;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns whatever cloudTradingP holds at the moment of the call; the field is assigned in
        // init.
        return cloudTradingP;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter is created before initRel and initdata, because both of them call it.
        cloudTradingP = new CloudTradingP(getAct());
        initTitle();
        initRel();
        initdata();
    }

    private void initdata() {
        cloudTradingP.getColas(pages, limit);
    }

    private void initRel() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(llm);
        recycler.setRefreshProgressStyle(22);
        recycler.setLoadingMoreProgressStyle(7);
        recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Pull-to-refresh on the list itself is off and refreshing comes from the surrounding
        // SwipeRefreshLayout, while load-more at the bottom stays on.
        recycler.setPullRefreshEnabled(false);
        recycler.setLoadingMoreEnabled(true);
        recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recycler.getDefaultFootView().setLoadingHint("正在加载");
        recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7, tab_navigation_line_color);
        recycler.addItemDecoration(recycleViewDivider);
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pages = 1;
                cloudTradingP.getColas(pages, limit);
            }

            @Override
            public void onLoadMore() {
                // Nothing is incremented here, because the last succeed already advanced pages.
                // After page 1 loads, pages is 2, so this requests page 2 with limit 10.
                cloudTradingP.getColas(pages, limit);
            }
        });
        cloudTradingAda = new CloudTradingAda(getActivity(), goods);
        // Item taps come back to this activity through backData.
        cloudTradingAda.setClickListenerStr(this);
        recycler.setAdapter(cloudTradingAda);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pages = 1;
                cloudTradingP.getColas(pages, limit);
            }
        });
    }

    private void initTitle() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.cloud_trading))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }


    @Override
    public void backData(SaleGoodsBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("id_no", bean.getId_no());
        mStartActivity(CloudTradingItemActivity.class, bundle);
    }

    /**
     * Both list spinners stop first, whatever the data. Page 1 replaces goods and later pages
     * append. The empty layout appears only when page 1 comes back empty, so an empty later page
     * leaves the list as it was.
     */
    @Override
    public void succeed(List list) {
        ErrorConnect(false);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
        if (pages == 1)
            goods.clear();
        for (int i = 0; i < list.size(); i++) {
            goods.add((SaleGoodsBean) list.get(i));
        }
        if (pages == 1 && list.isEmpty()) {
            httpErrorIsGoneLl.setVisibility(View.VISIBLE);
        } else {
            httpErrorIsGoneLl.setVisibility(View.GONE);
        }
        if (cloudTradingAda != null) {
            cloudTradingAda.setList(goods);
            cloudTradingAda.notifyDataSetChanged();
            // The page advances only while the adapter exists. A failed call leaves pages
            // unchanged, so the next load-more asks for the same page again.
            pages++;
        }
    }

    @Override
    public void fail(String msg) {
        // A reply that reports failure still counts as connected, so the error layout is hidden
        // and the spinners stop, but pages stays where it was.
        ErrorConnect(false);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
    }

    @Override
    public void net_fail(int Tag) {
        ErrorConnect(true);
    }


    @Override
    public void $Click(View v) {

    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void getAllNum(int AllNum) {

    }

    @Override
    public void setNo_connect(boolean b) {
        // The swipe spinner stops before the visibility changes; true hides connect_fl and false
        // shows it.
        refresh.setRefreshing(false);
        if (b) {
            connect_fl.setVisibility(View.GONE);
        } else {
            connect_fl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setNoConnectRefresh() {
        // Restarts from page 1 with the spinner showing, so succeed replaces goods instead of
        // appending to them.
        refresh.setRefreshing(true);
        pages = 1;
        cloudTradingP.getColas(pages, limit);
    }
}
