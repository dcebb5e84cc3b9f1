/*
 * Holds a user profile snapshot as private fields: display data as strings, many int counters and
 * codes, one boolean and one field typed as Object. Each getter and setter reads or writes its
 * field directly with no checks, so unset ints read 0, the boolean false, and the strings and the
 * Object null. toString renders every field in declaration order, which is alphabetical, quoting
 * strings in single quotes.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * Java serialization succeeds only if the value in user_type is itself Serializable or null; with
 * no serialVersionUID declared, changing any field also changes the computed stream identifier and
 * breaks reading older bytes.
 */
public class UserInfoBean implements Serializable {

    private String avatar;
    /**
     * Point and coin balances are ints, so whole numbers only, up to Integer.MAX_VALUE
     * (2147483647); storing a long needs an explicit cast, which silently wraps past that limit.
     */
    private int bonus_points;
    private int collection_total;
    /**
     * company_name and company_type are set independently; nothing here keeps them consistent,
     * e.g. a type with a null name is accepted.
     */
    private String company_name;
    private int company_type;
    private int coupon_count;
    /**
     * The order counters in the gp_, mall_ and yun_ groups are plain ints; a value of 0 cannot be
     * told apart from a count that was never set.
     */
    private int gp_order_delivery;
    private int gp_order_evaluate;
    private int gp_order_pay;
    private int gp_order_rec;
    private int gp_order_refund;
    private int mall_order_evaluate;
    private int mall_order_pay;
    private int mall_order_rec;
    private int mei_coin;
    /**
     * Stored as a string, so leading zeros and a plus sign are kept; no format check is made.
     */
    private String mobile;
    private String nickname;
    private int quick_state;
    /**
     * Status codes are raw ints with no range check; any int, including negatives, is stored as
     * given.
     */
    private int review_status;
    private int user_fans_count;
    private int user_follow_count;
    private String user_identity;
    /**
     * The only boolean field; it defaults to false and its accessor is isUser_no_word rather than
     * a get form.
     */
    private boolean user_no_word;
    private int user_release_count;
    /**
     * Typed as Object, so any value can be stored and callers must check its runtime type before
     * casting, e.g. a cast to Integer on a String value throws ClassCastException; toString prints
     * it through its own toString, or as null.
     */
    private Object user_type;
    private int yun_order_pay;
    private int yun_order_rec;
    private int yun_order_settlement;

    public int getYun_order_pay() {
        return yun_order_pay;
    }

    public void setYun_order_pay(int yun_order_pay) {
        this.yun_order_pay = yun_order_pay;
    }

    public int getYun_order_rec() {
        return yun_order_rec;
    }

    public void setYun_order_rec(int yun_order_rec) {
        this.yun_order_rec = yun_order_rec;
    }

    public int getYun_order_settlement() {
        return yun_order_settlement;
    }

