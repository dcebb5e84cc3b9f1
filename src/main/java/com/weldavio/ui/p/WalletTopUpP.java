/*
 * Presenter that tops up the wallet through WeChat Pay or Alipay. For each channel it first asks
 * the server for order data, then hands that data to the payment SDK on a new thread. The WeChat
 * request is fired through MyApplication.api and its result is not handled here. The Alipay result
 * comes back through mHandler, which on success tells the view, shows a Toast and asks the server
 * for the order result. onCreate must set v before any of these callbacks run.
 */
package com.weldavio.ui.p;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import okhttp3.ResponseBody;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.PayResult;
import com.weldavio.bean.WxDataBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.WalletTopUpV;
import com.weldavio.utils.DeviceUtils;
import com.weldavio.utils.MutualUtil;

import java.util.Map;

import org.json.JSONObject;

public class WalletTopUpP extends BasePresenter {
    private Context context;
    private WalletTopUpV v;
    public WalletTopUpP(Context context) {
        this.context = context;
    }
    @Override
    public void onCreate() {
        v = (WalletTopUpV) mView;
    }

    //微信支付与充值
    public void doGetWxPayOrderInfo(String money){
        // The amount is sent as the string the caller passed, along with the device IP from
        // DeviceUtils; if either put fails, the error is logged and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("amount",money);
            jsonObject.put("ip",DeviceUtils.getDeviceIp(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<WxDataBean>() {
            @Override
            public void onNext(WxDataBean bean) {
                try {
                    // The server's prepay fields are passed through unchanged. A null bean or a
                    // failing getter is swallowed, so no payment starts and the view is not told.
                    toWXPay(bean.getAppid(),bean.getPartnerid(),bean.getPrepayid(),bean.getNoncestr(),bean.getSign(),bean.getPackageX(),bean.getTimestamp());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.getWxTopUp(new LoadingObserver<>(context, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        },jsonObject,context);
    }

    /**
     * Copies the signed prepay fields into a PayReq and sends it through the shared
     * MyApplication.api on a fresh thread, as the note below asks; the payment outcome is not
     * observed in this class.
     */
    private void toWXPay(final String appid, final String partnerId, final String prepayId, final String nonceStr, final String sign, final String packageStr, final String timestampStr){

        Runnable payRunnable = new Runnable() {  //这里注意要放在子线程
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = appid;
                request.partnerId = partnerId;
                request.prepayId = prepayId;
                request.packageValue = packageStr;
                request.nonceStr = nonceStr;
                // Appending an empty string keeps timeStamp a String and leaves the value
                // unchanged.
                request.timeStamp = timestampStr+"";
                request.sign = sign;
                MyApplication.api .sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    //支付宝支付与充值
    public void doGetAliPayOrderInfo(String money){
        // The body carries app_type "android" alongside the amount string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app_type","android");
            jsonObject.put("amount",money);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                try {
                    // The response string is used as a ready-made Alipay order string and passed
                    // straight to the SDK.
                    alipay(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.getAliTopUp(new LoadingObserver<>(context, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        },jsonObject,context);
    }

    private void alipay(String _orderString) {
        final String orderString = _orderString;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // context must be an Activity, because the cast runs here on the worker thread,
                // outside any catch. payV2 blocks until the payment flow ends, which is why it
                // runs off the calling thread.
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(orderString,true);
                // The result map is posted to mHandler so that the view and Toast calls happen on
                // the handler's thread, not on this worker.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Message tag that mHandler matches; a message with any other what value is ignored.
     */
    public final int SDK_PAY_FLAG = 1;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter, so
     * the presenter must be built on a thread that has one, normally the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String,String> map=(Map<String, String>)msg.obj;
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus(); // 判断resultStatus 为“9000”则代表支付成功
                    // Only status "9000" counts as success, per the note above; any other status
                    // gets the failure Toast and no server follow-up.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        v.getSucceed(200);
                        Toast.makeText(context, "支付成功", Toast.LENGTH_LONG).show();
                        // The follow-up query is keyed by the app_id entry of the raw SDK result
                        // map.
                        doGetAliPayOrderResult(map.get("app_id"));
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        Toast.makeText(context, "支付失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
            }
        }
    };

    //获取支付宝结果
    public void doGetAliPayOrderResult(String out_trade_no){
        // Sends the given id under the key trans and reacts only to non-200 replies: 20009 and
        // 20004 go to MutualUtil, other codes go to v.fail, and parse errors are only logged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("trans",out_trade_no);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody s) {
                try {
                    JSONObject jsonObject = new JSONObject(s.string());
                    if(jsonObject.getInt("resid") == 200){
                        // 成功时无需处理
                    }else if(jsonObject.getInt("resid") == 20009){
                        MutualUtil.noLonger(jsonObject.getString("time"),context);
                    }else if(jsonObject.getInt("resid") == 20004){
                        MutualUtil.noLogin(context);
                    }else {
                        v.fail(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.getAliOrderResult(new LoadingObserver<>(context, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        },jsonObject,context);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
