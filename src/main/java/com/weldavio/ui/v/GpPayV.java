/*
 * Extends BaseView with two callbacks that hand the implementer a BalanceBean and a GpOrderBean.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.BalanceBean;
import com.weldavio.bean.GpOrderBean;

public interface GpPayV extends BaseView {
    void getBalance(BalanceBean balance);

    void getGpOrder(GpOrderBean orderBean);
}
