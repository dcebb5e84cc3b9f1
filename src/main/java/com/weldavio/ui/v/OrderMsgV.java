/*
 * Extends BaseView with callbacks keyed by an orderNumber String, int order ids, list positions,
 * or a String message.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface OrderMsgV extends BaseView {
    void goodOrder(String orderNumber);

    void trOrder(int orderId);

    void hisTrOrder(int orderId);

    void gpOrder(int position);

    void demand(int position);

    void putTopSucceed(String msg);
}
