/*
 * Lets the user link an Alipay account to the wallet by entering the account, a real name and an
 * SMS code. init sets the no-login flags, creates the presenter, prepares a 60-second countdown on
 * the code button and shows the stored mobile number. The code button asks the presenter for a
 * code, getCode starts the countdown, and getCodes can fill in the code field. Confirm checks the
 * three fields in order and sends them to the presenter. getNames returns the Alipay nickname and
 * id to the calling activity with result code 2 and closes the page.
 */
package com.weldavio.ui.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.WalletZFBBean;
import com.weldavio.ui.p.WalletBinDingZFBP;
import com.weldavio.ui.v.WalletBinDingZFBV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.TimeCount;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.List;

/**
 * <p>
 * 文件描述: 钱包绑定支付宝页面
 */

public class WalletBinDingZFBAct extends BaseAct implements WalletBinDingZFBV {

    @BindView(R.id.et_code_zhi)
    EditText etCodeZhi;
    @BindView(R.id.et_name_zhi)
    EditText et_name_zhi;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_code)
    Button btCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private WalletBinDingZFBP walletBinDingZFBP;
    private TimeCount timeCount;

    @Override
    protected BasePresenter initPresenter() {
        return walletBinDingZFBP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Set on every start, whereas the WeChat page sets them only after an account-info reply.
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        walletBinDingZFBP = new WalletBinDingZFBP(getAct());
        initTitle();
        // 60000 ms in 1000 ms steps, built before any request so that fail and getCode can start
        // it.
        timeCount = new TimeCount(60000, 1000, btCode, getAct());
        timeCount.setBg(true);
        // Falls back to empty text when no mobile number is stored.
        tvPhone.setText(PStoreUtils.getString(getAct(), "mobile", ""));
    }

    private void initTitle() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.wallet_bin_ding))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @OnClick({R.id.tv_confirm, R.id.bt_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm://确认
                // Checks run in the order account, name, code; only the first empty field is
                // reported, and nothing is sent until all three are filled.
                if (etCodeZhi.getText().toString().isEmpty()) {
                    Toast.makeText(getAct(), "请输入支付宝账号", Toast.LENGTH_SHORT).show();
                } else if (et_name_zhi.getText().toString().isEmpty()) {
                    Toast.makeText(getAct(), "请输入真实姓名", Toast.LENGTH_SHORT).show();
                } else if (etCode.getText().toString().isEmpty()) {
                    Toast.makeText(getAct(), "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    // The arguments go in the order code, account, name, which is not the order of
                    // the fields on screen.
                    walletBinDingZFBP.getBinding(etCode.getText().toString(),
                            etCodeZhi.getText().toString(),
                            et_name_zhi.getText().toString());
                }
                break;
            case R.id.bt_code://获取验证码
                walletBinDingZFBP.getCode();
                break;
        }
    }

    @Override
    public void $Click(View view) {

    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet_bin_ding_zfb;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void succeed(List strings) {

    }

    @Override
    public void net_fail(int i) {

    }

    @Override
    public void setNo_connect(boolean b) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void fail(String s) {
        //显示信息
        timeCount.start();//倒计时开始
        Toast.makeText(getAct(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getCode(String message) {
        //获取验证码
        timeCount.start();//倒计时开始
        ToastUtil.showMessage(getAct(), message);
    }

    @Override
    public void getCodes(String code) {
        // Fills the field with the code passed back, so the user does not need to type it.
        etCode.setText(code);
    }

    @Override
    public void getNames(WalletZFBBean bean) {
        //返回账号信息
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        Log.e("返回的i得",""+bean.getAlipay_id());
        Intent intent = new Intent();
        intent.putExtra("alipay_nick_name",bean.getAlipay_nick_name());
        intent.putExtra("alipay_id",bean.getAlipay_id());
        // Result code 2 carries the alipay_nick_name and alipay_id extras to the activity that
        // started this one for a result.
        setResult(2,intent);
        finish();//关闭当前页面
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before init ran; cancel stops any running countdown.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
