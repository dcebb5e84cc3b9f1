/*
 * Shows a paged, pull-to-refresh list of goods fetched through a CoalGoodsP presenter, which
 * reports back through the succeed, fail, net_fail and getAllNum callbacks. init builds the title
 * bar, creates the presenter, wires the list and requests the first page. After that, refresh and
 * load-more request pages by the shared pages counter. Each successful page is appended to the
 * goods list held by the adapter and advances the counter. A refresh sets the counter back to 1,
 * so the next result replaces the list. Tapping an item opens its details unless its total count
 * is zero.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.CoalGoodsAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.SaleGoodsBean;
import com.weldavio.ui.p.CoalGoodsP;
import com.weldavio.ui.v.CoalGoodsV;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;
import com.weldavio.widget.status_bar.StatusBarCompatUtils;

import java.util.ArrayList;
import java.util.List;

public class CoalGoodsAct extends BaseAct implements CoalGoodsV,GeneralV<SaleGoodsBean> {
    private CoalGoodsP coalGoodsP;
    @BindView(R.id.x_recycler)
    XRecyclerView recycler;
    /**
     * Next page to request, starting at 1; it is advanced only in succeed and reset to 1 on
     * refresh.
     */
    private int pages = 1;
    private int limit = 10;
    /**
     * The same list instance is given to the adapter, so pages accumulate here across load-more
     * calls.
     */
    private List<SaleGoodsBean> goods = new ArrayList<>();
    private CoalGoodsAda mAdapter;
    @BindView(R.id.on_sale)
    TextView on_sales;
    private int tab_navigation_line_color = R.color.bg_x;

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_goods;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        return coalGoodsP;

    }


    @Override
    public void setNoConnectRefresh() {
        pages = 1;
        initData();
    }

    @Override
    public void setNo_connect(boolean is_no_connect) {

    }

    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarCompatUtils.compat(getAct(),getResources().getColor(R.color.white));
        new TitleBar(getAct()).setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setRightIco(R.mipmap.order_process_icon)
                .setTitleRight("下单流程")
                .setTitleText(getString(R.string.coal_goods))
                .isCenterTitleBold(true)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CoalGoodsAct.this.finish();
                    }
                }).setRightIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 mStartActivity(OrderProcessAct.class);
            }
        });

        // The presenter must exist before initData runs, since initData calls coalGoodsP directly.
        coalGoodsP = new CoalGoodsP(getAct());
        initRecycler();
        initData();
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {

        }
    }

    private void initData() {
        coalGoodsP.getColas(pages, limit);
    }
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setRefreshProgressStyle(22);
        recycler.setLoadingMoreProgressStyle(7);
        // 顺便把刷新的箭头换一下
        recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        //设置是否可以下拉刷新
        recycler.setPullRefreshEnabled(true);
        //设置是否可以加载更多
        recycler.setLoadingMoreEnabled(true);
        recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recycler.getDefaultFootView().setLoadingHint("正在加载");
        recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7, tab_navigation_line_color));
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pages = 1;
                coalGoodsP.getColas(pages, limit);
            }

            @Override
            public void onLoadMore() {
                // pages was already advanced by the last success, so this asks for the following
                // page; after page 1 loads, pages is 2 and this requests page 2 with 10 items.
                coalGoodsP.getColas(pages, limit);
            }
        });
        mAdapter = new CoalGoodsAda(getApplicationContext(), goods);
        mAdapter.setClickListenerStr(this);
        recycler.setAdapter(mAdapter);
    }


    @Override
    public void succeed(List list) {
        ErrorConnect(false);
        // Both the refresh and load-more indicators are stopped, whichever one started the
        // request.
        recycler.refreshComplete();
        recycler.loadMoreComplete();
        // Only a first-page result replaces the list; later pages append.
        if (pages == 1)
            goods.clear();

        for (int i = 0; i < list.size(); i++) {
            goods.add((SaleGoodsBean) list.get(i));
        }
        // The empty-state layout shows only when page 1 comes back empty; an empty later page
        // keeps the loaded items and keeps the layout hidden.
        if (pages == 1) {
            if (list.isEmpty()) {
                http_error_is_gone_ll.setVisibility(View.VISIBLE);
            } else {
                http_error_is_gone_ll.setVisibility(View.GONE);
            }
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            mAdapter.setList(goods);
            mAdapter.notifyDataSetChanged();
            // The counter advances only after a success, and fail leaves it alone, so after a
            // failure the same page is requested again.
            pages++;
        }
    }

    @Override
    public void fail(String msg) {
        showMsg(msg);
        ErrorConnect(false);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
    }

    @Override
    public void getAllNum(int all_num) {
        // Fills the total count into the goods_sales_num format string.
        on_sales.setText(String.format(getResources().getString(R.string.goods_sales_num), all_num));
    }

    @Override
    public void backData(SaleGoodsBean coalBean) {
        // An item with no remaining total count shows a sold-out toast and does not open the
        // detail screen.
        if(coalBean.getTotal_count()==0){
            ToastUtil.showMessage(getAct(),"已售出");
            return;
        }
        Bundle bundle = new Bundle();
        // The detail screen receives the item's id_no under the key "id_no".
        bundle.putString("id_no", coalBean.getId_no());
        mStartActivity(CoalGoodsDetailsAct.class,bundle);
    }

    @Override
    public void net_fail(int check) {
        ErrorConnect(true);
    }

}
