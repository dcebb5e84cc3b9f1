/*
 * Presenter for binding a WeChat wallet. It makes three separate requests: one posts a code to
 * fetch wallet details, one asks for a verification code for the stored mobile, and one submits
 * that code with an id. The requests share only the view, set from mView in onCreate, and the
 * context. Results reach the view through its own callbacks, and failures go to fail or net_fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.WalletDepositMessBean;
import com.weldavio.bean.WalletWxBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.WalletBinDingWXV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletBinDingWXP extends BasePresenter {
    private WalletBinDingWXV v;
    private Context mContext;

    @Override
    public void onCreate() {
        this.v = (WalletBinDingWXV) this.mView;
    }

    public WalletBinDingWXP(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The code is sent as {"code": code}, with the fixed platform string "android".
     */
    public void getWalletMessage(final String code) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<WalletDepositMessBean> getmessage = new ObserverOnNextListener<WalletDepositMessBean>() {
            @Override
            public void onNext(WalletDepositMessBean data) {
                try {
                    // The bean goes to the view as it arrives, even if it is null. If the view
                    // throws, a short toast appears.
                    v.getWxMessage(data);
                } catch (Exception e) {
                    Toast.makeText(mContext, "连接失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        HttpMethods.getWxMessage(new LoadingObserver<>(mContext, getmessage), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                Log.e("bb", msg);
                v.fail(msg);
            }
        }, object, "android", mContext);


    }

    public void getCode() {
        JSONObject object = new JSONObject();
        try {
            // Both stored numbers are logged, but only "mobile" is sent. A missing key becomes an
            // empty string.
            Log.e("用户手机1：",PStoreUtils.getString(mContext,"mobile",""));
            Log.e("用户手机2：",PStoreUtils.getString(mContext,"login_mobile",""));
            object.put("mobile", PStoreUtils.getString(mContext,"mobile",""));
            // This fixed page tag is different from the one WalletBinDingZFBP.getCode sends.
            object.put("page","mei_bin_wechat_binding");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody data) {
                try {
                    String resStr = data.string();
                    JSONObject object = new JSONObject(resStr);
                    int resId = object.getInt("resid");
                    // On 200, the success text is shown first, and the code is passed on only when
                    // "data" has "v_code". If "data" is missing, the code throws after the success
                    // call, and the catch only prints.
                    if (resId == 200) {
                        Log.e("微信获取验证码：", resId + "成功");
                        v.getCode("获取成功");
                        //v_code
                        if (object.getJSONObject("data").has("v_code")) {
                            v.getTestCode(object.getJSONObject("data").getString("v_code"));
                        }
                    } else {
                        LogUtils.i("getCode", object.getString("msg"));
                        v.fail(object.getString("msg"));
                    }
                    // The raw response is logged only when no exception happened above.
                    LogUtils.i("getCode", resStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
            }
        };
        HttpMethods.getCode(new LoadingObserver<>(mContext, listener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        }, object, mContext);
    }

    /**
     * The verification code is sent as "v_code" along with the numeric id, and the returned
     * WalletWxBean goes to the view's getNames.
     */
    public void getBinding(String code, int id) {
        JSONObject object = new JSONObject();
        try {
            object.put("v_code", code);
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<WalletWxBean> getBingDing = new ObserverOnNextListener<WalletWxBean>() {
            @Override
            public void onNext(WalletWxBean data) {
                try {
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
        HttpMethods.getWxSubmit(new LoadingObserver<>(mContext, getBingDing), new NetErrorInterface() {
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
