/*
 * Shows a freight waybill payment screen and starts payment for it. init runs initTitle, initUi
 * and initData in that order, which builds the presenter, reads the order id from the "id" extra
 * and requests the order details. Those details come back through getGpOrder and fill the amount,
 * waybill number, receiver and goods lines. Tapping a pay row calls setButtonColor, which
 * highlights that row and stores its index in payStatus. The pay button then branches on
 * payStatus: 0 opens GetPhoneCodeAct with card and amount data, and 1 or 2 asks the presenter for
 * Alipay or WeChat order info. Presenter errors arrive through fail, and network errors arrive
 * through net_fail, whose retry path re-runs initData.
 */
package com.weldavio.ui.tr;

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
import com.weldavio.bean.BalanceBean;
import com.weldavio.bean.BankCardsBean;
import com.weldavio.bean.TrOrderBean;
import com.weldavio.ui.GetPhoneCodeAct;
import com.weldavio.ui.p.TrLogisticsPayP;
import com.weldavio.ui.v.TrLogisticsPayV;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.SelectCardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 货运
 */
public class TrLogisticsPayAct extends BaseAct implements TrLogisticsPayV {
    @BindView(R.id.order_num_tv) TextView order_num_tv;//运单号
    @BindView(R.id.statement_of_funds_tv) TextView statement_of_funds_tv;//运单内容
    @BindView(R.id.select_pay_money) TextView select_pay_money;//付款金额
    @BindView(R.id.bottom_title_tv) TextView bottom_title_tv;
    @BindView(R.id.pay_bank_status) TextView pay_bank_status;//状态
    @BindView(R.id.receiving_party_tv) TextView receiving_party_tv;//收款方

    @BindView(R.id.pay_bank_select) RelativeLayout pay_bank_select;//信用卡支付

    @BindView(R.id.z_pay_rl_z) RelativeLayout z_pay_rl_z;//支付宝
    @BindView(R.id.z_pay_rl_w) RelativeLayout z_pay_rl_w;//微信

    @BindView(R.id.pay_bank_name) TextView pay_bank_name;//信用卡
    @BindView(R.id.pay_bank_name_z) TextView pay_bank_name_z;//支付宝
    @BindView(R.id.pay_bank_name_w) TextView pay_bank_name_w;//微信
    @BindView(R.id.pay_select_icon) ImageView pay_select_icon;//信用卡
    @BindView(R.id.pay_select_icon_z) ImageView pay_select_icon_z;//支付宝
    @BindView(R.id.pay_select_icon_w) ImageView pay_select_icon_w;//微信
    private String orderId = "";
    /**
     * -1 means no method has been chosen, and the pay button then only shows a prompt. Only
     * setButtonColor changes this value.
     */
    private int payStatus = -1;//银联0 ；阿里1;微信2
    private String money;
    private TrLogisticsPayP trLogisticsPayP;
    private ImageView[] icList;
    private TextView[] tvList;
    private SelectCardDialog cardDialog;
    /**
     * Filled by succeed from the list the presenter returns.
     */
    private ArrayList<BankCardsBean> cardsBean;//银行卡信息
    /**
     * Stays -2 until getBalance replaces it with the account state from BalanceBean.
     */
    private int dredgeStatus = -2;

    @Override
    protected int getLayout() {
        return R.layout.act_gp_pay;
    }

    @Override
    protected BasePresenter initPresenter() {
        return trLogisticsPayP;
    }

