/*
 * Shows two sets of index quotes, day and week, each as a list, a picker of index names and a
 * price chart, with a pair of tab titles choosing which set is visible. init builds the presenter,
 * selects the day tab, wires both lists and both charts, then asks the presenter for data. The
 * presenter answers through dayIndex for day entries, succeed for week entries, and fail or
 * net_fail on errors; a pull to refresh repeats the same request. Each answer draws the first
 * entry's chart, fills the picker names in list order and rebuilds the picker, whose selection
 * redraws the chart of the entry with that name. One point is drawn by a ChartView and more points
 * by a LineChart through LineChartManager; touching either fills a date and price row that
 * temporarily takes the place of a price label.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.weldavio.R;
import com.weldavio.adapter.CCIInfoAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.IncomeBean;
import com.weldavio.bean.RiZhiShuBean;
import com.weldavio.net.GsonUtils;
import com.weldavio.ui.p.CCIInfoP;
import com.weldavio.ui.v.CCIInfoV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.linechart.LineChartManager;
import com.weldavio.utils.linechart.LineChartMarkView;
import com.weldavio.widget.ChartView;
import com.weldavio.widget.selector.OptionsPickerView;
import com.weldavio.widget.selector.builder.OptionsPickerBuilder;
import com.weldavio.widget.selector.listener.OnOptionsSelectListener;
import com.weldavio.widget.status_bar.StatusBarCompatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for CCIInfoP, with day state kept in the Ri/_ri fields and week state in a
 * parallel set of Zhou/_zhou fields; the two halves are driven by separate callbacks.
 */
public class CCIInfoAct extends BaseAct implements CCIInfoV {

    /**
     * Assigned in init before any other step, so refresh, setNoConnectRefresh and initData all
     * depend on init having run.
     */
    private CCIInfoP infoP;

    @BindView(R.id.x_recycler_week)
    RecyclerView x_recycler_week;          //周

    @BindView(R.id.x_recycler_day)
    RecyclerView x_recycler_day;            //日

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @BindView(R.id.tv_jia)
    TextView tvJia;

    @BindView(R.id.tv_jia_zhou)
    TextView tvJiaZhou;

    @BindView(R.id.show_item_rt)
    RelativeLayout showItemRt;

    @BindView(R.id.show_item_rt_zhou)
    RelativeLayout showItemRtZhou;

    @BindView(R.id.status_height)
    View statusHeight;

    @BindView(R.id.ll_select_cci)
    RelativeLayout llSelectCci;

    @BindView(R.id.rl_select_cci)
    RelativeLayout rlSelectCci;

    @BindView(R.id.item_date_tv)
    TextView itemDateTv;

    @BindView(R.id.item_price_tv)
    TextView itemPriceTv;

    @BindView(R.id.item_date_tv_zhou)
    TextView itemDateTvZhou;

    @BindView(R.id.item_price_tv_zhou)
    TextView itemPriceTvZhou;

    @BindView(R.id.line_ri)
    ChartView lineRi;

    @BindView(R.id.lineChart_ri)
    LineChart lineChartRi;

    @BindView(R.id.rl_ri)
    RelativeLayout rlRi;

    @BindView(R.id.rl_zhou)
    RelativeLayout rlZhou;
    @BindView(R.id.line_zhou)
    ChartView lineZhou;

    @BindView(R.id.lineChart_zhou)
    LineChart lineChartZhou;

    @BindView(R.id.tv_cci_ri)
    TextView tvCciRi;               //日指数

    @BindView(R.id.tv_cci_zhou)
    TextView tvCciZhou;             //周指数

    @BindView(R.id.ll_ri_cci)
    LinearLayout llRiCci;

    @BindView(R.id.ll_zhou_cci)
    LinearLayout llZhouCci;

    @BindView(R.id.tv_cci_type)
    TextView tvCciType;                 //日内选项

    @BindView(R.id.tv_cci_type_zhou)
    TextView tvCciTypeZhou;             //周内选项

    @BindView(R.id.iv_cci_type)
    ImageView ivCciType;

