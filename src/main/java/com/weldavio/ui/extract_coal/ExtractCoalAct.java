/*
 * Screen that lists coal-book records fetched page by page through ExtractCoalP into a
 * pull-to-refresh XRecyclerView, with a search box that filters the request. init reads the
 * "is_coal" extra, creates the presenter and adapter, then requests page 1. The presenter answers
 * through succeed, fail and net_fail. These merge results into coalBooks and keep the last handled
 * page and keyword in pages_str and keys_str, so a failed load can roll the page back. Adapter
 * callbacks forward delete, invalidate and open requests to the presenter or a detail screen. In
 * is_coal mode a title action opens ExtractCoalDialog with the users from getCoalSucceed and
 * issues a new book, after which page 1 is reloaded.
 */
package com.weldavio.ui.extract_coal;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.ExtractCoalAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CoalBooksBean;
import com.weldavio.bean.CoalUser;
import com.weldavio.bean.SaleGoodsBean;
import com.weldavio.ui.p.ExtractCoalP;
import com.weldavio.ui.v.ExtractCoalV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.ExtractCoalDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ExtractCoalAct extends BaseAct implements ExtractCoalV {
    @BindView(R.id.x_recycler)
    XRecyclerView mRecycler;
    @BindView(R.id.search_rl)
    RelativeLayout search_rl;
    @BindView(R.id.http_error_is_gone_ll)//如果数据为空就显示当前布局
            LinearLayout http_error_is_gone_ll;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.rl_ding)
    RelativeLayout rl_ding;
    @BindView(R.id.rl_vv)
    RelativeLayout rl_vv;
    @BindView(R.id.ll_fa)
    LinearLayout ll_fa;
    @BindView(R.id.gp_search_edit)
    TextView gp_search_edit;
    @BindView(R.id.background_v)
    View background_v;
    @BindView(R.id.search_ll)
    LinearLayout search_ll;

    @BindView(R.id.home_search_ll)
    LinearLayout home_search_ll;

    @BindView(R.id.cancel)
    TextView cancel;

    /**
     * Last submitted keyword. The request itself reads search_edit directly, so this field only
     * feeds what succeed writes back into both search views.
     */
    private String search_str = "";
    private ExtractCoalP infoP;
    private ExtractCoalAda mAdapter;

    private List<CoalBooksBean> coalBooks = new ArrayList<>();
    /**
     * 1-based page of the current request, with limit rows per page. It is reset to 1 on refresh
     * or search and incremented on load-more.
     */
    private int pages = 1;
    private int limit = 10;
    private int tab_navigation_line_color = R.color.bg_x;
    private ArrayList<CoalUser> arrayUser = new ArrayList<>();

    /**
     * Set from the "is_coal" intent extra (default false). It picks the search hints, enables the
     * issue action, is handed to the adapter and detail screen, and is sent negated to
     * getCoalBook.
     */
    private boolean isCoal = false;

    @Override
    protected int getLayout() {
        return R.layout.act_supply_info;
    }

    @Override
    protected BasePresenter initPresenter() {
        return infoP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        rl_vv.setVisibility(View.GONE);
        ll_fa.setVisibility(View.GONE);
        rl_ding.setVisibility(View.GONE);
        // initTitle must run first because it reads isCoal and creates infoP. initRecycler passes
        // isCoal to the adapter, and initData calls infoP.
        initTitle();
        initUi();
        initRecycler();
        initData();

    }

    private void initUi() {
        home_search_ll.setOnClickListener(this::$Click);
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // Any editor action collapses the search overlay and hides the keyboard. Only
                // IME_ACTION_SEARCH restarts at page 1 and fetches. Returning false leaves the
                // default handling in place.
                search_str = search_edit.getText().toString().trim();
                background_v.setVisibility(View.GONE);
                search_ll.setVisibility(View.GONE);
                search_rl.setVisibility(View.VISIBLE);

                //隐藏软键盘
                View view = getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pages = 1;
                    getInfoNet();
                }
                return false;
            }
        });
    }

    private void initData() {

        getInfoNet();

    }

    //从网络上获取提煤单列表
    private void getInfoNet() {
        // Sends the current editor text and the inverse of isCoal, so the default mode (isCoal
        // false) sends true.
        infoP.getCoalBook(pages, limit, search_edit.getText().toString(), !isCoal);
    }

    private void initTitle() {

        isCoal = getIntent().getBooleanExtra("is_coal", false);
        infoP = new ExtractCoalP(getAct());
        TitleBar titleBar = new TitleBar(this).setLeftIco(R.mipmap.back).setTitleText(getString(R.string.extract_coal))
                .setTitleTextLeft(getString(R.string.back)).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void
            onClick(View v) {
                finish();
            }
        });
        if (isCoal) {
            gp_search_edit.setHint("信息部/联系电话");
            search_edit.setHint("信息部/联系电话");
            titleBar.setTitleRight(getString(R.string.send_extract_coal)).setRightIcoListening(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is built only once getCoalSucceed has filled arrayUser. Until
                    // then, tapping the title action does nothing. The dialog's OK values go to
                    // issueCoalBook, and the result arrives in issueExCoalSucceed.
                    if (!arrayUser.isEmpty()) {
                        extractCoalDialog = new ExtractCoalDialog(getAct(), arrayUser);
                        extractCoalDialog.setOkOnClick(new ExtractCoalDialog.OkOnClick() {
                            @Override
                            public void backS(int recycle_id, int coal_type_id, int price, String book_notes) {

                                infoP.issueCoalBook(recycle_id, coal_type_id, price, book_notes);
                            }
                        });
                    }
                }
            }).getTv_title_right().setTextColor(getResources().getColor(R.color.blue_bg));
        } else {
            gp_search_edit.setHint("煤矿/联系电话");
            search_edit.setHint("煤矿/联系电话");
        }
    }


    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getAct());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mRecycler.setRefreshProgressStyle(22);
        mRecycler.setLoadingMoreProgressStyle(7);
        mRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecycler.getDefaultFootView().setLoadingHint("正在加载");
        mRecycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        mRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayout.VERTICAL, R.dimen.dp_7, tab_navigation_line_color));
        // Pull-down clears the keyword in both the field and the editor and restarts at page 1.
        // Load-more asks for the next page: after pages 1 and 2 are shown, it requests page 3.
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                search_str = "";
                search_edit.setText(search_str);
                pages = 1;
                getInfoNet();
            }

            @Override
            public void onLoadMore() {
                pages++;
                getInfoNet();
            }
        });
        // The adapter is given the same coalBooks list that succeed fills. This activity is
        // registered as its click listener.
        mAdapter = new ExtractCoalAda(getAct(), coalBooks, isCoal);
        mAdapter.setClickListenerStr(this);
        mRecycler.setAdapter(mAdapter);

    }

    /**
     * Page and keyword of the last response handled by the normal branch of succeed. fail and
     * net_fail copy pages_str back into pages. For example, with pages_str 2, a load-more sets
     * pages to 3; on failure it returns to 2, so the next load-more asks for page 3 again.
     */
    private int pages_str = 1;
    private String keys_str = "";

    @Override
    public void succeed(List list) {
        // When the stored "is_succeed" flag is true, the response list is ignored. Only the
        // spinners stop, and page and keyword are restored from the last handled response.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            mRecycler.refreshComplete();
            mRecycler.loadMoreComplete();
            pages = pages_str;
            search_str = keys_str;

            gp_search_edit.setText(search_str);
            search_edit.setText(search_str);
        } else {

            pages_str = pages;
            keys_str = search_str;
            gp_search_edit.setText(search_str);
            search_edit.setText(search_str);
            ErrorConnect(false);
            // Page 1 replaces the list and later pages append to it.
            if (pages == 1) {
                coalBooks.clear();
            }
            mRecycler.refreshComplete();
            mRecycler.loadMoreComplete();
            LogUtils.e("ExtractCoalAct", pages + "");

            // An empty first page shows the empty-data layout. An empty later page keeps the
            // existing rows and hides that layout.
            if (pages == 1 && list.size() == 0) {
                http_error_is_gone_ll.setVisibility(View.VISIBLE);
            } else {
                http_error_is_gone_ll.setVisibility(View.GONE);

                for (int i = 0; i < list.size(); i++) {
                    coalBooks.add((CoalBooksBean) list.get(i));
                }
            }

            if (mAdapter != null) {
                mAdapter.setList(coalBooks);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void fail(String msg) {
        // Unlike net_fail, this path also stops both spinners and shows the presenter's message.
        // Here ErrorConnect gets false, where net_fail passes true.
        pages = pages_str;
        ErrorConnect(false);
        mRecycler.refreshComplete();
        mRecycler.loadMoreComplete();
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    public void net_fail(int code) {
        pages = pages_str;
        ErrorConnect(true);
    }

    @Override
    public void itemClick(View v, SaleGoodsBean m) {

    }

    @Override
    public void delClick(View v, SaleGoodsBean m) {

    }

    @Override
    public void delSucceed(String msg) {

        ToastUtil.showMessage(getAct(), msg);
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
    public void setNo_connect(boolean is_conn) {

    }

    @Override
    public void $Click(View v) {

        switch (v.getId()) {

        }
    }

    //点击没有网络连接的刷新按钮执行的操作
    @Override
    public void setNoConnectRefresh() {
        // The no-connection retry clears the editor, so page 1 is fetched without a keyword.
        search_edit.setText("");
        pages = 1;
        getInfoNet();
    }

    private ExtractCoalDialog extractCoalDialog;

    @Override
    public void getCoalSucceed(ArrayList<CoalUser> arrayList) {
        // The users are stored, and the login flags set, only when "is_succeed" is false.
        // Otherwise the result is dropped.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {

        } else {
            MyApplication.setIsNoLogin(true);
            setIsnoLoget(true);
            arrayUser = arrayList;
        }
    }

    @Override
    public void issueExCoalSucceed(String msg) {
        ToastUtil.showMessage(getAct(), msg);
        // Reloads page 1 so the new book shows, then closes the dialog. This relies on
        // extractCoalDialog having been created by the title action.
        pages = 1;
        getInfoNet();
        extractCoalDialog.setDis();
    }

    @Override
    public void updateClick(String id) {

    }

    @Override
    public void OnClickCoalExtractItem(int pid) {
        // The detail screen gets the row id and the same is_coal flag, so it runs in the same
        // mode.
        Bundle bundle = new Bundle();
        bundle.putInt("id", pid);
        bundle.putBoolean("is_coal", isCoal);
        mStartActivity(ExtractCoalItemAct.class, bundle);
    }

    @Override
    public void delBook(int id) {
        // The result comes back in delBookS, which removes the row from the adapter by id without
        // refetching.
        infoP.delCoalBook(id);
    }

    @Override
    public void delBookS(String msg, int id) {
        ToastUtil.showMessage(getAct(), msg);
        mAdapter.delBook(id);
    }

    @Override
    public void invalidBook(int id) {
        // The result comes back in invalidBookS, which only shows the message and leaves the list
        // as it is.
        infoP.abolishCoalBook(id);
    }

    @Override
    public void invalidBookS(String msg, int id) {
        ToastUtil.showMessage(getAct(), msg);
    }


    /**
     * Tapping the dimmed background or cancel collapses the search overlay back to search_rl.
     * Tapping the compact bar copies its text into the editor and opens the overlay.
     */
    @OnClick({R.id.background_v, R.id.cancel, R.id.gp_home_search_ll})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.background_v:
                search_ll.setVisibility(View.GONE);
                background_v.setVisibility(View.GONE);
                search_rl.setVisibility(View.VISIBLE);
                break;
            case R.id.gp_home_search_ll:
                search_edit.setText(gp_search_edit.getText().toString());
                background_v.setVisibility(View.VISIBLE);
                search_ll.setVisibility(View.VISIBLE);
                search_rl.setVisibility(View.GONE);
                break;
            case R.id.cancel:
                background_v.setVisibility(View.GONE);
                search_ll.setVisibility(View.GONE);
                search_rl.setVisibility(View.VISIBLE);
                break;
        }
    }
}
