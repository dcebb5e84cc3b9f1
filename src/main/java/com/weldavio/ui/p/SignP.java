/*
 * Drives the sign-up screen's two server calls: requesting a verification code for a phone number
 * and submitting the registration. Each public method validates its input first, showing a toast
 * and returning early on the first problem. It then builds a JSON body and hands it to HttpMethods
 * with a LoadingObserver wrapping a response listener. Responses are parsed as raw JSON, where a
 * resid of 200 means success and anything else forwards the server's msg to the view. The view
 * field is set only in onCreate, so the callbacks rely on onCreate having run before any response
 * arrives.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.SignV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class SignP extends BasePresenter {

    private Context mContext;
    private SignV view;

    public SignP(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // mView is cast to SignV here, so a view of another type fails at creation rather than
        // later inside a network callback.
        view = (SignV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    public void getCode(String mobile) {
        // Only emptiness is checked before requesting a code; the mobile-format check is done only
        // in submitSign.
        if (StringUtils.isEmpty(mobile)) {
            ToastUtil.showMessage(mContext, "请输入电话号码");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("mobile", mobile);
            // Sent alongside the number so the code request is tagged with the sign_up page.
            params.put("page", "sign_up");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {

            @Override
            public void onNext(ResponseBody t) {
                try {

                    // The body is read once into a string so it can be both parsed and logged
                    // afterwards, since an OkHttp ResponseBody can be consumed only once.
                    String bodyString = t.string();
                    JSONObject object = new JSONObject(bodyString);
                    if (object.getInt("resid") == 200) {
                        view.getCode("获取成功");
                        // When data carries v_code it is passed to the view too; for example data
                        // {"v_code":"1234"} leads to getTestCode("1234") after getCode has already
                        // reported success.
                        if (object.getJSONObject("data").has("v_code")) {
                            String v_code = object.getJSONObject("data").getString("v_code");
                            view.getTestCode(v_code);
                        }
                    } else {
                        LogUtils.i("getCode", object.getString("msg"));
                        view.fail(object.getString("msg"));
                    }
                    LogUtils.i("getCode", bodyString);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.fail("获取失败");
                }
            }
            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };
        // Failures can reach the view by two routes, onNetError on the listener and netError on
        // this interface, and both end in view.fail.
        HttpMethods.getCode(new LoadingObserver<ResponseBody>(mContext, onNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                view.fail(msg);
            }
        },params,mContext);
    }


    public void submitSign(final String mobile, String v_code, String password) {
        if (StringUtils.isEmpty(mobile)) {
            ToastUtil.showMessage(mContext, "请输入电话号码");
            return;
        }
        // The checks run in a fixed order (mobile presence, mobile format, password presence,
        // password rule, code presence), so the user sees the toast for the first failing rule
        // only.
        if (!StringUtils.isMobileNum(mobile)) {
            ToastUtil.showMessage(mContext, "您输入的手机号格式有误");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtil.showMessage(mContext, "请输入密码");
            return;
        }
        if (!StringUtils.isPwd(password)) {
            ToastUtil.showMessage(mContext, "字母开头的6-16位字符、数字及特殊符号");
            return;
        }
        if (StringUtils.isEmpty(v_code)) {
            ToastUtil.showMessage(mContext, "请输入验证码");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("mobile", mobile);
            params.put("v_code", v_code);
            params.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {

            @Override
            public void onNext(ResponseBody t) {
                try {
                    JSONObject object = new JSONObject(t.string());
                    if (object.getInt("resid") == 200) {
                        // Posted with the tag INIT_TOKEN as soon as resid is 200, before the data
                        // fields are read and stored.
                        EventBus.getDefault().post("INIT_TOKEN","INIT_TOKEN");
                        JSONObject data = object.getJSONObject("data");
                        // A missing auth_token, user_id or company_name throws before anything is
                        // stored, and the view is then told of the failure.
                        String authToken = data.getString("auth_token");
                        int userId = data.getInt("user_id");
                        String companyName = data.getString("company_name");
                        // mobile is final so this callback can capture it, and the number is saved
                        // as the user entered it, not as echoed by the server.
                        PStoreUtils.putString(mContext, "mobile", mobile);
                        PStoreUtils.putString(mContext, "auth_token", authToken);
                        PStoreUtils.putInt(mContext, "user_id", userId);
                        PStoreUtils.putString(mContext, "company_name", companyName);
                        PStoreUtils.putInt(mContext, "review_ status", 100);

                        // Success is reported only after all five values have been written.
                        view.succeed(null);
                    } else {
                        view.fail(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.fail("注册失败");
                }
            }
            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };
        HttpMethods.submitSign(new LoadingObserver<ResponseBody>(mContext, onNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                view.fail(msg);
            }
        },params,mContext);
    }
}
