/*
 * Refund result callbacks, one offline and one UnionPay online, each passing a message string.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

/**
 * 云仓出货退款
 */
public interface CloudRefundV extends BaseView {
    void cloud_refund_offline(String msg);//线下退款

    void cloud_refund_unionpay(String msg);//银联线上退款
}
