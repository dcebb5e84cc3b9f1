/*
 * Presenter that fetches one page of a wallet's bill records and passes the bean's data list to
 * the view. The view is cast from mView in onCreate, so that call must come before any request's
 * result arrives.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.WalletBillBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.WalletBillV;

public class WalletBillP extends BasePresenter {
    private WalletBillV v;
    private Context context;

    @Override
    public void onCreate() {
        this.v = (WalletBillV) this.mView;
    }

    public WalletBillP(Context context) {
        this.context = context;
    }


    /**
     * All arguments go unchanged to HttpMethods.getWalletBill. The type comes from the caller,
     * not from storage.
     */
    public void getWalletBill(final String type,final int page, final int page_size,final String start, final String end) {
        ObserverOnNextListener<WalletBillBean> listener = new ObserverOnNextListener<WalletBillBean>() {
            @Override
            public void onNext(WalletBillBean data) {
                // A null bean is dropped without telling the view. An exception from the view call
                // is only printed.
                if (data != null) {
                    try {
                        Log.e("煤币：", data.toString());
                        v.getWalletBill(data.getData());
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
        // Server-side errors come back through this NetErrorInterface, which logs the message and
        // passes it to fail.
        HttpMethods.getWalletBill(new LoadingObserver<>(context, listener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                Log.e("bb", msg);
                v.fail(msg);
            }
        }, context,type,page,page_size,start,end);


    }
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