    public void setYun_order_settlement(int yun_order_settlement) {
        this.yun_order_settlement = yun_order_settlement;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getBonus_points() {
        return bonus_points;
    }

    public void setBonus_points(int bonus_points) {
        this.bonus_points = bonus_points;
    }

    public int getCollection_total() {
        return collection_total;
    }

    public void setCollection_total(int collection_total) {
        this.collection_total = collection_total;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getCompany_type() {
        return company_type;
    }

    public void setCompany_type(int company_type) {
        this.company_type = company_type;
    }

    public int getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(int coupon_count) {
        this.coupon_count = coupon_count;
    }

    public int getGp_order_delivery() {
        return gp_order_delivery;
    }

    public void setGp_order_delivery(int gp_order_delivery) {
        this.gp_order_delivery = gp_order_delivery;
    }

    public int getGp_order_evaluate() {
        return gp_order_evaluate;
    }

    public void setGp_order_evaluate(int gp_order_evaluate) {
        this.gp_order_evaluate = gp_order_evaluate;
    }

    public int getGp_order_pay() {
        return gp_order_pay;
    }

    public void setGp_order_pay(int gp_order_pay) {
        this.gp_order_pay = gp_order_pay;
    }

    public int getGp_order_rec() {
        return gp_order_rec;
    }

    public void setGp_order_rec(int gp_order_rec) {
        this.gp_order_rec = gp_order_rec;
    }

    public int getGp_order_refund() {
        return gp_order_refund;
    }

    public void setGp_order_refund(int gp_order_refund) {
        this.gp_order_refund = gp_order_refund;
    }

    public int getMall_order_evaluate() {
        return mall_order_evaluate;
    }

    public void setMall_order_evaluate(int mall_order_evaluate) {
        this.mall_order_evaluate = mall_order_evaluate;
    }

    public int getMall_order_pay() {
        return mall_order_pay;
    }

    public void setMall_order_pay(int mall_order_pay) {
        this.mall_order_pay = mall_order_pay;
    }

    public int getMall_order_rec() {
        return mall_order_rec;
    }

    public void setMall_order_rec(int mall_order_rec) {
        this.mall_order_rec = mall_order_rec;
    }

    public int getMei_coin() {
        return mei_coin;
    }

    public void setMei_coin(int mei_coin) {
        this.mei_coin = mei_coin;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getQuick_state() {
        return quick_state;
    }

    public void setQuick_state(int quick_state) {
        this.quick_state = quick_state;
    }

    public int getReview_status() {
        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public int getUser_fans_count() {
        return user_fans_count;
    }

    public void setUser_fans_count(int user_fans_count) {
        this.user_fans_count = user_fans_count;
    }

    public int getUser_follow_count() {
        return user_follow_count;
    }

    public void setUser_follow_count(int user_follow_count) {
        this.user_follow_count = user_follow_count;
    }

    public String getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(String user_identity) {
        this.user_identity = user_identity;
    }

    public boolean isUser_no_word() {
        return user_no_word;
    }

    public void setUser_no_word(boolean user_no_word) {
        this.user_no_word = user_no_word;
    }

    public int getUser_release_count() {
        return user_release_count;
    }

    public void setUser_release_count(int user_release_count) {
        this.user_release_count = user_release_count;
    }

    /**
     * Returns the stored reference unchanged, without converting or copying it.
     */
    public Object getUser_type() {
        return user_type;
    }

    public void setUser_type(Object user_type) {
        this.user_type = user_type;
    }

    @Override
    public String toString() {
        // Strings print as name='value', so a null nickname shows as nickname='null', while ints
        // and the boolean print bare, e.g. coupon_count=3, user_no_word=false.
        return "UserInfoBean{" +
                "avatar='" + avatar + '\'' +
                ", bonus_points=" + bonus_points +
                ", collection_total=" + collection_total +
                ", company_name='" + company_name + '\'' +
                ", company_type=" + company_type +
                ", coupon_count=" + coupon_count +
                ", gp_order_delivery=" + gp_order_delivery +
                ", gp_order_evaluate=" + gp_order_evaluate +
                ", gp_order_pay=" + gp_order_pay +
                ", gp_order_rec=" + gp_order_rec +
                ", gp_order_refund=" + gp_order_refund +
                ", mall_order_evaluate=" + mall_order_evaluate +
                ", mall_order_pay=" + mall_order_pay +
                ", mall_order_rec=" + mall_order_rec +
                ", mei_coin=" + mei_coin +
                ", mobile='" + mobile + '\'' +
                ", nickname='" + nickname + '\'' +
                ", quick_state=" + quick_state +
                ", review_status=" + review_status +
                ", user_fans_count=" + user_fans_count +
                ", user_follow_count=" + user_follow_count +
                ", user_identity='" + user_identity + '\'' +
                ", user_no_word=" + user_no_word +
                ", user_release_count=" + user_release_count +
                ", user_type=" + user_type +
                ", yun_order_pay=" + yun_order_pay +
                ", yun_order_rec=" + yun_order_rec +
                ", yun_order_settlement=" + yun_order_settlement +
                '}';
    }
}
