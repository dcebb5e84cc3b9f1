/*
 * Backs the group-buy order confirmation screen for a GpConfirmOrderV view: it loads delivery
 * places, lists usable coupons and submits the order. onCreate stores the view and then calls
 * getPlace, so places are requested as soon as the presenter is created. gpConfirm validates
 * quantity and address locally, showing toasts, before anything is sent. getPlace and gpConfirm
 * use LoadingObserver, while getCoupon uses MyObserver and keeps its failures away from the view.
 * Replies to gpConfirm follow the resid rule: 200 is success, 20009 and 20004 go to MutualUtil,
 * and other values go to fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.CouponMinBean;
import com.weldavio.bean.ManagePlaceBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.GpConfirmOrderV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GpConfirmOrderP extends BasePresenter {
    private Context mContext;
    private GpConfirmOrderV v;
    /**
     * Reused for every successful gpConfirm reply and refilled each time with just the data
     * string.
     */
    private ArrayList<String> msgList=new ArrayList<>();
    public GpConfirmOrderP(Context context){
        this.mContext=context;
    }
    @Override
    public void onCreate() {
        v=(GpConfirmOrderV)mView;
        // v is assigned before getPlace runs, so the place callbacks have a view to report to.
        getPlace();
    }
    //确认订单
    public void gpConfirm(String id, double buy_count, String transport_type, String
            address_id_no, int coupon_id){
        // Example: a buy_count of 0 or -2.5 shows the quantity toast and sends nothing. A NaN
        // passes this test, but then makes the buy_count put throw, so the body goes out holding
        // only id.
        if (buy_count<=0){
            ToastUtil.showMessage(mContext,"请填写采购数量");
        }else {
            // Null and the empty string both stop the request with the address toast, while a
            // string of spaces passes the check.
            if (address_id_no==null||"".equals(address_id_no)){
                ToastUtil.showMessage(mContext,"请填写地址");
            }else {
                JSONObject jsonObject=new JSONObject();
                try {
                    jsonObject.put("id",id);
                    jsonObject.put("buy_count",buy_count);
                    jsonObject.put("transport_type",transport_type);
                    // The address goes out as "address_id_no", and coupon_id goes out
                    // unchecked as "coupon_id".
                    jsonObject.put("address_id_no",address_id_no);
                    jsonObject.put("coupon_id",coupon_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ObserverOnNextListener<ResponseBody> observerOnNextListener=new ObserverOnNextListener<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try{
                            JSONObject jsonObject=new JSONObject(responseBody.string());
                            if (jsonObject.getInt("resid")==200){
                                // getString throws JSONException if data is absent, and that
                                // exception is only printed, so the view hears nothing.
                                String data=jsonObject.getString("data");
                                msgList.clear();
                                msgList.add(data);
                                // The view receives the same msgList object on each success,
                                // holding only the latest data string.
                                v.succeed(msgList);
                            }else if(jsonObject.getInt("resid")==20009){
                                MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                            }else if(jsonObject.getInt("resid")==20004){
                                MutualUtil.noLogin(mContext);
                            }else {
                                v.fail(jsonObject.getString("msg"));
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Transport failures of the order confirmation are reported through fail,
                    // and no NetErrorInterface is passed to gpConfirmOrder.
                    @Override
                    public void onNetError() {
                        v.fail("连接失败");
                    }
                };
                HttpMethods.gpConfirmOrder(new LoadingObserver(mContext, observerOnNextListener),jsonObject);
            }
        }

    }
    /**
     * getPlace is public as well as being called from onCreate, so it can be invoked again at any
     * time after v is set.
     */
    public void getPlace(){
        ObserverOnNextListener<ManagePlaceBean> observerOnNextListener=new ObserverOnNextListener<ManagePlaceBean>() {
            @Override
            public void onNext(ManagePlaceBean placeBean) {
                try{
                    // The whole ManagePlaceBean is passed through unchanged; an exception thrown
                    // by the view is caught and printed.
                    v.getPlace(placeBean);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onNetError() {
                // A transport failure sends code 500 to net_fail, while server errors from the
                // handler below send their msg to fail.
                v.net_fail(500);
            }
        };
        HttpMethods.getPlace(new LoadingObserver(mContext, observerOnNextListener),new NetErrorInterface() {
            @Override
            public void netError(String msg, String ekey) {
                v.fail(msg);
            }
        },mContext);
    }
    //查看可以使用的优惠券
    public void getCoupon(int page, int pagesize, String type, String coupon_type, int seller_id){
        // page, pagesize, type, coupon_type and seller_id are forwarded as given with no range or empty
        // checks.
        ObserverOnNextListener<CouponMinBean> observerOnNextListener=new ObserverOnNextListener<CouponMinBean>() {
            @Override
            public void onNext(CouponMinBean couponBean) {
                try{
                    Log.e("优惠券：",couponBean.toString());
                    // The coupon bean reaches the view only on success. onNetError below is empty
                    // and netError only logs, so coupon failures leave the view unchanged.
                    v.getCoupon(couponBean);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {

            }
        };
        //异步失败处理
        NetErrorInterface netError=new NetErrorInterface() {
            @Override
            public void netError(String msg, String resid) {
                Log.e("bb",msg);
            }
        };
        // MyObserver is used here instead of LoadingObserver, the same wrapper that GpAptitudeP
        // uses.
        HttpMethods.getCouponMin(new MyObserver(mContext,observerOnNextListener),netError,mContext,page,pagesize,type,coupon_type,seller_id);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
