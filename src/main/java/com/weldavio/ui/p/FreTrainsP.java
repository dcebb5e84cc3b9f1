/*
 * Fetches one freight-train record by id and pushes its fields to the view one setter at a time.
 * getFreTrainsDetails gives HttpMethods a typed listener, so the bean arrives already parsed and
 * onNext fans it out to seventeen view methods in a fixed order. The view v is cast in onCreate,
 * which must run before the response arrives.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.FreTrainsBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.FreTrainsV;

public class FreTrainsP extends BasePresenter {
    private FreTrainsV v;
    private Context context;
    public FreTrainsP(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onCreate() {
        v=(FreTrainsV)mView;
    }

    /**
     * 运价数据
     */
    public void getFreTrainsDetails(int id) {
        ObserverOnNextListener listener= new ObserverOnNextListener<FreTrainsBean>(){
            @Override
            public void onNext(FreTrainsBean bean) {
                try {
                    // bean.toString() runs first, so a null bean throws here before any view
                    // method is called.
                    Log.e("铁运详情：", bean.toString() + "");
                    v.getBuild(bean.getPort_build_charge());
                    v.getContainer(bean.getContainer_charge());
                    v.getCover(bean.getCover_charge());
                    v.getDelivery(bean.getDelivery_charge());
                    v.getEnd(bean.getEnd_place());
                    v.getMetro(bean.getPark_metro_charge());
                    v.getOther(bean.getPort_other_charge());
                    v.getPlan(bean.getPlan_charge());
                    v.getPlatform(bean.getPlatform_charge());
                    v.getPrices(bean.getPrice_change());
                    v.getRepair(bean.getTrain_repair_charge());
                    v.getStart(bean.getStart_place());
                    v.getTerm(bean.getShort_term_charge());
                    v.getTypes(bean.getTrain_type());
                    v.getWang(bean.getCountry_train_charge());
                    v.getTransfer(bean.getCountry_train_transfer_charge());
                    v.getSeason(bean.getSeason_charge());
                } catch (Exception e) {
                    v.fail("连接失败");
                    e.printStackTrace();
                    v.fail("");
                }
            }
            @Override
            public void onNetError() {
                // A literal 500 is passed whatever the actual failure was.
                v.net_fail(500);
            }
        };
        // Server-side errors come through here with their message; the code argument is not used.
        HttpMethods.getFreightTrainsDetails( new LoadingObserver(context,listener), new NetErrorInterface() {
            @Override
            public void netError(String message, String code) {
                Log.e("bb", message);
                v.fail(message);
            }
        }, context,id);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
