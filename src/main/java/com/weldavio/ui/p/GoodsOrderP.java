/*
 * Drives the mall order screen through an OrderV view: listing orders, offline payment,
 * cancelling, deleting and confirming receipt. getGoodsOrder receives an already parsed
 * OrderGoodsBean. The other four methods send a JSON body of one or two fields and parse the raw
 * ResponseBody themselves. Those four share one reply rule: resid 200 calls a per-action view
 * callback with a fixed message, 20009 and 20004 go to MutualUtil, and other values pass msg to
 * fail. onCreate must run first, since every callback uses v, and getGoodsOrder also needs the
 * constructor's Context to be an Activity.
 */
package com.weldavio.ui.p;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.OrderGoodsBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.OrderV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsOrderP  extends BasePresenter {
    private Context mContext;
    //商城订单
    private OrderV v;
    private NoLogerDia noLogerDia;
    /**
     * The same Context feeds the loading observers and the MutualUtil calls, and getGoodsOrder
     * also uses it as an Activity.
     */
    public GoodsOrderP(Context context){
        this.mContext=context;
    }

    @Override
    public void onCreate() {
        // Assumes the view implements OrderV; otherwise the cast throws as soon as onCreate runs.
        v=(OrderV)mView;
    }

    /**
     * type, page and the two date strings are forwarded unchanged to HttpMethods.getGoodsOrder; no
     * range or format checks happen here.
     */
    public void getGoodsOrder(final int type,int page,String start_date,String end_date){
        ObserverOnNextListener<OrderGoodsBean> observerOnNextListener=new ObserverOnNextListener<OrderGoodsBean>() {
            @Override
            public void onNext(OrderGoodsBean orderGoodsBean) {
                try{
                    // Only the order part of the bean reaches the view. If succeed throws, the
                    // catch prints the exception and the log line after it is skipped.
                    v.succeed(orderGoodsBean.getOrder());
                    Log.e("商城订单返回的数据：：：：",orderGoodsBean.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // A transport failure reports code 500 through net_fail rather than sending a
                // message through fail.
                v.net_fail(500);
            }
        };
        // The cast to Activity at the end of this call throws ClassCastException whenever the
        // presenter was built with a Context that is not an Activity.
        HttpMethods.getGoodsOrder(new LoadingObserver(mContext, observerOnNextListener),new NetErrorInterface() {
            @Override
            public void netError(String msg, String ekey) {
                v.fail(msg);
            }
        },type ,page,start_date,end_date,(Activity)mContext);
    }
    //商品线下支付
    public void offlinePay(int id){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> observerOnNextListener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // Only JSONException and IOException are caught in these handlers, and both
                    // are only printed. A body that is not JSON, or that lacks resid, therefore
                    // leaves the view without any callback.
                    JSONObject jsonObject=new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid")==200){
                        // Success messages are fixed strings chosen per action, not text taken
                        // from the server reply.
                        v.offlinePayS("支付成功");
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
                v.fail("连接失败");
            }
        };
        LoadingObserver<ResponseBody> loadingObserver=new LoadingObserver<>(mContext, observerOnNextListener);
        // goodOfflinePay receives only the observer and the body, with no NetErrorInterface and no
        // Context, unlike the cancel, delete and confirm calls.
        HttpMethods.goodOfflinePay(loadingObserver, jsonObject);
    }
    //商品订单取消
    public void cancelGoodsOrder(String order_no,String cancel_reason){
        // No check is made on order_no or cancel_reason before they are placed in the body.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("order_no",order_no);
            jsonObject.put("cancel_reason",cancel_reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> observerOnNextListener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject=new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid")==200){
                        v.cancelOrderS("取消成功");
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
                v.fail("连接失败");
            }
        };
        // Errors reported through netError reach fail with their text, and the resid argument is
        // ignored.
        NetErrorInterface netError=new NetErrorInterface() {
            @Override
            public void netError(String msg, String resid) {
                v.fail(msg);
            }
        };
        LoadingObserver<ResponseBody> loadingObserver = new LoadingObserver<>(mContext, observerOnNextListener);
        HttpMethods.cancelGoodsOrder(loadingObserver, netError, jsonObject, mContext);
    }
    //商品订单删除
    public void delGoodsOrder(String order_no){
        // Deletion is keyed by order_no, as cancellation is, while offline payment and receipt
        // confirmation use the numeric id.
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
                    JSONObject jsonObject=new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid")==200){
                        v.delGoods("成功");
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
        HttpMethods.delGoodsOrder(loadingObserver, netError, jsonObject, mContext);
    }
    //确认收货
    public void conGoodsOrder(int id){
        // Receipt confirmation sends the numeric id rather than an order_no.
        JSONObject  jsonObject=new JSONObject();
        try {
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> observerOnNextListener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject=new JSONObject(responseBody.string());
                    // msg is read for logging before the branch, so a reply lacking msg throws
                    // JSONException here and no view callback runs, even when resid is 200.
                    Log.e("确定收货",jsonObject.getInt("resid")+jsonObject.getString("msg"));
                    if (jsonObject.getInt("resid")==200){
                        v.goodConfirmCode("收货成功");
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
        HttpMethods.conGoodsOrder(loadingObserver, netError,jsonObject,mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
