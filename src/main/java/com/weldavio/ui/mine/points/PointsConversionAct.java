/*
 * Shows the user's exchange records as a paged list with pull-to-refresh and load-more. pages
 * holds the next page to request. setNet sends it with a page size of limit. getPointsConversion
 * appends the returned records, or replaces them on the first page, and then moves pages forward.
 * Refresh and connection retry reset pages to 1. Load-more reuses the page number left by the
 * previous response.
 */
package com.weldavio.ui.mine.points;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.PoiConversionAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.PointsConversionBean;
import com.weldavio.ui.p.PointsConversionP;
import com.weldavio.ui.v.PointsConversionV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class PointsConversionAct extends BaseAct implements PointsConversionV {
    @BindView(R.id.x_recycler)
    XRecyclerView xRecycler;
    @BindView(R.id.ll_pon_no)
    LinearLayout llPonNo;
    private PointsConversionP pointsConversionP;
    /**
     * pages starts at 1 and is advanced only by a successful getPointsConversion, so a failed
     * request is retried with the same page.
     */
    private int pages = 1, limit = 10;
    private List<PointsConversionBean.DataBean> dataBeans = new ArrayList<>();
    private PoiConversionAda poiConversionAda;

    @Override
    public void setNoConnectRefresh() {
        // A retry after a connection error starts again from the first page, so the list is
        // replaced rather than extended.
        pages = 1;
        setNet();
    }

    @Override
    protected BasePresenter initPresenter() {
        return pointsConversionP;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_points_conversion;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        pointsConversionP = new PointsConversionP(this);
        initTitle();
        initUi();
        initData();
    }

    private void initData() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this.getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecycler.setLayoutManager(mLinearLayoutManager);
        xRecycler.setRefreshProgressStyle(22);
        xRecycler.setLoadingMoreProgressStyle(7);
        xRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        //设置是否可以下拉刷新
        xRecycler.setPullRefreshEnabled(true);
        //设置是否可以上拉刷新
        xRecycler.setLoadingMoreEnabled(true);
        xRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        //设置加载更多提示语
        xRecycler.getDefaultFootView().setLoadingHint("正在加载");
        xRecycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        xRecycler.addItemDecoration(new RecycleViewDivider(this.getActivity(),
                LinearLayoutManager.VERTICAL, R.dimen.dp_1, R.color.view_line));
        // Both handlers end the spinners right after sending the request. The response callback
        // ends them again once data arrives.
        xRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1, which makes the response clear the old records before
                // adding new ones.
                pages = 1;
                setNet();
                xRecycler.refreshComplete();
                xRecycler.loadMoreComplete();
            }

            @Override
            public void onLoadMore() {
                // Load-more sends the current pages value. For example, after the first response
                // pages is 2, so this requests records 11-20 with limit 10.
                setNet();
                xRecycler.refreshComplete();
                xRecycler.loadMoreComplete();
            }
        });
        // The adapter shares dataBeans, so changes to that list appear after notifyDataSetChanged.
        poiConversionAda = new PoiConversionAda(getAct(), dataBeans);
        xRecycler.setAdapter(poiConversionAda);
    }

    private void setNet() {
        pointsConversionP.getPoiConversion(pages, limit);
    }

    private void initUi() {
        setNet();
    }

    private void initTitle() {
        new TitleBar(this.getAct())
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setTitleText(getString(R.string.conversion_record))
                .isCenterTitleBold(true)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void getPointsConversion(List<PointsConversionBean.DataBean> dataBeans) {
        // When the stored "is_succeed" flag is true, the response is dropped, so pages does not
        // advance and the spinners are left as they are.
        if (PStoreUtils.getBoolean(this.getAct(), "is_succeed", false)) {
            return;
        }
        ErrorConnect(false);
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        Log.e("记录", dataBeans.toString());
        xRecycler.refreshComplete();
        xRecycler.loadMoreComplete();
        // Page 1 replaces the list, and later pages append to it.
        if (pages == 1) {
            this.dataBeans.clear();
        }
        for (int i = 0; i < dataBeans.size(); i++) {
            this.dataBeans.add(dataBeans.get(i));
        }
        // The empty-state view appears only when the first page comes back empty. An empty later
        // page just adds nothing.
        if (pages == 1 && dataBeans.size() == 0) {
            llPonNo.setVisibility(View.VISIBLE);
        } else {
            llPonNo.setVisibility(View.GONE);
        }
        poiConversionAda.notifyDataSetChanged();
        // Each response moves pages forward by one, even when it is empty.
        pages++;
    }

    @Override
    public void succeed(List msg) {

    }

    @Override
    public void fail(String msg) {
        // Only the load-more footer is stopped. The error state is cleared rather than shown.
        xRecycler.loadMoreComplete();
        ErrorConnect(false);
    }

    @Override
    public void net_fail(int extra) {
        // Network failures show the connection-error state, whose retry runs setNoConnectRefresh.
        ErrorConnect(true);
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void $Click(View v) {

    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected Activity getAct() {
        return this;
    }
}
