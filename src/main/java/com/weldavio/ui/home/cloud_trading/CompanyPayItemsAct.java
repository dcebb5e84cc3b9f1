/*
 * Shows the account details for paying an order by company transfer: payee name, account number,
 * bank, amount and order number. All of these are read from the order passed in the starting
 * intent. The screen calls no presenter and receives no network events, so the presenter and view
 * it gives the base class are empty stubs.
 */
package com.weldavio.ui.home.cloud_trading;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.CloudOrderBean;
import com.weldavio.widget.TitleBar;

import java.util.List;

/*
 * 对公支付
 */
public class CompanyPayItemsAct extends BaseAct {


    @BindView(R.id.open_account_name_tv)
    TextView open_account_name_tv;
    @BindView(R.id.open_account_num_tv)
    TextView open_account_num_tv;
    @BindView(R.id.open_account_bank_tv)
    TextView open_account_bank_tv;
    @BindView(R.id.pay_money_tv)
    TextView pay_money_tv;
    @BindView(R.id.order_number_tv)
    TextView order_number_tv;

    /**
     * Read once in init from the "order" extra.
     */
    private CloudOrderBean.OrderBean order;

    @Override
    protected BaseView getView() {
        // Returns a new no-op view on each call; no network result reaches this screen.
        return new BaseView() {
            @Override
            public void succeed(List list) {

            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void net_fail(int is) {

            }
        };
    }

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

    @Override
    protected void init(Bundle savedInstanceState) {
        // The intent must carry an "order" extra; without it the lines below throw.
        order = (CloudOrderBean.OrderBean) getIntent().getExtras().getSerializable("order");
        new TitleBar(this).setLeftIco(R.mipmap.back)
                .setTitleText(getString(R.string.to_company_pay))
                .isCenterTitleBold(true)
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(v -> finish());
        // Values are shown as they arrive, except the amount, which gets the "元" suffix: 500
        // becomes "500元".
        open_account_name_tv.setText(order.getCompany_name());
        open_account_num_tv.setText(order.getOpen_account_number());
        open_account_bank_tv.setText(order.getOpen_account_bank());
        pay_money_tv.setText(order.getMargin_amount() + "元");
        order_number_tv.setText(order.getOrder_no());
    }

    /**
     * No click handler is needed here; the only action, going back, is set on the title bar.
     */
    @Override
    public void $Click(View v) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean is) {

    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_company_pay_item;
    }
}
