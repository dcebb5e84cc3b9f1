/*
 * Shows the bank account details to pay an order by transfer: account holder, account number,
 * bank, amount and order number. init reads "order_no" from the intent, and the presenter returned
 * by initPresenter sends that number through HttpMethods.getBankInfo when its onCreate runs. A
 * successful reply goes to getBankInfoS, which fills the five text views, and both error paths end
 * in fail. onCreate reads order_no when it runs, so it needs init to have stored the number first.
 * setNoConnectRefresh repeats the request by calling onCreate on a newly built presenter.
 */
package com.weldavio.ui.tr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.BankInfoB;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.MyOrderAct;
import com.weldavio.ui.v.CompanyPayItemV;
import com.weldavio.widget.TitleBar;

import java.util.List;

//对公支付页面（订单详情页面--》去支付，我的订单的去支付）
public class CompanyPayItemAct extends BaseAct implements CompanyPayItemV {

    /**
     * 归属户名(开户名)
     */
    @BindView(R.id.open_account_name_tv)
    TextView          open_account_name_tv;
    /**
     * 归属账号(开户账号)
     */
    @BindView(R.id.open_account_num_tv)
    TextView          open_account_num_tv;
    /** 开户行 */
    @BindView(R.id.open_account_bank_tv)
    TextView          open_account_bank_tv;
    /** 支付金额 */
    @BindView(R.id.pay_money_tv)
    TextView          pay_money_tv;
    /** 订单号 */
    @BindView(R.id.order_number_tv)
    TextView          order_number_tv;
    /**
     * Set in initUi and read by the presenter's onCreate when the request is sent.
     */
    private String      order_no;


    @Override
    public void setNoConnectRefresh() {
        initPresenter().onCreate();
    }

    @Override
    protected BasePresenter initPresenter() {
        // Each call builds a new anonymous presenter; it keeps no state of its own and reads the
        // order number from the activity.
        return new BasePresenter() {
            @Override
            public void onCreate() {
                // Reads the activity's field at call time, not at the time the presenter was
                // created.
                getBankInfo(CompanyPayItemAct.this.order_no);
            }

            @Override
            public void onSaveInstanceState(Bundle outState) {

            }

            /**
             * 拿到银行卡信息
             * @param order_no
             */
            void getBankInfo(String order_no){
                // Gets the parsed reply on success; a network error shows a fixed
                // connection-failed message through fail.
                ObserverOnNextListener<BankInfoB> nextListener = new ObserverOnNextListener<BankInfoB>() {
                    @Override
                    public void onNext(BankInfoB info) {
                        CompanyPayItemAct.this.getBankInfoS(info);
                    }
                    @Override
                    public void onNetError() {
                        CompanyPayItemAct.this.fail("连接失败");
                    }
                };
                // The loading observer is tied to this activity; the separate error callback
                // passes the error message on to fail.
                HttpMethods.getBankInfo(new LoadingObserver<BankInfoB>(CompanyPayItemAct.this, nextListener), new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String interfaceName) {
                        CompanyPayItemAct.this.fail(msg);
                    }
                },  order_no, CompanyPayItemAct.this);
            }
        };
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        TitleBar bar = new TitleBar(this);
        bar.setLeftIco(R.mipmap.back)
                .setTitleText(getString(R.string.pay))
                .isCenterTitleBold(true)
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(view -> {
                    // Back opens the order list and closes this page.
                    mStartActivity(MyOrderAct.class);
                    finish();
                });
        initUi();
    }

    private void initUi() {
        // Callers must provide an "order_no" extra; with no extras at all getExtras() returns null
        // and this line throws.
        order_no = getIntent().getExtras().getString("order_no");//订单号
    }

    /**
     * No click listeners are set on this page, so there is nothing to handle here.
     */
    @Override
    public void $Click(View view) {

    }

    @Override
    public void succeed(List list) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getBankInfoS(BankInfoB bankInfo) {
        // Clears any connection-error state before showing the data.
        ErrorConnect(false);
        open_account_name_tv.setText(bankInfo.getOpen_account_company());
        open_account_num_tv.setText(bankInfo.getOpen_account_number());
        open_account_bank_tv.setText(bankInfo.getOpen_account_bank());
        // For example, a total amount of 2000 is shown as "2000元".
        pay_money_tv.setText(bankInfo.getTotal_amount()+"元");
        order_number_tv.setText(bankInfo.getOrder_no());
    }

    @Override
    public void fail(String msg) {
        // Shows the message and then leaves the connection-error state off; only net_fail turns it
        // on.
        showMsg(msg);
        ErrorConnect(false);
    }

    @Override
    public void net_fail(int code) {
        ErrorConnect(true);
    }


    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_company_pay_item;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean isConnect) {

    }

}
