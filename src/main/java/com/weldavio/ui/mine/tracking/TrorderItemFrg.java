/*
 * Shows one waybill's paged list of truck carries, plus its demand details in text views, for the
 * id and status type passed in the fragment bundle. Each load goes through getNetTrItem to the
 * presenter listP, which replies through view callbacks: getTruckCarry and getTruckDemand on
 * success, fail or net_fail on error. pages, carries and isLoadingMore are shared by the refresh,
 * scroll-to-bottom, footer load-more and lazy-load paths, so every reload first resets pages to 1.
 * Row actions in the adapter call back into this fragment, which forwards them to the presenter
 * and patches the matching row when the success callback arrives.
 */
package com.weldavio.ui.mine.tracking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.TrOrderItemAda;
import com.weldavio.base.BaseFrg;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.TruckCarryBean;
import com.weldavio.bean.TruckDemandBean;
import com.weldavio.ui.evaluate.waybill.WaybillEvaluateAct;
import com.weldavio.ui.p.MyTrOrderItemP;
import com.weldavio.ui.tr.TrLogisticsPayAct;
import com.weldavio.ui.v.MyTrOrderItemV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单
 *
 */
public class TrorderItemFrg extends BaseFrg implements MyTrOrderItemV, SwipeRefreshLayout.OnRefreshListener {

    /**
     * A 1-based page number is sent with every request. It is reset to 1 before any reload and
     * advanced only after a page has been appended in getTruckCarry.
     */
    private int pages = 1;
    //状态
    private String type;
    //运单ID
    private int id = -1;
    /**
     * Page size sent with every list request.
     */
    private int limit = 10;
    //接受添加运费或磅重的ID
    private int itemId = -1;
    /**
     * The adapter is given this same list. A result for page 1 clears it, and each later page is
     * appended to it.
     */
    private ArrayList<TruckCarryBean> carries = new ArrayList<>();
    private MyTrOrderItemP listP;//p层
    private TrOrderItemAda mAdapter;   //适配器
    /**
     * Set after the first lazy load so it runs once per view. onDestroyView clears it so that a
     * recreated view loads again.
     */
    private boolean isLoaded = false;
    /**
     * Set when the scroll listener sends a request and cleared in getTruckCarry, fail and
     * net_fail. This stops repeated bottom-scroll events from sending duplicate requests.
     */
    private boolean isLoadingMore = false;
    private boolean isVisibleToUser = false;
    /**
     * Set in onResume and cleared in onDestroyView, so lazy loading waits until the fragment has
     * resumed.
     */
    private boolean isCallResume = false;//是否执行 onResume
    /*************************页面上的控件*****************************/
    @BindView(R.id.x_recycler)      //recycler
            XRecyclerView recycler;
    @BindView(R.id.time_tv)         //时间
            TextView time_tv;
    @BindView(R.id.place_start_tv)  //起点
            TextView place_start_tv;
    @BindView(R.id.place_finish_tv) //终点
            TextView place_finish_tv;
    @BindView(R.id.freight_tv)      //运费
            TextView freight_tv;
    @BindView(R.id.logistics_order_tv)
        //运单编号
            TextView logistics_order_tv;
    @BindView(R.id.cargo_name_tv)
        //货物名称
            TextView cargo_name_tv;
    @BindView(R.id.car_demand_tv)
        //车种车长
            TextView car_demand_tv;
    @BindView(R.id.remark_tv)
        //备注
            TextView remark_tv;
    @BindView(R.id.scroll_nsv)       //NestedScrollView
            NestedScrollView scroll_nsv;
    /**
     * Bound to the view with id connect_fl. This swipe layout, not the recycler, provides
     * pull-to-refresh through onRefresh.
     */
    @BindView(R.id.connect_fl)
    SwipeRefreshLayout refresh_srl;

    //初始化view
    @Override
    public void initView(View view) {
        listP = new MyTrOrderItemP(getActivity());
        // Bundle defaults apply here: type is null and id is 0 when the key is absent. Both values
        // are sent with every list request.
        type = mBundle.getString("type");
        id = mBundle.getInt("id");
        // The recycler and adapter are set up before initData attaches the refresh and scroll
        // listeners that use them.
        initRecycler();
        initData();
    }

