/*
 * Shows the payment page for one order and starts the chosen way of paying. It reads "order_no"
 * from the intent, asks CompanyPayP for the order details, and fills in the amount, order number,
 * description and payee when they arrive in getGpOrder. Tapping one of the two option rows records
 * payStatus and recolours the rows through setButtonColor. The pay button then either asks the
 * presenter for a signed order, which comes back through generateOrder and opens the payment SDK's
 * activity, or opens CompanyPayItemAct for bank transfer. On each return to this screen, onResume
 * checks the SDK's stored result and, on code "0000", asks the presenter to confirm the payment,
 * which ends in queryYes.
 */
package com.weldavio.ui.tr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.weldavio.bean.GpOrderBean;
import com.weldavio.net.GsonUtils;
import com.weldavio.ui.GoodsOrderDetailsAct;
import com.weldavio.ui.MyOrderAct;
import com.weldavio.ui.p.CompanyPayP;
import com.weldavio.ui.v.CompanyPayV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//对公支付页面（订单详情页面--》去支付，我的订单的去支付）
public class CompanyPayAct extends BaseAct implements CompanyPayV {

    /**
     * 底部标题
     */
    @BindView(R.id.bottom_title_tv)
    TextView          bottom_title_tv;
    /**
     * 支付订单号
     */
    @BindView(R.id.order_num_tv)
    TextView          order_num_tv;
    /** 收款方 */
    @BindView(R.id.receiving_party_tv)
    TextView          receiving_party_tv;
    /** 款项说明 */
    @BindView(R.id.statement_of_funds_tv)
    TextView          statement_of_funds_tv;
    /** 快捷支付 */
    @BindView(R.id.pay_bank_name)
    TextView          pay_bank_name;
    /** 账上支付 */
    @BindView(R.id.pay_bank_name_c)
    TextView          pay_bank_name_c;
    /** 选择支付金额 */
    @BindView(R.id.select_pay_money)
    TextView          select_pay_money;
    /** 选中按钮(账上支付) */
    @BindView(R.id.pay_select_icon_c)
    ImageView         pay_select_icon_c;
    /** 选中按钮(快捷支付) */
    @BindView(R.id.pay_select_icon)
    ImageView         pay_select_icon;
    /** 账上支付 */
    @BindView(R.id.z_pay_rl_c)
    RelativeLayout    z_pay_rl_c;
    /** 快捷支付 */
    @BindView(R.id.pay_bank_select)
    RelativeLayout    pay_bank_select;
    /**
     * Created in init and used by setNet, $Click and onResume, so all of these rely on init having
     * run first.
     */
    private CompanyPayP companyPayP;
    /** 支付方式：0：快捷，1：账上 */
    private int       payStatus = -1;
    /**
     * Index i holds the label for payStatus i, so setButtonColor can highlight by index; initUI
     * fills slots 0 and 1.
     */
    private TextView[] mTvList  = new TextView[3];
    /**
     * Icons matching mTvList by index: 0 for quick pay, 1 for the other option.
     */
    private ImageView[] mIcList = new ImageView[3];
    private String      order_no;
    private final String mMode = "01";
    /**
     * Assigned in generateOrder and read by toJson, which therefore must only run after
     * generateOrder has stored it.
     */
    OrderInfo    orderInfo = null;

    @Override
    public void setNoConnectRefresh() {
        // Retries the order-details request after the connection-error state was shown.
        initPresenter();
        setNet();
    }

    @Override
    protected BasePresenter initPresenter() {
        return companyPayP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter must exist before setNet below sends the first request through it.
        companyPayP = new CompanyPayP(getAct());
        TitleBar bar = new TitleBar(this);
        bar.setLeftIco(R.mipmap.back)
                .setTitleText(getString(R.string.pay))
                .isCenterTitleBold(true)
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(view -> {
                    // Back opens the order list and closes this page instead of just returning to
                    // the previous screen.
                    mStartActivity(MyOrderAct.class);
                    finish();
                });
        // initUI has to run before setNet, because it stores the order_no that setNet sends.
        initUI();
        setNet();
    }

    /**
     * 设置外围网络请求
     */
    private void setNet() {
          companyPayP.getTransInfo(order_no);
    }

    /**
     * 设置ui界面
     */
    private void initUI() {
        // Callers must start this page with an "order_no" extra; with no extras at all getExtras()
        // returns null and this line throws.
        order_no = getIntent().getExtras().getString("order_no");

        bottom_title_tv.setText("立刻支付");//添加文本

        mTvList[0] = pay_bank_name;
        mTvList[1] = pay_bank_name_c;
        mIcList[0] = pay_select_icon;
        mIcList[1] = pay_select_icon_c;
        pay_bank_select.setOnClickListener(this);
        z_pay_rl_c.setOnClickListener(this);
        bottom_title_tv.setOnClickListener(this);
    }

