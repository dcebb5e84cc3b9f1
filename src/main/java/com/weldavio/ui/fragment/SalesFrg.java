/*
 * Shows a paged list of sales entries fetched through SalesFrgP, which reports back through
 * succeed, fail, net_fail, setNo_connect and getPopList. The page number, keyword and province are
 * shared fields. Every refresh, search or province pick resets pages to 1 and calls setNetData,
 * and succeed advances pages after appending, so the next load-more asks for the following page. A
 * province menu is built from the area list the presenter supplies, and tapping an entry opens
 * StockGoodsCoalAct for it. When browseTasks is set before initView, a ten-second countdown runs
 * and then records a browse flag in the user's preferences.
 */
package com.weldavio.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.weldavio.adapter.SalesAda;
import com.weldavio.base.BaseFrg;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.SalesBean;
import com.weldavio.ui.StockGoodsCoalAct;
import com.weldavio.ui.p.SalesFrgP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.ui.v.SalesFrgV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.pop.SearchDialog;
import com.weldavio.widget.pop_menu.PopMenuMore;
import com.weldavio.widget.pop_menu.PopMenuMoreItem;
import com.weldavio.widget.recycler.RecycleViewDivider;
import com.weldavio.widget.status_bar.StatusBarCompatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.Subscriber;

public class SalesFrg extends BaseFrg implements SalesFrgV, GeneralV<SalesBean> {
    @BindView(R.id.status_height)
    View status_bar_line;
    @BindView(R.id.sales_recycler)
    XRecyclerView mRecyclerView;
    @BindView(R.id.sale_search_ll)
    LinearLayout sale_search_ll;
    @BindView(R.id.sales_filtrate_ll)
    LinearLayout sales_filtrate_ll;
    @BindView(R.id.sales_city_tv)
    TextView sales_city_tv;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    @BindView(R.id.connect_fl)
    FrameLayout connect_fl;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private SharedPreferences.Editor userPrefsEditor;
    @BindView(R.id.tv_browse)
    TextView tv_browse;
    private SalesAda mAdapter;
    /**
     * Backing list handed to the adapter; succeed clears it for page 1 and appends to it for later
     * pages.
     */
    private List<SalesBean> sales = new ArrayList<>();
    private int tab_navigation_line_color = R.color.bg_x;
    private SalesFrgP salesFrgP;
    private String province = "";//地区
    /**
     * Next page to request; 1 means a fresh load that replaces the list.
     */
    private int pages = 1;
    private int limit = 10;
    private String keys = "";
    //popMenu
    private PopMenuMore pop;
    private ArrayList<PopMenuMoreItem> menuList = new ArrayList<>();
    /**
     * Id of the chosen province menu item, where 0 is the all-regions entry; it is passed into
     * every menu item built by getPopList.
     */
    private int selectId = 0;
    private boolean browseTasks = false;
    private Timer timer;
    /**
     * Seconds left in the browse countdown; each timer tick displays it and then decrements it.
     */
    private int time = 10;
    @Override
    public void setNo_connect(boolean is) {
        // Both spinners stop whatever the outcome; true hides the no-connection panel and false
        // shows it.
        refresh.setRefreshing(false);
        mRecyclerView.loadMoreComplete();
        if (is) {
            connect_fl.setVisibility(View.GONE);
        }else {
            connect_fl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only read by initBrowse during initView, so it must be set before the view is created to
     * have any effect.
     */
    public void setBrowseTasks(boolean browseTasks) {
        this.browseTasks = browseTasks;
    }

    @Override
    public void setRefresh_tv(View view) {
        // Reloads from page 1 while keeping the current keyword and province.
        refresh.setRefreshing(true);
        pages = 1;
        setNetData();
    }

    @Override
    public void initView(View view) {
        initStausBar();
        initUi();
        // The presenter is created once and reused if the view is rebuilt.
        if (salesFrgP == null) {
            salesFrgP = new SalesFrgP(getContext());
        }
        // Requests page 1 right away; the adapter is assigned further down, and succeed advances
        // pages only once mAdapter is non-null.
        setNetData();
        initBrowse();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Pull-to-refresh on the list is off, so refreshing comes from the SwipeRefreshLayout;
        // load-more at the bottom of the list stays on.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecyclerView.getDefaultFootView().setLoadingHint("正在加载");
        mRecyclerView.getDefaultFootView().setNoMoreHint("没有数据啦");
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
                R.dimen.dp_7, tab_navigation_line_color));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets paging, page size and keyword but keeps the chosen province.
                pages = 1;
                limit = 10;
                keys = "";
                setNetData();
            }

