/*
 * Callbacks for a coal goods detail view: coupon lists, a list of coal id strings, a claim
 * message, evaluation entries and a float carbon-emission figure.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.CoalDetailsBean;
import com.weldavio.bean.CouponData;

import java.util.List;

public interface CoalGoodsDetailsV extends BaseView {
   void getCouponDetails(List<CouponData> coupon_all_data);
   void getCouponStay(List<String> coalIdArray);
   void getCouponGet(String msg);
   void getEvaluation(List<CoalDetailsBean.EvaluationData> evaluation_data);
   void getEvaluationCon(float carbon_emission);//碳排信息
}
