/*
 * Shows a paged, vertically scrolling list of goods for sale and a text line with the total count.
 * Pages come from CoalGoodsP.getColas, and the presenter answers through succeed, fail, net_fail
 * and getAllNum. The pages field is shared by swipe refresh, load-more and the retry entry point.
 * It resets to 1 for a refresh and advances only after a page has reached the adapter. initView
 * must build the presenter before the recycler listeners and the first load use it. Picking a
 * goods item either shows a sold-out toast or opens its details screen.
 */
package com.weldavio.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.CoalGoodsAda;
import com.weldavio.base.BaseFrg;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.SaleGoodsBean;
import com.weldavio.ui.CoalGoodsDetailsAct;
import com.weldavio.ui.p.CoalGoodsP;
import com.weldavio.ui.v.CoalGoodsV;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;
import com.weldavio.widget.status_bar.StatusBarCompatUtils;

import java.util.ArrayList;
import java.util.List;

//采购城
public class GoodsFrg extends BaseFrg implements CoalGoodsV, GeneralV<SaleGoodsBean> {
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.on_sale)
    TextView on_sales;
    @BindView(R.id.x_recycler)
    XRecyclerView recycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    @BindView(R.id.connect_fl)
    FrameLayout connect_fl;
    private CoalGoodsAda mAdapter;
    private CoalGoodsP coalGoodsP;
    /**
     * pages is the next page to request, and the value 1 means the next response replaces the list
     * instead of appending to it; limit is the page size.
     */
    private int pages = 1, limit = 10;
    /**
     * Backing list handed to the adapter; succeed clears and fills it in place.
     */
    private List<SaleGoodsBean> goods = new ArrayList<>();
    private int tab_navigation_line_color = R.color.bg_x;

    /**
     * Always stops the swipe spinner; true hides connect_fl and false shows it.
     */
    @Override
    public void setNo_connect(boolean isShow) {
        refresh.setRefreshing(false);
        if (isShow) {
            connect_fl.setVisibility(View.GONE);
        } else {
            connect_fl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retry entry point: shows the spinner and reloads from page 1.
     */
    @Override
    public void setRefresh_tv(View view) {
        refresh.setRefreshing(true);
        pages = 1;
        coalGoodsP.getColas(pages, limit);
    }

    @Override
    public void initView(View view) {
        StatusBarCompatUtils.compat(GoodsFrg.this.getActivity(), getResources().getColor(R.color.white));
        initTitle();
        // Created before initRecycler and initData because both call getColas on it; initPresenter
        // returns this same field.
        coalGoodsP = new CoalGoodsP(getActivity());
        initRecycler();
        initData();
    }

    private void initTitle() {
        // Wraps the view field assigned by the inflating initView, so the layout must already be
        // inflated.
        TitleBar mTitleBar = new TitleBar(view);
        mTitleBar.setTitleText(getString(R.string.coal_goods))
                .isCenterTitleBold(true)
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }

    @Override
    public View initView(LayoutInflater mInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = mInflater.inflate(R.layout.act_goods, container, false);
        return view;
    }

    @Override
    public BasePresenter initPresenter() {
        return coalGoodsP;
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
        recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Pull-to-refresh on the recycler is off; refreshing goes through the SwipeRefreshLayout
        // listener set below.
        recycler.setPullRefreshEnabled(false);
        recycler.setLoadingMoreEnabled(true);
        //设置刷新Header的状态，是否显示时间
        recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recycler.getDefaultFootView().setLoadingHint("正在加载");
        recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        // Adds a dp_7 divider in the bg_x colour between rows.
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7, tab_navigation_line_color));

        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pages = 1;
                coalGoodsP.getColas(pages, limit);
            }

            @Override
            public void onLoadMore() {
                // Requests the current pages value, which succeed has already moved past the last
                // loaded page; after the first page arrives pages is 2, so this asks for page 2.
                coalGoodsP.getColas(pages, limit);
            }
        });
        mAdapter = new CoalGoodsAda(getActivity(), goods);
        // Registers this fragment as the adapter's listener; its GeneralV callbacks here are
        // viewClick and backData.
        mAdapter.setClickListenerStr(this);
        recycler.setAdapter(mAdapter);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pages = 1;
                coalGoodsP.getColas(pages, limit);
            }
        });
    }

    @Override
    public void succeed(List list) {
        ErrorConnect(false);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
        if (pages == 1) {
            goods.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            goods.add((SaleGoodsBean) list.get(i));
        }


        // The empty-state layout shows only when the first page comes back empty.
        if (pages == 1 && list.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }

        if (mAdapter != null) {
            mAdapter.setList(goods);
            mAdapter.notifyDataSetChanged();
            // Advancing here, after the adapter update, means a failed request leaves pages
            // unchanged, so the next load retries the same page.
            pages++;
        }
    }

    @Override
    public void fail(String msg) {
        ErrorConnect(false);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
    }

    @Override
    public void net_fail(int code) {
        ErrorConnect(true);
    }

    @Override
    public void getAllNum(int count) {
        // Fills the goods_sales_num format string with the count from the presenter.
        on_sales.setText(String.format(getResources().getString(R.string.goods_sales_num), count));
    }


    @Override
    public void viewClick(View view) {

    }

    @Override
    public void backData(SaleGoodsBean o) {
        // A total_count of 0 shows a sold-out toast instead of opening details; any other value
        // opens the details screen with the id under "id_no".
        if (o.getTotal_count() == 0) {
            //已出售
            ToastUtil.showMessage(getActivity(), "已售出");
        } else {
            //商品详情
            Bundle mBundle = new Bundle();
            mBundle.putInt("id_no", o.getId());
            mStartActivity(CoalGoodsDetailsAct.class, mBundle);
        }
    }

    @Override
    protected BaseView getV() {
        return this;
    }
}
