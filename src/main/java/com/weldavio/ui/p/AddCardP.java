/*
 * Presenter for a bank-card screen: it asks the server for the account holder's name and submits a
 * card number with its reserved mobile number, passing results to the CardsBankV view. The view is
 * taken from mView in onCreate, so onCreate must run before either request, because every callback
 * uses v. Each request wraps its listener in a LoadingObserver tied to mContext and hands it, with
 * an error callback, to HttpMethods. Replies are JSON whose integer resid picks the branch: 200
 * goes to the view, 20009 and 20004 go to MutualUtil, and anything else goes to v.fail with the
 * server's msg.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.CardsBankV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCardP extends BasePresenter {
    private NoLogerDia noLogerDia;
    private CardsBankV v;
    private Context mContext;

    public AddCardP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Cast to CardsBankV; a view of any other type throws ClassCastException here.
        v = (CardsBankV) mView;
    }

    public void getAccountName() {
        ObserverOnNextListener<ResponseBody> observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body once, and the parsed JSON then decides the
                    // branch. Bad JSON or a missing key lands in the catch, which only prints the
                    // trace, so in that case the view gets no callback.
                    JSONObject json = new JSONObject(responseBody.string());
                    if (json.getInt("resid") == 200) {
                        // Only data.name is passed on; other fields under data are not read.
                        v.getName(json.getJSONObject("data").getString("name"));
                    } else if (json.getInt("resid") == 20009){
                        // For resid 20009 the reply's time field is forwarded together with the
                        // context.
                        MutualUtil.noLonger(json.getString("time"),mContext);
                    } else if (json.getInt("resid") == 20004){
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
                // A network failure here reports the fixed code 500 to the view, whereas addCard
                // reports a text message.
                v.net_fail(500);
            }
        };
        LoadingObserver<ResponseBody> currentObserver = new LoadingObserver<ResponseBody>(mContext, observer);
        NetErrorInterface errorMessage = new NetErrorInterface() {
            @Override
            public void netError(String error, String resid) {
                // The error callback also receives a resid, but only the text reaches the view.
                v.fail(error);
            }
        };
        HttpMethods.getAccountName(currentObserver, errorMessage,mContext);
    }

    public void addCard(String card_no, String mobile) {
        // Checks run in order and stop at the first failure: empty card number, then empty mobile,
        // then a mobile that fails isMobileNum. A failure only shows a toast and the view is not
        // called; a request is built only when all three pass.
        if (StringUtils.isEmpty(card_no)) {
            ToastUtil.showMessage(mContext, "请先填写银行卡卡号");
        } else if (StringUtils.isEmpty(mobile)) {
            ToastUtil.showMessage(mContext, "请填写银行预留手机号");
        } else if (!StringUtils.isMobileNum(mobile)) {
            ToastUtil.showMessage(mContext, "手机号格式不正确");
        } else {
            JSONObject json = new JSONObject();
            try {
                json.put("card_no", card_no);
                json.put("mobile", mobile);
                ObserverOnNextListener<ResponseBody> observer = new ObserverOnNextListener<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject json = new JSONObject(responseBody.string());
                            if (json.getInt("resid") == 200) {
                                // Success sends null, so the view gets no data from the reply.
                                v.succeed(null);
                            } else if (json.getInt("resid") == 20009){
                                MutualUtil.noLonger(json.getString("time"),mContext);
                            } else if (json.getInt("resid") == 20004){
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
                        v.fail("连接失败");
                    }
                };
                LoadingObserver<ResponseBody> currentObserver = new LoadingObserver<ResponseBody>(mContext, observer);
                NetErrorInterface errorMessage = new NetErrorInterface() {
                    @Override
                    public void netError(String error, String resid) {
                        v.fail(error);
                    }
                };
                HttpMethods.addCard(currentObserver, errorMessage, json, mContext);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }
}
