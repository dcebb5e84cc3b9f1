/*
 * Fetches two sets of message counters for the MsgFrgV view: per-type counts from getPostMsg, and
 * order and system totals from getMsgTotal. onCreate calls getMsgTotal, which first starts
 * getPostMsg, so both requests run together and their callbacks may arrive in either order. Each
 * parses the ResponseBody as JSON and acts on resid: 20009 and 20004 go to MutualUtil, and a
 * network failure reports net_fail(500).
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.MsgFrgV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MsgFrgP extends BasePresenter{

    private NoLogerDia noLogerDia;

    private MsgFrgV view;
    private Context mContext;

    public MsgFrgP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // The view is assigned before getMsgTotal because the callbacks of both requests read this
        // field.
        view = (MsgFrgV) mView;
        getMsgTotal();
    }

    /**
     * On resid 200 it reads comment, points and sign_me from the data object and passes all three
     * to getMsgType in that order. A missing key throws, and the view then gets nothing.
     */
    public void getPostMsg(){
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean.string());
                    if(200==jsonObject.getInt("resid")){
                        int comment=jsonObject.getJSONObject("data").getInt("comment");
                        int points=jsonObject.getJSONObject("data").getInt("points");
                        int sign_me=jsonObject.getJSONObject("data").getInt("sign_me");

                        view.getMsgType(comment,points,sign_me);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);//不能登录
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    }else{
                        // Any other resid shows the server's msg through fail.
                        view.fail(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        HttpMethods.getPostMsg(new MyObserver<>(mContext, listener), new NetErrorInterface() {
            @Override
            public void netError(String error, String resid) {
                view.fail(error);
            }
        }, mContext);
    }



    public void getMsgTotal() {
        // Starting getPostMsg here means one call to getMsgTotal refreshes both counter sets.
        getPostMsg();
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean.string());
                    // Reads order_total and sys_total from data and passes them to getTotal.
                    // Unlike getPostMsg, resid values other than 200, 20009 and 20004 fall through
                    // with no view callback.
                    if (200== jsonObject.getInt("resid")){
                        int order_total=jsonObject.getJSONObject("data").getInt("order_total");
                        int sys_total=jsonObject.getJSONObject("data").getInt("sys_total");
                        view.getTotal(order_total,sys_total);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);//不能登录
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        HttpMethods.getMsgTotal(new MyObserver<>(mContext, listener), new NetErrorInterface() {
            @Override
            public void netError(String error, String resid) {
                view.fail(error);
            }
        }, mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
