/*
 * Presenter that loads one list of sale goods as soon as it is created and hands the total and the
 * list to a CoalGoodsV view.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.ColasGoodsBean;
import com.weldavio.bean.SaleGoodsBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.CoalGoodsV;

import java.util.ArrayList;
import java.util.List;

public class ContactsListP extends BasePresenter {
    private CoalGoodsV v;
    private Context mContext;
    private List<SaleGoodsBean> list = new ArrayList<>();


    public ContactsListP(Context mContext) {
        super();
        this.mContext = mContext;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate() {
        v = (CoalGoodsV) mView;
        // The request is sent right after v is assigned, so the fetch happens once per onCreate;
        // no public method triggers another load.
        getColas();
    }

    private void getColas() {
        ObserverOnNextListener<ColasGoodsBean> observerOnNextListener = new
                ObserverOnNextListener<ColasGoodsBean>() {
                    @Override
                    public void onNext(ColasGoodsBean data) {
                        try {
                            // The total is delivered before the list. The list field is replaced
                            // by the returned reference rather than filled, so the view and this
                            // presenter hold the same list.
                            v.getAllNum(data.getTotal());
                            list = data.getSale_goods();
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
        MyObserver<ColasGoodsBean> myObserver = new LoadingObserver<>(mContext, observerOnNextListener);
        HttpMethods.getColasGoods(myObserver, new NetErrorInterface() {
            @Override
            public void netError(String error, String code) {
                v.fail(error);
            }
        }, 10, 1, mContext);

    }

}
