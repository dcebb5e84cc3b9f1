/*
 * Runs the phone verification-code step of a payment. It reads the order, bank, phone and amount
 * from the launching Intent and shows the amount and phone. It hands code requests and payment
 * confirmation to a GetPhoneCodeP presenter, which reports back through the GetBankCodeV
 * callbacks: succeed starts the resend countdown, fail shows a toast, and paySucceed opens the
 * order list and closes the earlier checkout screens. init must run initTitle before anything
 * touches codeP, because that is where the presenter is created.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.ActManager;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.p.GetPhoneCodeP;
import com.weldavio.ui.v.GetBankCodeV;
import com.weldavio.utils.TimeCount;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.List;

public class GetPhoneCodeAct extends BaseAct implements GetBankCodeV {

    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.get_code_btn)
    Button get_code_btn;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.confirm_pay_tv)
    TextView confirm_pay_tv;
    private GetPhoneCodeP codeP;

    private TimeCount timeCount;
    private String order_id, bank_id, phone, money;
    private int ucf_status;

    /**
     * Returns codeP, which stays null until initTitle has run inside init.
     */
    @Override
    protected BasePresenter initPresenter() {
        return codeP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitle();
        initUi();
        initData();
    }

    private void initUi() {
        get_code_btn.setOnClickListener(this);
        confirm_pay_tv.setOnClickListener(this);
    }

    /**
     * The Intent must carry extras, or getExtras() returns null and this throws. A missing string
     * key yields null, so a missing money shows as ￥null元, and a missing ucf_status yields 0. With
     * money "120" the price reads ￥120元.
     */
    private void initData() {
        // A countdown of 60000 in steps of 1000, bound to the code button; it is started only in
        // succeed and cancelled in onDestroy.
        timeCount = new TimeCount(60000L, 1000L, get_code_btn, getAct());
        order_id = getIntent().getExtras().getString("transaction_number");
        bank_id = getIntent().getExtras().getString("bank_id");
        phone = getIntent().getExtras().getString("phone");
        money = getIntent().getExtras().getString("money");
        ucf_status = getIntent().getExtras().getInt("ucf_status");
        price_tv.setText("￥" + money + "元");
        phone_tv.setText(String.format((String) getResources().getText(R.string.please_input_bank_phone_code), phone));
    }

    private void initTitle() {
        codeP = new GetPhoneCodeP(getAct());
        new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.get_code))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public void $Click(View view) {
        switch (view.getId()) {
            case R.id.get_code_btn:
                codeP.getBankCode(bank_id, order_id, ucf_status);
                break;
            case R.id.confirm_pay_tv:
                // The input is trimmed, so a code of only spaces also counts as empty and stops
                // before any presenter call.
                if (code_et.getText().toString().trim().equals("")) {
                    ToastUtil.showMessage(getAct(), "请输入验证码");
                    return;
                }
                codeP.confirmPay(code_et.getText().toString().trim(), order_id);
                break;
        }
    }

    @Override
    public void succeed(List listSucceed) {
        // The countdown starts only once the presenter reports success, so a request that ends in
        // fail does not start it.
        timeCount.start();
        ToastUtil.showMessage(getAct(), "获取成功");
    }

    @Override
    public void fail(String msg) {
        ToastUtil.showMessage(getAct(), msg);

    }

    @Override
    public void paySucceed(String order_id) {
        // Opens the order list, then closes the earlier checkout screens through ActManager and
        // finally this one, so going back does not land in the finished payment flow.
        mStartActivity(MyOrderAct.class);
        ActManager.getInstance().finish(GpConfirmOrderAct.class);
        ActManager.getInstance().finish(GroupGoodsAct.class);
        ActManager.getInstance().finish(GroupGoodsDetailsAct.class);
        ActManager.getInstance().finish(GpPayAct.class);
        finish();
    }

    @Override
    public void setNo_connect(boolean networkConnection) {

    }

    @Override
    public void net_fail(int code) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    protected void onDestroy() {
        // timeCount is still null if init never reached initData; cancelling it here stops further
        // ticks once the activity is going away.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_phone_code;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }
}
