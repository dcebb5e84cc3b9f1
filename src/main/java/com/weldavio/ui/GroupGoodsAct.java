/*
 * Lists group-purchase entries page by page in a pull-to-refresh list and opens the detail screen
 * for an entry that is still open. getNetGroupList asks the presenter for page pages with size
 * limit. Results come back through succeed, which replaces the list on page 1, appends on later
 * pages and then advances pages. Refresh and connection retry reset pages to 1, while loading more
 * reuses the value that succeed already advanced. backData decides for each entry whether to show
 * a toast or navigate.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.GroupGoodsActAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.GroupPurchaseBean;
import com.weldavio.ui.p.GroupGoodsActP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 合约大区的订单页面
 */

public class GroupGoodsAct extends BaseAct implements BaseView,
        GeneralV<GroupPurchaseBean> {

    @BindView(R.id.x_recycler)
    XRecyclerView mRecyclerView;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;

    private GroupGoodsActP goodsActP;
    private GroupGoodsActAda mAdapter;
    /**
     * Next page to request, starting at 1; it advances only after a successful result reaches the
     * adapter.
     */
    private int pages = 1;
    private int limit = 10;
    private List<GroupPurchaseBean> goods = new ArrayList<>();

    @Override
    protected BasePresenter initPresenter() {
        return goodsActP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitle();
        initUi();
        initData();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecyclerView.getDefaultFootView().setLoadingHint("正在加载");
        mRecyclerView.getDefaultFootView().setNoMoreHint("没有数据啦");
        // tab_navigation_line_color is already set here even though it is declared below, because
        // field initializers run when the activity object is constructed, before init.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7, tab_navigation_line_color));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 so that succeed clears the old entries.
                pages = 1;
                limit = 10;
                getNetGroupList();
            }

            @Override
            public void onLoadMore() {
                // Load more requests the current pages value, which succeed already moved past the
                // last page shown.
                getNetGroupList();
            }
        });
        mAdapter = new GroupGoodsActAda(getApplicationContext(), goods);
        mAdapter.setClickListenerStr(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private int tab_navigation_line_color = R.color.bg_x;
    private void initUi() {
        initRecycler();
    }

    private void initData() {
        getNetGroupList();
    }

    private void initTitle() {
        goodsActP = new GroupGoodsActP(getAct());
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.group_act))
                .setTitleRight(getString(R.string.group_rule))
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The right title item opens the rule page in MyWebAct, with the address
                        // built from Api.CN_BASE_URL.
                        bundle.putString("URL", Api.CN_BASE_URL + "/gp-prefecture/app-rule");
                        bundle.putString("TITLE", "团购规则");
                        mStartActivity(MyWebAct.class, bundle);
                    }
                })
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void getNetGroupList() {
        goodsActP.getGroupColas(pages, limit);
    }

    @Override
    public void setNoConnectRefresh() {
        // Retry restarts at page 1 but keeps the current limit.
        pages = 1;
        getNetGroupList();
    }

    @Override
    public void setNo_connect(boolean isReload) {

    }

    @Override
    public void succeed(List list) {
        ErrorConnect(false);
        // Both spinners are stopped whichever gesture started the request.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // The empty view appears only when the first page is empty; an empty later page leaves the
        // loaded entries visible.
        if (pages == 1 && list.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        if (pages == 1) {
            goods.clear();
        }
        for (int c = 0; c < list.size(); c++) {
            goods.add((GroupPurchaseBean) list.get(c));
        }
        // Example: the first load returns 10 entries, so goods holds 10 and pages becomes 2, and
        // the next load more asks for page 2. pages advances only while the adapter exists.
        if (mAdapter != null) {
            mAdapter.setList(goods);
            mAdapter.notifyDataSetChanged();
            pages++;
        }
    }

    @Override
    public void fail(String msg) {
        ErrorConnect(false);
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    public void net_fail(int failCode) {
        ErrorConnect(true);
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void $Click(View v) {

    }

    @Override
    public void backData(GroupPurchaseBean group) {
        // Only status 0 opens the details screen, passing the entry id under "id"; any other
        // status shows a toast and stays on this screen.
        if (group.getStatus() != 0) {
            ToastUtil.showMessage(getAct(), "已成团");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("id", group.getId());
            mStartActivity(GroupGoodsDetailsAct.class, bundle);
        }
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_group_goods;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

}
