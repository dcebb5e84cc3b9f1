/*
 * Shows the user's order notifications as a paged list with swipe menus, deletes a message from
 * its menu, and opens the matching detail screen for each kind of notification. OrderMsgActP
 * fetches pages through getOrderMsg(pages, limit) and reports back through succeed, fail, net_fail
 * and putTopSucceed. The adapter calls into this activity both for the menu action and for the
 * kind-specific navigation methods. pages and pages_str carry the paging state between requests,
 * and only a successful load moves pages forward, so load-more and failure handling rely on
 * succeed to advance it.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.ItemClickListener;
import com.weldavio.adapter.OrderMsgAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.NotificationsBean;
import com.weldavio.ui.gp_manage.GpManageItemAct;
import com.weldavio.ui.p.OrderMsgActP;
import com.weldavio.ui.tr.MyTrOrderItemAct;
import com.weldavio.ui.v.OrderMsgV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.SlideRecyclerView;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.MyDialog;
import com.weldavio.widget.pop.OrderMsgPop;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class OrderMsgAct extends BaseAct implements OrderMsgV, ItemClickListener {
    @BindView(R.id.x_recycler)
    SlideRecyclerView mRecyclerView;
    private OrderMsgAda mAdapter;
    private OrderMsgActP msgP;
    private OrderMsgPop mWindow;
    private MyDialog myDialog;

    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;

    private int id;

    /**
     * Holds the page to request next; succeed raises it after a page has been appended.
     */
    private int pages = 1;
    private int limit = 10;
    /**
     * This is the value pages returns to when the stored "is_succeed" flag is set; each normal
     * success sets it to one past the page just loaded.
     */
    private int pages_str = 1;

    private List<NotificationsBean> notifications = new ArrayList<>();
    private int tab_navigation_line_color = R.color.bg_x;


    @Override
    protected int getLayout() {
        return R.layout.act_order_msg;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns msgP as it is at the moment of the call; it is assigned in init.
        return msgP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        msgP = new OrderMsgActP(getAct());
        initTitle();
        initRecycler();
        // The first load of page 1 runs after the list and adapter exist, so succeed can fill
        // them.
        getNetOrder();
    }

    private void initTitle() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleTextLeft(getString(R.string.back)).setLeftIco(R.mipmap.back).isCenterTitleBold(true)
                .setTitleText(getString(R.string.order_info)).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void $Click(View v) {
        v.getId();
    }

    private void getNetOrder() {
        msgP.getOrderMsg(pages, limit);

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
        mRecyclerView
                .addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_13, tab_navigation_line_color));

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            public void onRefresh() {
                // Refresh goes back to the first page; the list is cleared when that page arrives.
                pages = 1;
                limit = 10;
                getNetOrder();
            }

            public void onLoadMore() {
                // pages is not touched here, because succeed has already moved it on: after page 1
                // loads, pages is 2 and this requests page 2.
                getNetOrder();
            }
        });
        mAdapter = new OrderMsgAda(getAct(), notifications);
        mAdapter.setClickListenerStr(this);
        mAdapter.setMsgV(this);
        // 设置adapter
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void succeed(List l) {
        ErrorConnect(false);
        // When the stored "is_succeed" flag is true the result is dropped: only the spinners stop
        // and pages returns to pages_str, leaving the list as it was.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
            pages = pages_str;
        } else {
            // For example, loading page 3 sets pages_str to 4, and the pages++ below also leaves
            // pages at 4, so the two agree after a normal success.
            pages_str = pages + 1;
            MyApplication.setIsNoLogin(true);
            setIsnoLoget(true);
            if (pages == 1) {
                notifications.clear();
            }
            for (int i = 0; i < l.size(); i++) {
                // Each item is cast to NotificationsBean, so any other element type throws
                // ClassCastException.
                notifications.add((NotificationsBean) l.get(i));
            }
            if (pages == 1 && l.isEmpty()) {
                http_error_is_gone_ll.setVisibility(View.VISIBLE);
            } else {
                http_error_is_gone_ll.setVisibility(View.GONE);
            }
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
            if (mAdapter != null) {
                mAdapter.setList(notifications);
                mAdapter.notifyDataSetChanged();
                // pages is advanced only when the adapter exists, which initRecycler ensures
                // before the first request.
                pages++;
            }
        }
    }

    @Override
    public void fail(String s) {
        // pages is left as is, so the next load-more asks for the same page again.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void setNoConnectRefresh() {
        pages=1;
        getNetOrder();
    }

    @Override
    public void setNo_connect(boolean No_connect) {

    }

    @Override
    public void net_fail(int code) {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onItemClick(View view, int msgId) {
        // Asks the presenter to delete the message with this id and closes the open swipe menu.
        msgP.delOrder(String.valueOf(msgId));
        mRecyclerView.closeMenu();
    }

    @Override
    public void putTopSucceed(String s) {
        Toast.makeText(getAct(), "操作成功", Toast.LENGTH_SHORT).show();
        pages = 1;
        limit = 10;
        getNetOrder();
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void goodOrder(String id) {
        // Each detail screen gets its id in its own form: a String under "id" for goodOrder, an
        // int under "id" for gpOrder, trOrder and hisTrOrder, and a String under "id_no" for
        // demand.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        Log.e("传过去的值为1：：：", id);
        mStartActivity(GoodsOrderDetailsAct.class, bundle);
    }

    @Override
    public void gpOrder(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        Log.e("传过去的值为2：：：", id + "");
        mStartActivity(GroupOrderDetailsAct.class, bundle);
    }

    @Override
    public void trOrder(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        Log.e("传过去的值为3：：：", id + "");
        mStartActivity(MyTrOrderItemAct.class, bundle);
    }

    @Override
    public void hisTrOrder(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        Log.e("传过去的值为4：：：", id + "");
        mStartActivity(GpManageItemAct.class, bundle);
    }

    @Override
    public void demand(int id) {
        Bundle bundle = new Bundle();
        bundle.putString("id_no",id+"");
        Log.e("传过去的值为5：：：", id + "");
        mStartActivity(DemandItemAct.class, bundle);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog reference is dropped once the activity is destroyed.
        myDialog = null;
    }
}
