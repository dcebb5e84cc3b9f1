/*
 * Loads the list of sort types as soon as the presenter is created and hands it to the view.
 * onCreate sets v from mView before it calls getSortArray, and that order is needed because the
 * callbacks use v.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.SortBeanUser;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.IssueSocialSelectV;

public class IssueSocialSelectP extends BasePresenter {
    private Context mContext;
    private IssueSocialSelectV v;

    public IssueSocialSelectP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        v = (IssueSocialSelectV) mView;
        getSortArray();
    }

    /*查询所有动态类型的列表*/
    public void getSortArray() {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<SortBeanUser>() {
            @Override
            public void onNext(SortBeanUser sortBeanUser) {
                // Only getUser_sorts reaches the view; the rest of SortBeanUser is dropped.
                v.succeed(sortBeanUser.getUser_sorts());
            }

            @Override
            public void onNetError() {
                // A network failure reports the fixed code 500 through net_fail, while netError
                // below passes its message to fail.
                v.net_fail(500);
            }
        };
        HttpMethods.getSortUserList(new MyObserver<SortBeanUser>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String s, String s1) {
                v.fail(s);
            }
        },mContext);

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }
}
