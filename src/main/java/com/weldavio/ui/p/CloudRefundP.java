/*
 * Presenter for refunding a cloud transaction, either through UnionPay with unionpayRefund or
 * offline to a given account with offlineRefund. Both build a JSON body keyed by id_no, convert
 * the float amount through Float.toString so it keeps its short decimal form, send the body
 * through HttpMethods, and branch on the reply's resid. On resid 200 the matching refund callback
 * runs and Api.ISPOINTS is set; 20009 and 20004 go to MutualUtil, and any other code shows the
 * server's msg. onCreate must run first, because it sets v and every callback uses v.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.Api;
import com.weldavio.base.BasePresenter;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.CloudRefundV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * @描述 云交易退款
 * */
public class CloudRefundP extends BasePresenter {

    private Context mContext;
    private CloudRefundV v;
    private NoLogerDia noLogerDia;

    public CloudRefundP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // If mView is not a CloudRefundV, this cast throws ClassCastException.
        v = (CloudRefundV) mView;
    }

    /**
     * description：银联云交易退款
     */
    public void unionpayRefund(String idNo, float price) {
        // Example: unionpayRefund("T1", 12.3f) sends {"id_no":"T1","price":12.3}.
        JSONObject object = new JSONObject();
        try {
            object.put("id_no", idNo);
            // price is sent as the float's decimal value. For example, 12.3f is sent as 12.3.
            object.put("price", Double.parseDouble(Float.toString(price)));
        } catch (JSONException e) {
            // A NaN or infinite price makes put throw. The exception is printed, and the request
            // still goes out without price.
            e.printStackTrace();
        }
        @SuppressWarnings("unchecked") final ObserverOnNextListener<ResponseBody> observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // 获取结果
                    JSONObject result = new JSONObject(responseBody.string());
                    // resid 200 calls cloud_refund_unionpay with the fixed success text before
                    // Api.ISPOINTS is set.
                    if (result.getInt("resid") == 200) {
                        v.cloud_refund_unionpay("退款成功");
                        // 标识需要刷新积分
                        Api.ISPOINTS = true;
                    } else if (result.getInt("resid") == 20009) {
                        MutualUtil.noLonger(result.getString("time"), mContext);
                        return;
                    } else if (result.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                        return;
                    } else {
                        v.fail(result.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Here a parse failure, such as a reply without resid, also tells the view
                    // "连接失败", while a body-read IOException below is only printed.
                    v.fail("连接失败");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };

        // Server-reported errors show the server's msg through fail.
        HttpMethods.unionpayRefund(new LoadingObserver<>(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String errcode) {
                v.fail(msg);
            }
        }, object, mContext);
    }

    /**
     * description：线下退款
     */
    public void offlineRefund(String transNo, float refundAmount, String refundAccount) {
        // Example: offlineRefund("T1", 50.5f, "acct") sends
        // {"id_no":"T1","refund_amount":50.5,"refund_account":"acct"}.
        JSONObject object = new JSONObject();
        try {
            object.put("id_no", transNo);
            // refund_amount is sent as the float's decimal value, the same way as price in
            // unionpayRefund.
            object.put("refund_amount", Double.parseDouble(Float.toString(refundAmount)));
            object.put("refund_account", refundAccount);
        } catch (JSONException e) {
            // If refund_amount is NaN or infinite, put throws before refund_account is added, so
            // the request goes out with only id_no.
            e.printStackTrace();
        }
        @SuppressWarnings("unchecked") final ObserverOnNextListener<ResponseBody> observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // 获取结果
                    JSONObject result = new JSONObject(responseBody.string());
                    if (result.getInt("resid") == 200) {
                        // The offline path reports success through cloud_refund_offline, and its
                        // other branches match unionpayRefund.
                        v.cloud_refund_offline("退款成功");
                        // 标识需要刷新积分
                        Api.ISPOINTS = true;
                    } else if (result.getInt("resid") == 20009) {
                        MutualUtil.noLonger(result.getString("time"), mContext);
                        return;
                    } else if (result.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                        return;
                    } else {
                        v.fail(result.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // As in unionpayRefund, a malformed reply is shown as a connection failure,
                    // not ignored.
                    v.fail("连接失败");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };

        // Server-reported errors show msg here, while transport failures above show fixed text.
        HttpMethods.offlineRefund(new LoadingObserver<>(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String errcode) {
                v.fail(msg);
            }
        }, object, mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
