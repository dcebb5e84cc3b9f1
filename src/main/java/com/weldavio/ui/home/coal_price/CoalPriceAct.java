/*
 * Shows coal price entries in a pull-to-refresh, load-more list and opens a detail screen when an
 * entry is tapped. `init` creates the `CoalPriceP` presenter, then builds the title bar and the
 * list. Results come back through `succeed`, `fail` and `net_fail`. `succeed` merges each page
 * into the shared `prices` list that the adapter displays. The `pages` field decides whether a
 * result replaces the list or is appended to it.
 */
package com.weldavio.ui.home.coal_price;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.CoalPriceAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.CoalPriceBean;
import com.weldavio.ui.LoginAct;
import com.weldavio.ui.p.CoalPriceP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 煤价播报
 */

public class CoalPriceAct extends BaseAct implements BaseView, GeneralV<CoalPriceBean> {
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    @BindView(R.id.x_recycler)
    XRecyclerView recycler;
    CoalPriceP coalPriceP;
    private CoalPriceAda mAdapter;
    /**
     * Page number the next `succeed` result is treated as; 1 means that result replaces the list.
     * It is reset by refresh and by `setNoConnectRefresh`, and advanced after each successful
     * merge.
     */
    private int pages = 1;
    private int limit = 15;
    /**
     * One list instance shared with the adapter, which receives it at construction and again in
     * `succeed`; rows accumulate here across pages.
     */
    private List<CoalPriceBean> prices = new ArrayList<>();

    @Override
    public void setNoConnectRefresh() {
        // After a reconnect the next result is treated as page 1, so it replaces the stale rows
        // rather than being appended.
        pages = 1;
    }



    @Override
    protected BasePresenter initPresenter() {
        // Returns null if called before `init` assigns the presenter.
        return coalPriceP;
    }//绑定p

    @Override
    protected void init(Bundle savedInstanceState) {
        coalPriceP = new CoalPriceP(getAct());//实例化p
        initTitle();
        initUi();
        initData();
    }

    @Override
    public void $Click(View v) {

    }

    /**
     * 初始化
     */
    private void initData() {
        initRecycler();
    }

    private void initUi() {

    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setRefreshProgressStyle(22);     //设置刷新样式
        recycler.setLoadingMoreProgressStyle(7);//设置加载更多样式
        recycler.setArrowImageView(R.mipmap.iconfont_downgrey);           // 设置下拉刷新箭头
        recycler.setPullRefreshEnabled(true); //启用下拉刷新的功能
        recycler.setLoadingMoreEnabled(true);  //启用到底部时加载更多的功能
        recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recycler.getDefaultFootView().setLoadingHint("正在加载");  // 设置底部加载提示文字
        recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1, R.color.view_line));
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {//设置下拉上拉监听
            @Override
            public void onRefresh() {//下拉刷新 重置页码
                // Only the page counter is reset here, so old rows stay on screen until the next
                // `succeed` clears them.
                pages = 1;
            }

            @Override
            public void onLoadMore() {//上拉加载
            }
        });
        // The adapter is given `prices` itself, so changes made in `succeed` reach it.
        mAdapter = new CoalPriceAda(getAct(), prices);
        // Item taps are routed back to this activity's `backData`.
        mAdapter.setClickListenerStr(this);
        recycler.setAdapter(mAdapter);
    }

    private void initTitle() {//标题
        new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setTitleText(getString(R.string.today_coal_price))
                .isCenterTitleBold(true)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_coal_price;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean no_connect) {
    }

    @Override
    public void succeed(List list) {
        ErrorConnect(false);
        // Both indicators are stopped because `succeed` cannot tell whether a refresh or a
        // load-more produced the result.
        recycler.refreshComplete();
        recycler.loadMoreComplete();
        if (pages == 1) {
            // Page 1 is a fresh load, so earlier rows are dropped before the new ones are
            // appended.
            prices.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            // The list is raw, so any element that is not a `CoalPriceBean` throws
            // `ClassCastException` here.
            prices.add((CoalPriceBean) list.get(i));
        }

        // The empty-state layout shows only when the first page is empty. For example, with
        // `pages` = 3 and an empty list, the layout stays hidden, the rows are unchanged and
        // `pages` becomes 4.
        if (pages == 1 && list.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            mAdapter.setList(prices);
            mAdapter.notifyDataSetChanged();
            // The page advances only when the adapter exists. After a first success with 15 items,
            // `pages` goes from 1 to 2, so the next result is appended.
            pages++;
        }
    }

    @Override
    public void fail(String msg) {
        // Neither pages nor prices changes on failure, so a retry asks for the same page again.
        ErrorConnect(false);
        recycler.refreshComplete();
        showMsg(msg);
        recycler.loadMoreComplete();
    }

    @Override
    public void net_fail(int code) {
        // Unlike `fail`, this shows the connection-error state and does not stop the refresh or
        // load-more indicators.
        ErrorConnect(true);
    }

    @Override
    public void backData(CoalPriceBean s) {
        // 点击事件
        if (!CommKey.checkLogin(getActivity())) {//未登陆跳转到登陆页
            ToastUtil.showMessage(getActivity(), "请登录");
            mStartActivity(LoginAct.class, null);
        } else {
            mStartActivity(CoalPriceInfoAct.class,new Bundle());
        }
    }
}
