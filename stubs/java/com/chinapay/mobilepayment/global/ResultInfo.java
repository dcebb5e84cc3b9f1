// Stand-in for the ChinaPay SDK, which no registry serves: the outcome of the last payment screen ("0000" would be paid).
package com.chinapay.mobilepayment.global;

import com.chinapay.mobilepayment.bean.OrderInfo;

public class ResultInfo {
    /** The code of every outcome: the payment service is not there, so nothing was paid. */
    public static final String NOT_PAID = "9999";

    private final String respCode;

    public ResultInfo(String respCode) {
        this.respCode = respCode;
    }

    public String getRespCode() {
        return respCode;
    }

    /** The paid order; no payment completes, so there is none. */
    public static OrderInfo getOrderInfo() {
        return null;
    }
}
