/*
 * Presenter for the group-purchase goods list: getGroupColas requests one page through HttpMethods
 * and passes the bean's group_purchase value to the generic BaseView taken in onCreate, routing
 * failures to net_fail or fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.GroupPurchaseBaseBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.utils.LogUtils;

public class GroupGoodsActP extends BasePresenter{
    /**
     * Kept as plain BaseView, so this class uses only succeed, net_fail and fail.
     */
    private BaseView v;
    private Context mContext;

    public GroupGoodsActP(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        v = mView;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    /**
     * pageNo and pageSize go to getGroupList unchanged, with no range check here.
     */
    public void getGroupColas(int pageNo, int pageSize){
        ObserverOnNextListener<GroupPurchaseBaseBean> groupPurchaseBaseBeanObserverOnNextListener = new ObserverOnNextListener<GroupPurchaseBaseBean>() {
            @Override
            public void onNext(GroupPurchaseBaseBean groupPurchaseBaseBean) {
                try{
                    v.succeed(groupPurchaseBaseBean.getGroup_purchase());
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        HttpMethods.getGroupList(new LoadingObserver<GroupPurchaseBaseBean>(mContext,groupPurchaseBaseBeanObserverOnNextListener)
                ,new NetErrorInterface() {
                    @Override
                    public void netError(String e, String code) {
                        v.fail(e);
                        // Message and code are logged joined with no separator, so "timeout" and
                        // "408" log as timeout408.
                        LogUtils.i("getGroupList",e+code);
                    }
                },
                pageNo,
                pageSize,
                mContext
                );
    }
}
