/*
 * Presenter that loads a user's goods on sale, filtered by province and paged. It splits the
 * returned bean into four separate view calls. Transport failures report net_fail(500), and server
 * errors report fail with the message.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.OnSaleGoodsBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.OnSaleGoodsV;

public class OnSaleGoodsP extends BasePresenter {

    private Context mContext;
    private OnSaleGoodsV v;

    public OnSaleGoodsP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // The cast means the attached view must implement OnSaleGoodsV, or onCreate throws
        // ClassCastException.
        v = (OnSaleGoodsV) mView;
    }

    public void getOnSaleGoods(int page,int page_size,int user_id,String province){
        ObserverOnNextListener<OnSaleGoodsBean> observerOnNextListener = new ObserverOnNextListener<OnSaleGoodsBean>() {

            @Override
            public void onNext(OnSaleGoodsBean onSaleGoodsBean) {

                // The view is fed in a fixed order: name, average score, sale list, mobile. An
                // exception in any call skips the ones after it, and only a stack trace is
                // printed.
                try {
                    v.getName(onSaleGoodsBean.getName());
                    v.getRate(onSaleGoodsBean.getScore_avg());
                    v.getSaleList(onSaleGoodsBean.getSale_goods());
                    v.getMobile(onSaleGoodsBean.getMobile());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        //错误的监听
        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);

            }
        };
        //添加订阅
        LoadingObserver<OnSaleGoodsBean> observer = new LoadingObserver<OnSaleGoodsBean>(mContext, observerOnNextListener);
        // Unlike the other requests here, the context comes before the paging arguments in this
        // HttpMethods call.
        HttpMethods.getOnSaleGoods(observer, netErrorInterface,mContext,page,page_size,user_id,province);
    }
    @Override
    public void onSaveInstanceState( Bundle outState) {

    }
}
