/*
 * Presenter that fetches CCI index data and splits one reply between two view methods of a
 * CCIInfoV.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.CCIInfoBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.CCIInfoV;

public class CCIInfoP extends BasePresenter {

    private CCIInfoV view;
    private Context mContext;

    public CCIInfoP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Casts mView, which must implement CCIInfoV.
        view = (CCIInfoV) mView;

    }

    public void getCCIInfo() {
        ObserverOnNextListener o = new ObserverOnNextListener<CCIInfoBean>() {
            @Override
            public void onNext(CCIInfoBean cciInfoBean) {
                try {
                    // succeed runs before dayIndex; if succeed throws, dayIndex and the log are
                    // skipped and the exception is only printed.
                    view.succeed(cciInfoBean.getZhou_zhi_shu());
                    view.dayIndex(cciInfoBean.getRi_zhi_shu());
                    // The whole bean is logged at error level via toString.
                    Log.e("cci返回的数据：：",cciInfoBean.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        // Server errors go to fail with their message; transport failures go to net_fail(500).
        HttpMethods.getCCIInfo(new LoadingObserver<>(mContext, o), new NetErrorInterface() {
            @Override
            public void netError(String s, String code) {
                view.fail(s);
            }
        }, mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
    }
}
