/*
 * Shows the price details of one coal product named by the "name" intent extra: its quality specs,
 * current price and change, a price trend chart, and a button that opens a matching goods detail
 * screen. On start it asks CoalPriceInfoP for the product info, and succeed fills the spec chips
 * (topBean), the period chips (bottomBean), the first spec's figures and the chart. Picking a spec
 * or period chip updates norm_name or days and calls getCoalPriceChange with the stored area_name,
 * name, norm_name and days. That answer comes back through getCoalPriceArray and redraws only the
 * chart. The chart uses LineChart for two or more points and the custom ChartView for exactly one.
 */
package com.weldavio.ui.home.coal_price;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.weldavio.R;
import com.weldavio.adapter.CoalPriceBottomAda;
import com.weldavio.adapter.CoalPriceTopAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CoalPriceBean;
import com.weldavio.bean.CoalPriceInfoBean;
import com.weldavio.bean.IncomeBean;
import com.weldavio.bean.NormDataBean;
import com.weldavio.bean.PriceDate;
import com.weldavio.bean.TitleBean;
import com.weldavio.bean.WeekPriceDataBean;
import com.weldavio.net.GsonUtils;
import com.weldavio.ui.CoalGoodsDetailsAct;
import com.weldavio.ui.StockCoalGoodsDetailsAct;
import com.weldavio.ui.p.CoalPriceInfoP;
import com.weldavio.ui.v.CoalPriceInfoV;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.linechart.LineChartManager;
import com.weldavio.utils.linechart.LineChartMarkView;
import com.weldavio.widget.ChartView;
import com.weldavio.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoalPriceItemAct extends BaseAct implements CoalPriceInfoV, GeneralV<CoalPriceBean> {

    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.line_v)
    ChartView lineV;

    @BindView(R.id.hot_num_tv)
    TextView hot_num_tv;
    @BindView(R.id.sulfur_num_tv)
    TextView sulfur_num_tv;
    @BindView(R.id.ash_num_tv)
    TextView ash_num_tv;
    @BindView(R.id.volatilize_num_tv)
    TextView volatilize_num_tv;
    @BindView(R.id.moisture_num_tv)
    TextView moisture_num_tv;

    @BindView(R.id.ing_price_tv)
    TextView ing_price_tv;
    @BindView(R.id.up_price_tv)
    TextView up_price_tv;
    @BindView(R.id.remake_tv)
    TextView remake_tv;
    @BindView(R.id.up_price_ic)
    ImageView up_price_ic;
    @BindView(R.id.item_price_tv)
    TextView item_price_tv;
    @BindView(R.id.item_date_tv)
    TextView item_date_tv;
    @BindView(R.id.bottom_title_tv)
    TextView bottom_title_tv;
    @BindView(R.id.show_item_rt)
    RelativeLayout show_item_rt;
    @BindView(R.id.top_recycle)
    RecyclerView top_recycle;
    @BindView(R.id.bottom_recycle)
    RecyclerView bottom_recycle;
    @BindView(R.id.end_unit_tv)
    TextView end_unit_tv;
    private LineChartManager lineChartManager;
    private LineChartMarkView lineChartMarkView;
    CoalPriceInfoP coalPriceP;
    private String name = "";
    private String area_name = "";
    private String norm_name = "";
    /**
     * Default period span, used only until succeed copies the first period's days from the server
     * data.
     */
    private int days = 7;
    CoalPriceTopAda ada;
    CoalPriceBottomAda bottom_ada;
    ArrayList<TitleBean> topBean = new ArrayList<>();
    ArrayList<TitleBean> bottomBean = new ArrayList<>();
    List<WeekPriceDataBean> weekBean = new ArrayList<>();
    /**
     * -1 means no goods source is known yet; the source button treats -1 and 0 alike as none.
     */
    private int goods_id = -1;
    String goods_type = "";
    /**
     * Latest product info from succeed; the spec chip callback and setCoalPrice read its
     * norm_data, so they must not run before succeed has set it.
     */
    CoalPriceInfoBean bean;
    /**
     * setChart fills incomeBeans and strings in parallel, one entry per point, so one chart
     * position indexes both.
     */
    private ArrayList<IncomeBean> incomeBeans = new ArrayList<>();
    private ArrayList<String> strings = new ArrayList<>();

    @Override
    public void setNoConnectRefresh() {
        // Retries the initial info request after a connection failure.
        initData();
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
    protected BasePresenter initPresenter() {
        return coalPriceP;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_coal_price_item;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter is created before initUi and initData because both the chip callbacks and
        // the first request call it.
        coalPriceP = new CoalPriceInfoP(getAct());
        name = getIntent().getStringExtra("name");
        initTitle();
        initUi();
        initData();

    }

    private void initData() {
        LogUtils.i("setNetCoalPriceChange" + name);
        // The result arrives in succeed, or in fail or net_fail.
        coalPriceP.getCoalPriceInfo(name);
    }

    private void initUi() {
        bottom_title_tv.setText("查看货源");
        initRecycler();
        //初始化图表
        lineChartManager = new LineChartManager(lineChart);
        lineChartMarkView = lineChartManager.setMarkerView(this);
        lineChartMarkView.setDia(new LineChartMarkView.Dia() {
            @Override
            public void onclick(String key, float value, int pos) {
                // pos is the point's index in the multi-point chart and matches strings, where
                // setChart stored the full c_time of each point; the axis shows only the shortened
                // date.
                item_date_tv.setText(strings.get(pos));
                item_price_tv.setText(value + "元/吨");
            }
        });

        lineChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // While a touch gesture is in progress the detail box replaces the unit label;
                // onChartGestureEnd swaps them back.
                show_item_rt.setVisibility(View.VISIBLE);
                end_unit_tv.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                show_item_rt.setVisibility(View.INVISIBLE);
                end_unit_tv.setVisibility(View.VISIBLE);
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

        lineV.setOnClickOrigin(new ChartView.OnClickOrigin() {
            private String dates;

            @SuppressLint("SetTextI18n")
            @Override
            public void setOnClickShow(String time, String priceValue) {

                Log.e("时间：", time);
                Log.e("价格：", priceValue);

                // weekBean is the list last passed to setChart, and this handler only belongs to
                // the single-point ChartView.
                if (weekBean != null && weekBean.size() > 0) {
                    Log.e("weekBean", weekBean.toString());
                    for (int i = 0; i < weekBean.size(); i++) {

                        String price = String.valueOf(weekBean.get(i).getPrice());
                        Log.e("价格s：", price);

                        Log.e("时间as：", weekBean.get(i).getC_time().substring(5) + "_" + i);
                        // The key is built the same way setChart builds ChartView's keys: c_time
                        // without its first five characters, then "_" and the index. For a
                        // "yyyy-MM-dd" value at point 0 that gives "MM-dd_0". The price string
                        // must also equal String.valueOf of the stored float.
                        if (time.equals(weekBean.get(i).getC_time().substring(5) + "_" + i) && priceValue.equals(price)) {

                            dates = weekBean.get(i).getC_time();
                            item_date_tv.setText(dates);
                        }


                    }

                    // The price and box are shown even when no point matched, in which case
                    // item_date_tv keeps its earlier text.
                    item_price_tv.setText(priceValue + "元/吨");
                    show_item_rt.setVisibility(View.VISIBLE);
                    end_unit_tv.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void setOnClickHide() {
                show_item_rt.setVisibility(View.INVISIBLE);
                end_unit_tv.setVisibility(View.VISIBLE);
            }

        });

        bottom_title_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goods_id stays -1 until succeed or a spec chip supplies a nonzero id.
                if (goods_id == -1 || goods_id == 0) {
                    showMsg("没有此货源");
                } else {

                    // Spot goods pass id_no as a String plus the isCoalX flag, while every other
                    // type passes id_no as an int.
                    if (goods_type.equals("spot-goods")) {//现货
                        Bundle bundle = new Bundle();
                        bundle.putString("id_no", goods_id + "");
                        bundle.putBoolean("isCoalX", true);
                        mStartActivity(StockCoalGoodsDetailsAct.class, bundle);
                    } else {//煤期
                        Bundle bundle = new Bundle();
                        bundle.putInt("id_no", goods_id);
                        mStartActivity(CoalGoodsDetailsAct.class, bundle);
                    }
                }
            }
        });
    }

    private void setNetCoalPriceChange() {
        LogUtils.i("setNetCoalPriceChange" + area_name + name + norm_name + days);

        // Uses the current values of all four fields; the new points arrive in getCoalPriceArray.
        coalPriceP.getCoalPriceChange(area_name, name, norm_name, days);
    }

    private void initRecycler() {
        //煤期规格
        ada = new CoalPriceTopAda(getAct(), topBean);
        LinearLayoutManager manager = new LinearLayoutManager(getAct());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        top_recycle.setLayoutManager(manager);
        top_recycle.setAdapter(ada);
        ada.setGeneralV(new GeneralV<TitleBean>() {
            @Override
            public void backData(TitleBean o) {

                // Finds the norm with the chip's id and takes its goods id and type for the source
                // button. A norm with goods id 0 only hides the button and leaves goods_id at its
                // previous value.
                for (int i = 0; i < bean.getNorm_data().size(); i++) {

                    if (bean.getNorm_data().get(i).getId() == o.getId()) {

                        if (bean.getNorm_data().get(i) != null && bean.getNorm_data().get(i).getGoods_id() != 0) {
                            goods_id = bean.getNorm_data().get(i).getGoods_id();
                            goods_type = bean.getNorm_data().get(i).getGoods_type();
                            bottom_title_tv.setVisibility(View.VISIBLE);
                        } else {
                            bottom_title_tv.setVisibility(View.GONE);
                        }

                    }

                }

                // initRec built topBean in norm_data order, so the chip's index here is also the
                // norm's index for setCoalPrice.
                for (int i = 0; i < topBean.size(); i++) {

                    if (topBean.get(i).getId() == o.getId()) {

                        setCoalPrice(i);
                    }

                }
                // The chip title is the norm's norm_name, so this sets the spec for the chart
                // request; area_name and days stay as they were.
                norm_name = o.getTitle();
                setNetCoalPriceChange();
            }
        });

        //煤期周期
        bottom_ada = new CoalPriceBottomAda(getAct(), bottomBean);
        LinearLayoutManager manager1 = new LinearLayoutManager(getAct());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        bottom_recycle.setLayoutManager(manager1);
        bottom_recycle.setAdapter(bottom_ada);
        bottom_ada.setGeneralV(new GeneralV<TitleBean>() {
            @Override
            public void backData(TitleBean o) {
                // Changing the period keeps the selected spec and reloads only the chart.
                days = o.getDays();
                setNetCoalPriceChange();
            }
        });
    }

    private void initTitle() {
        new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setTitleText(name)
                .isCenterTitleBold(true)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CoalPriceItemAct.this.finish();
                    }
                });

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void succeed(List list) {
        ErrorConnect(false);

        // When the stored "is_succeed" flag is true the response is ignored and the screen stays
        // unfilled.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }

        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);


        // An empty result shows the no-connection layout instead of data.
        if (list.isEmpty()) {
            no_connect_ll.setVisibility(View.VISIBLE);
        } else {
            no_connect_ll.setVisibility(View.GONE);
            bean = (CoalPriceInfoBean) list.get(0);
            if (bean == null) return;
            // Requires norm_data to hold at least one entry. The first norm's area and spec become
            // the defaults for later chart requests, and its figures are shown.
            area_name = bean.getNorm_data().get(0).getArea_name();
            norm_name = bean.getNorm_data().get(0).getNorm_name();

            setCoalPrice(0);

            Log.e("时间的数据：", bean.getDays_price_info_data().toString());
            setChart(bean.getDays_price_info_data());

            // Must run after bean is set, since it reads bean's norm_data.
            initRec();

            // Cleared before refilling. The first period is marked clicked, and days takes its
            // span.
            bottomBean.clear();

            for (int i = 0; i < bean.getPrice_date_data().size(); i++) {
                TitleBean titleBean = new TitleBean();
                if (i == 0) {
                    titleBean.setIs_click(true);
                    days = bean.getPrice_date_data().get(i).getDays();
                } else {
                    titleBean.setIs_click(false);
                }
                titleBean.setTitle(bean.getPrice_date_data().get(i).getName());
                titleBean.setDays(bean.getPrice_date_data().get(i).getDays());
                titleBean.setId(bean.getPrice_date_data().get(i).getId());
                bottomBean.add(titleBean);
            }
            LogUtils.i("bean", GsonUtils.toJson(bean));

            bottom_ada.setmDatas(bottomBean);

            // The source button starts on the first norm, matching the first spec chip that
            // initRec marks as selected.
            if (bean.getNorm_data().get(0) != null && bean.getNorm_data().get(0).getGoods_id() != 0) {
                bottom_title_tv.setVisibility(View.VISIBLE);
                goods_type = bean.getNorm_data().get(0).getGoods_type();
                goods_id = bean.getNorm_data().get(0).getGoods_id();
            } else {
                bottom_title_tv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Builds one spec chip per norm in norm_data order, first one selected. topBean is cleared
     * and refilled.
     */
    private void initRec() {
        topBean.clear();
        for (int i = 0; i < bean.getNorm_data().size(); i++) {
            TitleBean titleBean = new TitleBean();
            titleBean.setId(bean.getNorm_data().get(i).getId());
            if (i == 0) {
                titleBean.setIs_click(true);
            } else {
                titleBean.setIs_click(false);
            }
            titleBean.setTitle(bean.getNorm_data().get(i).getNorm_name());
            topBean.add(titleBean);
        }
        ada.setmDatas(topBean);
    }

    /**
     * Fills the spec and price views from norm_data entry i, so i must be a valid index into that
     * list. A price of 0 shows a placeholder text instead of an amount. The sign of increase picks
     * the display: a positive value gets a "+" prefix and the up icon, a negative one keeps its
     * own minus sign with the down icon, and zero shows "0" with no icon.
     */
    @SuppressLint("SetTextI18n")
    private void setCoalPrice(int i) {
        hot_num_tv.setText(bean.getNorm_data().get(i).getEnergy_ar() + "kcal");
        sulfur_num_tv.setText(bean.getNorm_data().get(i).getSulfur_ar() + "%");
        ash_num_tv.setText(bean.getNorm_data().get(i).getAshes_ar() + "%");
        volatilize_num_tv.setText(bean.getNorm_data().get(i).getVolatile_ar() + "%");
        moisture_num_tv.setText(bean.getNorm_data().get(i).getMoisture_mt() + "%");

        if (bean.getNorm_data().get(i).getPrice() == 0) {
            ing_price_tv.setText("待议");
        } else {
            ing_price_tv.setText(bean.getNorm_data().get(i).getPrice() + "元/吨");
        }
        if (bean.getNorm_data().get(i).getIncrease() > 0) {
            up_price_tv.setText("+" + bean.getNorm_data().get(i).getIncrease());
            up_price_ic.setImageDrawable(getResources().getDrawable(R.mipmap.coal_price_up_ic));
        } else if (bean.getNorm_data().get(i).getIncrease() < 0) {
            up_price_tv.setText(bean.getNorm_data().get(i).getIncrease() + "");
            up_price_ic.setImageDrawable(getResources().getDrawable(R.mipmap.coal_price_down_ic));
        } else {
            up_price_tv.setText("0");
            up_price_ic.setImageDrawable(null);
        }

        remake_tv.setText(bean.getNorm_data().get(i).getRemark());

    }

    private void setChart(final List<WeekPriceDataBean> lists) {

        // weekBean is replaced so that ChartView taps compare against this data, and the chart and
        // lists are cleared so a reload never mixes old and new points.
        weekBean = lists;
        lineChart.clear();
        incomeBeans.clear();
        strings.clear();

        // LineChart is the default view; null or empty data leaves it visible with no points.
        lineChart.setVisibility(View.VISIBLE);
        lineV.setVisibility(View.GONE);

        if (lists == null || lists.size() == 0) {
            //兼容没数据之前的图形
        } else if (lists.size() == 1) {
            // Exactly one point goes to ChartView, keyed by the shortened date plus "_" and the
            // index; the click handler in initUi rebuilds the same key to find the date.
            lineChart.setVisibility(View.GONE);
            lineV.setVisibility(View.VISIBLE);
            List<String> date = new ArrayList<>();
            Log.e("折线数据", lists.toString());
            Map<String, Float> map = new HashMap<>();
            for (int i = 0; i < lists.size(); i++) {
                date.add(lists.get(i).getC_time().substring(5) + "_" + i);
                map.put(lists.get(i).getC_time().substring(5) + "_" + i, lists.get(i).getPrice());
                LogUtils.i("setXValues", "" + lists.get(i).getPrice());

            }
            LogUtils.i(GsonUtils.toJson(lists));
            lineV.setValue(map, date);

        } else {
            lineChart.setVisibility(View.VISIBLE);
            lineV.setVisibility(View.GONE);
            LogUtils.e("折线图数据：；", lists.toString());
            // Each point adds its full c_time to strings and a shortened-date IncomeBean to
            // incomeBeans, which keeps the two lists index-aligned.
            for (int i = 0; i < lists.size(); i++) {
                strings.add(lists.get(i).getC_time());
                IncomeBean bean = new IncomeBean();
                bean.setTradeDate(lists.get(i).getC_time().substring(5));
                bean.setValue(lists.get(i).getPrice());
                incomeBeans.add(bean);

            }
        }

        // Runs in every case; for zero or one point incomeBeans is empty, so the LineChart is
        // redrawn with no data.
        lineChartManager.showLineChart(incomeBeans, "", getResources().getColor(R.color.blue_coal));

    }


    @Override
    public void fail(String msg) {
        // fail means the server answered with an error, so the no-connection state is cleared and
        // the message is shown; net_fail sets that state instead.
        ErrorConnect(false);
        showMsg(msg);
    }

    @Override
    public void net_fail(int msg) {
        ErrorConnect(true);
    }

    @Override
    public void getCoalPriceArray(List<WeekPriceDataBean> weekPriceDataBean) {
        Log.e("时间2数据：：", weekPriceDataBean.toString());
        // Redraws only the chart; the spec figures and chips stay as succeed set them.
        setChart(weekPriceDataBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void $Click(View v) {

    }

    @Override
    public void backData(CoalPriceBean o) {

    }

    @Override
    public void setNo_connect(boolean connect) {

    }
}
