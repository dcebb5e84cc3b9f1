/*
 * Presenter that asks for a page of stock coal goods by keyword, page, page size and sort settings
 * and passes the reply's spot_good_list to a plain BaseView. Each reply replaces the list field
 * rather than adding to it.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.DataBean;
import com.weldavio.bean.SpotGoodListBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class StockGoodsCoalP extends BasePresenter {
    private BaseView v;
    private Context mContext;
    /**
     * Starts empty. Each reply replaces it with the bean's own list, so it refers to the list from
     * the latest reply.
     */
    private List<SpotGoodListBean> list = new ArrayList<>();

    public StockGoodsCoalP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // v is null until this runs, and the callbacks below read it.
        v = mView;
    }

    /**
     * @param order_by  排序依据字段
     * @param order_how 排序方式
     */
    public void getColas(String keyword, int page, int pageSize, int order_by, String order_how) {
        // order_by and order_how go to getStockCoal unchanged, and nothing here checks their
        // values.
        ObserverOnNextListener observer = new ObserverOnNextListener<DataBean>() {
            @Override
            public void onNext(DataBean bean) {
                try {
                    // The list is handed on as the bean returns it. If spot_good_list is null, the
                    // view receives null.
                    list = bean.getSpot_good_list();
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
        HttpMethods.getStockCoal(new LoadingObserver(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String flag) {
                v.fail(msg);
            }
        }, keyword, page, pageSize, order_by, order_how, mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
