/*
 * Fetches one page of freight rates filtered by container and passes the rate rows to the BaseView
 * bound in onCreate.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.PortPriceBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;

import java.util.List;

public class PortPriceP extends BasePresenter {

    private Context mContext;
    private BaseView v;

    public PortPriceP(Context mContext) {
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
     * 获取运价
     * @param page
     * @param pageSize
     * @param container
     */
    public void getPortPrice(int page, int pageSize, String container) {
        ObserverOnNextListener observer = new ObserverOnNextListener<PortPriceBean> () {
            @Override
            public void onNext(PortPriceBean bean) {

                // A null bean reports a connection failure. A non-null bean forwards getData() as
                // is, so a null data list still reaches succeed.
                if (bean != null) {
                    List<PortPriceBean.DataBean> data = bean.getData();
                    v.succeed(data);
                } else {
                    v.fail("连接失败");
                }

            }

            @Override
            public void onNetError() {
                // Here the mapping is reversed from the other presenters: a transport failure goes
                // to fail with a fixed message, while a server error from the NetErrorInterface
                // below reports net_fail(500) and drops its msg.
                v.fail( "连接失败");
            }
        };
        HttpMethods.getPortPrice(new LoadingObserver<>(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.net_fail(500);
            }
        }, mContext,page, pageSize,container);
    }

}
