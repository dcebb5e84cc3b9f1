/*
 * Validates a new nickname and sends it to the server through HttpMethods.updateName. On a 200
 * result it tells the view, saves the name locally under "name", then pushes it to the JMessage
 * user profile. Other result codes go to MutualUtil or to mView.fail. Transport failures reach
 * mView.fail through either onNetError or the NetErrorInterface.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.weldavio.base.BasePresenter;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateNameP extends BasePresenter {
    private Context mContext;
    private NoLogerDia noLogerDia;

    public UpdateNameP(Context  context){
        mContext=context;
    }

    public void updateName(final String name){
        // A null name throws here, while an empty one only shows a toast. Length counts UTF-16
        // chars, so a 10-character nickname passes and an 11-character one stops before any
        // request is built.
        if(name.equals("")){
            ToastUtil.showMessage(mContext,"您没有填写要修改的昵称哦");
            return;
        }else if(name.length()>10){
            ToastUtil.showMessage(mContext,"您填写的昵称不能超过10个字哦");
            return;
        }

        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("nickname",name);
        }catch (JSONException e){
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> observerOnNextListener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody){
                try {
                    String body=responseBody.string();
                    JSONObject jsonObject=new JSONObject(body);
                    // Each branch rereads resid. If the field is missing, getInt throws, the catch
                    // below only prints the trace, and the view is never told.
                    if(jsonObject.getInt("resid")==200){
                        mView.succeed(null);
                        // The view hears of success before the local store and the JMessage
                        // profile are updated, so a later JMessage failure does not change what
                        // the view was shown.
                        PStoreUtils.putString(mContext,"name",name);
                        updateJName(name);
                    }else if(jsonObject.getInt("resid")==20009){
                        MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                    }else if(jsonObject.getInt("resid")==20004){
                        MutualUtil.noLogin(mContext);
                    }else{
                        mView.fail(jsonObject.getString("msg"));
                    }
                    LogUtils.i("clickCommentFollow",body);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                mView.fail("连接失败");
            }
        };

        NetErrorInterface netErrorInterface=new NetErrorInterface() {
            @Override
            public void netError(String msg, String errorCode) {
                mView.fail(msg);
            }
        };

        HttpMethods.updateName(new LoadingObserver<>(mContext,observerOnNextListener),netErrorInterface,jsonObject,mContext);
    }

    private void updateJName(String name ){
        // When getMyInfo returns null, the JMessage profile is left as it was and only the server
        // and the local store hold the new name.
        UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo!=null){
            myInfo.setNickname(name);
            // The result code and message passed to gotResult are ignored, so a failed profile
            // update goes unreported.
            JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {

                }
            });
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }
}
