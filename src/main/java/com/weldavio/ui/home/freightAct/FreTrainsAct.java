/*
 * Shows the details of one freight-rate entry. It reads an integer "id" from the launching intent
 * and asks the FreTrainsP presenter for that entry's details on each resume, or when the
 * no-connection refresh runs. Results come back through the FreTrainsV callbacks, and each
 * callback fills one view. Most callbacks first clear the error state with ErrorConnect(false),
 * then stop if the stored "is_succeed" flag is true. The price history drives a ChartView through
 * keys built from each date and index, and a tap on a chart point rebuilds the same keys to find
 * the full date for the popup.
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
import com.weldavio.base.MyApplication;
import com.weldavio.bean.FreTrainsBean;
import com.weldavio.net.GsonUtils;
import com.weldavio.ui.p.FreTrainsP;
import com.weldavio.ui.v.FreTrainsV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.ChartView;
import com.weldavio.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运费行情：详情
 */
public class FreTrainsAct extends BaseAct implements FreTrainsV {


    /**
     * Created in init; initPresenter returns this field, so it yields null if asked for before
     * init assigns it.
     */
    private FreTrainsP freTrainsP;
    /**
     * Entry id from the intent extra "id"; 0 means no entry, and both setNoConnectRefresh and
     * onResume then skip the request.
     */
    private int id;
    @BindView(R.id.tv_trains_lie)
    TextView tvTrainsLie;
    @BindView(R.id.tv_trains_start)
    TextView tvTrainsStart;
    @BindView(R.id.tv_trains_end)
    TextView tvTrainsEnd;
    @BindView(R.id.tv_trains_wang)
    TextView tvTrainsWang;
    @BindView(R.id.tv_trains_transfer)
    TextView tvTrainsTransfer;
    @BindView(R.id.tv_trains_metro)
    TextView tvTrainsMetro;
    @BindView(R.id.tv_trains_season)
    TextView tvTrainsSeason;
    @BindView(R.id.tv_trains_platform)
    TextView tvTrainsPlatform;
    @BindView(R.id.tv_trains_repair)
    TextView tvTrainsRepair;
    @BindView(R.id.tv_trains_other)
    TextView tvTrainsOther;
    @BindView(R.id.tv_trains_delivery)
    TextView tvTrainsDelivery;
    @BindView(R.id.tv_trains_build)
    TextView tvTrainsBuild;
    @BindView(R.id.tv_trains_cover)
    TextView tvTrainsCover;
    @BindView(R.id.tv_trains_term)
    TextView tvTrainsTerm;
    @BindView(R.id.tv_trains_container)
    TextView tvTrainsContainer;
    @BindView(R.id.tv_trains_plan)
    TextView tvTrainsPlan;
    @BindView(R.id.line_v)
    ChartView lineV;
    @BindView(R.id.rl_trans_zhe)
    RelativeLayout rlTransZhe;
    @BindView(R.id.item_date_tv)
    TextView itemDateTv;
    @BindView(R.id.item_price_tv)
    TextView itemPriceTv;
    @BindView(R.id.show_item_rt)
    RelativeLayout showItemRt;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    /**
     * Last price list handed to the chart, kept so the tap handler can map a point back to its
     * full date; it starts empty, so taps do nothing until getPrices has received at least two
     * entries.
     */
    private List<FreTrainsBean.PriceChangeBean> weekBean = new ArrayList<>();


    @Override
    public void setNoConnectRefresh() {
        // Retry path after a network failure; it uses the same id guard as onResume.
        if (id != 0) {
            freTrainsP.getFreTrainsDetails(id);
        }
    }

    @Override
    public void $Click(View view) {

    }

    @Override
    protected BasePresenter initPresenter() {
        return freTrainsP;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fre_trains;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter must exist before onResume, which calls it.
        this.freTrainsP = new FreTrainsP(getAct());
        initTitle();
        // getInt returns 0 when "id" is absent, which silently disables loading; getExtras itself
        // must not be null here.
        id = getIntent().getExtras().getInt("id");

        initUi();
    }

