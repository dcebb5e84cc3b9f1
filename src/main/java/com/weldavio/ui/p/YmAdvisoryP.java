/*
 * Presenter that loads a page of news for a BaseView. Page, page size and the timeSort string are
 * forwarded unchanged to HttpMethods.getNews. On success bean.getNews() goes to v.succeed, a
 * connection failure sends 500 to net_fail, and a server error passes its message to fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.YmAdvisoryBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;

public class YmAdvisoryP extends BasePresenter{
    private BaseView v;
    private Context mContext;
    public YmAdvisoryP(Context context) {
        mContext= context;
    }

    @Override
    public void onCreate() {
        v = mView;
    }

    //获取资讯
    public void getNews(int page,int pageSize,String timeSort){
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<YmAdvisoryBean>() {
            @Override
            public void onNext(YmAdvisoryBean bean) {
                try {
                    // A null bean throws here and is swallowed, so the view receives no callback
                    // for that response.
                    v.succeed(bean.getNews());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        HttpMethods.getNews(new LoadingObserver<>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        },mContext,page,pageSize,timeSort);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
