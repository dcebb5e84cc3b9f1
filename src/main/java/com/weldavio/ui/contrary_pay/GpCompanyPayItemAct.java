/*
 * Shows a payment screen for one company payment: fixed payee details plus the amount and serial
 * passed in the launching Intent's extras. init reads the "money" and "serial" extras, builds the
 * title bar, fills the views, then asks GpCompanyPayItemP to run companyPay for that serial. Every
 * view callback here is empty except setNoConnectRefresh, which repeats the companyPay request.
 * The back icon opens MineGroupAct before it closes this screen.
 */
package com.weldavio.ui.contrary_pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.mine.group.MineGroupAct;
import com.weldavio.ui.p.GpCompanyPayItemP;
import com.weldavio.widget.TitleBar;

import java.util.List;

public class GpCompanyPayItemAct extends BaseAct implements BaseView {


    @BindView(R.id.open_account_name_tv) TextView open_account_name_tv;
    @BindView(R.id.open_account_num_tv) TextView open_account_num_tv;
    @BindView(R.id.open_account_bank_tv) TextView open_account_bank_tv;
    @BindView(R.id.pay_money_tv) TextView pay_money_tv;
    @BindView(R.id.order_number_tv) TextView order_number_tv;


    private GpCompanyPayItemP gpCompanyPayItemP;
    private String money,serial;
    private String order_no;

    @Override
    public void succeed(List list) {
    }

    @Override
    public void fail(String msg) {

    }


    @Override
    public void setNoConnectRefresh() {

        initData();
    }

    @Override
    public void setNo_connect(boolean setNo_connect) {
    }

    @Override
    public void net_fail(int code) {

    }

    @Override
    public void $Click(View view) {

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
        return gpCompanyPayItemP;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_company_pay_item;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        gpCompanyPayItemP = new GpCompanyPayItemP(getAct());

        // Both extras are read before initUi, which displays them.
        money = this.getIntent().getExtras().getString("money");
        serial = this.getIntent().getExtras().getString("serial");

        new TitleBar(this).setLeftIco(R.mipmap.back).setTitleText(getString(R.string.pay)).isCenterTitleBold(true)
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(view -> {
                    // Back starts MineGroupAct and then finishes this activity.
                    mStartActivity(MineGroupAct.class);
                    finish();});


        initUi();
        initData();
    }

    private void initData(){

        // Only the serial is sent; money is used for display alone.
        gpCompanyPayItemP.companyPay(serial);
    }


    private void initUi(){

        // The payee name, account number and bank are fixed text and are not taken from the extras
        // or from the presenter.
        open_account_name_tv.setText("示例收款单位");
        open_account_num_tv.setText("00000000000000000");
        open_account_bank_tv.setText("浦发银行北京广渠门支行");
        // Example: a money extra of "200" is shown as "200元".
        pay_money_tv.setText(money+"元");
        order_number_tv.setText(serial);


    }


}
