/*
 * Presenter for a transaction-statistics screen: getTransactionData sends page, page size, trade
 * type, state and time range to HttpMethods and pushes the reply's totals and log into the
 * TransactionDataV view. The view is cast from mView in onCreate, which must run before the
 * request. The context is passed to HttpMethods ahead of the query arguments rather than last.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.TransactionDataBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.TransactionDataV;

/**
 * 交易数据
 */

public class TransactionDataP extends BasePresenter {
    private TransactionDataV v;
    private Context context;

    @Override
    public void onCreate() {
        this.v = (TransactionDataV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    public TransactionDataP(Context context) {
        this.context = context;
    }

    /**
     * 获取交易数据
     */
    public void getTransactionData(int page, int per_page, String trade_type, String state, String time_section) {
        ObserverOnNextListener<TransactionDataBean> onNextListener = new ObserverOnNextListener<TransactionDataBean>() {
            @Override
            public void onNext(TransactionDataBean bean) {
                try {
                    Log.e("交易数据：", bean.toString());
                    // The view gets the all, offline and online amounts, then profit, then the
                    // pays log; if any of these calls throws, the rest are skipped and the
                    // exception is only printed.
                    v.getAll(bean.getAll_money_amount());
                    v.getOffline(bean.getOffline_money_amount());
                    v.getOnline(bean.getOnline_money_amount());
                    v.getProfit(bean.getProfit());
                    v.getPays(bean.getPays_trans_log());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // A listener-level network error gives the view the code 500 with no text, while
                // the callback below logs the network layer's message and then passes it to
                // v.fail.
                v.net_fail(500);
            }
        };
        HttpMethods.getTransactionData(new LoadingObserver<TransactionDataBean>(context, onNextListener), new NetErrorInterface() {
            @Override
            public void netError(String s, String e) {
                Log.e("ss", s);
                v.fail(s);
            }
        }, context, page, per_page, trade_type, state, time_section);
    }


}
