/*
 * Presenter that fetches one page of coupons for a CouponHistoryV view. It forwards the paging and
 * filter arguments to HttpMethods.getCouponMin and passes the whole CouponMinBean to the view.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.CouponMinBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.CouponHistoryV;

public class CouponHistoryp extends BasePresenter {
    private CouponHistoryV v;
    private Context context;

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate() {
        v= (CouponHistoryV) mView;
    }

    public CouponHistoryp(Context context) {
        this.context = context;
    }

    /**
     * The arguments go to the request unchanged; in getCouponMin's parameter list the context
     * comes before them.
     */
    public void getCouponHistory(int page, int pageSize, String type, String couponType, int sellerId) {
        ObserverOnNextListener<CouponMinBean> observerOnNextListener = new
                ObserverOnNextListener<CouponMinBean>() {
                    @Override
                    public void onNext(CouponMinBean data) {
                        try {
                            Log.e("优惠卷：", data.toString());
                            // The bean's toString is logged before the view gets it. If either
                            // step throws, the exception is printed and the view gets nothing.
                            v.getCouponHistory(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNetError() {
                        v.net_fail(500);

                    }
                };
        MyObserver<CouponMinBean> myObserver = new LoadingObserver<>(context, observerOnNextListener);
        HttpMethods.getCouponMin(myObserver,new NetErrorInterface(){
            // Server errors from NetErrorInterface are only logged under tag bb. The view is told
            // only about connection failures, through net_fail(500).
            @Override
            public void netError(String msg, String data) {
                Log.e("bb", msg);
            }
        },context, page, pageSize, type, couponType, sellerId);

    }
}
