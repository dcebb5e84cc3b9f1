/*
 * Presenter for the cloud transaction detail list: getCloudDetail forwards its filters to
 * HttpMethods.getCloudDetail and reports the returned bean to the view wrapped in a list. v is
 * taken from mView in onCreate without a cast, so only the BaseView callbacks succeed, fail and
 * net_fail are used.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.CloudDetailBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;

import java.util.ArrayList;

/*
 * @云交易明细
 * */
public class CloudDetailP extends BasePresenter {
    private Context context;
    private BaseView v;
    /**
     * The same list instance is reused for every response. Each non-null response clears it and
     * adds the one bean, so succeed always receives a one-element list.
     */
    ArrayList<CloudDetailBean> list = new ArrayList<>();

    public CloudDetailP(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        v = mView;
    }

    /**
     * Paging, the state, the search key and the time range are passed unchanged to HttpMethods.getCloudDetail.
     */
    public void getCloudDetail(int page, int pageSize, String state, String key, String startTime, String endTime) {
        @SuppressWarnings("unchecked") final ObserverOnNextListener<CloudDetailBean> observer = new ObserverOnNextListener<CloudDetailBean>() {
            @Override
            public void onNext(CloudDetailBean bean) {
                // A null bean ends the callback silently, and neither succeed nor fail is called.
                if (bean == null) {
                    return;
                }
                try {
                    Log.e("交易明细：", bean.toString());
                    list.clear();
                    list.add(bean);
                    v.succeed(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };

        HttpMethods.getCloudDetail(new LoadingObserver<>(context, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String errcode) {
                // The message is logged under the tag "bb" and then shown through fail.
                Log.e("bb", msg);
                v.fail(msg);
            }
        }, context, page, pageSize, state, key, startTime, endTime);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
