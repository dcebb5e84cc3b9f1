/*
 * Shows one driver's profile, star rating and a paged list of evaluations, loaded through a
 * DriverP presenter keyed by the "id" intent extra. Every request goes through loadDriver, which
 * sends the current pages and limit. Load-more and reaching the bottom of the scroll view advance
 * pages first, while swipe refresh and setNoConnectRefresh reset it to 1. Results arrive in
 * succeed, fail or net_fail: succeed redraws the header and replaces or extends lists, and both
 * failure callbacks step pages back so that the failed page is requested again.
 */
package com.weldavio.ui.mine.tracking;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.DriverAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.DriverBean;
import com.weldavio.ui.p.DriverP;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class DriverAct extends BaseAct implements BaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_driver)
    ImageView ivDriver;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_plate)
    TextView tvDriverPlate;
    @BindView(R.id.iv_grade_one)
    ImageView ivGradeOne;
    @BindView(R.id.iv_grade_two)
    ImageView ivGradeTwo;
    @BindView(R.id.iv_grade_three)
    ImageView ivGradeThree;
    @BindView(R.id.iv_grade_fore)
    ImageView ivGradeFore;
    @BindView(R.id.iv_grade_five)
    ImageView ivGradeFive;
    @BindView(R.id.tv_enter_driver_day)
    TextView tvEnterDriverDay;
    @BindView(R.id.tv_driver_com)
    TextView tvDriverCom;
    @BindView(R.id.x_recycler)
    XRecyclerView recycler;
    @BindView(R.id.scroll_nsv)
    NestedScrollView scrollNsv;
    @BindView(R.id.connect_fl)
    SwipeRefreshLayout refresh_srl;
    private DriverP driverP;
    private int id;
    /**
     * One-based index of the next evaluation page to request. It is shared by every load trigger
     * and by the result callbacks.
     */
    private int pages = 1;
    private int limit = 10;
    private DriverAda driverAda;
    /**
     * Accumulates evaluations across pages. succeed clears or extends this same instance in place
     * and then notifies driverAda.
     */
    private List<DriverBean.EvaluationBean> lists = new ArrayList<>();
    private DriverBean driverBean;

    @Override
    public void setNoConnectRefresh() {
        // Retrying from page 1 makes succeed clear lists rather than append to a partial list.
        pages = 1;
        loadDriver();
    }

    @Override
    protected BasePresenter initPresenter() {
        return driverP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter must exist before loadDriver runs at the end of init, because every load
        // is sent through driverP.
        driverP = new DriverP(getAct());
        // getExtras() must be non-null here. A missing "id" key reads as 0 under Bundle.getInt.
        id = getIntent().getExtras().getInt("id");
        initTitle();
        initRlv();
        initRefresh();
        loadDriver();
    }

    private void initRlv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setRefreshProgressStyle(22);
        recycler.setLoadingMoreProgressStyle(7);
        recycler.setArrowImageView(R.mipmap.iconfont_downgrey);

        //关闭下拉
        recycler.setPullRefreshEnabled(false);
        //开启上拉
        recycler.setLoadingMoreEnabled(true);

        recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);//设置顶部刷新时间是否显示
        recycler.getDefaultFootView().setLoadingHint("正在加载");
        recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. If the load fails, fail or net_fail
                // steps it back, so the next load-more asks for the same page again.
                pages++;
                loadDriver();
            }
        });

        driverAda = new DriverAda(lists, getAct());
        recycler.setAdapter(driverAda);
    }

    private void initRefresh() {
        refresh_srl.setColorSchemeColors(getResources().getColor(R.color.red));
        // Pull-down calls this activity's onRefresh, which restarts at page 1.
        refresh_srl.setOnRefreshListener(this);

        // Requests data when the scroll view sits exactly at its bottom: scrollY equals content
        // height minus viewport height, e.g. 1800 - 1200 = 600. pages is advanced first, as in load-more.
        scrollNsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // v.getChildAt(0).getMeasuredHeight()获取的是控件的总高度
                // v.getMeasuredHeight()获取的是显示在屏幕上的高度
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Uses the same page advance and rollback as onLoadMore, so a failed
                    // bottom-of-scroll load is retried with the same page number.
                    pages++;
                    loadDriver();
                }

            }
        });
    }

    /**
     * Every load, whether first, retry, refresh or next page, goes through this call with the
     * current pages and the fixed limit of 10.
     */
    private void loadDriver() {
        driverP.getDriver(id,pages,limit);
    }

    private void initTitle() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.driver))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void $Click(View view) {

    }

    @Override
    public void succeed(List lists) {
        // When the stored "is_succeed" flag is true, the response is ignored: no views, list or
        // indicators are touched.
        if(PStoreUtils.getBoolean(getAct(),"is_succeed",false)){
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);

        // Both XRecyclerView indicators and the swipe spinner are stopped, whichever of them
        // started this load.
        recycler.refreshComplete();// 重置所有上拉加载,下拉刷新的布局
        refresh_srl.setRefreshing(false);
        ErrorConnect(false);
        recycler.loadMoreComplete();
        // Expects at least one element, with the first being a DriverBean that carries both the
        // profile and this page's evaluations.
        driverBean = (DriverBean) lists.get(0);

        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        // The avatar path is appended to Api.CN_BASE_URL, and the image is cropped to a circle
        // before display.
        Glide.with(this).load(Api.CN_BASE_URL + driverBean.getAvatar()).apply(requestOptions).into(ivDriver);
        tvDriverName.setText(driverBean.getName());
        tvEnterDriverDay.setText(driverBean.getLogon_time());
        tvDriverCom.setText(driverBean.getTruck_carry_count() + "");
        // The header and stars are rewritten on every page, not only page 1, from the latest
        // response.
        initXing(driverBean.getScore_avg());
        // Page 1 replaces the list, for example after a refresh. Later pages append, so page 2
        // with 10 items grows 10 entries to 20.
        if (pages == 1) {
            this.lists.clear();
        }
        this.lists.addAll(driverBean.getEvaluation());
        if (driverAda != null) {
            driverAda.notifyDataSetChanged();
        }
    }

    /**
     * Sets the five star icons from the score. With an int argument, each value from 0 to 5 lights
     * that many full stars. For example, 3 falls in the range (2.5, 3.5) and gives three full
     * stars and two empty ones. A value outside 0 to 5 matches no branch and leaves the icons
     * unchanged.
     */
    private void initXing(int score_avg) {
        if (score_avg >= 0 && score_avg < 0.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing_no);
            ivGradeTwo.setImageResource(R.mipmap.xingxing_no);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (score_avg == 0.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing_ban);
            ivGradeTwo.setImageResource(R.mipmap.xingxing_no);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (score_avg < 1.5 && score_avg > 0.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing_no);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (score_avg == 1.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing_ban);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (score_avg > 1.5 && score_avg < 2.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (score_avg == 2.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing_ban);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (score_avg > 2.5 && score_avg < 3.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (score_avg == 3.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing_ban);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (score_avg > 3.5 && score_avg < 4.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (score_avg == 4.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing);
            ivGradeFive.setImageResource(R.mipmap.xingxing_ban);
        } else if (score_avg <= 5 && score_avg > 4.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing);
            ivGradeFive.setImageResource(R.mipmap.xingxing);
        }
    }

    @Override
    public void fail(String msg) {
        ErrorConnect(false);
        ToastUtil.showMessage(this.getActivity(), msg);
        // Page 1 is never lowered, so pages stays at least 1. A failure on page 3 sets it back to
        // 2, and the next load-more requests 3 again.
        if (pages > 1) {
            pages--;
        }
        // All indicators are stopped so that a failed load does not leave a spinner running.
        recycler.refreshComplete();// 重置所有上拉加载,下拉刷新的布局
        recycler.loadMoreComplete();
        refresh_srl.setRefreshing(false);
    }

    @Override
    public void net_fail(int net_type) {
        // Differs from fail only in passing true to ErrorConnect and showing no toast message. The
        // page rollback and indicator reset are the same.
        ErrorConnect(true);
        if (pages > 1) {
            pages--;
        }
        recycler.refreshComplete();// 重置所有上拉加载,下拉刷新的布局
        recycler.loadMoreComplete();
        refresh_srl.setRefreshing(false);
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_driver;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean isLogin) {

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes succeed clear lists before adding the fresh evaluations.
        pages = 1;
        loadDriver();
    }
}
