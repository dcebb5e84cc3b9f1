/*
 * Presenter for the receiving-address form: it creates or updates an address, fetches a token, and
 * looks up place info for an address text, reporting to AddPlaceV. onCreate both binds the view
 * and starts the token request, so the token arrives through getToken without the caller asking
 * for it. getBdAddress needs that token from the caller, so it should be called only after
 * getToken has delivered one. Address saves and the token request parse a raw ResponseBody, while
 * the place lookup receives a parsed BdPlaceB.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.services.core.LatLonPoint;
import com.weldavio.base.BasePresenter;
import com.weldavio.bean.BdPlaceB;
import com.weldavio.bean.PlaceBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.AddPlaceV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import io.reactivex.annotations.Nullable;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * fun:添加收货地址
 */
public class AddPlaceP extends BasePresenter {
    private NoLogerDia noLogerDia;
    private AddPlaceV v;
    private Context mContext;


    public AddPlaceP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        v = (AddPlaceV) mView;
        // Runs right after v is set; starting it earlier would leave the token callback with a
        // null view.
        getBdToken();
    }

    /**
     * 添加或修改收货地址
     */
    public void addOrPutAddress(String rec_province, String rec_city, String rec_area, String rec_address, String
            rec_name, String rec_mobile, @Nullable PlaceBean bean, boolean is_default, LatLonPoint latLonPoint) {
        // One listener serves both the update path and the add path below.
        ObserverOnNextListener<ResponseBody> observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject json = new JSONObject(responseBody.string());
                    if (json.getInt("resid") == 200) {
                        v.succeed(null);
                    } else if (json.getInt("resid") == 20009){
                        MutualUtil.noLonger(json.getString("time"),mContext);
                    } else if (json.getInt("resid") == 20004){
                        MutualUtil.noLogin(mContext);
                    } else {
                        // Any resid not handled above shows a fixed message instead of the
                        // server's msg.
                        v.fail("添加失败");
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
        JSONObject json = new JSONObject();
        try {
            json.put("rec_province", rec_province);
            json.put("rec_city", rec_city);
            json.put("rec_area", rec_area);
            json.put("rec_address", rec_address);
            json.put("rec_name", rec_name);
            // Without a point, lat and lng are sent as the string "0"; with one they are sent as
            // numbers, so the JSON type of these fields depends on this branch.
            if (latLonPoint != null) {
                json.put("lat", latLonPoint.getLatitude());
                json.put("lng", latLonPoint.getLongitude());
            } else {
                json.put("lat", "0");
                json.put("lng", "0");
            }
            json.put("rec_mobile", rec_mobile);
            // Sent as a JSON boolean, not a number or a string.
            json.put("is_default", is_default);

            // A non-null bean means editing: its id_no is added and the body goes to putAddress. A
            // null bean sends the body without id_no to addAddress.
            if (bean != null) {
                json.put("id_no", bean.getId_no());
                LoadingObserver<ResponseBody> currentObserver = new LoadingObserver<ResponseBody>(mContext, observer);
                NetErrorInterface errorMessage = new NetErrorInterface() {
                    @Override
                    public void netError(String error, String resid) {
                        v.fail(error);
                    }
                };
                HttpMethods.putAddress(currentObserver, errorMessage, json,mContext);
            } else {
                // Only the add path logs the request body.
                Log.e("地址：", json.toString());
                LoadingObserver<ResponseBody> currentObserver = new LoadingObserver<ResponseBody>(mContext, observer);
                NetErrorInterface errorMessage = new NetErrorInterface() {
                    @Override
                    public void netError(String error, String resid) {
                        v.fail(error);
                    }
                };
                HttpMethods.addAddress(currentObserver, errorMessage, json,mContext);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取百度token
     */
    public void getBdToken() {
        ObserverOnNextListener<ResponseBody> observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String body = responseBody.string();
                    JSONObject json = new JSONObject(body);

                    // Only access_token is read. No NetErrorInterface is passed; network failures
                    // reach the view through onNetError, and an unusable reply through fail.
                    String token = json.getString("access_token");
                    v.getToken(token);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Bad JSON or a missing access_token ends here, so the view is told that the
                    // reply could not be used.
                    v.fail("获取失败");
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        LoadingObserver<ResponseBody> currentObserver = new LoadingObserver<ResponseBody>(mContext, observer);
        // Only the observer is passed, with no context and no error callback.
        HttpMethods.getBdToken(currentObserver);
    }

    /**
     * 获取百度地图反显位置信息
     */
    public void getBdAddress(String token, String address) {
        ObserverOnNextListener<BdPlaceB> observer = new ObserverOnNextListener<BdPlaceB>() {
            @Override
            public void onNext(BdPlaceB b) {
                // The bean is passed on as received, with no null check.
                v.getBdInfo(b);
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        LoadingObserver<BdPlaceB> currentObserver = new LoadingObserver<BdPlaceB>(mContext, observer);
        // token and address are passed through unchanged.
        HttpMethods.getBdAddress(currentObserver, token, address);
    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }
}
