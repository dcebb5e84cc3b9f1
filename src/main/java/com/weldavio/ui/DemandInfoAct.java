/*
 * Shows a paged, pull-to-refresh list of demand entries and sends row actions to other screens.
 * getInfoNet sends the current pages and limit through infoP. The presenter answers through
 * succeed, fail or net_fail, and succeed either drops the response or adds it to goods, which the
 * adapter shares. Refresh, deletion, the no-connection retry and the "supply_refresh" event all
 * set pages back to 1 before asking again, while load-more reuses the page succeed already
 * advanced. Tapping a row opens DemandItemAct, and the title's right button and the edit action
 * open IssueDemandAct.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.DemandInfoAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.SaleGoodsBean;
import com.weldavio.ui.p.DemandInfoP;
import com.weldavio.ui.v.DemandInfoV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.MyDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class DemandInfoAct extends BaseAct implements DemandInfoV {

    /**
     * Backing list given to DemandInfoAda when it is built and again through setList; succeed
     * clears it on page 1 and appends on later pages.
     */
    private List<SaleGoodsBean> goods = new ArrayList<>();
    private DemandInfoAda mAdapter;
    /**
     * Next page to request, starting at 1; only succeed advances it, so load-more can resend it
     * unchanged.
     */
    private int pages = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    /**
     * A color resource id, not a resolved color, passed to RecycleViewDivider.
     */
    private int dividerColor = com.weldavio.R.color.bg_x;
    /**
     * The bound views below are assigned by DemandInfoAct_ViewBinding and set to null by its
     * unbind.
     */
    @BindView(R.id.x_recycler)
    XRecyclerView mRecycler;
    @BindView(R.id.search_rl)
    RelativeLayout search_rl;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    @BindView(R.id.rl_ding)
    RelativeLayout rl_ding;
    @BindView(R.id.ll_fa)
    LinearLayout ll_fa;
    @BindView(R.id.rl_vv)
    RelativeLayout rl_vv;
    /**
     * Page after the last accepted response. A discarded response restores pages to this
     * value.
     */
    private int lastPages = 1;

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        // Reuses act_supply_info, so initUi and initTitle hide the parts of that layout this
        // screen does not use.
        return com.weldavio.R.layout.act_supply_info;
    }


    @Override
    protected BasePresenter initPresenter() {
        // Returns infoP, which stays null until initTitle assigns it during init.
        return infoP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initTitle must run before initData because it creates infoP, which getInfoNet calls for
        // the first request.
        initTitle();
        initUi();
        initRecycler();
        initData();
    }

    private void initUi() {
        ll_fa.setVisibility(View.GONE);
        search_rl.setVisibility(View.GONE);
        // The search bar is hidden, yet search_tv still gets this activity as its listener, so a
        // tap reaches $Click.
        findViewById(R.id.search_tv).setOnClickListener(this);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean no_connect) {
    }

    private void initData() {
        getInfoNet();
    }

    private void getInfoNet() {
        // Sends the current pages value without changing it; only succeed moves pages forward.
        infoP.getDemandInfo(pages, limit);
    }

    private void initTitle() {
        // The presenter is built here rather than at its field, so it exists before initData sends
        // a request.
        infoP = new DemandInfoP(getAct());
        rl_ding.setVisibility(View.GONE);
        rl_vv.setVisibility(View.GONE);
        // The left icon closes the screen, and the right text opens IssueDemandAct; the chain ends
        // by returning the right title view, which is colored blue_bg.
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleText(getString(R.string.demand_manger))
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitleRight(getString(R.string.issue))
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("status", 1);
                        mStartActivity(IssueDemandAct.class, bundle);
                    }
                })

                .getTv_title_right().setTextColor(getResources().getColor(R.color.blue_bg));
    }


    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getAct());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mRecycler.setRefreshProgressStyle(22);
        mRecycler.setLoadingMoreProgressStyle(7);
        mRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true); //显示下拉刷新时间
        //获取加载更多的脚布局
        mRecycler.getDefaultFootView().setLoadingHint("正在加载");
        mRecycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        // Row separator built from the dp_7 dimension id and dividerColor.
        mRecycler.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, R.dimen.dp_7, dividerColor));
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, so succeed clears goods before adding the
                // new rows.
                pages = 1;
                getInfoNet();
            }

            @Override
            public void onLoadMore() {
                // Load-more sends the page succeed already advanced: after page 1 is accepted,
                // pages is 2, so this asks for page 2.
                getInfoNet();
            }
        });
        // The adapter holds goods, and setClickListenerStr registers this activity as its click
        // listener; delClick, updateClick and itemClick below are the activity's row handlers.
        mAdapter = new DemandInfoAda(getApplicationContext(), goods);
        mAdapter.setClickListenerStr(this);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void $Click(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                // Resends the current pages value without resetting it, so an accepted result is
                // appended unless pages is 1.
                getInfoNet();
                break;
        }
    }


    /**
     * Presenter; assigned in initTitle and returned by initPresenter.
     */
    private DemandInfoP infoP;

    @Override
    public void succeed(List list) {
        // While the stored "is_succeed" flag is true, the response is dropped. For example, after
        // page 2 is accepted, pages = 3 and lastPages = 3. A dropped response then leaves pages at
        // 3.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            mRecycler.refreshComplete();
            mRecycler.loadMoreComplete();
            pages = lastPages;
            return;
        }
        // Set before the rows are added: accepting page 1 sets lastPages to 2, which equals pages
        // after the increment below.
        lastPages = pages + 1;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        // Both loading indicators are stopped whichever gesture started the request.
        mRecycler.refreshComplete();
        mRecycler.loadMoreComplete();
        // Page 1 replaces the list and later pages append; for example, a page 2 of 10 items grows
        // goods from 10 to 20.
        if (pages == 1) {
            goods.clear();
        }
        // Each element is cast to SaleGoodsBean, so any other element type throws
        // ClassCastException here.
        for (int i = 0; i < list.size(); i++) {
            goods.add((SaleGoodsBean) list.get(i));
        }

        // The empty-state view shows only when the first page comes back empty; an empty later
        // page keeps the current rows.
        if (pages == 1 && list.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        // pages moves forward only here, after the adapter has the new rows.
        if (mAdapter != null) {
            mAdapter.setList(goods);
            mAdapter.notifyDataSetChanged();
            pages++;
        }
    }

    @Override
    public void setNoConnectRefresh() {
        // Used for the retry after a lost connection and by the supply_refresh event; both restart
        // from page 1.
        pages = 1;
        getInfoNet();
    }

    @Override
    public void fail(String msg) {
        // Hides the error state, shows msg and stops both indicators; pages is unchanged, so the
        // next request asks for the same page.
        ErrorConnect(false);
        showMsg(msg);
        mRecycler.refreshComplete();
        mRecycler.loadMoreComplete();
    }

    @Override
    public void net_fail(int errorCode) {
        // Only sets ErrorConnect to true; pages and goods stay as they are.
        ErrorConnect(true);
    }

    /**
     * Kept as a field so the button listeners below can dismiss the dialog they belong to.
     */
    private MyDialog myDialog;

    @Override
    public void delClick(View textView, SaleGoodsBean bean) {
        // OK sends delSupplyInfo with the row's id_no and then closes the dialog; cancel only
        // closes it.
        myDialog = new MyDialog(getAct()).setTitleText("您确定要删除消息吗？")
                .setOkListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        infoP.delSupplyInfo(bean.getId_no());
                        myDialog.dismissDialog();
                    }
                }).setCancelListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismissDialog();
            }
        }).setCanceled(true);
        myDialog.showDialog();
    }

    @Override
    public void delSucceed(String msg) {
        // A successful delete reloads from page 1, so succeed replaces goods with a fresh first
        // page.
        pages = 1;
        getInfoNet();
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    public void updateClick(String id, String idNo) {
        Bundle bundle = new Bundle();
        // Status 2 carries id under "id_no" and idNo under "id_num", while the issue button sends
        // status 1 with no ids.
        bundle.putInt("status", 2);
        bundle.putString("id_no", id);
        bundle.putString("id_num", idNo);
        mStartActivity(IssueDemandAct.class, bundle);

    }

    @Override
    public void itemClick(View view, SaleGoodsBean bean) {
        Bundle bundle = new Bundle();
        // Passes the bean's getId as a string under "id_no", which DemandItemAct reads in init;
        // delClick uses getId_no instead.
        bundle.putString("id_no", String.valueOf(bean.getId()));
        mStartActivity(DemandItemAct.class, bundle);
    }

    /**
     * Runs when an EventBus post carries the "supply_refresh" tag; the String payload is ignored.
     */
    @Subscriber(tag = "supply_refresh")
    private void setNetDatas(String string) {
        setNoConnectRefresh();
    }

}
