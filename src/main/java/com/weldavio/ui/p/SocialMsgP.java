/*
 * Presenter that fetches counts for the message screen and passes them to its view. getPostMsg
 * sends one request, reads "comment", "points" and "sign_me" from the reply's "data" object when
 * "resid" is 200, and otherwise routes 20009, 20004 or a failure message. The view `v` is set only
 * in onCreate, so that call must come first.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.SocialMsgV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SocialMsgP extends BasePresenter {
    private Context mContext;
    private NoLogerDia noLogerDia;
    private SocialMsgV v;

    public SocialMsgP(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public void onCreate() {
        // Throws ClassCastException if the attached view does not implement SocialMsgV.
        v = (SocialMsgV) mView;

    }

    /*
     *  消息
     * **/
    public void getPostMsg() {
        // Raw listener type. The typed MyObserver below delivers a ResponseBody.
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject json = new JSONObject(responseBody.string());
                    if (json.getInt("resid") == 200) {
                        // All three counts must be present as ints. A missing one throws, the
                        // exception is only printed, and the view gets no call.
                        int comment = json.getJSONObject("data").getInt("comment");
                        int points = json.getJSONObject("data").getInt("points");
                        int sign_me = json.getJSONObject("data").getInt("sign_me");
                        v.getMsgType(comment, points, sign_me);
                    } else if (json.getInt("resid") == 20009) {
                        // A missing "time" throws and is swallowed by the catch below.
                        MutualUtil.noLonger(json.getString("time"), mContext);
                    } else if (json.getInt("resid") == 20004) {

                        MutualUtil.noLogin(mContext);
                    } else {

                        v.fail(json.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Always reports 500, whatever the cause.
                v.net_fail(500);
            }
        };

        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String resid) {
                v.fail(errorMsg);

            }
        };
        // No request body. Only the observer, the error handler and the context are passed.
        HttpMethods.getPostMsg(new MyObserver<ResponseBody>(mContext, observerOnNextListener), netErrorInterface, mContext);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


}
