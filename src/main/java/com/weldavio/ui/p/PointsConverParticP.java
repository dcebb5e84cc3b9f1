/*
 * Loads one points-mall item's details and submits its redemption. getPoiIntegralAmount fetches a
 * parsed PointsConverParticBean and pushes its fields one by one to the PointsConverParticV bound
 * in onCreate. getPoinForGoods posts the redeemer's item id, ID number and mobile as a JSON string
 * and branches on the resid in the raw reply. A successful redemption also sets the shared
 * Api.ISPOINTS flag.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.Api;
import com.weldavio.base.BasePresenter;
import com.weldavio.bean.PointsConverParticBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.PointsConverParticV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分商城
 */

public class PointsConverParticP extends BasePresenter {
    private PointsConverParticV v;
    private Context context;
    private NoLogerDia noLogerDia;

    @Override
    public void onCreate() {
        this.v = (PointsConverParticV) this.mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    public PointsConverParticP(Context context) {
        this.context = context;
    }

    /**
     * 获取积分商品详情
     */
    public void getPoiIntegralAmount(int goodId) {
        ObserverOnNextListener observer = new ObserverOnNextListener<PointsConverParticBean> () {
            @Override
            public void onNext(PointsConverParticBean bean) {
                try {
                    Log.e("积分商城：",bean.toString());
                    // The view is fed field by field in this order. If a later step throws, the
                    // fields already pushed stay shown and the rest are skipped by the catch.
                    v.getPointsIntegral(bean.getBonus_points());
                    v.getGoodImg(bean.getGoods_img());
                    v.getGoodName(bean.getGoods_name());
                    v.getGoodInfo(bean.getGoods_info());
                    v.getGoodInfoImg(bean.getGoods_info_img());
                    v.getGoodType(bean.getGoods_type());
                    v.getGoodResidue(bean.getPeople_limit());
                    // The second argument is the stock left: count minus the parsed
                    // exchange_number. For example, count 50 with exchange_number "12" gives
                    // getNumber(50, 38). A non-numeric exchange_number throws
                    // NumberFormatException, which the catch swallows after every other field has
                    // been set.
                    v.getNumber(bean.getCount(),bean.getCount()-Integer.parseInt(bean.getExchange_number()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // A transport failure reports 500, while a server error passes its msg to fail.
                v.net_fail(500);
            }
        };
        HttpMethods.getPoinConverPartic(new LoadingObserver<PointsConverParticBean>(context, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                Log.e("bb",msg);
                v.fail(msg);
            }
        }, context,goodId);
    }

    /**
     * 积分商城兑换
     */
    public void getPoinForGoods(int id, String idNo, String phone) {
        // The body is {"id": id, "id_no": idNo, "mobile": phone}, sent as a string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
            jsonObject.put("id_no",idNo);
            jsonObject.put("mobile",phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener observer = new ObserverOnNextListener<ResponseBody> () {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        // Api.ISPOINTS is set before the view is notified, and the view receives
                        // the success code 200 through its net_fail callback.
                        Api.ISPOINTS=true;
                        v.net_fail(jsonObject.getInt("resid"));
                    } else {
                        if (jsonObject.getInt("resid") == 20009) {
                            // 20009 passes the reply's time to MutualUtil.noLonger, 20004 calls
                            // MutualUtil.noLogin, and other codes show msg.
                            MutualUtil.noLonger(jsonObject.getString("time"), context);
                        } else if (jsonObject.getInt("resid") == 20004) {
                            MutualUtil.noLogin(context);
                        } else {
                            v.fail(jsonObject.getString("msg"));
                        }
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
        // No NetErrorInterface is passed here, so only onNetError and the resid branches above can
        // reach the view.
        HttpMethods.getPoinForGood(new MyObserver<ResponseBody>(context, observer), jsonObject.toString());
    }



}
