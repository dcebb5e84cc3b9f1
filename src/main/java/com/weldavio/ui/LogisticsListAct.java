/*
 * Paged truck-demand list that loads 15 items per request through LogisticsListP. The pages
 * counter is shared by pull-to-refresh, load-more and the no-connection retry: the first two reset
 * it to 1 where the list restarts, and succeed increments it after each delivered page. succeed
 * clears the list when the page is 1, appends the new items otherwise and shows the empty view
 * only when the first page is empty. Tapping a row opens LogisticsItemAct with the row's id, and
 * the issue icon opens LogisticsAct.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.LogisticsListAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.TruckDemandBean;
import com.weldavio.ui.logistics.LogisticsItemAct;
import com.weldavio.ui.p.LogisticsListP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class LogisticsListAct extends BaseAct implements BaseView {
    @BindView(R.id.x_recycler)
    XRecyclerView recycler;

    @BindView(R.id.issue_logistics_iv)
    ImageView issue_logistics_iv;


    private LogisticsListAda mAdapter;
    /**
     * pages is the next page to request. After the first successful load it is 2, so load-more
     * asks for page 2, then 3. fail leaves it unchanged, so the same page is requested again on
     * the next try.
     */
    private int pages = 1, limit = 15;
    /**
     * The same list instance is handed to the adapter, and succeed clears and appends to it in
     * place.
     */
    private List<TruckDemandBean> truckDemands = new ArrayList<>();
    private LogisticsListP listP;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    /**
     * Holds a color resource id, not a color value; RecycleViewDivider receives it along with a
     * dimension resource.
     */
    private int tab_navigation_line_color = R.color.bg_x;/*分割线*/

    @Override
    public void setNoConnectRefresh() {
        // The retry starts over from page 1, so succeed clears the old rows.
        pages=1;
        getLogistics();
    }

    @Override
    protected BasePresenter initPresenter() {
        return listP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        listP = new LogisticsListP(getAct());
        initTitle();
        initRecycler();
        initData();
    }

    private void initData() {
        // The first request goes out while the screen is being set up, with pages still 1.
        getLogistics();
        issue_logistics_iv.setOnClickListener(this);
    }

    private void getLogistics() {
        listP.getLogisticsList(pages, limit);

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
        //设置是否显示最后刷新时间
        recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recycler.getDefaultFootView().setLoadingHint("正在加载");
        recycler.getDefaultFootView().setNoMoreHint("没有数据啦");

        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
                R.dimen.dp_7, tab_navigation_line_color));


        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 so succeed replaces the rows; onLoadMore keeps the
                // current pages value, so succeed appends.
                pages = 1;
                getLogistics();
            }

            @Override
            public void onLoadMore() {
                getLogistics();
            }
        });
        mAdapter = new LogisticsListAda(getApplicationContext(), truckDemands);
        // The adapter reports the tapped row's id, which is passed to the detail screen as the int
        // extra "id".
        mAdapter.setGeneralV(new GeneralV<Integer>() {
            @Override
            public void backData(Integer id) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                mStartActivity(LogisticsItemAct.class, bundle);
            }
        });
        recycler.setAdapter(mAdapter);
    }


    private void initTitle() {
        new TitleBar(this).setLeftIco(R.mipmap.back)
                .setTitleText(getString(R.string.logistics_list))
                .isCenterTitleBold(true)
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
        switch (v.getId()) {
            case R.id.issue_logistics_iv:/*寄货*/
                mStartActivity(LogisticsAct.class);
                break;
        }
    }

    @Override
    public void succeed(List list) {
        // Both stop calls run on every result because the same callback serves refresh and
        // load-more.
        ErrorConnect(false);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
        if (pages == 1) {
            truckDemands.clear();
        }
        // The empty view appears only when the first page is empty. For example, an empty page 3
        // keeps it hidden and appends nothing, yet pages still moves on to 4.
        if (pages == 1 && list.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }

        for (int i = 0; i < list.size(); i++) {
            // The raw list is cast item by item, so every element must be a TruckDemandBean.
            truckDemands.add((TruckDemandBean) list.get(i));
        }
        // pages advances only here, after the rows have been handed to the adapter.
        if (mAdapter != null) {
            mAdapter.setList(truckDemands);
            mAdapter.notifyDataSetChanged();
            pages++;

        }

    }

    @Override
    public void fail(String error) {
        // Stops both indicators and shows the server message; pages and the current rows stay as
        // they were.
        ErrorConnect(false);
        showMsg(error);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
    }

    @Override
    public void net_fail(int errorCode) {
        ErrorConnect(true);
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_logistics_list;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean error_code) {

    }
}
