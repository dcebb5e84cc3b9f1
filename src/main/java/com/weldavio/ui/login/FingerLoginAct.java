/*
 * Logs in with a fingerprint or biometric prompt. When authentication succeeds, the cipher carried
 * by the prompt decrypts a password stored in Base64, and LoginP.loginIn receives it together with
 * the stored mobile number. The presenter reports back through succeed or fail. succeed logs the
 * user into JMessage, uploads any saved push token, posts an event and closes the login screens. A
 * more-options dialog offers account login, WeChat authorization or a password reset instead.
 */
package com.weldavio.ui.login;

import android.app.Activity;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.mob.secverify.SecVerify;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weldavio.R;
import com.weldavio.base.ActManager;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.LoginBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.ForgetPwdAct;
import com.weldavio.ui.LoginAct;
import com.weldavio.ui.p.LoginP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.ui.v.LoginV;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.fingerprint.ACache;
import com.weldavio.utils.fingerprint.BiometricPromptManager;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.MoreDialog;

import java.util.List;

import javax.crypto.Cipher;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 指纹登陆
 */
public class FingerLoginAct extends BaseAct implements LoginV {

    /**
     * Cache opened on the application context in initUi; the encrypted password is read from it
     * under the key pwdEncode.
     */
    private ACache aCache;
    @BindView(R.id.iv_left_icon)
    ImageView iv_left_icon;
    @BindView(R.id.login_im)
    ImageView login_im;
    @BindView(R.id.more_tv)
    TextView more_tv;
    @BindView(R.id.login_account)
    TextView login_account;
    /**
     * Created in init before the title bar, views or prompt can trigger a login.
     */
    private LoginP loginP;
    /**
     * Phone number read from preferences in initData, shown in login_account and sent with the
     * decrypted password.
     */
    String mobile;

    /**
     * Biometric helper created in initUi; while it reports the prompt as unavailable, fingerLogin
     * does nothing.
     */
    private BiometricPromptManager mManager;

    @Override
    protected BasePresenter initPresenter() {
        return loginP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        loginP = new LoginP(getAct());

        // initUi must run before initData, because fingerLogin, called first in initData,
        // dereferences mManager and aCache, which initUi assigns.
        initTitle();
        initUi();
        initData();
    }

