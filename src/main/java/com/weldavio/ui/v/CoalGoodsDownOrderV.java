/*
 * Callbacks that give the order-placing view its place data and its coupon data.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.CouponMinBean;
import com.weldavio.bean.ManagePlaceBean;

public interface CoalGoodsDownOrderV extends BaseView {
   void getPlace(ManagePlaceBean bean);
   void getCoupon(CouponMinBean bean);
}