    private void initUi() {

        // The chart reports taps and dismissals; the popup (showItemRt) and the tvJia label are
        // toggled opposite to each other.
        lineV.setOnClickOrigin(new ChartView.OnClickOrigin() {
            // Full date of the last matched point; it is kept across taps.
            private String dates;

            @SuppressLint("SetTextI18n")
            @Override
            public void setOnClickShow(String dataTime, String price) {
                Log.e("时间：", dataTime);
                Log.e("价格：", price);
                if (weekBean != null && weekBean.size() > 0) {
                    Log.e("weekBean", weekBean.toString());
                    for (int i = 0; i < weekBean.size(); i++) {
                        String pointPrice = String.valueOf((float) weekBean.get(i).getPrice());
                        Log.e("价格s：", pointPrice);
                        Log.e("时间as：", weekBean.get(i).getC_time().substring(5) + "_" + i);
                        // If nothing matches, itemDateTv keeps its previous text while the price
                        // below still updates.
                        if (dataTime.equals(weekBean.get(i).getC_time().substring(5) + "_" + i) && price.equals(pointPrice)) {
                            dates = weekBean.get(i).getC_time();
                            itemDateTv.setText(dates);
                        }
                    }
                    // Shows the chart's price string with the unit suffix, whether or not a date
                    // matched.
                    itemPriceTv.setText(price + "元/吨");
                    showItemRt.setVisibility(View.VISIBLE);
                    tvJia.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void setOnClickHide() {

                showItemRt.setVisibility(View.INVISIBLE);
                tvJia.setVisibility(View.VISIBLE);
            }
        });

    }

    private void initTitle() {
        // Builds the title bar with a back icon that finishes this activity.
        TitleBar titleBar = new TitleBar(getAct());
        titleBar.setLeftIco(R.mipmap.back).setTitleText("详情")
                .isCenterTitleBold(true)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Only this callback also sets the application no-login flag and setIsnoLoget(true), which
     * onResume reads. A container of 0 shows "--". Otherwise float concatenation gives, for
     * example, 35.0f → "35.0元".
     */
    @Override
    public void getContainer(float container) {
        ErrorConnect(false);
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        if (container == 0) {
            tvTrainsContainer.setText("--");
        } else {
            tvTrainsContainer.setText(container + "元");
        }
    }

    /**
     * The only fee shown per ton, with the suffix "元/吨" instead of "元".
     */
    @Override
    public void getWang(float wang) {
        ErrorConnect(false);
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        if (wang == 0) {
            tvTrainsWang.setText("--");
        } else {
            tvTrainsWang.setText(wang + "元/吨");
        }
    }

    /**
     * The same pattern as getContainer: 0 shows "--" and anything else shows the value plus "元".
     */
    @Override
    public void getTransfer(float transfer) {
        ErrorConnect(false);
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        if (transfer == 0) {
            tvTrainsTransfer.setText("--");
        } else {
            tvTrainsTransfer.setText(transfer + "元");
        }
    }

    @Override
    public void getMetro(float metro) {
        ErrorConnect(false);
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        if (metro == 0) {
            tvTrainsMetro.setText("--");
        } else {
            tvTrainsMetro.setText(metro + "元");
        }
    }

    @Override
    public void getSeason(float season) {
        ErrorConnect(false);
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        if (season == 0) {
            tvTrainsSeason.setText("--");
        } else {
            tvTrainsSeason.setText(season + "元");
        }
    }

    @Override
    public void getPlatform(float platform) {
        ErrorConnect(false);
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        if (platform == 0) {
            tvTrainsPlatform.setText("--");
        } else {
            tvTrainsPlatform.setText(platform + "元");
        }
    }

    /**
     * Exact float comparison, so only a value of exactly 0 becomes "--"; a tiny nonzero amount
     * such as 0.01 prints as "0.01元".
     */
    @Override
    public void getRepair(float repair) {
        ErrorConnect(false);
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        if (repair == 0) {
            tvTrainsRepair.setText("--");
        } else {
            tvTrainsRepair.setText(repair + "元");
        }
    }

    @Override
    public void getOther(float other) {
        ErrorConnect(false);
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        if (other == 0) {
            tvTrainsOther.setText("--");
        } else {
            tvTrainsOther.setText(other + "元");
        }
    }

    @Override
    public void getDelivery(float delivery) {
        ErrorConnect(false);
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        if (delivery == 0) {
            tvTrainsDelivery.setText("--");
        } else {
            tvTrainsDelivery.setText(delivery + "元");
        }
    }

    @Override
    public void getBuild(float build) {
        ErrorConnect(false);
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        if (build == 0) {
            tvTrainsBuild.setText("--");
        } else {
            tvTrainsBuild.setText(build + "元");
        }
    }

    @Override
    public void getCover(float cover) {
        ErrorConnect(false);
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        if (cover == 0) {
            tvTrainsCover.setText("--");
        } else {
            tvTrainsCover.setText(cover + "元");
        }
    }

    @Override
    public void getTerm(float term) {
        ErrorConnect(false);
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        if (term == 0) {
            tvTrainsTerm.setText("--");
        } else {
            tvTrainsTerm.setText(term + "元");
        }
    }

    @Override
    public void getPlan(float plan) {
        ErrorConnect(false);
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        if (plan == 0) {
            tvTrainsPlan.setText("--");
        } else {
            tvTrainsPlan.setText(plan + "元");
        }
    }

    /**
     * Text is shown as given, with no "--" substitute for empty values.
     */
    @Override
    public void getStart(String start) {
        ErrorConnect(false);
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        tvTrainsStart.setText(start);
    }

    /**
     * Unlike its siblings, this checks the "is_succeed" flag before ErrorConnect, so while the
     * flag is set the error state is left untouched.
     */
    @Override
    public void getPrices(List<FreTrainsBean.PriceChangeBean> priceChangeBeans) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        ErrorConnect(false);
        // A single point cannot form a line, so null or one entry hides the whole chart block and
        // leaves weekBean as it was.
        if (priceChangeBeans == null || priceChangeBeans.size() <= 1) {
            rlTransZhe.setVisibility(View.GONE);
            return;
        }
        this.weekBean = priceChangeBeans;
        rlTransZhe.setVisibility(View.VISIBLE);
        List<String> stringList = new ArrayList<>();
        Log.e("折线数据", priceChangeBeans.toString());
        Map<String, Float> pricesMap = new HashMap<>();
        // Each key is the date without its first five characters, plus "_" and the index. With
        // three entries the keys are "MM-DD_0", "MM-DD_1" and "MM-DD_2". The index keeps two
        // entries on the same day from collapsing into one HashMap key, and stringList preserves
        // the order the map loses. Each c_time must have at least five characters or substring
        // throws.
        for (int i = 0; i < priceChangeBeans.size(); i++) {
            stringList.add(priceChangeBeans.get(i).getC_time().substring(5) + "_" + i);
            pricesMap.put(priceChangeBeans.get(i).getC_time().substring(5) + "_" + i, ((float) priceChangeBeans.get(i).getPrice()));
            LogUtils.i("setXValues", "" + priceChangeBeans.get(i).getPrice());

        }
        LogUtils.i(GsonUtils.toJson(priceChangeBeans));
        // The map supplies the y values and the list supplies the ordered x labels.
        lineV.setValue(pricesMap, stringList);
    }

    @Override
    public void getEnd(String end) {
        ErrorConnect(false);
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        tvTrainsEnd.setText(end);
    }

    /**
     * The types text fills tvTrainsLie.
     */
    @Override
    public void getTypes(String types) {
        ErrorConnect(false);
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        tvTrainsLie.setText(types);
    }

    /**
     * A failure message only clears the error state; no fields are reset.
     */
    @Override
    public void fail(String fail) {
        ErrorConnect(false);
    }

    @Override
    public void succeed(List obj) {
    }

    /**
     * Turns on the error state; setNoConnectRefresh then reloads with the same id.
     */
    @Override
    public void net_fail(int code) {
        ErrorConnect(true);
    }

    @Override
    public void setNo_connect(boolean isNoConnect) {

    }

    /**
     * Reloads on every resume so returning to the screen refreshes the data. The request is
     * skipped only when CommKey.checkLogin returns false and isIsnoLoget() is true, and
     * getContainer sets the latter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!CommKey.checkLogin(getAct()) && isIsnoLoget()) {
            return;
        }
        if (id != 0) {
            freTrainsP.getFreTrainsDetails(id);
        }
    }
}
