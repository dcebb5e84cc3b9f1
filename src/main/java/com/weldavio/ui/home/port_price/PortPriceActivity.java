/*
 * Shows a paged list of PortPriceBean entries for one of five ports, which the user picks with
 * tabs. Tab selection, pull-to-refresh, load-more and reconnect each set pages (and, for tabs,
 * port_name) and then call setNet, which asks PortPriceP for that page. The presenter answers
 * through succeed, fail or net_fail. succeed either replaces the shared list (page 1) or appends
 * to it. The adapter renders that same list instance, so the list is changed in place and never
 * reassigned.
 */
package com.weldavio.ui.home.port_price;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.weldavio.R;
import com.weldavio.adapter.PortPriceAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.PortPriceBean;
import com.weldavio.ui.p.PortPriceP;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class PortPriceActivity extends BaseAct implements BaseView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.x_recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_pon_no)
    LinearLayout ll_pon_no;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Page number sent with each request, starting at 1. Page 1 means the list is replaced and
     * higher pages append. It is reset to 1 on tab change, refresh and reconnect, and incremented
     * before each load-more.
     */
    private int pages = 1;
    /**
     * Page size passed with every request.
     */
    private int limit = 10;
    /**
     * Port sent with each request. It starts equal to the first tab's label, so the initial load
     * in init matches the first tab.
     */
    private String port_name = "秦皇岛";
    private PortPriceAda portPriceAda;
    /**
     * Backing list shared with portPriceAda. succeed clears and refills it in place, so the
     * adapter keeps seeing the same instance.
     */
    private ArrayList<PortPriceBean.DataBean> list = new ArrayList<>();
    private PortPriceP portPriceP;

    @Override
    protected BasePresenter initPresenter() {
        return portPriceP;
    }

    @Override
    protected void init(Bundle bundle) {
        // The presenter must exist before initTab and setNet, because both can lead to
        // getPortPrice.
        portPriceP = new PortPriceP(this);
        initTitle();
        initTab();
        initRecycler();
        // Loads page 1 of the default port (see initTab for why tab selection may not do this).
        setNet();
    }

    private void setNet() {
        portPriceP.getPortPrice(pages,limit,port_name);
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_9, tab_navigation_line_color));
        portPriceAda = new PortPriceAda(getAct(), list);
        recycler.setAdapter(portPriceAda);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advance before requesting; fail steps pages back if the request does not
                // succeed.
                pages++;
                setNet();
            }
        });
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pages++;
                setNet();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so succeed clears the list instead of appending.
                pages = 1;
                setNet();
            }
        });
    }


    private void initTab() {
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.addTab(tabLayout.newTab().setText("秦皇岛"));
        tabLayout.addTab(tabLayout.newTab().setText("天津港"));
        tabLayout.addTab(tabLayout.newTab().setText("曹妃甸港"));
        tabLayout.addTab(tabLayout.newTab().setText("京唐港"));
        tabLayout.addTab(tabLayout.newTab().setText("宁波港"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case sets the port for that tab position and restarts paging at page 1.
                // Positions 0 to 4 follow the order of the addTab calls above, so reordering tabs
                // means reordering these cases too.
                switch (tab.getPosition()) {
                    case 0:
                        port_name = "秦皇岛";
                        pages = 1;
                        setNet();
                        break;
                    case 1:
                        port_name = "天津港";
                        pages = 1;
                        setNet();
                        break;
                    case 2:
                        port_name = "曹妃甸港";
                        pages = 1;
                        setNet();
                        break;
                    case 3:
                        port_name = "京唐港";
                        pages = 1;
                        setNet();
                        break;
                    case 4:
                        port_name = "宁波港";
                        pages = 1;
                        setNet();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the tab that is already selected does nothing, so it does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // If tab 0 is already selected at this point, select() reaches onTabReselected rather than
        // onTabSelected, and no request is made here. The first load then comes from setNet in
        // init.
        tabLayout.getTabAt(0).select();
    }

    private void initTitle() {
        new TitleBar(getAct()).setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setTitleText("煤炭港口价格").isCenterTitleBold(true)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    public void $Click(View v) {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_port_price;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean is_connect) {
    }

    @Override
    public void setNoConnectRefresh() {
        // Retrying after a lost connection starts again from page 1.
        pages = 1;
        setNet();
    }

    @Override
    public void succeed(List list) {
        ErrorConnect(false);
        // Both indicators are stopped, whichever of refresh or load-more started the request.
        srl.finishLoadMore();
        srl.finishRefresh();
        // The presenter must deliver an ArrayList of DataBean; any other List type throws
        // ClassCastException here.
        ArrayList<PortPriceBean.DataBean> beans = (ArrayList<PortPriceBean.DataBean>) list;
        // Page 1 replaces the data. For example, switching tabs while 15 rows are shown clears
        // them and scrolls to the top before the new 10 are added.
        if (pages == 1) {
            this.list.clear();
            recycler.smoothScrollToPosition(0);
        }
        // The empty-state view appears only when the first page comes back empty. An empty later
        // page just hides it and appends nothing.
        if (pages == 1 && beans.isEmpty()) {
            ll_pon_no.setVisibility(View.VISIBLE);
        } else {
            ll_pon_no.setVisibility(View.GONE);
        }
        this.list.addAll(beans);
        Log.e("返回的数据是什么：：：", "" + list.size());
        portPriceAda.notifyDataSetChanged();
    }

    @Override
    public void fail(String message) {
        ErrorConnect(false);
        // Undo the load-more increment so the next attempt asks for the same page. For example, if
        // page 3 fails, pages drops to 2 and the next load-more requests 3 again; pages never goes
        // below 1.
        if (pages > 1) {
            pages--;
        }
        srl.finishLoadMore();
        srl.finishRefresh();
    }

    @Override
    public void net_fail(int error_code) {
        // Passes true to the base ErrorConnect. Unlike fail, this leaves pages and the refresh
        // indicators as they are.
        ErrorConnect(true);
    }
}
