/*
 * Shows one demand entry: detail fields and an index table from one request, and a paged,
 * pull-to-refresh message list from another. init reads id_no from the intent extras, builds
 * demandP and sends getDemandInfo, and that answer arrives in succeed, which fills the text views
 * and the index rows. setNet asks getDemandMsg for pages and limit, and each page comes back
 * through updateSucceed, which drops it, replaces the list on page 1 or appends. fail and net_fail
 * both stop the list indicators and set the error state; fail also shows the message.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.DemandMsgAda;
import com.weldavio.adapter.PrimaryObjectiveAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.DemandMsgQuickB;
import com.weldavio.bean.IssueDemandBean;
import com.weldavio.bean.PrimaryObjectiveBean;
import com.weldavio.ui.p.IssueDemandP;
import com.weldavio.ui.v.IssueDemandV;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class DemandItemAct extends BaseAct implements IssueDemandV {

    /**
     * Table of index rows with nested scrolling turned off; x_recycler below is the paged message
     * list.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.x_recycler)
    XRecyclerView x_recycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;


    /**
     * Backing list shared with msgAdapter; updateSucceed clears it on page 1 and appends
     * otherwise.
     */
    ArrayList<DemandMsgQuickB> demandMsgQuickBS = new ArrayList<>();
    DemandMsgAda msgAdapter;
    /**
     * Page that pages goes back to when updateSucceed drops a response; set to the accepted page
     * before pages is advanced.
     */
    int lastPages = 1;
    /**
     * Next message page to request, from 1; only updateSucceed advances it.
     */
    int pages = 1;
    int limit = 10;
    int dividerColor = com.weldavio.R.color.bg_x;

    @BindView(R.id.coal_variety_tv)
    TextView coal_variety_tv;
    @BindView(R.id.coal_norm_tv)
    TextView coal_norm_tv;
    @BindView(R.id.place_tv)
    TextView place_tv;
    @BindView(R.id.price_type_tv)
    TextView price_type_tv;
    @BindView(R.id.price_et)
    TextView price_et;
    @BindView(R.id.number_et)
    TextView number_et;
    @BindView(R.id.deadline_tv)
    TextView deadline_tv;
    @BindView(R.id.rec_place_tv)
    TextView rec_place_tv;
    @BindView(R.id.issue_time_tv)
    TextView issue_time_tv;
    @BindView(R.id.order_num_tv)
    TextView order_num_tv;
    @BindView(R.id.title_rl)
    RelativeLayout title_rl;

    /**
     * Rows for the index table, added by succeed and handed to PrimaryObjectiveAda.
     */
    List<PrimaryObjectiveBean> indexRows = new ArrayList<>();
    PrimaryObjectiveAda mAdapter;
    TitleBar titleBar;

    @Override
    public void setNoConnectRefresh() {
        // Restarts only the message list at page 1; the detail request is not sent again.
        pages = 1;
        setNet();
    }


    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_demand_item;
    }

    @Override
    protected BasePresenter initPresenter() {
        // demandP is null until init assigns it.
        return demandP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Needs extras holding "id_no"; DemandInfoAct.itemClick supplies the row's id. If
        // getExtras returns null, this line throws NullPointerException.
        id_no = getIntent().getExtras().getString("id_no");
        demandP = new IssueDemandP(getAct());
        LogUtils.i("getDemandMsg", "" + id_no);
        // The detail request is sent before the views and lists are set up; its answer reaches
        // succeed.
        demandP.getDemandInfo(id_no);

        initTitle();
        initUi();
        initData();
    }

    private void initData() {
        // Sets up x_recycler and msgAdapter before the first message request is sent.
        initRecycler();
        setNet();
    }

    private void setNet() {
        // Sends the current pages without changing it; only updateSucceed moves pages forward.
        demandP.getDemandMsg(id_no, pages, limit);
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getAct());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        x_recycler.setLayoutManager(manager);
        x_recycler.setRefreshProgressStyle(22);
        x_recycler.setLoadingMoreProgressStyle(7);
        x_recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        x_recycler.setPullRefreshEnabled(true);
        x_recycler.setLoadingMoreEnabled(true);
        x_recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true); //显示下拉刷新时间
        //获取加载更多的脚布局
        x_recycler.getDefaultFootView().setLoadingHint("正在加载");
        x_recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        x_recycler.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, R.dimen.dp_1, dividerColor));
        x_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so updateSucceed scrolls to the top and replaces the
                // list.
                pages = 1;
                setNet();
            }

            @Override
            public void onLoadMore() {

                // Load-more asks for the page already advanced by the last accepted response.
                setNet();
            }
        });
        msgAdapter = new DemandMsgAda(getApplicationContext(), demandMsgQuickBS);
        x_recycler.setAdapter(msgAdapter);
    }

    private void initUi() {

        LinearLayoutManager manager = new LinearLayoutManager(getAct());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new PrimaryObjectiveAda(getActivity(), indexRows, 1);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, R.dimen.dp_1, dividerColor));
        recycler.setAdapter(mAdapter);
        // With nested scrolling off, this table moves with its parent instead of scrolling on its
        // own.
        recycler.setNestedScrollingEnabled(false);
    }

    private void initTitle() {
        // The left icon closes the screen, and the centered title is drawn bold.
        titleBar = new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText("需求详情")
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private IssueDemandP demandP;
    String id_no;

    @Override
    public void $Click(View view) {
        // No view ids are handled here, so taps sent to $Click do nothing.
        switch (view.getId()) {

        }
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean no_connect) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void succeed(List list) {
        // A dropped detail response returns before any field or index row is filled.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {

            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        // Only the first element is read and cast to IssueDemandBean; an empty list makes get(0)
        // throw.
        IssueDemandBean bean = (IssueDemandBean) list.get(0);
        order_num_tv.setText(bean.getGoods_demand_no());
        issue_time_tv.setText(bean.getC_time());
        coal_variety_tv.setText(bean.getCoal_variety());
        coal_norm_tv.setText(bean.getCoal_norm());
        price_type_tv.setText(bean.getPrice_type());
        // A price of exactly 0.0 shows a fixed text instead of a number; any other price is joined
        // to the unit as a double, so 350.0 gives "350.0元/吨".
        if (bean.getPrice() == 0.0) {
            price_et.setText("待议");
        } else {
            price_et.setText(bean.getPrice() + "元/吨");
        }
        number_et.setText(bean.getBuy_count() + "吨");
        // Province and city are joined with no separator.
        place_tv.setText(bean.getProvince() + bean.getCity());
        rec_place_tv.setText(bean.getRec_province() + bean.getRec_city() + bean.getRec_address());
        String demandT = bean.getDeadline();
        // Deadlines longer than 9 characters are cut to their first 10, so a 16-character value
        // keeps 10; values that are 9 characters or fewer, or that StringUtils.isEmpty accepts,
        // are shown unchanged.
        if (!StringUtils.isEmpty(demandT) && demandT.length() > 9) {
            demandT = demandT.subSequence(0, 10).toString();
        }
        deadline_tv.setText(demandT);
        // Four rows, each with two label/value pairs. indexRows is never cleared, so every succeed
        // call appends four more rows.
        indexRows.add(new PrimaryObjectiveBean("发热量","全水份", 0, DataUtils.getKcalStr(bean.getEnergy_ar()), DataUtils.getFormatStr(bean.getMoisture_mt())));
        indexRows.add(new PrimaryObjectiveBean("灰份", "全硫份",0, DataUtils.getFormatStr(bean.getAshes_ar()), DataUtils.getFormatStr(bean.getSulfur_ar())));
        indexRows.add(new PrimaryObjectiveBean("挥发份", "粘结指数(G)",0, DataUtils.getFormatStr(bean.getVolatile_ar()), DataUtils.getFormatStr(bean.getCaking_index())));
        indexRows.add(new PrimaryObjectiveBean("胶质层厚度(Y)", "-",0, DataUtils.getFormatStr(bean.getThickness_colloidal_matter_layer()), "-"));
        // The adapter got indexRows when it was built and gets it again here before the redraw.
        if (mAdapter != null) {
            mAdapter.setList(indexRows);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fail(String msg) {
        // Also stops both list indicators and toasts msg; pages is unchanged, so the next
        // load-more asks for the same page.
        ErrorConnect(false);
        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();
        ToastUtil.showMessage(getAct(), msg);

    }

    @Override
    public void net_fail(int errorCode) {
        // Sets the error state and stops both indicators without changing pages.
        ErrorConnect(true);
        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();
    }

    @Override
    public void updateSucceed(List list) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            // A dropped page stops the indicators and moves pages back to lastPages.
            x_recycler.refreshComplete();
            x_recycler.loadMoreComplete();
            pages = lastPages;
            return;
        }
        // Here lastPages holds the accepted page itself: accepting page 2 sets lastPages to 2 and
        // later pages to 3, so a dropped response after that sets pages back to 2.
        lastPages = pages;
        ErrorConnect(false);
        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();
        if (pages == 1) {
            // Page 1 scrolls to the top and replaces the list; later pages append, so 10 rows plus
            // a page of 10 gives 20.
            x_recycler.scrollToPosition(0);
            demandMsgQuickBS.clear();
        }
        // addAll takes the raw list as given; its elements are read by msgAdapter as
        // DemandMsgQuickB.
        demandMsgQuickBS.addAll(list);

        // The empty-state view shows only for an empty first page.
        if (pages == 1 && list.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        if (msgAdapter != null) {
            msgAdapter.setList(demandMsgQuickBS);
            msgAdapter.notifyDataSetChanged();
            // pages advances only after the adapter is refreshed, and only when msgAdapter is set.
            pages++;
        }
    }


}
