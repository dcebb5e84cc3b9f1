/*
 * Receives the WeChat payment result and, on success, asks the backend to confirm the order stored
 * in MyApplication.orderId. onCreate registers a WxPayReceiver for the local "wx_pay_resp"
 * broadcast, then passes the intent to the shared MyApplication.api, which calls back onResp.
 * onDestroy unregisters the receiver. MyApplication.orderState chooses the confirm request: TR_PAY
 * uses doGetWxPayGoodOrderResult and any other state uses doGetWxPayOrderResult. When orderId is
 * empty, ISSUCCEED is set instead of querying the backend.
 */
package com.weldavio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.weldavio.base.ActManager;
import com.weldavio.base.MyApplication;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.receiver.WxPayReceiver;
import com.weldavio.ui.GpConfirmOrderAct;
import com.weldavio.ui.GpPayAct;
import com.weldavio.ui.GroupGoodsAct;
import com.weldavio.ui.GroupGoodsDetailsAct;
import com.weldavio.ui.mine.group.MineGroupAct;
import com.weldavio.ui.tr.TrLogisticsPayAct;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    public IWXAPIEventHandler iwxapiEventHandler;
    private WxPayReceiver wxPayReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    private NoLogerDia noLogerDia;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered once per activity instance and removed in onDestroy. Without
        // that pairing, the local broadcast manager would keep the receiver after the activity is
        // gone.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        intentFilter = new IntentFilter();
        intentFilter.addAction("wx_pay_resp");
        wxPayReceiver = new WxPayReceiver();
        localBroadcastManager.registerReceiver(wxPayReceiver, intentFilter);
        // The SDK parses the launching intent and calls onReq or onResp on this activity.
        MyApplication.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() matching the latest delivery. The activity then finishes as
        // soon as the SDK dispatch returns.
        setIntent(intent);
        MyApplication.api.handleIntent(intent, this);
        finish();
    }

    @Override
    protected void onDestroy() {
        localBroadcastManager.unregisterReceiver(wxPayReceiver);
        super.onDestroy();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only ERR_OK leads to order confirmation. Every other error code shows a toast and
        // finishes.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //发送成功
                if (MyApplication.orderId != "") {
                    if (MyApplication.orderState == MyApplication.TR_PAY) {
                        doGetWxPayGoodOrderResult(MyApplication.orderId);
                    } else {
                        doGetWxPayOrderResult(MyApplication.orderId);
                    }
                } else {
                    MyApplication.ISSUCCEED = true;
                }
                finish();
                break;
            case -6:
                //被屏蔽
                Toast.makeText(this, "被屏蔽所有操作，可能由于签名不正确或无权限", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //发送取消
                Toast.makeText(this, "发送取消", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //发送被拒绝
                Toast.makeText(this, "发送被拒绝", Toast.LENGTH_LONG).show();
                finish();
                break;
            default:
                //发送返回
                Toast.makeText(this, "发送返回", Toast.LENGTH_LONG).show();
                finish();
                break;
        }
    }

    /**
     * 微信支付结果
     */
    public void doGetWxPayOrderResult(String id) {
        // The request body is {"trans": id}; doGetWxPayGoodOrderResult sends the same shape to a
        // different endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("trans", id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // resid 200 opens the order screen through toOrderAct. 20009 passes the reply's time field
        // to MutualUtil.noLonger with this activity. Any other value asks the user to query again.
        // Parse failures are only printed.
        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        toOrderAct();
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), WXPayEntryActivity.this);

                    } else {
                        ToastUtil.showMessage(WXPayEntryActivity.this, "请重新查询");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                ToastUtil.showMessage(WXPayEntryActivity.this, "连接失败");
            }
        };
        LoadingObserver<ResponseBody> loadingObserver = new LoadingObserver<ResponseBody>(this, observerOnNextListener);
        // This interface and onNetError show the same toast, so a failure reported either way
        // looks the same to the user.
        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                ToastUtil.showMessage(WXPayEntryActivity.this, "连接失败");
            }
        };
        HttpMethods.getWxOrderResult(loadingObserver, netErrorInterface, jsonObject, this);
    }




    /**
     * 微信支付结果
     */
    public void doGetWxPayGoodOrderResult(String id) {
        // Follows the same flow as doGetWxPayOrderResult, but calls getWxGoodOrderResult and goes
        // to toGoodOrderAct on resid 200.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("trans", id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        toGoodOrderAct();
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), WXPayEntryActivity.this);

                    } else {
                        ToastUtil.showMessage(WXPayEntryActivity.this, "请重新查询");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                ToastUtil.showMessage(WXPayEntryActivity.this, "连接失败");
            }
        };
        LoadingObserver<ResponseBody> loadingObserver = new LoadingObserver<ResponseBody>(this, observerOnNextListener);
        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                ToastUtil.showMessage(WXPayEntryActivity.this, "连接失败");
            }
        };
        HttpMethods.getWxGoodOrderResult(loadingObserver, netErrorInterface, jsonObject, this);
    }


    private void toOrderAct() {
        // Opens MineGroupAct, then asks ActManager to finish GpConfirmOrderAct,
        // GroupGoodsDetailsAct, GroupGoodsAct and GpPayAct.
        Intent intent = new Intent(this, MineGroupAct.class);
        startActivity(intent);
        ActManager.getInstance().finish(GpConfirmOrderAct.class);
        ActManager.getInstance().finish(GroupGoodsDetailsAct.class);
        ActManager.getInstance().finish(GroupGoodsAct.class);
        ActManager.getInstance().finish(GpPayAct.class);
    }

    private void toGoodOrderAct() {
        // For TR_PAY orders, only TrLogisticsPayAct is finished and no new screen is opened.
        ActManager.getInstance().finish(TrLogisticsPayAct.class);
    }



}
