/*
 * Shows a pageable list of claimable coupons for the user_id and type passed in the Intent, and
 * lets the user claim one per tap. Fetches go through setNet, which asks CouponStayp for page
 * `page` with `limit` rows. Results come back on getCouponStay, errors on fail or net_fail. A
 * claim starts from an adapter click, which records claimPosition and calls getCouponGet. Its
 * success arrives as net_fail(200), which marks that row as received. The fields page, page_str
 * and loadingMore carry paging state between these callbacks.
 */
package com.weldavio.ui.goods_coupon;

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
import com.weldavio.adapter.CouponStayAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CouponStayBean;
import com.weldavio.ui.p.CouponStayp;
import com.weldavio.ui.v.CouponStayV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class GoodsCouponStayAct extends BaseAct implements CouponStayV {
    @BindView(R.id.x_recycler)
    XRecyclerView xRecycler;
    private CouponStayp couponStayp;
    /**
     * page is the next page to request, counting from 1. limit is the page size.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * The adapter is built with this list. The list is only changed in place and never reassigned.
     */
    private List<CouponStayBean.DataBean> list = new ArrayList<>();
    private CouponStayAda couponStayAda;
    @BindView(R.id.no_connect_ll)
    LinearLayout noConnectLl;
    @BindView(R.id.ll_couponmin_no)
    LinearLayout llCouponminNo;
    private String type;
    private int user_id;
    /**
     * Row index of the most recent claim tap, read back when the claim succeeds.
     */
    private int claimPosition;
    /**
     * The page number of the last page whose rows were applied, used to restore page.
     */
    private int page_str=1;
    /**
     * Stays true from a load-more request until a list response or failure clears it.
     */
    private boolean loadingMore;

    @Override
    public void setNoConnectRefresh() {
        // Retrying from the no-connect view starts over at page 1.
        page = 1;
        setNet();
    }

    @Override
    public void setNo_connect(boolean is_no_connect) {

    }

    @Override
    protected BasePresenter initPresenter() {
        return couponStayp;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        user_id = getIntent().getExtras().getInt("user_id");
        type = getIntent().getExtras().getString("type");
        couponStayp = new CouponStayp(this);
        initTitle();
        initRecycler();
        initUi();
    }

    private void initTitle() {
        TitleBar titleBar = new TitleBar(getAct());
        titleBar.setLeftIco(R.mipmap.back).setTitleTextLeft(getString(R.string.back)).isCenterTitleBold(true)
                .setTitleText(getString(R.string.coupon))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecycler.setLayoutManager(linearLayoutManager);
        xRecycler.setRefreshProgressStyle(22);
        xRecycler.setLoadingMoreProgressStyle(7);
        xRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        xRecycler.setPullRefreshEnabled(true);
        xRecycler.setLoadingMoreEnabled(true);
        xRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xRecycler.getDefaultFootView().setLoadingHint("正在加载");
        xRecycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        xRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                setNet();
            }

            @Override
            public void onLoadMore() {
                // Drops extra load-more triggers while one request is pending. The footer is
                // stopped at once, but the flag still blocks repeats until a response resets it.
                if (loadingMore) return;
                loadingMore = true;
                setNet();
                xRecycler.loadMoreComplete();
            }
        });
        couponStayAda = new CouponStayAda(getAct(), list);
        xRecycler.setAdapter(couponStayAda);
        couponStayAda.setOnClickText(new CouponStayAda.OnClickText() {
            @Override
            public void onClickTextLin(int position, final int id, boolean is_tlj) {
                claimPosition = position;
                // Only an unclaimed coupon (is_tlj false) sends a claim request. Otherwise a toast
                // reports it as already claimed.
                if (is_tlj == false) {
                    Log.e("这是什么:", id + "");
                    couponStayp.getCouponGet(id);
                } else {
                    Toast.makeText(getAct(), "优惠劵已领取", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initUi() {
        setNet();
    }

    private void setNet() {
        couponStayp.getCouponStay( page,limit,type,user_id);
    }

    @Override
    public void $Click(View view) {

    }

    @Override
    public void succeed(List list) {
        // succeed only hides the no-connect view.
        ErrorConnect(false);
    }

    @Override
    public void fail(String message) {
        // Clears loadingMore and stops both indicators so the user can pull again, then shows the
        // message.
        ErrorConnect(false);
        loadingMore = false;
        xRecycler.refreshComplete();
        xRecycler.loadMoreComplete();
        Toast.makeText(getAct(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void net_fail(int code) {
        // Code 200 is the successful-claim path and flags row claimPosition as received. Any other code
        // shows the no-connect view.
        if (code == 200) {
            Toast.makeText(getAct(), "领取成功", Toast.LENGTH_SHORT).show();
            // Assumes the list has not changed since the tap that set claimPosition.
            list.get(claimPosition).setReceived(true);
            couponStayAda.notifyDataSetChanged();
        } else {
            // Any non-200 code also frees the load-more guard and stops the indicators before the
            // no-connect view appears.
            loadingMore = false;
            xRecycler.refreshComplete();
            xRecycler.loadMoreComplete();
            ErrorConnect(true);
        }
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void getCouponStay(List<CouponStayBean.DataBean> couponBeen) {
        ErrorConnect(false);
        loadingMore = false;
        // When the stored "is_succeed" flag is true, the rows are ignored and page goes back to
        // page_str. For example, after page 2 loads, page is 3 and page_str is 2, so this branch
        // resets page to 2.
        if(PStoreUtils.getBoolean(getAct(),"is_succeed",false)){
            xRecycler.refreshComplete();
            xRecycler.loadMoreComplete();
            page=page_str;
        }else{
            page_str=page;
            MyApplication.setIsNoLogin(true);
            setIsnoLoget(true);
            xRecycler.refreshComplete();
            xRecycler.loadMoreComplete();
            ErrorConnect(false);
            // Page 1 replaces the rows and later pages append. The first load leaves page at 2, so
            // the next load-more asks for page 2.
            if (page == 1) list.clear();
            list.addAll(couponBeen);
            // The empty-state view shows only when the first page comes back empty. An empty later
            // page keeps the existing rows and hides it.
            if (page == 1 && couponBeen.isEmpty()) {
                llCouponminNo.setVisibility(View.VISIBLE);
            } else {
                llCouponminNo.setVisibility(View.GONE);
            }
            couponStayAda.notifyDataSetChanged();
            page++;
        }

    }
}
