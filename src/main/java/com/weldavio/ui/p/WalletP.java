/*
 * Presenter for a wallet screen that loads paged transaction history and the current balance.
 * onCreate must cast the attached view into v before the callbacks of either request run. Each
 * call wraps a listener in a LoadingObserver for HttpMethods: successful beans go to the view,
 * connection failures report code 500 through net_fail, and server errors pass their message to
 * fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.BalanceBean;
import com.weldavio.bean.HistoryOrderBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.WalletV;

public class WalletP extends BasePresenter {
    private WalletV v;
    private Context mContext;
    public WalletP(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        v = (WalletV) mView;
    }

    //历史订单
    public void getHistoryOrder(int pysTransLogPage,int pysTransLogSize){
        // Page and page size go straight to HttpMethods.getHistoryOrder, and only the bean's
        // transaction list reaches the view; a null bean throws inside the try, so the view then
        // gets no callback.
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<HistoryOrderBean>() {
            @Override
            public void onNext(HistoryOrderBean bean) {
                try {
                    v.succeed(bean.getPays_trans_log());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        HttpMethods.getHistoryOrder(new LoadingObserver<>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        },pysTransLogPage,pysTransLogSize,mContext);
    }

    //获取钱包余额
    public void getBalance(){
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BalanceBean>() {
            @Override
            public void onNext(BalanceBean bean) {
                try {
                    // The whole bean is passed on, leaving it to the view to pick the fields it
                    // shows.
                    v.getBalance(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        HttpMethods.getBalance(new LoadingObserver<>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        },mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
