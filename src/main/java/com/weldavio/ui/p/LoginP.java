/*
 * Validates a phone number and password, stores them, then sends a login request by one of two
 * routes chosen by the stored "we_chat" flag. A success reply first resets every flag key listed
 * in the stored "bidding_" array. It then parses the reply's "data" into a LoginBean and writes
 * the token, user ids, name and other profile values into PStoreUtils storage before passing the
 * bean list to the view. onCreate must run before loginIn, because the reply handler calls loginV,
 * which is only set there. Parse and transport failures are reported through mView.fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldavio.base.BasePresenter;
import com.weldavio.bean.LoginBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.LoginV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginP extends BasePresenter {
    private LoginV loginV;
    private Context mContext;
    /**
     * Holds the latest login result; each success clears it and adds exactly one bean, so the view
     * always gets this same list instance with one element.
     */
    private ArrayList<LoginBean> beans = new ArrayList<>();

    public LoginP(Context context) {
        this.mContext = context;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate() {
        // mView is expected to implement LoginV; any other view type makes this cast throw.
        loginV = (LoginV) mView;
    }

    /**
     * Checks run in order and stop at the first failure with a single toast. When "we_chat" is
     * true, an empty or badly formatted password is accepted, because that route sends only the
     * mobile. type only matters when it equals 1.
     */
    public void loginIn(String mobile, String pwd, boolean isChecked, int type) {
        if (StringUtils.isEmpty(mobile))
            ToastUtil.showMessage(mContext, "请先输入您的手机号");
        else if (!StringUtils.isMobileNum(mobile))
            ToastUtil.showMessage(mContext, "您输入的手机号格式有误");
        else if (StringUtils.isEmpty(pwd) && !(PStoreUtils.getBoolean(mContext, "we_chat", false)))
            ToastUtil.showMessage(mContext, "请先输入您的密码");
        else if (!(StringUtils.isPwd(pwd) || PStoreUtils.getBoolean(mContext, "we_chat", false)))
            ToastUtil.showMessage(mContext, "您输入的密码格式有误");
        else {
            // These values are stored before any request is made, so they persist even if the
            // login later fails; "mobile" is overwritten with the server's unmasked number on
            // success.
            PStoreUtils.putString(mContext, "mobile", mobile);
            PStoreUtils.putString(mContext, "login_mobile", mobile);
            PStoreUtils.putString(mContext, "pwd", pwd);
            // Only type 1 stores the checkbox state as "isSave"; any other type leaves the earlier
            // stored value as it was.
            if (type == 1) {
                if (isChecked) {
                    PStoreUtils.putBoolean(mContext, "isSave", isChecked);
                } else {
                    PStoreUtils.putBoolean(mContext, "isSave", isChecked);
                }
            }
            Log.e("登录的账号为：：", mobile);

            // The body is built for both routes but only the password route sends it; a
            // JSONException is just logged and the request still goes out with whatever keys were
            // set.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("mobile", mobile);
                jsonObject.put("password", pwd);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody body) {
                    try {
                        // string() consumes the body, so it is read once here; an empty reply
                        // skips all handling and the view gets no callback.
                        String s = body.string();
                        LogUtils.i("loginIn", s);
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject ob = new JSONObject(s);
                            int resid = ob.getInt("resid");
                            if (resid == 200) {
                                // "bidding_" holds a JSON array of preference key names, and each
                                // named flag is set to false. For example, a stored ["k1","k2"]
                                // clears k1 and k2. A malformed array is caught and logged without
                                // stopping the login.
                                String biddingKeysJson = PStoreUtils.getString(mContext, "bidding_", "");
                                LogUtils.i("PStoreUtils_json", biddingKeysJson);
                                try {
                                    if (!biddingKeysJson.equals("")) {
                                        JSONArray jsonArray = new JSONArray(biddingKeysJson);
                                        Gson gson = new Gson();
                                        ArrayList<String> list = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<String>>() {
                                        }.getType());
                                        for (int i = 0; i < list.size(); i++) {
                                            PStoreUtils.putBoolean(mContext, list.get(i), false);
                                            LogUtils.i("PStoreUtils_json", list.get(i));
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // A missing "data" key throws here and ends in the outer catch,
                                // which reports a connection failure.
                                String data = ob.getString("data");
                                Gson gson = new Gson();
                                LoginBean bean = gson.fromJson(data, LoginBean.class);
                                beans.clear();
                                beans.add(bean);
                                PStoreUtils.putBoolean(mContext, "is_succeed", false);
                                PStoreUtils.putString(mContext, "auth_token", bean.getAuth_token());
                                PStoreUtils.putBoolean(mContext, "is_pawess", bean.isIs_password());
                                PStoreUtils.putBoolean(mContext, "is_pawess", bean.isIs_password());
                                PStoreUtils.putString(mContext, "company_name", bean.getCompany_name());
                                PStoreUtils.putInt(mContext, "review_ status", bean.getReview_status());
                                // The last logged-in id defaults to -1 when none is stored. A
                                // different account turns "fingerprint_state" off. For example,
                                // stored 7 and new 9 resets the flag, while stored 9 and new 9
                                // leaves it alone.
                                if (bean.getUser_id() != PStoreUtils.getInt(mContext, "login_user_id", -1)) {
                                    PStoreUtils.putBoolean(mContext, "fingerprint_state", false);
                                }
                                PStoreUtils.putInt(mContext, "login_user_id", bean.getUser_id());
                                PStoreUtils.putInt(mContext, "user_id", bean.getUser_id());
                                PStoreUtils.putString(mContext, "mobile", bean.getNo_hide_mobile());
                                PStoreUtils.putString(mContext, "name", bean.getUser_nickname());
                                // "on_user_id" uses 0 for none stored. A first login only records
                                // the id. A different id sets "is_user_id" to true and records the
                                // new id. The same id sets "is_user_id" to false.
                                if (PStoreUtils.getInt(mContext, "on_user_id", 0) == 0) {
                                    Log.e("我走这里111：", "aaaa");

                                    PStoreUtils.putInt(mContext, "on_user_id", bean.getUser_id());
                                } else if (PStoreUtils.getInt(mContext, "on_user_id", 0) != bean.getUser_id()) {
                                    Log.e("我走这里111：", "bbbb");

                                    PStoreUtils.putBoolean(mContext, "is_user_id", true);
                                    PStoreUtils.putInt(mContext, "on_user_id", bean.getUser_id());
                                } else {
                                    PStoreUtils.putBoolean(mContext, "is_user_id", false);
                                }
                                // "sign_in" lives in a preferences file named after the user id
                                // just stored, so each account keeps its own value. commit()
                                // writes synchronously before the view is told of success.
                                SharedPreferences.Editor edit = mContext.getSharedPreferences(PStoreUtils.getInt(mContext, "user_id", 0) + "", Context.MODE_PRIVATE).edit();
                                edit.putBoolean("sign_in", bean.isSign_in());
                                edit.commit();

                                Log.e("我走这里111：", "ccccc");
                                loginV.succeed(beans);
                            } else {
                                // Any resid other than 200 shows the server's "msg" as a toast and
                                // calls no view method, so a rejected login produces no fail
                                // callback.
                                Toast.makeText(mContext, ob.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        // This catches IO, JSON and null-bean errors from the whole success path.
                        // Each is reported as a connection failure, even if some values were
                        // already written to storage.
                        e.printStackTrace();
                        mView.fail("连接失败");
                    }
                }

                @Override
                public void onNetError() {
                    mView.fail("连接失败");
                }
            };
            // The no-password call receives only the mobile and no NetErrorInterface. The password
            // call sends the JSON body and passes the reported transport message to mView.fail.
            if (PStoreUtils.getBoolean(mContext, "we_chat", false)) {
                LoadingObserver loadingObserver = new LoadingObserver(mContext, listener);
                HttpMethods.NoPwdLogin(loadingObserver, mobile);
            } else {
                LoadingObserver loadingObserver = new LoadingObserver(mContext, listener);
                NetErrorInterface netErrorInterface = (message, detailedMessage) -> mView.fail(message);
                HttpMethods.login(loadingObserver, netErrorInterface, jsonObject, mContext);
            }
        }
    }
}
