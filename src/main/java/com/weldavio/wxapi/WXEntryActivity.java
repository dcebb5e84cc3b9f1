/*
 * Receives the WeChat reply to an authorization or share request. For a successful login it sends
 * the code to the app's backend, saves the returned account data in preferences, signs into
 * JMessage and moves to the next screen. onCreate and onNewIntent both pass the incoming intent to
 * the shared MyApplication.api, which calls back onResp. onResp either starts wxLogin or, when
 * MyApplication.ISDEPOSIT is set, hands the code to the wallet binding screen through
 * MyApplication.CODE. The wxLogin success path writes many PStoreUtils keys and then calls
 * JGLogin, which also uploads any saved push token.
 */
package com.weldavio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.mob.secverify.SecVerify;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.weldavio.base.ActManager;
import com.weldavio.base.Api;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.LoginBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.ForgetPwdAct;
import com.weldavio.ui.LoginAct;
import com.weldavio.ui.MainActivity;
import com.weldavio.ui.login.AccountLoginAct;
import com.weldavio.ui.login.FingerLoginAct;
import com.weldavio.ui.login.NoteLoginAct;
import com.weldavio.ui.mine.wallet.WalletBinDingWXAct;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;

import java.net.URLEncoder;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 微信登录回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * onResp casts the response to SendAuth.Resp only when getType() returns this value.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //微信登录回调

    private static final int RETURN_MSG_TYPE_SHARE = 2; //微信分享回调


    /**
     * URL template with uppercase placeholder words; getCodeRequest replaces APPID, SECRET and
     * CODE with URL-encoded values.
     */
    private String GetCodeRequest = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
    /**
     * URL template whose ACCESS_TOKEN and OPENID placeholders getUserInfo replaces with
     * URL-encoded values.
     */
    private String GetUserInfo = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK parses the launching intent and calls onReq or onResp on this activity. No
        // layout is set, so the activity only lives until one of the handlers calls finish().
        MyApplication.api.handleIntent(getIntent(), this);
    }

    //微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {
    }

    //第三方应用发送到微信的请求处理后的响应结果
    @Override
    public void onResp(BaseResp baseResp) {
        // Only ERR_OK goes on to login or share handling. Every other error code shows a toast and
        // finishes.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //发送成功(登录成功或分享成功)
                int type = baseResp.getType();
                switch (type) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // The authorization code is used only once: either for the backend
                        // exchange in wxLogin or for the wallet binding screen.
                        String code = ((SendAuth.Resp) baseResp).code;
                        Log.e("微信状态", PStoreUtils.getBoolean(WXEntryActivity.this, "we_chat", false) + "");
                        // When ISDEPOSIT is true, the code is for wallet binding rather than
                        // login. It is stored in MyApplication.CODE and the flag is set back to
                        // false, so the next authorization is treated as a login again.
                        if (MyApplication.ISDEPOSIT == false) {
                            wxLogin(code);
                        } else {
                            MyApplication.CODE = code;
                            MyApplication.ISDEPOSIT = false;
                            mStartActivity(WalletBinDingWXAct.class, null);
                            finish();
                        }

                        break;

                    case RETURN_MSG_TYPE_SHARE:
                        Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                }
                break;
            case -6:
                //被屏蔽
                Toast.makeText(this, "被屏蔽所有操作，可能由于签名不正确或无权限", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消
                Toast.makeText(this, "用户取消", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //授权失败
                Toast.makeText(this, "用户被拒绝", Toast.LENGTH_LONG).show();
                finish();
                break;
            default:
                //返回
                Toast.makeText(this, "用户返回", Toast.LENGTH_LONG).show();
                finish();
                break;
        }

    }


    /**
     * 微信登录
     */
    public void wxLogin(String code) {

        // Reads the body once with string() and parses it as JSON. The resid field chooses the
        // outcome: 200 logs in, 20301 goes to phone binding, and any other value shows the
        // server's msg and finishes.
        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String result = responseBody.string();
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);

                        if (jsonObject.getInt("resid") == 200) {
                            LoginBean loginBean = new Gson().fromJson(jsonObject.getString("data"), LoginBean.class);
                            // Each login field is copied into preferences under a fixed string
                            // key. Any code reading these values must use the exact same key
                            // spelling.
                            PStoreUtils.putBoolean(WXEntryActivity.this, "is_pawess", loginBean.isIs_password());
                            PStoreUtils.putString(WXEntryActivity.this, "auth_token", loginBean.getAuth_token());
                            PStoreUtils.putString(WXEntryActivity.this, "company_name", loginBean.getCompany_name());
                            PStoreUtils.putInt(WXEntryActivity.this, "review_ status", loginBean.getReview_status());
                            PStoreUtils.putString(WXEntryActivity.this, "mobile", loginBean.getNo_hide_mobile());
                            PStoreUtils.putString(WXEntryActivity.this, "name", loginBean.getUser_nickname());
                            // Fingerprint login is turned off when the id logging in differs from
                            // the one stored in login_user_id. The default of -1 makes a first
                            // login count as different; for example, stored -1 against user 57
                            // clears fingerprint_state.
                            if (loginBean.getUser_id() != PStoreUtils.getInt(WXEntryActivity.this, "login_user_id", -1)) {
                                PStoreUtils.putBoolean(WXEntryActivity.this, "fingerprint_state", false);
                            }
                            PStoreUtils.putBoolean(WXEntryActivity.this, "is_succeed", false);
                            // login_user_id is written only after the comparison above. Writing it
                            // first would make that check always find the ids equal.
                            PStoreUtils.putInt(WXEntryActivity.this, "login_user_id", loginBean.getUser_id());
                            PStoreUtils.putInt(WXEntryActivity.this, "user_id", loginBean.getUser_id());
                            PStoreUtils.putBoolean(WXEntryActivity.this, "we_chat", true);


                            // on_user_id holds the last signed-in id, with 0 meaning none. On a
                            // first login it just stores the id and leaves is_user_id as it was. A
                            // different id sets is_user_id to true and stores the new id; the same
                            // id sets is_user_id to false. For example, stored 57 and login 60
                            // gives is_user_id true and on_user_id 60.
                            if (PStoreUtils.getInt(WXEntryActivity.this, "on_user_id", 0) == 0) {
                                PStoreUtils.putInt(WXEntryActivity.this, "on_user_id", loginBean.getUser_id());
                            } else {
                                if (PStoreUtils.getInt(WXEntryActivity.this, "on_user_id", 0) != loginBean.getUser_id()) {
                                    PStoreUtils.putBoolean(WXEntryActivity.this, "is_user_id", true);
                                    PStoreUtils.putInt(WXEntryActivity.this, "on_user_id", loginBean.getUser_id());
                                } else {
                                    PStoreUtils.putBoolean(WXEntryActivity.this, "is_user_id", false);
                                }
                            }

                            // A per-user preferences file named after the decimal user id (user 57
                            // uses file "57") holds sign_in. commit() writes synchronously, so the
                            // value is stored before the navigation below.
                            SharedPreferences use = getSharedPreferences(PStoreUtils.getInt(WXEntryActivity.this, "user_id", 0) + "", MODE_PRIVATE);
                            SharedPreferences.Editor edit = use.edit();
                            edit.putBoolean("sign_in", loginBean.isSign_in());
                            edit.commit();


                            // The chat sign-in started here runs asynchronously; navigation below
                            // does not wait for it.
                            JGLogin(loginBean);

                            // On an account switch, MainActivity is opened, Api.ISMINE is set and
                            // ActManager.isOneAct() is called. For the same account, this activity
                            // and the four login screens are finished instead. Both paths close
                            // the SecVerify authorization page.
                            if (PStoreUtils.getBoolean(WXEntryActivity.this, "is_user_id", false)) {
                                Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
                                startActivity(intent);
                                Api.ISMINE = true;
                                ActManager.getInstance().isOneAct();
                                SecVerify.finishOAuthPage();
                            } else {
                                finish();
                                ActManager.getInstance().finish(LoginAct.class);
                                ActManager.getInstance().finish(FingerLoginAct.class);
                                ActManager.getInstance().finish(NoteLoginAct.class);
                                ActManager.getInstance().finish(AccountLoginAct.class);
                                SecVerify.finishOAuthPage();
                            }
                        } else {
                            //未绑定过手机号登录
                            if (jsonObject.getInt("resid") == 20301) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                bundle.putString("openid", jsonObject.getString("data"));
                                mStartActivity(ForgetPwdAct.class, bundle);
                                finish();
                            } else {
                                Toast.makeText(WXEntryActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                finish();
                            }

                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading or parsing, including a missing resid, data or msg
                    // key, finishes the activity without a message.
                    e.printStackTrace();
                    finish();
                }
            }

            @Override
            public void onNetError() {
                // A network failure shows a retry hint and closes the activity, so the user has to
                // start authorization again.
                ToastUtil.showMessage(WXEntryActivity.this, "连接失败,请重试");
                finish();
            }
        };
        LoadingObserver<ResponseBody> observer = new LoadingObserver<ResponseBody>(this, observerOnNextListener);
        // HttpMethods.wxLogin sends the code to the backend and delivers the reply to the listener
        // above through this observer.
        HttpMethods.wxLogin(observer, code);

    }



    /**
     * Starts the target screen with optional extras; a null bundle starts it without any. This
     * method does not finish the current activity; each caller does that itself.
     */
    protected void mStartActivity(Class<?> aimActivity, Bundle bundle) {
        Intent intent = new Intent(this, aimActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent keeps getIntent() matching the latest delivery. finish() runs as soon as
        // handleIntent returns, whatever onResp started.
        setIntent(intent);
        MyApplication.api.handleIntent(intent, this);
        finish();
    }

    /**
     * Builds the token-exchange URL by replacing the placeholders in the GetCodeRequest field and
     * assigning the result back to that field.
     */
    private String getCodeRequest(String code) {
        String result = null;

        GetCodeRequest = GetCodeRequest.replace("APPID", urlEnodeUTF8(Api.WX_APP_ID));
        GetCodeRequest = GetCodeRequest.replace("SECRET", urlEnodeUTF8(Api.WX_APP_SECRET));
        GetCodeRequest = GetCodeRequest.replace("CODE", urlEnodeUTF8(code));

        result = GetCodeRequest;

        return result;
    }

    private String getUserInfo(String access_token, String openid) {
        String result = null;

        GetUserInfo = GetUserInfo.replace("ACCESS_TOKEN", urlEnodeUTF8(access_token));
        GetUserInfo = GetUserInfo.replace("OPENID", urlEnodeUTF8(openid));

        result = GetUserInfo;

        return result;
    }

    /**
     * urlEnodeUTF8编码
     */
    private String urlEnodeUTF8(String str) {
        // If encoding throws, the raw string is returned. URLEncoder turns spaces into '+' and
        // escapes reserved characters; for example, "a b&c" becomes "a+b%26c".
        String result = str;
        try {
            result = URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }



    /**
     * 极光用户登录或注册
     */
    private void JGLogin(final LoginBean bean) {
        // The JMessage user name and password are both "0000" followed by the user id; for
        // example, user 57 becomes "000057". A non-zero login result leads to registering that
        // same account.
        JMessageClient.login("0000" + bean.getUser_id(), "0000" + bean.getUser_id(), new BasicCallback() {
            @Override
            public void gotResult(int resultCode, String msg) {
                if (resultCode == 0) {
                    // Push setup in MyApplication starts only after the chat login succeeds.
                    MyApplication.initPush();
                } else {
                    JMessageClient.register("0000" + bean.getUser_id(), "0000" + bean.getUser_id(), new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            if (i == 0) {
                                // After a successful registration, login is retried by calling
                                // JGLogin again, which also runs the push-token upload below a
                                // second time.
                                JGLogin(bean);
                            }
                        }
                    });
                }
            }
        });
        // The token upload starts right after the chat login request is sent, not after it
        // completes. It is skipped when no jpush_token has been saved.
        String jpush_token = PStoreUtils.getString(this, "jpush_token", "");
        if (!StringUtils.isEmpty(jpush_token)) {
            //将token上传到后台
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("device_token", jpush_token);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The upload reply is only logged, and network errors are ignored, so a failed upload
            // never affects the login flow.
            ObserverOnNextListener<ResponseBody> responseBodyObserverOnNextListener = new ObserverOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String result = responseBody.string();
                        LogUtils.e("initUmToken", result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("resid") == 200) {
                            LogUtils.e("initUmToken", jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNetError() {

                }
            };
            MyObserver<ResponseBody> myObserver = new MyObserver<ResponseBody>(this, responseBodyObserverOnNextListener);
            NetErrorInterface netErrorInterface = new NetErrorInterface() {
                @Override
                public void netError(String msg, String code) {

                }
            };
            HttpMethods.initUmToken(myObserver, netErrorInterface, jsonObject, this);
        }
    }
}
