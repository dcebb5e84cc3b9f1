/*
 * Shows a paged, pull-to-refresh list of orders (MineCloudBean.OrderBean) of one type and turns
 * the adapter's per-item actions into presenter requests or screen launches. Every list request
 * goes through getOrderList, which sends the current pages, limit, type and key to MineCloudFrgP.
 * getMineCloudList receives each page and either replaces or extends orderList, which the adapter
 * also holds. Each successful order action resets pages to 1 and reloads. The first load waits
 * until the fragment is both visible and resumed, and later reloads on resume depend on the shared
 * Api.ISPOINTS flag, which the screen launchers clear.
 */
package com.weldavio.ui.mine.cloud_trading;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.MineCloudAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseFrg;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.MineCloudBean;
import com.weldavio.ui.home.cloud_trading.CommanyPayActivity;
import com.weldavio.ui.p.MineCloudFrgP;
import com.weldavio.ui.v.MineCloudOrderV;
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

public class MineCloudFra extends BaseFrg implements MineCloudOrderV {
    @BindView(R.id.x_recycler)
    XRecyclerView xRecycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout httpErrorIsGoneLl;


    private MineCloudAda mAda;

    private MineCloudFrgP orderP;
    /**
     * Backing list shared with the adapter. It is passed to MineCloudAda at creation and again
     * through setList after each response, so clearing or appending here changes what is shown.
     */
    private ArrayList<MineCloudBean.OrderBean> orderList = new ArrayList<>();


    private int tab_navigation_line_color = R.color.bg_x;

    /**
     * pages counts from 1. onLoadMore increments it, and every refresh, search or successful
     * action sets it back to 1. limit is only ever set to 10.
     */
    private int pages = 1, limit = 10;    //页数，数量

    /**
     * type is read from the fragment arguments in initView and sent unchanged with every request.
     * key is the current search text; pull-to-refresh empties it and the order_gp event sets it.
     */
    private String type, key = "";

    @BindView(R.id.connect_fl)
    FrameLayout connectFl;

    private MyDialog defDialog;
    private boolean isVisible = false;
    /**
     * Copy of key taken each time a response is accepted. Lazy and resume reloads restore key from
     * it, so a search is kept when the user leaves and returns to the screen.
     */
    private String key_str = "";

    @Override
    public void initView(View rootView) {
        // If mBundle has no "type" entry, getString returns null and null is sent with every
        // request.
        type = mBundle.getString("type");

        // initPresenter returns this field, so it is null if asked for before initView runs.
        orderP = new MineCloudFrgP(getActivity());
        initRecycler();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return view = inflater.inflate(R.layout.fragment_mine_cloud, container, false);
    }

    @Override
    protected BaseView getV() {
        return this;
    }

    @Override
    public BasePresenter initPresenter() {
        return orderP;
    }


    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecycler.setLayoutManager(layoutManager);

