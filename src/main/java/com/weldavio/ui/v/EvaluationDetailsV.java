/*
 * Callbacks that deliver two separate lists of evaluation entries, one for groups and one for
 * coal.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.EvaluationBean;

import java.util.List;

/**
 * 交易评价详情
 *
 */
public interface EvaluationDetailsV extends BaseView {
    void getEvGroup(List<EvaluationBean.DataBean> data);

    void getEvCoal(List<EvaluationBean.DataBean> data);
}
