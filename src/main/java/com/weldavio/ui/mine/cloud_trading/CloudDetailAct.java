/*
 * Shows a paged list of payment transaction records with expenditure and income totals, filtered
 * by a state category, a month and a search key, and fetched through the CloudDetailP presenter in
 * initData. Tab clicks, popup category rows, the month picker, the search box and pull-to-refresh
 * each change one request field, reset or advance the page and call initData; tab highlights, the
 * month label and the rows are redrawn in succeed. succeed either commits the requested fields
 * into the *_str snapshot fields and renders rows, or, when the stored "is_succeed" flag is true,
 * copies the snapshot back into the live fields; fail also copies it back. The popup views built
 * in initPop are shared by initBg and showStateHighlight, so init builds them before any request
 * or click.
 */
package com.weldavio.ui.mine.cloud_trading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.weldavio.R;
import com.weldavio.adapter.CloudDetailAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CloudDetailBean;
import com.weldavio.ui.GoodsOrderDetailsAct;
import com.weldavio.ui.GroupOrderDetailsAct;
import com.weldavio.ui.p.CloudDetailP;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.recycler.RecycleViewDivider;
import com.weldavio.widget.selector.TimePickerView;
import com.weldavio.widget.selector.builder.TimePickerBuilder;
import com.weldavio.widget.selector.listener.OnTimeSelectListener;
import com.weldavio.widget.status_bar.StatusBarCompatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CloudDetailAct extends BaseAct implements BaseView {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.status_height)
    View statusHeight;
    /**
     * Shows the month of the current filter; it is written in initUi and in both branches of
     * succeed, not when the picker is confirmed.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;

    @BindView(R.id.cloud_expend_tv)
    TextView cloudExpendTv;
    @BindView(R.id.wallet_shou_tv)
    TextView walletShouTv;
    /**
     * allTvs, accountTvs and disposeTvs are the top tabs for the states "all", "settlement" and
     * "process"; their text colour is set only through setTabSelected.
     */
    @BindView(R.id.all_tvs)
    TextView allTvs;
    @BindView(R.id.account_tvs)
    TextView accountTvs;
    @BindView(R.id.dispose_tvs)
    TextView disposeTvs;
    /**
     * Label of the filter button; setTabSelected colours it when one of the four popup categories
     * is the rendered state.
     */
    @BindView(R.id.tv_screen)
    TextView tvScreen;

    @BindView(R.id.pop_status_bar_line)
    View popStatusBarLine;

    @BindView(R.id.x_recycler)
    RecyclerView xRecycler;

    @BindView(R.id.search_del_icon)
    ImageView searchDelIcon;
    @BindView(R.id.cancel)
    TextView cancel;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Arrow on the filter button: the shang images while the popup is open, the xia images while
     * closed, and the red variants when isScreenActive is true.
     */
    @BindView(R.id.ivs)
    ImageView ivs;
    @BindView(R.id.ll_screen)
    LinearLayout ll_screen;
    /**
     * searchEdit is the editable box in the expanded search bar, gpSearchEdit the collapsed copy;
     * succeed writes key into both.
     */
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.gp_search_edit)
    TextView gpSearchEdit;
    @BindView(R.id.home_search_ll)
    LinearLayout homeSearchLl;
    @BindView(R.id.gp_home_search_ll)
    LinearLayout gpHomeSearchLl;

    @BindView(R.id.no_connect_refresh_tv)
    TextView noConnectRefreshTv;
    @BindView(R.id.no_connect_ll)
    LinearLayout noConnectLl;
    @BindView(R.id.error_tips_tv)
    TextView errorTipsTv;
    /**
     * Created first in init because every request, including the one at the end of init, goes
     * through initData and this presenter.
     */
    private CloudDetailP cloudDetailP;
    /**
     * Holds the same lists instance as this activity, so succeed mutates lists and only calls
     * notifyDataSetChanged.
     */
    private CloudDetailAda cloudDetailAda;
    /**
     * Page sent with the next request; set to 1 by every filter change and by pull-to-refresh,
     * incremented by load-more.
     */
    private int pages = 1;
    /**
     * pages_str, state_str, key_str and time_end_str hold the parameters of the last rendered
     * response. Example: the list shows page 2, load-more sets pages to 3, the request fails, fail
     * copies pages_str back so pages is 2 and the next load-more asks for page 3 again.
     */
    private int pages_str = 1;
    /**
     * True while the filter popup is shown; it decides which branch the ll_screen click takes.
     */
    private boolean is_screen = false;
    /**
     * Values used in this class are "all", "settlement", "process", "refund", "group_purchase",
     * "yun_trading" and "supply"; showStateHighlight switches on exactly these.
     */
    private String state = "all";
    private String state_str = "all";
    private int limit = 10;         //行数
    /**
     * Sent as the start date with every request; no method in this class assigns it.
     */
    private String time_start = "";      //开始日期
    /**
     * Month in "yyyy-MM" form; initUi sets it to the current month and the picker replaces it.
     */
    private String time_end = "";        //结束日期
    private String time_end_str = "";

    /**
     * Month picker built in initStartTimePicker and opened from ll_time.
     */
    private TimePickerView mStartDatePickerView;

    private String end;
    private WindowManager.LayoutParams lp;
    /**
     * Created once in initPop during init; the tab cases call isShowing on it without a null
     * check, relying on that order.
     */
    private PopupWindow popupWindows;
    private View screenPopView;
    /**
     * one_tv to fore_tv are the popup rows for "refund", "group_purchase", "yun_trading" and
     * "supply" in that order; iv_one to iv_fore are their check icons.
     */
    private TextView one_tv;
    private TextView two_tv;
    private TextView three_tv;
    private TextView fore_tv;
    private ImageView iv_one;
    private ImageView iv_two;
    private ImageView iv_three;
    private ImageView iv_fore;
    private LinearLayout ll_back;
    /**
     * Search key sent with requests; set only on the keyboard search action and cleared by
     * pull-to-refresh.
     */
    private String key = "";          //搜索
    private String key_str = "";
    /**
     * True after showStateHighlight rendered one of the four popup categories, false after a top
     * tab; it selects the red arrow images.
     */
    private boolean isScreenActive = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_cloud_detail;
    }

    @OnClick({R.id.rl_back, R.id.ll_time, R.id.account_tvs, R.id.all_tvs, R.id.dispose_tvs, R.id.ll_screen,
            R.id.gp_home_search_ll, R.id.cancel, R.id.background_v})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_time:
                // Only opens the picker; the request is made in onTimeSelect once a month is
                // confirmed.
                mStartDatePickerView.show();
                break;
            case R.id.dispose_tvs:
                // The state changes before the request but the tab colours wait for succeed. An
                // open popup is closed and its arrow drawn from isScreenActive, which still
                // reflects the last rendered state.
                pages = 1;
                state = "process";
                if (popupWindows.isShowing()){
                    // Cleared so the next ll_screen click opens the popup again instead of closing
                    // it.
                    is_screen = false;
                    ivs.setImageResource(isScreenActive ? R.mipmap.xia_red : R.mipmap.xialacopy);
                    popupWindows.dismiss();
                }
                // Clearing the popup highlights keeps them from showing a category after switching
                // to a top tab; the tab highlight itself is redrawn by showStateHighlight once the
                // response is rendered.
                initBg();
                initData();
                break;
            // Same steps as dispose_tvs with the state "all"; account_tvs below uses "settlement".
            case R.id.all_tvs:
                pages = 1;
                state = "all";
                if (popupWindows.isShowing()){
                    is_screen = false;
                    ivs.setImageResource(isScreenActive ? R.mipmap.xia_red : R.mipmap.xialacopy);
                    popupWindows.dismiss();
                }

                initBg();
                initData();
                break;
            case R.id.account_tvs:
                pages = 1;
                state = "settlement";
                if (popupWindows.isShowing()){
                    is_screen = false;
                    ivs.setImageResource(isScreenActive ? R.mipmap.xia_red : R.mipmap.xialacopy);
                    popupWindows.dismiss();
                }

                initBg();
                initData();
                break;
            case R.id.ll_screen:
                // Toggles the popup: when closed, draws the up arrow and opens it; when open,
                // draws the down arrow and closes it, red in both cases if a popup category is
                // active.
                if (!is_screen) {
                    if (isScreenActive){
                        ivs.setImageResource(R.mipmap.shang_red);
                    }else {
                        ivs.setImageResource(R.mipmap.shangla);
                    }
                    showPopUps();
                } else {
                    if (null != popupWindows) {
                        if (isScreenActive){
                            ivs.setImageResource(R.mipmap.xia_red);
                        }else {
                            ivs.setImageResource(R.mipmap.xialacopy);
                        }
                        is_screen = false;
                        popupWindows.dismiss();
                    }
                }
                break;
            case R.id.gp_home_search_ll:
                // Copies the displayed key into the editable box, then shows the dim overlay and
                // the expanded bar in place of the collapsed one.
                searchEdit.setText(gpSearchEdit.getText().toString());
                background_v.setVisibility(View.VISIBLE);
                searchLl.setVisibility(View.VISIBLE);
                searchRl.setVisibility(View.GONE);
                break;
            case R.id.cancel:
                // Collapses the search bar without changing key or requesting; the typed text
                // stays in searchEdit until succeed overwrites it.
                background_v.setVisibility(View.GONE);
                searchLl.setVisibility(View.GONE);
                searchRl.setVisibility(View.VISIBLE);
                break;
            case R.id.background_v:
                // A tap on the dim overlay collapses the search bar the same way as cancel.
                searchLl.setVisibility(View.GONE);
                background_v.setVisibility(View.GONE);
                searchRl.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @BindView(R.id.dismiss_v)
    View dismissV;
    @BindView(R.id.background_v)
    View background_v;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.ll_pon_no)
    LinearLayout llPonNo;
    @BindView(R.id.rl_ding)
    RelativeLayout rlDing;

    @Override
    public void setNoConnectRefresh() {
        // Retries from the first page with the current state, key and time_end.
        pages = 1;
        initData();
    }

    @Override
    public void setNo_connect(boolean isShowNo_Connect) {

    }
    /**
     * Resets all four popup rows to the plain background and hides their check icons; tab colours
     * and state are not changed. The rows exist only after initPop has run.
     */
    private void initBg(){
        one_tv.setBackground(getResources().getDrawable(R.color.benjing));
        iv_one.setVisibility(View.GONE);
        two_tv.setBackground(getResources().getDrawable(R.color.benjing));
        iv_two.setVisibility(View.GONE);
        three_tv.setBackground(getResources().getDrawable(R.color.benjing));
        iv_three.setVisibility(View.GONE);
        fore_tv.setBackground(getResources().getDrawable(R.color.benjing));
        iv_fore.setVisibility(View.GONE);
    }

    /**
     * 切换文字颜色
     */
    private void setTabSelected(TextView tv, boolean selected) {
        // Changes only the text colour; backgrounds are left alone.
        if (selected) {
            tv.setTextColor(getResources().getColor(R.color.sign_count));
        } else {
            tv.setTextColor(getResources().getColor(R.color.font_gray_xx));
        }
    }
    private void initPop(){
        screenPopView = getLayoutInflater().inflate(R.layout.pop_cloud_detail_screen, null);
        int height = getWindowManager().getDefaultDisplay().getHeight();
        // Width matches the parent and height is the display height minus the dp_88 dimension; for
        // example a 1920 px display with dp_88 at 264 px gives 1656 px.
        popupWindows = new PopupWindow(screenPopView, ViewGroup.LayoutParams.MATCH_PARENT, height - (int) getResources().getDimension(R.dimen.dp_88), true);
        // Overrides the true passed to the constructor, so the popup does not take focus from the
        // activity window.
        popupWindows.setFocusable(false);
        RelativeLayout one_rl = screenPopView.findViewById(R.id.one_rl);
        RelativeLayout two_rl = screenPopView.findViewById(R.id.two_rl);
        RelativeLayout three_rl = screenPopView.findViewById(R.id.three_rl);
        RelativeLayout fore_rl = screenPopView.findViewById(R.id.fore_rl);
        one_tv = screenPopView.findViewById(R.id.one_tv);
        iv_one = screenPopView.findViewById(R.id.iv_one);
        two_tv = screenPopView.findViewById(R.id.two_tv);
        iv_two = screenPopView.findViewById(R.id.iv_two);
        three_tv = screenPopView.findViewById(R.id.three_tv);
        iv_three = screenPopView.findViewById(R.id.iv_three);
        fore_tv = screenPopView.findViewById(R.id.fore_tv);
        iv_fore = screenPopView.findViewById(R.id.iv_fore);
        ll_back = screenPopView.findViewById(R.id.ll_back);


        // Each of the four rows sets its state, resets the page, requests and closes the popup;
        // the arrow keeps its up image until showStateHighlight redraws it.
        one_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight and arrow for this category are applied in showStateHighlight after a
                // rendered response, not here. If the response is rolled back, the previous
                // category stays highlighted.
                pages = 1;
                state = "refund";
                initData();
                is_screen = false;
                popupWindows.dismiss();
            }
        });
        two_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pages = 1;
                state = "group_purchase";
                initData();
                is_screen = false;
                popupWindows.dismiss();
            }
        });
        three_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pages = 1;
                state = "yun_trading";
                initData();
                is_screen = false;
                popupWindows.dismiss();
            }
        });
        fore_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pages = 1;
                state = "supply";
                initData();
                is_screen = false;
                popupWindows.dismiss();
            }
        });
        // Closes the popup without a request and restores the down arrow for the current
        // isScreenActive.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_screen = false;
                popupWindows.dismiss();
                if (isScreenActive){
                    ivs.setImageResource(R.mipmap.xia_red);
                }else {
                    ivs.setImageResource(R.mipmap.xialacopy);
                }

            }
        });


    }
    private void showPopUps() {

        // Dismissed first so showAsDropDown is not called on a popup that is already showing.
        if (popupWindows.isShowing()) {
            popupWindows.dismiss();
        }
        lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        // Anchored below the filter button; is_screen becomes true so the next click on that
        // button closes it.
        popupWindows.showAsDropDown(ll_screen);
        is_screen = true;
    }
    private void initTilet() {
        // Sizes the spacer view to the status bar height after switching to a full-screen layout,
        // so content starts below the status bar.
        StatusBarCompatUtils.setFullScreenWithStatusBar(getActivity());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusHeight.getLayoutParams();
        layoutParams.height = StatusBarCompatUtils.getStatusBarHeight(getActivity());
        statusHeight.setLayoutParams(layoutParams);

        searchEdit.setHint("请输入交易单号");
        gpSearchEdit.setHint("请输入交易单号");

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action collapses the search bar and hides the keyboard, whether or
                // not it is a search.
                pages = 1;
                background_v.setVisibility(View.GONE);
                searchLl.setVisibility(View.GONE);
                searchRl.setVisibility(View.VISIBLE);
                // peekDecorView returns null before the decor view exists, so the keyboard is
                // hidden only when there is a window token to use.
                View v1 = getWindow().peekDecorView();
                if (null != v1) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v1.getWindowToken(), 0);
                }
                // Only the search action reads the box into key and requests page 1; other actions
                // collapse the bar without searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    key= searchEdit.getText().toString();
                    pages = 1;
                    initData();
                }
                // Returning false leaves the action unconsumed, so the default handling of the
                // editor still runs.
                return false;
            }
        });
    }



    @Override
    protected BasePresenter initPresenter() {
        // Returns the cloudDetailP field, which init assigns.
        return cloudDetailP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        cloudDetailP = new CloudDetailP(getAct());
        initTilet();
        // initUi runs initPop, which creates the popup views that initBg and showStateHighlight
        // touch. It has to run before any response or tab click arrives.
        initUi();
        // Built after initUi; the picker uses activity_rootview as its decor view.
        initStartTimePicker();
        // Sets up the list and adapter before the first request so succeed has lists and
        // cloudDetailAda to fill.
        initRel();


        // First request: page 1, state "all", empty key and the current month from initUi.
        initData();
    }

    /**
     * Shared with the adapter; it is cleared and refilled in place and must not be replaced by a
     * new list.
     */
    private List<CloudDetailBean.PaysTransLogBean> lists = new ArrayList<>();

    private void initRel() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecycler.setLayoutManager(layoutManager);
        xRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1, R.color.view_line));

        // Load-more asks for the next page; if that fails, fail puts pages back to the snapshot
        // value.
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pages++;
                initData();
            }
        });
        // Handles both gestures; refresh resets the search but keeps the state and the month.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pages++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both search boxes and key are cleared before the request; the snapshot key
                // changes only when this response is rendered.
                searchEdit.setText("");
                gpSearchEdit.setText("");
                pages = 1;
                key = "";
                initData();
            }
        });


        cloudDetailAda = new CloudDetailAda(getAct(), lists);
        xRecycler.setAdapter(cloudDetailAda);
        cloudDetailAda.setClicklist(new CloudDetailAda.Clicklist() {
            @Override
            public void clickList(String id, int orderType, boolean orderExist) {
                // orderExist false means the order cannot be opened and only a toast is shown. Type 0
                // opens the goods order, 8 opens the cloud item by "id_no", and 7 opens the group
                // order. Any other type does nothing.
                if (orderExist){
                    switch ( orderType ) {
                        case 0://普通
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            mStartActivity(GoodsOrderDetailsAct.class, bundle);
                            break;
                        case 8://云交易
                            Bundle no_bundle = new Bundle();
                            no_bundle.putString("id_no", id);
                            mStartActivity(MineCloudItemAct.class, no_bundle);
                            break;
                        case 7://拼团
                            Bundle gp_bundle = new Bundle();
                            gp_bundle.putString("id", id);
                            mStartActivity(GroupOrderDetailsAct.class, gp_bundle);
                            break;
                    }
                }else {
                    ToastUtil.showMessage(getAct(),"该订单已删除");
                }

            }
        });
    }

    private void initData() {
        // The only request path; it sends the live fields, not the snapshot, and changes no view
        // itself.
        cloudDetailP.getCloudDetail(pages, limit, state, key,time_start,time_end);
    }

    private void initUi() {
        // The "all" tab starts coloured to match the initial state value.
        setTabSelected(allTvs, true);
        initPop();

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        String format = simpleDateFormat.format(new Date());
        tvTime.setText(format);
        // time_end is read back from the label, so the first request uses the current month.
        time_end =tvTime.getText().toString();
        // The second argument assigns time_end_str as a side effect, so the snapshot month starts
        // at the current month; without it a rollback before any render would set tvTime to an
        // empty string.
        Log.e("时间：：：",time_end_str = time_end);
    }

    private void initStartTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        try {
            // The earliest selectable month is January 2000; if parsing threw, startDate would
            // stay at the current time and the range would cover one month.
            startDate.setTime(new SimpleDateFormat("yyyy-MM").parse("2000-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The range ends at the current month, so later months cannot be picked.
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        mStartDatePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the confirmed date as "yyyy-MM"; only time_end changes here, and tvTime
                // follows in succeed.
                end = new SimpleDateFormat("yyyy-MM").format(date);
                Log.e("结束时间", end);
                time_end = end;
                pages = 1;
                initData();
            }
        })
                .setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))//非Activity根布局使用
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false)
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.color_grey_999999)) //取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.sign_count))//确定按钮文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.color_black_333333))//设置选中项文字颜色
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.freight_hui))//设置分割线的颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)
                .build();

    }

    @Override
    public void succeed(List list) {
        // A true stored flag makes this response a rollback; false renders it.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            // Rollback: stops the spinners and copies the snapshot back into state, pages,
            // time_end and key, then redraws tabs, month and search boxes from it. Example:
            // "settlement" is rendered, the user picks "refund", the flag is true, state returns
            // to "settlement" and that tab is coloured again; rows and totals are not touched.
            srl.finishLoadMore();
            srl.finishRefresh();
            state = state_str;
            pages = pages_str;
            showStateHighlight();
            time_end = time_end_str;
            tvTime.setText(time_end);
            key = key_str;
            gpSearchEdit.setText(key);
            searchEdit.setText(key);
        } else {
            // Render: the requested fields are copied into the snapshot first, so later rollbacks
            // and failures return to this response's parameters.
            pages_str = pages;
            key_str = key;
            gpSearchEdit.setText(key_str);
            searchEdit.setText(key);
            state_str = state;
            time_end_str = time_end;
            tvTime.setText(time_end_str);
            showStateHighlight();
            MyApplication.setIsNoLogin(true);
            setIsnoLoget(true);
            srl.finishLoadMore();
            srl.finishRefresh();
            // Only the first element of the list is read, cast to CloudDetailBean.
            CloudDetailBean mBean = (CloudDetailBean) list.get(0);
            // Totals are replaced with each response, including load-more pages.
            cloudExpendTv.setText("￥" + mBean.getExpenditure());
            walletShouTv.setText("￥" + mBean.getIncome());
            // Page 1 replaces the rows, later pages append. Example: page 1 brings 10 rows and
            // lists holds 10; page 2 brings 4 and lists holds 14.
            if (pages == 1) {
                lists.clear();
            }
            for (int i = 0; i < mBean.getPays_trans_log().size(); i++) {
                lists.add(mBean.getPays_trans_log().get(i));
            }

            // The empty view depends on the merged list, so an empty later page does not show it
            // when earlier rows exist.
            if (lists.size() == 0) {
                llPonNo.setVisibility(View.VISIBLE);
            } else {
                llPonNo.setVisibility(View.GONE);
            }
            cloudDetailAda.notifyDataSetChanged();
        }


    }

    private void showStateHighlight() {
        // A state not listed leaves every view as it was. Top tab cases do not touch the popup
        // rows; the tab clicks clear them with initBg before requesting.
        switch (state) {
            case "all": //全部
                // Top tab cases colour their own tab, uncolour the others and the filter label,
                // and draw the plain down arrow.
                setTabSelected(allTvs, true);
                setTabSelected(accountTvs, false);
                setTabSelected(disposeTvs, false);
                isScreenActive = false;
                ivs.setImageResource(R.mipmap.xialacopy);
                setTabSelected(tvScreen, false);
                break;
            case "settlement"://已结算
                setTabSelected(allTvs, false);
                setTabSelected(accountTvs, true);
                setTabSelected(disposeTvs, false);
                setTabSelected(tvScreen, false);
                isScreenActive = false;
                ivs.setImageResource(R.mipmap.xialacopy);

                break;
            case "process" ://处理中
                setTabSelected(allTvs, false);
                setTabSelected(accountTvs, false);
                setTabSelected(disposeTvs, true);
                setTabSelected(tvScreen, false);
                isScreenActive = false;
                ivs.setImageResource(R.mipmap.xialacopy);

                break;
            case "refund"://退款
                // Popup cases highlight their own row and icon, clear the other three rows, colour
                // the filter label and draw the red down arrow.
                one_tv.setBackground(getResources().getDrawable(R.color.fen));
                iv_one.setVisibility(View.VISIBLE);
                two_tv.setBackground(getResources().getDrawable(R.color.benjing));
                iv_two.setVisibility(View.GONE);
                three_tv.setBackground(getResources().getDrawable(R.color.benjing));
                iv_three.setVisibility(View.GONE);
                fore_tv.setBackground(getResources().getDrawable(R.color.benjing));
                iv_fore.setVisibility(View.GONE);
                setTabSelected(allTvs, false);
                setTabSelected(accountTvs, false);
                setTabSelected(disposeTvs, false);
                setTabSelected(tvScreen, true);
                isScreenActive = true;
                ivs.setImageResource(R.mipmap.xia_red);
                break;
            case "group_purchase"://拼团
                one_tv.setBackground(getResources().getDrawable(R.color.benjing));
                iv_one.setVisibility(View.GONE);
                two_tv.setBackground(getResources().getDrawable(R.color.fen));
                iv_two.setVisibility(View.VISIBLE);
                three_tv.setBackground(getResources().getDrawable(R.color.benjing));
                iv_three.setVisibility(View.GONE);
                fore_tv.setBackground(getResources().getDrawable(R.color.benjing));
                iv_fore.setVisibility(View.GONE);
                setTabSelected(allTvs, false);
                setTabSelected(accountTvs, false);
                setTabSelected(disposeTvs, false);
                setTabSelected(tvScreen, true);
                isScreenActive = true;
                ivs.setImageResource(R.mipmap.xia_red);
                break;
            case "yun_trading"://云交易
                one_tv.setBackground(getResources().getDrawable(R.color.benjing));
                iv_one.setVisibility(View.GONE);
                two_tv.setBackground(getResources().getDrawable(R.color.benjing));
                iv_two.setVisibility(View.GONE);
                three_tv.setBackground(getResources().getDrawable(R.color.fen));
                iv_three.setVisibility(View.VISIBLE);
                fore_tv.setBackground(getResources().getDrawable(R.color.benjing));
                iv_fore.setVisibility(View.GONE);
                setTabSelected(allTvs, false);
                setTabSelected(accountTvs, false);
                setTabSelected(disposeTvs, false);
                setTabSelected(tvScreen, true);
                isScreenActive = true;
                ivs.setImageResource(R.mipmap.xia_red);

                break;
            case "supply"://供应链
                one_tv.setBackground(getResources().getDrawable(R.color.benjing));
                iv_one.setVisibility(View.GONE);
                two_tv.setBackground(getResources().getDrawable(R.color.benjing));
                iv_two.setVisibility(View.GONE);
                three_tv.setBackground(getResources().getDrawable(R.color.benjing));
                iv_three.setVisibility(View.GONE);
                fore_tv.setBackground(getResources().getDrawable(R.color.fen));
                iv_fore.setVisibility(View.VISIBLE);
                setTabSelected(allTvs, false);
                setTabSelected(accountTvs, false);
                setTabSelected(disposeTvs, false);
                setTabSelected(tvScreen, true);
                isScreenActive = true;
                ivs.setImageResource(R.mipmap.xia_red);

                break;
        }
    }

    /**
     * Stops the refresh and load-more spinners, restores the requested parameters from the
     * snapshot and reports the error. The list and the parameter snapshot are left untouched.
     */
    @Override
    public void fail(String message) {
        // Example: pages_str is 2 and load-more set pages to 3; after this pages is 2 again.
        pages = pages_str;
        state = state_str;
        key = key_str;
        time_end = time_end_str;
        ErrorConnect(false);
        srl.finishLoadMore();
        srl.finishRefresh();
    }

    /**
     * Stops the spinners like fail, but keeps the requested parameters and passes true to
     * ErrorConnect; its retry starts again from page 1.
     */
    @Override
    public void net_fail(int NetCode) {
        srl.finishLoadMore();
        srl.finishRefresh();
        ErrorConnect( true );
    }

    @Override
    public void $Click(View view) {
    }

    @Override
    protected Activity getAct() {
        // Used as the context for the presenter, the adapter and the toast.
        return this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

}
