/*
 * Shows purchase information as a paged, pull-to-refresh list. PurchaseInfoP.getPurchaseInfo is
 * asked for page pages with limit items, and it reports back through succeed, fail or net_fail.
 * pages starts at 1 and is reset to 1 by a refresh or by setNoConnectRefresh. A successful result
 * on page 1 replaces the list, later pages append to it, and pages then moves on by one. An empty
 * first page shows the http_error_is_gone_ll layout.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.PurchaseInfoAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.SaleGoodsBean;
import com.weldavio.ui.p.PurchaseInfoP;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class PurchaseInfoAct extends BaseAct implements BaseView {

    private PurchaseInfoP infoP;

    private PurchaseInfoAda mAdapter;

    @BindView(R.id.x_recycler)
    XRecyclerView x_recycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;


    /**
     * Holds the next page to request, 1-based.
     */
    private int pages = 1;//页数
    private int limit = 10;//每页数量
    /**
     * Owned here and handed to the adapter, which is given it again through setList on each
     * success.
     */
    private List<SaleGoodsBean> goods = new ArrayList<>();
    private int tab_navigation_line_color = R.color.bg_x;


    @Override
    public void setNoConnectRefresh() {
        pages = 1;
        initData();
    }

    @Override
    protected BasePresenter initPresenter() {
        // infoP is assigned only in init, so if this runs earlier it returns null.
        return infoP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter must exist before initData and the loading listener use it.
        infoP = new PurchaseInfoP(getAct());
        initTitle();
        initUi();
        initData();
    }

    private void initUi() {
        initRecycler();
    }

    private void initData() {
        infoP.getPurchaseInfo(pages, limit);
    }

    private void initTitle() {
        new TitleBar(this).setLeftIco(R.mipmap.back).setTitleTextLeft(getString(R.string.back)).isCenterTitleBold(true).setTitleText(getString(R.string.buy_info)).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecycler() {
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        x_recycler.setLayoutManager(layoutManager);
        // 设置下拉刷新样式
        x_recycler.setRefreshProgressStyle(22);
        // 设置底部样式
        x_recycler.setLoadingMoreProgressStyle(7);
        x_recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        x_recycler.setPullRefreshEnabled(true);
        x_recycler.setLoadingMoreEnabled(true);
        x_recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        x_recycler.getDefaultFootView().setLoadingHint("正在加载");
        x_recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        x_recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7, tab_navigation_line_color));
        x_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes succeed clear the old items before adding the new ones.
                pages = 1;
                infoP.getPurchaseInfo(pages, limit);
            }

            @Override
            public void onLoadMore() {
                // Asks for the page that the last success moved pages to; after page 1 succeeds,
                // pages is 2, so this loads page 2.
                infoP.getPurchaseInfo(pages, limit);

            }
        });
        mAdapter = new PurchaseInfoAda(getAct(), goods);
        x_recycler.setAdapter(mAdapter);
    }


    @Override
    public void setNo_connect(boolean blean) {

    }

    @Override
    public void succeed(List data) {
        ErrorConnect(false);

        // Both indicators are ended whichever one started the request, since one handler serves
        // refresh and load-more.
        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();

        // Only a first-page result replaces the list; any later page is appended.
        if (pages == 1) {
            goods.clear();
        }
        for (int i = 0; i < data.size(); i++) {
            goods.add((SaleGoodsBean) data.get(i));
        }

        // For example, an empty page 3 hides the layout and keeps the items already loaded.
        if (pages == 1 && data.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }

        if (mAdapter != null) {
            mAdapter.setList(goods);
            mAdapter.notifyDataSetChanged();
            // pages advances after every success, even an empty one, but only once the adapter
            // exists.
            pages++;
        }
    }

    @Override
    public void fail(String text) {
        // Unlike net_fail, this shows the message and passes false to ErrorConnect; pages is left
        // unchanged, so the next load-more asks for the same page.
        showMsg(text);
        ErrorConnect(false);
        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();
    }

    @Override
    public void net_fail(int ResultCode) {
        // A network failure passes true to ErrorConnect, and the list and pages are left as they
        // were.
        ErrorConnect(true);
        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();
    }

    @Override
    public void $Click(View v) {

    }


    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_purchase_info;
    }
}
