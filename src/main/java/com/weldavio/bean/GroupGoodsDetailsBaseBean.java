/*
 * Groups one GroupGoodsDetailsBean with two coupon lists, its evaluations and their mean score. No
 * member here assigns a field, so the reference fields read null and score_avg reads 0 until
 * filled from outside.
 */
package com.weldavio.bean;

import java.util.List;

/**
 * A group purchase with its coupons (coupon: texts shown, coupon_data: to take) and evaluations.
 */
public class GroupGoodsDetailsBaseBean {

    private GroupGoodsDetailsBean group_purchase;
    private List<String> coupon;
    private List<CouponData> coupon_data;
    private List<EvaluationData> evaluations;
    /**
     * As a float primitive, this reads 0 rather than null when it was never set.
     */
    private float score_avg;

    public GroupGoodsDetailsBean getGroup_purchase() {
        return group_purchase;
    }

    public List<String> getCoupon() {
        return coupon;
    }

    public List<CouponData> getCoupon_data() {
        return coupon_data;
    }

    public List<EvaluationData> getEvaluations() {
        return evaluations;
    }

    public float getScore_avg() {
        return score_avg;
    }

    /**
     * One evaluation: the evaluator's user_name and the content string.
     */
    public static class EvaluationData {

        private String user_name;
        private String content;

        public String getUser_name() {
            return user_name;
        }

        public String getContent() {
            return content;
        }
    }
}
