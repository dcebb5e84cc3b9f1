/*
 * Shows the signed-in user's logistics orders in a list with pull-to-refresh and load-more,
 * fetching them page by page through MyTrOrderListP. The pages counter is shared state. Refresh,
 * resume and reconnect reset it to 1, load-more reuses it, and succeed advances it after appending
 * rows to orders, so each request asks for the next page of limit rows. The presenter reports back
 * through succeed, fail and net_fail, and each of these stops both recycler spinners. Tapping a
 * row opens MyTrOrderItemAct with that row's id.
 */
package com.weldavio.ui.logistics;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.MyTrOrderAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.TruckDemandBean;
import com.weldavio.ui.p.MyTrOrderListP;
import com.weldavio.ui.tr.MyTrOrderItemAct;
import com.weldavio.ui.v.MyTrOrderListV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的物流订单列表
* */
public class MyTrOrderListAct extends BaseAct implements MyTrOrderListV {
    @BindView(R.id.x_recycler)
    XRecyclerView recycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    private MyTrOrderListP listP;
    /**
     * Holds the next page number to request, starting at 1.
     */
    private int pages=1;
    private int limit=10;
    private  MyTrOrderAda mAdapter;
    /**
     * Holds the rows shown by the adapter; they accumulate across load-more pages and are cleared
     * only when a page-1 result arrives.
     */
    private ArrayList<TruckDemandBean> orders=new ArrayList<>();
    private int tab_navigation_line_color=R.color.bg_x;
    @Override
    public void setNoConnectRefresh() {
        pages=1;
        getLogistics();
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_my_tr_order;
    }

    /**
     * Returns listP as it stands at call time; it stays null until init assigns it.
     */
    @Override
    protected BasePresenter initPresenter() {
        return listP;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        listP=new MyTrOrderListP(getAct());
        initTitle();
        initRecycler();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen resumes with a logged-in user; without a login
        // nothing is fetched.
        if (CommKey.checkLogin(getActivity())) {
            pages = 1;
            getLogistics();
        }
    }
    private void getLogistics(){
        listP.getTrOrderList(pages,limit);
    }
    private void initRecycler() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mLayoutManager);
        recycler.setRefreshProgressStyle(22);
        recycler.setLoadingMoreProgressStyle(7);
        recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        recycler.setPullRefreshEnabled(true);
        recycler.setLoadingMoreEnabled(true);
        recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recycler.getDefaultFootView().setLoadingHint("正在加载");
        recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7, tab_navigation_line_color));
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pages=1;
                getLogistics();
            }

            @Override
            public void onLoadMore() {
                // Leaves pages unchanged, because succeed already advanced it after the last page
                // arrived, so this asks for the following page.
                getLogistics();
            }
        });
        mAdapter = new MyTrOrderAda(this, orders);
        recycler.setAdapter(mAdapter);
        // The adapter hands back the tapped order's id, which is passed to the detail screen under
        // the key id.
        mAdapter.setOnClick((id)->{
            Bundle bundle=new Bundle();
            bundle.putInt("id",id);
            mStartActivity(MyTrOrderItemAct.class,bundle);
        });
    }
    private void initTitle() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftIco(R.mipmap.back).setTitleText(getString(R.string.my_tr_order)).isCenterTitleBold(true)
                .setTitleTextLeft(getString(R.string.back)).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void $Click(View v) {

    }
    @Override
    public void setNo_connect(boolean no_connect) {

    }
    @Override
    public void succeed(List list) {
        // When the stored is_succeed flag is true, the result is dropped: only the spinners stop,
        // and neither orders nor pages change.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            recycler.refreshComplete();
            recycler.loadMoreComplete();
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
        // Clearing here rather than when the request is sent keeps the old rows on screen until
        // the new first page arrives. For example, a refresh with pages=1 that returns 10 rows
        // clears orders, adds 10, and sets pages to 2.
        if(pages==1){
            orders.clear();
        }
        // The empty-state layout is shown only when page 1 comes back empty; an empty later page
        // hides it and keeps the earlier rows.
        if (pages == 1&&list.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        for (int i = 0; i < list.size(); i++) {
            orders.add((TruckDemandBean) list.get(i));
        }
        if (mAdapter != null) {
            mAdapter.setList(orders);
            mAdapter.notifyDataSetChanged();
            // If the adapter is null, the rows are still kept in orders but pages does not advance.
            pages++;
        }

    }

    @Override
    public void fail(String failMsg) {
        // Unlike net_fail, this passes false to ErrorConnect; neither failure path changes pages,
        // so the next refresh or load-more retries the same page.
        ErrorConnect(false);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
    }

    @Override
    public void net_fail(int code) {
        recycler.refreshComplete();
        recycler.loadMoreComplete();
        ErrorConnect(true);
    }
}
