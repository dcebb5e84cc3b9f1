/*
 * Single callback that delivers coupon history data as a CouponMinBean.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.CouponMinBean;

public interface CouponHistoryV extends BaseView {
    void getCouponHistory(CouponMinBean bean);
}
