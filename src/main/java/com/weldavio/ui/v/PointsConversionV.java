/*
 * Extends BaseView with one callback that receives a list of nested PointsConversionBean.DataBean
 * items.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.PointsConversionBean;

import java.util.List;

public interface PointsConversionV extends BaseView {
    void getPointsConversion(List<PointsConversionBean.DataBean> dataBean);
}