    @BindView(R.id.iv_cci_type_zhou)
    ImageView ivCciTypeZhou;

    /**
     * Both adapters are built once in initRecycler over the initial empty lists; later data
     * reaches them only through setList followed by notifyDataSetChanged.
     */
    private CCIInfoAda dayAdapter;
    private CCIInfoAda weekAdapter;

    /**
     * Each callback replaces these fields with the list it receives rather than filling them in
     * place, so the adapters only see new data through setList.
     */
    private List<RiZhiShuBean> dayInfoList = new ArrayList<>();
    private List<RiZhiShuBean> weekInfoList = new ArrayList<>();
    private int tab_navigation_line_color = R.color.bg_x;
    private OptionsPickerView mIndexPickerView;                 //内容区域对应的PickView
    /**
     * Kept in the same order as dayInfoList, with duplicates, so picker index i maps back to day
     * entry i.
     */
    private ArrayList<String> mIndexNameList = new ArrayList<>();
    private OptionsPickerView mIndexPickerViewZhou;                 //内容区域对应的PickView
    private ArrayList<String> mIndexNameListZhou = new ArrayList<>();
    /**
     * Points of the chart last drawn with data; the ChartView click handlers search them to turn a
     * tapped key back into the full c_time.
     */
    List<RiZhiShuBean.ChartDataBean> riChartData = new ArrayList<>();
    List<RiZhiShuBean.ChartDataBean> zhouChartData = new ArrayList<>();

    /**
     * Created in initUi, which must run before the first showZheRi call because showZheRi always
     * ends by calling showLineChart on it.
     */
    private LineChartManager lineChartManager_ri;
    private LineChartMarkView lineChartMarkView_ri;                   //折线图选择Mark
    private LineChartManager lineChartManager_zhou;
    private LineChartMarkView lineChartMarkView_zhou;

    /**
     * Reruns the same presenter fetch as initData and the pull to refresh.
     */
    @Override
    public void setNoConnectRefresh() {
        infoP.getCCIInfo();
    }

    @Override
    public void $Click(View v) {

    }

    @Override
    protected BasePresenter initPresenter() {
        return infoP;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_cci_info;
    }