    @Override
    public void setNo_connect(boolean isOpen) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initTitle must run first because it creates the presenter and reads orderId, and
        // initData needs both.
        initTitle();
        initUi();
        initData();
    }

    private int ucf_status;//是否绑定卡
    private String phone;//预留号码
    private int cardId;

    @Override
    public void setNoConnectRefresh() {
        // A retry after a network failure repeats the order-detail request for the same orderId.
        initData();
    }

    private void initData() {
        trLogisticsPayP.getTransInfo(orderId);
    }

    private void initUi() {
        // The index in both arrays matches payStatus: 0 bank, 1 Alipay, 2 WeChat. setButtonColor
        // walks exactly three entries of each array.
        tvList = new TextView[3];
        tvList[0] = pay_bank_name;
        tvList[1] = pay_bank_name_z;
        tvList[2] = pay_bank_name_w;

        icList = new ImageView[3];
        icList[0] = pay_select_icon;
        icList[1] = pay_select_icon_z;
        icList[2] = pay_select_icon_w;

        // The activity itself listens to all four views, and their ids are the cases handled in
        // $Click.
        pay_bank_select.setOnClickListener(this);
        z_pay_rl_z.setOnClickListener(this);
        z_pay_rl_w.setOnClickListener(this);
        bottom_title_tv.setOnClickListener(this);
    }

    private void initTitle() {
        trLogisticsPayP = new TrLogisticsPayP(getAct());
        // The starting intent must carry extras, because getExtras returns null otherwise and this
        // line throws. A missing "id" key leaves orderId null.
        orderId = getIntent().getExtras().getString("id");
        bottom_title_tv.setText("立即支付");
        new TitleBar(this).setLeftIco(R.mipmap.back).setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true).setTitleText(getString(R.string.pay))
                .setLeftIcoListening(v -> finish());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void $Click(View view) {
        switch (view.getId()) {
            case R.id.bottom_title_tv://立即支付
                // The checks run in the order -1, 0, 1, 2, and any other value falls through with
                // no action.
                if (payStatus == -1) ToastUtil.showMessage(getAct(), "请选择支付方式");
                else if (payStatus == 0) {
                    // With a null or empty amount, the bank branch does nothing: it shows no toast
                    // and opens nothing.
                    if (money != null && !"".equals(money)) {
                        Bundle bundle = new Bundle();
                        // cardId is an int sent as text, so 12 becomes "12".
                        bundle.putString("bank_id", cardId + "");//绑定的卡ID
                        bundle.putString("transaction_number", orderId);//交易单号
                        bundle.putString("money", money);//付款金额
                        bundle.putInt("ucf_status", ucf_status);//是否绑定卡
                        bundle.putString("phone", phone);//预留号码
                        mStartActivity(GetPhoneCodeAct.class, bundle);
                    }
                } else if (payStatus == 1) {//支付宝支付
                    trLogisticsPayP.doGetAliPayOrderInfo(orderId);
                } else if (payStatus == 2) {//微信支付
                    trLogisticsPayP.doGetWxPayOrderInfo(orderId);
                }
                break;
            case R.id.pay_bank_select://信用卡
                // This row only shows a tip and does not call setButtonColor, so tapping it leaves
                // payStatus unchanged.
                ToastUtil.showMessage(this,getString(R.string.xf_tips));
                break;
            case R.id.z_pay_rl_z://支付宝
                setButtonColor(1);
                break;
            case R.id.z_pay_rl_w://微信
                setButtonColor(2);
                break;
        }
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
    public void succeed(List list) {
        ErrorConnect(false);
        // This cast is unchecked: the presenter must pass an ArrayList or this line throws
        // ClassCastException. Element types are checked only when the elements are read.
        cardsBean = (ArrayList<BankCardsBean>) list;
    }

    @Override
    public void fail(String msg) {
        // The error state is switched off and the server message is shown as a toast.
        ErrorConnect(false);
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    public void net_fail(int code) {
        // Only a network failure passes true to ErrorConnect; succeed, fail and getGpOrder pass
        // false.
        ErrorConnect(true);
    }

    @Override
    public void getBalance(BalanceBean bean) {
        dredgeStatus = bean.getState();
        String flag;
        // Any other state, such as 2, leaves the label empty.
        switch (dredgeStatus) { //账户开通状态 -1申请未通过 0未申请  1申请中  3冻结
            case -1:
                flag = "申请未通过";
                break;
            case 0:
                flag = "极速开通";
                break;
            case 1:
                flag = "申请中";
                break;
            case 3:
                flag = "冻结中";
                break;
            default:
                flag = "";
                break;
        }
        pay_bank_status.setText(flag);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getGpOrder(TrOrderBean bean) {
        ErrorConnect(false);
        // An amount of 350 is shown as ¥350元.
        select_pay_money.setText("¥" + bean.getAmount() + "元");
        order_num_tv.setText(bean.getCarry_number());//运单号
        receiving_party_tv.setText(bean.getDriver_name());
        // The goods name and the weight are joined by two spaces, so a weight of 30 ends the line
        // with "  30吨".
        statement_of_funds_tv.setText(bean.getGoods_name() + "  " + bean.getWeight() + "吨");
    }

    //0银联  1阿里 2微信
    public void setButtonColor(int position) {
        // Exactly one row is highlighted and payStatus takes its index. A position outside 0..2
        // greys all three rows and keeps the previous payStatus.
        for (int i = 0; i < 3; i++) {
            if (position == i) {
                tvList[i].setTextColor(getResources().getColor(R.color.font_pink));
                icList[i].setImageDrawable(getResources().getDrawable(R.drawable.logistics_red_dot));
                payStatus = i;
            } else {
                tvList[i].setTextColor(getResources().getColor(R.color.font_search));
                icList[i].setImageDrawable(getResources().getDrawable(R.drawable.logistics_white_dot));
            }
        }
    }
}
