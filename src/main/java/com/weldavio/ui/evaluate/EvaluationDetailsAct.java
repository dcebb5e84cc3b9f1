/*
 * Shows a paged list of all evaluations for one item, chosen by the "id" and "type" extras, where
 * type "group" or "coal" picks the presenter call. The first page is requested from ininView.
 * Pull-to-refresh sets pages back to 1 and load-more moves it up by one, and both send the same
 * kind of request. getEvGroup and getEvCoal replace the list on page 1 and add to it on later
 * pages. An empty-state panel appears only when page 1 comes back empty.
 */
package com.weldavio.ui.evaluate;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.EvaluationDetailsAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.EvaluationBean;
import com.weldavio.ui.p.EvaluationDetailsP;
import com.weldavio.ui.v.EvaluationDetailsV;
import com.weldavio.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有评价
 */

public class EvaluationDetailsAct extends BaseAct implements EvaluationDetailsV{
    @BindView(R.id.x_recycler)
    XRecyclerView xRecycler;
    @BindView(R.id.ll_pon_no)
    LinearLayout ll_pon_no;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    private EvaluationDetailsP evaluationDetailsP;
    /**
     * pages is 1-based, and each request asks for limit rows. pages_str is the page of the last
     * result shown.
     */
    private int pages = 1,limit=10,pages_str = 1;
    /**
     * Passed to the adapter's constructor; it is changed in place here, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<EvaluationBean.DataBean> lists=new ArrayList<>();
    private EvaluationDetailsAda evaluationDetailsAda;
    private int id;
    /**
     * Must be non-null, since equals is called on it; a value other than "group" or "coal" sends
     * no request.
     */
    private String type;

    @Override
    protected BasePresenter initPresenter() {
        return evaluationDetailsP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        evaluationDetailsP=new EvaluationDetailsP(getAct());
        // ininView sends the first request before initRlv builds the adapter, so the result
        // handlers check the adapter for null.
        initTitle();
        ininView();
        initRlv();
    }

    private void initRlv() {
        tv_hint.setText("暂时没有评价哦");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        xRecycler.setLayoutManager(linearLayoutManager);
        xRecycler.setRefreshProgressStyle(22);//设置刷新样式
        xRecycler.setLoadingMoreProgressStyle(7);//设置加载更多样式
        xRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);//设置下拉刷新箭头
        xRecycler.setPullRefreshEnabled(true);//设置适配器是否能刷新
        xRecycler.setLoadingMoreEnabled(true);//设置适配器是否能加载更多
        //设置刷新面ListView 的刷新头部时间是否可见
        xRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xRecycler.getDefaultFootView().setLoadingHint("正在加载");
        xRecycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        xRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 tells the result handlers to replace the list rather than add to it.
                pages = 1;
                if (type.equals("group")){
                    setNetGroup();
                }else if (type.equals("coal")){
                    setNetCoal();
                }
            }

            @Override
            public void onLoadMore() {
                // If this page fails, fail or net_fail put pages back to pages_str.
                pages++;
                if (type.equals("group")){
                    setNetGroup();
                }else if (type.equals("coal")){
                    setNetCoal();
                }
            }
        });
        evaluationDetailsAda=new EvaluationDetailsAda(getAct(),lists);
        xRecycler.setAdapter(evaluationDetailsAda);
    }

    private void setNetGroup() {
        evaluationDetailsP.getGroupDetails(id,pages,limit);
    }

    private void setNetCoal() {
        evaluationDetailsP.getColasDetails(id,pages,limit);
    }

    private void ininView() {
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras; a missing "id" reads as 0.
        id=bundle.getInt("id");
        type=bundle.getString("type");
        if (type.equals("group")){
            setNetGroup();
        }else if (type.equals("coal")){
            setNetCoal();
        }
    }

    private void initTitle() {
        new TitleBar(getAct()).setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setTitleText(getString(R.string.all_evaluation))
                .isCenterTitleBold(true)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected Activity getAct() {
        return EvaluationDetailsAct.this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_evaluation_details;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void $Click(View v) {

    }

    /**
     * fail, net_fail and succeed stop both spinners, so the refresh and load-more indicators
     * do not hang. fail and net_fail also put back the page of the last result shown, so a
     * failed load-more asks for its page again; a server error calls both for one request.
     */
    @Override
    public void fail(String msg_error) {
        // E.g. with pages_str at 2, load-more sets pages to 3; if it fails, pages goes back to 2,
        // so the next load-more asks for page 3 again.
        pages = pages_str;
        xRecycler.refreshComplete();
        xRecycler.loadMoreComplete();
    }

    @Override
    public void setNo_connect(boolean is_connect) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void net_fail(int error_type) {
        pages = pages_str;
        xRecycler.refreshComplete();
        xRecycler.loadMoreComplete();
    }

    @Override
    public void succeed(List list) {
        xRecycler.refreshComplete();
        xRecycler.loadMoreComplete();
    }

    @Override
    public void getEvGroup(List<EvaluationBean.DataBean> dataEvaluation) {
        xRecycler.refreshComplete();
        xRecycler.loadMoreComplete();
        // Records the page whose result is now shown, so a later failure rolls back to it.
        pages_str = pages;
        if (pages == 1) {
            lists.clear();
        }
        // A null or empty page adds nothing, but on page 1 the list has already been cleared.
        if (dataEvaluation!=null&&dataEvaluation.size()>0){
            lists.addAll(dataEvaluation);
        }
        if (evaluationDetailsAda != null) {
            evaluationDetailsAda.notifyDataSetChanged();
        }
        // An empty later page leaves the loaded rows in place and hides the panel.
        if (pages == 1 && (dataEvaluation == null || dataEvaluation.size() == 0)) {
            ll_pon_no.setVisibility(View.VISIBLE);
        } else {
            ll_pon_no.setVisibility(View.GONE);
        }
    }

    /**
     * Handles coal results exactly as getEvGroup handles group results, sharing pages, pages_str
     * and lists.
     */
    @Override
    public void getEvCoal(List<EvaluationBean.DataBean> dataEvaluation) {
        xRecycler.refreshComplete();
        xRecycler.loadMoreComplete();
        pages_str = pages;
        if (pages == 1) {
            lists.clear();
        }
        if (dataEvaluation!=null&&dataEvaluation.size()>0){
            lists.addAll(dataEvaluation);
        }
        if (evaluationDetailsAda != null) {
            evaluationDetailsAda.notifyDataSetChanged();
        }
        if (pages == 1 && (dataEvaluation == null || dataEvaluation.size() == 0)) {
            ll_pon_no.setVisibility(View.VISIBLE);
        } else {
            ll_pon_no.setVisibility(View.GONE);
        }
    }
}
