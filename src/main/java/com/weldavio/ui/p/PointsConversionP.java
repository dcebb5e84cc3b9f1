/*
 * Fetches one page of the points-exchange list and hands its data to the PointsConversionV bound
 * in onCreate, reporting failures through net_fail or fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.PointsConversionBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.PointsConversionV;

public class PointsConversionP extends BasePresenter {
    private PointsConversionV v;
    private Context context;

    @Override
    public void onCreate() {
        this.v = (PointsConversionV) this.mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    public PointsConversionP(Context context) {
        this.context = context;
    }

    /**
     * 获取积分兑换
     */
    public void getPoiConversion(int page,int pageSize) {
        ObserverOnNextListener observer = new ObserverOnNextListener<PointsConversionBean> () {
            @Override
            public void onNext(PointsConversionBean bean) {
                try {
                    // The view receives getData() before it is logged, so even a null list reaches
                    // getPointsConversion. The log line then throws, and the catch swallows the
                    // exception.
                    v.getPointsConversion(bean.getData());
                    Log.e("兑换：",bean.getData().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // A transport failure always reports 500, while a server-side error passes the
                // server's msg to fail.
                v.net_fail(500);
            }
        };
        HttpMethods.getPoinConversion(new LoadingObserver<PointsConversionBean>(context, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                Log.e("bb",msg);
                v.fail(msg);
            }
        }, context,page,pageSize);
    }




}
