/*
 * Loads the whole vehicle-group list as soon as the presenter is created and passes it to the
 * MotorcadeUserSelectV view. getMotorcade sends an empty keyword through a LoadingObserver. The
 * car_group list reaches succeed, a network failure reports net_fail(500), and errors passed to
 * the NetErrorInterface reach fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.MotorcadeBean;
import com.weldavio.net.GsonUtils;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.MotorcadeUserSelectV;
import com.weldavio.utils.LogUtils;

public class MotorcadeUserSelectP extends BasePresenter {

    private MotorcadeUserSelectV view;
    private Context mContext;

    public MotorcadeUserSelectP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // The view must be cast before getMotorcade runs, because its callbacks read this field.
        view = (MotorcadeUserSelectV) mView;
        getMotorcade();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    public void getMotorcade() {
        ObserverOnNextListener<MotorcadeBean> listener = new ObserverOnNextListener<MotorcadeBean>() {
            @Override
            public void onNext(MotorcadeBean bean) {
                // Failures while logging or delivering the list are only printed, and the view
                // gets no callback.
                try {
                    LogUtils.e("getMotorcade", GsonUtils.toJson(bean));
                    view.succeed(bean.getCar_group());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        HttpMethods.getMotorcade(new LoadingObserver<>(mContext, listener), new NetErrorInterface() {
            @Override
            public void netError(String error, String resid) {
                view.fail(error);
            }
        }, mContext, "");
    }
}
