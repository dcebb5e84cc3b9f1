/*
 * Presenter for logging in with a phone number and an SMS code, reporting results to a SignV view.
 * getCode asks the server to send a code. submitSign sends the phone number and code, and on
 * success writes the session fields to PStoreUtils. It then starts the JMessage login and
 * push-token upload, and chooses the next screen by comparing the returned user id with the last
 * recorded one. onCreate must run before any response arrives, because every callback goes through
 * the view it assigns.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.mob.secverify.SecVerify;
import com.weldavio.base.ActManager;
import com.weldavio.base.Api;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.OauthBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.LoginAct;
import com.weldavio.ui.MainActivity;
import com.weldavio.ui.login.NoteLoginAct;
import com.weldavio.ui.v.SignV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NoteLoginP extends BasePresenter {

    /**
     * Used for toasts, preference reads and writes, the loading observer, and starting activities.
     */
    private Context mContext;
    private NoLogerDia noLogerDia;
    /**
     * Assigned in onCreate by casting mView. It stays null until then, and every response callback
     * dereferences it.
     */
    private SignV v;

    public NoteLoginP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        v = (SignV) mView;
    }

    /**
     * Only checks that the number is non-empty; unlike submitSign, it does not check the phone
     * format. Sends the mobile and a fixed "page" value.
     */
    public void getCode(String edtPhoneNumber) {
        if (StringUtils.isEmpty(edtPhoneNumber)) {
            ToastUtil.showMessage(mContext, "请输入电话号码");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", edtPhoneNumber);
            jsonObject.put("page", "mobile_signIn");
        } catch (JSONException e) {
            // A JSONException here is only printed, so the request still goes out with whatever
            // fields were already put.
            e.printStackTrace();
        }
        //展示加载框的监听
        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {

            @Override
            public void onNext(ResponseBody responseBody) {
                try {

                    String string = responseBody.string();
                    JSONObject object = new JSONObject(string);
                    // resid 200 means success. Any other code forwards the server's "msg" to the
                    // view through fail.
                    if (object.getInt("resid") == 200) {
                        v.getCode("获取成功");
                        // "v_code" is optional inside "data"; when present it is passed to
                        // getTestCode right after the success message.
                        if (object.getJSONObject("data").has("v_code")) {
                            v.getTestCode(object.getJSONObject("data").getString("v_code"));
                        }
                    } else {
                        LogUtils.i("getCode", object.getString("msg"));
                        v.fail(object.getString("msg"));
                    }
                    // The raw body is logged only after handling. If parsing throws first, this
                    // log and any view callback are skipped and only the stack trace is printed.
                    LogUtils.i("getCode", string);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Transport failures and server-reported errors (netError below) both end in the
                // view's fail callback, with a fixed text here and the server text there.
                v.fail("连接失败");
            }
        };
        //错误的监听
        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        };
        //添加订阅
        LoadingObserver<ResponseBody> observer = new LoadingObserver<ResponseBody>(mContext, observerOnNextListener);
        // HttpMethods.getCode subscribes the loading observer, which delivers the parsed body to
        // observerOnNextListener.
        HttpMethods.getCode(observer, netErrorInterface, jsonObject, mContext);
    }

    /**
     * The checks run in order: empty number, bad format, empty code. The first one that fails
     * shows a toast and returns before any request is built.
     */
    public void submitSign(String edtPhoneNumber, String edtcode) {
        if (StringUtils.isEmpty(edtPhoneNumber)) {
            ToastUtil.showMessage(mContext, "请输入电话号码");
            return;
        }
        if(!StringUtils.isMobileNum(edtPhoneNumber)){
            ToastUtil.showMessage(mContext, "您输入的手机号格式有误");
            return;
        }
        if (StringUtils.isEmpty(edtcode)) {
            ToastUtil.showMessage(mContext, "请输入验证码");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", edtPhoneNumber);
            jsonObject.put("vcode", edtcode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //展示加载框的监听
        ObserverOnNextListener<OauthBean> observerOnNextListener = new ObserverOnNextListener<OauthBean>() {
            @Override
            public void onNext(OauthBean oauthBean) {
                try {
                    Log.e("一键登陆返回的数据：：：",oauthBean.toString());
                    PStoreUtils.putString(mContext, "auth_token", oauthBean.getAuth_token());
                    PStoreUtils.putString(mContext, "company_name", oauthBean.getCompany_name());
                    PStoreUtils.putInt(mContext, "review_ status", oauthBean.getReview_status());
                    PStoreUtils.putString(mContext, "mobile", oauthBean.getNo_hide_mobile());
                    PStoreUtils.putString(mContext, "name", oauthBean.getUser_nickname());
                    PStoreUtils.putBoolean(mContext, "is_pawess", oauthBean.isIs_password());
                    // A missing login_user_id reads as -1, so the first login on a device always
                    // clears fingerprint_state. For example, stored 12 and returned 15 clears it,
                    // while stored 15 and returned 15 leaves it. This must run before the write at
                    // 144 overwrites the stored id.
                    if (oauthBean.getUser_id() != PStoreUtils.getInt(mContext, "login_user_id", -1)) {
                        PStoreUtils.putBoolean(mContext, "fingerprint_state", false);
                    }
                    PStoreUtils.putBoolean(mContext, "is_succeed", false);
                    PStoreUtils.putInt(mContext, "login_user_id", oauthBean.getUser_id());
                    PStoreUtils.putInt(mContext, "user_id", oauthBean.getUser_id());
                    PStoreUtils.putBoolean(mContext, "we_chat", true);
                    // per-user preferences file, named after the user id
                    mContext.getSharedPreferences(PStoreUtils.getInt(mContext, "user_id", 0) + "", Context.MODE_PRIVATE).edit().putBoolean("sign_in", oauthBean.isSign_in()).commit();
                    // Starts the asynchronous IM login and token upload. The navigation below does
                    // not wait for either to finish.
                    JGLogin(oauthBean);
                    if (PStoreUtils.getInt(mContext, "on_user_id", 0) == 0) {
                        PStoreUtils.putInt(mContext, "on_user_id", oauthBean.getUser_id());
                    } else {
                        if (PStoreUtils.getInt(mContext, "on_user_id", 0) != oauthBean.getUser_id()) {
                            PStoreUtils.putBoolean(mContext, "is_user_id", true);
                            PStoreUtils.putInt(mContext, "on_user_id", oauthBean.getUser_id());
                        } else {
                            PStoreUtils.putBoolean(mContext, "is_user_id", false);
                        }
                    }
                    // When the user changed, MainActivity is started, Api.ISMINE is set, and the
                    // SecVerify auth page is closed before isOneAct runs. Otherwise NoteLoginAct,
                    // the auth page and LoginAct are finished in that order.
                    if (PStoreUtils.getBoolean(mContext, "is_user_id", false)) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        mContext.startActivity(intent);
                        Api.ISMINE = true;
                        com.mob.secverify.SecVerify.finishOAuthPage();
                        ActManager.getInstance().isOneAct();
                    } else {
                        ActManager.getInstance().finish(NoteLoginAct.class);
                        com.mob.secverify.SecVerify.finishOAuthPage();
                        ActManager.getInstance().finish(LoginAct.class);
                    }
                } catch (Exception e) {
                    // An exception anywhere above stops the rest of the sequence. Preferences
                    // already written stay as they are.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        //错误的监听
        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        };
        //添加订阅
        LoadingObserver<OauthBean> observer = new LoadingObserver<OauthBean>(mContext, observerOnNextListener);
        HttpMethods.submitNote(observer, netErrorInterface, jsonObject, mContext);

    }

    /**
     * Username and password are both "0000" followed by the user id. Result code 0 calls
     * MyApplication.initPush. Any other code registers with the same pair, and a successful
     * registration calls JGLogin again, which also repeats the token upload below. A failed
     * registration ends with no further action.
     */
    private void JGLogin(final OauthBean oauthBean) {
        JMessageClient.login("0000" + oauthBean.getUser_id(), "0000" + oauthBean.getUser_id(), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    MyApplication.initPush();
                } else {
                    JMessageClient.register("0000" + oauthBean.getUser_id(), "0000" + oauthBean.getUser_id(), new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            if (responseCode == 0) {
                                JGLogin(oauthBean);
                            }
                        }
                    });
                }
            }
        });
        // Runs right after the login call is issued, whatever its result. An empty or absent
        // stored token skips the upload entirely.
        String jpush_token = PStoreUtils.getString(mContext, "jpush_token", "");
        if (!StringUtils.isEmpty(jpush_token)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("device_token", jpush_token);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String string = responseBody.string();
                        LogUtils.e("initUmToken", string);
                        JSONObject object = new JSONObject(string);
                        if (object.getInt("resid") == 200) {
                            // The response is only logged, and failures in the two callbacks below
                            // are ignored. This upload never reaches the view.
                            LogUtils.e("initUmToken", object.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNetError() {

                }
            };
            //错误的监听
            NetErrorInterface netErrorInterface = new NetErrorInterface() {
                @Override
                public void netError(String msg, String code) {

                }
            };
            //添加订阅
            MyObserver<ResponseBody> observer = new MyObserver<ResponseBody>(mContext, observerOnNextListener);
            // Uses MyObserver rather than the LoadingObserver used by the other requests in this
            // class.
            HttpMethods.initUmToken(observer, netErrorInterface, jsonObject, mContext);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
