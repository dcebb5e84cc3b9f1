/*
 * Presenter for performance evaluations: getEvaluate requests one page filtered by eval, type and
 * score and passes the whole response bean to the view as a single-element list. Transport
 * failures reach net_fail with 500, and server errors are logged and then sent to fail with their
 * message.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.EvaluateBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 绩效评价
 */
public class EvaluateP extends BasePresenter
{
    private Context mContext;
    private BaseView view;

    /**
     * Reused for every response; it is cleared before each add so it holds one bean, and the same
     * instance is handed to succeed each time.
     */
    private List<EvaluateBean> list=new ArrayList<>();
    public EvaluateP(Context mContext)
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

    /**
     * 绩效评价
     */
    public void getEvaluate(int page, int pageSize, String eval, String type,int score) {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<EvaluateBean>() {
            @Override
            public void onNext(EvaluateBean evaluateBean) {
                try {
                    list.clear();
                    list.add(evaluateBean);
                    // The view receives the unwrapped bean at index 0, not its inner data list.
                    view.succeed(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        LoadingObserver<EvaluateBean> loadingObserver=new LoadingObserver<EvaluateBean>(mContext,observerOnNextListener);
        // Arguments go page, pageSize, eval, type and score, with the context last.
        HttpMethods.getEvaluate(loadingObserver, new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String code) {
                Log.e("所悟：",errorMsg);
                view.fail(errorMsg);
            }
        }, page, pageSize, eval, type,score,mContext);
    }

}
