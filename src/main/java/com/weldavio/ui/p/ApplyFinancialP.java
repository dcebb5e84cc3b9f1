/*
 * Presenter for a financing application form: it reads four EditText fields, checks them, posts
 * them as JSON and reports to a plain BaseView. The fields are validated in order (company,
 * amount, name, mobile, then mobile format), and the first failure shows a toast and returns
 * without any request. onCreate must run before sendFinancial so that v is set for the callbacks.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * fun:申请融资
 */
public class ApplyFinancialP extends BasePresenter {
    private NoLogerDia noLogerDia;
    private BaseView v;
    private Context mContext;

    public ApplyFinancialP(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void onCreate() {
        // No cast is done, so only BaseView methods such as succeed and fail are used.
        v = mView;
    }

    public void sendFinancial(EditText company, EditText amount, EditText name, EditText mobile) {

        // Each failed check ends the method; for example, if both company and amount are empty,
        // only the company toast appears.
        if (StringUtils.isViewText(company)) {
            ToastUtil.showMessage(mContext, "请输入公司名称");
            return;
        }
        if (StringUtils.isViewText(amount)) {
            ToastUtil.showMessage(mContext, "请输入融资金额");
            return;
        }
        if (StringUtils.isViewText(name)) {
            ToastUtil.showMessage(mContext, "请输入联系人");
            return;
        }
        if (StringUtils.isViewText(mobile)) {
            ToastUtil.showMessage(mContext, "请输入联系电话");
            return;
        }
        // The format check uses the trimmed text, the same value that is sent below.
        if (!StringUtils.isMobileNum(mobile.getText().toString().trim())) {
            ToastUtil.showMessage(mContext, "电话格式不正确");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("company_name", company.getText().toString().trim());
            // amount is sent as a trimmed string, not as a number.
            json.put("amount", amount.getText().toString().trim());
            json.put("name", name.getText().toString().trim());
            json.put("mobile", mobile.getText().toString().trim());
        } catch (JSONException e) {
            // A failed put is only printed, and the request below is still sent with whatever
            // fields were stored.
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String body = responseBody.string();
                    JSONObject json = new JSONObject(body);
                    if (json.getInt("resid") == 200) {
                        v.succeed(null);
                    } else if (json.getInt("resid") == 20009){
                        MutualUtil.noLonger(json.getString("time"),mContext);
                    } else if (json.getInt("resid") == 20004){
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(json.getString("msg"));
                    }
                    // Logged after the branch, so success and error replies alike are recorded; a
                    // parse failure skips this line.
                    LogUtils.e("sendFinancial", body);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed is reported to the view here instead of being
                    // dropped.
                    v.fail("数据异常");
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
        HttpMethods.sendFinancialInfo(currentObserver, errorMessage, json, mContext);
    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }
}
