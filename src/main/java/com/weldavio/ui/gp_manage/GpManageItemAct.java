/*
 * Lists orders for the item whose id arrives in the launching intent, loading them ten at a time
 * through GpManageItemP into an XRecyclerView with pull-to-refresh and load-more. The fields
 * pages, status and search_str hold the current query. Each reload path sets pages and then calls
 * getNetInfo, which sends all three, and the presenter answers through succeed, fail or
 * updateSucceed. succeed fills the orders list that the adapter shows, replacing it on page 1 and
 * appending otherwise. Row popups send a ship or cancel-ship request, the status popup changes the
 * filter, and a search overlay sets the text filter.
 */
package com.weldavio.ui.gp_manage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.utils.Log;
import com.weldavio.R;
import com.weldavio.adapter.GpManageItemAda;
import com.weldavio.adapter.ItemClickListener;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.GpOrderListBean;
import com.weldavio.ui.mine.shopping.AptitudeAct;
import com.weldavio.ui.p.GpManageItemP;
import com.weldavio.ui.v.GpManageItemV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop_menu.PopMenuMore;
import com.weldavio.widget.pop_menu.PopMenuMoreItem;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class GpManageItemAct extends BaseAct implements GpManageItemV {
    @BindView(R.id.all_tv)
    TextView all_tv;


    /**
     * Item id read from the intent extra "id" in initTitle, -1 when the extra is absent, and
     * passed unchanged to every list request.
     */
    private int id;
    @BindView(R.id.head_search_ll)
    RelativeLayout head_search_ll;
    @BindView(R.id.all_ll)
    LinearLayout all_ll;
    @BindView(R.id.x_recycler)
    XRecyclerView mRecyclerView;
    @BindView(R.id.search_edit)
    EditText search_edit;//搜索输入框
    @BindView(R.id.gp_search_edit)
    TextView gp_search_edit;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.background_v)
    View background_v;
    @BindView(R.id.search_ll)
    LinearLayout search_ll;
    private GpManageItemAda mAdapter;
    private GpManageItemP gpManageP;
    //订单状态 status :全部:""(默认)   待付款：payment_not   待发货：logistics_not
    private String status = "";
    /**
     * One-based page of the next request. onLoadMore increments it, fail undoes that increment,
     * and every other reload sets it back to 1, which also tells succeed to replace rather than
     * append.
     */
    private int pages = 1;
    /**
     * Handed to the adapter at construction. succeed changes it in place and then calls
     * notifyDataSetChanged, so it is cleared and refilled, never reassigned.
     */
    private List<GpOrderListBean> orders = new ArrayList<>();
    private PopMenuMore pop;

    //分割线颜色
    private int tab_navigation_line_color = R.color.bg_x;

    /**
     * Label of the last chosen status filter, copied into all_tv only when a list request
     * succeeds.
     */
    private String all_str = "全部";
    /**
     * Trimmed text of the last submitted search; empty means no text filter.
     */
    private String search_str="";
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;

    @Override
    public void setNoConnectRefresh() {
        // Retrying after a lost connection reloads from the first page with the current filters.
        pages = 1;
        getNetInfo();
    }

    @Override
    protected BasePresenter initPresenter() {
        return gpManageP;
    }

    @Override
    public void setNo_connect(boolean is_internet) {
    }

    @Override
    protected void init(Bundle bundle) {
        // initTitle must run first: it creates gpManageP and reads id, which initRecycler's
        // listeners and initData use through getNetInfo.
        initTitle();
        initRecycler();
        initUi();
        initData();
    }

    private void initUi() {
        this.gp_search_edit.setOnClickListener(this);
        this.background_v.setOnClickListener(this);
        this.cancel.setOnClickListener(this);
        this.all_tv.setOnClickListener(this);
        this.all_ll.setOnClickListener(this);
        this.search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs for any editor action, such as the keyboard's search key. It searches from
                // page 1 with the trimmed text and closes the overlay, and returning false leaves
                // the default IME handling in place.
                pages = 1;
                search_str=search_edit.getText().toString().trim();
                background_v.setVisibility(View.GONE);
                search_ll.setVisibility(View.GONE);
                head_search_ll.setVisibility(View.VISIBLE);
                getNetInfo();
                return false;
            }
        });
        initPop();
        gp_search_edit.setHint("请输入订单号/用户名");
        search_edit.setHint("请输入订单号/用户名");
    }

    private void initData() {

        getNetInfo();
    }

    /**
     * Sends search_str, the last submitted search text. Text typed but never submitted is not
     * used as the filter.
     */
    private void getNetInfo() {
        // Each request asks for ten rows of page pages, filtered by item id, search text and
        // status.
        gpManageP.getGpOrderList(pages, 10, id, search_str, status);
    }

    private void initRecycler() {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // 设置刷新样式
        mRecyclerView.setRefreshProgressStyle(22);
        // 设置加载更多样式
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        //设置是否可以下拉刷新  和加载更多
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        // 设置是否显示刷新时间
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        //底部信息
        mRecyclerView.getDefaultFootView().setLoadingHint("正在加载");
        mRecyclerView.getDefaultFootView().setNoMoreHint("没有数据啦");
        //分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7, tab_navigation_line_color));

        // Pull-down restarts at page 1, and reaching the end asks for the following page. For
        // example, with pages 1 and 2 shown, onLoadMore requests page 3 and succeed appends it.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pages = 1;
                getNetInfo();
            }

            @Override
            public void onLoadMore() {
                pages++;
                getNetInfo();
            }
        });
        mAdapter = new GpManageItemAda(getApplicationContext(), orders);

        mAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, final int orderId) {

                pop = null;
                // A new shipment popup is built for each tap, as wide as the tapped row, and kept
                // in pop so the selection callback can dismiss it.
                pop = new PopMenuMore(getAct(), DataUtils.getGpManageShipmentsPop(), v.getWidth());
                pop.setOnItemSelectedListener(new PopMenuMore.OnItemSelectedListener() {
                    @Override
                    public void selected(View view, PopMenuMoreItem item, int pos) {
                        // The page is reset here and again in updateSucceed, so the reload after a
                        // ship change starts at page 1. An id other than 0 or 1 sends nothing.
                        pages = 1;
                        pop.dismiss();
                        switch (item.getId()) {
                            case 0: //确认发货
                                Log.e("id;;;;", orderId + "   on");
                                // Passes the order id of the clicked row, which the adapter
                                // hands over as orderId. Menu item 0 sends "on" and item 1
                                // sends "off".
                                gpManageP.issueCargo(orderId, "on");
                                break;
                            case 1: //取消发货
                                Log.e("id;;;;", orderId + "   off");
                                gpManageP.issueCargo(orderId, "off");
                                break;
                        }

                    }
                });

                pop.showAsDropDown(v);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        //查看资质
        mAdapter.setOnClcikListZi(new GpManageItemAda.OnClcikListZi() {
            @Override
            public void Zi(String url, int id) {
                // Clearing Api.ISPOINTS makes the next onResume skip its reload once, so returning
                // from AptitudeAct keeps the current list. The bundle carries the URL, the id and
                // the type "gp".
                Api.ISPOINTS = false;
                Bundle bundle = new Bundle();
                bundle.putString("aptitude", url);
                bundle.putInt("id", id);
                bundle.putString("type", "gp");
                mStartActivity(AptitudeAct.class, bundle);
            }
        });


    }

    private void initTitle() {
        gpManageP = new GpManageItemP(getAct());
        // Read before any request is made, since getNetInfo sends it with every call.
        id = getIntent().getIntExtra("id", -1);
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getIntent().getStringExtra("title"))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        finish();
                    }
                });
    }

    @Override
    public void $Click(View view) {
        switch (view.getId()) {
            case R.id.all_ll:  //全部
                // The popup is one and a half times the tapped view's width, using integer
                // division: a 201 px view gives 201 + 100 = 301 px.
                pop = new PopMenuMore(getAct(), DataUtils.getGpManageDetailAllPop(), view.getWidth() + view.getWidth() / 2);
                pop.setOnItemSelectedListener(new PopMenuMore.OnItemSelectedListener() {
                    @Override
                    public void selected(View view, PopMenuMoreItem item, int postion) {
                        // The label and page reset apply to any item. Ids 0 to 2 map to status
                        // values; another id keeps the previous status but still reloads.
                        all_str = item.getText();
                        pages = 1;
                        pop.dismiss();
                        switch (item.getId()) {
                            case 0: //全部
                                status = "";
                                break;
                            case 1: //待付款
                                status = "payment_not";
                                break;
                            case 2: //待发货
                                status = "logistics_not";
                                break;
                        }
                        getNetInfo();

                    }
                });

                pop.showAsDropDown(view);
                break;
            case R.id.gp_search_edit:
                // Opens the search overlay prefilled with the header text, which succeed keeps
                // equal to the last submitted search.
                search_edit.setText(gp_search_edit.getText().toString());
                background_v.setVisibility(View.VISIBLE);
                search_ll.setVisibility(View.VISIBLE);
                head_search_ll.setVisibility(View.GONE);
                break;
            case R.id.background_v:
            case R.id.cancel:
                // Closes the overlay without searching, so the filter stays at search_str.
                background_v.setVisibility(View.GONE);
                search_ll.setVisibility(View.GONE);
                head_search_ll.setVisibility(View.VISIBLE);
                break;

        }

    }

    @Override
    public void net_fail(int error_type) {
    }

    @Override
    public void succeed(List list) {
        // When the stored "is_succeed" preference is true, the whole response is dropped. The
        // list, the labels and the refresh and load-more indicators are left as they are.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        ErrorConnect(false);
        all_tv.setText(all_str);
        gp_search_edit.setText(search_str);
        search_edit.setText(search_str);
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        // Both indicators are stopped because this one callback answers both refreshes and
        // load-more requests.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // A first-page response replaces the list and later pages append. For example, if page 1
        // had 10 rows, 10 more on page 2 make 20.
        if (pages == 1) {
            orders.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            orders.add((GpOrderListBean) list.get(i));
            Log.e("返回的数据资质：：：", ((GpOrderListBean) list.get(i)).getId() + "");
            Log.e("返回的数据资质2：：：", ((GpOrderListBean) list.get(i)).getUser_identity());
        }
        // The empty view shows only when the first page comes back empty. An empty later page
        // keeps the existing rows and hides it.
        if (pages == 1&&list.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fail(String message) {
        ErrorConnect(false);
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // Undoes the load-more increment so the next scroll asks for the same page again: a failed
        // page 3 sets pages to 2, and the next onLoadMore requests 3. Page 1 is never lowered.
        if (pages > 1) {
            pages--;
        }
        ToastUtil.showMessage(getAct(), message);
    }

    @Override
    public void updateSucceed(String msg) {
        // After a ship or cancel-ship request succeeds, shows its message and reloads the first
        // page with the current filters.
        pages = 1;
        ToastUtil.showMessage(getAct(), msg);
        getNetInfo();
    }

    //pop    条件选择
    private void initPop() {

    }


    @Override
    protected int getLayout() {
        return R.layout.act_gp_manage;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Api.ISPOINTS is true unless opening AptitudeAct cleared it; in that case this one resume
        // skips the reload and sets the flag back. Otherwise page 1 reloads only when
        // CommKey.checkLogin passes.
        if (Api.ISPOINTS) {
            if (CommKey.checkLogin(getAct())) {
                pages = 1;
                initData();
            }
        } else {
            Api.ISPOINTS = true;
        }
    }

    @Override
    protected Activity getAct() {
        return this;
    }

}