    //初始化布局
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_blank, container, false);
        return view;
    }

    //初始化p层
    @Override
    public BasePresenter initPresenter() {
        return listP;
    }

    @Override
    protected BaseView getV() {
        return this;
    }

    @Override
    public void viewClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * 加载数据
     */
    private void initData() {
        refresh_srl.setColorSchemeColors(getResources().getColor(R.color.red));
        refresh_srl.setOnRefreshListener(this);
        // Load-more fires only when scrollY exactly equals content height minus viewport height.
        // For example, with 2400 px of content in a 1600 px viewport it fires at scrollY 800, and
        // not at any earlier offset.
        scroll_nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //v.getChildAt(0).getMeasuredHeight() 为内容总高度
            //v.getMeasuredHeight() 表示当前可见view的高度，两者之差即滚动到底部的位置
            if (!isLoadingMore && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                Log.e("我走这里了啊啊啊啊：", "");
                // The flag is raised before the request, so further scroll events at the bottom
                // are ignored until a callback clears it.
                isLoadingMore = true;
                getNetTrItem();
            }
        });
    }

    private void getNetTrItem() {
        // Sends the current page, page size, waybill id and type. The reply arrives asynchronously
        // in getTruckCarry or getTruckDemand, or in fail or net_fail.
        listP.getTrOrderItem( pages, limit, id, type);
    }

    /**
     * 初始化recycle
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setRefreshProgressStyle(22);
        recycler.setLoadingMoreProgressStyle(7);
        recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Pull-to-refresh is turned off on the recycler, and only its footer load-more is used.
        // That path calls getNetTrItem without checking isLoadingMore.
        recycler.setPullRefreshEnabled(false);
        recycler.setLoadingMoreEnabled(true);
        recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recycler.getDefaultFootView().setLoadingHint("正在加载");
        recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7, R.color.bg_x));
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                getNetTrItem();
            }
        });
        // The adapter shares the carries list, and setOrderItemV lets its rows call clickWeight,
        // putLogisticsPrice, pay and the other actions on this fragment.
        mAdapter = new TrOrderItemAda(getActivity(), carries);
        recycler.setAdapter(mAdapter);
        mAdapter.setOrderItemV(this);
    }

    @Override
    public void succeed(List list) {
        // Only clears the error state; it does not stop any refresh or load-more indicator.
        ErrorConnect(false);
    }

    @Override
    public void fail(String msg) {
        // Clears the loading flag and stops all three indicators so the user can try again. pages
        // is left unchanged, so a retry asks for the same page.
        isLoadingMore = false;
        ErrorConnect(false);
        ToastUtil.showMessage(getActivity(), msg);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
        refresh_srl.setRefreshing(false);
    }

    @Override
    public void payS(String msg) {

    }

    @Override
    public void net_fail(int id) {
        // Same cleanup as fail, but ErrorConnect(true) shows the connection-error state instead of
        // a toast.
        recycler.refreshComplete();
        recycler.loadMoreComplete();
        refresh_srl.setRefreshing(false);
        isLoadingMore = false;
        ErrorConnect(true);
    }

    //获取truck_carry
    @Override
    public void getTruckCarry(ArrayList<TruckCarryBean> list) {
        ErrorConnect(false);
        isLoadingMore = false;
        // Branches on the stored boolean "is_succeed", which defaults to false. When it is true,
        // only the indicators stop and the list is left untouched.
        if (PStoreUtils.getBoolean(mContext, "is_succeed", false)) {
            recycler.refreshComplete();
            refresh_srl.setRefreshing(false);
            recycler.loadMoreComplete();
        } else {
            recycler.refreshComplete();
            refresh_srl.setRefreshing(false);
            recycler.loadMoreComplete();
            MyApplication.setIsNoLogin(true);
            setIsnoLoget(true);
            // Page 1 replaces the list and later pages append to it. For example, with 10 rows per
            // page, page 1 clears and adds 10 with pages becoming 2, then the next result appends
            // to make 20 with pages becoming 3.
            if (pages == 1) carries.clear();
            carries.addAll(list);
            // pages advances only when the adapter exists, so without one the next request repeats
            // the same page.
            if (mAdapter!=null){
                mAdapter.setList(carries);
                mAdapter.notifyDataSetChanged();
                pages++;
            }
        }
    }

    //truck_demand
    @SuppressLint("SetTextI18n")
    @Override
    public void getTruckDemand(TruckDemandBean bean) {
        ErrorConnect(false);
        // Same stored flag as in getTruckCarry. When it is true, the detail views keep whatever
        // text they already had.
        if (PStoreUtils.getBoolean(mContext, "is_succeed", false)) {

        } else {
            time_tv.setText(bean.getC_time());      //时间
            place_start_tv.setText("起点：" + bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress());      //起点
            place_finish_tv.setText("终点：" + bean.getRec_province() + bean.getRec_city() + bean.getRec_area() + bean.getRec_address());//终点
            // A price of 0 shows the negotiable label. Any other value is shown with the per-ton
            // unit appended.
            String freight = (bean.getPrice() != 0) ? bean.getPrice() + "元/吨" : "面议";
            freight_tv.setText(freight);//运费
            logistics_order_tv.setText(bean.getTruck_demand_no());  //运单编号
            String goods_name = bean.getGoods_name();
            String car_demand = bean.getVehicle_demand();
            String remark = bean.getRemarks();
            // Null or empty fields show "--", so a previous waybill's text is never left behind.
            if (TextUtils.isEmpty(goods_name)) {
                cargo_name_tv.setText("--");
            } else {
                cargo_name_tv.setText(goods_name);  //货物名称
            }
            if (TextUtils.isEmpty(car_demand)) {
                car_demand_tv.setText("--");
            } else {
                car_demand_tv.setText(car_demand);  //车种车长
            }
            if (TextUtils.isEmpty(remark)) {
                remark_tv.setText("--");
            } else {
                remark_tv.setText(remark);  //备注
            }
        }
    }

    @Override
    public void addWeight(String msg, double weight) {
        // Uses the itemId stored by the most recent clickWeight or putLogisticsPrice call. The row
        // is matched by that stored id, not by anything in the response.
        mAdapter.updateWeight(weight, itemId);
        ToastUtil.showMessage(getActivity(), "磅重添加成功");
    }

    @Override
    public void addPrice(String msg, double price) {
        //刷新item，更改运费
        mAdapter.updatePrice(price, itemId);
        ToastUtil.showMessage(getActivity(), "运价添加成功");
    }

    @Override
    public void clickWeight(double weight, int itemId) {
        // Stored before the request so that addWeight can find the row when the reply arrives.
        this.itemId = itemId;
        listP.addWeightInfo(weight, itemId);
    }

    @Override
    public void putLogisticsPrice(double price, int itemId) {
        this.itemId = itemId;
        // Stored for addPrice, in the same way clickWeight stores it for addWeight.
        listP.putLogisticsPrice(price, itemId);
    }

    @Override
    public void pay(String id) {
        Intent intent = new Intent(getActivity(), TrLogisticsPayAct.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        intent.putExtras(bundle);
        // Request code 0 is the one onActivityResult checks to reload after payment.
        startActivityForResult(intent, 0);
    }

    @Override
    public void offlinePay(int id) {
        // On success the presenter calls offlinePayS with the id, which updates the row's state.
        listP.offlinePay(id);
    }

    @Override
    public void confirm(int id) {
        listP.confirmTrOrder(id);
    }

    @Override
    public void offlinePayS(String id) {
        // The string id is parsed to an int, which throws NumberFormatException if it is not
        // numeric. The row with that id is set to state 2.
        mAdapter.updateState(2, Integer.parseInt(id));
    }

    @Override
    public void confirmS(String id) {
        // The row whose id matches is set to state 1.
        mAdapter.updateState(1, Integer.parseInt(id));
    }

    @Override
    public void onDriver(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        mStartActivity(DriverAct.class, bundle);
    }

    @Override
    public void onDriverEvaluale(int orderId, String avatar, String cName) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", orderId);
        bundle.putString("img", avatar);
        bundle.putString("name", cName);
        mStartActivity(WaybillEvaluateAct.class, bundle);
    }


    @Override
    public void setRefresh_tv(View refresh_tv) {

    }

    @Override
    public void setNo_connect(boolean is) {

    }

    @Override
    public void onRefresh() {
        // Restarts from the first page; the page-1 result then clears carries before refilling it.
        pages = 1;
        getNetTrItem();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the payment screen started with request code 0 returns RESULT_OK. data
        // is read without a null check.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            data.getExtras().getBoolean("is");
            onRefresh();
        }
    }

    //懒加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored so that judgeLazyInit can combine visibility with the resume state.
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
        // First load needs visibility and onResume together; isLoaded stops it from repeating.
        // Otherwise, once resumed and whenever the user is logged in, each call reloads page 1.
        if (!isLoaded && isVisibleToUser && isCallResume) {
            // The first lazy load also starts at page 1, so its result replaces any rows already
            // shown.
            pages = 1;
            getNetTrItem();
            Log.e("我走这里了", "ssss");
            isLoaded = true;
        } else if (isCallResume && CommKey.checkLogin(getActivity())){
            pages = 1;
            getNetTrItem();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown or hidden through a fragment transaction counts as a visibility change for
        // lazy loading, just as setUserVisibleHint does.
        isVisibleToUser = !hidden;
        judgeLazyInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All three flags are reset so that a recreated view must be both visible and resumed
        // again before its first load.
        isLoaded = false;
        isVisibleToUser = false;
        isCallResume = false;
    }
}
