/*
 * Shows a paged, pull-to-refresh list of notification items that SysMsgActP fetches. init creates
 * the presenter first, then the title bar and list, then asks for page 1; answers come back
 * through succeed, fail or net_fail. The pages counter is shared state: refresh resets it to 1,
 * load-more reuses it, and each applied response appends its items to notifications and then moves
 * it on by one. A stored "is_succeed" flag decides whether a response is applied at all or only
 * ends the spinners.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.ItemClickListenerStrBool;
import com.weldavio.adapter.SysMsgAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.NotificationsBean;
import com.weldavio.ui.p.SysMsgActP;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */
public class SysMsgAct extends BaseAct implements BaseView, ItemClickListenerStrBool {

    @BindView(R.id.x_recycler)
    XRecyclerView mRecyclerView;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    /**
     * Built in initRecycler over the same notifications list that succeed fills.
     */
    private SysMsgAda mAdapter;
    /**
     * Next page to request, starting at 1; succeed raises it after each applied response.
     */
    private int pages = 1;
    private int limit = 10;

    @Override
    public void setNoConnectRefresh() {
        pages = 1;
        limit = 10;
        initNetData();
    }

    /**
     * Backing list for the adapter: cleared when page 1 arrives and appended to for later pages.
     */
    private List<NotificationsBean> notifications = new ArrayList<>();
    private SysMsgActP sysMsgActP;
    /**
     * Colour resource passed to the list divider.
     */
    private int tab_navigation_line_color = R.color.bg_x;
    /**
     * Copy of pages taken in succeed; when "is_succeed" is stored true, pages is put back to this
     * value.
     */
    private int pages_str = 1;

    @Override
    protected BasePresenter initPresenter() {
        // Returns whatever sysMsgActP holds at call time; it is assigned in init.
        return sysMsgActP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        sysMsgActP = new SysMsgActP(getAct());
        initTitle();
        initRecycler();
        initNetData();
    }

    /**
     * 获取网络数据
     */
    private void initNetData() {
        // Requests page pages of limit rows, so load-more after two applied responses asks for
        // page 3 with 10 rows.
        sysMsgActP.getSysMsg(pages, limit);
    }

    private void initTitle() {
        new TitleBar(this).setTitleTextLeft(getString(R.string.back))
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.system_notification))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置刷新样式
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        //设置空间样式
        mRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerView.setPullRefreshEnabled(true);//是否开启下拉刷新功能
        mRecyclerView.setLoadingMoreEnabled(true);//是否开启上啦加载功能
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecyclerView.getDefaultFootView().setLoadingHint("正在加载");
        mRecyclerView.getDefaultFootView().setNoMoreHint("没有数据啦");
        // Divider between rows, using the dp_13 dimension and tab_navigation_line_color.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_13, tab_navigation_line_color));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over from page 1; succeed then clears the old rows when
                // that page arrives.
                pages = 1;
                limit = 10;
                initNetData();
            }

            @Override
            public void onLoadMore() {
                // Reuses the current pages value; a failed load leaves it unchanged, so the next
                // load-more asks for the same page again.
                initNetData();
            }
        });
        mAdapter = new SysMsgAda(getAct(), notifications);
        mAdapter.setClickListenerStr(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void succeed(List bean) {
        ErrorConnect(false);
        LogUtils.e("SysMsgAct", "成功");
        // When this stored flag is true, the response is dropped: spinners stop, pages is restored
        // from pages_str, and the list is left as it is.
        boolean is_succees = PStoreUtils.getBoolean(getAct(), "is_succeed", false);
        if (is_succees) {
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
            pages = pages_str;
            return;
        } else {
            // Remembers the page being applied and sets the login flags before the rows are
            // merged.
            pages_str = pages;
            MyApplication.setIsNoLogin(true);
            setIsnoLoget(true);
        }
        if (pages == 1) {
            notifications.clear();
        }
        for (int i = 0; i < bean.size(); i++) {
            // Each element must be a NotificationsBean, or the cast throws ClassCastException.
            notifications.add((NotificationsBean) bean.get(i));
        }
        // The empty-state layout shows only when page 1 came back empty; a later empty page keeps
        // the rows already shown.
        if (pages == 1) {
            if (bean.isEmpty()) {
                http_error_is_gone_ll.setVisibility(View.VISIBLE);
            } else {
                http_error_is_gone_ll.setVisibility(View.GONE);
            }
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }

        // Both spinners are stopped, because the same callback serves refresh and load-more.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        if (null != mAdapter) {
            mAdapter.setList(notifications);
            mAdapter.notifyDataSetChanged();
            // Advances only when the adapter exists; e.g. after page 1 with 10 items, pages
            // becomes 2 for the next load-more.
            pages++;
        }
    }

    @Override
    public void fail(String msg) {
        // Turns off the error state, stops both spinners and keeps pages as it was.
        ErrorConnect(false);
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void setNo_connect(boolean bool) {

    }

    @Override
    public void net_fail(int n) {
        // Passes true to ErrorConnect, unlike succeed and fail, then stops both spinners.
        ErrorConnect(true);
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void $Click(View view) {

    }

    @Override
    protected Activity getAct() {
        return SysMsgAct.this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_sys_msg;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * Row clicks from the adapter are received but do nothing.
     */
    @Override
    public void onItemClick(View view, String state, boolean stateUrl) {

    }
}
