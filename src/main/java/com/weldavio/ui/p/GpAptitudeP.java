/*
 * Loads the qualification details for one group-buy id and hands them to a plain BaseView as a
 * one-element list. getAptitude wraps its listener in a MyObserver and passes it with a
 * NetErrorInterface to HttpMethods.getAptitude, and onCreate must have stored the view first.
 * Neither failure path reaches the view: onNetError does nothing and netError only logs the
 * message.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.GpAptitudeBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class GpAptitudeP extends BasePresenter {
    private Context mContext;
    private BaseView v;
    /**
     * Cleared on each getAptitude reply, so the view receives only the latest result.
     */
    private List<GpAptitudeBean> list=new ArrayList<>();
    public GpAptitudeP(Context mContext){
        this.mContext=mContext;
    }
    @Override
    public void onCreate() {
        // No cast is made here, so any BaseView works, and the result goes out through the generic
        // succeed.
        v=mView;
    }
    //获取团购资质信息
    public void getAptitude(int id){
            ObserverOnNextListener<GpAptitudeBean> observerOnNextListener=new ObserverOnNextListener<GpAptitudeBean>() {
                    @Override
                    public void onNext(GpAptitudeBean aptitudeBean) {
                            try {
                                    // Example: after two replies in a row the list holds only the
                                    // second bean, and the view has received the same list object
                                    // both times.
                                    list.clear();
                                    list.add(aptitudeBean);
                                    v.succeed(list);
                            } catch (Exception e) {
                                    e.printStackTrace();
                            }
                    }

                    @Override
                    public void onNetError() {

                    }
            };
            NetErrorInterface netError=new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String resid) {
                            Log.e("bb",msg);
                    }
            };
            HttpMethods.getAptitude(new MyObserver(mContext,observerOnNextListener),netError,id,mContext);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
