/*
 * Callbacks for an administrative-fee payment view: the order bean, an int paid-status code, and a
 * ChinaPay OrderInfo for a new order.
 */
package com.weldavio.ui.v;

import com.chinapay.mobilepayment.bean.OrderInfo;
import com.weldavio.base.BaseView;
import com.weldavio.bean.GpOrderBean;

/**
 * 行政管理费
 */
public interface CompanyPayV extends BaseView {
    void getGpOrder(GpOrderBean bean);
    void queryYes(int code);//是否支付
    void generateOrder(OrderInfo bean);//银联生成订单号
}
