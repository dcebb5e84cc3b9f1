/*
 * Shows the user's group orders as a paged, pull-to-refresh XRecyclerView list. Each load calls
 * MineGroupFrgP.getGroupOrder(pages, limit, type, key), and results come back through
 * getGroupList, which fills groupList, toggles the empty view and advances pages. The first load
 * is lazy: it waits until the fragment is both visible and resumed, which isLoaded,
 * isVisibleToUser and isCallResume track. Row actions from GroupOrderAda either open another
 * activity with a Bundle or show a confirmation dialog that calls the presenter. Most success
 * callbacks reload page 1. The static flag Api.ISPOINTS, set false before navigating, decides
 * whether a later resume reloads.
 */
package com.weldavio.ui.mine.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.GoodsOrderAda;
import com.weldavio.adapter.GroupOrderAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseFrg;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.GpOrderListBean;
import com.weldavio.bean.OrderBean;
import com.weldavio.ui.GpPayAct;
import com.weldavio.ui.GroupOrderDetailsAct;
import com.weldavio.ui.InvoiceAct;
import com.weldavio.ui.evaluate.gpgood.GpGoodEvaluationAct;
import com.weldavio.ui.p.MineGroupFrgP;
import com.weldavio.ui.v.OrderV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.GoodsDeleteDia;
import com.weldavio.utils.dialog.GoodsOrderConDia;
import com.weldavio.widget.pop.MyDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class MineGroupFrg extends BaseFrg implements OrderV {

    @BindView(R.id.x_recycler)
    XRecyclerView mRecycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    //商品
    private List<OrderBean> goods = new ArrayList<>();
    /**
     * Read from the fragment arguments and sent with every request; Bundle.getString gives null
     * when the argument is missing.
     */
    private String type;
    private MineGroupFrgP orderP;
    private GoodsOrderAda mAdapter;
    private GoodsDeleteDia goodsDeleteDia;
    private GoodsOrderConDia goodsOrderConDia;
    //团购
    private GroupOrderAda mAda;
    private List<GpOrderListBean> groupList = new ArrayList<>();
    private int tab_navigation_line_color = R.color.bg_x;
    /**
     * One-based number of the next page to request. It is reset to 1 by refresh, search and action
     * results, and incremented after each delivered page.
     */
    private int pages = 1;
    private int limit = 10;
    /**
     * Search key sent with each request; it is updated from EventBus search text and cleared on
     * refresh.
     */
    private String key = "";
    private MyDialog defDialog;
    private boolean isVisible = false;
    /**
     * Key of the results last shown; lazy reloads restore it into key so an active search
     * survives.
     */
    private String key_str = "";

    /**
     * Lazy-load state; all three are reset in onDestroyView.
     */
    private boolean isLoaded = false;
    private boolean isVisibleToUser = false;
    private boolean isCallResume = false;

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_group_frg, container, false);
        return view;
    }


    @Override
    public void initView(View view) {
        type = mBundle.getString("type");
        orderP = new MineGroupFrgP(getActivity());
        initRecycler();
        initData();
    }

    /**
     * Resets paging and the search key, then reloads page 1.
     */
    @Override
    public void setRefresh_tv(View v) {
        pages = 1;
        limit = 10;
        key = "";
        getOrderList();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mRecycler.setRefreshProgressStyle(22);
        mRecycler.setLoadingMoreProgressStyle(7);
        mRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecycler.getDefaultFootView().setLoadingHint("正在加载");
        mRecycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        // Vertical gap between rows, drawn in tab_navigation_line_color.
        mRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7, tab_navigation_line_color));
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh drops any search key, unlike judgeLazyInit, which restores
                // key_str.
                pages = 1;
                limit = 10;
                key = "";
                getOrderList();
            }

            @Override
            public void onLoadMore() {
                // Requests the current pages value, which getGroupList already advanced after the
                // last page.
                getOrderList();
            }
        });

        // The adapter gets the same groupList instance, and setOrderV routes row clicks back to
        // this fragment's OrderV methods.
        mAda = new GroupOrderAda(getContext(), groupList);
        mAda.setOrderV(this);
        mRecycler.setAdapter(mAda);
    }

    private void initData() {
    }

    private void getOrderList() {
        setNetGp();
    }

    private void setNetGp() {
        orderP.getGroupOrder(pages, limit, type, key);
    }

    //搜索订单
    @Subscriber(tag = "order_gp")
    private void getSearchGpMsg(String s) {
        // Restarts from page 1 with the search text as key; key_str changes only once results
        // arrive.
        pages = 1;
        key = s;
        setNetGp();
    }

    @Override
    public BasePresenter initPresenter() {
        return orderP;
    }

    @Override
    public void viewClick(View view) {
    }

    @Override
    public void itemClick(View view, String obj, final String type) {
    }

    @Override
    public void delGoodsClick(final String orderId) {
    }

    @Override
    public void delGoods(final String order_id) {
    }

    @Override
    public void goodGoPay(String transaction_id) {
    }

    @Override
    public void goodGoPayS(String url) {
    }

    @Override
    public void cancelOrderS(String message) {

    }

    @Override
    public void buyCancelOrder(String orderId) {
    }

    @Override
    public void sellCancelOrder(String orderId) {
    }

    @Override
    public void offlinePay(int orderId) {

    }

    @Override
    public void offlinePayS(String message) {

    }

    @Override
    public void succeed(List list) {
    }

    @Override
    public void fail(String msg) {
        // Stops both spinners so the list does not stay stuck refreshing, then shows the message.
        ErrorConnect(false);
        mRecycler.refreshComplete();
        mRecycler.loadMoreComplete();
        showToastLong(msg);
    }

    @Override
    public void net_fail(int code) {
        mRecycler.refreshComplete();
        mRecycler.loadMoreComplete();
        // Passes true to ErrorConnect, whereas fail passes false.
        ErrorConnect(true);
    }

    @Override
    public void setNo_connect(boolean bo) {

    }

    @Override
    public void itemGpClick(View view, int order_id) {
        // Clearing the flag makes the next judgeLazyInit call on return skip the reload and re-arm
        // it.
        Api.ISPOINTS = false;
        Bundle bundle = new Bundle();
        bundle.putInt("id", order_id);
        mStartActivity(GroupOrderDetailsAct.class, bundle);
    }

    @Override
    public void delGpOrder(View view, final int id) {
        // Deletion runs only after the user confirms in the dialog.
        goodsDeleteDia = new GoodsDeleteDia(getActivity());
        goodsDeleteDia.show();
        goodsDeleteDia.setmListener(new GoodsDeleteDia.Listen() {
            @Override
            public void search() {
                orderP.delGpOrderLine(id);
                goodsDeleteDia.dismiss();
            }
        });

    }

    @Override
    public void delGpOrderSucceed(String msg) {
        ToastUtil.showMessage(getActivity(), msg);
        // Reloads page 1 with the current key and limit.
        pages = 1;
        getOrderList();
    }

    @Override
    public void goodConfirm(final int order_id) {
        goodsOrderConDia = new GoodsOrderConDia(getActivity());
        // Hands the order id to the dialog, which returns it in the listener's search callback.
        goodsOrderConDia.setCom(order_id, "");
        goodsOrderConDia.show();
        goodsOrderConDia.setmListener(new GoodsOrderConDia.Listen() {
            @Override
            public void search(int order_id, String msg) {
                orderP.conGroupOrder(order_id);
                goodsOrderConDia.dismiss();
            }
        });
    }

    @Override
    public void goodConfirmCode(final String msg) {
        // Relies on goodConfirm having created goodsOrderConDia first.
        goodsOrderConDia.dismiss();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        pages = 1;
        limit = 10;
        getOrderList();
    }

    @Override
    public void goodIntent(int order_id, String mine_name, String index, String specification) {
        Api.ISPOINTS = false;
        Bundle bundle = new Bundle();
        bundle.putString("name", mine_name);
        bundle.putInt("id", order_id);
        bundle.putString("index", index);
        bundle.putString("specification", specification);
        bundle.putString("type", "group_p");
        mStartActivity(GpGoodEvaluationAct.class, bundle);

    }

    @Override
    public void getGroupList(List list) {
        // When the "is_succeed" preference is true, the response is ignored entirely: spinners
        // keep running and pages does not advance.
        if (PStoreUtils.getBoolean(mContext, "is_succeed", false)) {
            return;
        }
        ErrorConnect(false);
        Log.e("11111", "aaa");
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        // Records which key the displayed results belong to.
        key_str = key;
        // Page 1 replaces the list; later pages append to it.
        if (pages == 1) {
            groupList.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            GpOrderListBean gpOrderListBean = (GpOrderListBean) list.get(i);
            groupList.add(gpOrderListBean);
        }
        // The empty view shows only when the first page is empty; an empty later page keeps
        // existing rows visible.
        if (pages == 1 && list.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        mRecycler.refreshComplete();
        mRecycler.loadMoreComplete();
        if (mAda != null) {
            mAda.setList(groupList);
            mAda.notifyDataSetChanged();
            // Example: the first load requests page 1, the response raises pages to 2, and the
            // next onLoadMore requests page 2.
            pages++;
        }
    }

    @Override
    public void applyInvoice(GpOrderListBean gpOrderListBean) {
        Api.ISPOINTS = false;
        Bundle bundle = new Bundle();
        bundle.putString("order", gpOrderListBean.getOrder_no());
        bundle.putString("price", String.valueOf(gpOrderListBean.getPrice()));
        /****** 0 : 申请开票，1 ：已申请开票  ********/
        if (!gpOrderListBean.isInvoice_status()) {
            bundle.putInt("status", 0);
        } else {
            bundle.putInt("status", 1);
        }
        mStartActivity(InvoiceAct.class, bundle);
    }

    @Override
    public void delOrder(final int id) {
        // Cancelling the order goes through presenter.delGpOrder only after confirmation.
        defDialog = new MyDialog(getActivity())
                .setTitleText("您确定要取消订单吗？")
                .setOkListening(v1 -> {
                    orderP.delGpOrder(id);
                    defDialog.dismissDialog();
                })
                .setCancelListening(v -> defDialog.dismissDialog())
                .setCanceled(true);
        defDialog.showDialog();
    }

    @Override
    public void delOrderSucceed(String msg) {
        ToastUtil.showMessage(getActivity(), msg);
        pages = 1;
        limit = 10;
        getOrderList();
    }

    @Override
    public void doRefundSucceed(String msg) {
        // A refund result only shows a toast and does not reload the list.
        ToastUtil.showMessage(getActivity(), msg);
    }

    @Override
    public void doRefund(final String order_id) {
        // On confirm, the refund request goes to presenter.applyBackMoney.
        defDialog = new MyDialog(getActivity())
                .setTitleText("点击退款后，保证金将在第二个工作日（T+1）到账，是否继续？")
                .setOkListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderP.applyBackMoney(order_id);
                        defDialog.dismissDialog();
                    }
                })
                .setCancelListening(v -> defDialog.dismissDialog())
                .setCanceled(true);
        defDialog.showDialog();
    }

    @Override
    public void goPay(String id) {
        Api.ISPOINTS = false;
        Bundle bundle = new Bundle();
        // The id is passed to GpPayAct under the "transaction" key.
        bundle.putString("transaction", id);
        mStartActivity(GpPayAct.class, bundle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before the view exists, which is why judgeLazyInit null-checks mRecycler.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        judgeLazyInit();

    }

    @Override
    public void onResume() {
        super.onResume();
        isCallResume = true;
        judgeLazyInit();

    }

    /**
     * Called from setUserVisibleHint, onResume and onHiddenChanged. It first stops any running
     * spinners, then decides whether to load.
     */
    private void judgeLazyInit() {
        if (mRecycler != null) {
            mRecycler.refreshComplete();
            mRecycler.loadMoreComplete();
        }
        // The first load needs all three conditions. Example: resumed but not yet visible means no
        // load; once visible, page 1 loads with key_str and isLoaded blocks this branch
        // afterwards.
        if (!isLoaded && isVisibleToUser && isCallResume) {
            pages = 1;
            limit = 10;
            key = key_str;
            getOrderList();
            Log.e("我走这里了", "lazyInit:!!!!!!!");
            isLoaded = true;
        } else {
            // After the first load, page 1 reloads only while ISPOINTS is true, the presenter
            // exists and CommKey.checkLogin passes. A false flag is just set back to true, so only
            // the following call can reload.
            if (Api.ISPOINTS) {
                if (orderP != null && CommKey.checkLogin(getActivity())) {
                    pages = 1;
                    limit = 10;
                    key = key_str;
                    getOrderList();
                }

            } else {
                Api.ISPOINTS = true;
            }

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers show/hide fragment transactions, where setUserVisibleHint is not the visibility
        // signal.
        isVisibleToUser = !hidden;
        judgeLazyInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flags lets a recreated view lazily load again.
        isLoaded = false;
        isVisibleToUser = false;
        isCallResume = false;
    }

    @Override
    protected BaseView getV() {
        return this;
    }
}
