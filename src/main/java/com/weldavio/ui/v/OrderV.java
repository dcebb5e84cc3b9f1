/*
 * Extends BaseView with many order callbacks: some take an orderId String, some a list position,
 * and some a String message. itemClick, itemGpClick and delGpOrder also receive the Android View,
 * and applyInvoice receives a whole GpOrderListBean.
 */
package com.weldavio.ui.v;

import android.view.View;

import com.weldavio.base.BaseView;
import com.weldavio.bean.GpOrderListBean;

import java.util.List;

public interface OrderV extends BaseView {
    void itemClick(View view, String orderId, String type);

    void cancelOrderS(String msg);

    /**
     * Takes a raw List, so its elements go unchecked and the implementer must cast them.
     */
    void getGroupList(List dataList);

    void delOrderSucceed(String msg);

    void delGoods(String msg);

    void goodGoPayS(String orderId);

    void delGpOrderSucceed(String msg);

    void doRefundSucceed(String msg);

    void sellCancelOrder(String orderId);

    void buyCancelOrder(String orderId);

    void offlinePayS(String msg);

    /**
     * offlinePay takes a position, while offlinePayS reports a msg.
     */
    void offlinePay(int position);

    void itemGpClick(View view, int position);

    void delGoodsClick(String orderId);

    void applyInvoice(GpOrderListBean dataBean);

    void goodConfirmCode(String msg);

    void doRefund(String orderId);

    void goodGoPay(String orderId);

    void goPay(String orderId);

    void delOrder(int position);

    void goodConfirm(int position);

    void goodIntent(int position,String goodsId,String orderStatus,String stype);
    //删除拼货单
    void delGpOrder(View view, int position);


}
