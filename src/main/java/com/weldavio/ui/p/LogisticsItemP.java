/*
 * Loads one logistics item by id for the view. A separate flow calls a server endpoint and, on
 * success, logs the current user into the JMessageClient messaging service, registering the
 * account first when that login fails. The messaging account name and password are both the stored
 * "user_id" with the same fixed prefix. After starting that login, the flow uploads any stored
 * "jpush_token" as a device token. onCreate sets v and must run before any reply callback reaches
 * the view.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.LogisticsItemB;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.LogisticsItemV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsItemP extends BasePresenter {
    private LogisticsItemV v;
    private Context mContext;

    public LogisticsItemP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate() {
        v = (LogisticsItemV) mView;
    }

    /**
     * The parsed item goes straight to the view. The two error paths report differently:
     * onNetError calls net_fail(500), while NetErrorInterface passes its message to fail.
     */
    public void getLogisticsItem(int id) {
        ObserverOnNextListener<LogisticsItemB> listener = new ObserverOnNextListener<LogisticsItemB>() {
            @Override
            public void onNext(LogisticsItemB bean) {
                v.getItem(bean);
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        LoadingObserver loadingObserver = new LoadingObserver(mContext, listener);
        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String message, String detailedMessage) {
                v.fail(message);
            }
        };
        HttpMethods.getLogisticsItem(loadingObserver, netErrorInterface, id, mContext);
    }

    /**
     * resid 200 starts the messaging login. 20009 passes the reply's "time" to
     * MutualUtil.noLonger, 20004 calls MutualUtil.noLogin, and any other code toasts "msg". JSON
     * or IO errors are only logged, so nothing reaches the view.
     */
    public void getMolb() {
        ObserverOnNextListener<ResponseBody> listener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody bean) {
                try {
                    // The body string can only be read once, so it is parsed a single time and
                    // resid is then read repeatedly from the parsed object.
                    JSONObject object=new JSONObject(bean.string());
                    Log.e("获取到的值：：：", object.getInt("resid") + "");
                    if (object.getInt("resid") == 200) {
                        JGLogin();
                    }else if (object.getInt("resid") == 20009) {
                        MutualUtil.noLonger(object.getString("time"), mContext);
                    }else if (object.getInt("resid") == 20004) {
                        MutualUtil.noLogin( mContext);
                    }else{
                        Toast.makeText( mContext,object.getString("msg"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetError() {
                Toast.makeText(mContext,"连接失败",Toast.LENGTH_SHORT).show();
            }
        };
        LoadingObserver loadingObserver=new LoadingObserver(mContext,listener);
        NetErrorInterface netErrorInterface=new NetErrorInterface() {
            @Override
            public void netError(String message, String detailedMessage) {
                Toast.makeText( mContext,message,Toast.LENGTH_SHORT).show();
            }
        };
        HttpMethods.getMoblie(loadingObserver,netErrorInterface,mContext);
    }

    /**
     * A login result of 0 initialises push through MyApplication and reports yesJG(200) to the
     * view. Any other result registers the account, and a successful registration calls JGLogin
     * again. That repeat call also runs the token upload a second time.
     */
    private void JGLogin(){
        JMessageClient.login("0000" + PStoreUtils.getInt(mContext, "user_id"), "0000" + PStoreUtils.getInt(mContext, "user_id"), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    MyApplication.initPush();
                    v.yesJG(200);
                } else {
                    // Login failed: register the account, then retry the login
                    JMessageClient.register("0000" + PStoreUtils.getInt(mContext, "user_id"), "0000" + PStoreUtils.getInt(mContext, "user_id"), new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            if (responseCode == 0) {
                                JGLogin();
                            } else {
                                Toast.makeText(mContext, responseMessage, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
        // The token upload starts right after the asynchronous login call and does not wait for
        // its result. It runs only when a non-empty token is stored.
        String jpush_token = PStoreUtils.getString(mContext, "jpush_token", "");
        if (!StringUtils.isEmpty(jpush_token)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("device_token", jpush_token);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The upload result is only logged, and both error handlers are empty, so a failed
            // upload is silent.
            ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody bean) {
                    try {
                        String json = bean.string();
                        LogUtils.e("initUmToken", json);
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("resid") == 200) {
                            LogUtils.e("initUmToken", object.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNetError() {

                }
            };
            // This request uses MyObserver, while every other request in this class uses
            // LoadingObserver.
            MyObserver loadingObserver = new MyObserver(mContext, listener);
            NetErrorInterface netErrorInterface = new NetErrorInterface() {
                @Override
                public void netError(String message, String detailedMessage) {

                }
            };
            HttpMethods.initUmToken(loadingObserver, netErrorInterface, jsonObject, mContext);
        }

    }
}
