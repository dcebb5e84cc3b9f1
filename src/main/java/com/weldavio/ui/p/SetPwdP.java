/*
 * Handles two account actions: resetting a password with a mobile number and verification code,
 * and binding an openid to a mobile number and password. setPwd packs its three fields into a
 * JSONObject that HttpMethods sends, while bindWxPws passes its fields directly. On success,
 * bindWxPws stores the returned login data through PStoreUtils and closes LoginAct before telling
 * the view. Both treat resid 200 as success and report any other code through fail with the
 * server's msg.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.weldavio.base.ActManager;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.LoginBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.LoginAct;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPwdP extends BasePresenter {
    /**
     * Set in onCreate and used by the callbacks of both request methods.
     */
    private BaseView v;
    private NoLogerDia noLogerDia;

    private Context mContext;

    public SetPwdP(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        v = mView;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /*修改密码*/
    public void setPwd(String mobile, String v_code, String password) {
        /*一个一个数据添加*/
        JSONObject object = new JSONObject();
        // A null argument makes put remove its key rather than store null. An exception here is
        // only printed, and the request still goes out with the fields added so far.
        try {
            object.put("mobile", mobile);
            object.put("v_code", v_code);
            object.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    JSONObject obj = new JSONObject(json);
                    // Only resid 200 counts as success, and succeed receives null, so the view
                    // gets no data from this call.
                    if (obj.getInt("resid") == 200) {
                        v.succeed(null);
                    } else {
                        v.fail(obj.getString("msg"));
                    }
                    LogUtils.i("setPwd", json);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reading or parsing failures are reported with the same text as transport
                    // failures.
                    v.fail("连接失败");
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.setPwd(new LoadingObserver(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        }, object, mContext);
    }

    /*绑定手机号*/
    public void bindWxPws(String openid, String mobile, String password) {
        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    JSONObject obj = new JSONObject(json);
                    if (obj.getInt("resid") == 200) {
                        // The data field holds the login object, which Gson maps to LoginBean; a
                        // missing data field throws and lands in the catch.
                        LoginBean loginBean = new Gson().fromJson(obj.getString("data"), LoginBean.class);
                        //更改个人登录信息
                        PStoreUtils.putString(mContext,"auth_token",loginBean.getAuth_token());
                        // The stored login values are all replaced, token first, before the login
                        // screen is closed and the view is notified.
                        PStoreUtils.putInt(mContext, "user_id", loginBean.getUser_id());
                        PStoreUtils.putString(mContext, "company_name", loginBean.getCompany_name());
                        PStoreUtils.putInt(mContext, "review_ status",loginBean.getReview_status());
                        PStoreUtils.putString(mContext,"mobile",loginBean.getMobile());
                        PStoreUtils.putString(mContext,"name",loginBean.getUser_nickname());
                        // Closes the LoginAct tracked by ActManager; the view is notified only
                        // afterwards.
                        ActManager.getInstance().finish(LoginAct.class);
                        v.succeed(null);
                    } else {
                        v.fail(obj.getString("msg"));
                    }
                    LogUtils.i("bindWxPws",json);
                } catch (Exception e) {
                    // Unlike setPwd, an exception here is only printed and the view gets no call.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        // No error callback is passed here, so the observer alone handles the outcome.
        HttpMethods.bindWxPws(new LoadingObserver(mContext, observerOnNextListener),  openid,  password,mobile);
    }
}
