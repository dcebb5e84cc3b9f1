/*
 * Shows the payment screen for one order and starts the chosen payment path. init runs initTitle,
 * initUi and initData in that order: initTitle creates the presenter and reads the order id from
 * the launching Intent, initUi wires the three option rows and the pay button, and initData asks
 * the presenter for the order details by that id. The presenter answers through getGpOrder, which
 * fills the labels and keeps the amount in money. Tapping a row stores its index in payStatus
 * through setButtonColor, and the pay button then branches on payStatus. succeed, getBalance and
 * getGpOrder return without effect when the stored flag "is_succeed" is true.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.BalanceBean;
import com.weldavio.bean.BankCardsBean;
import com.weldavio.bean.GpOrderBean;
import com.weldavio.ui.contrary_pay.GpCompanyPayItemAct;
import com.weldavio.ui.p.GpPayActP;
import com.weldavio.ui.v.GpPayV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.SelectCardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 合约购买支付页面
 */

public class GpPayAct extends BaseAct implements GpPayV {
    @BindView(R.id.order_num_tv)
    TextView order_num_tv;
    @BindView(R.id.statement_of_funds_tv)
    TextView statement_of_funds_tv;
    @BindView(R.id.statement_of_fund_tv)
    TextView statement_of_fund_tv;
    @BindView(R.id.select_pay_money)
    TextView select_pay_money;
    @BindView(R.id.bottom_title_tv)
    TextView bottom_title_tv;
    @BindView(R.id.pay_bank_status)
    TextView pay_bank_status;
    @BindView(R.id.pay_bank_select)
    RelativeLayout pay_bank_select;
    @BindView(R.id.z_pay_rl_z)
    RelativeLayout z_pay_rl_z;
    @BindView(R.id.z_pay_rl_w)
    RelativeLayout z_pay_rl_w;
    @BindView(R.id.pay_bank_name)
    TextView pay_bank_name;
    @BindView(R.id.pay_bank_name_z)
    TextView pay_bank_name_z;
    @BindView(R.id.pay_bank_name_w)
    TextView pay_bank_name_w;
    @BindView(R.id.pay_select_icon)
    ImageView pay_select_icon;
    @BindView(R.id.pay_select_icon_z)
    ImageView pay_select_icon_z;
    @BindView(R.id.pay_select_icon_w)
    ImageView pay_select_icon_w;

    /**
     * Created in initTitle, so it stays null until init has run; initPresenter returns whatever it
     * holds at the moment it is called.
     */
    private GpPayActP gpPayActP;
    private String orderId = "";
    /**
     * Index of the chosen option row, 0 to 2, set only by setButtonColor; -1 means none is chosen,
     * and the pay button then shows a prompt instead of paying.
     */
    private int payStatus = -1;
    private int ucf_status;

    @Override
    protected BasePresenter initPresenter() {
        return gpPayActP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initTitle must run first because it creates gpPayActP and reads orderId, and initData
        // uses both for its request.
        initTitle();
        initUi();
        initData();
    }

    private void initData() {
        gpPayActP.getTransInfo(orderId);
    }

    private SelectCardDialog cardDialog;
    /**
     * Slot i of tvList and slot i of icList belong to the same row, and that index is the
     * payStatus value the row selects.
     */
    private TextView[] tvList = new TextView[3];
    private ImageView[] icList = new ImageView[3];

    private void initUi() {
        tvList[0] = pay_bank_name;
        tvList[1] = pay_bank_name_z;
        tvList[2] = pay_bank_name_w;

        icList[0] = pay_select_icon;
        icList[1] = pay_select_icon_z;
        icList[2] = pay_select_icon_w;

        pay_bank_select.setOnClickListener(this);
        z_pay_rl_z.setOnClickListener(this);
        z_pay_rl_w.setOnClickListener(this);
        bottom_title_tv.setOnClickListener(this);

    }

