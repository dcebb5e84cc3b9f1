/*
 * Presenter for a coal-pickup order screen. On creation it loads the list of coal specs and hands
 * them to the view, and addExtractCoal checks the order form before posting it. The view field is
 * set in onCreate from the BasePresenter's mView, and every network callback here writes to it, so
 * onCreate must run before any request's result arrives. Both requests report failures in two
 * ways: the listener's onNetError, or the NetErrorInterface with the server's message.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.PlaceJsonBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.UseExtractCoalV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UseExtractCoalP extends BasePresenter {
    /**
     * Null until onCreate casts mView; every callback in this class dereferences it.
     */
    private UseExtractCoalV v;
    private Context mContext;

    public UseExtractCoalP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // This must come before getCoalNorm, because that request's callbacks call v.
        v = (UseExtractCoalV) this.mView;
        getCoalNorm();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Each spec string is wrapped with its list index, so ["A", "B"] becomes ("A", 0) and ("B",
     * 1). A null list shows a toast and the view is never called. An exception thrown by the view
     * is only printed.
     */
    public void getCoalNorm() {
        ObserverOnNextListener<ArrayList<String>> listener = new ObserverOnNextListener<ArrayList<String>>() {
            @Override
            public void onNext(ArrayList<String> data) {
                try {
                    if (data != null) {
                        ArrayList<PlaceJsonBean> options1Items = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            options1Items.add(new PlaceJsonBean(data.get(i),i));
                        }
                        v.getNorm(options1Items);
                    } else {
                        ToastUtil.showMessage(mContext, "请求数据为空");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // The network failure goes to the view as the fixed code 500, not as a message.
                v.net_fail(500);
            }
        };
        HttpMethods.getCoalNorm(new LoadingObserver<>(mContext, listener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        }, mContext);
    }

    /**
     * Checks run in order, and the first one that fails shows a toast and sends nothing. "请选择" is
     * the unselected placeholder, so it counts as empty for carTime and norm. A price or weight of
     * 0 passes and only negatives are rejected. Each mobile passes only when
     * StringUtils.isNullMobile returns true.
     */
    public void addExtractCoal(int placeId, double price, double weight, String carTime, String norm, String carNumber, String customerName, String customerMobile
            , String driverName, String driverMobile) {
        if (StringUtils.isEmpty(carTime) || carTime.equals("请选择")) {
            ToastUtil.showMessage(mContext, "请选择派车时间");
        } else if (price < 0) {
            ToastUtil.showMessage(mContext, "单价不小于0");
        } else if (weight < 0) {
            ToastUtil.showMessage(mContext, "吨数不小于0");
        } else if (StringUtils.isEmpty(norm) || norm.equals("请选择")) {
            ToastUtil.showMessage(mContext, "请选择规格");
        } else if (!StringUtils.isCarNo(carNumber)) {
            ToastUtil.showMessage(mContext, "请填写正确车牌号");
        } else if(!StringUtils.isNullMobile(customerMobile)) {
            ToastUtil.showMessage(mContext, "客户电话格式不正确");
        }else if(!StringUtils.isNullMobile(driverMobile)) {
            ToastUtil.showMessage(mContext, "司机电话格式不正确");
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                // placeId is not part of the body; it goes to HttpMethods.addExtractCoal as its
                // own argument.
                jsonObject.put("price", price);
                jsonObject.put("weight", weight);
                jsonObject.put("car_time", carTime);
                jsonObject.put("norm", norm);
                jsonObject.put("car_number", carNumber);
                jsonObject.put("customer_name", customerName);
                jsonObject.put("customer_mobile", customerMobile);
                jsonObject.put("driver_name", driverName);
                jsonObject.put("driver_mobile", driverMobile);
                ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody data) {
                        try {
                            JSONObject object = new JSONObject(data.string());
                            // resid 200 reports success, 20009 hands the response's "time" to
                            // MutualUtil.noLonger, 20004 goes to MutualUtil.noLogin, and any other
                            // value shows "msg". A body without "resid" throws into the catch,
                            // which only prints, so the view gets no message.
                            if (object.getInt("resid") == 200) {
                                v.succeed(null);
                            } else if (object.getInt("resid") == 20009) {
                                MutualUtil.noLonger(object.getString("time"), mContext);
                            } else if (object.getInt("resid") == 20004) {//登录失效
                                MutualUtil.noLogin(mContext);
                            } else {
                                v.fail(object.getString("msg"));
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
                HttpMethods.addExtractCoal(new LoadingObserver<>(mContext, listener), jsonObject, placeId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
