package com.weldavio.ui.v;

import android.view.View;

import com.weldavio.base.BaseView;
import com.weldavio.bean.GpOrderListBean;

import java.util.List;

/**
 * Callbacks for the combined order list. Some methods address rows by position and others by
 * orderId, while success callbacks report orderId.
 */
public interface OrderV extends BaseView {
    /**
     * type is a free String; its values are not listed here.
     */
    void itemClick(View view, String orderId, String type);

    void cancelOrderS(String orderId);

    /**
     * dataList is a raw List, so its element type is not fixed here.
     */
    void getGroupList(List dataList);

    void delOrderSucceed(String orderId);

    void delGoods(String orderId);

    void goodGoPayS(String orderId);

    void delGpOrderSucceed(String orderId);

    void doRefundSucceed(String orderId);

    void sellCancelOrder(String orderId);

    void buyCancelOrder(String orderId);

    void offlinePayS(String orderId);

    /**
     * offlinePay takes a position, while offlinePayS reports an orderId.
     */
    void offlinePay(int position);

    void itemGpClick(View view, int position);

    void delGoodsClick(String orderId);

    void applyInvoice(GpOrderListBean dataBean);

    void goodConfirmCode(String orderId);

    void doRefund(String orderId);

    void goodGoPay(String orderId);

    void goPay(String orderId);

    void delOrder(int position);

    void goodConfirm(int position);

    /**
     * goodsId, orderStatus and stype are all passed as Strings along with the position.
     */
    void goodIntent(int position,String goodsId,String orderStatus,String stype);
    //删除拼货单
    void delGpOrder(View view, int position);


}
