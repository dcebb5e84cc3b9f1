/*
 * Backs an UploadMarginV screen through three requests. uploadImBidding uploads an image file and
 * returns its server file name through view.upImS. getMarginInfoS fetches an UploadMarginBean for
 * view.getInfo, and submitEnsure sends the used flag with bid_margin_id and model_name, calling
 * view.succeed on success. Raw responses are checked by resid: 20009 and 20004 go to MutualUtil,
 * and other codes are shown as a toast of the msg field. The view field is set in onCreate, which
 * must run before any callback fires.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.UploadMarginBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.UploadMarginV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.File;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadMarginP extends BasePresenter {
    private Context mContext;
    /**
     * Null until onCreate casts mView to UploadMarginV.
     */
    private UploadMarginV view;
    private NoLogerDia noLogerDia;

    public UploadMarginP(Context context){
        mContext=context;
    }

    @Override
    public void onCreate() {
        view=(UploadMarginV)mView;
    }

    public void uploadImBidding(File file){
        ObserverOnNextListener<ResponseBody> observerOnNextListener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // String.valueOf matches 200 whether the server sends a number or the string
                    // "200". The getInt branches below also accept numeric strings, while a
                    // missing resid throws into the outer catch.
                    if (String.valueOf(jsonObject.get("resid")).equals("200")) {
                        String url=null;
                        try {
                            // A missing data or file_name is caught here, and view.upImS then
                            // receives null. A data value that is not an object throws
                            // ClassCastException instead, which escapes to the outer catch, so
                            // upImS is not called at all.
                            url=((JSONObject)jsonObject.get("data")).getString("file_name");
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        view.upImS(url);
                    }else if(jsonObject.getInt("resid")==20009){
                        MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                    }else if(jsonObject.getInt("resid")==20004){
                        MutualUtil.noLogin(mContext);
                    }else{
                        // Server-side failures here become a toast of msg rather than a view.fail
                        // call. Only transport errors reach view.fail.
                        ToastUtil.showMessage(mContext, String.valueOf(jsonObject.get("msg")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };

        NetErrorInterface netErrorInterface=new NetErrorInterface() {
            @Override
            public void netError(String msg, String errorCode) {
                view.fail(msg);
            }
        };

        HttpMethods.uploadImBidding(new LoadingObserver<ResponseBody>(mContext,observerOnNextListener),netErrorInterface,file,mContext);
    }

    public void getMarginInfoS(String id){
        // The observer receives an already-typed UploadMarginBean rather than a raw body, so this
        // method does no resid routing and passes the bean straight to view.getInfo.
        ObserverOnNextListener<UploadMarginBean> observerOnNextListener=new ObserverOnNextListener<UploadMarginBean>() {
            @Override
            public void onNext(UploadMarginBean uploadMarginBean) {
                try {
                    view.getInfo(uploadMarginBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {

            }
        };

        NetErrorInterface netErrorInterface=new NetErrorInterface() {
            @Override
            public void netError(String msg, String errorCode) {
                view.fail(msg);
            }
        };

        HttpMethods.getMarginInfoS(new LoadingObserver<UploadMarginBean>(mContext,observerOnNextListener),netErrorInterface,mContext,id);
    }

    public void submitEnsure(boolean used,String bid_margin_id,String model_name){
        ObserverOnNextListener<ResponseBody> observerOnNextListener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                // Uses the same resid routing as uploadImBidding, but success carries no data
                // beyond the null passed to view.succeed.
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (String.valueOf(jsonObject.get("resid")).equals("200")) {
                        view.succeed(null);
                    }else if(jsonObject.getInt("resid")==20009){
                        MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                    }else if(jsonObject.getInt("resid")==20004){
                        MutualUtil.noLogin(mContext);
                    }else{
                        ToastUtil.showMessage(mContext, String.valueOf(jsonObject.get("msg")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };

        // HttpMethods.submitEnsure receives only the observer and the three values, with no
        // NetErrorInterface or Context.
        HttpMethods.submitEnsure(new LoadingObserver<ResponseBody>(mContext,observerOnNextListener),used,bid_margin_id,model_name);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }
}