    private void initTitle() {
        gpPayActP = new GpPayActP(getAct());
        // The launching Intent must carry extras with the order id under "transaction"; that id is
        // reused for reloads and for both presenter payment requests.
        orderId = getIntent().getExtras().getString("transaction");
        bottom_title_tv.setText("立即支付");
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.pay))
                .setLeftIcoListening(view -> {
                    finish();
                });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void $Click(View v) {
        // Each option row maps to one index for setButtonColor; the bottom button acts on
        // whichever index was stored last.
        switch (v.getId()) {
            case R.id.pay_bank_select:
                setButtonColor(0);
                break;

            case R.id.z_pay_rl_z:
                setButtonColor(1);
                break;

            case R.id.z_pay_rl_w:
                setButtonColor(2);
                break;

            case R.id.bottom_title_tv:
                if (payStatus == -1) {
                    ToastUtil.showMessage(getAct(), "请选择支付方式");
                } else {
                    switch (payStatus) {
                        case 0:
                            // money is set only by getGpOrder, so a tap on option 0 does nothing
                            // before the order details arrive or when the amount is empty.
                            if (!(money == null || "".equals(money))) {
                                Bundle bundle = new Bundle();
                                bundle.putString("money", money);
                                // The serial passed on is read back from the order number label
                                // that getGpOrder filled.
                                bundle.putString("serial", order_num_tv.getText().toString());
                                mStartActivity(GpCompanyPayItemAct.class, bundle);
                            }
                            break;

                        case 1:
                            // Options 1 and 2 hand only orderId to the presenter rather than the
                            // amount shown on screen.
                            gpPayActP.doGetAliPayOrderInfo(orderId);
                            break;

                        case 2:
                            gpPayActP.doGetWxPayOrderInfo(orderId);
                            break;

                    }
                }
                break;
            default:
                break;
        }
    }

    private int dredgeStatus = -2;

    @Override
    public void setNoConnectRefresh() {
        // A retry after a connection error repeats the initial order request.
        gpPayActP.getTransInfo(orderId);
    }

    @Override
    public void setNo_connect(boolean isReload) {

    }

    @Override
    public void succeed(List list) {
        // When the stored "is_succeed" flag is true, the result is dropped and no screen state
        // changes.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false))
            return;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        cardsBean = (ArrayList<BankCardsBean>) list;
    }

    @Override
    public void getBalance(BalanceBean balanceBean) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false))
            return;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        dredgeStatus = balanceBean.getState();
    }

    private String money;
    private ArrayList<BankCardsBean> cardsBean;

    @SuppressLint("SetTextI18n")
    @Override
    public void getGpOrder(GpOrderBean gpOrderBean) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false))
            return;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        // Example: a margin amount of 500 shows as ¥500元. The product line below joins variety,
        // norm and buy count with no separators before the 吨 suffix.
        select_pay_money.setText("¥" + gpOrderBean.getMargin_amount() + "元");
        order_num_tv.setText(gpOrderBean.getOrder_no());
        statement_of_funds_tv.setText(gpOrderBean.getGroup_purchase_name());
        statement_of_fund_tv.setText(gpOrderBean.getVariety_name() + gpOrderBean.getNorm_name() + gpOrderBean.getBuy_count() + "吨");
        // Storing the raw amount here is what lets option 0 of the pay button proceed.
        money = gpOrderBean.getMargin_amount();
        ucf_status = gpOrderBean.getUcf_status();
    }

    @Override
    public void fail(String msg) {
        // A server failure hides the error view and shows the message as a toast, while net_fail
        // shows the error view instead.
        ErrorConnect(false);
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    public void net_fail(int failCode) {
        ErrorConnect(true);
    }

    /**
     * Highlights exactly one of the three rows and stores its index in payStatus. Example: select
     * 1 colours row 1 pink with the checked icon, resets rows 0 and 2 to grey with the dot icon,
     * and sets payStatus to 1. A value outside 0 to 2 resets every row and leaves payStatus
     * unchanged.
     */
    public void setButtonColor(int select) {
        int buttonNum = 3;
        for (int c = 0; c < buttonNum; c++) {
            if (select == c) {
                tvList[c].setTextColor(getResources().getColor(R.color.font_pink));
                icList[c].setImageDrawable(getResources().getDrawable(R.mipmap.coupon_yes));
                payStatus = c;
            } else {
                tvList[c].setTextColor(getResources().getColor(R.color.font_search));
                icList[c].setImageDrawable(getResources().getDrawable(R.drawable.logistics_white_dot));
            }
        }
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_gp_pay;
    }

    @Override
    protected BaseView getView() {
        return this;
    }
}
