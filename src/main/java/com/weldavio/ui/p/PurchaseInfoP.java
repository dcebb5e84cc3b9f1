/*
 * Fetches one page of purchase demand listings and passes them to the attached view.
 * getPurchaseInfo wraps its listener in a LoadingObserver built from the stored context, then
 * hands it to HttpMethods with a separate error callback. onCreate must run first so that the view
 * field is set before any callback fires.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.DemandInfoBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;

public class PurchaseInfoP extends BasePresenter {
    /**
     * Null until onCreate copies mView into it; every callback below dereferences it.
     */
    private BaseView v;

    private Context mContext;

    public PurchaseInfoP(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        v = mView;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /*获取买煤供求信息*/
    public void getPurchaseInfo(int page, int pageSize) {
        ObserverOnNextListener<DemandInfoBean> observerOnNextListener = new ObserverOnNextListener<DemandInfoBean>() {
            @Override
            public void onNext(DemandInfoBean demandInfoBean) {
                try {
                    // Only the sale_goods part of the response reaches the view; an exception
                    // here, such as from a null bean, is printed and the view gets no call.
                    v.succeed(demandInfoBean.getSale_goods());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Transport failures go to net_fail with the fixed code 500, while errors reported
                // through netError below pass their message text to fail.
                v.net_fail(500);
            }
        };
        HttpMethods.getPurchaseInfo(new LoadingObserver(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        }, page, pageSize, mContext);
    }
}
