package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

/**
 * All callbacks are keyed by orderId as a String.
 */
public interface OrderDetailsV extends BaseView {
    void cancelOrderS(String orderId);

    void delGoods(String orderId);

    void offlinePayS(String orderId);

    void goodConfirmCode(String orderId);
}
