/*
 * Loads port coal price details and a price series for a date range, reporting both to a
 * CoalPriceInfoV whose field onCreate sets from mView. getCoalPriceInfo shows a single bean as a
 * one-element list. getCoalPriceChange passes the list of WeekPriceDataBean straight through. Both
 * use LoadingObserver, and both replace server error text with the same fixed connection-failure
 * message.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.CoalPriceInfoBean;
import com.weldavio.bean.WeekPriceDataBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.CoalPriceInfoV;
import com.weldavio.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 港口煤价信息
 **/
public class CoalPriceInfoP extends BasePresenter {
    private Context mContext;
    private CoalPriceInfoV view;

    public CoalPriceInfoP(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        view = (CoalPriceInfoV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    public void getCoalPriceInfo(String title) {
        ObserverOnNextListener<CoalPriceInfoBean> observerOnNextListener = new ObserverOnNextListener<CoalPriceInfoBean>() {
            @Override
            public void onNext(CoalPriceInfoBean bean) {
                // A new list is built for each response, so nothing from earlier calls carries
                // over. There is no try block here, so an exception from the view leaves onNext.
                List<CoalPriceInfoBean> list = new ArrayList<>();
                list.add(bean);
                view.succeed(list);
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        HttpMethods.getCoalPriceInfo(new LoadingObserver<>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                // The server's msg is ignored here.
                view.fail("连接失败");
            }
        }, mContext, title);
    }

    public void getCoalPriceChange(String start_time, String end_time, String title, int port_id) {
        ObserverOnNextListener<List<WeekPriceDataBean>> observerOnNextListener = new ObserverOnNextListener<List<WeekPriceDataBean>>() {
            @Override
            public void onNext(List<WeekPriceDataBean> list) {
                view.getCoalPriceArray(list);
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        // start_time, end_time, title and port_id go to the server as given, after the Context.
        HttpMethods.getCoalPriceChange(new LoadingObserver<>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                // This path both shows a toast and calls fail with the same text.
                ToastUtil.showMessage(mContext, "连接失败");
                view.fail("连接失败");
            }
        }, mContext, start_time, end_time, title, port_id);
    }
}
