/*
 * Presenter that fetches a page of coupons for a CouponMinV view through HttpMethods.getCouponMin,
 * the same request CouponHistoryp makes. The two differ only in the view type and the view method
 * that receives the CouponMinBean.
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
import com.weldavio.ui.v.CouponMinV;

public class CouponMinp extends BasePresenter {
    private CouponMinV v;
    private Context context;

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate() {
        // v is assigned only here, so results arriving before onCreate has run would find v null.
        v= (CouponMinV) mView;
    }

    public CouponMinp(Context context) {
        this.context = context;
    }

    /**
     * page, pageSize, type, couponType and sellerId go to the request as given; no defaults or checks are
     * applied here.
     */
    public void getCouponMine(int page, int pageSize, String type, String couponType, int sellerId) {
        ObserverOnNextListener<CouponMinBean> observerOnNextListener = new
                ObserverOnNextListener<CouponMinBean>() {
                    @Override
                    public void onNext(CouponMinBean data) {
                        try {
                            Log.e("优惠卷：", data.toString());
                            // The whole bean goes to the view's getCouponMin after its toString is
                            // logged. Any exception is printed and swallowed.
                            v.getCouponMin(data);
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
        // Server errors are only logged; only connection failures reach the view, as
        // net_fail(500).
        HttpMethods.getCouponMin(myObserver,new NetErrorInterface(){
            @Override
            public void netError(String msg, String data) {
                Log.e("bb", msg);
            }
        },context, page, pageSize, type, couponType, sellerId);

    }
}
