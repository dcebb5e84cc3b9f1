/*
 * Shows a paged, searchable list of supply entries of one of two kinds, "sale-goods" or
 * "yun-trading", and lets the user open, edit, delete or post entries. Pull-to-refresh, load-more,
 * the search key, tab taps, the "supply_refresh" event and onResume all set pages or the query and
 * then call getInfoNet, which asks SupplyInfoP for one page. The presenter answers through
 * succeed, fail or net_fail, which fill the shared goods list that the adapter also holds. The
 * active tab is also stored in MyApplication.YUNGOOD, so onResume can restore it. Api.ISPOINTS is
 * cleared before some screens open, and that skips a reload on return.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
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
import com.weldavio.adapter.SupplyInfoAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.SaleGoodsBean;
import com.weldavio.ui.p.SupplyInfoP;
import com.weldavio.ui.v.SupplyInfoV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.pop.MyDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;
import com.weldavio.widget.status_bar.StatusBarCompatUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/*
 * 供应页
 * */
public class SupplyInfoAct extends BaseAct implements SupplyInfoV {
    @BindView(R.id.x_recycler)
    XRecyclerView mRecycler;
    private SupplyInfoAda mAdapter;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_Cloud)
    TextView tvCloud;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ll_title_bar)
    LinearLayout ll_title_bar;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    private List<SaleGoodsBean> goods = new ArrayList<>();
    private SupplyInfoP infoP;
    /**
     * pages is the 1-based page being requested, and limit is the page size sent with every
     * request.
     */
    private int pages = 1, limit = 10;
    /**
     * Set only by onLoadMore, so fail and net_fail know whether pages was advanced and must be
     * stepped back.
     */
    private boolean loadingMore;
    private MyDialog myDialog;
    private int tab_navigation_line_color = R.color.bg_x;
    /**
     * Category string sent with every request; onResume and the tab clicks switch it between
     * "sale-goods" and "yun-trading".
     */
    private String type = "sale-goods";
    @BindView(R.id.gp_search_edit)
    TextView gp_search_edit;
    @BindView(R.id.search_rl)
    RelativeLayout search_rl;
    @BindView(R.id.background_v)
    View background_v;
    @BindView(R.id.search_ll)
    LinearLayout search_ll;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.home_search_ll)
    LinearLayout home_search_ll;
    /**
     * Last submitted query; succeed copies it back into both search fields.
     */
    private String search_str="";
    @BindView(R.id.status_height)
    View statusHeight;
    @BindView(R.id.rl_vv)
    RelativeLayout rl_vv;
    @BindView(R.id.ll_fa)
    LinearLayout ll_fa;
    @BindView(R.id.rl_ding)
    RelativeLayout rl_ding;
    private int userType;

    @Override
    protected int getLayout() {
        return R.layout.act_supply_info;
    }

    @Override
    protected BasePresenter initPresenter() {
        return infoP;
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
    protected void init(Bundle savedInstanceState) {
        ll_title_bar.setVisibility(View.GONE);
        initTitle();
        initRecycler();
        initUi();
    }

    private void initUi() {
        // Stored int "ziying" with default -1. Only 10 shows ll_fa and rl_ding and hides rl_vv;
        // any other value, including a missing one, shows the reverse.
        userType= PStoreUtils.getInt(this, "ziying", -1);
        if (userType==10){
            rl_vv.setVisibility(View.GONE);
            ll_fa.setVisibility(View.VISIBLE);
            rl_ding.setVisibility(View.VISIBLE);
        }else {
            rl_vv.setVisibility(View.VISIBLE);
            ll_fa.setVisibility(View.GONE);
            rl_ding.setVisibility(View.GONE);
        }
        home_search_ll.setOnClickListener(this::$Click);
        search_edit.setHint("规格/煤矿");
        // Any editor action commits the query, resets to page 1, collapses the search panel and
        // hides the keyboard, but only IME_ACTION_SEARCH sends a request. Returning false lets the
        // default editor handling still run.
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                pages = 1;
                search_str=search_edit.getText().toString().trim();
                background_v.setVisibility(View.GONE);
                search_ll.setVisibility(View.GONE);
                search_rl.setVisibility(View.VISIBLE);
                // peekDecorView can return null before the window exists, and then there is no
                // token to hide the keyboard with.
                View view = getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getInfoNet();
                    return false;
                }
                return false;
            }
        });
    }

    private void initData() {
        getInfoNet();
    }

    /*
     * 页面更新完成后
     * */
    @Subscriber(tag = "supply_refresh")
    private void setNetDatas(String title) {
        pages = 1;
        getInfoNet();
    }

    private void getInfoNet() {
        LogUtils.i("getInfoNet",gp_search_edit.getText().toString());
        // The query sent is the live text of search_edit, together with the current pages, limit
        // and type.
        infoP.getSupplyInfo(search_edit.getText().toString().toString(),pages,limit, type);
    }

    /*
     * title_bar 处理
     * */
    private void initTitle() {
        // The presenter is created here, so init must run initTitle before anything can call
        // getInfoNet.
        infoP = new SupplyInfoP(getAct());
        // The content is drawn under the status bar, so the spacer view statusHeight is given the
        // bar's height to push the content below it. The cast assumes its parent is a
        // LinearLayout.
        StatusBarCompatUtils.setFullScreenWithStatusBar(getActivity());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusHeight.getLayoutParams();
        layoutParams.height = StatusBarCompatUtils.getStatusBarHeight(getActivity());
        statusHeight.setLayoutParams(layoutParams);
    }

    /*
     * 列表处理
     * */
    private void initRecycler() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getAct());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(mLinearLayoutManager);
        mRecycler.setRefreshProgressStyle(22);
        mRecycler.setLoadingMoreProgressStyle(7);
        mRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecycler.getDefaultFootView().setLoadingHint("正在加载");
        mRecycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        mRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7, tab_navigation_line_color));
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//下拉刷新时候网络加载
                // Clearing search_str makes succeed blank both search fields. The editor is
                // cleared too, so the request is sent without a query.
                search_str="";
                search_edit.setText("");
                pages = 1;
                getInfoNet();
            }

            @Override
            public void onLoadMore() {//上拉加载时候网络加载
                // pages is advanced before the request. If the request fails, fail or net_fail
                // undo it because loadingMore is set.
                loadingMore = true;
                pages++;
                getInfoNet();
            }
        });
        // The adapter gets the same goods list that succeed fills. setClick(this) routes del,
        // update and itemClick back to this activity.
        mAdapter = new SupplyInfoAda(getApplicationContext(), goods);
        mAdapter.setClick(this);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void succeed(List list) {
        loadingMore = false;
        // When the stored flag "is_succeed" is true, the response is dropped: the list, the empty
        // view and the refresh indicators are left untouched.
        if (PStoreUtils.getBoolean(getAct(),"is_succeed",false)){
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        gp_search_edit.setText(search_str);
        search_edit.setText(search_str);
        ErrorConnect(false);
        // Both indicators are stopped because this method does not track whether a refresh or a
        // load-more started the request.
        mRecycler.refreshComplete();
        mRecycler.loadMoreComplete();
        // Page 1 replaces the list and later pages append to it. For example, with 10 items shown,
        // a page-2 response of 10 items makes goods hold 20.
        if (pages == 1) {
            goods.clear();
        }
        // The empty-state view appears only when the first page comes back empty; an empty later
        // page just adds nothing.
        if (pages==1&&list.isEmpty()){
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        }else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        for (int i = 0; i < list.size(); i++) {
            goods.add((SaleGoodsBean) list.get(i));
        }
        if (mAdapter != null) {
            mAdapter.setList(goods);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fail(String messge) {
        // Rolls back a failed load-more. For example, if pages went from 2 to 3 and the request
        // failed, pages returns to 2, so the next pull-up asks for page 3 again.
        if (loadingMore) {
            pages--;
            loadingMore = false;
        }
        ErrorConnect(false);
        mRecycler.refreshComplete();
        mRecycler.loadMoreComplete();
        showMsg(messge);
    }

    @Override
    public void net_fail(int states) {
        if (loadingMore) {
            pages--;
            loadingMore = false;
        }
        // Same page rollback as fail, but shows the connection-error state instead of a message.
        ErrorConnect(true);
    }

    @Override
    public void del(View view, String id_no) {
        // Deletion happens only after the dialog is confirmed. The presenter's reply reaches
        // getMsg, which reloads page 1 and shows a toast.
        myDialog = new MyDialog(getAct())
                .setTitleText("您确定要删除吗？")
                .setOkListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        infoP.delSupplyInfo(id_no);
                        myDialog.dismissDialog();
                    }
                })
                .setCancelListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismissDialog();
                    }
                })
                .setCanceled(true);
        myDialog.showDialog();
    }

    @Override
    public void update(View view, String id_no) {
        // Clearing ISPOINTS makes the next onResume skip its reload once. "states" is 3 here, 1
        // for an item tap and 2 for a new post, and IssueSupplyAct receives it.
        Api.ISPOINTS=false;
        Bundle bundle=new Bundle();
        bundle.putString("id_no",id_no);
        bundle.putInt("states",3);
        mStartActivity(IssueSupplyAct.class,bundle);
    }

    @Override
    public void itemClick(View view, String id_no) {
        Api.ISPOINTS=false;
        Bundle bundle=new Bundle();
        bundle.putString("id_no",id_no);
        bundle.putInt("states",1);
        mStartActivity(IssueSupplyAct.class,bundle);
    }

    @Override
    public void getMsg(String msg) {
        // Called after a server action such as a delete: the list restarts at page 1 so that it
        // reflects the change.
        pages = 1;
        getInfoNet();
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the tab from the value stored in MyApplication, so a tab chosen earlier is
        // still selected when this screen is shown again.
        if (MyApplication.YUNGOOD.equals("云交易")){
            type = "yun-trading";
            initBg(false);
        }else {
            type = "sale-goods";
            initBg(true);
        }
        // Stops any refresh or load-more spinner that was left running while the screen was away.
        if (mRecycler != null) {
            mRecycler.refreshComplete();
            mRecycler.loadMoreComplete();
        }
        // Only a logged-in user triggers the reload. A cleared ISPOINTS suppresses the reload for
        // this one resume and is then set back to true.
        if (CommKey.checkLogin(getAct())) {
            if (Api.ISPOINTS){
                pages = 1;
                initData();
            }else {
                Api.ISPOINTS=true;
            }
        }
    }

    @Override
    public void setNo_connect(boolean is_no) {

    }

    @Override
    public  void  setNoConnectRefresh(){
        // Retry from the error state: clears the header search field and reloads page 1.
        gp_search_edit.setText("");
        pages = 1;
        getInfoNet();
    }

    @OnClick({R.id.rl_back, R.id.tv_goods, R.id.tv_Cloud, R.id.tv_issue, R.id.gp_home_search_ll, R.id.background_v,R.id.cancel,R.id.rl_back1,R.id.fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_goods:
                // A tab tap stores the choice in MyApplication, restyles both tabs, clears the
                // header field and reloads page 1 of the new type.
                MyApplication.YUNGOOD = "商城";
                initBg(true);
                gp_search_edit.setText("");
                type = "sale-goods";
                pages = 1;
                initData();
                break;
            case R.id.tv_Cloud:
                MyApplication.YUNGOOD = "云交易";
                initBg(false);
                gp_search_edit.setText("");
                type = "yun-trading";
                pages = 1;
                initData();
                break;
            case R.id.tv_issue:
                Bundle bundle_is = new Bundle();
                bundle_is.putInt("states",2);
                mStartActivity(IssueSupplyAct.class,bundle_is);
                break;
            case R.id.rl_back1:
                finish();
                break;
            case R.id.gp_home_search_ll:
                // Opens the search panel over the list, prefilled with the header field's text;
                // background_v and cancel close it without searching.
                search_edit.setText(gp_search_edit.getText().toString());
                background_v.setVisibility(View.VISIBLE);
                search_ll.setVisibility(View.VISIBLE);
                search_rl.setVisibility(View.GONE);
                break;
            case R.id.background_v:
                search_ll.setVisibility(View.GONE);
                background_v.setVisibility(View.GONE);
                search_rl.setVisibility(View.VISIBLE);
                break;
            case R.id.cancel:
                background_v.setVisibility(View.GONE);
                search_ll.setVisibility(View.GONE);
                search_rl.setVisibility(View.VISIBLE);
                break;
            case R.id.fabu:
                Api.ISPOINTS=false;
                Bundle bundle=new Bundle();
                bundle.putInt("states",2);
                mStartActivity(IssueSupplyAct.class,bundle);
                break;
        }
    }


    private void initBg(boolean is_first) {
        // true makes the goods tab bold, black and 17sp and the cloud tab normal, gray and 16sp;
        // false reverses the two.
        if (is_first) {
            tvCloud.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvGoods.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvGoods.setTextColor(getResources().getColor(R.color.font_black));
            tvGoods.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvCloud.setTextColor(getResources().getColor(R.color.font_gray_x));
            tvCloud.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            tvGoods.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvCloud.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvCloud.setTextColor(getResources().getColor(R.color.font_black));
            tvCloud.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvGoods.setTextColor(getResources().getColor(R.color.font_gray_x));
            tvGoods.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }
}
