/*
 * Presenter that loads one page of notices and forwards the list to a BaseView unchanged. page and
 * page_size go straight to HttpMethods.getNotice. Transport failures become net_fail(500) and
 * server errors become fail with the server message.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.NoticeBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;

import java.util.List;

public class NoticeP extends BasePresenter {

    private Context mContext;
    private BaseView v;
    public NoticeP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Set here, so getNotice must only be called after onCreate, or its callbacks dereference
        // null.
        v = mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    public  void getNotice(int page,int page_size){
        //展示加载框的监听
        ObserverOnNextListener<List<NoticeBean>> observerOnNextListener = new ObserverOnNextListener<List<NoticeBean>>() {
            @Override
            public void onNext(List<NoticeBean> list) {
                try {
                    // The list object is handed over as received, without copying or filtering.
                    v.succeed(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        //错误的监听
        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        };
        //添加订阅
        LoadingObserver<List<NoticeBean>> observer = new LoadingObserver<>(mContext, observerOnNextListener);
        // The arguments are passed through without checking, so range validation is left to the
        // caller and the server.
        HttpMethods.getNotice(observer, netErrorInterface,page,page_size,mContext);

    }
}
