/*
 * Presenter that fetches one page of a driver's information by driverId and hands the response
 * bean to the generic BaseView inside a one-element list. The list field is reused across
 * responses, and the view comes from mView in onCreate.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.DriverBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机信息
 */
public class DriverP extends BasePresenter
{

    private Context mContext;
    private BaseView view;

    /**
     * Holds only the latest response, which the view reads at index 0.
     */
    private List<DriverBean> list=new ArrayList<>();


    public DriverP(Context mContext)
    {
        this.mContext = mContext;
    }

    @Override
    public void onCreate()
    {
        view= mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {

    }

    //司机接口
    public void getDriver(int driverId, int page, int pageSize) {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<DriverBean>() {
            @Override
            public void onNext(DriverBean driverBean) {
                try {
                    // Because the same list object goes to succeed each time, any reference the
                    // view kept from an earlier call now holds the newer bean.
                    list.clear();
                    list.add(driverBean);
                    view.succeed(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {

            }
        };
        HttpMethods.getDriver(new LoadingObserver<DriverBean>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String code) {
                // Server errors reach the view as their message text.
                view.fail(errorMsg);
            }
        },driverId, page, pageSize,mContext);
    }


}
