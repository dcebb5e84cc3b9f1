/*
 * Runs a phone and SMS-code step shared by two flows, chosen by the "type" extra: 0 resets the
 * password, and 1 binds a phone to the account identified by the "openid" extra. The code button
 * validates the number and asks ForgetPwdP for the matching kind of code, while TimeCounts runs a
 * 60-second countdown on that button. The next button checks that both fields are filled. Flow 0
 * then goes straight to SetPwdAct with the code; flow 1 first calls bindWxPhone and moves on in
 * bindS. Presenter results arrive through the ForgetV methods at the end.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.mob.secverify.SecVerify;
import com.weldavio.R;
import com.weldavio.base.ActManager;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.login.AccountLoginAct;
import com.weldavio.ui.login.FingerLoginAct;
import com.weldavio.ui.login.NoteLoginAct;
import com.weldavio.ui.p.ForgetPwdP;
import com.weldavio.ui.v.ForgetV;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.TimeCounts;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.List;

/*忘记密码*/
public class ForgetPwdAct extends BaseAct implements ForgetV {
    @BindView(R.id.forget_pwd_phone_et)
    EditText forget_pwd_phone_et;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_login)
    TextView btn_login;
    private ForgetPwdP pwdP;
    private TimeCounts timeCount;
    /**
     * init replaces -1 with the extra, defaulting to 0 when absent; the branches test for 0, so
     * any other value takes the phone-binding path.
     */
    private int type = -1;       //重置密码是0  绑定手机号是1
    private String openid = "";      //type=1时候的openid

    @Override
    protected int getLayout() {
        return R.layout.act_forget_pwd;
    }


    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        return pwdP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created first, so it exists before any button click can reach it.
        pwdP = new ForgetPwdP(getAct());
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) { openid = getIntent().getStringExtra("openid"); }
        initTitle();
        initUi();
        initData();
    }

    private void initTitle() {
        //一键登录是否开启 true:开
        boolean oneKeyLoginSupported = SecVerify.isVerifySupport();
        // The title text stays empty when one-key login is unsupported, but the right listener is
        // still attached.
        String text = "";
        if (oneKeyLoginSupported) {
            text = "一键登录";
        }
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleRight(text)
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the tracked login screens and then this one.
                        ActManager.getInstance().finish(FingerLoginAct.class);
                        ActManager.getInstance().finish(NoteLoginAct.class);
                        ActManager.getInstance().finish(AccountLoginAct.class);
                        ActManager.getInstance().finish(ForgetPwdAct.class);
                    }
                })
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void initData() {
        // 60000 ms total with 1000 ms ticks gives 60 countdown steps on get_code; the timer is
        // handed to the presenter when a code is requested.
        timeCount = new TimeCounts(60000L, 1000L, get_code, getAct());
    }

    @Override
    protected void onDestroy() {
        // Cancelled so the countdown stops updating get_code once the activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    private void initUi() {
        btn_login.setOnClickListener(this);
        get_code.setOnClickListener(this);
    }

    //获取验证码
    private void requestSmsCode() {
        if (StringUtils.isEmpty(forget_pwd_phone_et.getText().toString().trim())) {
            ToastUtil.showMessage(getAct(), "请输入手机号");
            return;
        }
        // Only requesting a code checks the number format; goNext checks only that the number is
        // non-empty.
        if (!StringUtils.isMobileNum(forget_pwd_phone_et.getText().toString().trim())) {
            ToastUtil.showMessage(getAct(), "手机号格式不正确");
            return;
        }
        if (type == 0) {
            pwdP.getCode(forget_pwd_phone_et.getText().toString().trim(), timeCount);
        } else {
            pwdP.getWxCode(forget_pwd_phone_et.getText().toString().trim(), timeCount);
        }
    }

    /*下一步*/
    private void goNext() {
        if (StringUtils.isEmpty(forget_pwd_phone_et.getText().toString().trim())) {
            ToastUtil.showMessage(getAct(), "请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(et_code.getText().toString().trim())) {
            ToastUtil.showMessage(getAct(), "请输入短信验证码");
            return;
        }
        if (type == 0) {   //重置密码流程跳转
            Bundle bundle = new Bundle();
            bundle.putString("mobile", forget_pwd_phone_et.getText().toString().trim());
            bundle.putString("v_code", et_code.getText().toString().trim());
            bundle.putInt("type", type);
            mStartActivity(SetPwdAct.class, bundle);
        } else { //绑定手机号
            // No screen change happens here; bindS continues the flow once the presenter reports
            // success.
            pwdP.bindWxPhone(forget_pwd_phone_et.getText().toString().trim(), et_code.getText().toString().trim(), openid);
        }
    }

    @Override
    public void $Click(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                goNext();
                break;
            case R.id.get_code:
                requestSmsCode();
                break;

        }
    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean isNo_connect) {

    }

    //获取验证码成功
    @Override
    public void getCode(String codestr) {
        ToastUtil.showMessage(getAct(), codestr);
    }

    @Override
    public void succeed(List data) {

    }

    @Override
    public void fail(String msg) {
        showMsg(msg);
    }

    @Override
    public void net_fail(int type) {

    }

    //设置密码成功
    @Override
    public void setPwdSucceed(String msg) {
        ToastUtil.showMessage(getAct(), msg);
        finish();
    }

    //回填测试验证码
    @Override
    public void getTestCode(String code) {
        // Fills the code field with a code supplied by the presenter, so the user does not have to
        // type it.
        et_code.setText(code);
    }

    @Override
    public void bindS(String msg) {
        // Unlike flow 0, this bundle carries the openid rather than the SMS code, which was
        // already sent with bindWxPhone.
        Bundle bundle = new Bundle();
        bundle.putString("mobile", forget_pwd_phone_et.getText().toString().trim());
        bundle.putString("openid", openid);
        bundle.putInt("type", type);
        mStartActivity(SetPwdAct.class, bundle);
    }
}
