/*
 * Shows a paged, pull-to-refresh list of spot goods for the id and name passed in the intent, with
 * three sort tabs and a keyword search. Every load goes through setNetData, which records the
 * keyword and asks the presenter for page pages of limit items, sorted by
 * orderSortType[orderIndex]. The presenter answers through succeed, fail or net_fail. pages,
 * orderIndex and searchWord are shared by refresh, load-more, search and the sort tabs: all of
 * these except load-more set pages back to 1 first, and succeed advances it after a page is shown.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.ItemClickListenerStrBool;
import com.weldavio.adapter.StockCoalGoodsAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.SpotGoodListBean;
import com.weldavio.ui.p.StockGoodsCoalP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.SearchDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * @名称： 现货炭 列表
 */
public class StockGoodsCoalAct extends BaseAct implements BaseView, ItemClickListenerStrBool {

    /**
     * Pull-to-refresh list; its refresh and load-more callbacks are wired in initRecycle.
     */
    @BindView(R.id.x_recycler)
    XRecyclerView mRecyclerView;       //recycle

    //默认排序还是 价格排序
    @BindView(R.id.coal_price_ic)
    ImageView coal_price_ic;        //价格ic
    @BindView(R.id.coal_time_ic)
    ImageView coal_time_ic;         //发货期ic

    @BindView(R.id.default_tv)
    TextView default_tv;            //默认text
    @BindView(R.id.coal_price_tv)
    TextView coal_price_tv;         //价格text
    @BindView(R.id.coal_time_tv)
    TextView coal_time_tv;          //发货期text


    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;         //无数据提示ll

    //默认排序还是 价格排序
    @BindView(R.id.default_ll)
    LinearLayout default_ll;        //默认 ll
    @BindView(R.id.coal_price_ll)
    LinearLayout coal_price_ll;     //价格 ll
    @BindView(R.id.coal_time_ll)
    LinearLayout coal_time_ll;      //发货期 ll
    /**
     * 1-based page to request next; it is reset to 1 before any fresh query and incremented in
     * succeed only after a page has been added.
     */
    private int pages = 1;
    /**
     * Tab labels indexed by the position passed to setButtonColor: 0 default, 1 delivery time, 2
     * price.
     */
    private TextView[] mBtnList = new TextView[3];      //tv列表
    /**
     * Arrow icons for the time and price tabs; tab i uses icon i - 1, so the default tab has none.
     */
    private ImageView[] mIcList = new ImageView[2];     //ic 列表
    /**
     * Colour resource handed to the list divider in initRecycle.
     */
    private final int tab_navigation_line_color = R.color.bg_x;
    private StockCoalGoodsAda mAdapter;
    private int limit = 10;
    /**
     * id comes from the intent extra and is -1 when absent; orderIndex selects the entry of
     * orderSortType sent with each request.
     */
    private int id, orderIndex = 0;    //orderIndex排序索引
    /**
     * Index 0 is the default sort; 1 and 2 are ascending and descending delivery time, 3 and 4
     * ascending and descending price.
     */
    private String[] orderSortType = {"", "time_asc", "time_desc", "price_asc", "price_desc"};          //排序方式
    /**
     * Backing list handed to the adapter; succeed replaces its contents on page 1 and appends to
     * it on later pages.
     */
    private List<SpotGoodListBean> sales = new ArrayList<>();       //item
    private StockGoodsCoalP coalP;
    private String coalName = "";
    /**
     * Keyword of the last request, reused by load-more so that later pages match the query that
     * filled the first.
     */
    private String searchWord = "";     //当前查询关键字

    @Override
    public void setNoConnectRefresh() {
        // Reloads the first page with no keyword, which drops any active search.
        pages = 1;
        limit = 10;
        setNetData("");
    }

    @Override
    protected BasePresenter initPresenter() {
        return coalP;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_stock_goods;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Built before initData runs, since setNetData calls it directly.
        coalP = new StockGoodsCoalP(getAct());
        id = getIntent().getIntExtra("id", -1);
        // Shown as the title by initTitle, so it has to be read before initTitle runs.
        coalName = getIntent().getExtras().getString("name", "");

        initTitle();
        initRecycle();
        initUi();
        initData();
    }

    private void initUi() {
        //默认，价格,发货期
        default_ll.setOnClickListener(this);
        coal_price_ll.setOnClickListener(this);
        coal_time_ll.setOnClickListener(this);

        // This order must match the positions that $Click passes to setButtonColor.
        mBtnList[0] = default_tv;
        mBtnList[1] = coal_time_tv;
        mBtnList[2] = coal_price_tv;

        mIcList[0] = coal_time_ic;
        mIcList[1] = coal_price_ic;
    }

    private void initData() {
        setNetData("");
    }

    private void initRecycle() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        //open 下拉刷新和加载更多功能
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecyclerView.getDefaultFootView().setLoadingHint("正在加载");
        mRecyclerView.getDefaultFootView().setNoMoreHint("没有数据啦");

        //设置分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7, tab_navigation_line_color));

