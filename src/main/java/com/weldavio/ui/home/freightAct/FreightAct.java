/*
 * Shows a paged freight price list with a truck mode and a train mode in one XRecyclerView, and
 * swaps the adapter when the header tabs are tapped. isAutomobile picks which request setNetData
 * or setNetDataTrains sends through FreightP, while pages, limit and the filter strings are the
 * shared query state that pull-to-refresh, load-more, the pickers and the tab taps reset or
 * advance. FreightP answers through the FreightV callbacks: getTrucksData and getTrainsData fill
 * listQi or listTrains, and the option callbacks build the filter pickers. The *_str fields keep
 * the query of the last applied response so it can be restored while the is_succeed preference is
 * true.
 */
package com.weldavio.ui.home.freightAct;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.FreightAda;
import com.weldavio.adapter.ex.FreightTrainsAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.FreightBean;
import com.weldavio.bean.FreightTrainsBean;
import com.weldavio.ui.p.FreightP;
import com.weldavio.ui.v.FreightV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.dialog.FreightFeedBackDia;
import com.weldavio.widget.recycler.RecycleViewDivider;
import com.weldavio.widget.selector.OptionsPickerView;
import com.weldavio.widget.selector.builder.OptionsPickerBuilder;
import com.weldavio.widget.selector.listener.OnOptionsSelectListener;
import com.weldavio.widget.status_bar.StatusBarCompatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds query state for both modes at once; only the active mode's filters are sent, but each
 * mode's filters survive a tab switch because the tab handlers reset pages and not the filter
 * strings.
 */
public class FreightAct extends BaseAct implements FreightV {

