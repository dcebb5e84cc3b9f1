/*
 * Loads a paged follow list and, in a separate flow, signs the user into JMessage IM.
 * getFollowList passes a typed listener through MyObserver and forwards follow_data to the view.
 * getMolb asks the server through HttpMethods.getMoblie and, only on resid 200, calls JGLogin.
 * JGLogin logs in with credentials built from the stored user_id, registers and retries when login
 * fails, and uploads any stored push token. Results go to the view v, cast in onCreate, or to
 * Toasts on mContext.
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
import com.weldavio.bean.FriendsListBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.FriendsListV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendsListP extends BasePresenter {
    private FriendsListV v;
    private Context mContext;

    public FriendsListP(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        v = (FriendsListV) mView;
    }

    /**
     * 关注列表接口
     */
    public void getFollowList(int page, int pageSize) {
        ObserverOnNextListener mListener = new ObserverOnNextListener<FriendsListBean>() {
            @Override
            public void onNext(FriendsListBean bean) {
                try {
                    // follow_data is passed on unchanged; a null bean throws and the view gets
                    // fail instead.
                    v.succeed(bean.getFollow_data());
                } catch (Exception e) {
                    e.printStackTrace();
                    v.fail("加载失败");
                }
            }

            @Override
            public void onNetError() {
                // A literal 500 whatever the actual failure was.
                v.net_fail(500);

            }
        };
        HttpMethods.getFriendList(new MyObserver(mContext, mListener), new NetErrorInterface() {
            @Override
            public void netError(String message, String code) {
                v.fail(message);
            }
        }, mContext, page, pageSize);
    }

    /**
     * 请求手机号接口，成功后登录极光
     */
    public void getMolb() {
        ObserverOnNextListener mListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    // The body is read once; a response without resid throws JSONException here
                    // and shows the failure Toast.
                    JSONObject object = new JSONObject(body.string());
                    Log.e("获取到的值：：：", object.getInt("resid") + "");
                    if (object.getInt("resid")==200){
                        // Only resid 200 starts the IM login; no other result touches
                        // JMessageClient.
                        JGLogin();
                    }else if (object.getInt("resid")==20009){
                        MutualUtil.noLonger(object.getString("time"),mContext);
                    }else if (object.getInt("resid")==20004){
                        MutualUtil.noLogin(mContext);
                    }else {
                        // Any resid not listed shows the server's msg; a missing msg throws and
                        // shows the generic failure Toast instead.
                        Toast.makeText(mContext, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "连接失败", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "连接失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNetError() {
                Toast.makeText(mContext, "连接失败", Toast.LENGTH_SHORT).show();
            }
        };
        HttpMethods.getMoblie(new LoadingObserver(mContext, mListener), new NetErrorInterface() {
            @Override
            public void netError(String message, String code) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }, mContext);
    }

    /**
     * 登录极光IM（失败则注册后重试），并上报推送token
     */
    private void JGLogin() {
        // Username and password are the same string, 0000 followed by the stored user_id; user_id
        // 57 gives 000057 for both.
        JMessageClient.login("0000" + PStoreUtils.getInt(mContext, "user_id"), "0000" + PStoreUtils.getInt(mContext, "user_id"), new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // The code treats 0 as success: it initializes push and tells the view 200, and
                // any other code falls through to registration.
                if (i == 0) {
                    MyApplication.initPush();
                    v.yesJG(200);
                } else {
                    JMessageClient.register("0000" + PStoreUtils.getInt(mContext, "user_id"), "0000" + PStoreUtils.getInt(mContext, "user_id"), new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            if (i == 0) {
                                // After a successful registration JGLogin runs again, which logs
                                // in with the same pair and also repeats the token upload below; a
                                // failed registration shows the SDK's message.
                                JGLogin();
                            } else {
                                Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
        // Runs right after login is requested, without waiting for its callback, so the token is
        // uploaded whatever the login outcome.
        String deviceToken = PStoreUtils.getString(mContext, "jpush_token", "");
        // An empty or missing stored token skips the upload entirely.
        if (!StringUtils.isEmpty(deviceToken)) {
            JSONObject object = null;
            try {
                object = new JSONObject();
                object.put("device_token", deviceToken);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ObserverOnNextListener mListener = new ObserverOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody body) {
                    try {
                        String json = body.string();
                        LogUtils.e("initUmToken", json);
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("resid") == 200) {
                            LogUtils.e("initUmToken", object.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Both failure callbacks are empty, so a failed upload stays silent.
                @Override
                public void onNetError() {
                }
            };
            // Sent through MyObserver; the response is only logged, and msg is logged again on
            // resid 200.
            HttpMethods.initUmToken(new MyObserver(mContext, mListener), new NetErrorInterface() {
                @Override
                public void netError(String message, String code) {
                }
            }, object, mContext);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
