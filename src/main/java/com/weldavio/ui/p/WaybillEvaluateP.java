/*
 * Presenter that submits a waybill evaluation and reports the new evaluation id back to a plain
 * BaseView. The seven arguments are copied into one JSON body under keys of the same names and
 * sent through HttpMethods.getWaybillEva. Server errors pass their message to v.fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.CoalDetailsBean;
import com.weldavio.bean.WaybillEvaluateBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WaybillEvaluateP extends BasePresenter{
    private BaseView v;
    private List<CoalDetailsBean> list = new ArrayList<>();
    private Context mContext;
    public WaybillEvaluateP(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        v = mView;
    }

    //运单评价
    public void getWaybillEvaluate(int id,String content,int score,String file_type,String file_name,String first_file_name,int anonymous){
        // If any put throws, the exception is only logged and the partly filled body is still
        // sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
            jsonObject.put("content",content);
            jsonObject.put("score",score);
            jsonObject.put("file_type",file_type);
            jsonObject.put("file_name",file_name);
            jsonObject.put("first_file_name",first_file_name);
            jsonObject.put("anonymous",anonymous);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<WaybillEvaluateBean>() {
            @Override
            public void onNext(WaybillEvaluateBean bean) {
                try {
                    // The evaluation id from the response is delivered through net_fail, the only
                    // view method used on success here, so a view paired with this presenter
                    // receives the id in that callback.
                    v.net_fail(bean.getEvaluation_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Connection failures are not forwarded, so the view gets no callback in that case.
            @Override
            public void onNetError() {
            }
        };
        HttpMethods.getWaybillEva(new LoadingObserver<>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        },jsonObject,mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
