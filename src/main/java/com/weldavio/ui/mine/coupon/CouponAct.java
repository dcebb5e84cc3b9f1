/*
 * Shows the user's coupons of type "un-use" as a paged, pull-to-refresh list. Refresh, load-more
 * and retry all call setNet with the current page. The presenter answers through getCouponMin,
 * which replaces or extends the list shared with the adapter, updates the empty hint and advances
 * page. fail and net_fail stop both loading indicators and call ErrorConnect with false and true
 * respectively. The title's right text opens CouponHistoriesAct.
 */
package com.weldavio.ui.mine.coupon;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.CouponMinAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CouponMinBean;
import com.weldavio.ui.p.CouponMinp;
import com.weldavio.ui.v.CouponMinV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CouponAct extends BaseAct implements CouponMinV {

    @BindView(R.id.x_recycler)
    XRecyclerView xRecycler;
    @BindView(R.id.no_connect_ll)
    LinearLayout noConnectLl;
    @BindView(R.id.ll_couponmin_no)
    LinearLayout llCouponminNo;
    private CouponMinAda couponMinAda;
    private CouponMinp couponMinp;
    /**
     * Next page to request, starting at 1. Only an applied response advances it; refresh and retry
     * reset it to 1.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    private String type = "un-use";
    /**
     * The adapter receives this same list instance, which is changed in place, so the field must
     * never be reassigned.
     */
    private List<CouponMinBean.DataBean> list = new ArrayList<>();
    /**
     * The page of the last applied response, 0 before any. page falls back to the page after it
     * when a response is discarded.
     */
    private int pages_str=0;
    @Override
    public void setNoConnectRefresh() {
        // Retry restarts from the first page, so its response replaces the list instead of adding
        // to it.
        page = 1;
        setNet();
    }

    @Override
    protected BasePresenter initPresenter() {
        return couponMinp;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter is created before initUi sends the first request through it.
        couponMinp = new CouponMinp(this);
        initTitle();
        initRecycler();
        initUi();
    }

    private void initTitle() {
        TitleBar wrap = new TitleBar(getAct());
        wrap.setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.coupon))
                .setTitleRight(getString(R.string.histories)).setRightIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStartActivity(CouponHistoriesAct.class, null);
            }
        }).setLeftIcoListening(new View.OnClickListener() {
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
        // Refresh resets page to 1. Load-more reuses the page already advanced by the last applied
        // response.
        xRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                setNet();
            }

            @Override
            public void onLoadMore() {
                Log.e("页数", page + "");
                setNet();
            }
        });
        couponMinAda = new CouponMinAda(getAct(), list);
        xRecycler.setAdapter(couponMinAda);
    }

    private void initUi() {
        setNet();
    }

    private void setNet() {
        // The last two arguments are the same fixed values on every call; only page changes
        // between requests.
        couponMinp.getCouponMine(page, limit, type, "", 0);
    }

    @Override
    public void getCouponMin(CouponMinBean couponMinBean) {
        // When the flag is set the list and page numbering from the last applied response stay as
        // they were.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            // resume after the last successfully loaded page
            page=pages_str+1;
            xRecycler.refreshComplete();
            xRecycler.loadMoreComplete();
            return;
        }
        // Example: after pages 1 and 2 are applied, pages_str is 2 and page is 3. A dropped
        // response then sets page to 3.
        pages_str=page;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        xRecycler.refreshComplete();
        xRecycler.loadMoreComplete();
        // A first-page response replaces the list; any later page is appended.
        if (page == 1) {
            list.clear();
        }
        // getData must not return null, because both the log line and the loop read it.
        List<CouponMinBean.DataBean> data = couponMinBean.getData();
        Log.e("返回的集合：",data.toString());
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i));
        }
        // The hint is shown only when the first page is empty. For example, if page 1 returned 10
        // coupons and page 2 returns none, the hint stays hidden and the 10 rows remain.
        if (page == 1&&data.size()==0) {
            llCouponminNo.setVisibility(View.VISIBLE);
        } else {
            llCouponminNo.setVisibility(View.GONE);
        }
        couponMinAda.notifyDataSetChanged();
        // Advanced only after the data is applied, so the first response, for page 1, leaves page
        // at 2 for the next load-more.
        page++;
    }

    @Override
    public void $Click(View view) {

    }

    @Override
    public void fail(String msg) {
        // page is not advanced here, so the next load-more asks for the same page again.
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
        return R.layout.activity_coupon;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void net_fail(int code) {
        // Passes true where fail passes false.
        ErrorConnect(true);
    }

    @Override
    public void setNo_connect(boolean b) {

    }

    @Override
    public void succeed(List list) {

    }
}
