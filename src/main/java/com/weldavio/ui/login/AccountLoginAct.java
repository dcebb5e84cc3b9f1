/*
 * Handles login by phone number and password, and offers entry points to WeChat authorization,
 * fingerprint login, and the agreement and privacy pages. Clicks are routed through $Click. A
 * password login reaches LoginP only after the agreement box has been ticked, and LoginP replies
 * through succeed, fail or getSucceed. On success, the user is also logged into JMessage IM under
 * an ID built from the user id, and any stored push token is uploaded. The screen then either
 * opens MainActivity or closes the login activities, depending on the stored is_user_id flag.
 */
package com.weldavio.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.mob.secverify.SecVerify;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.utils.Log;
import com.weldavio.R;
import com.weldavio.base.ActManager;
import com.weldavio.base.Api;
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
import com.weldavio.ui.MainActivity;
import com.weldavio.ui.MyWebAct;
import com.weldavio.ui.p.LoginP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.ui.v.LoginV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.TipDialog;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class AccountLoginAct extends BaseAct implements LoginV {

    @BindView(R.id.et_psw)
    EditText pwd_et;
    @BindView(R.id.forget_pwd_phone_et)
    EditText phone_et;
    @BindView(R.id.login_forget_pwd_tv)
    TextView forget_pwd;
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.save_pwd_ic)
    ImageView savePwdIc;
    @BindView(R.id.savi_pwd_ic)
    ImageView saviPwdIc;
    @BindView(R.id.login_tips_tv)
    TextView login_tips_tv;
    @BindView(R.id.privacy_tv)
    TextView privacy_tv;
    @BindView(R.id.wx_login_click)
    ImageView wx_login_click;
    @BindView(R.id.finger_login_tv)
    ImageView finger_login_tv;

    private LoginP loginP;
    /**
     * Remember-password choice. The initial true is overwritten in onResume from the stored isSave
     * preference (default false) before the user can interact.
     */
    private boolean isSave = true;
    /**
     * Starts true, so the agreement box must be tapped once before btn_login will submit.
     */
    private boolean agreementUnchecked = true;

    @Override
    protected BasePresenter initPresenter() {
        return loginP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        loginP = new LoginP(this);
        initTitle();
        initUi();
    }

    private void initTitle() {
        // The right-hand title is empty whenever SecVerify.isVerifySupport() returns false.
        String rightTitle = SecVerify.isVerifySupport() ? "一键登录" : "";
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleRight(rightTitle)
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes FingerLoginAct, NoteLoginAct and this activity through
                        // ActManager.
                        ActManager.getInstance().finish(FingerLoginAct.class);
                        ActManager.getInstance().finish(NoteLoginAct.class);
                        ActManager.getInstance().finish(AccountLoginAct.class);
                    }
                }).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActManager.getInstance().finish(AccountLoginAct.class);
            }
        });
    }

    private void initUi() {
        try {
            // A mobile handed over in MyApplication.LOGIN takes priority over the saved
            // login_mobile and is used only once. It is then nulled, so the next opening falls
            // back to the saved number.
            if (null == MyApplication.LOGIN) {
                String spMobile = PStoreUtils.getString(getAct(), "login_mobile", "");
                phone_et.setText(spMobile);
            } else {
                phone_et.setText(MyApplication.LOGIN);
                MyApplication.LOGIN = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onClickView();
    }

    private void onClickView() {
        forget_pwd.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        savePwdIc.setOnClickListener(this);
        login_tips_tv.setOnClickListener(this);
        wx_login_click.setOnClickListener(this);
        finger_login_tv.setOnClickListener(this);
        privacy_tv.setOnClickListener(this);
        saviPwdIc.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so that returning from another screen restores the stored
        // choice. When the choice is off, the password field is emptied.
        isSave = PStoreUtils.getBoolean(getAct(), "isSave", false);
        if (isSave) {
            pwd_et.setText(PStoreUtils.getString(getAct(), "pwd", ""));
            savePwdIc.setImageDrawable(getResources().getDrawable(R.mipmap.coupon_yes));
        } else {
            savePwdIc.setImageDrawable(getResources().getDrawable(R.drawable.logistics_white_dot));
            pwd_et.setText("");
        }
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.login_forget_pwd_tv: {//忘记密码
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                mStartActivity(ForgetPwdAct.class, bundle);
            }
            break;
            case R.id.btn_login://登录
                // Login is blocked with a toast until the agreement box is ticked. Both fields are
                // trimmed before LoginP.loginIn, which also receives the current isSave.
                if (agreementUnchecked) {
                    ToastUtil.showMessage(AccountLoginAct.this, "阅读并同意《示例平台用户协议》和《示例平台隐私政策》");
                } else {
                    loginP.loginIn(phone_et.getText().toString().trim(),
                            pwd_et.getText().toString().trim(), isSave, 1);
                }
                break;
            case R.id.save_pwd_ic://记住密码
                // Only flips the in-memory flag and icon; a later onResume replaces the flag with
                // the stored value again.
                if (isSave) {
                    savePwdIc.setImageDrawable(getResources().getDrawable(R.drawable.logistics_white_dot));
                    isSave = false;
                } else {
                    savePwdIc.setImageDrawable(getResources().getDrawable(R.mipmap.coupon_yes));
                    isSave = true;
                }
                break;
            case R.id.login_tips_tv: {//用户协议
                Bundle bundle = new Bundle();
                bundle.putString("URL", Api.LOGIN_AGREEMENT);
                bundle.putString("TITLE", "示例平台用户协议");
                mStartActivity(MyWebAct.class, bundle);
            }
            break;
            case R.id.privacy_tv: {//隐私协议
                Bundle bundle = new Bundle();
                bundle.putString("URL", Api.LOGIN_PRIVACY);
                bundle.putString("TITLE", "示例平台隐私政策");
                mStartActivity(MyWebAct.class, bundle);
            }
            break;
            case R.id.savi_pwd_ic:
                // Toggles the flag that gates btn_login; the icon shows coupon_yes while agreed.
                if (agreementUnchecked) {
                    saviPwdIc.setImageDrawable(getResources().getDrawable(R.mipmap.coupon_yes));
                    agreementUnchecked = false;
                } else {
                    saviPwdIc.setImageDrawable(getResources().getDrawable(R.drawable.logistics_white_dot));
                    agreementUnchecked = true;
                }
                break;
            case R.id.wx_login_click://微信登录
                // A SendAuth request with the snsapi_userinfo scope goes through the shared
                // MyApplication.api only when WeChat is installed; otherwise a toast is shown.
                if (!MyApplication.api.isWXAppInstalled()) {
                    Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    MyApplication.api.sendReq(req);
                }
                break;
            case R.id.finger_login_tv://指纹登录
                // Opens FingerLoginAct only when fingerprint_state was stored as true. Otherwise
                // it shows a TipDialog whose callback ignores its result.
                if (PStoreUtils.getBoolean(getAct(), "fingerprint_state", false)) {
                    mStartActivity(FingerLoginAct.class);
                } else {
                    new TipDialog(getAct(), new GeneralV<String>() {
                        @Override
                        public void backData(String t) {

                        }
                    }, "你还未开启指纹登录，请登录后前往“我的>设置>指纹登录”开启", true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void succeed(List list) {
        Log.e("我走这里了呢：：", PStoreUtils.getBoolean(getAct(), "is_user_id", false) + "");
        //如果不是微信登录
        PStoreUtils.putBoolean(getAct(), "we_chat", false);
        // LoginP must pass a non-empty list whose first element is a LoginBean.
        LoginBean bean = (LoginBean) list.get(0);
        // Exceptions from the IM login are caught and printed so that the navigation below still
        // runs.
        try {
            JGLogin(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted with the tag INIT_TOKEN for any subscriber registered under that tag.
        EventBus.getDefault().post("INIT_TOKEN", "INIT_TOKEN");
        // is_user_id decides the exit. True opens MainActivity, sets Api.ISMINE and calls
        // isOneAct; false closes the login activities without a transition animation. Both
        // branches close the SecVerify page.
        if (PStoreUtils.getBoolean(getAct(), "is_user_id", false)) {
            mStartActivity(MainActivity.class);
            Api.ISMINE = true;
            ActManager.getInstance().isOneAct();
            SecVerify.finishOAuthPage();
        } else {
            Log.e("我走这里了呢：：", PStoreUtils.getBoolean(getAct(), "is_user_id", false) + "");
            overridePendingTransition(0, 0);
            ActManager.getInstance().finish(AccountLoginAct.class);
            ActManager.getInstance().finish(LoginAct.class);
            ActManager.getInstance().finish(FingerLoginAct.class);
            ActManager.getInstance().finish(NoteLoginAct.class);
            ActManager.getInstance().finish(AccountLoginAct.class);
            SecVerify.finishOAuthPage();
        }
    }

    private void JGLogin(final LoginBean bean) {
        // IM username and password are both "0000" plus the user id, so id 42 gives "000042". The
        // login is asynchronous, so the token upload below starts without waiting for its result.
        JMessageClient.login("0000" + bean.getUser_id(), "0000" + bean.getUser_id(),
                new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        // Result code 0 means success. Push is initialised, and the IM nickname is
                        // set to the mobile passed through PhoneUtil.replacePhone when
                        // company_name is null, or to user_nickname otherwise.
                        if (i == 0) {
                            MyApplication.initPush();
                            if (bean.getCompany_name() == null) {
                                updateName(PhoneUtil.replacePhone(bean.getMobile()));
                            } else {
                                updateName(bean.getUser_nickname());
                            }
                        } else {
                            // Any non-zero result leads to registration with the same credentials.
                            // On success JGLogin runs again, which also repeats the token upload;
                            // a failed registration ends without any message.
                            JMessageClient.register("0000" + bean.getUser_id(),
                                    "0000" + bean.getUser_id(),
                                    new BasicCallback() {
                                        @Override
                                        public void gotResult(int i, String s) {
                                            if (i == 0) {
                                                JGLogin(bean);
                                            }
                                        }
                                    });
                        }
                    }
                });
        String jpush_token = PStoreUtils.getString(getAct(), "jpush_token", "");
        // The push token is uploaded only when one has been stored under jpush_token.
        if (!StringUtils.isEmpty(jpush_token)) {
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject();
                jsonObj.put("device_token", jpush_token);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody response) {
                    try {
                        String result = response.string();
                        LogUtils.e("initUmToken", result);
                        JSONObject json = new JSONObject(result);
                        // A resid other than 200 shows the server's msg through fail; parsing
                        // errors are only printed.
                        if (json.getInt("resid") == 200) {
                            LogUtils.e("initUmToken", json.getString("msg"));
                        } else {
                            fail(json.getString("msg"));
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
            // Network errors and error responses both end in fail, which only shows a toast.
            HttpMethods.initUmToken(new MyObserver<>(getAct(), onNextListener), new NetErrorInterface() {
                @Override
                public void netError(String msg, String code) {
                    fail(msg);
                }
            }, jsonObj, getAct());
        }
    }

    private void updateName(final String name) {
        final UserInfo myInfo = JMessageClient.getMyInfo();
        // Skipped when the IM client has no current user; the update result is ignored.
        if (myInfo != null) {
            //更新个人昵称
            myInfo.setNickname(name);
            JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {

                }
            });
        }
    }

    @Override
    public void fail(String message) {
        ToastUtil.showMessage(getAct(), message);
    }

    @Override
    public void net_fail(int error_code) {

    }

    @Override
    public void getSucceed(String message) {
        ToastUtil.showMessage(getAct(), message);
        // Besides the toast, closes LoginAct through ActManager.
        ActManager.getInstance().finish(LoginAct.class);
    }

    @Override
    public void setNo_connect(boolean is_connect) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LoginAct is closed whenever this screen is destroyed, including after succeed has
        // finished it.
        ActManager.getInstance().finish(LoginAct.class);
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_account_login;
    }

    @Override
    protected BaseView getView() {
        return this;
    }
}
