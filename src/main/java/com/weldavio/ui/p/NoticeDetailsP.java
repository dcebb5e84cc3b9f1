/*
 * Presenter that loads one notice by id and hands its content to the view. The content is wrapped
 * in a one-element list for BaseView.succeed. A transport failure reports net_fail(500), and a
 * server error reports fail with the server message.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.BiddingNoticeBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;

import java.util.ArrayList;

public class NoticeDetailsP extends BasePresenter {

    private Context mContext;
    private BaseView v;
    /**
     * Reused across calls and cleared before each fill, so the view always receives exactly one
     * element. The same list instance is passed every time, so a reference kept by the view sees
     * later refills.
     */
    private ArrayList<String> list = new ArrayList<>();

    public NoticeDetailsP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        v = mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
    /**
     * The id is passed unchanged to HttpMethods.getNoticeDetails along with the loading observer.
     */
    public void getNoticeDetails(int id){
        //展示加载框的监听
        ObserverOnNextListener<BiddingNoticeBean> observerOnNextListener = new ObserverOnNextListener<BiddingNoticeBean>() {
            @Override
            public void onNext(BiddingNoticeBean noticeBean) {
                try {
                    list.clear();
                    // Only the content field of the bean is forwarded; the rest of the bean is
                    // dropped.
                    list.add(noticeBean.getContent());
                    v.succeed(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // 500 is a fixed code sent for any transport failure, not a status read from a
                // response.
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
        LoadingObserver<BiddingNoticeBean> observer = new LoadingObserver<>(mContext, observerOnNextListener);
        HttpMethods.getNoticeDetails(observer, netErrorInterface,id,mContext);
    }

}
