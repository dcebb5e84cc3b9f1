/*
 * Fetches one page of points history and passes its entries to the PointsDetailV bound in
 * onCreate. Failures go to net_fail or fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.PointsDetailBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.PointsDetailV;

public class PointsDetailP extends BasePresenter {
    private PointsDetailV v;
    private Context context;
    @Override
    public void onCreate() {
        this.v = (PointsDetailV) this.mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    public PointsDetailP(Context context) {
        this.context = context;
    }

    /**
     * 获取积分明细
     */
    public void getPoiIntegralAmount(int page,int pageSize) {
        ObserverOnNextListener observer = new ObserverOnNextListener<PointsDetailBean> () {
            @Override
            public void onNext(PointsDetailBean bean) {
                try {
                    // Only a non-null bean with a non-empty data list reaches the view. A page
                    // with zero entries, such as one past the last page, triggers no callback at
                    // all, so the view keeps whatever it already shows.
                    if (bean!=null){
                       if (bean.getData()!=null){
                           if (bean.getData().size()>0){
                               Log.e("aaa",bean.toString());
                               v.getPointsDetail(bean.getData());
                           }
                       }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // A transport failure reports 500, while a server error from the NetErrorInterface
                // passes its msg to fail.
                v.net_fail(500);
            }
        };
        HttpMethods.getPoinDetail(new LoadingObserver<PointsDetailBean>(context, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                Log.e("bb",msg);
                v.fail(msg);
            }
        }, context,page,pageSize);
    }

}
