/*
 * Presenter for paying a group-purchase transaction through WeChat Pay or Alipay, reporting to a
 * GpPayV view taken from mView in onCreate. getTransInfo loads balance, order and cards for the
 * screen. The WeChat path fetches signed parameters from the server and sends them through
 * MyApplication.api on a worker thread. The Alipay path fetches an order string, runs
 * PayTask.payV2 on a worker thread and posts the result map to mHandler. On status 9000 the
 * handler asks the server for the order result, and only a resid of 200 there calls toOrderAct,
 * which opens MineGroupAct and finishes the purchase screens. order_num carries the transaction
 * from doGetAliPayOrderInfo to that handler.
 */
package com.weldavio.ui.p;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.weldavio.base.ActManager;
import com.weldavio.base.Api;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.GpPayBean;
import com.weldavio.bean.PayResult;
import com.weldavio.bean.WxDataBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.GpConfirmOrderAct;
import com.weldavio.ui.GroupGoodsAct;
import com.weldavio.ui.GroupGoodsDetailsAct;
import com.weldavio.ui.mine.group.MineGroupAct;
import com.weldavio.ui.v.GpPayV;
import com.weldavio.utils.DeviceUtils;
import com.weldavio.utils.MutualUtil;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class GpPayActP extends BasePresenter {
    /**
     * Message.what tag shared by the Alipay worker in alipay and the switch in mHandler.
     */
    public final int SDK_PAY_FLAG = 1;
    private GpPayV v;
    private Context mContext;
    /**
     * Set only by doGetAliPayOrderInfo and read when the Alipay result arrives; a WeChat payment
     * leaves it unchanged.
     */
    private String order_num;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:{
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // The status comes from PayResult's reading of the map. Only the exact string
                    // "9000" leads to the server check; any other status, including null, shows
                    // the failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        doGetAliPayOrderResult(order_num);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    public GpPayActP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // The cast requires the attached view to implement GpPayV; v stays null until this runs.
        v = (GpPayV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    /**
     * The three view calls share one try, so if getBalance or getGpOrder throws, the later calls
     * are skipped.
     */
    public void getTransInfo(String trans) {
        ObserverOnNextListener<GpPayBean> observerOnNextListener = new ObserverOnNextListener<GpPayBean>() {
            @Override
            public void onNext(GpPayBean bean) {
                try {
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
        HttpMethods.getTransInfo(new LoadingObserver<GpPayBean>(mContext, observerOnNextListener)
                , new NetErrorInterface() {
                    @Override
                    public void netError(String e, String code) {
                        v.fail(e);
                    }
                }, trans, mContext);
    }


    /**
     * Stores orderId and GP_PAY in MyApplication's static fields before building the {trans, ip}
     * body, so they stay set even if the request then fails.
     */
    public void doGetWxPayOrderInfo(String orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            MyApplication.orderId = orderId;
            MyApplication.orderState = MyApplication.GP_PAY;
            jsonObject.put("trans", orderId);
            jsonObject.put("ip", DeviceUtils.getDeviceIp(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<WxDataBean> wxDataBeanObserverOnNextListener = new ObserverOnNextListener<WxDataBean>() {
            @Override
            public void onNext(WxDataBean wxDataBean) {
                try {
                    // Arguments follow toWXPay's parameter order, with getPackageX supplying the
                    // package value.
                    toWXPay(wxDataBean.getAppid(), wxDataBean.getPartnerid(),
                            wxDataBean.getPrepayid(), wxDataBean.getNoncestr(),
                            wxDataBean.getSign(), wxDataBean.getPackageX(),
                            wxDataBean.getTimestamp());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.getWxOrderInfo(new LoadingObserver<WxDataBean>(mContext, wxDataBeanObserverOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String e, String code) {
                v.fail(e);
            }
        }, jsonObject,mContext);
    }

    /**
     * 调起微信支付
     */
    private void toWXPay(String appid, String partnerid, String prepayid,
                         String noncestr, String sign, String packages, String timestamp) {
        // The request is filled and sent on a new thread and this method returns at once; nothing
        // in this class receives the WeChat result.
        Runnable payRunnable = new Runnable() {  //这里注意要放在子线程
            @Override
            public void run() {
                PayReq request = new PayReq(); //调起微信APP的对象
                request.appId = appid;
                request.partnerId = partnerid;
                request.prepayId = prepayid;
                request.packageValue = packages;
                request.nonceStr = noncestr;
                // Concatenation keeps timeStamp a String; a null timestamp becomes the text
                // "null".
                request.timeStamp = "" + timestamp;
                request.sign = sign;
                MyApplication.api.sendReq(request);//发送调起微信的请求
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Unlike the WeChat path, also records order_num, which the handler later sends to
     * doGetAliPayOrderResult.
     */
    public void doGetAliPayOrderInfo(String orderId) {
        order_num = orderId;
        MyApplication.orderId = orderId;
        MyApplication.orderState = MyApplication.GP_PAY;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("trans", orderId);
            jsonObject.put("ip", DeviceUtils.getDeviceIp(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> objectObserverOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject js = new JSONObject(responseBody.string());
                    if (js.getInt("resid") == 200) {
                        String orderInfo = js.getString("data");
                        // data is the order string from the server, passed unchanged to PayTask.
                        alipay(orderInfo);
                    } else if (js.getInt("resid") == 20009) {
                        MutualUtil.noLonger(js.getString("time"), mContext);
                    } else if (js.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(js.getString("msg"));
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
        HttpMethods.getAliOrderInfo(new LoadingObserver<ResponseBody>(mContext, objectObserverOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String e, String code) {
                v.fail(e);
            }
        }, jsonObject,mContext);

    }

    /**
     * 支付宝支付业务
     */
    private void alipay(final String orderString) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Casting mContext to Activity requires the presenter to be built with an
                // Activity; payV2 blocks until the payment ends, which is why it runs on this
                // thread.
                PayTask alipay = new PayTask((Activity) mContext);
                Map<String, String> result = alipay.payV2(orderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map travels as msg.obj and is cast back to Map<String, String> in
                // handleMessage.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Server-side confirmation after the SDK reports 9000; only resid 200 leaves the screen, while
     * other codes follow the same 20009, 20004 and msg branching.
     */
    public void doGetAliPayOrderResult(String order) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("trans", order);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> responseBodyObserverOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject js = new JSONObject(responseBody.string());
                    if (js.getInt("resid") == 200) {
                        toOrderAct();
                    } else if (js.getInt("resid") == 20009) {
                        MutualUtil.noLonger(js.getString("time"), mContext);
                    } else if (js.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(js.getString("msg"));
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
        HttpMethods.getAliOrderResult(new LoadingObserver<ResponseBody>(mContext, responseBodyObserverOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String e, String code) {
                v.fail(e);
            }
        }, jsonObject,mContext);

    }

    private void toOrderAct() {
        // Sets the shared flag before starting MineGroupAct, then closes the three purchase-flow
        // activities by class through ActManager and the current one by instance.
        Api.ISPOINTS = true;
        Intent intent = new Intent(mContext, MineGroupAct.class);
        mContext.startActivity(intent);
        ActManager.getInstance().finish(GpConfirmOrderAct.class);
        ActManager.getInstance().finish(GroupGoodsDetailsAct.class);
        ActManager.getInstance().finish(GroupGoodsAct.class);
        ActManager.getInstance().finish((Activity) mContext);
    }
}
