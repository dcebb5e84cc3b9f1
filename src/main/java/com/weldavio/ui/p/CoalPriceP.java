/*
 * Requests a page of port coal prices through HttpMethods.getCoalPrice and hands the returned list
 * to a plain BaseView set in onCreate, which must run before getCoalPrice.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.CoalPriceBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;

import java.util.ArrayList;

/**
 * 港口煤价
 **/
public class CoalPriceP extends BasePresenter {
    private Context mContext;
    private BaseView view;

    public CoalPriceP(Context context) {
        mContext = context;
    }
    @Override
    public void onCreate() {
        // No cast is needed, since only BaseView methods are called on view.
        view= mView;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
    /**
     * Requests one page of port prices. page, limit and keys are passed as given, and the list
     * goes to succeed unchanged.
     */
    public void getCoalPrice(int page,int limit,String keys){
        ObserverOnNextListener<ArrayList<CoalPriceBean>> observerOnNextListener=new ObserverOnNextListener<ArrayList<CoalPriceBean>>() {
            @Override
            public void onNext(ArrayList<CoalPriceBean> response) {
               view.succeed(response);
            }

            @Override
            public void onNetError() {
                // A network failure reports the fixed code 500.
                view.net_fail(500);
            }
        };
        HttpMethods.getCoalPrice(new LoadingObserver<>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                // The server's msg is dropped and a fixed connection-failure text is shown
                // instead, so every NetErrorInterface error from this call looks the same to the
                // view.
                view.fail("连接失败");
            }
        },mContext,page,limit,keys);
    }

}
