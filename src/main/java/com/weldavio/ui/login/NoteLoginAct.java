/*
 * SMS-code login. The user enters a phone number and requests a code through NoteLoginP.getCode,
 * then submits the number and code with submitSign once the agreement checkbox is ticked. When the
 * presenter calls getCode back, a 60-second countdown starts on the code button; getTestCode fills
 * the code field directly. Other taps open the agreement pages, start WeChat authorization, or
 * switch to account or fingerprint login. onDestroy cancels the countdown.
 */
package com.weldavio.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.ui.MyWebAct;
import com.weldavio.ui.p.NoteLoginP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.ui.v.SignV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.TimeCounts;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.TipDialog;

import java.util.List;

/**
 * 短信登录
 */
public class NoteLoginAct extends BaseAct implements SignV {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.forget_pwd_phone_et)
    EditText forgetPwdPhoneEt;
    @BindView(R.id.verification_code_bt)
    TextView verificationCodeBt;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.connect_fl)
    LinearLayout connectFl;
    @BindView(R.id.save_pwd_ic)
    ImageView savePwdIc;
    @BindView(R.id.privacy_tv)
    TextView privacy_tv;

    private NoteLoginP noteLoginP;
    /**
     * Stays empty when isNote is true, so the title bar then gets an empty right label.
     */
    private String rightTitle = "";
    /**
     * Starts as true, so login is refused until save_pwd_ic has been tapped once; each tap flips
     * it and swaps the checkbox image.
     */
    private boolean agreementUnchecked = true;
    /**
     * Read from the isNote intent extra, which defaults to false; the right title label is set
     * only when this is false.
     */
    private boolean isNote;
    /**
     * Counts down 60000 ms in 1000 ms ticks on verificationCodeBt; it stays null until init runs,
     * which is why onDestroy checks it.
     */
    private TimeCounts timeCount;


    @Override
    protected BasePresenter initPresenter() {
        return noteLoginP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        noteLoginP = new NoteLoginP(getAct());
        isNote = getIntent().getBooleanExtra("isNote", false);
        if (!isNote) {
            rightTitle = "一键登录";
        }
        intiTitle();
        // verificationCodeBt must already be bound when the countdown is created.
        timeCount = new TimeCounts(60000, 1000, verificationCodeBt, getAct());

    }

    private void intiTitle() {

        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleRight(rightTitle)
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The right label and the back icon both just finish this screen.
                        finish();
                    }
                })
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Taps on this screen are handled by onViewClicked through the OnClick binding.
     */
    @Override
    public void $Click(View view) {

    }

    @OnClick({R.id.privacy_tv, R.id.wx_img, R.id.zh_img, R.id.zw_img, R.id.tv_login, R.id.verification_code_bt, R.id.tv_login_deal, R.id.save_pwd_ic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.privacy_tv://隐私政策
            {
                Bundle mBundle = new Bundle();
                mBundle.putString("URL", Api.LOGIN_PRIVACY);
                mBundle.putString("TITLE", "有煤网隐私政策");
                mStartActivity(MyWebAct.class, mBundle);
            }
            break;
            case R.id.save_pwd_ic:
                // Tapping while unchecked shows the ticked image and allows login; tapping again
                // restores the dot image and blocks login.
                if (agreementUnchecked) {
                    savePwdIc.setImageDrawable(getResources().getDrawable(R.mipmap.coupon_yes));
                    agreementUnchecked = false;
                } else {
                    savePwdIc.setImageDrawable(getResources().getDrawable(R.drawable.logistics_white_dot));
                    agreementUnchecked = true;
                }
                break;
            case R.id.wx_img:
                if (!MyApplication.api.isWXAppInstalled()) {
                    Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    MyApplication.api.sendReq(req);
                }
                break;
            case R.id.zh_img:
                mStartActivity(AccountLoginAct.class, null);
                break;
            case R.id.zw_img:
               // Fingerprint login opens only when fingerprint_state was saved as true; otherwise
               // a tip dialog explains how to turn it on, and its callback does nothing.
               if (PStoreUtils.getBoolean(getAct(),"fingerprint_state",false)){
                   mStartActivity(FingerLoginAct.class);
               }else {
                   new TipDialog(getAct(), new GeneralV<String>() {
                       @Override
                       public void backData(String string) {

                       }
                   }, "你还未开启指纹登录，请登录后前往“我的>设置>指纹登录”开启", true);
               }
                break;
            case R.id.tv_login:
                // Login is blocked with a toast until the agreement is ticked; the phone number
                // and code are trimmed before submitSign.
                if (agreementUnchecked) {
                    ToastUtil.showMessage(this, "阅读并同意《有煤网用户协议》和《有煤网隐私政策》");
                } else {
                    noteLoginP.submitSign(forgetPwdPhoneEt.getText().toString().trim(), etCode.getText().toString().trim());
                }

                break;
            case R.id.verification_code_bt:
                // Requesting a code does not need the agreement to be ticked; the countdown starts
                // only when the presenter reports back through getCode.
                noteLoginP.getCode(forgetPwdPhoneEt.getText().toString());
                break;
            case R.id.tv_login_deal:
                Bundle bundle = new Bundle();
                bundle.putString("URL", Api.LOGIN_AGREEMENT);
                bundle.putString("TITLE", "有煤网用户协议");
                mStartActivity(MyWebAct.class, bundle);
                break;
        }
    }

    @Override
    public void fail(String data) {

    }

    @Override
    public void succeed(List data) {

    }

    @Override
    public void getCode(String data) {
        // Starts the countdown, then shows the message returned by the presenter.
        timeCount.start();
        ToastUtil.showMessage(getAct(), data);
    }

    @Override
    public void getTestCode(String data) {
        // Puts the code supplied by the presenter into the code field, so the user does not have
        // to type it.
        etCode.setText(data);
    }
    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_note_login;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void net_fail(int connetFailType) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }


    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from updating the button after the activity is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
