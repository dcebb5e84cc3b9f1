/*
 * Presenter that fetches one page of the user's logistics orders and passes the truck_demand part
 * of a LogisticsListBean to a MyTrOrderListV view. The request goes through LoadingObserver. A
 * transport failure reports code 500, while a server error shows its message. view is set in
 * onCreate, which must run before the response arrives.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.LogisticsListBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.MyTrOrderListV;

public class MyTrOrderListP extends BasePresenter {
    private Context mContext;
    private MyTrOrderListV view;
    public MyTrOrderListP(Context mContext){
        this.mContext=mContext;
    }
    @Override
    public void onCreate() {
        view=(MyTrOrderListV)mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * 物流单列表
     * @param page
     * @param pageSize
     */
    public void getTrOrderList(int page,int pageSize){
        ObserverOnNextListener<LogisticsListBean> listener=new ObserverOnNextListener<LogisticsListBean>() {
            @Override
            public void onNext(LogisticsListBean logisticsListBean) {
                // Only the demand list is forwarded; nothing else in the bean reaches the view.
                view.succeed(logisticsListBean.getTruck_demand());
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        // Here the context comes before page and pageSize in the HttpMethods call.
        HttpMethods.getTrOrderList(new LoadingObserver<>(mContext,listener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                view.fail(msg);
            }
        },mContext,page,pageSize);
    }
}