        // Pull-down restarts from page 1 without a keyword; scrolling to the end fetches the next
        // page of the current query.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pages = 1;
                limit = 10;
                setNetData("");
            }

            @Override
            public void onLoadMore() {
                // Asks for the page that the last succeed() already advanced to, with the
                // keyword of the current query.
                setNetData(searchWord);
            }
        });

        /**
         * 初始化 RecycleAdapter
         * */
        mAdapter = new StockCoalGoodsAda(getAct(), sales);
        mRecyclerView.setAdapter(mAdapter);
        // Item taps come back to this activity through onItemClick.
        mAdapter.setClickListenerStr(this);
    }

    /**
     * 初始化 title
     */
    private void initTitle() {
        new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setRightIco(R.mipmap.search_bag_ic)
                .setTitleText(coalName)
                .isCenterTitleBold(true)
                .setLeftIcoListening(new View.OnClickListener() {      //关闭
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightIcoListening(new View.OnClickListener() {      //搜索
                    @Override
                    public void onClick(View v) {
                        // The dialog hands the typed keyword back through backData.
                        new SearchDialog(getActivity(), new GeneralV<String>() {
                            @Override
                            public void backData(String keyword) {
                                // A search restarts paging. The keyword is kept for the
                                // load-more requests of this query.
                                pages = 1;
                                setNetData(keyword);
                            }
                        }).setHint("规格/发热量");
                    }
                });
    }


    /**
     * 设置 点击事件 监听
     */
    @Override
    public void $Click(View v) {
        // The time tab maps to 1 and the price tab to 2, matching their slots in mBtnList.
        switch (v.getId()) {
            case R.id.default_ll:           //默认
                setButtonColor(0);
                break;
            case R.id.coal_price_ll:        //价格
                setButtonColor(2);
                break;
            case R.id.coal_time_ll:         //发货期
                setButtonColor(1);
                break;
        }
    }


    private void setNetData(String word) {
        searchWord = word;
        // The sort string is looked up at call time, so a tab change takes effect on this request.
        coalP.getColas(word, id, pages, limit, orderSortType[orderIndex]);
    }

    /**
     * 回调 列表请求成功
     * */
    @Override
    public void succeed(List result) {
        ErrorConnect(false);
        // Page 1 replaces the list; later pages append to it.
        if (pages == 1) sales.clear();
        for (int i = 0; i < result.size(); i++) {
            sales.add((SpotGoodListBean) result.get(i));
        }

        // The no-data hint shows only when the first page comes back empty; an empty later page
        // hides it and leaves the list as it was.
        if (pages == 1 && result.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }

        // Both indicators are stopped because the same callback serves both a refresh and a
        // load-more.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();

        if (mAdapter != null) {
            mAdapter.setList(sales);
            mAdapter.notifyDataSetChanged();
            // Advancing here makes the next load-more ask for the following page; e.g. after page
            // 1 is shown, pages becomes 2.
            pages++;
        }
    }


    @Override
    public void fail(String msg) {
        // Stops both indicators and shows the message; pages is not advanced, so the next
        // load-more asks for the same page again.
        ErrorConnect(false);
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        Toast.makeText(getAct(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void net_fail(int code) {
        // Stops both indicators without a message and passes true to ErrorConnect, where the other
        // callbacks pass false.
        ErrorConnect(true);
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }


    /**
     * adapter 点击事件接口
     */
    @Override
    public void onItemClick(View view, String idNo, boolean isCoalX) {
        // Opens the detail screen with the item's id_no and isCoalX flag under those extra keys.
        Bundle bundle = new Bundle();
        bundle.putString("id_no", idNo);
        bundle.putBoolean("isCoalX", isCoalX);
        mStartActivity(StockCoalGoodsDetailsAct.class, bundle);
    }

    /**
     * 默认排序 设置
     */
    public void setButtonColor(int position) {
        // Marks the chosen tab red and the others gray. Clicking time or price again flips between
        // ascending and descending: time goes 1, 2, 1 and price goes 3, 4, 3, and a first click
        // from any other sort gives the ascending value. Each click starts again from page 1 with
        // no keyword.
        for (int i = 0; i < 3; i++) {

            if (position == i) {

                mBtnList[i].setTextColor(getResources().getColor(R.color.red));
                if (mBtnList[i] == default_tv) orderIndex = 0;
                // Ascending index for this tab: i for time (1) and i + 1 for price (2 + 1 = 3).
                int index = mBtnList[i] == coal_time_tv ? i : i + 1;
                // The same tab is already ascending, so it switches to descending and the arrow
                // turns 180 degrees; e.g. price with orderIndex 3 becomes 4.
                if (i >= 1 && orderIndex == index) {
                    mIcList[i - 1].animate().rotation(180);
                    mIcList[i - 1].setVisibility(View.VISIBLE);
                    orderIndex = mBtnList[i] == coal_time_tv ? i + 1 : i + 2;
                } else if (i >= 1) {
                    mIcList[i - 1].animate().rotation(0);
                    mIcList[i - 1].setVisibility(View.VISIBLE);
                    orderIndex = mBtnList[i] == coal_time_tv ? i : i + 1;
                }

                // Runs only for the selected position, so a call with position 0, 1 or 2 sends one
                // request.
                pages = 1;
                setNetData("");

            } else {
                // Unselected tabs go gray, and their arrows are reset and hidden so that only the
                // active sort shows one.
                mBtnList[i].setTextColor(getResources().getColor(R.color.font_gray_xx));
                if (i >= 1) {
                    mIcList[i - 1].animate().rotation(0);
                    mIcList[i - 1].setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setNo_connect(boolean flag) {

    }
}