    /**
     * 切换支付按钮颜色
     * @param status
     */
    public void setButtonColor(int status) {
        // Walks both options: for status 1, index 0 gets the grey colour and dot while index 1
        // gets the pink colour and check icon.
        for (int i = 0; i < 2; i++) {
            if (status == i) {
                mTvList[i].setTextColor(getResources().getColor(R.color.font_pink));
                mIcList[i].setImageDrawable(getResources().getDrawable(R.mipmap.coupon_yes));
            } else {
                mTvList[i].setTextColor(getResources().getColor(R.color.font_search));
                mIcList[i].setImageDrawable(getResources().getDrawable(R.drawable.logistics_white_dot));
            }
        }
    }

    @Override
    public void $Click(View view) {
        switch (view.getId()) {
            case R.id.bottom_title_tv://立即支付
                // No option tapped yet, so only a toast is shown and nothing is sent.
                if (payStatus==-1){
                    ToastUtil.showMessage(getAct(),"请选择支付方式");
                    return;
                }
                if(payStatus==0){//快捷支付
                    // Uses the order number shown on screen, which getGpOrder filled from the
                    // server; before that arrives the text is empty.
                    companyPayP.ChainPayT(order_num_tv.getText().toString().trim(), "phone");
                }else{//银行转账
                    // Bank transfer hands the order number from the intent to the page that shows
                    // the account details.
                    Bundle bundle=new Bundle();
                    bundle.putString("order_no",order_no);
                    mStartActivity(CompanyPayItemAct.class,bundle);
                }
                break;
            case R.id.pay_bank_select://快捷支付
                setButtonColor(0);
                payStatus = 0;
                break;
            case R.id.z_pay_rl_c://账上支付
                setButtonColor(1);
                payStatus = 1;
                break;

        }
    }

    @Override
    public void succeed(List list) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getGpOrder(GpOrderBean bean) {
        // When the stored flag "is_succeed" is true, the response is dropped and the order fields
        // stay blank.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)){
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        // For example, a margin amount of 100 is shown as "¥100元".
        select_pay_money.setText("¥"+bean.getMargin_amount()+"元");
        order_num_tv.setText(bean.getOrder_no());
         statement_of_funds_tv.setText(bean.getGroup_purchase_name());
         receiving_party_tv.setText(bean.getCompany_name());
    }


    @Override
    public void generateOrder(OrderInfo info) {
        LogUtils.i("OrderInfo", GsonUtils.toJson(info));
        // The SDK's package name and global state are set before its activity is launched.
        Utils.setPackageName(getPackageName());
        CPGlobalInfo.init();
        orderInfo = info;
        Intent intent = new Intent(this, MainActivity.class);
        // The signed order is passed as a JSON string built by toJson from the orderInfo stored
        // just above.
        intent.putExtra("orderInfo", toJson().toString());
        intent.putExtra("mode", "00");
        startActivity(intent);
    }

    @Override
    public void queryYes(int num) {
        // Marks points for refresh, closes the order-details page if it is open, opens the order
        // list, then finishes this page.
        Api.ISPOINTS = true;
        ToastUtil.showMessage(getAct(), "支付成功");
        ActManager.getInstance().finish(GoodsOrderDetailsAct.class);
        mStartActivity(MyOrderAct.class, null);
        ActManager.getInstance().finish(getAct());
    }

    /**
     * Copies the eleven signed order fields into keys with these exact names; if a put throws, the
     * object filled so far is still returned.
     */
    private JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Version", orderInfo.getVersion());
            jsonObject.put("BusiType", orderInfo.getBusiType());
            jsonObject.put("MerId", orderInfo.getMerId());
            jsonObject.put("MerBgUrl", orderInfo.getMerBgUrl());
            jsonObject.put("RemoteAddr", orderInfo.getRemoteAddr());
            jsonObject.put("MerOrderNo", orderInfo.getMerOrderNo());
            jsonObject.put("OrderAmt", orderInfo.getOrderAmt());
            jsonObject.put("TranDate", orderInfo.getTranDate());
            jsonObject.put("TranTime", orderInfo.getTranTime());
            jsonObject.put("MerPageUrl", orderInfo.getMerPageUrl());
            jsonObject.put("Signature", orderInfo.getSignature());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void fail(String msg) {
        // A server-side failure clears the connection-error state and shows the message instead.
        ErrorConnect(false);
        showMsg(msg);
    }

    @Override
    public void net_fail(int code) {
        // Only network failures switch on the connection-error state.
        ErrorConnect(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the SDK's payment activity closes, which is when a result can be
        // present.
        if (Utils.getResultInfo() != null) {
            ResultInfo resultInfo = Utils.getResultInfo();
            if (resultInfo.getRespCode() != null && !resultInfo.getRespCode().equals("")) {
                if (resultInfo.getRespCode().equals("0000")) {
                    if (ResultInfo.getOrderInfo() != null) {
                        // Confirmation is sent only when the response code is exactly "0000" and
                        // order info was stored; any other code does nothing here.
                        companyPayP.queryGood(order_num_tv.getText().toString().trim());
                    }
                }
            }
        }
        // Runs on every resume, after the result check above.
        CPGlobalInfo.init();
    }
    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_company_pay;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean isConnect) {

    }

}
