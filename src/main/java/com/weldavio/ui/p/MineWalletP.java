/*
 * Fetches the member's wallet data through HttpMethods.getMineWallet and passes the parsed
 * MineWalletBean to a MineWalletV. view is assigned only in onCreate, from mView, so
 * getPoiIntegralAmount must run after onCreate. The context given to the constructor is used by
 * both the loading observer and the request.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.MineWalletBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.MineWalletV;

public class MineWalletP extends BasePresenter {

    private MineWalletV view;
    private Context context;
    @Override
    public void onCreate() {
        view = (MineWalletV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
    public MineWalletP(Context context){
        this.context=context;
    }

    /**
     * 获取会员所有积分
     */
    public void getPoiIntegralAmount() {
        ObserverOnNextListener<MineWalletBean> listener = new ObserverOnNextListener<MineWalletBean>() {
            @Override
            public void onNext(MineWalletBean mineWalletBean) {
                // A null bean is skipped without telling the view. Exceptions thrown while the
                // view renders a bean are printed and stop here.
                if(mineWalletBean!=null){
                    try {
                        Log.e("煤币：",mineWalletBean.toString());
                        view.getWalletMine(mineWalletBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNetError() {
                // A transport failure reports 500 through net_fail. A message from HttpMethods is
                // logged and then shown through view.fail.
                view.net_fail(500);
            }
        };
        HttpMethods.getMineWallet(new LoadingObserver<>(context, listener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                Log.e("bb",msg);
                view.fail(msg);
            }
        },context);

    }

}