    /**
     * The order matters: infoP must exist before initData, and initUi and initUiZhou must build
     * both chart managers before the fetch whose callbacks draw the charts; riState makes the day
     * tab the one shown first.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        infoP = new CCIInfoP(getAct());
        initStausBar();
        riState();
        initRecycler();
        initUi();
        initUiZhou();
        initData();
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    private void initData() {
        infoP.getCCIInfo();
    }

    private void initStausBar() {
        // Lets the layout draw under the status bar, then sizes the statusHeight spacer to the
        // status bar height so content starts below it; the cast needs statusHeight to sit in a
        // LinearLayout, or a ClassCastException is thrown.
        StatusBarCompatUtils.setFullScreenWithStatusBar(getActivity());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusHeight.getLayoutParams();
        layoutParams.height = StatusBarCompatUtils.getStatusBarHeight(getActivity());
        statusHeight.setLayoutParams(layoutParams);
    }

    private void initRecycler() {
        // Both lists stack vertically; each gets its own manager because a layout manager can
        // serve only one RecyclerView.
        LinearLayoutManager weekManager = new LinearLayoutManager(getActivity());
        x_recycler_week.setLayoutManager(weekManager);
        LinearLayoutManager dayManager = new LinearLayoutManager(getActivity());
        x_recycler_day.setLayoutManager(dayManager);

        //日内
        dayAdapter = new CCIInfoAda(getApplicationContext(), dayInfoList);
        x_recycler_day.setAdapter(dayAdapter);

        //周
        weekAdapter = new CCIInfoAda(getApplicationContext(), weekInfoList);
        x_recycler_week.setAdapter(weekAdapter);
        // The refresh gesture refetches day and week data together; each presenter callback turns
        // the spinner off again.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

    }

    /**
     * Handles the week answer. The raw List is cast to RiZhiShuBean entries without a check, so a
     * wrong element type fails only when an entry is read. Unlike dayIndex, it also passes false
     * to ErrorConnect.
     */
    @Override
    public void succeed(List weekInfoList) {
        refresh.setRefreshing(false);
        ErrorConnect(false);
        //周数据
        mIndexNameListZhou.clear();
        this.weekInfoList = (List<RiZhiShuBean>) weekInfoList;
        // Only a non-empty list changes the week label and chart; with null or empty input they
        // keep what the last load drew.
        if (weekInfoList != null && weekInfoList.size() > 0) {
            RiZhiShuBean bean = this.weekInfoList.get(0);
            tvCciTypeZhou.setText(bean.getIndex_norm());
            showZheZhou(bean.getChart_data());

            // Names are added in list order with duplicates kept, so picker index i is week entry
            // i.
            for (int i = 0; i < this.weekInfoList.size(); i++) {
                String name = this.weekInfoList.get(i).getIndex_norm();
                mIndexNameListZhou.add(name);
            }
            // The picker is rebuilt on each non-empty load so its options match
            // mIndexNameListZhou; before that it stays null and the week type button does nothing.
            initZhou();
        } else {
            mIndexPickerViewZhou = null;
        }

        // initRecycler builds the adapter before the first fetch; setList receives the same list
        // the field now holds, null included.
        if (weekAdapter != null) {
            weekAdapter.setList(this.weekInfoList);
            weekAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stops the spinner, shows the message and passes false to ErrorConnect, whereas net_fail
     * passes true and shows no message.
     */
    @Override
    public void fail(String msg) {
        refresh.setRefreshing(false);
        showMsg(msg);
        ErrorConnect(false);
    }

    /**
     * No message is shown here; setNoConnectRefresh reruns the fetch.
     */
    @Override
    public void net_fail(int errorCode) {
        refresh.setRefreshing(false);
        ErrorConnect(true);
    }

    /**
     * Handles the day answer with the same steps as succeed, except that it does not call
     * ErrorConnect.
     */
    @Override
    public void dayIndex(List infoList) {
        refresh.setRefreshing(false);
        //日数据
        dayInfoList = (List<RiZhiShuBean>) infoList;
        // Cleared before the null check, so an empty or null day list leaves no stale names,
        // and the picker built by an earlier load is dropped.
        mIndexNameList.clear();
        if (dayInfoList != null && dayInfoList.size() > 0) {
            RiZhiShuBean bean = dayInfoList.get(0);
            tvCciType.setText(bean.getIndex_norm());
            showZheRi(bean.getChart_data());           //产品的走势图

            for (int i = 0; i < dayInfoList.size(); i++) {
                String name = dayInfoList.get(i).getIndex_norm();
                mIndexNameList.add(name);
            }
            initRi();
        } else {
            mIndexPickerView = null;
        }

        if (dayAdapter != null) {
            dayAdapter.setList(dayInfoList);
            dayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setNo_connect(boolean connect) {

    }

    /**
     * Back closes the screen and the two titles switch tabs. Each arrow icon opens its picker only
     * after a non-empty load has built it, switching its selector to the open look, which the
     * picker's select handler sets back to closed.
     */
    @OnClick({R.id.rl_back, R.id.tv_cci_ri, R.id.tv_cci_zhou, R.id.iv_cci_type, R.id.iv_cci_type_zhou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_cci_ri:
                riState();
                break;
            case R.id.tv_cci_zhou:
                zhouState();
                break;
            case R.id.iv_cci_type:
                if (mIndexPickerView != null) {
                    mIndexPickerView.show();
                    llSelectCci.setBackground(getResources().getDrawable(R.drawable.bg_cci_red));
                    ivCciType.setImageResource(R.mipmap.cci_open);
                }
                break;
            case R.id.iv_cci_type_zhou:
                if (mIndexPickerViewZhou != null) {
                    mIndexPickerViewZhou.show();
                    rlSelectCci.setBackground(getResources().getDrawable(R.drawable.bg_cci_red));
                    ivCciTypeZhou.setImageResource(R.mipmap.cci_open);
                }
                break;
        }
    }

    /**
     * Day tab: a bold black 17sp day title, a normal gray 16sp week title, and only the day
     * selector row and day chart area visible. zhouState mirrors it on the same views, so
     * switching back and forth leaves no mixed state.
     */
    private void riState() {
        tvCciRi.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvCciZhou.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvCciZhou.setTextColor(getResources().getColor(R.color.font_gray_x));
        tvCciZhou.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvCciRi.setTextColor(getResources().getColor(R.color.font_black));
        tvCciRi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        llRiCci.setVisibility(View.VISIBLE);
        llZhouCci.setVisibility(View.GONE);
        rlRi.setVisibility(View.VISIBLE);
        rlZhou.setVisibility(View.GONE);
    }

    private void zhouState() {
        tvCciZhou.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvCciRi.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvCciRi.setTextColor(getResources().getColor(R.color.font_gray_x));
        tvCciRi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvCciZhou.setTextColor(getResources().getColor(R.color.font_black));
        tvCciZhou.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        llZhouCci.setVisibility(View.VISIBLE);
        llRiCci.setVisibility(View.GONE);
        rlRi.setVisibility(View.GONE);
        rlZhou.setVisibility(View.VISIBLE);
    }

    //确定产品
    private void initRi() {
        // Builds a new picker on each call, replacing the old one, and ties it to ivCciType and
        // llSelectCci; setPicker then loads mIndexNameList as dayIndex filled it just before.
        mIndexPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mIndexNameList, built in the same order as dayInfoList. Every
                // entry whose index_norm equals the name is drawn in turn, so with duplicate names
                // the last one stays on screen.
                String name = mIndexNameList.get(options1);
                tvCciType.setText(name);
                llSelectCci.setBackground(getResources().getDrawable(R.drawable.bg_cci));
                ivCciType.setImageResource(R.mipmap.cci_close);
                for (int i = 0; i < dayInfoList.size(); i++) {
                    if (name.equals(dayInfoList.get(i).getIndex_norm())) {
                        showZheRi(dayInfoList.get(i).getChart_data());
                    }
                }
            }

        })

                .setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.color_grey_999999))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.sign_count))
                .setContentTextSize(17)
                .setTextColorCenter(getResources().getColor(R.color.color_black_333333))   //选中的颜色
                .setLineSpacingMultiplier(2.5f)   //各选项间距
                .setDividerColor(getResources().getColor(R.color.freight_hui))  //设置分割线的颜色
                .setSelectOptions(0)
                .setOnCancel(ivCciType)
                .setOnBo(true)
                .setOnRl(llSelectCci)
                .build();
        // The wheel starts on index 0 through setSelectOptions(0), the same first entry whose name
        // dayIndex put on the label.
        mIndexPickerView.setPicker(mIndexNameList);
    }

    /**
     * Points for the day LineChart, rebuilt on each showZheRi call and left empty when the
     * ChartView draws a single point.
     */
    private List<IncomeBean> incomeBeanListRi = new ArrayList<>();

    /**
     * Draws one day entry's points. Both point lists are cleared and the empty LineChart shown
     * first, so null or empty data ends as an empty line chart. One point goes to lineRi under a
     * key made of c_time without its first five characters, then "_" and the index, mapped to the
     * price as a float; more points each become an IncomeBean, with the full c_time kept in
     * mPointTimeList_ri. Each c_time needs at least five characters, or substring throws.
     */
    private void showZheRi(List<RiZhiShuBean.ChartDataBean> chart_data) {
        Log.e("折线图的长度：：", String.valueOf(chart_data));
        lineChartRi.clear();
        incomeBeanListRi.clear();
        mPointTimeList_ri.clear();
        lineRi.setVisibility(View.GONE);
        lineChartRi.setVisibility(View.VISIBLE);
        if (chart_data != null && chart_data.size() > 0) {
            // Only non-empty data replaces riChartData; with null or empty input the previous
            // points remain what the lineRi click handler searches.
            riChartData = chart_data;
            // With a single point, showLineChart below still runs, with an empty list, on the
            // hidden line chart.
            if (chart_data.size() == 1) {
                lineRi.setVisibility(View.VISIBLE);
                lineChartRi.setVisibility(View.GONE);
                List xValues = new ArrayList<>();
                Map values = new HashMap<>();
                for (int i = 0; i < chart_data.size(); i++) {
                    xValues.add(chart_data.get(i).getC_time().substring(5) + "_" + i);
                    values.put(chart_data.get(i).getC_time().substring(5) + "_" + i, (float) chart_data.get(i).getPrice());
                    LogUtils.i("setXValues", chart_data.get(i).getPrice() + "");
                }
                LogUtils.i(GsonUtils.toJson(chart_data));
                lineRi.setValue(values, xValues);
            } else {
                lineRi.setVisibility(View.GONE);
                lineChartRi.setVisibility(View.VISIBLE);
                // mPointTimeList_ri and incomeBeanListRi are filled at the same index, so the
                // marker's pos finds the full time of the point it shows.
                for (int i = 0; i < chart_data.size(); i++) {
                    mPointTimeList_ri.add(chart_data.get(i).getC_time());
                    IncomeBean bean = new IncomeBean();
                    bean.setTradeDate(chart_data.get(i).getC_time().substring(5));
                    bean.setValue((float) chart_data.get(i).getPrice());
                    incomeBeanListRi.add(bean);
                }
            }
        }
        lineChartManager_ri.showLineChart(incomeBeanListRi, "", getResources().getColor(R.color.zhe));
    }

    private void initUi() {
        // Wires the day charts: the marker fills the date and price row, gestures on the line
        // chart swap that row with tvJia, and ChartView clicks do the same for the single-point
        // case.
        lineChartManager_ri = new LineChartManager(lineChartRi);
        lineChartMarkView_ri = lineChartManager_ri.setMarkerView(this);
        lineChartMarkView_ri.setDia(new LineChartMarkView.Dia() {
            @Override
            public void onclick(String date, float price, int pos) {
                // pos indexes mPointTimeList_ri, which holds one full c_time per point of the
                // multi-point chart.
                itemDateTv.setText(mPointTimeList_ri.get(pos));
                itemPriceTv.setText(price + "元/吨");
            }
        });
        // The detail row is visible only while a gesture on the line chart lasts; on release tvJia
        // returns.
        lineChartRi.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                showItemRt.setVisibility(View.VISIBLE);
                tvJia.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                showItemRt.setVisibility(View.INVISIBLE);
                tvJia.setVisibility(View.VISIBLE);
            }

            // Left empty: only the start and end of a gesture change the views.
            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        // Click handler for the single-point ChartView; dates keeps the last matched full c_time
        // across clicks.
        lineRi.setOnClickOrigin(new ChartView.OnClickOrigin() {
            String dates;

            @SuppressLint("SetTextI18n")
            @Override
            public void setOnClickShow(String time, String jia) {
                // Rebuilds each point's key exactly as showZheRi does: c_time without its first
                // five characters, then "_" and the index. The price is compared as the text of
                // its float value. Both must stay in step with how showZheRi feeds lineRi. If
                // nothing matches, the date text keeps its old value while the price is still
                // updated.
                Log.e("时间：", time);
                Log.e("价格：", jia);
                if (riChartData != null && riChartData.size() > 0) {
                    for (int i = 0; i < riChartData.size(); i++) {        //相当于集合的循环
                        // String.valueOf of a float gives, for a price of 2500, the text "2500.0",
                        // so jia must arrive in that same form to match.
                        String itemPrice = String.valueOf((float) riChartData.get(i).getPrice());
                        Log.e("价格s：", itemPrice);
                        Log.e("时间as：", riChartData.get(i).getC_time().substring(5) + "_" + i);
                        if (time.equals(riChartData.get(i).getC_time().substring(5) + "_" + i) && jia.equals(itemPrice)) {
                            dates = riChartData.get(i).getC_time();
                            itemDateTv.setText(dates);
                        }
                    }
                    // The row is revealed whenever riChartData has points; since only non-empty
                    // data ever replaces it, that holds on every click after the first entry is
                    // drawn.
                    itemPriceTv.setText(jia + "元/吨");
                    showItemRt.setVisibility(View.VISIBLE);
                    tvJia.setVisibility(View.INVISIBLE);
                }
            }

            // Reverses show: the detail row is hidden and tvJia returns.
            @Override
            public void setOnClickHide() {
                showItemRt.setVisibility(View.INVISIBLE);
                tvJia.setVisibility(View.VISIBLE);
            }
        });

    }

    //确定产品
    private void initZhou() {
        // Same build as initRi for the week picker, tied to ivCciTypeZhou and rlSelectCci instead,
        // and rebuilt on each non-empty week load.
        mIndexPickerViewZhou = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mIndexNameListZhou, built in the same order as weekInfoList;
                // with duplicate names the last match is drawn.
                String name = mIndexNameListZhou.get(options1);
                tvCciTypeZhou.setText(name);
                rlSelectCci.setBackground(getResources().getDrawable(R.drawable.bg_cci));
                ivCciTypeZhou.setImageResource(R.mipmap.cci_close);

                for (int i = 0; i < weekInfoList.size(); i++) {
                    if (name.equals(weekInfoList.get(i).getIndex_norm())) {
                        showZheZhou(weekInfoList.get(i).getChart_data());
                    }
                }
            }

        })

                .setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.color_grey_999999))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.sign_count))
                .setContentTextSize(17)
                .setTextColorCenter(getResources().getColor(R.color.color_black_333333))   //选中的颜色
                .setLineSpacingMultiplier(2.5f)   //各选项间距
                .setDividerColor(getResources().getColor(R.color.freight_hui))  //设置分割线的颜色
                .setSelectOptions(0)
                .setOnCancel(ivCciTypeZhou)
                .setOnBo(true)
                .setOnRl(rlSelectCci)
                .build();
        // Options come from mIndexNameListZhou as succeed filled it just before this call.
        mIndexPickerViewZhou.setPicker(mIndexNameListZhou);
    }

    /**
     * Week counterpart of incomeBeanListRi, rebuilt on each showZheZhou call.
     */
    private List<IncomeBean> incomeBeanListZhou = new ArrayList<>();
    /**
     * One full c_time per point of the multi-point day chart, at the same index as
     * incomeBeanListRi; cleared on every showZheRi.
     */
    private ArrayList<String> mPointTimeList_ri = new ArrayList<>();

    /**
     * Week counterpart of mPointTimeList_ri, cleared on every showZheZhou.
     */
    private ArrayList<String> mPointTimeList_zhou = new ArrayList<>();

    /**
     * Same steps as showZheRi for the week chart: one point goes to lineZhou, more go to
     * lineChartZhou, and null or empty data leaves an empty line chart.
     */
    private void showZheZhou(List<RiZhiShuBean.ChartDataBean> chart_data) {
        lineChartZhou.clear();
        incomeBeanListZhou.clear();
        mPointTimeList_zhou.clear();

        lineZhou.setVisibility(View.GONE);
        lineChartZhou.setVisibility(View.VISIBLE);
        if (chart_data != null && chart_data.size() > 0) {
            // As with riChartData, only non-empty data replaces zhouChartData, which the lineZhou
            // click handler searches.
            zhouChartData = chart_data;
            // A single point uses the same key form as the day chart, which the lineZhou click
            // handler rebuilds to find the entry.
            if (chart_data.size() == 1) {
                lineZhou.setVisibility(View.VISIBLE);
                lineChartZhou.setVisibility(View.GONE);
                List xValues = new ArrayList<>();
                Map values = new HashMap<>();
                for (int i = 0; i < chart_data.size(); i++) {
                    xValues.add(chart_data.get(i).getC_time().substring(5) + "_" + i);
                    values.put(chart_data.get(i).getC_time().substring(5) + "_" + i, (float) chart_data.get(i).getPrice());
                    LogUtils.i("setXValues", chart_data.get(i).getPrice() + "");
                }
                LogUtils.i(GsonUtils.toJson(chart_data));
                lineZhou.setValue(values, xValues);
            } else {
                lineZhou.setVisibility(View.GONE);
                lineChartZhou.setVisibility(View.VISIBLE);
                // Indices of mPointTimeList_zhou and incomeBeanListZhou line up, which the week
                // marker relies on.
                for (int i = 0; i < chart_data.size(); i++) {
                    mPointTimeList_zhou.add(chart_data.get(i).getC_time());
                    IncomeBean bean = new IncomeBean();
                    bean.setValue((float) chart_data.get(i).getPrice());
                    bean.setTradeDate(chart_data.get(i).getC_time().substring(5));
                    incomeBeanListZhou.add(bean);
                }
            }
        }
        // Runs in every case, drawing an empty chart when the ChartView took the single point or
        // there was no data.
        lineChartManager_zhou.showLineChart(incomeBeanListZhou, "", getResources().getColor(R.color.zhe));
    }

    private void initUiZhou() {
        // Same wiring as initUi, but on the week views: the marker, the gesture swap of
        // showItemRtZhou and tvJiaZhou, and ChartView clicks.
        lineChartManager_zhou = new LineChartManager(lineChartZhou);
        lineChartMarkView_zhou = lineChartManager_zhou.setMarkerView(this);
        lineChartMarkView_zhou.setDia(new LineChartMarkView.Dia() {
            @Override
            public void onclick(String date, float price, int pos) {
                // pos indexes mPointTimeList_zhou, one full c_time per point of the multi-point
                // week chart.
                itemDateTvZhou.setText(mPointTimeList_zhou.get(pos));
                itemPriceTvZhou.setText(price + "元/吨");
            }
        });

        // While a gesture on the week line chart lasts, the detail row replaces tvJiaZhou.
        lineChartZhou.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                showItemRtZhou.setVisibility(View.VISIBLE);
                tvJiaZhou.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                showItemRtZhou.setVisibility(View.INVISIBLE);
                tvJiaZhou.setVisibility(View.VISIBLE);
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        // Mirror of the day ChartView handler: a tapped point matches an entry when both its key,
        // the trimmed c_time plus "_" plus index, and its price text equal what ChartView passes.
        lineZhou.setOnClickOrigin(new ChartView.OnClickOrigin() {
            String dates;

            @SuppressLint("SetTextI18n")
            @Override
            public void setOnClickShow(String time, String jia) {
                Log.e("时间：", time);
                Log.e("价格：", jia);
                Log.e("周数据：：：", zhouChartData.toString());
                if (zhouChartData != null && zhouChartData.size() > 0) {
                    for (int i = 0; i < zhouChartData.size(); i++) {        //相当于集合的循环
                        String itemPrice = String.valueOf((float) zhouChartData.get(i).getPrice());
                        Log.e("价格s：", itemPrice);
                        Log.e("时间as：", zhouChartData.get(i).getC_time().substring(5) + "_" + i);
                        // The index in the key makes every key unique, so one tap can match only
                        // the entry at its own index; a mismatch leaves itemDateTvZhou with its
                        // old text.
                        if (time.equals(zhouChartData.get(i).getC_time().substring(5) + "_" + i) && jia.equals(itemPrice)) {
                            dates = zhouChartData.get(i).getC_time();
                            itemDateTvZhou.setText(dates);
                        }
                    }
                    // The price text and the row are updated even when no entry matched.
                    itemPriceTvZhou.setText(jia + "元/吨");
                    showItemRtZhou.setVisibility(View.VISIBLE);
                    tvJiaZhou.setVisibility(View.INVISIBLE);
                }
            }

            // Reverses show: the week detail row is hidden and tvJiaZhou returns.
            @Override
            public void setOnClickHide() {
                showItemRtZhou.setVisibility(View.INVISIBLE);
                tvJiaZhou.setVisibility(View.VISIBLE);
            }
        });

    }

}
