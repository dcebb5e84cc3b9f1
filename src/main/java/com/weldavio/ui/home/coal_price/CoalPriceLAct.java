/*
 * Shows a paged, pull-to-refresh list of coal prices and opens a detail screen for a tapped row.
 * init creates the CoalPriceP presenter, builds the title bar, requests page 1 through setNet, and
 * then wires up the XRecyclerView and its adapter. The presenter answers through succeed, fail or
 * net_fail. The fields pages, limit and keys hold the shared query state: refresh and search reset
 * pages to 1, and each successful load advances it so that load-more asks for the next page. Rows
 * collect in prices, which the adapter is given and redrawn from.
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
import com.weldavio.adapter.CoalPriceTodayAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.CoalPriceBean;
import com.weldavio.ui.p.CoalPriceP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.SearchDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class CoalPriceLAct extends BaseAct implements BaseView, GeneralV<CoalPriceBean> {

    CoalPriceP coalPriceP;
    @BindView(R.id.x_recycler)
    XRecyclerView recycler;
    /**
     * 1-based page number sent with each request. Refresh, search and the no-connection retry
     * reset it to 1, and succeed increments it after the rows are shown.
     */
    private int pages = 1;
    private int limit = 15;
    /**
     * Search keyword passed to the presenter. The search dialog sets it and pull-to-refresh resets
     * it.
     */
    private String keys = "";
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    private CoalPriceTodayAda mAdapter;
    /**
     * List owned by this activity and handed to the adapter. Page 1 replaces its contents and
     * later pages append to it.
     */
    private List<CoalPriceBean> prices = new ArrayList<>();
    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void setNoConnectRefresh() {
        // Retrying after a lost connection starts over from page 1 but keeps the current keyword.
        pages = 1;
        setNet();
    }
    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_coal_price;
    }


    @Override
    protected BasePresenter initPresenter() {
        return coalPriceP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter must exist before initUi, because initUi calls setNet, which uses it.
        coalPriceP=new CoalPriceP(getAct());
        initTitle();
        initUi();
        initData();
    }

    private void initData() {
        initRecycler();
    }

    private void initUi() {
        // Requests page 1 before initRecycler has created the adapter. succeed only redraws and
        // advances pages once mAdapter is set.
        setNet();
    }
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setRefreshProgressStyle(22);
        recycler.setLoadingMoreProgressStyle(7);
        recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        recycler.setPullRefreshEnabled(true);
        recycler.setLoadingMoreEnabled(true);
        recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recycler.getDefaultFootView().setLoadingHint("正在加载");
        recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.VERTICAL,
                R.dimen.dp_1,
                R.color.view_line));
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 and drops any search keyword, so the next
                // succeed clears the list.
                pages = 1;
                keys = "";
                setNet();
            }

            @Override
            public void onLoadMore() {
                // Load-more reuses pages as the last success left it. After page 1 loads, pages is
                // 2, so this fetches page 2 with the same keyword.
                setNet();
            }
        });
        //添加适配器
        mAdapter = new CoalPriceTodayAda(getAct(), prices);
        mAdapter.setClickListenerStr(this);
        recycler.setAdapter(mAdapter);
    }

    private void setNet() {

        coalPriceP.getCoalPrice(pages, limit, keys);
    }
    @Override
    public void $Click(View v) {

    }
    private void initTitle() {
        //标题栏
        TitleBar title = new TitleBar(getAct());
        title.setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setTitleText(getString(R.string.today_coal_price))
                .isCenterTitleBold(true)
                .setRightIco(R.mipmap.search_bag_ic)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog reports the entered text through backData. A search restarts
                        // at page 1 with that text as the keyword.
                        SearchDialog dialog = new SearchDialog(getActivity(), new GeneralV<String>() {
                            @Override
                            public void backData(String data) {
                                pages = 1;
                                keys = data;
                                setNet();

                            }
                        });
                    }
                });

    }
    @Override
    public void succeed(List list) {
        ErrorConnect(false);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
        // Page 1 replaces the list and later pages append to it. Each row is cast to
        // CoalPriceBean.
        if (pages == 1) {
            prices.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            prices.add((CoalPriceBean) list.get(i));
        }
        // The empty view appears only when the first page comes back empty. An empty later page
        // leaves the existing rows showing.
        if (pages == 1 && list.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            mAdapter.setList(prices);
            mAdapter.notifyDataSetChanged();
            // Because pages advances only here, a failed or network-failed load leaves it
            // unchanged, and load-more asks for the same page again.
            pages++;
        }
    }

    @Override
    public void fail(String msg) {
        // Both the refresh and load-more indicators are stopped on every outcome, so the list does
        // not stay in a loading state.
        ErrorConnect(false);
        recycler.refreshComplete();
        showMsg(msg);
        recycler.loadMoreComplete();
    }

    @Override
    public void net_fail(int code) {
        // Only a network failure passes true to ErrorConnect. A server failure passes false and
        // shows its message instead.
        ErrorConnect(true);
        recycler.refreshComplete();
        recycler.loadMoreComplete();

    }

    @Override
    public void backData(CoalPriceBean data) {
        // The detail screen receives only the mine name, under the key name.
        Bundle bundle = new Bundle();
        bundle.putString("name", data.getMine_name());
        mStartActivity(CoalPriceItemAct.class, bundle);
    }

}
