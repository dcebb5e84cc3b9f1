/*
 * Sends a coal supply or purchase post with its content text and maps the server's resid reply
 * onto a plain BaseView. supplyGoods builds the JSON body and picks the endpoint from isSupply. A
 * LoadingObserver then feeds the raw body to a listener that parses it itself. The view field is
 * set only in onCreate, so that call has to come before supplyGoods.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 煤品供应
 **/
public class CoalBuyOrSupplyP extends BasePresenter {
    private Context mContext;
    private BaseView view;
    private NoLogerDia noLogerDia;

    public CoalBuyOrSupplyP(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        view = mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    public void supplyGoods(String content, boolean isSupply, String id_no) {
        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody response) {
                try {
                    // the body can only be read once
                    String result = response.string();
                    JSONObject object = null;
                    object = new JSONObject(result);
                    // resid 200 reports success with no data, 20009 passes the response's time
                    // field to MutualUtil.noLonger, 20004 calls MutualUtil.noLogin, and any other
                    // value shows the server's msg. A missing key or an unparseable body throws,
                    // is printed, and leaves the view uninformed.
                    if (object.getInt("resid") == 200) {
                        view.succeed(null);
                    } else if (object.getInt("resid") == 20009) {
                        MutualUtil.noLonger(object.getString("time"), mContext);
                    } else if (object.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        view.fail(object.getString("msg"));
                    }
                    // Logging comes after the dispatch, so an exception thrown above skips it too.
                    LogUtils.i("supplyGoods", result);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {

                view.fail("连接失败");
            }
        };
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            // Only supply posts carry id_no. A purchase sends just content, so id_no is ignored
            // when isSupply is false.
            if (isSupply) {
                json.put("id_no", id_no);
                HttpMethods.supplyGoods(new LoadingObserver<>(mContext, observerOnNextListener), new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String code) {
                        view.fail(msg);
                    }
                }, json, mContext);
            } else {
                HttpMethods.purchaseGoods(new LoadingObserver<>(mContext, observerOnNextListener), new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String code) {
                        view.fail(msg);
                    }
                }, json, mContext);
            }

        } catch (JSONException e) {
            // If building the body fails, no request is made and the view is not told.
            e.printStackTrace();
        }
    }

}
