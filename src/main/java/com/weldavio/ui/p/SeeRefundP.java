/*
 * Fetches the details of one refund by order id and delivers them to the view as a one-element
 * list. The list field is reused across calls, so each response clears it before adding the new
 * bean. A caller still holding the list from an earlier succeed sees it change. onCreate must run
 * first to set the view.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.RefundDetailsBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;

import java.util.ArrayList;

public class SeeRefundP extends BasePresenter {
    private BaseView v;

    private Context mContext;
    /**
     * Passed to the view on success; after each successful response it holds exactly one entry.
     */
    ArrayList<RefundDetailsBean> list = new ArrayList<>();
    public SeeRefundP(Context context) {
        mContext = context;

    }

    @Override
    public void onCreate() {
        v = mView;
    }

    /*退款记录的详细信息*/
    public void refund_details(String orderId) {
        ObserverOnNextListener<RefundDetailsBean> observerOnNextListener = new ObserverOnNextListener<RefundDetailsBean>() {
            @Override
            public void onNext(RefundDetailsBean refundDetailsBean) {
                try {

                    // Clearing first keeps repeated lookups from stacking records; opening the
                    // same order twice still yields size 1.
                    list.clear();
                    list.add(refundDetailsBean);
                    v.succeed(list);
                    Log.e("返回的数据：：", refundDetailsBean.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Transport failures use a fixed text, while netError below forwards the server's
                // message.
                v.fail("连接失败");
            }
        };
        HttpMethods.refund_details(new LoadingObserver(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        }, orderId, mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
