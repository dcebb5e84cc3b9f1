/*
 * Shows a paged list of points records: a pull-to-refresh recycler asks the presenter for a page,
 * and the presenter answers through getPointsDetail, fail or net_fail. The pages counter is the
 * shared state. Refresh and reconnect reset it to 1, and each accepted result advances it, so a
 * load-more request asks for the page after the last one received. setNet needs the presenter,
 * which is why init creates it before building the UI.
 */
package com.weldavio.ui.mine.points;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.PoiDetailAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.PointsDetailBean;
import com.weldavio.ui.p.PointsDetailP;
import com.weldavio.ui.v.PointsDetailV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

 public class PointsDetailAct extends BaseAct implements PointsDetailV {
    
    private PointsDetailP pointsDetailP;
    private PoiDetailAda poiDetailAda;
    /**
     * pages is the 1-based number of the next page to request; limit is the page size sent with
     * it.
     */
    private int pages = 1, limit = 10;
    /**
     * Rows gathered across pages; handed to the adapter at setup and refilled in getPointsDetail.
     */
    private List<PointsDetailBean.DataBean> dataBeans = new ArrayList<>();
    
    @BindView(R.id.x_recycler)
    XRecyclerView xRecycler;
    @BindView(R.id.ll_pon_no)
    LinearLayout llPonNo;
    
    @Override
    public void setNoConnectRefresh() {
        // Restarting from page 1 makes the next result replace the list instead of appending to
        // it.
        pages = 1;
        setNet();
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        return pointsDetailP;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_points_detail;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        pointsDetailP = new PointsDetailP(this);
        initTitle();
        initUi();
        initData();
    }

    private void initData() {
        initRecycler();
    }

    private void initUi() {
        setNet();
    }

    //初始化RecyclerView
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecycler.setLayoutManager(layoutManager);
        //设置头部加载样式
        xRecycler.setRefreshProgressStyle(22);
        //设置底部加载样式
        xRecycler.setLoadingMoreProgressStyle(7);
        xRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        xRecycler.setPullRefreshEnabled(true);
        xRecycler.setLoadingMoreEnabled(true);
        xRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xRecycler.getDefaultFootView().setLoadingHint("正在加载");
        xRecycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        xRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1, R.color.view_line));
        xRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pages = 1;
                setNet();
            }

            @Override
            public void onLoadMore() {
                // Requests the page number held in pages, which the last accepted result already
                // advanced; the footer spinner is closed here at once and again when the answer
                // arrives.
                setNet();
                xRecycler.loadMoreComplete();
            }
        });
        poiDetailAda = new PoiDetailAda(getAct(), dataBeans);
        xRecycler.setAdapter(poiDetailAda);
    }

    private void setNet() {
        pointsDetailP.getPoiIntegralAmount(pages, limit);
    }

    private void initTitle() {
        new TitleBar(getAct()).setLeftIco(R.mipmap.back).setTitleTextLeft(getString(R.string.back)).setTitleText(getString(R.string.points_detail)).isCenterTitleBold(true).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    
    @Override
    public void getPointsDetail(List<PointsDetailBean.DataBean> dataBeans) {
        // When the stored is_succeed flag is true, the result is dropped: spinners stay as they
        // are and pages is not advanced.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        ErrorConnect(false);
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        xRecycler.refreshComplete();
        xRecycler.loadMoreComplete();
        // Worked case: a refresh sets pages to 1, so the list is cleared and the 10 returned rows
        // replace it; pages then becomes 2, and the next load-more asks for page 2 and appends to
        // the list.
        if (pages == 1) {
            this.dataBeans.clear();
        }
        for (int i = 0; i < dataBeans.size(); i++) {
            this.dataBeans.add(dataBeans.get(i));
        }
        // The empty view shows only when the first page came back with no rows; an empty later
        // page hides it and leaves the earlier rows visible.
        if (pages == 1 && dataBeans.size() == 0) {
            llPonNo.setVisibility(View.VISIBLE);
        } else {
            llPonNo.setVisibility(View.GONE);
        }
        poiDetailAda.notifyDataSetChanged();
        pages++;
    }

    @Override
    public void $Click(View v) {
        
    }

    @Override
    public void succeed(List objects) {
        
    }

    @Override
    public void fail(String msg) {
        // Both spinners are stopped so the list does not stay in a loading state; pages is left
        // unchanged, so the next request asks for the same page again.
        xRecycler.refreshComplete();
        xRecycler.loadMoreComplete();
        ErrorConnect(false);
    }

    @Override
    public void net_fail(int postion) {
        xRecycler.refreshComplete();
        xRecycler.loadMoreComplete();
        // Differs from fail only in passing true instead of false to ErrorConnect.
        ErrorConnect(true);
    }

    @Override
    public void setNo_connect(boolean no_connect) {
        
    }
}
