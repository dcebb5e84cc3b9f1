/*
 * Shows one freight route's details and, when the route has at least two price records, a line
 * chart of its price history with a tap-to-show popup. init builds the title bar, reads the
 * TrucksDataBean passed in the Automobile extra, fills the text views and chart in initView, and
 * then hooks up chart taps in initUi. The price history is kept in weekBean so that the tap
 * callback can map a tapped point back to its full time text. No requests are made: the view and
 * presenter handed to the base class do nothing.
 */
package com.weldavio.ui.home.freightAct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.FreightBean;
import com.weldavio.net.GsonUtils;
import com.weldavio.utils.LogUtils;
import com.weldavio.widget.ChartView;
import com.weldavio.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreAutomDetailsAct extends BaseAct {
    @BindView(R.id.tv_details_time)
    TextView tvDetailsTime;
    @BindView(R.id.tv_details_start)
    TextView tvDetailsStart;
    @BindView(R.id.tv_details_end)
    TextView tvDetailsEnd;
    @BindView(R.id.tv_details_money)
    TextView tvDetailsMoney;
    @BindView(R.id.tv_details_mileage)
    TextView tvDetailsMileage;
    @BindView(R.id.tv_details_other)
    TextView tvDetailsOther;
    @BindView(R.id.line_v)
    ChartView lineV;
    @BindView(R.id.rl_zhe)
    RelativeLayout rlZhe;
    @BindView(R.id.item_date_tv)
    TextView itemDateTv;
    @BindView(R.id.item_price_tv)
    TextView itemPriceTv;
    @BindView(R.id.show_item_rt)
    RelativeLayout showItemRt;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    private FreightBean.TrucksDataBean automobile;
    /**
     * Starts empty and is replaced by the route's price list only when the chart is drawn, so taps
     * have no effect without a chart.
     */
    private List<FreightBean.TrucksDataBean.PriceChangeBean> weekBean = new ArrayList<>();

    @Override
    protected BaseView getView() {
        // Nothing is loaded over the network here, so every callback is left empty.
        return new BaseView() {
            @Override
            public void succeed(List list) {

            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void net_fail(int code) {

            }
        };
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fre_autom_details;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            public void onSaveInstanceState(Bundle outState) {

            }

            @Override
            public void onCreate() {

            }
        };
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitle();
        // Read before initView, because initView fills every field from it. A missing extra leaves
        // this null, and initView then returns at once.
        automobile = (FreightBean.TrucksDataBean)  getIntent().getExtras().getSerializable("Automobile");
        initView();
        initUi();
    }

    private void initUi() {
        lineV.setOnClickOrigin(new ChartView.OnClickOrigin() {
            private String dates;

            @Override
            @SuppressLint("SetTextI18n")
            public void setOnClickShow(String time, String price) {
                Log.e("时间：", time);
                Log.e("价格：", price);
                // The popup only opens once weekBean holds chart data.
                if (null != weekBean && weekBean.size() > 0) {
                    Log.e("weekBean", weekBean.toString());
                    for (int i = 0;i < weekBean.size(); i++)
                    {
                        // The price is turned into a float string so it can be compared with the
                        // price text the chart passes in.
                        String pointPrice = String.valueOf((float) weekBean.get(i).getPrice());
                        Log.e("价格s：", pointPrice);
                        Log.e("时间as：", weekBean.get(i).getC_time().substring(5) + "_" + i);
                        // A point matches when both its label, built the same way as in initView,
                        // and its price match. The last match in the list sets the full time text.
                        if (time.equals(weekBean.get(i).getC_time().substring(5) + "_" + i) && price.equals(pointPrice))
                        {
                            dates = weekBean.get(i).getC_time();
                            itemDateTv.setText(dates);

                        }
                    }
                    // The price text and popup are shown whatever the match result. The date text
                    // changes only on a match.
                    itemPriceTv.setText(price+"元/吨");
                    showItemRt.setVisibility(View.VISIBLE);
                    tvJia.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void setOnClickHide() {
                // Hiding the popup shows tvJia again, the reverse of what a tap does.
                showItemRt.setVisibility(View.INVISIBLE);
                tvJia.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initView() {
        // Without a route bean nothing is filled, and the chart area keeps its state from the
        // layout.
        if (null == automobile)
        {
            return;
        }
        tvDetailsTime.setText(automobile.getE_time());
        tvDetailsStart.setText(automobile.getStart_place());
        tvDetailsEnd.setText(automobile.getEnd_place());
        tvDetailsMileage.setText(automobile.getMileage()+"公里");
        // A zero other price is shown as -- rather than as 0元.
        if (automobile.getOther_price() == 0)
        {
            tvDetailsOther.setText("--");
        }else {
            tvDetailsOther.setText(automobile.getOther_price()+"元");
        }
        tvDetailsMoney.setText(automobile.getReference_price()+"元/吨");
        List<FreightBean.TrucksDataBean.PriceChangeBean> price_change = automobile.getPrice_change();
        // A chart needs at least two points. With one point or none, the chart area is hidden.
        if (null != price_change && price_change.size() > 1) {
            weekBean = price_change;
            Log.e("折线数据", price_change.toString());
            List<String> time = new ArrayList<>();
            Map<String, Float> map_price = new HashMap<>();
            rlZhe.setVisibility(View.VISIBLE);
            for (int i = 0; i < price_change.size(); i++) {
                // Each label drops the first five characters of c_time and appends _ plus the
                // index, so records with the same time still get separate keys. For example, the
                // third record gets the suffix _2.
                time.add(price_change.get(i).getC_time().substring(5) + "_" + i);
                // The HashMap keeps no order, so the separate time list is what preserves the
                // records' order.
                map_price.put(price_change.get(i).getC_time().substring(5) + "_" + i, (float) price_change.get(i).getPrice());
                LogUtils.i("setXValues", price_change.get(i).getPrice() + "");
            }
            LogUtils.i(GsonUtils.toJson(price_change));
            Log.e("数据", map_price.toString());
            lineV.setValue(map_price, time);

        }else
        {
            rlZhe.setVisibility(View.GONE);
        }
    }


    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    public void $Click(View v) {

    }

    private void initTitle() {
        TitleBar titleBar = new TitleBar(getAct());
        titleBar.setLeftIco(R.mipmap.back)
                .setTitleText("详情")
                .isCenterTitleBold(true)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}
