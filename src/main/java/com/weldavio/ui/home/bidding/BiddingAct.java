/*
 * Shows a paged list of auction items, with a status filter and a search by order number. The
 * state shared by every request is pages, status and the text of gp_search_edit, all read in
 * setNetInfo. succeed replaces the list when pages is 1, appends otherwise, and then advances
 * pages. A filter change, a search submit or a refresh resets pages to 1 before requesting.
 * Tapping an item opens BiddingItemAct with that item's id.
 */
package com.weldavio.ui.home.bidding;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.BiddingAda;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseRefAct;
import com.weldavio.base.BaseView;
import com.weldavio.bean.AuctionBean;
import com.weldavio.ui.p.BiddingP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop_menu.PopMenuMore;
import com.weldavio.widget.pop_menu.PopMenuMoreItem;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class BiddingAct extends BaseRefAct implements BaseView, GeneralV<AuctionBean> {
    @BindView(R.id.gp_search_edit)
    TextView gp_search_edit;

    @BindView(R.id.background_v)
    View background_v;

    @BindView(R.id.search_ll)
    LinearLayout search_ll;

    @BindView(R.id.head_search_ll)
    RelativeLayout head_search_ll;

    @BindView(R.id.cancel)
    TextView cancel;
    private BiddingAda mAdapter;
    private BiddingP biddingP;
    private PopMenuMore pop;
    @BindView(R.id.search_edit)
    EditText search_edit;

    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;

    @BindView(R.id.x_recycler)
    XRecyclerView mRecyclerView;

    @BindView(R.id.all_ll)
    LinearLayout all_ll;

    @BindView(R.id.all_tv)
    TextView all_tv;


    /**
     * pages is the next page to request, starting at 1 and advanced in succeed. limit is a fixed
     * page size of 10.
     */
    private int pages = 1, limit = 10;
    /**
     * Sent with every request and set from the popup to all, wait, ing or end.
     */
    private String status = "all";

    /**
     * Backing list handed to the adapter; it is cleared when page 1 arrives.
     */
    private List<AuctionBean> beans = new ArrayList<>();

    @Override
    protected BasePresenter initPresenter() {
        return biddingP;
    }

    @Override
    public void initUi(Bundle savedInstanceState) {

        // The order matters: initTitle creates the presenter and initRecycler creates the adapter
        // before initData sends the first request.
        initTitle();
        initRecycler();
        initUi();
        initData();
    }

    private void initData() {

        setNetInfo();
    }

    private void initUi() {
        gp_search_edit.setOnClickListener(this);
        background_v.setOnClickListener(this);
        cancel.setOnClickListener(this);
        all_ll.setOnClickListener(this);

        gp_search_edit.setHint("请输入挂单编号");
        search_edit.setHint("请输入挂单编号");
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard action of the overlay field: resets to page 1, copies the
                // trimmed query into gp_search_edit (the field setNetInfo reads), then hides the
                // overlay. Returning false leaves the event unconsumed.
                pages = 1;
                gp_search_edit.setText(search_edit.getText().toString().trim());
                background_v.setVisibility(View.GONE);
                search_ll.setVisibility(View.GONE);
                head_search_ll.setVisibility(View.VISIBLE);

                setNetInfo();
                return false;
            }
        });
    }

    private void setNetInfo() {

        // The query comes from gp_search_edit, not from search_edit.
        biddingP.getBiddingInfo(status, pages, limit, gp_search_edit.getText().toString().trim());
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);

        // Pull-to-refresh is off here, so onRefresh is left empty and refresh goes through
        // setRefresh_tv and setOnRefreshListener instead.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);

        mRecyclerView.getDefaultFootView().setLoadingHint("正在加载");
        mRecyclerView.getDefaultFootView().setNoMoreHint("没有数据啦");
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7, tab_navigation_line_color));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

                // Load-more requests the current pages value, which succeed has already advanced.
                setNetInfo();
            }
        });
        mAdapter = new BiddingAda(getAct(), beans);
        // The adapter reports item taps back to this activity, and the tapped item arrives in
        // backData.
        mAdapter.setItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initTitle() {

        biddingP = new BiddingP(getAct());
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.bidding_buy))
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        finish();
                    }
                });
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {

            case R.id.gp_search_edit:

                // Tapping the header field opens the search overlay. background_v and cancel close
                // it without sending a request.
                background_v.setVisibility(View.VISIBLE);
                search_ll.setVisibility(View.VISIBLE);
                head_search_ll.setVisibility(View.GONE);
                break;
            case R.id.background_v:

                search_ll.setVisibility(View.GONE);
                background_v.setVisibility(View.GONE);
                head_search_ll.setVisibility(View.VISIBLE);
                break;
            case R.id.cancel:

                background_v.setVisibility(View.GONE);
                search_ll.setVisibility(View.GONE);
                head_search_ll.setVisibility(View.VISIBLE);

                break;
            case R.id.all_ll:

                pop = null;
                // Sets the popup width to 1.5 times the anchor width, using integer division: 200
                // px gives 300, and 201 gives 301.
                pop = new PopMenuMore(getAct(), DataUtils.getBiddingAllPop(), v.getWidth() + (v.getWidth() / 2));
                pop.setOnItemSelectedListener(new PopMenuMore.OnItemSelectedListener() {
                    @Override
                    public void selected(View view, PopMenuMoreItem item, int position) {

                        all_tv.setText(item.getText());
                        pages = 1;
                        pop.dismiss();
                        // Ids 0 to 3 set the status. Any other id keeps the previous status but
                        // still resets the page and reloads.
                        switch (item.getId()) {

                            case 0:
                                status = "all";
                                break;
                            case 1:
                                status = "wait";
                                break;
                            case 2:
                                status = "ing";
                                break;
                            case 3:
                                status = "end";
                                break;
                        }
                        setNetInfo();
                    }
                });
                pop.showAsDropDown(v);
                break;
        }
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_gp_manage;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void net_fail(int bug) {

        ErrorConnect(true);
    }


    @Override
    public void succeed(List list) {

        ErrorConnect(false);
        // Stops the footer loading indicator before the list is updated.
        mRecyclerView.loadMoreComplete();

        if (pages == 1) {

            beans.clear();
        }

        beans.addAll(list);

        // The empty view appears only when the first page is empty. An empty later page leaves the
        // existing rows and hides it.
        if (pages == 1 && list.isEmpty()) {

            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {

            http_error_is_gone_ll.setVisibility(View.GONE);
        }

        // pages advances only when the adapter exists, even if the page was empty. For example,
        // after page 1 loads, the next load-more asks for page 2.
        if (mAdapter != null) {

            mAdapter.setList(beans);
            mAdapter.notifyDataSetChanged();
            pages++;
        }
    }

    @Override
    public void fail(String msg) {

        // pages is left unchanged, so the next load-more asks for the same page again.
        ErrorConnect(false);
        ToastUtil.showMessage(getAct(), msg);
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void backData(AuctionBean bean) {

        Bundle bundle = new Bundle();
        bundle.putInt("id", bean.getId());
        mStartActivity(BiddingItemAct.class, bundle);
    }


    @Override
    public void setRefresh_tv(View v) {

        // Stops the swipe indicator at once, then reloads as a refresh does.
        refresh.setRefreshing(false);
        setOnRefreshListener();
    }

    @Override
    public void setOnRefreshListener() {

        // Clears both search fields and reloads page 1. It keeps the current status and the all_tv
        // label.
        pages = 1;
        gp_search_edit.setText("");
        search_edit.setText("");
        setNetInfo();
    }

    @Override
    public void setNoConnectRefresh() {

        // The no-connection retry performs the same reset as a refresh.
        pages = 1;
        gp_search_edit.setText("");
        search_edit.setText("");
        setNetInfo();
    }
}
