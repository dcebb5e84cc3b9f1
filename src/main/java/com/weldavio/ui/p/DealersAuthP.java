/*
 * Presenter that submits a dealer certification with an account number, a bank and an add flag,
 * then turns the raw JSON reply into a view success, a session prompt or a toast. The view is the
 * plain BaseView taken from mView in onCreate, which has to run before the reply arrives.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 经销商认证
 */
public class DealersAuthP extends BasePresenter
{

    private Context mContext;

    /**
     * Kept as BaseView without a cast, so any attached view is accepted.
     */
    private BaseView view;

    private NoLogerDia noLogerDia;

    public DealersAuthP(Context mContext)
    {
        this.mContext = mContext;
    }

    @Override
    public void onCreate()
    {
        view= mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {

    }

    //经销商认证接口
    public void applyDealersAuth(String accountNumber, String accountBank,boolean isAdd) {
        ObserverOnNextListener observerOnNextListener =new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject=new JSONObject(responseBody.string());
                    // Here resid is compared as text, so both a numeric 200 and the string "200"
                    // count as success; the later branches use getInt, which also accepts numeric
                    // strings.
                    if (String.valueOf(jsonObject.get("resid")).equals("200")){
                        // Success carries no payload, so null is passed to succeed.
                        view.succeed(null);
                    } else if(jsonObject.getInt("resid")==20009){
                        MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                    } else if(jsonObject.getInt("resid")==20004){
                        MutualUtil.noLogin(mContext);
                    } else {
                        // Errors other than the two session codes show msg as a toast instead of
                        // going through the view; String.valueOf turns a JSON null into the text
                        // "null".
                        ToastUtil.showMessage(mContext,String.valueOf(jsonObject.get("msg")));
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
        LoadingObserver<ResponseBody> loadingObserver=new LoadingObserver<ResponseBody>(mContext, observerOnNextListener);
        // No NetErrorInterface is passed, so onNetError is the only failure callback this
        // presenter supplies for the request.
        HttpMethods.applyDealersAuth(loadingObserver, accountNumber, accountBank,isAdd);
    }

}