    @BindView(R.id.status_height)
    View statusHeight;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.freight_recycler)
    XRecyclerView freightRecycler;
    @BindView(R.id.rl_zhong)
    RelativeLayout rlZhong;
    @BindView(R.id.tv_zhong)
    TextView tvZhong;
    @BindView(R.id.rl_qi)
    RelativeLayout rlQi;
    @BindView(R.id.tv_qi)
    TextView tvQi;
    @BindView(R.id.rl_automobile)
    RelativeLayout rlAutomobile;
    @BindView(R.id.iv_zhong)
    ImageView ivZhong;
    @BindView(R.id.iv_qi)
    ImageView ivQi;
    /**
     * Created in init; every list request, option request and feedback post goes through it, and
     * its replies come back through the FreightV callbacks further down.
     */
    private FreightP freightP;
    /**
     * Replaced by a new instance each time initRelQi runs, always wrapping the same listQi.
     */
    private FreightAda freightAda;
    /**
     * Backing list for freightAda: cleared on a page-1 reply and on the truck tab tap, appended to
     * on later pages, so the adapter must be notified after every change.
     */
    private List<FreightBean.TrucksDataBean> listQi = new ArrayList<>();
    /**
     * Backing list for freightTrainsAda; the train tab tap does not clear it, only a page-1 train
     * reply does.
     */
    private List<FreightTrainsBean.TrainDataBean> listTrains = new ArrayList<>();
    /**
     * Stays null until getQiData receives options, and each new option list builds a fresh picker.
     */
    private OptionsPickerView mTruckStartPicker;//汽车起点
    private OptionsPickerView mTruckEndPicker;//汽车终点
    /**
     * pages is 1-based and shared by both modes; limit stays 10 because only onRefresh writes it,
     * and it writes 10 again.
     */
    private int pages = 1, limit = 10;//下载页数（默认第一页）,当前页面条数
    private String start_place = "", end_place = "";//起点，终点
    /**
     * Page number of the last reply that was applied. While is_succeed is true, replies restore
     * pages from it: load-more moves pages from 2 to 3, the reply is not applied, pages goes back
     * to 2, and the next load-more asks for 3 again.
     */
    private int pages_str = 1;
    /**
     * Truck filter values of the last applied reply, restored into start_place and end_place the
     * same way pages is restored from pages_str.
     */
    private String start_place_str = "", end_place_str = "";//起点，终点
    @BindView(R.id.ll_pon_no)
    LinearLayout httpErrorIsGoneLl;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.connect_fl)
    FrameLayout connectFl;
    /**
     * Every refresh path reads this flag to choose the request, and only the two tab cases in
     * onViewClicked change it.
     */
    private boolean isAutomobile = true;//模块切换（true为汽运，false为铁运）

    /**
     * Restarts the active mode from page 1 and keeps its current filters.
     */
    @Override
    public void setNoConnectRefresh() {
        if (isAutomobile) {
            pages = 1;
            setNetData();
        } else {
            pages = 1;
            setNetDataTrains();
        }
    }

    //===================铁运===================
    @BindView(R.id.tv_freight_trans)
    TextView tvFreightTrans;
    @BindView(R.id.tv_freight_automobile)
    TextView tvFreightAutomobile;
    @BindView(R.id.ll_trans)
    LinearLayout llTrans;
    @BindView(R.id.rl_qi_trans)
    RelativeLayout rlQiTrans;
    @BindView(R.id.tv_qi_trans)
    TextView tvQiTrans;
    @BindView(R.id.iv_qi_trans)
    ImageView ivQiTrans;
    @BindView(R.id.rl_zhong_trans)
    RelativeLayout rlZhongTrans;
    @BindView(R.id.tv_zhong_trans)
    TextView tvZhongTrans;
    @BindView(R.id.iv_zhong_trans)
    ImageView ivZhongTrans;
    @BindView(R.id.rl_trans_lie)
    RelativeLayout rlTransLie;
    @BindView(R.id.tv_lie_trans)
    TextView tvLieTrans;
    @BindView(R.id.iv_lie_trans)
    ImageView ivLieTrans;
    /**
     * These three pickers stay null until their options arrive, so their taps in onViewClicked do
     * nothing before then.
     */
    private OptionsPickerView mTrainStartPicker;
    private OptionsPickerView mTrainEndPicker;
    private OptionsPickerView mTrainTypePicker;
    /**
     * An empty string means the placeholder entry was chosen, which is also the starting value.
     */
    private String start_place_trains = "", end_place_trains = "", type_trains = "";//起点，终点,列车类型
    /**
     * Train filter values of the last applied train reply, restored by getTrainsData while
     * is_succeed is true.
     */
    private String start_place_trains_str = "", end_place_trains_str = "", type_trains_str = "";//起点，终点,列车类型
    private FreightTrainsAda freightTrainsAda;

    //===================铁运===================
    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns the field as it stands when called; freightP is assigned only in init.
        return freightP;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_freight;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter must exist before initDefault, which sends the first truck request through
        // it; initRel then attaches the list adapter and listeners.
        freightP = new FreightP(getAct());
        initStausBar();
        initDefault();
        initRel();
    }

    /**
     * Puts the header in truck mode, with the truck tab bold at 17sp and the train tab normal at
     * 16sp, then loads the first truck page; pages is already 1 here from its initializer.
     */
    private void initDefault() {
        tvFreightTrans.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvFreightAutomobile.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        llTrans.setVisibility(View.GONE);
        rlAutomobile.setVisibility(View.VISIBLE);
        tvFreightTrans.setTextColor(getResources().getColor(R.color.font_gray_x));
        tvFreightTrans.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);//设置字体大小
        tvFreightAutomobile.setTextColor(getResources().getColor(R.color.font_black));
        tvFreightAutomobile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);//设置字体大小
        setNetData();//网络请求
    }

    @Override
    public void $Click(View view) {

    }

    //初始化控件
    private void initRel() {
        // Pull-to-refresh on the XRecyclerView is turned off below, so a manual refresh comes
        // through the outer SwipeRefreshLayout, and the recycler only drives load-more.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        freightRecycler.setLayoutManager(manager);
        // 设置下拉刷新样式
        freightRecycler.setRefreshProgressStyle(22);
        // 设置加载更多样式
        freightRecycler.setLoadingMoreProgressStyle(7);
        // 设置刷新箭头图标
        freightRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        //初始化是否可以刷新
        freightRecycler.setPullRefreshEnabled(false);
        // 是否可以加载更多
        freightRecycler.setLoadingMoreEnabled(true);
        // 默认显示刷新时间
        freightRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        //加载更多
        freightRecycler.getDefaultFootView().setLoadingHint("正在加载");
        freightRecycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        // 设置分割线
        freightRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager
                .VERTICAL, R.dimen.dp_7, tab_navigation_line_color));
        freightRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarts from page 1 with the current filters; the reply's page-1 branch then
                // replaces the list instead of appending.
                pages = 1;
                limit = 10;
                if (isAutomobile) {
                    setNetData();//网络请求
                } else {
                    setNetDataTrains();//网络请求
                }
            }

            @Override
            public void onLoadMore() {
                // pages advances before the request is sent; the data callback either keeps the
                // new value through pages_str or rolls it back.
                pages++;
                if (isAutomobile) {
                    setNetData();//网络请求
                } else {
                    setNetDataTrains();//网络请求
                }
            }
        });

        // isAutomobile still holds its initial true during init, so the truck adapter is attached
        // first; the train adapter is attached only by the train tab.
        if (isAutomobile) {
            initRelQi();
        }
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets pages but not limit, then reloads the active mode; the data callbacks
                // stop the spinner with setRefreshing(false).
                pages = 1;
                if (isAutomobile) {
                    setNetData();//网络请求
                } else {
                    setNetDataTrains();//网络请求
                }
            }
        });
    }

    /**
     * The most recently created feedback dialog; getSucceed dismisses whichever dialog this holds
     * when the reply arrives.
     */
    private FreightFeedBackDia freightFeedBackDia;
    /**
     * Row id sent with the feedback price, taken from whichever adapter row opened the dialog.
     */
    private int feedbackId;

    //汽运
    private void initRelQi() {
        // Each call builds a new adapter over the same listQi and re-registers both click
        // listeners, so the rows kept in listQi are what it shows.
        freightAda = new FreightAda(getActivity(), listQi);
        freightRecycler.setAdapter(freightAda);
        freightAda.setOnClickFeedback(new FreightAda.OnClickFeedback() {
            @Override
            public void onClickFeedback(int id, int price) {
                feedbackId = id;
                freightFeedBackDia = new FreightFeedBackDia(FreightAct.this);
                // Shows the row's original price in yuan per ton; a row with price 120 shows 120
                // in that text.
                freightFeedBackDia.setCom("原始汽运费：" + price + "元/吨");
                freightFeedBackDia.show();
                if (freightFeedBackDia != null) {
                    freightFeedBackDia.setmListener(new FreightFeedBackDia.Listen() {
                        @Override
                        public void search(int price) {
                            // A zero price is refused with a toast, and the dialog stays open so
                            // the user can enter a value.
                            if (price == 0) {
                                Toast.makeText(getAct(), "请输入反馈的价格", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // feedbackId holds the row of the most recently opened dialog. Each tap
                            // overwrites it before the dialog is shown.
                            freightP.getFreightFeedBack(feedbackId, price, "trucks");
                            freightFeedBackDia.dismiss();
                        }
                    });
                }
            }
        });
        freightAda.setOnClickitem(new FreightAda.OnClickitem() {
            @Override
            public void onClickitem(FreightBean.TrucksDataBean bean) {
                // The whole row bean goes to the detail screen under the "Automobile" key, so
                // FreAutomDetailsAct has to read that key.
                Bundle bundle = new Bundle();
                bundle.putSerializable("Automobile", bean);
                mStartActivity(FreAutomDetailsAct.class, bundle);
            }
        });
    }

    /**
     * Sends the current page, limit and truck filters; the reply arrives in getTrucksData, or in
     * fail or net_fail.
     */
    private void setNetData() {
        Log.e("起点：：", "起点：" + start_place + ",终点" + end_place);
        freightP.getFreight(pages, limit, start_place, end_place);//汽运
    }

    /**
     * Sends the current page, limit and the three train filters; the reply arrives in
     * getTrainsData, or in fail or net_fail.
     */
    private void setNetDataTrains() {
        Log.e("起点：：", "起点：" + start_place + ",终点" + end_place);
        freightP.getFreightTrains(pages, limit, start_place_trains, end_place_trains, type_trains);//铁运
    }

    //电池条
    private void initStausBar() {
        // After the window goes full screen, the spacer view is sized to the status bar height so
        // the header sits below the bar; the cast needs the spacer's parent to be a LinearLayout.
        StatusBarCompatUtils.setFullScreenWithStatusBar(getActivity());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusHeight.getLayoutParams();
        layoutParams.height = StatusBarCompatUtils.getStatusBarHeight(getActivity());
        statusHeight.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.rl_back, R.id.rl_zhong, R.id.rl_qi, R.id.tv_freight_trans, R.id.tv_freight_automobile,
            R.id.rl_qi_trans, R.id.rl_zhong_trans, R.id.rl_trans_lie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_trans_lie://铁运列车类型
                if (mTrainTypePicker != null) {
                    // Each picker tap swaps its arrow icon before showing the picker; the picker's
                    // select handler puts the other icon back.
                    ivLieTrans.setImageResource(R.mipmap.shangla);
                    mTrainTypePicker.show();
                }
                break;
            case R.id.rl_qi_trans://铁运起点
                if (mTrainStartPicker != null) {
                    ivQiTrans.setImageResource(R.mipmap.shangla);
                    mTrainStartPicker.show();
                }
                break;
            case R.id.rl_zhong_trans://铁运终点
                if (mTrainEndPicker != null) {
                    ivZhongTrans.setImageResource(R.mipmap.shangla);
                    mTrainEndPicker.show();
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_qi://汽车起点
                if (mTruckStartPicker != null) {
                    ivQi.setImageResource(R.mipmap.shangla);
                    mTruckStartPicker.show();
                }
                break;
            case R.id.rl_zhong://汽车终点
                if (mTruckEndPicker != null) {
                    ivZhong.setImageResource(R.mipmap.shangla);
                    mTruckEndPicker.show();
                }
                break;
            // Truck tab: the login flags are set false here and set true again by the next applied
            // data reply; listQi is cleared and pages reset before initQiZhuang sends the page-1
            // request, and then a new adapter is attached.
            case R.id.tv_freight_automobile://汽运
                MyApplication.setIsNoLogin(false);
                setIsnoLoget(false);
                isAutomobile = true;
                listQi.clear();
                pages = 1;
                initQiZhuang();
                initRelQi();
                break;
            case R.id.tv_freight_trans://铁运

                // Train tab: listTrains is not cleared here, so the new adapter shows whatever
                // rows it held from the previous train session until the page-1 reply clears and
                // refills it.
                MyApplication.setIsNoLogin(false);
                setIsnoLoget(false);
                isAutomobile = false;
                pages = 1;
                initZhuang();
                initRelTie();
                break;
        }
    }

    private void initRelTie() {
        // Mirrors initRelQi for train rows: a new adapter over listTrains with feedback and item
        // click listeners.
        freightTrainsAda = new FreightTrainsAda(getActivity(), listTrains);
        freightRecycler.setAdapter(freightTrainsAda);

        freightTrainsAda.setOnClickFeedback(new FreightTrainsAda.OnClickFeedback() {
            @Override
            public void onClickFeedback(int id, int price) {
                feedbackId = id;
                freightFeedBackDia = new FreightFeedBackDia(FreightAct.this);
                freightFeedBackDia.setCom("原始铁运费：" + price + "元/吨");
                freightFeedBackDia.show();
                if (freightFeedBackDia != null) {
                    freightFeedBackDia.setmListener(new FreightFeedBackDia.Listen() {
                        @Override
                        public void search(int price) {
                            if (price == 0) {
                                Toast.makeText(getAct(), "请输入反馈的价格", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Same flow as the truck dialog, but the feedback is filed under the
                            // "train" category.
                            freightP.getFreightFeedBack(feedbackId, price, "train");
                            freightFeedBackDia.dismiss();
                        }
                    });
                }
            }
        });
        freightTrainsAda.setOnClickitem(new FreightTrainsAda.OnClickitem() {
            @Override
            public void onClickitem(int id) {
                // Only the row id goes to FreTrainsAct, under the "id" key, so that screen has to
                // fetch its own details.
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                mStartActivity(FreTrainsAct.class, bundle);
            }
        });
    }


    /**
     * Restyles the header for truck mode and requests the truck list; it does not reset pages, so
     * the caller has to set pages to 1 first, as the truck tab case does.
     */
    private void initQiZhuang() {
        tvFreightAutomobile.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvFreightTrans.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rlAutomobile.setVisibility(View.VISIBLE);
        llTrans.setVisibility(View.GONE);
        tvFreightTrans.setTextColor(getResources().getColor(R.color.font_gray_x));
        tvFreightTrans.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);//设置字体大小
        tvFreightAutomobile.setTextColor(getResources().getColor(R.color.font_black));
        tvFreightAutomobile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);//设置字体大小
        setNetData();//网络请求

    }

    /**
     * Restyles the header for train mode and, unlike initQiZhuang, resets pages itself before
     * requesting the first train page.
     */
    private void initZhuang() {
        tvFreightAutomobile.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvFreightTrans.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rlAutomobile.setVisibility(View.GONE);
        llTrans.setVisibility(View.VISIBLE);
        tvFreightTrans.setTextColor(getResources().getColor(R.color.font_black));
        tvFreightTrans.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);//设置字体大小
        tvFreightAutomobile.setTextColor(getResources().getColor(R.color.font_gray_x));
        tvFreightAutomobile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);//设置字体大小
        pages = 1;
        setNetDataTrains();//网络请求
    }

    /**
     * 汽车起点弹框
     */
    private ArrayList<String> mTruckStartNames = new ArrayList<>();

    /**
     * Builds a new picker over mTruckStartNames each time options arrive, replacing the previous
     * picker object.
     */
    private void initPopQi() {
        mTruckStartPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes mTruckStartNames; choosing the placeholder at index 0 sets the
                // filter back to the empty string.
                String place = mTruckStartNames.get(options1);
                ivQi.setImageResource(R.mipmap.xialacopy);
                if (place.equals("起点")) {
                    start_place = "";
                } else {
                    start_place = place;
                }
                // A changed filter always restarts at page 1, so the reply replaces the list
                // instead of appending to it.
                pages = 1;
                setNetData();//网络请求
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setCancelText("取消").setCancelColor(getResources().getColor(R.color.color_grey_999999))
                .setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.sign_count))
                .setContentTextSize(17).setTextColorCenter(getResources().getColor(R.color.color_black_333333))
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(getResources().getColor(R.color.freight_hui)).setSelectOptions(0).setOnCancel
                        (ivQi).build();
        // The picker is given the same list object that getQiData fills, so options are read from
        // mTruckStartNames at selection time.
        mTruckStartPicker.setPicker(mTruckStartNames);

    }

    /**
     * 汽车终点弹框
     */
    private ArrayList<String> mTruckEndNames = new ArrayList<>();

    /**
     * Same construction as initPopQi, but for the truck end filter and its arrow icon.
     */
    private void initPopZhong() {
        mTruckEndPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Index 0 is the placeholder, which clears end_place; any other index sets it to
                // that option's text.
                String place = mTruckEndNames.get(options1);
                ivZhong.setImageResource(R.mipmap.xialacopy);
                if (place.equals("终点")) {
                    end_place = "";
                } else {
                    end_place = place;
                }
                pages = 1;
                setNetData();//网络请求
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.color_grey_999999))
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.sign_count))
                .setContentTextSize(17)
                .setTextColorCenter(getResources().getColor(R.color.color_black_333333))
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(getResources().getColor(R.color.freight_hui))
                .setSelectOptions(0)
                .setOnCancel(ivZhong)
                .build();
        mTruckEndPicker.setPicker(mTruckEndNames);

    }

    // 铁运弹框列表
    private ArrayList<String> mTrainStartNames = new ArrayList<>();//铁运起点
    private ArrayList<String> mTrainEndNames = new ArrayList<>();//铁运终点
    private ArrayList<String> mTrainTypeNames = new ArrayList<>();//铁运列车类型

    /**
     * 铁运起点弹框
     */
    private void initPopTrainsStart() {
        // Same pattern as the truck pickers: a selection sets the train start filter and reloads
        // train page 1.
        mTrainStartPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String place = mTrainStartNames.get(options1);
                ivQiTrans.setImageResource(R.mipmap.xialacopy);
                // Choosing the placeholder sets the filter to the empty string, which is also the
                // filter's starting value.
                if (place.equals("起点")) {
                    start_place_trains = "";
                } else {
                    start_place_trains = place;
                }
                pages = 1;
                setNetDataTrains();//网络请求
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.color_grey_999999))
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.sign_count))
                .setContentTextSize(17)
                .setTextColorCenter(getResources().getColor(R.color.color_black_333333))
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(getResources().getColor(R.color.freight_hui))
                .setSelectOptions(0)
                .setOnCancel(ivQiTrans)
                .build();
        mTrainStartPicker.setPicker(mTrainStartNames);

    }

    /**
     * 铁运终点弹框
     */
    private void initPopTrainsEnd() {
        // Builds the train end picker over mTrainEndNames; a selection updates end_place_trains
        // and reloads train page 1.
        mTrainEndPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String place = mTrainEndNames.get(options1);
                ivZhongTrans.setImageResource(R.mipmap.xialacopy);
                if (place.equals("终点")) {
                    end_place_trains = "";
                } else {
                    end_place_trains = place;
                }
                pages = 1;
                setNetDataTrains();//网络请求
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.color_grey_999999))
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.sign_count))
                .setContentTextSize(17)
                .setTextColorCenter(getResources().getColor(R.color.color_black_333333))
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(getResources().getColor(R.color.freight_hui))
                .setSelectOptions(0)
                .setOnCancel(ivZhongTrans)
                .build();
        mTrainEndPicker.setPicker(mTrainEndNames);

    }


    /**
     * 铁运列车类型弹框
     */
    private void initPopTrainsType() {
        // Builds the train type picker; its placeholder entry maps to an empty type_trains.
        mTrainTypePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String place = mTrainTypeNames.get(options1);
                ivLieTrans.setImageResource(R.mipmap.xialacopy);
                // The comparison is against the type placeholder that getTrainsType puts at index
                // 0.
                if (place.equals("列车类型")) {
                    type_trains = "";
                } else {
                    type_trains = place;
                }
                pages = 1;
                setNetDataTrains();//网络请求
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.color_grey_999999))
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.sign_count))
                .setContentTextSize(17)
                .setTextColorCenter(getResources().getColor(R.color.color_black_333333))
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(getResources().getColor(R.color.freight_hui))
                .setSelectOptions(0)
                .setOnCancel(ivLieTrans)
                .build();
        mTrainTypePicker.setPicker(mTrainTypeNames);

    }

    @Override
    public void succeed(List list) {

    }

    @Override
    public void getTrucksData(List<FreightBean.TrucksDataBean> list) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            pages = pages_str;
            refresh.setRefreshing(false);
            freightRecycler.loadMoreComplete();
            start_place = start_place_str;
            end_place = end_place_str;
            if ("".equals(start_place)) {
                tvQi.setText("起点");
            } else {
                tvQi.setText(start_place);
            }
            if ("".equals(end_place)) {
                tvZhong.setText("终点");
            } else {
                tvZhong.setText(end_place);
            }
            return;
        }
        // The snapshot is taken before the list changes, so it records the exact page and filters
        // this reply answered.
        end_place_str = end_place;
        start_place_str = start_place;
        if ("".equals(start_place)) {
            tvQi.setText("起点");
        } else {
            tvQi.setText(start_place);
        }
        if ("".equals(end_place)) {
            tvZhong.setText("终点");
        } else {
            tvZhong.setText(end_place);
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        pages_str = pages;
        freightRecycler.loadMoreComplete();
        refresh.setRefreshing(false);
        // Page 1 replaces the rows and later pages append, so load-more relies on pages having
        // moved past 1.
        if (pages == 1) {
            listQi.clear();
        }
        ErrorConnect(false);
        if (list != null && list.size() > 0) {
            listQi.addAll(list);
        }
        // The empty view appears only for an empty first page; an empty page 3 leaves the rows of
        // pages 1 and 2 visible and hides it.
        if (pages == 1 && (list == null || list.isEmpty())) {
            httpErrorIsGoneLl.setVisibility(View.VISIBLE);
        } else {
            httpErrorIsGoneLl.setVisibility(View.GONE);
        }
        if (freightAda != null) {
            freightAda.notifyDataSetChanged();
        }
    }

    @Override
    public void getQiData(List<String> list) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        Log.e("起点：", list.toString());
        mTruckStartNames.clear();
        // The picker is built only when options arrived. Until then mTruckStartPicker stays null,
        // and tapping rl_qi does nothing.
        if (list.size() > 0 && list != null) {
            mTruckStartNames.add("起点");
            mTruckStartNames.addAll(list);
            initPopQi();
        }
    }

    @Override
    public void getZhongData(List<String> list) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        mTruckEndNames.clear();
        if (list.size() > 0 && list != null) {
            mTruckEndNames.add("终点");
            mTruckEndNames.addAll(list);
            initPopZhong();
        }
    }

    @Override
    public void getSucceed(int code) {//反馈成功
        if (freightFeedBackDia != null) {
            freightFeedBackDia.dismiss();
            Toast.makeText(getAct(), "反馈成功", Toast.LENGTH_SHORT).show();
        }
    }


    //=============铁运================
    @Override
    public void getTrainsData(List<FreightTrainsBean.TrainDataBean> list) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            freightRecycler.loadMoreComplete();
            refresh.setRefreshing(false);
            pages = pages_str;
            start_place_trains = start_place_trains_str;
            end_place_trains = end_place_trains_str;
            type_trains = type_trains_str;
            if ("".equals(end_place_trains)) {
                tvZhongTrans.setText("终点");
            } else {
                tvZhongTrans.setText(end_place_trains);
            }
            if ("".equals(start_place_trains)) {
                tvQiTrans.setText("起点");
            } else {
                tvQiTrans.setText(start_place_trains);
            }
            if ("".equals(type_trains)) {
                tvLieTrans.setText("列车类型");
            } else {
                tvLieTrans.setText(type_trains);
            }
            return;
        }
        // The snapshot covers pages and all three train filters, since any of them can change
        // before a request.
        pages_str = pages;
        start_place_trains_str = start_place_trains;
        end_place_trains_str = end_place_trains;
        type_trains_str = type_trains;
        if ("".equals(end_place_trains)) {
            tvZhongTrans.setText("终点");
        } else {
            tvZhongTrans.setText(end_place_trains);
        }
        if ("".equals(start_place_trains)) {
            tvQiTrans.setText("起点");
        } else {
            tvQiTrans.setText(start_place_trains);
        }
        if ("".equals(type_trains)) {
            tvLieTrans.setText("列车类型");
        } else {
            tvLieTrans.setText(type_trains);
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        freightRecycler.loadMoreComplete();
        refresh.setRefreshing(false);
        // As in the truck path, page 1 replaces listTrains and later pages append to it.
        if (pages == 1) {
            listTrains.clear();
        }
        ErrorConnect(false);
        if (list != null && list.size() > 0) {
            listTrains.addAll(list);
        }
        // The empty view follows the same first-page-only rule as the truck list.
        if (pages == 1 && (list == null || list.isEmpty())) {
            httpErrorIsGoneLl.setVisibility(View.VISIBLE);
        } else {
            httpErrorIsGoneLl.setVisibility(View.GONE);
        }
        if (freightTrainsAda != null) {
            freightTrainsAda.notifyDataSetChanged();
        }
    }

    @Override
    public void getTrainsStart(List<String> list) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        Log.e("起点：", list.toString());
        mTrainStartNames.clear();
        if (list.size() > 0 && list != null) {
            mTrainStartNames.add("起点");
            mTrainStartNames.addAll(list);
            initPopTrainsStart();
        }
    }

    @Override
    public void getTrainsEnd(List<String> list) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        Log.e("起点：", list.toString());
        mTrainEndNames.clear();
        if (list.size() > 0 && list != null) {
            mTrainEndNames.add("终点");
            mTrainEndNames.addAll(list);
            initPopTrainsEnd();
        }
    }

    @Override
    public void getTrainsType(List<String> list) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        Log.e("起点：", list.toString());
        mTrainTypeNames.clear();
        if (list.size() > 0 && list != null) {
            mTrainTypeNames.add("列车类型");
            mTrainTypeNames.addAll(list);
            initPopTrainsType();
        }
    }

    @Override
    public void fail(String msg) {
        refresh.setRefreshing(false);
        freightRecycler.loadMoreComplete();
        ErrorConnect(false);
    }

    @Override
    public void setNo_connect(boolean connected) {

    }

    @Override
    public void net_fail(int code) {
        freightRecycler.loadMoreComplete();
        refresh.setRefreshing(false);
        ErrorConnect(true);
    }

}
