/*
 * Presenter for two evaluation detail lists, one for coal and one for transport groups, each
 * fetched by an id and a page. Both methods share one shape: a listener passes the bean's data to
 * a list-specific view method, transport failures go to net_fail with 500, and server error
 * messages go to fail. They differ only in the HttpMethods call and the view method, so the view
 * cast from mView in onCreate must provide both getEvCoal and getEvGroup.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.EvaluationBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.EvaluationDetailsV;

public class EvaluationDetailsP extends BasePresenter {


    private Context mContext;
    /**
     * Cast from mView in onCreate and read by every callback below.
     */
    private EvaluationDetailsV view;

    public EvaluationDetailsP(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public void onCreate() {
        view = (EvaluationDetailsV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    //运煤评价详情接口
    public void getColasDetails(int id, int page, int pageSize) {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<EvaluationBean>() {
            @Override
            public void onNext(EvaluationBean evaluationBean) {
                try {
                    // Only getData reaches the view; a null bean throws inside the try and is
                    // printed instead of reaching the view.
                    view.getEvCoal(evaluationBean.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Code 500 marks a transport failure, distinct from the message-bearing errors
                // sent to fail.
                view.net_fail(500);
            }
        };
        LoadingObserver<EvaluationBean> loadingObserver = new LoadingObserver<EvaluationBean>(mContext, observerOnNextListener);
        // These calls take the context first, then id, page and pageSize.
        HttpMethods.getEvaluationCoal(loadingObserver, new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String code) {
                view.fail(errorMsg);
            }
        }, mContext, id, page, pageSize);
    }

    //运输评价详情接口
    public void getGroupDetails(int id, int page, int pageSize) {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<EvaluationBean>() {
            @Override
            public void onNext(EvaluationBean evaluationBean) {
                try {
                    // Group results go to getEvGroup, so the view can tell them from coal results
                    // even though both arrive as EvaluationBean data.
                    view.getEvGroup(evaluationBean.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        LoadingObserver<EvaluationBean> loadingObserver = new LoadingObserver<EvaluationBean>(mContext, observerOnNextListener);
        HttpMethods.getEvaluationGroup(loadingObserver, new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String code) {
                // Error handling matches the coal request, so the view cannot tell which of the
                // two lists failed from this message alone.
                view.fail(errorMsg);
            }
        }, mContext, id, page, pageSize);
    }
}
