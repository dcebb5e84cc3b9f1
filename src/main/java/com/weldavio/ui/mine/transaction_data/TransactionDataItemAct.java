/*
 * Shows one transaction log entry in detail: buyer, amounts, prices, profit, coal product, times,
 * order number and payment method. The entry arrives as a serializable "bean" extra in the
 * launching intent, is read in init and is then written into the bound text views by initText.
 * Tapping the bill row opens the order details screen for that entry's order number, or shows a
 * toast when the entry says the order no longer exists. The presenter and view callbacks are
 * empty, so the screen does no network work of its own.
 */
package com.weldavio.ui.mine.transaction_data;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.TransactionDataBean;
import com.weldavio.ui.GoodsOrderDetailsAct;
import com.weldavio.widget.TitleBar;

import java.text.DecimalFormat;
import java.util.List;

public class TransactionDataItemAct extends BaseAct {
    @BindView(R.id.tv_name_item)
    TextView tvNameItem;
    @BindView(R.id.tv_prive_item)
    TextView tvPriveItem;
    @BindView(R.id.tv_price_item)
    TextView tvPriceItem;
    @BindView(R.id.tv_profit_item)
    TextView tvProfitItem;
    @BindView(R.id.tv_way_item)
    TextView tvWayItem;
    @BindView(R.id.tv_c_time_item)
    TextView tvCTimeItem;
    @BindView(R.id.tv_payment_time_item)
    TextView tvPaymentTimeItem;
    @BindView(R.id.tv_order_item)
    TextView tvOrderItem;

    @BindView(R.id.mine_item)
    ImageView mineItem;
    @BindView(R.id.tv_amount_item)
    TextView tv_amount_item;

    @BindView(R.id.tv_coal_item)
    TextView tvCoalItem;
    @BindView(R.id.tv_pri_item)
    TextView tvPriItem;
    @BindView(R.id.rl_bill)
    RelativeLayout rlBill;
    /**
     * Set once in init from the intent; both initText and the click handler depend on it, and both
     * skip their work when it is null.
     */
    private TransactionDataBean.PaysTransLogBean bean;

    /**
     * Returns a presenter whose lifecycle hooks do nothing, because all data comes from the
     * intent.
     */
    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            public void onCreate() {

            }

            @Override
            public void onSaveInstanceState(Bundle outState) {

            }
        };
    }

    /**
     * Every callback is a no-op, so any success, failure or network-failure signal reaching this
     * screen is ignored.
     */
    @Override
    protected BaseView getView() {
        return new BaseView() {
            @Override
            public void succeed(List list) {

            }

            @Override
            public void fail(String explain) {

            }

            @Override
            public void net_fail(int i) {

            }
        };
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_transaction_data_item;
    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected void init(Bundle bundle) {
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        initTitile();
        // Must run before initText, which reads this field; the extra is expected under the key
        // "bean".
        bean = (TransactionDataBean.PaysTransLogBean) getIntent().getExtras().getSerializable("bean");
        initText();
    }

    /**
     * Only the rl_bill id is handled; any other clicked view falls through the switch with no
     * effect.
     */
    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.rl_bill:
                if (bean!=null){
                    if (bean.isOrder_exist()){
                        Bundle bundle = new Bundle();
                        // The order number is passed under the key "id", which the details screen
                        // reads to find the order.
                        bundle.putString("id", bean.getOrder().getOrder_no());
                        mStartActivity(GoodsOrderDetailsAct.class, bundle);
                    }else {
                        // Shown when isOrder_exist is false, meaning the entry refers to an order
                        // that has been deleted.
                        Toast.makeText(getApplicationContext(), "该订单已删除", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                break;
        }
    }

    private void initText() {
        // Registers this activity as the row's click listener so taps reach $Click.
        rlBill.setOnClickListener(this);
        if (bean != null) {
            // Falls back to the buyer's mobile number when the buyer name is an empty string.
            if (bean.getOrder().getBuyer_name().isEmpty()) {
                tvNameItem.setText(bean.getOrder().getBuyer_mobile());
            } else {
                tvNameItem.setText(bean.getOrder().getBuyer_name());
            }
            // Forces two decimal places, so a count of 12.5 shows as "+12.50" and 3 shows as
            // "+3.00".
            DecimalFormat df = new DecimalFormat("0.00");
            String money = df.format(bean.getCount());
            tvPriveItem.setText("+" + money);
            tvPriceItem.setText(bean.getOrder().getPurchase_price() + "元/吨");
            // An empty profit string leaves the view untouched; otherwise the text is parsed only
            // to pick the sign prefix.
            if (!bean.getOrder().getProfit().isEmpty()) {
                double profit = Double.valueOf(bean.getOrder().getProfit());
                // A positive profit gets an explicit plus, so "3.5" shows as "+3.5元", while "-2"
                // and "0" keep their own text as "-2元" and "0元".
                if (profit > 0) {
                    tvProfitItem.setText("+" + bean.getOrder().getProfit() + "元");
                } else {
                    tvProfitItem.setText(bean.getOrder().getProfit() + "元");
                }
            }
            tvCTimeItem.setText(bean.getOrder().getC_time());
            tvPaymentTimeItem.setText(bean.getC_time());
            tvOrderItem.setText(bean.getOrder().getOrder_no());
            tv_amount_item.setText("x" + bean.getOrder().getBuy_count() + "吨");
            tvCoalItem.setText(bean.getOrder().getCoal_mine_name() + bean.getOrder().getCoal_variety() + bean.getOrder().getCoal_norm());
            tvPriItem.setText(bean.getOrder().getBuy_price() + "元/吨");
            // The method "对公支付" is displayed as "线下支付"; any other method string is shown
            // unchanged.
            if (bean.getPay_method().equals("对公支付")) {
                tvWayItem.setText("线下支付");
            } else {
                tvWayItem.setText(bean.getPay_method());
            }
        }
    }

    /**
     * Builds the title bar with a back icon and label, and the left icon closes this screen.
     */
    private void initTitile() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.bill_details))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}
