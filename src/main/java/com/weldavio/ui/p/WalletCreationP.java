/*
 * Presenter that fetches one page of wallet creation data. It passes the bean's mei_coin value and
 * its data list to the view as two separate calls. The view is cast from mView in onCreate, so
 * that must happen before any result arrives.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.WalletCreationBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.WalletCreationV;

public class WalletCreationP extends BasePresenter {
    private WalletCreationV v;
    private Context context;

    @Override
    public void onCreate() {
        this.v = (WalletCreationV) this.mView;
    }

    public WalletCreationP(Context context) {
        this.context = context;
    }

    /**
     * page, page_size and type go unchanged to HttpMethods.getWalletCreation.
     */
    public void getPoiIntegralAmount(final int page, final int page_size, final String type) {
        ObserverOnNextListener<WalletCreationBean> listener = new ObserverOnNextListener<WalletCreationBean>() {
            @Override
            public void onNext(WalletCreationBean data) {
                // A null bean is dropped without telling the view. Both view calls sit in one try,
                // so if getWalletMei throws, getWalletProfit is skipped and the exception is only
                // printed.
                if (data != null) {
                    try {
                        Log.e("煤币：", data.toString());
                        v.getWalletMei(data.getMei_coin());
                        v.getWalletProfit(data.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }

            @Override
            public void onNetError() {
                // The network failure goes to the view as the fixed code 500.
                v.net_fail(500);
            }
        };
        // Server-side errors arrive through this NetErrorInterface, which logs the message and
        // passes it to fail.
        HttpMethods.getWalletCreation(new LoadingObserver<>(context, listener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                Log.e("bb", msg);
                v.fail(msg);
            }
        }, context, page, page_size, type);


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
