/*
 * Extends BaseView with callbacks that deliver a CouponData list, items of the nested
 * GroupGoodsDetailsBaseBean.EvaluationData type, a float evaluationCon, a String list and a type
 * String.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.CouponData;
import com.weldavio.bean.GroupGoodsDetailsBaseBean;

import java.util.List;

public interface GroupGoodsDetailsV extends BaseView {
    void getCouponDetails(List<CouponData> couponData);

    void getEvaluation(List<GroupGoodsDetailsBaseBean.EvaluationData> evaluationData);

    void getEvaluationCon(float evaluationCon);

    void getCouponStay(List<String> couponStay);

    void getCouponGet(String type);
}
