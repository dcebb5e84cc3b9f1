/*
 * Shows a paged, pull-to-refresh list of news items, filtered by one of five category tabs, and
 * opens a detail screen or a web page when an item is tapped. init creates the presenter, then
 * builds the title bar, tabs and list, then asks for the first page. Every request goes through
 * setNet with the shared pages, limit and type fields. The presenter answers through succeed, fail
 * or net_fail. A result for page 1 replaces the list and a later page is appended; each accepted
 * result moves pages on by one.
 */
package com.weldavio.ui.home.other;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.YmAdvisoryAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.NewsBean;
import com.weldavio.ui.MyWebAct;
import com.weldavio.ui.p.YmAdvisoryP;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：资讯列表
 */
public class YmAdvisoryAct extends BaseAct implements BaseView{
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.x_recycler)
    XRecyclerView recycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    /**
     * The same list object is handed to the adapter. It is cleared when page 1 arrives and grown
     * in place for later pages.
     */
    private List<NewsBean> newsList = new ArrayList<>();
    private YmAdvisoryP advisoryP;
    private YmAdvisoryAda mAdapter;
    private int tab_navigation_line_color = R.color.bg_x;
    /**
     * The page number the next setNet call asks for. It starts at 1, is reset to 1 by refresh, tab
     * change and retry, and goes up by one in succeed.
     */
    int pages = 1;
    int limit = 10 ;
    /**
     * The category key sent with each request. The tab listener sets it, and its values match tab
     * positions 0 to 4.
     */
    private String type = "all";
    @Override
    public void setNo_connect(boolean no_connect) {}
    @Override
    public void setNoConnectRefresh() {
        // The retry starts again from the first page, so the reply replaces whatever the list
        // held.
        pages = 1 ;
        setNet();
    }

    @Override
    public void $Click(View view) {}

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter has to exist before initTab runs, because selecting a tab reaches setNet,
        // which calls advisoryP.
        advisoryP = new YmAdvisoryP(getAct());
        initTitle();
        initTab();
        initRecycler();
        setNet();
    }

    private void initTab() {
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getText(R.string.all)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getText(R.string.industry_news)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getText(R.string.market_analysis)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getText(R.string.international_news)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getText(R.string.futures_news)));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Changing category restarts paging, so succeed clears the old category's items
                // instead of appending to them.
                pages = 1 ;
                switch (position) {
                    case 0:
                        type = "all";
                        setNet();
                        break ;
                    case 1://行业新闻
                        type = "industry_news";
                        setNet();
                        break;
                    case 2://市场分析
                        type = "market_analysis";
                        setNet();
                        break;
                    case 3://国际资讯
                        type = "international_news";
                        setNet();
                        break;
                    case 4://期货要闻
                        type = "futures_news";
                        setNet();
                        break;
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
        //默认选中第一个
        tabLayout.getTabAt(0).select();
    }
    private void setNet() {
        // The values of pages, limit and type at the moment of the call decide which slice the
        // presenter fetches.
        advisoryP.getNews(pages,limit,type);
    }
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        // The numbers are XRecyclerView's own progress style constants.
        recycler.setRefreshProgressStyle(22);//设置下拉刷新样式
        recycler.setLoadingMoreProgressStyle(7);//上拉加载框
        recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        recycler.setPullRefreshEnabled(true);                   //下拉刷新
        recycler.setLoadingMoreEnabled(true);                   //上拉加载
        recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recycler.getDefaultFootView().setLoadingHint("正在加载");
        recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1, tab_navigation_line_color));
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                    // Pull-to-refresh sets pages back to 1, so the next reply replaces the list.
                    pages = 1 ;
                    setNet();
            }
            @Override
            public void onLoadMore() {
                // Load-more reuses pages as succeed left it, so after the first page of 10 items
                // it asks for page 2.
                setNet();
            }
        });
        mAdapter = new YmAdvisoryAda(getAct(),newsList);
        mAdapter.setOnClick(new YmAdvisoryAda.OnClicks() {
            @Override
            public void onClick(int id, String type) {
                Bundle data = new Bundle();
                data.putString("type",type);
                data.putInt("id", id);
                mStartActivity(YmAdvisoryItemAct.class, data);
            }

            @Override
            public void onClicks(String url) {
                // Items that carry a link open in MyWebAct with the fixed title, using the "URL"
                // and "TITLE" keys.
                Bundle data = new Bundle();
                data.putString("URL",url);
                data.putString("TITLE","示例资讯");
                mStartActivity(MyWebAct.class, data);
            }
        });
        recycler.setAdapter(mAdapter);
    }
    private void initTitle() {
        new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setTitleText("示例资讯")
                .isCenterTitleBold(true)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
    @Override
    protected BasePresenter initPresenter() {
        return advisoryP ;
    }
    @Override
    protected int getLayout() {
        return R.layout.act_notice;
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
    public void succeed(List mList) {
        ErrorConnect(false);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
        if (pages == 1)newsList.clear();
        newsList.addAll(mList);
        // The empty-state layout is shown only when the first page comes back empty. An empty
        // later page simply adds nothing and hides it.
        if (pages == 1 && mList.isEmpty()){
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        if(mAdapter != null) {
            mAdapter.setList(newsList);
            mAdapter.notifyDataSetChanged();
            // pages moves on only when the adapter exists, so a reply that arrives before
            // initRecycler does not skip a page.
            pages ++ ;
        }
    }
    @Override
    public void fail(String msg) {
        // pages is left unchanged, so the next load-more asks again for the page that failed.
        ErrorConnect(false);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
        showMsg(msg);
    }
    @Override
    public void net_fail(int id) {
        // Unlike succeed and fail, this passes true to ErrorConnect and leaves the refresh and
        // load-more indicators as they are.
        ErrorConnect(true);
    }

}
