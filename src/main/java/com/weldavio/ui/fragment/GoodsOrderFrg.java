/*
 * Shows a paged list of purchase orders of one type, passed as the "type" argument, optionally
 * filtered by a search keyword. Each load goes through GoodsOrderP.getGoodsOrder with pages,
 * limit, type and key, and results come back through succeed, fail and net_fail. The first load
 * waits until the fragment is both resumed and visible. Later resumes and visibility changes
 * reload page 1, unless the static Api.ISPOINTS flag was set false before leaving for another
 * screen, which skips exactly one reload. Row actions open dialogs or screens, or call the
 * presenter. Their success callbacks reload from page 1 with the current keyword.
 */
package com.weldavio.ui.fragment;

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
import com.weldavio.base.Api;
import com.weldavio.base.BaseFrg;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.GpOrderListBean;
import com.weldavio.bean.OrderBean;
import com.weldavio.ui.GoodsOrderDetailsAct;
import com.weldavio.ui.GpPayAct;
import com.weldavio.ui.InvoiceAct;
import com.weldavio.ui.evaluate.gpgood.GpGoodEvaluationAct;
import com.weldavio.ui.p.GoodsOrderP;
import com.weldavio.ui.tr.CompanyPayAct;
import com.weldavio.ui.v.OrderV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.GoodsDeleteDia;
import com.weldavio.utils.dialog.GoodsOrderConDia;
import com.weldavio.widget.pop.DisOrderDialog;
import com.weldavio.widget.pop.MyDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 采购订单列表界面
 */
public class GoodsOrderFrg extends BaseFrg implements OrderV {
    @BindView(R.id.x_recycler)
    XRecyclerView mRecycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    private GoodsOrderAda mAdapter;
    /**
     * Order type read from the arguments in initView and sent with every request.
     */
    private String type;
    private List<OrderBean> goods = new ArrayList<>();
    private int tab_navigation_line_color = R.color.bg_x;
    private GoodsOrderP orderP;
    /**
     * pages is the next page to request, and the value 1 makes the next response replace the list.
     */
    private int pages = 1, limit = 10, state = 10;
    private MyDialog defDialog;
    /**
     * Search keyword sent with each request; refreshes clear it and the search event sets it.
     */
    private String key = "";

    @Override
    public void setNo_connect(boolean isShow) {

    }

    @Override
    public void setRefresh_tv(View view) {
        pages = 1;
        limit = 10;
        key = "";
        getOrderList();
    }

    private boolean isVisible = false;
    /**
     * Keyword of the last accepted response; lazy and resume reloads restore it into key so the
     * list keeps its filter.
     */
    private String key_str = "";