    private void initTitle() {
        String rightTitle;
        // The right title is set to the one-tap label only when SecVerify reports support;
        // otherwise an empty title is set.
        if (SecVerify.isVerifySupport()) {
            rightTitle = "一键登录";
        } else {
            rightTitle = "";
        }
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleRight(rightTitle)
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The right action asks ActManager to finish this screen together with the
                        // SMS and account login screens.
                        ActManager.getInstance().finish(FingerLoginAct.class);
                        ActManager.getInstance().finish(NoteLoginAct.class);
                        ActManager.getInstance().finish(AccountLoginAct.class);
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
        fingerLogin();
        try {
            // Defaults to an empty string when no mobile was saved; the try keeps a failed read
            // from aborting setup, and the label is then left unchanged.
            mobile = PStoreUtils.getString(getAct(), "mobile", "");
            login_account.setText(mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 开启指纹登录
     */
    private void fingerLogin() {
        // The whole flow is skipped when the biometric prompt is not enabled, so a tap on login_im
        // then has no effect.
        if (mManager.isBiometricPromptEnable()) {
            mManager.authenticate(true,
                    new BiometricPromptManager.OnBiometricIdentifyCallback() {
                        @Override
                        public void onUsePassword() {


                        }

                        @RequiresApi(api = Build.VERSION_CODES.M)
                        @Override
                        public void onSucceeded(FingerprintManager.AuthenticationResult result) {
                            try {
                                FingerprintManager.CryptoObject cryptoObject = result.getCryptoObject();
                                // The stored value is URL-safe Base64; the decrypted bytes become
                                // a String in the platform default charset.
                                byte[] decode_pwd = cryptoObject.getCipher().doFinal(Base64.decode(aCache.getAsString("pwdEncode"), Base64.URL_SAFE));
                                loginP.loginIn(mobile, new String(decode_pwd), true, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                                fail("指纹登录失败，请使用账号密码登录");
                            }
                        }

                        @RequiresApi(api = Build.VERSION_CODES.P)
                        @Override
                        public void onSucceeded(BiometricPrompt.AuthenticationResult result) {
                            try {
                                BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
                                //解密逻辑
                                Cipher cipher = cryptoObject.getCipher();
                                String pwdEncode = aCache.getAsString("pwdEncode");
                                Log.i("test", "获取保存的加密密码: " + pwdEncode);
                                byte[] decode_pwd = cipher.doFinal(Base64.decode(pwdEncode, Base64.URL_SAFE));
                                loginP.loginIn(mobile, new String(decode_pwd), true, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                                fail("指纹登录失败，请使用账号密码登录");
                            }
                        }

                        // Failed attempts, errors and cancels are ignored, which leaves the user
                        // on this screen to retry through login_im.
                        @Override
                        public void onFailed() {
                        }

                        @Override
                        public void onError(int code, String reason) {
                        }

                        @Override
                        public void onCancel() {

                        }
                    }

            );

        }
    }

    private void initUi() {
        mManager = BiometricPromptManager.from(this);
        aCache = ACache.get(MyApplication.getContext());
        // The activity itself is the click listener for all three views.
        iv_left_icon.setOnClickListener(FingerLoginAct.this);
        more_tv.setOnClickListener(FingerLoginAct.this);
        login_im.setOnClickListener(FingerLoginAct.this);
    }

    @Override
    public void $Click(View view) {
        switch (view.getId()) {
            case R.id.more_tv:
                // The dialog reports the index of the chosen row: 0 opens account login, 1 starts
                // WeChat authorization and 2 opens password reset. Any other index is ignored.
                new MoreDialog(getAct(), DataUtils.getFingerLoginMore(getAct()), new GeneralV<Integer>() {
                    @Override
                    public void backData(Integer integer) {
                        switch (integer) {
                            case 0://账号登录
                                mStartActivity(AccountLoginAct.class);

                                break;
                            case 1://微信登录
                                // WeChat authorization is requested only when the WeChat app is
                                // installed; otherwise a toast is shown.
                                if (!MyApplication.api.isWXAppInstalled()) {
                                    Toast.makeText(getAct(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                                } else {
                                    final SendAuth.Req req = new SendAuth.Req();
                                    req.scope = "snsapi_userinfo";
                                    req.state = "wechat_sdk_demo_test";
                                    MyApplication.api.sendReq(req);
                                }
                                break;
                            case 2://忘记密码
                                Bundle bundle = new Bundle();
                                // Passes type 0 to ForgetPwdAct in the bundle.
                                bundle.putInt("type", 0);
                                mStartActivity(ForgetPwdAct.class, bundle);
                                break;
                        }

                    }
                });
                break;
            case R.id.login_im:
                // Lets the user start the prompt again after a failure or a cancel.
                fingerLogin();
                break;
        }
    }

    /**
     * Logs into JMessage with a username and password that are both the prefix plus the user id.
     * If login fails, it registers that account and, when registration succeeds, calls itself to
     * log in again. After a successful login, the JMessage nickname becomes the masked mobile
     * number when the bean has no company name, and the user's nickname otherwise.
     */
    private void JGLogin(LoginBean bean) {
        JMessageClient.login("0000" + bean.getUser_id(), "0000" + bean.getUser_id(), new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                if (status != 0) {
                    //登录失败
                    JMessageClient.register("0000" + bean.getUser_id(), "0000" + bean.getUser_id(), new BasicCallback() {
                        @Override
                        public void gotResult(int status, String desc) {
                            if (status == 0) {
                                //注册成功
                                JGLogin(bean);
                            }
                        }
                    });
                } else {
                    //登录成功
                    if (bean.getCompany_name() == null) {
                        updateName(PhoneUtil.replacePhone(bean.getMobile()));
                    } else {
                        updateName(bean.getUser_nickname());
                    }
                }
            }
        });


        // Runs right after the asynchronous JMessage login starts and does not wait for its
        // result; without a saved push token nothing is uploaded.
        String token = PStoreUtils.getString(getAct(), "jpush_token", "");
        if (!StringUtils.isEmpty(token)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("device_token", token);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String json = responseBody.string();
                        LogUtils.e("initUmToken", json);
                        JSONObject jsonObject = new JSONObject(json);
                        // Any resid other than 200 shows the server message through fail; JSON or
                        // read errors are only printed.
                        int resid = jsonObject.getInt("resid");
                        if (resid == 200) {
                            LogUtils.e("initUmToken", jsonObject.getString("msg"));

                        } else {
                            fail(jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNetError() {
                    fail("连接失败");
                }
            };
            MyObserver myObserver = new MyObserver(getAct(), observerOnNextListener);
            // Network errors reported for the token upload also go to fail and are shown to the
            // user.
            HttpMethods.initUmToken(myObserver, new NetErrorInterface() {
                @Override
                public void netError(String msg, String code) {
                    fail(msg);
                }
            }, jsonObject, getAct());
        }


    }

    /**
     * Updates the nickname only when JMessage returns a current user; the result of the update is
     * ignored.
     */
    private void updateName(String name) {
        UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo != null) {
            myInfo.setNickname(name);
            JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                }
            });
        }
    }

    @Override
    public void succeed(List data) {
        // The first element is cast to LoginBean, so an empty list or an element of another type
        // throws here.
        LoginBean loginBean = (LoginBean) data.get(0);
        try {
            // A JMessage error is printed and does not stop the rest of the success handling.
            JGLogin(loginBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts the INIT_TOKEN event, tagged INIT_TOKEN, to EventBus subscribers.
        EventBus.getDefault().post("INIT_TOKEN", "INIT_TOKEN");
        Toast.makeText(getAct(), "登录成功", Toast.LENGTH_LONG).show();
        // Closes the SecVerify one-tap page, then asks ActManager to finish LoginAct and all three
        // login screens.
        SecVerify.finishOAuthPage();

        ActManager.getInstance().finish(LoginAct.class);
        ActManager.getInstance().finish(FingerLoginAct.class);
        ActManager.getInstance().finish(NoteLoginAct.class);
        ActManager.getInstance().finish(AccountLoginAct.class);

    }

    @Override
    public void getSucceed(String data) {

    }


    @Override
    public void fail(String data) {
        // Messages from the presenter, from the token upload and from a failed decryption are all
        // shown through showMsg.
        showMsg(data);
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        // This layout must contain every id bound in FingerLoginAct_ViewBinding, or binding
        // throws.
        return R.layout.act_finger_login;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * Callbacks about network state have no effect on this screen.
     */
    @Override
    public void net_fail(int connetFailType) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }


}
