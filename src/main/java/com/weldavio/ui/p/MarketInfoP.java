package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.MarketInfoBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.MarketInfoV;

public class MarketInfoP extends BasePresenter {

    private MarketInfoV marketInfoUi;
    private Context mContext;

    public MarketInfoP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        marketInfoUi = (MarketInfoV) mView;
        getMarketInfo();
    }

    /**
     * 获取行情信息
     */

    public void getMarketInfo() {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<MarketInfoBean>() {
            @Override
            public void onNetError() {
                marketInfoUi.net_fail(500);
            }

            @Override
            public void onNext(MarketInfoBean bean) {
                try {

                    marketInfoUi.succeed(bean.getGangkou().getData());
                    marketInfoUi.electricityInventory(bean.getDianchang().getData());
                    marketInfoUi.oceanPrice(bean.getHaiyun().getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        HttpMethods.getMarketInfo(new LoadingObserver<MarketInfoBean>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String message, String code) {
                marketInfoUi.fail(message);
            }
        }, mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


}
