/*
 * Presenter for one logistics order screen: it loads paged order data and sends weight, freight
 * price, confirmation and offline-payment requests, reporting each outcome to a MyTrOrderItemV
 * view. The list call receives a parsed TrOrderItemB through MyObserver. The four write calls
 * receive a raw ResponseBody through LoadingObserver and branch on the JSON field resid with the
 * same four-way rule: 200, 20009, 20004, else. As in the other presenters, view is only set in
 * onCreate, so callbacks need onCreate to have run first.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.TrOrderItemB;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.MyTrOrderItemV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTrOrderItemP extends BasePresenter {
    private NoLogerDia noLogerDia;
    private Context mContext;
    private MyTrOrderItemV view;

    public MyTrOrderItemP(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    public void onCreate() {
        // The cast fails with ClassCastException if the attached view is not a MyTrOrderItemV.
        view=(MyTrOrderItemV)mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * 物流单列表
     */
    public void getTrOrderItem(final int pages, int pageSize, int type_id, String status_id){
        // pages is final so the anonymous listener can read it when the response arrives.
        ObserverOnNextListener<TrOrderItemB> listener=new ObserverOnNextListener<TrOrderItemB>() {
            @Override
            public void onNext(TrOrderItemB trOrderItemB) {
                // Demand data is pushed only for the first page, while carry data is pushed for
                // every page. For example, page 1 calls getTruckDemand and then getTruckCarry, and
                // page 2 calls only getTruckCarry.
                if(pages==1){
                    view.getTruckDemand(trOrderItemB.getTruck_demand());
                }
                view.getTruckCarry(trOrderItemB.getTruck_carry());
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        // type_id is an int and status_id a string; both pass straight through to HttpMethods
        // after page and pageSize.
        HttpMethods.getTrOrderItem(new MyObserver<>(mContext,listener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                view.fail(msg);
            }
        },pages,pageSize,type_id,status_id,mContext);
    }

    /**
     * 添加重量信息
     * @param weight
     * @param id
     */
    public void addWeightInfo(double weight,int id){
        JSONObject object=new JSONObject();
        try {
            // put throws JSONException for a NaN or infinite weight; the exception is only printed
            // and the request is still sent without the weight and id keys, since id is put
            // afterwards.
            object.put("weight",weight);
            object.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> listener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // This object shadows the request JSON of the same name and holds the parsed
                    // response.
                    JSONObject object=new JSONObject(responseBody.string());
                    if(object.getInt("resid")==200){//成功
                        // On 200 the view gets the weight that was sent, not a value read from the
                        // response.
                        view.addWeight("添加成功",weight);
                    }else if(object.getInt("resid")==20009){//被禁
                        MutualUtil.noLonger(object.getString("time"),mContext);
                    }else if(object.getInt("resid")==20004){//token失效
                        MutualUtil.noLogin(mContext);
                    }else{
                        view.fail(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };
        // The lambda implements NetErrorInterface, ignores code and shows only msg.
        HttpMethods.addWeightInfo(new LoadingObserver<>(mContext, listener), (msg, code) ->
                view.fail(msg),object,mContext);
    }

    /**
     * 添加运费
     * @param price
     * @param id
     */
    public void putLogisticsPrice(double price,int id){
        // The price argument is the value sent as the freight and echoed back to addPrice.
        ObserverOnNextListener<ResponseBody>listener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject object=new JSONObject(responseBody.string());
                    // The success branch has no inline marker but uses the same resid codes as
                    // addWeightInfo.
                    if(object.getInt("resid")==200){
                        view.addPrice("添加成功",price);
                    }else if(object.getInt("resid")==20009){//被禁
                        MutualUtil.noLonger(object.getString("time"),mContext);
                    }else if(object.getInt("resid")==20004){//token失效
                        MutualUtil.noLogin(mContext);
                    }else{
                        view.fail(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };
        // Only the observer, id and price are passed, with no NetErrorInterface or context,
        // unlike the other calls here.
        HttpMethods.putLogisticsPrice(new LoadingObserver<>(mContext, listener),id,price);
    }

    /**
     * 确认运单
     * @param id
     */
    public void confirmTrOrder(int id){
        ObserverOnNextListener<ResponseBody> listener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject object=new JSONObject(responseBody.string());
                    if(object.getInt("resid")==200){
                        // String.valueOf turns the int id into text for confirmS; for example, 42
                        // becomes "42".
                        view.confirmS(String.valueOf(id));
                    }else if(object.getInt("resid")==20009){//被禁
                        MutualUtil.noLonger(object.getString("time"),mContext);
                    }else if(object.getInt("resid")==20004){//token失效
                        MutualUtil.noLogin(mContext);
                    }else{
                        view.fail(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };
        // Unlike putLogisticsPrice, this call also passes the error lambda and the context.
        HttpMethods.confirmTrOrder(new LoadingObserver<>(mContext, listener), (msg, code) -> view.fail(msg), id, mContext);
    }

    /**
     * 线下支付
     * @param id
     */
    public void offlinePay(int id){
        // Same resid handling as confirmTrOrder; only the success callback differs, calling
        // offlinePayS.
        ObserverOnNextListener<ResponseBody> listener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject object=new JSONObject(responseBody.string());
                    if(object.getInt("resid")==200){
                        view.offlinePayS(String.valueOf(id));
                    }else if(object.getInt("resid")==20009){//被禁
                        MutualUtil.noLonger(object.getString("time"),mContext);
                    }else if(object.getInt("resid")==20004){//token失效
                        MutualUtil.noLogin(mContext);
                    }else{
                        view.fail(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };
        // Same argument order as confirmTrOrder: observer, error lambda, id, context.
        HttpMethods.offlinePay(new LoadingObserver<>(mContext, listener), (msg, code) -> view.fail(msg), id, mContext);
    }
}
