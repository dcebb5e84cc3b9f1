/*
 * Extends BaseView with callbacks keyed by orderId, one keyed by list position (delOrder), and
 * applyInvoice, which takes a whole GpOrderListBean.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.GpOrderListBean;

public interface OrderDetailV extends BaseView {
    void goPay(String orderId);

    void delOrderSucceed(String orderId);

    void doRefundSucceed(String orderId);

    void delOrder(int position);

    void doRefund(String orderId);

    void applyInvoice(GpOrderListBean dataBean);
}