    @Override
    public void initView(View view) {
        type = mBundle.getString("type");
        // initPresenter returns this field, and every load and order action goes through it.
        orderP = new GoodsOrderP(getActivity());
        initRecycler();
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
        //设置刷新Header的状态，是否显示时间
        mRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecycler.getDefaultFootView().setLoadingHint("正在加载");
        mRecycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        mRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7, tab_navigation_line_color));
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh starts over from page 1 and drops any search keyword.
                pages = 1;
                limit = 10;
                key = "";
                getOrderList();
            }

            @Override
            public void onLoadMore() {
                // Asks for pages, which succeed already advanced past the last loaded page.
                getOrderList();
            }
        });
        mAdapter = new GoodsOrderAda(getContext(), goods);
        // The fragment itself receives row callbacks such as itemClick and the cancel, pay,
        // confirm and delete actions below.
        mAdapter.setItemClickListener(this);
        mRecycler.setAdapter(mAdapter);
    }

    private void getOrderList() {
        setNetGoods();

    }

    private void setNetGoods() {
        orderP.getGoodsOrder(pages, limit, type, key);
    }


    /**
     * Called by the event bus for events tagged "order_goods"; it restarts at page 1 with the new
     * keyword and keeps limit as it is.
     */
    @Subscriber(tag = "order_goods")
    private void getSearchMsg(String key) {
        pages = 1;
        this.key = key;
        setNetGoods();
    }


    @Override
    public View initView(LayoutInflater mInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = mInflater.inflate(R.layout.frg_goods_order, container, false);
        return view;
    }

    @Override
    public BasePresenter initPresenter() {
        return orderP;
    }

    @Override
    public void viewClick(View view) {

    }

    @Override
    protected BaseView getV() {
        return this;
    }

    private boolean isLoaded = false;
    private boolean isVisibleToUser = false;
    private boolean isCallResume = false;


    @Override
    public void succeed(List list) {
        Log.e("为什么：：；", "" + PStoreUtils.getBoolean(mContext, "is_succeed", false));
        if (PStoreUtils.getBoolean(mContext, "is_succeed", false)) {
            return;
        }
        key_str = key;
        ErrorConnect(false);
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        if (pages == 1) {
            goods.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            goods.add((OrderBean) list.get(i));
        }
        Log.e("数据个数::", "" + goods.size());
        // The empty-state layout appears only when page 1 is empty.
        if (pages == 1 && list.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }

        mRecycler.refreshComplete();
        mRecycler.loadMoreComplete();
        if (mAdapter != null) {
            mAdapter.setList(goods);
            mAdapter.notifyDataSetChanged();
            pages++;
        }
    }


    @Override
    public void fail(String msg) {
        ErrorConnect(false);
        mRecycler.refreshComplete();
        mRecycler.loadMoreComplete();
        showToastLong(msg);
    }


    @Override
    public void getGroupList(List list) {

    }

    @Override
    public void delGpOrder(View v, int position) {

    }

    @Override
    public void delGpOrderSucceed(String msg) {

    }


    @Override
    public void itemGpClick(View view, int position) {

    }


    @Override
    public void itemClick(View view, String id_str, String status) {
        // Clearing ISPOINTS makes the next judgeLazyInit skip its reload when the user returns
        // from the details screen.
        Api.ISPOINTS = false;
        Bundle mBundle = new Bundle();
        mBundle.putString("id", id_str);
        mStartActivity(GoodsOrderDetailsAct.class, mBundle);
    }

    @Override
    public void sellCancelOrder(String id) {
        // Offers the seller's cancel reasons; the chosen text goes to cancelGoodsOrder, and
        // success arrives in cancelOrderS.
        new DisOrderDialog(getActivity(), DataUtils.getDisOrderSell(getActivity())).setOrderClick(new DisOrderDialog.DisOrderClick() {
            @Override
            public void confirmClick(View view, String content) {
                orderP.cancelGoodsOrder(id, content);
            }

            @Override
            public void cancelClick(View view) {

            }
        });
    }

    @Override
    public void buyCancelOrder(String id) {
        // Same flow as sellCancelOrder, with the buyer's list of reasons.
        new DisOrderDialog(getActivity(), DataUtils.getDisOrderBuy(getActivity())).setOrderClick(new DisOrderDialog.DisOrderClick() {
            @Override
            public void confirmClick(View view, String content) {
                orderP.cancelGoodsOrder(id, content);


            }

            @Override
            public void cancelClick(View view) {

            }
        });
    }

    @Override
    public void cancelOrderS(String msg) {
        ToastUtil.showMessage(getActivity(), msg);
        // Reloads from page 1 but keeps limit and the current keyword.
        pages = 1;
        getOrderList();
    }

    @Override
    public void offlinePay(int id) {
        orderP.offlinePay(id);
    }

    @Override
    public void offlinePayS(String msg) {
        ToastUtil.showMessage(getActivity(), msg);
        pages = 1;
        getOrderList();
    }

    @Override
    public void goodGoPay(String order) {
        // Skips the reload on return from the payment screen.
        Api.ISPOINTS = false;
        Bundle mBundle = new Bundle();
        mBundle.putString("order_no", order);
        mStartActivity(CompanyPayAct.class, mBundle);
    }

    @Override
    public void goodGoPayS(String msg) {
    }

    /**
     * Kept as a field so goodConfirmCode can dismiss the same dialog after the presenter answers.
     */
    private GoodsOrderConDia goodsOrderConDia;

    @Override
    public void goodConfirm(int id) {
        Log.e("id:::", id + "");
        goodsOrderConDia = new GoodsOrderConDia(getActivity());
        goodsOrderConDia.setCom(id, "");
        goodsOrderConDia.show();
        goodsOrderConDia.setmListener(new GoodsOrderConDia.Listen() {
            @Override
            public void search(int id, String code) {
                // Sends only the id to the presenter; the code argument is not used.
                orderP.conGoodsOrder(id);
                goodsOrderConDia.dismiss();
            }
        });
    }

    @Override
    public void goodConfirmCode(String msg) {
        // Closes the receipt dialog, reloads page 1 and toasts the receipt success message.
        goodsOrderConDia.dismiss();
        pages = 1;
        getOrderList();
        Toast.makeText(getActivity(), "收货成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void goodIntent(int id, String mineName, String qualityInfo, String specInfo) {
        Api.ISPOINTS = false;
        Bundle mBundle = new Bundle();
        mBundle.putString("name", mineName);
        mBundle.putInt("id", id);
        mBundle.putString("index", qualityInfo);
        mBundle.putString("specification", specInfo);
        // The "goods_mall" type marks the evaluation as coming from this order list.
        mBundle.putString("type", "goods_mall");
        mStartActivity(GpGoodEvaluationAct.class, mBundle);
    }

    @Override
    public void applyInvoice(GpOrderListBean bean) {
        Bundle mBundle = new Bundle();
        mBundle.putString("order", bean.getOrder_no());
        mBundle.putString("price", String.valueOf(bean.getPrice()));
        // status is 0 when the order has no invoice yet and 1 otherwise; the price is passed as a
        // string.
        if (!bean.isInvoice_status()) {
            mBundle.putInt("status", 0);
        } else {
            mBundle.putInt("status", 1);
        }
        mStartActivity(InvoiceAct.class, mBundle);
    }


    @Override
    public void delOrder(int id) {


    }

    @Override
    public void delOrderSucceed(String msg) {
        ToastUtil.showMessage(getActivity(), msg);
        // Unlike the other success callbacks, this also resets limit to 10.
        pages = 1;
        limit = 10;
        getOrderList();
    }

    @Override
    public void doRefund(String order) {
    }

    @Override
    public void doRefundSucceed(String msg) {
        ToastUtil.showMessage(getActivity(), msg);
    }

    @Override
    public void goPay(String transactionNo) {
        // Does not clear ISPOINTS, so returning from this payment screen reloads the list when
        // logged in.
        Bundle mBundle = new Bundle();
        mBundle.putString("transaction", transactionNo);
        mStartActivity(GpPayAct.class, mBundle);
    }


    private GoodsDeleteDia goodsDeleteDia;

    @Override
    public void delGoodsClick(String order) {
        // Asks for confirmation, then calls delGoodsOrder; the result arrives in delGoods.
        goodsDeleteDia = new GoodsDeleteDia(getActivity());
        goodsDeleteDia.show();
        goodsDeleteDia.setmListener(new GoodsDeleteDia.Listen() {
            @Override
            public void search() {
                orderP.delGoodsOrder(order);
                goodsDeleteDia.dismiss();
            }
        });
    }

    @Override
    public void delGoods(String msg) {
        ToastUtil.showMessage(getActivity(), msg);
        pages = 1;
        getOrderList();
    }

    @Override
    public void net_fail(int code) {

        // Stops both indicators before switching to the network error view.
        mRecycler.refreshComplete();
        mRecycler.loadMoreComplete();

        ErrorConnect(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records visibility from the pager hint; judgeLazyInit decides whether to load.
        this.isVisibleToUser = isVisibleToUser;
        judgeLazyInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        isCallResume = true;
        judgeLazyInit();
    }

    private void judgeLazyInit() {

        // The hint callback can arrive before the views are bound, so the recycler may still be
        // null.
        if (mRecycler != null) {
            mRecycler.refreshComplete();
            mRecycler.loadMoreComplete();
        }
        if (!isLoaded && isVisibleToUser && isCallResume) {
            pages = 1;
            limit = 10;
            key = key_str;
            getOrderList();
            Log.e("我走这里了", "lazyInit:!!!!!!!");
            isLoaded = true;
        } else {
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
        // Handles show and hide transactions the same way as pager visibility changes.
        this.isVisibleToUser = !hidden;
        judgeLazyInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flags makes a recreated view wait again for resume plus visibility before
        // its first load.
        isLoaded = false;
        isVisibleToUser = false;
        isCallResume = false;
    }
}
