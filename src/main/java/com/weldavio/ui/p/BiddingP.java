/*
 * Presenter that loads a page of auctions with the caller's order field, paging and search
 * arguments, and hands the list to any BaseView.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.BiddingBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;

public class BiddingP extends BasePresenter {

    private BaseView view;
    private Context mContext;

    public BiddingP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // No cast is made, so any BaseView can receive the list through succeed.
        view = mView;

    }

    public void getBiddingInfo( String order_by_field, int page,int page_size,String search) {
        ObserverOnNextListener o = new ObserverOnNextListener<BiddingBean>() {
            @Override
            public void onNext(BiddingBean biddingBean) {
                // This call is not wrapped in try, so a null bean throws out of onNext into the
                // observer.
                view.succeed(biddingBean.getAuction());
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        // The HTTP call takes page and page_size before order_by_field and search, the reverse of
        // this method's order.
        HttpMethods.getBiddingInfo(new LoadingObserver<>(mContext, o), new NetErrorInterface(){
            @Override
            public void netError(String s,String code) {
                view.fail(s);
            }
        },mContext,page,page_size,order_by_field,search);
    }


    @Override
    public void onSaveInstanceState(Bundle outstate) {
    }

}
