/*
 * Presenter that reposts a feed item: repostContext sends the item id with the repost text and
 * tells the TransmitV view which id succeeded. The view is cast from mView in onCreate, which must
 * run before a repost. The request is wrapped in MyObserver, and both network error paths end in
 * v.fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.TransmitV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TransmitP extends BasePresenter {
    private TransmitV v;
    private NoLogerDia noLogerDia;
    private Context mContext;

    public TransmitP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        this.v = (TransmitV) mView;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * 转发
     *
     * @param id         动态id
     * @param main_body  动态内容
     */
    public void repostContext(int id, String main_body) {
        // The body carries the item id under id and the text under main_body; the listener
        // captures the same int, so repostSucceed reports exactly the id that was sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("main_body", main_body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    String string = body.string();
                    JSONObject jsonObject = new JSONObject(string);
                    // resid 200 reports success with that id, 20009 hands the reply's time to
                    // MutualUtil.noLonger, 20004 calls MutualUtil.noLogin, and any other code
                    // shows the server msg.
                    if (jsonObject.getInt("resid") == 200) {
                        v.repostSucceed(id);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(jsonObject.getString("msg"));
                    }
                    // The raw reply is logged under the tag clickCommentFollow once the resid
                    // handling finishes without throwing.
                    LogUtils.i("clickCommentFollow", string);
                } catch (Exception e) {
                    // A reply that fails to parse is only printed; the view gets neither success
                    // nor failure.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.repostContext(new MyObserver<ResponseBody>(mContext, onNextListener), new NetErrorInterface() {
            @Override
            public void netError(String s, String e) {
                v.fail(s);
            }
        }, jsonObject, mContext);
    }
}
