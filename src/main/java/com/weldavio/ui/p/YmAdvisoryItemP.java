/*
 * Presenter that loads one news item by id and hands it to a BaseView as a one-element list. The
 * id goes to HttpMethods.getNewsItem. A connection failure sends 500 to net_fail, and a server
 * error passes its message to fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.YmAdvisoryItemBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;

import java.util.ArrayList;

public class YmAdvisoryItemP extends BasePresenter{
    private BaseView v;
    /**
     * Reused across calls: each response clears it and adds the single bean, so the view always
     * receives this same list instance holding exactly one item.
     */
    private ArrayList<YmAdvisoryItemBean> list = new ArrayList<>();
    private Context mContext;
    public YmAdvisoryItemP(Context context) {
        mContext= context;
    }

    @Override
    public void onCreate() {
        v = mView;
    }

    //获取资讯详情
    public void getNewsItem(int id){
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<YmAdvisoryItemBean>() {
            @Override
            public void onNext(YmAdvisoryItemBean bean) {
                try {
                    // A null bean throws on toString before the list is touched; the catch
                    // swallows it, so the previous item stays in the list.
                    Log.e("返回的详情数据：：：",""+bean.toString());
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
        HttpMethods.getNewsItem(new LoadingObserver<>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        },mContext,id);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
