/*
 * Presenter for paying a logistics order: getTransInfo loads the balance, the order and the card
 * list into the view, and two pay paths start a WeChat or Alipay payment for an order number. The
 * WeChat path builds a PayReq from the server's fields and sends it through MyApplication.api on a
 * new thread. The Alipay path stores order_num, runs PayTask on a worker thread and posts the
 * result map to mHandler. On status 9000 the handler asks the server for the order result; if that
 * reply has resid 200, toOrderAct returns RESULT_OK and finishes the Activity. The Activity given
 * to the constructor is the one whose intent is reused and which is finished.
 */
package com.weldavio.ui.p;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.weldavio.base.ActManager;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.PayResult;
import com.weldavio.bean.TrPayBean;
import com.weldavio.bean.WxDataBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.TrLogisticsPayV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class TrLogisticsPayP extends BasePresenter {
    private TrLogisticsPayV v;
    private NoLogerDia noLogerDia;
    /**
     * Held as an Activity rather than a plain Context because toOrderAct reads its intent, sets
     * its result and finishes it, and PayTask is built from it.
     */
    private Activity mContext;

    public TrLogisticsPayP(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        this.v = (TrLogisticsPayV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /*获取余额和tr订单*/
    public void getTransInfo(String id) {
        ObserverOnNextListener<TrPayBean> onNextListener = new ObserverOnNextListener<TrPayBean>() {
            @Override
            public void onNext(TrPayBean bean) {
                try {
                    // The view receives balance, then order, then cards; if one call throws, the
                    // later ones are skipped and the exception is only printed.
                    v.getBalance(bean.getBalance());
                    v.getGpOrder(bean.getOrder());
                    v.succeed(bean.getCards());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        HttpMethods.getTrPayInfo(new LoadingObserver<TrPayBean>(mContext, onNextListener), new NetErrorInterface() {
            @Override
            public void netError(String s, String e) {
                v.fail(s);
            }
        }, id, mContext);
    }

    /**
     * 物流微信支付
     */
    public void doGetWxPayOrderInfo(String order_num) {
        ObserverOnNextListener<WxDataBean> onNextListener = new ObserverOnNextListener<WxDataBean>() {
            @Override
            public void onNext(WxDataBean bean) {
                try {
                    // The reply's fields are passed through unchanged, with packageX supplying the
                    // PayReq packageValue.
                    toWXPay(bean.getAppid(), bean.getPartnerid(), bean.getPrepayid(), bean.getNoncestr(), bean.getSign(),
                            bean.getPackageX(), bean.getTimestamp());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        // This HttpMethods call takes the error callback last, as a lambda that forwards only msg
        // and ignores code.
        HttpMethods.WeChatPayOrder(new LoadingObserver<WxDataBean>(mContext, onNextListener), order_num, mContext, (msg, code) -> v.fail(msg));
    }

    /**
     * 微信支付方法
     */
    private void toWXPay(String appId, String partnerId, String prepayId, String nonceStr,
                         String sign, String packageValue, String timeStamp) {
        Runnable payRunnable = () -> {
            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            request.packageValue = packageValue;
            request.nonceStr = nonceStr;
            // Appending an empty string turns a null timestamp into the text null instead of
            // leaving the field null.
            request.timeStamp = timeStamp + "";
            request.sign = sign;
            MyApplication.api.sendReq(request);

        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 物流支付宝支付
     */
    public void doGetAliPayOrderInfo(String order_num) {
        // Kept in a field because the Alipay result arrives later in mHandler, which needs the
        // number for the result query; a second call before the first payment ends overwrites it.
        this.order_num = order_num;
        ObserverOnNextListener<String> onNextListener = new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                try {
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
        HttpMethods.AliPayOrder(new LoadingObserver<String>(mContext, onNextListener), order_num, mContext, (msg, code) -> v.fail(msg));

    }

    private String order_num;
    /**
     * Tags the message that alipay posts so handleMessage can tell the payment result apart; any
     * other what value falls to default and is ignored.
     */
    public final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The map from payV2 is wrapped in PayResult to read its status; only the
                    // status 9000 leads to the server check, and any other value shows a long
                    // toast and stops.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        doGetAliPayOrderResult(order_num);
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 业务请求服务端获取 orderInfo 的值，一般由业务服务端提供
     */
    private void alipay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                // payV2 returns only when the payment flow ends, and its map is posted to mHandler
                // under SDK_PAY_FLAG.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * On this path it runs from mHandler after status 9000. The order number goes out under the
     * trans key; resid 200 closes the screen through toOrderAct, 20009 and 20004 go to MutualUtil,
     * and other codes show the server msg.
     */
    public void doGetAliPayOrderResult(String order_num) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("trans", order_num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    JSONObject jsonObject = new JSONObject(body.string());
                    if (jsonObject.getInt("resid") == 200) {
                        toOrderAct();
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // A reply that fails to parse is only printed, so the Activity stays open with
                    // no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.getGoodAliOrderResult(new LoadingObserver<ResponseBody>(mContext, onNextListener), new NetErrorInterface() {
            @Override
            public void netError(String s, String e) {
                v.fail(s);
            }
        }, jsonObject, mContext);

    }

    private void toOrderAct() {
        // The Activity's own launch intent is reused, with is set to true in its extras, as the
        // result handed back before ActManager finishes the Activity.
        Intent intent = mContext.getIntent();
        Bundle bundle = intent.getExtras();
        bundle.putBoolean("is", true);
        intent.putExtras(bundle);
        mContext.setResult(Activity.RESULT_OK, intent);
        ActManager.getInstance().finish(mContext);
    }
}
