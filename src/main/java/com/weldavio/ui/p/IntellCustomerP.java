/*
 * Presenter for the customer-service chat screen: sendBaiDu posts a question with a session id,
 * BaiDuRecord loads earlier chat records, and getMolb checks the server's status before logging
 * the user into JMessageClient. sendBaiDu, BaiDuRecord and getMolb each build a request, hand it
 * to HttpMethods inside an observer, and let an anonymous listener route the reply to the
 * IntellCustomerV view in v. That view is bound only in onCreate, so every request must start
 * after onCreate has run. In getMolb, replies with resid 20009 or 20004 go to MutualUtil instead
 * of the view.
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
import com.weldavio.bean.IntellCustomerBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.IntellCustomerV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人工智能客服
 */

public class IntellCustomerP extends BasePresenter {
    /**
     * Cast from mView in onCreate and null until then; every callback below reports through it.
     */
    private IntellCustomerV v;
    /**
     * Context given at construction; used for the observers, toasts, stored preferences and the
     * MutualUtil handlers.
     */
    private Context mContext;


    public IntellCustomerP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // mView has to be an IntellCustomerV, otherwise this cast throws ClassCastException.
        v = (IntellCustomerV) mView;
    }


    //用户提问

    public void sendBaiDu(String s, String sessionId) {

        // The body has two keys; for example s = "hello" and sessionId = "abc" give
        // {"query":"hello","session_id":"abc"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("query", s);
            jsonObject.put("session_id", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<IntellCustomerBean> observerOnNextListener = new ObserverOnNextListener<IntellCustomerBean>() {
            @Override
            public void onNext(IntellCustomerBean body) {
                // A null body makes body.toString() throw. The catch swallows it, so for that
                // reply the view gets neither sendDialogua nor fail.
                try {
                    Log.e("后台返回的数据：：", body.toString());
                    v.sendDialogua(body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Left empty, so nothing reaches the view from this hook; the NetErrorInterface below
            // is the one that calls v.fail.
            @Override
            public void onNetError() {

            }
        };
        HttpMethods.sendBaiDu(new MyObserver<>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String message, String tag) {
                Log.e("bb", message);
                v.fail(message);
            }
        }, jsonObject, mContext);

    }

    /**
     * lastId and size go unchanged to HttpMethods.baiDuRecord, and the list that comes back is
     * handed whole to v.sendRecord.
     */
    public void BaiDuRecord(final int lastId, int size) {
        ObserverOnNextListener<List<IntellCustomerBean>> observerOnNextListener = new ObserverOnNextListener<List<IntellCustomerBean>>() {
            @Override
            public void onNext(List<IntellCustomerBean> body) {
                try {
                    Log.e("后台返回的记录数据：：", body.toString());
                    v.sendRecord(body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reports the fixed code 500 to the view instead of a message.
            @Override
            public void onNetError() {
                v.net_fail(500);

            }
        };
        HttpMethods.baiDuRecord(new MyObserver<>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String message, String tag) {
                Log.e("bb", message);
                v.fail(message);
            }
        }, lastId, size, mContext);

    }


    //找客服获取电话号码
    public void   getMolb() {
        // The raw body is parsed by hand because the outcome depends on resid. 200 goes on to
        // JGLogin, 20009 passes the reply's time field to MutualUtil.noLonger, 20004 calls
        // MutualUtil.noLogin, and any other value shows the reply's msg as a toast.
        ObserverOnNextListener<ResponseBody> subscriber = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    // body.string() consumes the response, so the text is parsed once into obj and
                    // each later check reads resid from obj.
                    JSONObject obj = new JSONObject(body.string());
                    Log.e("获取到的值：：：", obj.getInt("resid") + "");
                    if (obj.getInt("resid") == 200) {
                        JGLogin();
                    } else if (obj.getInt("resid") == 20009) {
                        MutualUtil.noLonger(obj.getString("time"), mContext);
                    } else if (obj.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        Toast.makeText(mContext, obj.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException ex) {
                    // A reply without resid, or text that is not JSON, ends up here and is only
                    // printed; the user sees nothing.
                    ex.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                Toast.makeText(mContext, "连接失败", Toast.LENGTH_SHORT).show();
            }
        };
        // Errors from this request appear only as toasts; getMolb never calls back into the view
        // except through JGLogin.
        HttpMethods.getMoblie(new LoadingObserver<>(mContext, subscriber), new NetErrorInterface() {
            @Override
            public void netError(String message, String tag) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }, mContext);

    }


    /**
     * Logs into JMessageClient with the stored user_id prefixed by "0000" as both user name and
     * password, e.g. user_id 42 gives "000042". If login fails, it registers the same name and
     * calls itself again once registration succeeds, which also repeats the token upload below.
     * The upload starts right after the login request is issued and does not wait for the login
     * callback.
     */
    private void JGLogin() {
        // 登录极光，登录失败则先注册再重新登录
        JMessageClient.login("0000"+PStoreUtils.getInt(mContext,"user_id")
                , "0000"+PStoreUtils.getInt(mContext,"user_id"),
                new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        // Only code 0 counts as success. It initialises push and then tells the
                        // view yesJG(200); any other code takes the register path.
                        if (i == 0) {
                            MyApplication.initPush();
                            v.yesJG(200);
                        } else {
                            JMessageClient.register("0000"+PStoreUtils.getInt(mContext,"user_id")
                                    , "0000"+PStoreUtils.getInt(mContext,"user_id"),
                                    new BasicCallback() {
                                        @Override
                                        public void gotResult(int i, String s) {
                                            // A registration with code 0 retries the whole login.
                                            // Any other code shows the SDK's message s and ends
                                            // the chain.
                                            if (i == 0) {
                                                JGLogin();
                                            } else {
                                                Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        }
                    }
                });

        /**
         * 像后台发送极光推送token处理，推送
         */
        String jpush_token = PStoreUtils.getString(mContext, "jpush_token", "");
        // The push token saved under jpush_token is uploaded only when it is non-empty; with no
        // stored token nothing is sent.
        if(!StringUtils.isEmpty(jpush_token)){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("device_token", jpush_token);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The upload's reply is only logged, and msg is logged again when resid is 200; no
            // outcome reaches the view.
            ObserverOnNextListener<ResponseBody> subscriber = new ObserverOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody body) {
                    try {
                        String s = body.string();
                        LogUtils.e("initUmToken",s);
                        JSONObject obj = new JSONObject(s);
                        if (obj.getInt("resid") == 200) {
                            LogUtils.e("initUmToken",obj.getString("msg"));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onNetError() {

                }
            };
            // Both error hooks are empty, so a failed upload is silent.
            HttpMethods.initUmToken(new MyObserver<>(mContext, subscriber), new NetErrorInterface() {
                @Override
                public void netError(String message, String tag) {

                }
            },jsonObject, mContext);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

}
