/*
 * Presenter for a block list that adds a user, removes a user and loads one page of blocked users,
 * reporting to a BlackUserListV. Add and remove send a body of the form {"id": id}, parse the raw
 * reply and dispatch on resid the same way, and both report success through delSucceed with the
 * server message. The list call receives parsed BlackUserBean objects. onCreate must run first to
 * set the view.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.BlackUserBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.BlackUserListV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BlackUserListP extends BasePresenter {

    private BlackUserListV view;
    private Context mContext;
    private NoLogerDia noLogerDia;

    public BlackUserListP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        view = (BlackUserListV) mView;

    }

    public void setJoin_black(String id){

        JSONObject json = new JSONObject();
        try {
            // With a null id, JSONObject.put removes the key, so the body is sent as an empty
            // object.
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener o = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject object = new JSONObject(responseBody.string());
                    // 200 passes msg to delSucceed, 20009 hands the "time" field to
                    // MutualUtil.noLonger, 20004 calls MutualUtil.noLogin, and other codes pass
                    // msg to fail. A missing resid throws and is caught with no view call.
                    if (object.getInt("resid") == 200){
                        view.delSucceed(object.getString("msg"));
                    }else if (object.getInt("resid")==20009){
                        MutualUtil.noLonger(object.getString("time"),mContext);
                    }else if (object.getInt("resid") == 20004){
                        MutualUtil.noLogin(mContext);
                    }else {
                        view.fail(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Transport failure sends a fixed message to fail.
                view.fail("连接失败");
            }
        };
        // Server errors go to fail with their message; the code is ignored.
        HttpMethods.setJoinBlack(new LoadingObserver<>(mContext, o),(s,code)->{
            view.fail(s);
        },json,mContext);
    }

    /**
     * Removes a user from the list; only the endpoint differs from setJoin_black, and success is
     * reported through the same delSucceed.
     */
    public void delJoinBlack(String id){
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener o = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject object = new JSONObject(responseBody.string());
                    if (object.getInt("resid") == 200){
                        view.delSucceed(object.getString("msg"));
                    }else if (object.getInt("resid")==20009){
                        MutualUtil.noLonger(object.getString("time"),mContext);
                    }else if (object.getInt("resid") == 20004){
                        MutualUtil.noLogin(mContext);
                    }else {
                        view.fail(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };
        HttpMethods.delJoinBlack(new LoadingObserver<>(mContext, o),(s,code)->{
            view.fail(s);
        },json,mContext);
    }

    public void getJoinBlack( int page , int page_size){
        ObserverOnNextListener o = new ObserverOnNextListener<List<BlackUserBean>>() {
            @Override
            public void onNext(List<BlackUserBean> blackUserBeans) {
                // The list is passed through unchanged, so an empty page reaches the view as is.
                view.blackList(blackUserBeans);
            }

            @Override
            public void onNetError() {
                // Transport failure goes to net_fail(500), unlike add and remove, which use fail.
                view.net_fail(500);
            }
        };
        HttpMethods.getJoinBlack(new LoadingObserver<>(mContext, o),new NetErrorInterface() {
            @Override
            public void netError(String s,String code) {
                view.fail(s);
            }
        },mContext,page,page_size);
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
    }
}
