/*
 * Extends BaseView with four callbacks, each of which receives a single String message.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface OrderDetailsV extends BaseView {
    void cancelOrderS(String msg);

    void delGoods(String msg);

    void offlinePayS(String msg);

    void goodConfirmCode(String msg);
}
