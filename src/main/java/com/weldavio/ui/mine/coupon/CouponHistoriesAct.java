/*
 * Shows the user's coupons of type "used" as a paged, pull-to-refresh list. It is opened from the
 * coupon list's title bar. Refresh, load-more and retry call setNet with the current page.
 * getCouponHistory replaces or extends the list shared with the adapter, shows the empty hint for
 * an empty first page and advances page. A stored "is_succeed" flag makes the response be dropped,
 * and page is then restored from pages_str.
 */
package com.weldavio.ui.mine.coupon;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.CouponHistoryAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CouponMinBean;
import com.weldavio.ui.p.CouponHistoryp;
import com.weldavio.ui.v.CouponHistoryV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CouponHistoriesAct extends BaseAct implements CouponHistoryV {

    @BindView(R.id.x_recycler)
    XRecyclerView xRecycler;
    @BindView(R.id.no_connect_ll)
    LinearLayout noConnectLl;
    @BindView(R.id.ll_pon_no)
    LinearLayout llPonNo;
    private CouponHistoryAda couponHistoryAda;
    private CouponHistoryp couponHistoryp;
    /**
     * Next page to request, starting at 1. An applied response advances it; refresh and retry
     * reset it to 1.
     */
    private int page = 1;
    private int limit = 10;
    private String type = "used";
    /**
     * The adapter holds this same list instance, which is changed in place, so the field must
     * never be reassigned.
     */
    private List<CouponMinBean.DataBean> list = new ArrayList<>();
    /**
     * The page after the last applied response. page is restored to it when a response is discarded.
     */
    private int pages_str = 1;

    @Override
    public void setNoConnectRefresh() {
        // Retry restarts from page 1, so its response replaces the list.
        page = 1;
        setNet();
    }

    @Override
    protected BasePresenter initPresenter() {
        return couponHistoryp;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter is created before initUi sends the first request through it.
        couponHistoryp = new CouponHistoryp(this);
        initTitle();
        initRecycler();
        initUi();
    }

    private void initTitle() {
        TitleBar wrap = new TitleBar(getAct());
        wrap.setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.histories))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());//线性布局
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
        xRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                setNet();
            }

            @Override
            public void onLoadMore() {
                setNet();
                // The footer indicator is cleared as soon as the request is sent, without waiting
                // for the response. getCouponHistory clears it again when the response arrives.
                xRecycler.loadMoreComplete();
            }
        });
        couponHistoryAda = new CouponHistoryAda(getAct(), list);
        xRecycler.setAdapter(couponHistoryAda);
    }

    private void initUi() {
        setNet();
    }

    private void setNet() {
        // Apart from the type, the arguments match CouponAct's request; only page changes between
        // calls.
        couponHistoryp.getCouponHistory(page, limit, type, "", 0);
    }

    @Override
    public void getCouponHistory(CouponMinBean couponMinBean) {
        // Both indicators are stopped before returning, so a dropped response still ends the
        // spinner.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            xRecycler.refreshComplete();
            xRecycler.loadMoreComplete();
            // resume after the last successfully loaded page
            page = pages_str;
            return;
        }
        // Example: after pages 1, 2 and 3 are applied, pages_str is 4 and page is 4. A dropped
        // response then sets page back to 4.
        pages_str=page + 1;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        xRecycler.refreshComplete();
        xRecycler.loadMoreComplete();
        ErrorConnect(false);
        // A first-page response replaces the list; any later page is appended.
        if (page == 1) {
            list.clear();
        }
        // getData must not return null, because the loop reads its size.
        List<CouponMinBean.DataBean> data = couponMinBean.getData();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i));
        }
        // The hint appears only for an empty first page. An empty later page hides it and keeps
        // the rows already loaded.
        if (page == 1 && data.size() == 0) {
            llPonNo.setVisibility(View.VISIBLE);
        } else {
            llPonNo.setVisibility(View.GONE);
        }
        couponHistoryAda.notifyDataSetChanged();
        // Advanced after the data is applied, so it now equals pages_str again.
        page++;
    }

    @Override
    public void $Click(View view) {

    }

    @Override
    public void fail(String msg) {
        // page is left unchanged, so the next load-more repeats the same page.
        xRecycler.refreshComplete();
        xRecycler.loadMoreComplete();
        ErrorConnect(false);
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon_histories;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean b) {

    }

    @Override
    public void net_fail(int code) {
        // Passes true where fail passes false.
        ErrorConnect(true);
    }

    @Override
    public void succeed(List list) {

    }
}
