/*
 * Extends BaseView with one callback, getInfo, which receives a SupplyDetailBean.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.SupplyDetailBean;

public interface IssSupplyV extends BaseView {
    void getInfo(SupplyDetailBean supplyDetailBean);
}
