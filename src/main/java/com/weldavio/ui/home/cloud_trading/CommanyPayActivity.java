/*
 * Shows an order to be paid and lets the user pick one of two payment rows. The choice either
 * starts a phone payment through the ChinaPay SDK or opens a screen with the company account
 * details. init reads id_no from the launching intent, builds the presenter and asks it for the
 * order; getGpOrder then fills the screen and keeps the order. If the first row is picked,
 * pressing the bottom button asks the presenter to create a payment order, and generateOrder hands
 * that order to the SDK's MainActivity as JSON. When the user comes back, onResume reads the SDK's
 * result and, for response code "0000", asks the presenter to confirm the payment; the reply
 * arrives in yesYun.
 */
package com.weldavio.ui.home.cloud_trading;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chinapay.mobilepayment.activity.MainActivity;
import com.chinapay.mobilepayment.bean.OrderInfo;
import com.chinapay.mobilepayment.global.CPGlobalInfo;
import com.chinapay.mobilepayment.global.ResultInfo;
import com.chinapay.mobilepayment.utils.Utils;
import com.weldavio.R;
import com.weldavio.base.ActManager;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CloudOrderBean;
import com.weldavio.net.GsonUtils;
import com.weldavio.ui.GoodsOrderDetailsAct;
import com.weldavio.ui.mine.cloud_trading.MineCloudAct;
import com.weldavio.ui.p.CloudCompanyPayP;
import com.weldavio.ui.v.CloudCompanyPayV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommanyPayActivity extends BaseAct implements CloudCompanyPayV {


    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.receiving_party_tv)
    TextView receivingPartyTv;
    @BindView(R.id.statement_of_funds_tv)
    TextView statementOfFundsTv;
    @BindView(R.id.select_pay_money)
    TextView selectPayMoney;
    @BindView(R.id.pay_select_icon_c)
    ImageView paySelectIconC;
    @BindView(R.id.pay_bank_icon_c)
    ImageView payBankIconC;
    @BindView(R.id.pay_bank_name_c)
    TextView payBankNameC;
    @BindView(R.id.z_pay_rl_c)
    RelativeLayout zPayRlC;
    @BindView(R.id.pay_select_icon)
    ImageView paySelectIcon;
    @BindView(R.id.pay_bank_icon)
    ImageView payBankIcon;
    @BindView(R.id.pay_bank_name)
    TextView payBankName;
    @BindView(R.id.pay_bank_status)
    TextView payBankStatus;
    @BindView(R.id.pay_bank_select)
    RelativeLayout payBankSelect;
    @BindView(R.id.connect_fl)
    RelativeLayout connectFl;
    @BindView(R.id.bottom_title_tv)
    TextView bottomTitleTv;
    //=======================控件加载========================================


    private TextView[] tvList = new TextView[3];
    /**
     * Index 0 of both arrays is the first payment row (payBankName, paySelectIcon) and index 1 is
     * the second (payBankNameC, paySelectIconC). setButtonColor only touches these two slots.
     */
    private ImageView[] icList = new ImageView[3];
    /**
     * Set by $Click: -1 before any choice, 0 for the first row, 1 for the second. It decides what
     * the bottom button does.
     */
    private int payStatus = -1;//-1:未选择
    private CloudCompanyPayP cloudCompanyPayP;
    /**
     * The order id taken from the intent. It is passed to every presenter call.
     */
    private String id_no;
    private final String mMode = "01";


    @Override
    protected BasePresenter initPresenter() {
        // Returns the presenter made in init, so it is null if called before init runs.
        return cloudCompanyPayP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Built first because setNet, at the end of init, calls it.
        cloudCompanyPayP = new CloudCompanyPayP(getAct());
        // The launching intent must carry extras with "id_no"; otherwise getExtras returns null
        // and this line throws.
        id_no = getIntent().getExtras().getString("id_no");
        initTitle();
        initUi();
        setNet();

    }


    private void setNet() {
        cloudCompanyPayP.getTransInfo(id_no);
    }


    /**
     * Filled by getGpOrder and null until the order reply arrives. The second payment row needs
     * it.
     */
    private CloudOrderBean.OrderBean order;

    private void initUi() {
        bottomTitleTv.setText("立即支付");
        // The arrays are filled here, after binding, because the bound views do not exist yet when
        // the field initializers run.
        tvList[0] = payBankName;
        tvList[1] = payBankNameC;

        icList[0] = paySelectIcon;
        icList[1] = paySelectIconC;

        // The activity itself is the listener, so these clicks arrive in $Click.
        payBankSelect.setOnClickListener(this);
        zPayRlC.setOnClickListener(this);
        bottomTitleTv.setOnClickListener(this);

    }

    private void initTitle() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleTextLeft(getString(R.string.back))
                .setLeftIco(R.mipmap.back).isCenterTitleBold(true).setTitleText(getString(R.string.pay))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.pay_bank_select:
                setButtonColor(0);
                payStatus = 0;
                break;
            case R.id.z_pay_rl_c:
                setButtonColor(1);
                payStatus = 1;
                break;
            case R.id.bottom_title_tv://支付

                // Example: if no row was tapped, payStatus is still -1 and only a toast is shown.
                // After a tap on the second row it is 1, and the button opens the account screen.
                if (payStatus == -1) {
                    ToastUtil.showMessage(getAct(), "请选择支付方式");
                } else if (payStatus == 0) {
                    // Only requests a payment order; the SDK is started later, from generateOrder.
                    cloudCompanyPayP.ChainPayT(id_no, "phone");
                } else {
                    // If the order has not loaded yet, the tap does nothing.
                    if (order != null) {
                        //跳转明细
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order", order);
                        mStartActivity(CompanyPayItemsAct.class, bundle);
                    }
                }
                break;
        }

    }

    public void setButtonColor(int i) {
        // Walks both rows so the chosen one is highlighted and the other is reset. For example,
        // setButtonColor(1) paints row 1 pink with the check icon and row 0 grey with the white
        // dot.
        for (int k = 0; k < 2; k++) {
            if (i == k) {
                tvList[k].setTextColor(getResources().getColor(R.color.font_pink));
                icList[k].setImageDrawable(getResources().getDrawable(R.mipmap.coupon_yes));

            } else {
                tvList[k].setTextColor(getResources().getColor(R.color.font_search));
                icList[k].setImageDrawable(getResources().getDrawable(R.drawable.logistics_white_dot));

            }
        }
    }


    @Override
    public void getGpOrder(CloudOrderBean bean) {
        // When the stored "is_succeed" flag is true, the reply is ignored and neither the order
        // field nor the views change.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        order = bean.getOrder();
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        if (order != null) {
            orderNumTv.setText(order.getOrder_no());
            // Plain string joining: mine "A", variety "B" and count 10 give "AB10吨意向金".
            statementOfFundsTv.setText(order.getCoal_mine() + order.getVariety_name() + order.getBuy_count() + "吨意向金");
            selectPayMoney.setText("￥" + order.getMargin_amount());
            receivingPartyTv.setText(order.getCompany_name());
        }
    }

    OrderInfo orderInfo;

    @Override
    public void generateOrder(OrderInfo orderInfo) {
        Log.i("后台返回的数据：：：", orderInfo.toString());
        LogUtils.i("OrderInfo", GsonUtils.toJson(orderInfo));
        // The SDK receives the package name before its activity is started.
        Utils.setPackageName(getPackageName());
        // Must be stored before toJson runs, because toJson reads this field.
        this.orderInfo = orderInfo;
        LogUtils.i("OrderInfos", toJson().toString());
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("orderInfo", toJson().toString());
        intent.putExtra("mode", "00");
        startActivity(intent);
    }


    @Override
    public void yesYun(int is) {
        Api.ISPOINTS = true;
        ToastUtil.showMessage(getAct(), "支付成功");
        // Closes the order details screen, opens the user's cloud order list and then closes this
        // screen.
        ActManager.getInstance().finish(GoodsOrderDetailsAct.class);
        mStartActivity(MineCloudAct.class, null);
        ActManager.getInstance().finish(getAct());


    }

    @Override
    public void succeed(List list) {

    }

    @Override
    public void fail(String msg) {
        // The flag passed to ErrorConnect separates a reported failure (false, here) from a
        // network failure (true, in net_fail).
        ErrorConnect(false);
        showMsg(msg);
    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean is) {

    }

    @Override
    public void net_fail(int is) {
        ErrorConnect(true);
    }

    @Override
    protected Activity getAct() {
        return CommanyPayActivity.this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_commany_pay;
    }

    @Override
    protected BaseView getView() {
        return CommanyPayActivity.this;
    }

    /**
     * Builds the payment request the SDK receives by copying each orderInfo field under its key,
     * so orderInfo must already be set. A JSONException is only printed, so the object may come
     * back with fewer keys.
     */
    private JSONObject toJson() {
        JSONObject js = new JSONObject();
        try {
            js.put("Version", orderInfo.getVersion());
            js.put("BusiType", orderInfo.getBusiType());
            js.put("MerId", orderInfo.getMerId());
            js.put("MerBgUrl", orderInfo.getMerBgUrl());
            js.put("RemoteAddr",  orderInfo.getRemoteAddr());
            js.put("MerOrderNo" , orderInfo.getMerOrderNo());
            js.put("OrderAmt", orderInfo.getOrderAmt());
            js.put("TranDate",  orderInfo.getTranDate());
            js.put("TranTime", orderInfo.getTranTime());
            js.put("MerPageUrl", orderInfo.getMerPageUrl());
            js.put("Signature", orderInfo.getSignature());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return js;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reacts only to an SDK result whose code is non-null, non-empty and exactly "0000", and
        // only when the SDK also holds an order. In that case the presenter checks the payment for
        // id_no.
        if (Utils.getResultInfo() != null) {
            ResultInfo resultInfo = Utils.getResultInfo();
            if (resultInfo.getRespCode() != null) {
                if (!resultInfo.getRespCode().equals("")) {
                    if (resultInfo.getRespCode().equals("0000")) {
                        OrderInfo orderInfo = ResultInfo.getOrderInfo();
                        if (orderInfo != null)
                            cloudCompanyPayP.queryYun(id_no);
                    }
                }
            }
        }
        // Runs on every resume, whatever the result, after the result has been read.
        CPGlobalInfo.init();
    }
}
