/*
 * Extends BaseView with one callback that receives a list of PointsDetailBean.DataBean items.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.PointsDetailBean;

import java.util.List;

public interface PointsDetailV extends BaseView {
    void getPointsDetail(List<PointsDetailBean.DataBean> dataBean);
}
