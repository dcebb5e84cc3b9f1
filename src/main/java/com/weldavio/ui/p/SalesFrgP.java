/*
 * Loads the coal-mine sales list for a filter of flags, province, city, page and region. The
 * result goes to a SalesFrgV view together with the province list used for its popup. The list is
 * kept in the salesList field and overwritten by each response. onCreate must run before a request
 * so that the cast view is set.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.SalesBean;
import com.weldavio.bean.SalesDataBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.SalesFrgV;

import java.util.ArrayList;
import java.util.List;

public class SalesFrgP extends BasePresenter {
    private String TAG = SalesFrgP.class.getSimpleName();
    private SalesFrgV salesFrgV;

    private Context mContext;
    /**
     * Holds the latest response's list only; each call replaces it, so pages are not accumulated
     * here.
     */
    private List<SalesBean> salesList;

    public SalesFrgP(Context context) {
        mContext = context;

    }

    @Override
    public void onCreate() {
        // Throws ClassCastException if the attached view is not a SalesFrgV.
        salesFrgV = (SalesFrgV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /*获取卖煤供求信息*/
    public void getSalesList(int flags, String provinceId, String cityId, int page, int region) {
        ObserverOnNextListener<SalesDataBean> observerOnNextListener = new ObserverOnNextListener<SalesDataBean>() {
            @Override
            public void onNext(SalesDataBean salesDataBean) {
                try {

                    salesList = salesDataBean.getCoal_mines();
                    // A missing coal_mines field becomes an empty list, so the view always gets a
                    // non-null list; an empty page logs size 0 instead of failing on size().
                    if (salesList == null) {
                        salesList = new ArrayList<>();
                    }
                    Log.i(TAG, "onNext: " + salesList.size());
                    Log.i(TAG, "onNext1: " + salesList.toString());
                    Log.i(TAG, "onNext2: " + salesDataBean.toString());
                    // The list is delivered before the province list, so if getPopList throws,
                    // succeed has already run and the exception is only printed.
                    salesFrgV.succeed(salesList);
                    salesFrgV.getPopList(salesDataBean.getCoal_mines_province());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                salesFrgV.net_fail(500);
            }
        };
        // The filter arguments pass through unchanged in the order flags, provinceId, cityId,
        // page, region.
        HttpMethods.getSalesList(new MyObserver(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                salesFrgV.fail(msg);
            }

        }, flags, provinceId, cityId, page, region, mContext);
    }
}
