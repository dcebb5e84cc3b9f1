/*
 * Presenter that loads one page of bid records for an auction and passes them to a
 * BiddingHistoryV; onCreate must run first to set the view.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.BiddingHistoryBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.BiddingHistoryV;

public class BiddingHistoryP extends BasePresenter {

    private BiddingHistoryV view;
    private Context mContext;

    public BiddingHistoryP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        view = (BiddingHistoryV) mView;

    }

    /**
     * Arguments are forwarded unchanged, with the context placed before them in the HTTP call.
     */
    public void getBiddingHistory(int page , int page_size , int auction_id ){
        ObserverOnNextListener o = new ObserverOnNextListener<BiddingHistoryBean>() {
            @Override
            public void onNext(BiddingHistoryBean biddingHistoryBean) {
                try {
                    // Only the auction_record list reaches the view; a null bean throws here, is
                    // caught and printed, and no view method runs.
                    view.succeed(biddingHistoryBean.getAuction_record());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        HttpMethods.getBiddingHistory(new LoadingObserver<>(mContext, o),new NetErrorInterface(){
            @Override
            public void netError( String s,String code) {
                // Server errors go to fail with their message; transport failures go to
                // net_fail(500) instead.
                view.fail(s);
            }
        },mContext,page,page_size,auction_id);
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
    }
}
