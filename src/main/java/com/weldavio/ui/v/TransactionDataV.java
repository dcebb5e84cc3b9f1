/*
 * Extends BaseView with one callback for a list of nested PaysTransLogBean items and four that
 * each receive one float total: all, online, offline and profit.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.TransactionDataBean;

import java.util.List;

public interface TransactionDataV extends BaseView {

    void getPays(List<TransactionDataBean.PaysTransLogBean> paysTransLogBean);

    void getAll(float all);

    void getOnline(float online);

    void getOffline(float offline);

    void getProfit(float profit);
}
