/*
 * Presenter that loads one stock coal detail record by id and passes it to a plain BaseView as a
 * one-element list. The same list field is reused for every reply.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.CoalDetailsBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class StockCoalGoodsDetailsP extends BasePresenter {
    private BaseView v;
    private Context mContext;
    /**
     * Reused across replies and holds at most the latest bean.
     */
    private List<CoalDetailsBean> list = new ArrayList<>();

    public StockCoalGoodsDetailsP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // v is null until this runs, and the callbacks below read it.
        v = mView;
    }

    public void getColasDetails(String id) {
        ObserverOnNextListener observer = new ObserverOnNextListener<CoalDetailsBean>() {
            @Override
            public void onNext(CoalDetailsBean bean) {
                try {
                    Log.e("手机好1：：：", bean.toString());
                    // Clearing first keeps exactly one element, so a second reply replaces the
                    // first instead of appending. The view receives this same list object every
                    // time.
                    list.clear();
                    list.add(bean);
                    v.succeed(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        HttpMethods.getStockCoalDetails(new LoadingObserver(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String flag) {
                v.fail(msg);
            }
        }, id, mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
