/*
 * Drives the order-setup screen and reports each result to a CoalGoodsDownOrderV. It loads the
 * saved delivery places, looks up an applicable coupon and places an order. onCreate sets the view
 * field and then starts getPlace, so the place list is requested as soon as the presenter is
 * created. goodsDownOrder checks its inputs with toasts before any request, and only a resid 200
 * reply yields the new order number.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.CoalDetailsBean;
import com.weldavio.bean.CouponMinBean;
import com.weldavio.bean.ManagePlaceBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.CoalGoodsDownOrderV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.NoLogerDia;
import com.weldavio.utils.DataUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下单设置
 **/
public class CoalGoodsDownOrderP extends BasePresenter {
    private Context mContext;
    private CoalGoodsDownOrderV view;
    private List<CoalDetailsBean> list=new ArrayList<>();
    private NoLogerDia noLogerDia;
    public CoalGoodsDownOrderP(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        view= (CoalGoodsDownOrderV) mView;
        // getPlace must follow the view assignment, since its callbacks call methods on view.
        getPlace();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
    /**
     * Checks run in order and only the first failure is shown: empty count, then zero or unreadable count, then
     * empty address. The order is sent only when all of them pass.
     */
    public void goodsDownOrder(String buy_count,String address_id_no,int id,String transport_type,int coupon_id){
        if (StringUtils.isEmpty(buy_count)){
            ToastUtil.showMessage(mContext,"请输入采购数量");
        }else if (DataUtils.parseOrZero(buy_count)==0){
            ToastUtil.showMessage(mContext,"采购数量必须大于0");
        }else if (StringUtils.isEmpty(address_id_no)){
            ToastUtil.showMessage(mContext,"请选择收货地址");
        }else {
            ObserverOnNextListener<ResponseBody> observerOnNextListener=new ObserverOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody response) {
                    try {
                        // the body can only be read once
                        String result = response.string();
                        JSONObject object = new JSONObject(result);
                        LogUtils.e("addOrPutAddress", result);
                        // resid 200 reads data.order_no and passes it to succeed as a one-element
                        // list. 20009 hands the time field to MutualUtil.noLonger, 20004 calls
                        // MutualUtil.noLogin, and other codes show the server's msg. A missing
                        // data object or order_no throws and is only printed.
                        if (object.getInt("resid") == 200) {
                            view.succeed(Collections.singletonList(object.getJSONObject("data").getString("order_no")));
                        } else if (object.getInt("resid") == 20009) {
                            MutualUtil.noLonger(object.getString("time"), mContext);
                        } else if (object.getInt("resid") == 20004) {
                            MutualUtil.noLogin(mContext);
                        } else {
                            view.fail(object.getString("msg"));
                        }
                        LogUtils.e("addOrPutAddress", result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNetError() {

                    view.fail("连接失败");
                }
            };
            JSONObject json=new JSONObject();
            try {
                json.put("id",id);
                // buy_count goes to the server as the original string, not the value parsed during
                // the checks.
                json.put("buy_count",buy_count);
                json.put("transport_type",transport_type);
                json.put("address_id_no",address_id_no);
                // coupon_id is always included, whatever value the caller passes.
                json.put("coupon_id",coupon_id);
                Log.e("购买时的参数：：；",json.toString());
                // The request is made inside the try, so if any put throws, no order is sent and
                // the view is not told.
                HttpMethods.goodsDownOrder(new LoadingObserver<>(mContext, observerOnNextListener), new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String code) {
                        view.fail(msg);
                    }
                },json,mContext);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the place list and hands the whole ManagePlaceBean to the view. Network failures
     * report the fixed code 500, and NetErrorInterface errors show the server's msg.
     */
    public void getPlace(){
        ObserverOnNextListener<ManagePlaceBean> observerOnNextListener=new ObserverOnNextListener<ManagePlaceBean>() {
            @Override
            public void onNext(ManagePlaceBean bean) {
                try {
                    view.getPlace(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        HttpMethods.getPlace(new LoadingObserver<>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                view.fail(msg);
            }
        },mContext);
    }

    /**
     * Looks up a coupon from the goods class, the user, the two time strings and type, which are
     * passed on in that order after the Context.
     */
    public void getCoupon(int classify_goods_id, int user_id, String nowTimes, String goodsTime, int type){
        ObserverOnNextListener<CouponMinBean> observerOnNextListener=new ObserverOnNextListener<CouponMinBean>() {
            @Override
            public void onNext(CouponMinBean bean) {
                try {
                    Log.e("优惠卷：",bean.toString());
                    view.getCoupon(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Coupon lookup failures never reach the view: onNetError does nothing, and the
            // NetErrorInterface below only logs msg.
            @Override
            public void onNetError() {
            }
        };
        HttpMethods.getCouponMin(new MyObserver<>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
               Log.e("bb",msg);
            }
        }, mContext,classify_goods_id,user_id,nowTimes,goodsTime,type);
    }
}
