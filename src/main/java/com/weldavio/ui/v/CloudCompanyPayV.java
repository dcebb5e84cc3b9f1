/*
 * Callbacks for a cloud-warehouse payment view: the order bean, an int payment-status code, and a
 * ChinaPay OrderInfo for a new order.
 */
package com.weldavio.ui.v;

import com.chinapay.mobilepayment.bean.OrderInfo;
import com.weldavio.base.BaseView;
import com.weldavio.bean.CloudOrderBean;

/**
 * 云仓库支付
 */
public interface CloudCompanyPayV extends BaseView {
    void getGpOrder(CloudOrderBean bean);
    void yesYun(int code);//云仓库是否支付
    void generateOrder(OrderInfo bean);//银联生成订单号
}
