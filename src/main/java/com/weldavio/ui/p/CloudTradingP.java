/*
 * Loads a goods list for a type and classify_id through HttpMethods.getCloudTrading and hands it
 * to a CoalGoodsV view. onCreate must run before getColas, because it is the only place the view
 * field is set from mView, and every callback reports through that field.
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

public class CloudTradingP extends BasePresenter{
    private Context mContext;
    private CoalGoodsV view;
    private List<SaleGoodsBean> list=new ArrayList<>();
    public CloudTradingP(Context context) {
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
        // Each response replaces the list field with the response's own list, so the field holds
        // only the latest result. An exception inside onNext is printed, and the view hears
        // nothing.
        ObserverOnNextListener<ColasGoodsBean> observerOnNextListener=new ObserverOnNextListener<ColasGoodsBean>() {
            @Override
            public void onNext(ColasGoodsBean response) {
                try {
                    list= response.getSale_goods();
                    view.succeed(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // A network failure reports the fixed code 500, while errors passed through
                // NetErrorInterface show the server's msg.
                view.net_fail(500);
            }
        };
        // classify_id is passed before type, the reverse of the order of getColas's parameters.
        HttpMethods.getCloudTrading(new MyObserver<>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                view.fail(msg);
            }
        },classify_id,type,mContext);
    }
}
