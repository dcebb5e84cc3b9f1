/*
 * Presenter for the balance page: it requests one page of records for a month and passes the
 * record list and three totals to BalanceCenterV. onCreate must run first so that v is set for the
 * callbacks.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.BalanceCenterB;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.BalanceCenterV;

/**
 * fun:余额中心
 */
public class BalanceCenterP extends BasePresenter {
    private BalanceCenterV v;
    private Context mContext;

    public BalanceCenterP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        v = (BalanceCenterV) mView;
    }

    /**
     * index, pagesize and month go to HttpMethods after mContext, an argument order that differs
     * from this method's.
     */
    public void getBalanceCenter(int index, int pagesize, String month) {
        ObserverOnNextListener<BalanceCenterB> observer = new ObserverOnNextListener<BalanceCenterB>() {
            @Override
            public void onNext(BalanceCenterB bean) {
                try {
                    v.succeed(bean.getCoal_book_info());
                    // Each amount gets a ¥ prefix by string concatenation; for example, amount_day
                    // 12.5 becomes "¥12.5". A null bean throws before either view call, and the
                    // catch only prints the trace.
                    v.titleData("¥"+bean.getAmount_day(),"¥"+bean.getAmount_month(),"¥"+bean.getAmount());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // A network failure reports the fixed code 500 to the view.
                v.net_fail(500);
            }
        };
        LoadingObserver<BalanceCenterB> currentObserver = new LoadingObserver<BalanceCenterB>(mContext, observer);
        NetErrorInterface errorMessage = new NetErrorInterface() {
            @Override
            public void netError(String error, String resid) {
                v.fail(error);
            }
        };
        HttpMethods.getBalanceCenter(currentObserver, errorMessage,mContext, index, pagesize, month);
    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }
}
