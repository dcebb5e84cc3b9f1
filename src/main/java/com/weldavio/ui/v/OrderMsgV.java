package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

/**
 * userId is a String in goodOrder and putTopSucceed but an int in trOrder and hisTrOrder.
 */
public interface OrderMsgV extends BaseView {
    void goodOrder(String userId);

    void trOrder(int userId);

    void hisTrOrder(int userId);

    void gpOrder(int position);

    void demand(int position);

    void putTopSucceed(String userId);
}
