/*
 * Shows a paged, pull-to-refresh list of CoalBookInfoBean records under a summary header, with the
 * data supplied by BalanceCenterP. init creates the presenter first, then sets up the recycler and
 * header, then requests page 1. Refresh, search and reconnect reset pages to 1, while load-more
 * requests the current value of pages. The presenter answers through succeed, which replaces or
 * extends the shared array the adapter reads, and through titleData, which fills the header. While
 * the stored "is_succeed" preference is true, both callbacks skip their UI updates.
 */
package com.weldavio.ui.balance;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.BalanceCenterAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CoalBookInfoBean;
import com.weldavio.ui.p.BalanceCenterP;
import com.weldavio.ui.v.BalanceCenterV;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.SearchDialog;

import java.util.ArrayList;
import java.util.List;

public class BalanceCenterAct extends BaseAct implements BalanceCenterV {


    /**
     * Filled in by BalanceCenterAct_ViewBinding from the views with ids R.id.x_recycler and
     * R.id.http_error_is_gone_ll.
     */
    @BindView(R.id.x_recycler) XRecyclerView x_recycler;
    @BindView(R.id.http_error_is_gone_ll) LinearLayout http_error_is_gone_ll;

    /**
     * Header text views, found in initRecycler inside the inflated head_balance_center layout and
     * written by titleData.
     */
    private TextView month_tv,amount_tv,today_tv;


    /**
     * The list the adapter is given; succeed clears it on page 1 and appends the rows of later
     * pages.
     */
    private ArrayList<CoalBookInfoBean> array = new ArrayList<>();

    private BalanceCenterP centerP;
    private BalanceCenterAda myAda;
    /**
     * pages is the next page to request. pages_str holds the page that follows the last response
     * that was applied, so a suppressed response can roll pages back to it.
     */
    private int pages=1,limit=10,pages_str = 1;
    /**
     * Holds the last search text so refresh and load-more repeat the same filter; it starts empty.
     */
    private String keyword = "";





    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        return centerP;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_balance;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must exist before initData runs, because getInfoNet calls it.
        centerP = new BalanceCenterP(this);
        new TitleBar(this).setLeftIco(R.mipmap.back).setTitleTextLeft(getString(R.string.back)).isCenterTitleBold(true)
        .setTitleText(getString(R.string.settlement_center))
                .setLeftIcoListening(view -> finish()).setRightIco(R.mipmap.search_icon)
        .setRightIcoListening(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        // The search callback stores the text as keyword and restarts at page 1,
                        // so later refreshes and load-more pages keep the filter.
                        new SearchDialog(getActivity(), new GeneralV<String>() {
                            @Override
                            public void backData(String text) {
                                String str = text;
                                keyword = str;
                                pages=1;
                                centerP.getBalanceCenter(pages,limit,str);
                            }
                        }).setHint("客户/客户电话/车牌号");
                    }
                }).setLeftIcoListening(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        finish();
                    }
                });


        initRecycler();
        initData();

    }


    private void initData(){

        getInfoNet();
    }

    /**
     * Requests the page held in pages but does not advance it; succeed does that after it applies
     * a response.
     */
    private void getInfoNet(){
        centerP.getBalanceCenter(pages,limit,keyword);
    }


    private void initRecycler(){

        LinearLayoutManager manager = new LinearLayoutManager(getAct());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        x_recycler.setLayoutManager(manager);
        x_recycler.setRefreshProgressStyle(22);
        x_recycler.setLoadingMoreProgressStyle(7);
        x_recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        x_recycler.setPullRefreshEnabled(true);
        x_recycler.setLoadingMoreEnabled(true);
        x_recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        x_recycler.getDefaultFootView().setLoadingHint("正在加载");
        x_recycler.getDefaultFootView().setNoMoreHint("没有数据啦");


        // Refresh resets to page 1 so that succeed clears the list; load-more asks for whatever
        // page succeed last advanced to.
        x_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pages=1;
                getInfoNet();
            }
            @Override
            public void onLoadMore() {
                getInfoNet();
            }
        });



        // The header is added before the adapter is set, and its text views are kept for
        // titleData.
        View view = View.inflate(getAct(), R.layout.head_balance_center, null);

        month_tv = view.findViewById(R.id.month_tv);
        amount_tv = view.findViewById(R.id.amount_tv);
        today_tv = view.findViewById(R.id.today_tv);
        x_recycler.addHeaderView(view);


        myAda = new BalanceCenterAda(getAct(),array);
        x_recycler.setAdapter(myAda);

    }






    @Override
    public void $Click(View view) {

    }

    @Override
    public void succeed(List list) {

        // While the "is_succeed" flag is set, only stop the loading state and restore the page
        if(PStoreUtils.getBoolean(getAct(),"is_succeed",false)){
            x_recycler.refreshComplete();
            x_recycler.loadMoreComplete();
            pages = pages_str;
            return;
        }

        // Records the page after this applied one, matching the value pages is advanced to below.
        pages_str = pages + 1;

        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);


        // Page 1 marks a fresh load (start, refresh, search or reconnect), so the old rows are
        // dropped.
        if(pages==1){
            array.clear();
        }

        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();

        // An empty first page shows the http_error_is_gone_ll layout instead of rows; an empty
        // later page adds nothing but still advances pages below.
        if(pages==1&&list.size()==0){
            http_error_is_gone_ll.setVisibility(android.view.View.VISIBLE);
        }else{
            http_error_is_gone_ll.setVisibility(android.view.View.GONE);
            for (int i = 0; i < list.size(); i++) {
                array.add((CoalBookInfoBean)list.get(i));
            }
        }



        // pages advances only when the adapter exists, which initRecycler ensures before any
        // request is sent.
        if(myAda!=null){
            myAda.setList(array);
            myAda.notifyDataSetChanged();
            pages++;
        }


    }

    @Override
    public void fail(String msg) {
        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();
        ToastUtil.showMessage(getAct(),msg);

    }

    @Override
    public void net_fail(int code) {
        ErrorConnect(true);
    }

    @Override
    public void setNoConnectRefresh() {
        pages=1;
        getInfoNet();
    }

    @Override
    public void setNo_connect(boolean setNo_connect) {
    }


    @Override
    public void titleData(String today, String month, String amount) {

        // Same flag check as succeed, so the header keeps its earlier values while the flag is
        // set.
        if(PStoreUtils.getBoolean(getAct(),"is_succeed",false)){
            return;
        }

        month_tv.setText(month);
        amount_tv.setText(amount);
        today_tv.setText(today);
    }



}
