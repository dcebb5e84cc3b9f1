/*
 * Requests one page of logistics data and passes the bean's truck demand list to the view.
 * onCreate keeps mView as a plain BaseView without a cast, so any view type works here.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.LogisticsListBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;

public class LogisticsListP extends BasePresenter {
    private BaseView v;
    private Context mContext;

    public LogisticsListP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate() {
        v = mView;
    }


    /**
     * page and page_size are sent unchanged. An exception from getTruck_demand or succeed, such as
     * a null bean, is caught and logged, and the view then gets no callback.
     */
    public void getLogisticsList(int page, int page_size) {
        ObserverOnNextListener<LogisticsListBean> listener = new ObserverOnNextListener<LogisticsListBean>() {
            @Override
            public void onNext(LogisticsListBean bean) {
                try{
                    v.succeed(bean.getTruck_demand());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        LoadingObserver loadingObserver = new LoadingObserver(mContext, listener);
        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String message, String detailedMessage) {
                v.fail(message);
            }
        };
        HttpMethods.getLogisticsList(loadingObserver, netErrorInterface, page, page_size, mContext);
    }
}
