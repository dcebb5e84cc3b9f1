/*
 * Single callback that delivers coupon data to the view as a CouponMinBean.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.CouponMinBean;

public interface CouponMinV extends BaseView {
    void getCouponMin(CouponMinBean bean);
}
