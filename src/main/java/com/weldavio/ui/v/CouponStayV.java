/*
 * Single callback that delivers a list of CouponStayBean.DataBean entries to the view.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.CouponStayBean;

import java.util.List;

public interface CouponStayV extends BaseView {
    void getCouponStay(List<CouponStayBean.DataBean> list);

}