            @Override
            public void onLoadMore() {
                // Uses the pages value that the last succeed already advanced, so this fetches the
                // next page.
                setNetData();
            }
        });
        mAdapter = new SalesAda(getActivity(), sales);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(this);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh drops the search keyword but keeps the province filter.
                pages = 1;
                keys = "";
                setNetData();
            }
        });
    }

    private void initBrowse() {
        if (browseTasks) {
            tv_browse.setVisibility(View.VISIBLE);
            tv_browse.setText(time + "s");
            // The preferences file is named after the stored user id, which becomes "0" when none
            // is stored, so the flag is kept per user.
            userPrefsEditor = getContext().getSharedPreferences(PStoreUtils.getInt(getActivity(),"user_id",0)+"", getContext().MODE_PRIVATE).edit();
            timer = new Timer();
            // The first tick comes after one second and then one every second. Each tick is posted
            // to handler because the TimerTask runs on the timer's own thread and views may only
            // be touched on the main thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;

                    handler.sendMessage(message);
                }
            }, 1000, 1000);
        }else {
            tv_browse.setVisibility(View.GONE);
        }
    }
    // Counts down the browse task once per second; when it reaches zero the task is marked done
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Trace: ticks show 10s down to 1s. The eleventh tick, about eleven seconds in,
                // finds time at 0, commits the flag and stops the timer.
                if (time == 0) {
                    userPrefsEditor.putBoolean("browse",true);
                    userPrefsEditor.commit();
                    tv_browse.setText(time + "s");
                    timer.cancel();
                    tv_browse.setVisibility(View.GONE);
                }else {
                    tv_browse.setText(time + "s");
                }
               time--;
            }

            super.handleMessage(msg);
        }
    };
    private void initUi() {
        sale_search_ll.setOnClickListener(this);
        sales_filtrate_ll.setOnClickListener(this);

    }
    private void setNetData() {
        // Every load goes through here with the current page size, keyword, province and page,
        // plus a fixed last argument of 0.
        salesFrgP.getSalesList(limit, keys, province, pages, 0);
    }
    /**
     * 设置状态栏
     */
    private void initStausBar() {
        //设置全屏状态栏
        StatusBarCompatUtils.setFullScreenWithStatusBar(getActivity());
        // Sizes the placeholder to the status bar height so content starts below the status bar
        // once the activity draws under it; the cast requires the placeholder's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status_bar_line.getLayoutParams();
        layoutParams.height = StatusBarCompatUtils.getStatusBarHeight(getActivity());
        status_bar_line.setLayoutParams(layoutParams);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_sales,container,false);
        return view;
    }

    @Override
    public BasePresenter initPresenter() {
        return salesFrgP;
    }

    @Override
    protected BaseView getV() {
        return this;
    }

    @Override
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.sale_search_ll:
                // The dialog reports the entered keyword back, and the list restarts from page 1
                // with it while keeping the province.
                new SearchDialog(getActivity(), new GeneralV<String>() {
                    @Override
                    public void backData(String key) {
                        pages = 1;
                        keys = key;
                        setNetData();
                    }
                });
                break;
            case R.id.sales_filtrate_ll:
                if (menuList == null) {
                    return;
                }
                // The popup is twice as wide as the tapped filter view.
                pop = new PopMenuMore(MyApplication.mContext,menuList,view.getWidth() * 2);
                pop.setOnItemSelectedListener(new PopMenuMore.OnItemSelectedListener() {
                    @Override
                    public void selected(View view, PopMenuMoreItem item, int position) {
                        sales_city_tv.setText(item.getText());
                        pop.dismiss();
                        selectId = item.id;
                        // Id 0 is the all-regions entry that getPopList puts first, so it clears
                        // the province filter; any other item filters by its text.
                        if (item.id == 0) {
                            province = "";
                        } else {
                            province = item.text;
                        }
                        pages = 1;
                        setNetData();
                    }
                });
                pop.showAsDropDown(view);
                break;
        }
    }

    @Override
    public void succeed(List list) {
        // A page-1 response replaces the list; later pages append to it.
        if (pages == 1) {
            sales.clear();
        }
        ErrorConnect(false);
        for (int i = 0; i < list.size(); i++) {
            sales.add((SalesBean) list.get(i));
        }
        // The empty panel appears only when the first page comes back empty; an empty later page
        // just adds nothing.
        if (pages == 1 && list.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        }else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            mAdapter.setList(sales);
            mAdapter.notifyDataSetChanged();
            // The page counter moves on even when the response was empty.
            pages++;
        }
    }

    @Override
    public void fail(String s) {
        // Ends the load-more state of the list footer.
        mRecyclerView.loadMoreComplete();
        ErrorConnect(false);
    }

    @Override
    public void getPopList(List<String> area) {
        // Rebuilt from scratch on each call: item 0 is the all-regions entry and area entry i gets
        // id i + 1, so areas [A, B] give ids 0, 1, 2, all carrying the current selectId.
        menuList.clear();
        PopMenuMoreItem allItem = new PopMenuMoreItem(0, selectId, "全国");
        menuList.add(allItem);
        for (int i = 0; i < area.size(); i++) {
            PopMenuMoreItem item = new PopMenuMoreItem(i + 1, selectId, area.get(i));
            menuList.add(item);
        }
    }

    /**
     * Event bus messages tagged sales_search run the same keyword search as the search dialog.
     */
    @Subscriber(tag = "sales_search")
    private void getSearchMsg(String key) {
       pages = 1;
       keys = key;
       setNetData();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so no more ticks are posted after the fragment is destroyed; timer
        // is null when browseTasks was false.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void backData(SalesBean bean) {
        // The tapped entry's id and name are passed on to StockGoodsCoalAct.
        Bundle bundle = new Bundle();
        bundle.putInt("id",bean.getId());
        bundle.putString("name",bean.getName());
        mStartActivity(StockGoodsCoalAct.class,bundle);
    }

    @Override
    public void net_fail(int code) {
        ErrorConnect(true);
    }
}