        xRecycler.setRefreshProgressStyle(22);
        xRecycler.setLoadingMoreProgressStyle(7);
        xRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        xRecycler.setPullRefreshEnabled(true);
        xRecycler.setLoadingMoreEnabled(true);
        xRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xRecycler.getDefaultFootView().setLoadingHint("正在加载");
        xRecycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        RecycleViewDivider line = new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7, tab_navigation_line_color);
        xRecycler.addItemDecoration(line);
        xRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops the search key as well as the paging, so a refresh lists
                // all orders of this type.
                pages = 1;
                limit = 10;
                key = "";
                getOrderList();
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page; getMineCloudList appends it because pages is no longer
                // 1. Example: after the first 10 rows, pages becomes 2 and rows 11 to 20 are
                // added.
                pages++;
                getOrderList();
            }
        });
        // The adapter calls back into this fragment, through the MineCloudOrderV methods below,
        // for each item action.
        mAda = new MineCloudAda(getContext(), orderList);
        mAda.setOrderItemV(this);
        xRecycler.setAdapter(mAda);
    }

    @Override
    public void getMineCloudList(MineCloudBean rb) {

        // The response is applied only while the stored is_succeed flag is false; otherwise this
        // method changes nothing.
        if (!PStoreUtils.getBoolean(mContext, "is_succeed", false)) {
            MyApplication.setIsNoLogin(true);
            setIsnoLoget(true);
            key_str = key;
            // Page 1 replaces the list; any later page is appended.
            if (pages == 1) {
                orderList.clear();
            }

            List<MineCloudBean.OrderBean> beans = rb.getOrder();
            for (int i = 0; i < beans.size(); i++) {
                orderList.add(beans.get(i));
            }
            Log.e("返回的意向订单列表：：：", orderList.size() + "");
            // The empty view appears only when the first page has no rows. Example: if page 2
            // returns 0 orders, the view stays hidden and the rows already loaded remain.
            if (pages == 1 && beans.isEmpty()) {
                httpErrorIsGoneLl.setVisibility(View.VISIBLE);
            } else {
                httpErrorIsGoneLl.setVisibility(View.GONE);
            }
            // Both indicators are stopped because the same handler serves both refresh and load
            // more.
            xRecycler.refreshComplete();
            xRecycler.loadMoreComplete();
            if (mAda != null) {
                mAda.setList(orderList);
            }
        }
    }

    @Override
    public void setNo_connect(boolean isNo_connect) {

    }

    @Override
    public void setRefresh_tv(View v) {

    }

    @Override
    public void viewClick(View v) {

    }

    /**
     * 取消原因
     */

    @Override
    public void sellCancelOrder(String order) {
        // Offers the sell-side reason list. Confirming sends the order and the chosen reason text
        // to cancelCloudOrder; the cancel button does nothing.
        new DisOrderDialog(getActivity(), DataUtils.getDisOrderSell(getActivity()))
                .setOrderClick(new DisOrderDialog.DisOrderClick() {
                    @Override
                    public void confirmClick(View view, String cancel_txt) {

                        orderP.cancelCloudOrder(order, cancel_txt);
                    }

                    @Override
                    public void cancelClick(View view) {

                    }
                });
    }

    @Override
    public void buyCancelOrder(String order) {
        // Same flow as sellCancelOrder, but with the buyer's reason list.
        new DisOrderDialog(getActivity(), DataUtils.getDisOrderBuy(getActivity()))
                .setOrderClick(new DisOrderDialog.DisOrderClick() {
                    @Override
                    public void confirmClick(View view, String cancel_txt) {
                        orderP.cancelCloudOrder(order, cancel_txt);
                    }

                    @Override
                    public void cancelClick(View view) {

                    }
                });
    }

    /**
     * 取消订单成功
     *
     * @param msg
     */
    @Override
    public void cancelOrderS(String msg) {
        ToastUtil.showMessage(getActivity(), msg);
        // Reloads from page 1 so the changed order shows its new state. Rows from later pages are
        // dropped until they are loaded again.
        pages = 1;
        getOrderList();
    }


    private GoodsDeleteDia goodsDeleteDia;

    /**
     * 删除订单
     *
     * @param id
     */
    @Override
    public void delCloudClick(String id) {
        goodsDeleteDia = new GoodsDeleteDia(getActivity());
        goodsDeleteDia.show();
        // The listener is attached after show. Only the confirm callback deletes, and the dialog
        // closes right after the request is sent.
        goodsDeleteDia.setmListener(new GoodsDeleteDia.Listen() {
            @Override
            public void search() {
                orderP.delCloudOrder(id);
                goodsDeleteDia.dismiss();
            }
        });
    }

    /**
     * 删除订单成功
     *
     * @param msg
     */
    @Override
    public void delGoods(String msg) {
        ToastUtil.showMessage(getActivity(), msg);
        pages = 1;
        getOrderList();
    }

    /**
     * 线下支付
     */

    @Override
    public void offlinePay(String id) {
        orderP.offlinePay(id);
    }

    @Override
    public void payment(String id) {
        // Clearing Api.ISPOINTS before leaving means that, once the first load is done, the next
        // judgeLazyInit on resume only sets the flag back to true. Returning from this screen
        // therefore does not reload the list.
        Api.ISPOINTS = false;
        Bundle bun = new Bundle();
        bun.putString("id_no", id);
        mStartActivity(CommanyPayActivity.class, bun);
    }

    /**
     * 线下支付成功
     *
     * @param msg
     */
    @Override
    public void offlinePayS(String msg) {
        ToastUtil.showMessage(getActivity(), msg);
        pages = 1;
        getOrderList();
    }

    private GoodsOrderConDia goodsOrderConDia;

    @Override
    public void cloudConfirm(String id) {
        goodsOrderConDia = new GoodsOrderConDia(getActivity());
        // The order that gets confirmed is the cloudId the dialog returns to search, not id
        // directly.
        goodsOrderConDia.setCom(1, id);
        goodsOrderConDia.show();
        goodsOrderConDia.setmListener(new GoodsOrderConDia.Listen() {
            @Override
            public void search(int num, String cloudId) {
                //确认收货，请求接口

                orderP.conCloudOrder(cloudId);
                goodsOrderConDia.dismiss();
            }
        });
    }

    /**
     * 收货成功
     *
     * @param msg
     */
    @Override
    public void goodConfirmCode(String msg) {
        // goodsOrderConDia is set only by cloudConfirm, so this assumes a confirmation dialog was
        // opened first.
        goodsOrderConDia.dismiss();
        pages = 1;
        getOrderList();
        Toast.makeText(getActivity(), "收货成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 修改价格
     *
     * @param id
     * @param price
     * @param position
     */
    @Override
    public void cloud_price(String id, float price, int position) {
        // A price change sends 0 as the count argument, and cloud_count sends 0 as the price
        // argument. position is not used.
        orderP.putCloudAlter(id, price, 0);
    }

    @Override
    public void cloud_price_y(String msg) {
        pages = 1;
        getOrderList();
        ToastUtil.showMessage(getActivity(), msg);
    }

    /**
     * 修改数量
     *
     * @param id
     * @param count
     * @param position
     */
    @Override
    public void cloud_count(String id, float count, int position) {
        orderP.putCloudAlter(id, 0, count);
    }

    @Override
    public void cloud_count_y(String msg) {
        pages = 1;
        getOrderList();
        ToastUtil.showMessage(getActivity(), msg);
    }

    /**
     * 申请退款
     *
     * @param id_no
     */
    @Override
    public void cloud_refund(String id_no, boolean offline) {
        Api.ISPOINTS = false;
        Bundle bundle = new Bundle();
        // The refund screen receives the order under "id" together with the offline flag, while
        // the other screens receive it under "id_no".
        bundle.putString("id", id_no);
        bundle.putBoolean("offline", offline);
        mStartActivity(CloudRefundAct.class, bundle);
    }

    /**
     * 查看退款
     *
     * @param id_no
     */
    @Override
    public void see_refund(String id_no) {
        Api.ISPOINTS = false;
        Bundle bundle = new Bundle();
        bundle.putString("id_no", id_no);
        mStartActivity(SeeRefundAct.class, bundle);
    }

    /**
     * 查看详情
     *
     * @param id_no
     */
    @Override
    public void itemCloud(String id_no) {
        Api.ISPOINTS = false;
        Bundle bundle = new Bundle();
        bundle.putString("id_no", id_no);
        mStartActivity(MineCloudItemAct.class, bundle);
    }

    /**
     * Every outcome stops both indicators. Only net_fail passes true to ErrorConnect.
     */
    @Override
    public void succeed(List rtData) {
        xRecycler.refreshComplete();
        xRecycler.loadMoreComplete();
        ErrorConnect(false);
    }

    @Override
    public void fail(String msg) {
        ErrorConnect(false);
        xRecycler.refreshComplete();
        xRecycler.loadMoreComplete();
        showToastLong(msg);
    }

    @Override
    public void net_fail(int code) {
        xRecycler.refreshComplete();
        xRecycler.loadMoreComplete();
        ErrorConnect(true);
    }


    /**
     * 请求网络
     */
    private void getOrderList() {
        // This is the single entry point for list requests; the response arrives in
        // getMineCloudList.
        orderP.getCloudOrder(pages, limit, type, key);

    }

    /**
     * EventBus delivers search text tagged order_gp here. It replaces key and requests page 1, but
     * key_str only takes the new value once the response is accepted.
     */
    @Subscriber(tag = "order_gp")
    private void getSearchGpMsg(String key) {
        Log.e("我走这里了哈哈哈：：", "kadlfdkf");
        pages = 1;
        this.key = key;
        getOrderList();
    }

    /**
     * Lazy-load state: isLoaded marks that the first request was sent, isVisibleToUser follows
     * setUserVisibleHint and onHiddenChanged, and isCallResume becomes true at the first onResume.
     * onDestroyView resets all three.
     */
    private boolean isLoaded = false;
    private boolean isVisibleToUser = false;
    private boolean isCallResume = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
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
     * Runs on every visibility or resume change. The first request goes out once the fragment is
     * visible and resumed, and isLoaded stops it from repeating. After that, a call made after a
     * resume reloads page 1 with key_str only if Api.ISPOINTS is true and CommKey.checkLogin
     * passes. Any other call sets Api.ISPOINTS to true. Example: after payment clears the flag,
     * the next call sets it to true without loading, and the call after that reloads.
     */
    private void judgeLazyInit() {
        // xRecycler is null before the views are bound, for example when setUserVisibleHint runs
        // before onCreateView.
        if (null != xRecycler) {
            xRecycler.refreshComplete();
            xRecycler.loadMoreComplete();
        }
        if (!isLoaded && isVisibleToUser && isCallResume) {
            pages = 1;
            limit = 10;
            key = key_str;
            getOrderList();
            Log.e("我走这里了", "lazyInit:!!!!!!!");
            isLoaded = true;
        }else if (isCallResume && Api.ISPOINTS){
            if (CommKey.checkLogin(getActivity())){
                    pages = 1;
                    limit = 10;
                    key = key_str;
                    getOrderList();
            }
        }else {
            Api.ISPOINTS = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isVisibleToUser = !hidden;
        judgeLazyInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flags makes a recreated view perform its first load again.
        isLoaded = false;
        isVisibleToUser = false;
        isCallResume = false;
    }
}
