/*
 * Presenter for binding an Alipay wallet. getCode asks for a verification code for the stored
 * mobile, and getBinding submits that code with the account and name. Both share the view, cast
 * from mView in onCreate, and the context. Results reach the view through getCode or getCodes and
 * getNames, and failures go to fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.WalletZFBBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.WalletBinDingZFBV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletBinDingZFBP extends BasePresenter {
    private WalletBinDingZFBV v;
    private Context mContext;

    @Override
    public void onCreate() {
        this.v = (WalletBinDingZFBV) this.mView;
    }

    public WalletBinDingZFBP(Context mContext) {
        this.mContext = mContext;
    }

    public void getCode() {
        JSONObject object = new JSONObject();
        // Both stored numbers are logged, but only "mobile" goes into the request. A missing key
        // becomes an empty string.
        Log.e("用户手机3：",PStoreUtils.getString(mContext,"mobile",""));
        Log.e("用户手机4：",PStoreUtils.getString(mContext,"login_mobile",""));
        try {
            object.put("mobile", PStoreUtils.getString(mContext,"mobile",""));
            // This page tag is different from the one WalletBinDingWXP.getCode sends.
            object.put("page","mei_coin_alipay_binding");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody data) {
                try {
                    String resStr = data.string();
                    JSONObject object = new JSONObject(resStr);
                    int resid = object.getInt("resid");
                    Log.e("验证码：",""+resid);
                    // Any resid other than 200 shows the server's "msg". A missing "msg" throws
                    // into the catch, which reports a general failure.
                    if (resid == 200) {
                        Log.e("获取验证码","成功");
                        v.getCode("获取成功");


                        // If "data" is missing, this throws after the view has already got the
                        // success text, so the catch then also reports a failure.
                        if (object.getJSONObject("data").has("v_code")) {
                            v.getCodes(object.getJSONObject("data").getString("v_code"));
                        }

                    } else {
                        LogUtils.i("getCode", object.getString("msg"));
                        v.fail(object.getString("msg"));
                    }
                    LogUtils.i("getCode", resStr);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike the WeChat presenter, a failure while parsing still reaches the view,
                    // as a general message.
                    v.fail("获取失败");
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        // This request has two failure paths: a fixed connection message from onNetError, or the
        // server's own text through this NetErrorInterface.
        HttpMethods.getCode(new LoadingObserver<>(mContext, listener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        }, object, mContext);
    }

    /**
     * s is sent as "ali_id" and name as "name". Nothing is checked here, so empty values reach
     * the server.
     */
    public void getBinding(String code, String s,String name) {
        JSONObject object = new JSONObject();
        try {
            object.put("v_code", code);
            object.put("ali_id",s);
            object.put("name",name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<WalletZFBBean> getNames = new ObserverOnNextListener<WalletZFBBean>() {
            @Override
            public void onNext(WalletZFBBean data) {
                try {
                    // The returned bean goes to the view as it arrives, even if it is null. An
                    // exception from the view is only printed.
                    v.getNames(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.getZFBSubmit(new LoadingObserver<>(mContext, getNames), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        }, object, "android", mContext);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
