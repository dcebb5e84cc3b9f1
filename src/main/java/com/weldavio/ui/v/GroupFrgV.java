/*
 * Extends BaseView with callbacks of two kinds: some take an order or group id String, and others
 * take a list position, sometimes with the Android View as well.
 */
package com.weldavio.ui.v;

import android.view.View;

import com.weldavio.base.BaseView;
import com.weldavio.bean.GpOrderListBean;

import java.util.List;

public interface GroupFrgV extends BaseView {
    /**
     * The List is raw, so its element type goes unchecked and the implementer must cast each
     * element itself.
     */
    void getGroupList(List dataList);

    void cancelOrderS(String orderId);

    void delGpOrderSucceed(String orderId);

    void offlinePayS(String orderId);

    void sellCancelOrder(String orderId);

    void buyCancelOrder(String orderId);

    void delOrderSucceed(String orderId);

    void doRefundSucceed(String groupId);

    void itemGpClick(View view, int position);

    void delGpOrder(View view, int position);

    void offlinePay(int position);

    void delOrder(int position);

    void doRefund(String orderId);

    void goPay(String orderId);

    void delGoodsClick(String orderId);

    /**
     * Takes the whole GpOrderListBean instead of an id or a position.
     */
    void applyInvoice(GpOrderListBean dataBean);

}
