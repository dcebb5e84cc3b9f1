/*
 * Requests verification codes for a mobile number in two flows, and submits a number, code and
 * openId for binding, storing the returned login data on success. Each public method wraps a
 * response listener in a LoadingObserver and hands it to HttpMethods. The listener parses the raw
 * body with org.json and branches on its integer resid. Every listener reads the view v, which is
 * set only in onCreate, so onCreate must run before any response arrives. A successful bind writes
 * the login fields to PStoreUtils and then finishes the login-related activities.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.mob.secverify.SecVerify;
import com.weldavio.base.ActManager;
import com.weldavio.base.BasePresenter;
import com.weldavio.bean.LoginBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.ForgetPwdAct;
import com.weldavio.ui.LoginAct;
import com.weldavio.ui.login.AccountLoginAct;
import com.weldavio.ui.login.FingerLoginAct;
import com.weldavio.ui.login.NoteLoginAct;
import com.weldavio.ui.v.ForgetV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.TimeCounts;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用途：忘记密码
 */
public class ForgetPwdP extends BasePresenter {
    /**
     * Context shared by the loading observers, the stored-preference writes and the MutualUtil
     * calls.
     */
    private Context mContext;
    private ForgetV v;

    public ForgetPwdP(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // mView is attached by BasePresenter; the cast fails if the attached view does not
        // implement ForgetV.
        v = (ForgetV) mView;
    }

    /**
     * 获取验证码
     */
    public void getCode(String mobile, TimeCounts timeCount) {
        // The body holds the number and a page tag; forget_pwd here versus wechat_binding in
        // getWxCode is the only difference between the two methods.
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobile);
            object.put("page", "forget_pwd");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener mListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    // ResponseBody.string() consumes the body, so it is read once and every resid
                    // check below reuses this parsed object.
                    JSONObject object = new JSONObject(body.string());
                    if (object.getInt("resid") == 200) {
                        // When the response echoes the code in data.v_code, it goes to getTestCode
                        // first; without data or v_code, only the success message is shown.
                        if(object.has("data")){
                            JSONObject jsonObject = object.getJSONObject("data");
                            if(jsonObject.has("v_code")){
                                v.getTestCode(jsonObject.getString("v_code"));
                            }
                        }
                        v.getCode("获取成功");
                        // The countdown starts only on resid 200; every other result leaves the
                        // timer untouched.
                        timeCount.start();
                    } else if (object.getInt("resid") == 20009) {
                        MutualUtil.noLonger(object.getString("time"), mContext);
                    } else if (object.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    }
                    // Runs for every parsed response, including resids with no branch above, which
                    // produce no view callback at all.
                    LogUtils.i("getCode", "resid: " + object.getInt("resid"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // A transport failure shows a fixed message, while the NetErrorInterface below
                // forwards the message supplied with the error.
                v.fail("连接失败");
            }
        };
        HttpMethods.getCode(new LoadingObserver(mContext, mListener), new NetErrorInterface() {
            @Override
            public void netError(String message, String code) {
                v.fail(message);
            }
        }, object, mContext);
    }

    /**
     * 获取验证码
     */
    public void getWxCode(String mobile, TimeCounts timeCount) {
        // Same flow as getCode with the page tag wechat_binding; both requests go through
        // HttpMethods.getCode, and the listener's log tag is also getCode.
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobile);
            object.put("page", "wechat_binding");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener mListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    JSONObject object = new JSONObject(body.string());
                    if (object.getInt("resid") == 200) {
                        if(object.has("data")){
                            JSONObject jsonObject = object.getJSONObject("data");
                            if(jsonObject.has("v_code")){
                                v.getTestCode(jsonObject.getString("v_code"));
                            }
                        }
                        v.getCode("获取成功");
                        timeCount.start();
                    } else if (object.getInt("resid") == 20009) {
                        MutualUtil.noLonger(object.getString("time"), mContext);
                    } else if (object.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    }
                    LogUtils.i("getCode", "resid: " + object.getInt("resid"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.getCode(new LoadingObserver(mContext, mListener), new NetErrorInterface() {
            @Override
            public void netError(String message, String code) {
                v.fail(message);
            }
        }, object, mContext);
    }


    /**
     * 绑定微信手机号
     */
    public void bindWxPhone(String mobile, String vCode, String openId) {
        // No JSON body or NetErrorInterface here: the three values go straight to
        // HttpMethods.bindWxPhone, so failures reach the view only through onNetError.
        ObserverOnNextListener mListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json=body.string();
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("resid") == 200) {
                        // The data field is read as a string and mapped by Gson; a missing data
                        // key throws before anything is stored.
                        LoginBean bean = new Gson().fromJson(object.getString("data"), LoginBean.class);
                        // Other presenters read these values back by key (FriendsListP builds its
                        // IM login from user_id), so the key strings must stay exactly as written.
                        PStoreUtils.putString(mContext, "auth_token", bean.getAuth_token());
                        PStoreUtils.putInt(mContext, "user_id", bean.getUser_id());
                        PStoreUtils.putString(mContext, "company_name", bean.getCompany_name());
                        PStoreUtils.putInt(mContext, "review_ status", bean.getReview_status());
                        PStoreUtils.putString(mContext, "mobile", bean.getNo_hide_mobile());
                        PStoreUtils.putString(mContext, "name", bean.getUser_nickname());
                        // Credentials are stored first, then every login-related screen is
                        // finished and the SecVerify authorization page closed.
                        ActManager.getInstance().finish(LoginAct.class);
                        ActManager.getInstance().finish(ForgetPwdAct.class);
                        ActManager.getInstance().finish(FingerLoginAct.class);
                        ActManager.getInstance().finish(NoteLoginAct.class);
                        ActManager.getInstance().finish(AccountLoginAct.class);
                        SecVerify.finishOAuthPage();
                    } else if(object.getInt("resid") == 20001){
                       // resid 20001 reaches the view through bindS, not fail, and nothing is
                       // stored.
                       v.bindS("注册新手机号");
                    }else if (object.getInt("resid") == 20009) {
                        MutualUtil.noLonger(object.getString("time"), mContext);
                    } else if (object.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    }
                    // 响应中含登录凭证，只记录结果码
                    LogUtils.i("获取数据", "resid: " + object.getInt("resid"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.bindWxPhone(new LoadingObserver(mContext, mListener), mobile, vCode, openId);
    }

    /**
     * No presenter state is written to the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
