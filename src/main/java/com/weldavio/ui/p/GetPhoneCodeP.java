/*
 * Sends the two bank-card verification-code requests and the payment confirmation, and routes each
 * JSON reply to a GetBankCodeV view. getBankCode and confirmPay each build a small JSON body, wrap
 * a reply listener in a LoadingObserver, and hand both to HttpMethods along with a
 * NetErrorInterface that forwards error text to the view. Replies are sorted by their integer
 * resid: 200 reaches a success callback, 20009 and 20004 go to MutualUtil, and any other value
 * sends the reply's msg to fail. onCreate must run before any request, because every callback
 * reaches the view through v.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.GetBankCodeV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPhoneCodeP extends BasePresenter {
    private Context mContext;
    private GetBankCodeV v;
    private NoLogerDia noLogerDia;
    public GetPhoneCodeP(Context mContext){
        this.mContext=mContext;
    }
    @Override
    public void onCreate() {
        // The cast assumes the attached view implements GetBankCodeV; any other view throws
        // ClassCastException here.
        v=(GetBankCodeV)mView;
    }
    public void getBankCode(String card_id,String trans,int type){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("card_id",card_id);
            jsonObject.put("trans",trans);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> observerOnNextListener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    //响应体只能读取一次
                    String result=responseBody.string();
                    // Parsing from the saved result string keeps the text available for the log
                    // call that follows a successful reply.
                    JSONObject jsonObject=new JSONObject(result);
                    // A reply without an integer resid throws here, before any branch is tested,
                    // and ends in the catch below.
                    Log.e("返回的状态码：：",""+jsonObject.getInt("resid"));
                    // Example: resid 20004 fails the 200 and 20009 tests and reaches
                    // MutualUtil.noLogin. For 20009 and 20004 the view itself gets no callback.
                    if (jsonObject.getInt("resid")==200){
                        // getBankCode reports success with null, so none of the reply data is
                        // passed to the view.
                        v.succeed(null);
                        LogUtils.i("getBankCode",result);
                    }else if(jsonObject.getInt("resid")==20009){
                        // A 20009 reply must carry a time field; otherwise getString throws, and
                        // the catch reports a parse failure instead.
                        MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                    }else if(jsonObject.getInt("resid")==20004){
                        MutualUtil.noLogin(mContext);
                    }else {
                        // Any other resid, for example 500, passes the server's msg to fail. A
                        // reply that also lacks msg lands in the catch.
                        v.fail(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // A non-JSON body or a missing key ends here; it is printed and reported to
                    // the view as a failure.
                    e.printStackTrace();
                    v.fail("数据解析失败");
                }
            }

            @Override
            public void onNetError() {
                // Both failure paths end in v.fail: onNetError with a fixed connection message,
                // and netError with whatever msg it is given.
                v.fail("连接失败");
            }
        };
        NetErrorInterface netError=new NetErrorInterface() {
            @Override
            public void netError(String msg, String resid) {
                v.fail(msg);
            }
        };
        // One observer and one body go to whichever endpoint type selects, so both endpoints share
        // the reply handling above.
        LoadingObserver<ResponseBody> loadingObserver = new LoadingObserver<>(mContext, observerOnNextListener);
        // type 0 picks getBankCode and every other value picks getBankReCode, so type 1 and type
        // -1 both take the second endpoint.
        if (type==0) {//绑卡
            HttpMethods.getBankCode(loadingObserver, netError, jsonObject, mContext);
        }else {//重新绑卡
            HttpMethods.getBankReCode(loadingObserver, netError, jsonObject, mContext);
        }
    }
    //确认支付
    public void  confirmPay(final String con_code, final String trans){
        // confirmPay follows the getBankCode flow with a code and trans body and a single
        // endpoint; only its success callback differs.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("code",con_code);
            jsonObject.put("trans",trans);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> observerOnNextListener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    //响应体只能读取一次
                    String result=responseBody.string();
                    JSONObject jsonObject=new JSONObject(result);
                    Log.e("返回的状态码：：",""+jsonObject.getInt("resid"));
                    if (jsonObject.getInt("resid")==200){
                        // Unlike getBankCode, success here hands the full raw reply text to
                        // paySucceed.
                        v.paySucceed(result);
                        // The log tag is the same one getBankCode uses, so successful replies from
                        // both calls appear under one tag.
                        LogUtils.i("getBankCode",result);
                    }else if(jsonObject.getInt("resid")==20009){
                        MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                    }else if(jsonObject.getInt("resid")==20004){
                        MutualUtil.noLogin(mContext);
                    }else {
                        v.fail(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    v.fail("数据解析失败");
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        NetErrorInterface netError=new NetErrorInterface() {
            @Override
            public void netError(String msg, String resid) {
                v.fail(msg);
            }
        };
        LoadingObserver<ResponseBody> loadingObserver = new LoadingObserver<>(mContext, observerOnNextListener);
        HttpMethods.confirmPay(loadingObserver, netError, jsonObject, mContext);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
