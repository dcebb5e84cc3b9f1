/*
 * Extends BaseView with two callbacks that deliver a ManagePlaceBean and a CouponMinBean to the
 * implementer.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.CouponMinBean;
import com.weldavio.bean.ManagePlaceBean;

public interface GpConfirmOrderV extends BaseView {
    void getPlace(ManagePlaceBean dataBean);

    void getCoupon(CouponMinBean couponMin);
}
