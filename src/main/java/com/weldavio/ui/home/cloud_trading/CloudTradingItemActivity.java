/*
 * Detail screen for one supply listing. init reads the "id_no" extra set by the list screen and
 * asks the presenter for that listing. The presenter answers through getInfo, which fills the
 * header views and rebuilds the rows of the quality table. The loaded bean is kept in detailBean
 * so the order button can pass it to CloudOrderActivity; until the bean arrives, that button does
 * nothing.
 */
package com.weldavio.ui.home.cloud_trading;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldavio.R;
import com.weldavio.adapter.PrimaryObjectiveAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.PrimaryObjectiveBean;
import com.weldavio.bean.SupplyDetailBean;
import com.weldavio.ui.customer_service.IntellCustomerAct;
import com.weldavio.ui.p.IssueSupplyP;
import com.weldavio.ui.v.IssSupplyV;
import com.weldavio.utils.DataUtils;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class CloudTradingItemActivity extends BaseAct implements IssSupplyV {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.specification)
    TextView specification;
    @BindView(R.id.coal_dot)
    TextView coalDot;
    @BindView(R.id.coal_price)
    TextView coalPrice;
    @BindView(R.id.coal_price_dot)
    TextView coalPriceDot;
    @BindView(R.id.earnest_money)
    TextView earnestMoney;
    @BindView(R.id.inventory_value)
    TextView inventoryValue;
    @BindView(R.id.address_value)
    TextView addressValue;

    @Override
    protected int getLayout() {
        return R.layout.activity_cloud_trading_item;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns the presenter field as it is when called; init assigns it first thing.
        return issueSupplyP;
    }

    private IssueSupplyP issueSupplyP;
    private PrimaryObjectiveAda mAdapter;
    private String id = "";
    /**
     * Rows of the quality table, held by the adapter too; each row pairs two labels with their
     * values.
     */
    private List<PrimaryObjectiveBean> qualityRows = new ArrayList<>();
    /**
     * Divider color handed to RecycleViewDivider, so the gaps between rows are white.
     */
    private int tab_navigation_line_color = R.color.white;

    @Override
    protected void init(Bundle savedInstanceState) {
        issueSupplyP = new IssueSupplyP(getAct());
        // The starting intent must carry extras; CloudTradingAct.backData puts the id under this
        // same key.
        id = getIntent().getExtras().getString("id_no");
        initTitle();
        initRecycle();
        initData();
    }

    private void initData() {
        issueSupplyP.getSupplyInfo(id);
    }


    private void initTitle() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.details))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }


    /**
     * Stays null until getInfo delivers a listing; onViewClicked checks it before opening the
     * order screen.
     */
    private SupplyDetailBean detailBean = null;

    private void initRecycle() {
        // A single empty row fills the table before the listing arrives, and getInfo clears it
        // before adding the real rows.
        qualityRows.add(new PrimaryObjectiveBean());
        LinearLayoutManager llm = new LinearLayoutManager(getAct());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new PrimaryObjectiveAda(getActivity(), qualityRows);
        recycler.setLayoutManager(llm);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_3, tab_navigation_line_color);
        recycler.addItemDecoration(recycleViewDivider);
        recycler.setAdapter(mAdapter);
        // Scrolling is left to the enclosing layout, so the table moves with the rest of the page.
        recycler.setNestedScrollingEnabled(false);
    }

    String shareTitle;

    @Override
    public void getInfo(SupplyDetailBean bean) {
        Log.e("云交易订单详情：：：", bean.toString());
        if (bean != null) {
            this.detailBean = bean;
            qualityRows.clear();
            // With the price shown, a price of 350 and a type T give "350.0元/吨（T）"; otherwise the
            // text is "待议（T）". The type is appended in both cases.
            String price_value = bean.isShow_price() ? (bean.getPrice() + "元/吨（" + bean.getPrice_type() + "）") : ("待议（" + bean.getPrice_type() + "）");
            shareTitle = bean.getCoal_mine() + " , " + bean.getCoal_variety() + bean.getCoal_norm() + " , " + price_value;
            specification.setText(bean.getCoal_variety() + "/" + bean.getCoal_norm());
            coalDot.setText(bean.getCoal_mine());
            float price = bean.getPrice();
            // An exact zero price shows "待议" instead of a number, whatever isShow_price says
            // above.
            if (price == 0.0f) {
                coalPriceDot.setText("待议");
            } else {
                coalPriceDot.setText(price + "元/吨");
            }
            earnestMoney.setText(bean.getIntention_money() + "元/吨");
            inventoryValue.setText(bean.getTotal_count() + "吨");
            addressValue.setText(bean.getProvince() + bean.getCity());
            String companyText = "供货公司：" + bean.getName();
            SpannableStringBuilder style = new SpannableStringBuilder(companyText);
            // The label opens companyText, so start is 0 and end is 5, the label's length in
            // characters; only the label is grayed and the company name keeps the view's color.
            int start = companyText.indexOf("供货公司：");
            int end = start + 5;
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_gray_xx)),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            companyName.setText(style);
            // Four rows follow. The first value of the first row is formatted with getKcalStr and
            // every other value with getFormatStr. The last row fills its second label and value
            // with "-".
            qualityRows.add(new PrimaryObjectiveBean("发热量", "全水份", 0, DataUtils.getKcalStr(bean.getEnergy_ar()), DataUtils.getFormatStr(bean.getMoisture_mt())));
            qualityRows.add(new PrimaryObjectiveBean("灰份", "全硫份", 0, DataUtils.getFormatStr(bean.getAshes_ar()), DataUtils.getFormatStr(bean.getSulfur_ar())));
            qualityRows.add(new PrimaryObjectiveBean("挥发份", "粘结指数(G)", 0, DataUtils.getFormatStr(bean.getVolatile_ar()), DataUtils.getFormatStr(bean.getCaking_index())));
            qualityRows.add(new PrimaryObjectiveBean("胶质层厚度(Y)", "-", 0, DataUtils.getFormatStr(bean.getThickness_colloidal_matter_layer()), "-"));
            // The adapter is notified only if it exists; initRecycle creates it before init sends
            // the request.
            if (mAdapter != null) {
                mAdapter.setList(qualityRows);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void succeed(List list) {

    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void net_fail(int Tag) {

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
    public void setNo_connect(boolean b) {

    }

    @Override
    public void setNoConnectRefresh() {

    }


    @OnClick({R.id.customer_ll, R.id.order_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_ll:
                // Opens the customer-service screen with no extras.
                mStartActivity(IntellCustomerAct.class, null);
                break;
            case R.id.order_ll:
                // Before getInfo has supplied a listing, an order tap does nothing; after that,
                // the whole bean is passed along under "cloud".
                if (detailBean != null) {
                    Bundle bundle = new Bundle();
                    Log.e("要穿的数据", detailBean.toString());
                    bundle.putSerializable("cloud", detailBean);
                    mStartActivity(CloudOrderActivity.class, bundle);
                }
                break;
        }
    }
}
