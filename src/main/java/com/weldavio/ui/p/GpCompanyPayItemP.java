/*
 * Reports the state of a group-buy payment button to the server for one order number, and passes
 * only problems on to the view. companyPay sends an order_no body through a LoadingObserver to
 * HttpMethods.companyPay, and onCreate must run first to set v. A resid of 200 is only logged, so
 * the view gets nothing on success. 20009 and 20004 go to MutualUtil, and other values pass msg to
 * fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GpCompanyPayItemP extends BasePresenter {
    private Context mContext;
    private BaseView v;
    private NoLogerDia noLogerDia;
    public GpCompanyPayItemP(Context mContext){
        this.mContext=mContext;
    }
    @Override
    public void onCreate() {
        v=mView;
    }
    //团购支付按钮状态监听
    public void companyPay(String order_no){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("order_no",order_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> observerOnNextListener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // Only JSONException and IOException are caught, and both are only printed, so
                    // a malformed reply reaches neither fail nor net_fail.
                    JSONObject jsonObject=new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid")==200){
                        Log.e("团购支付按钮状态监听","请求成功");
                    }else if(jsonObject.getInt("resid")==20009){
                        MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                    }else if(jsonObject.getInt("resid")==20004){
                        MutualUtil.noLogin(mContext);
                    }else {
                        v.fail(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Transport failures send code 500 to net_fail, while the netError handler below
                // sends its text to fail.
                v.net_fail(500);
            }
        };
        LoadingObserver<ResponseBody> loadingObserver=new LoadingObserver<>(mContext, observerOnNextListener);
        NetErrorInterface netError=new NetErrorInterface() {
            @Override
            public void netError(String msg, String resid) {
                v.fail(msg);
            }
        };
        HttpMethods.companyPay(loadingObserver, netError,jsonObject, mContext);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
