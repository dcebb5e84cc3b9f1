/*
 * Loads the coal goods list for a type and classify_id through HttpMethods.getColasGoods and shows
 * it on a CoalGoodsV, whose field is set from mView only in onCreate.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.ColasGoodsBean;
import com.weldavio.bean.SaleGoodsBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.CoalGoodsV;

import java.util.ArrayList;
import java.util.List;

/**
 * 煤品管理
 **/
public class CoalGoodsP extends BasePresenter {
    private Context mContext;
    private CoalGoodsV view;
    private List<SaleGoodsBean> list=new ArrayList<>();
    public CoalGoodsP(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        view= (CoalGoodsV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
    public void getColas(int type,int classify_id){
        ObserverOnNextListener<ColasGoodsBean> observerOnNextListener=new ObserverOnNextListener<ColasGoodsBean>() {
            @Override
            public void onNext(ColasGoodsBean bean) {
                try {
                    // The total count is reported before the list, so if getAllNum throws, succeed
                    // is skipped. The list field is replaced by the response's list on every
                    // reply.
                    view.getAllNum(bean.getTotal());
                    list=bean.getSale_goods();
                    view.succeed(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // A network failure sends the fixed code 500, and NetErrorInterface errors show
                // the server's msg.
                view.net_fail(500);
            }
        };
        // classify_id is passed before type, the reverse of the order of getColas's parameters.
        HttpMethods.getColasGoods(new MyObserver<>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                view.fail(msg);
            }
        },classify_id,type,mContext);
    }
}
