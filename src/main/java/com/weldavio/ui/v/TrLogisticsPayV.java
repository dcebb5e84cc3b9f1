/*
 * Extends BaseView with two callbacks that deliver a TrOrderBean and a BalanceBean.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.BalanceBean;
import com.weldavio.bean.TrOrderBean;

public interface TrLogisticsPayV extends BaseView {
    void getGpOrder(TrOrderBean orderBean);

    void getBalance(BalanceBean balance);
}
