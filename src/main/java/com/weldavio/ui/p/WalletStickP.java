/*
 * Presenter that loads one page of wallet earnings for the pinned listing and hands the list to a
 * WalletCreationV view. The page, page size and type string are forwarded unchanged to
 * HttpMethods.getWalletCreation. On success bean.getData() goes to getWalletProfit, a connection
 * failure sends 500 to net_fail, and a server error sends its message to fail.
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

public class WalletStickP extends BasePresenter{
    private Context context;
    private WalletCreationV v;
    public WalletStickP(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        v = (WalletCreationV) mView;
    }

    //获取钱包收益（置顶）
    public void getPoiIntegralAmount(int page,int page_size,String type){
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<WalletCreationBean>() {
            @Override
            public void onNext(WalletCreationBean bean) {
                try {
                    // A null bean throws here before the view is called, and the catch swallows
                    // it, so the view receives nothing for that response.
                    Log.e("置顶交易：",bean.toString());
                    v.getWalletProfit(bean.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        HttpMethods.getWalletCreation(new LoadingObserver<>(context, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                Log.e("bb",msg);
                v.fail(msg);
            }
        },context,page,page_size,type);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
