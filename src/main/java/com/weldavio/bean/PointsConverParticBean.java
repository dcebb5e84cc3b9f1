/*
 * Describes one item offered for points: name, type, text, images, point cost, limits and counts,
 * plus the exchanged quantity. It is a mutable holder with one getter and setter per field and a
 * toString. Each accessor touches a single field, so call order is free. Unset ints read as 0, and
 * the strings and the image list as null. The class is not Serializable.
 */
package com.weldavio.bean;

import java.util.List;

public class PointsConverParticBean {
    /**
     * Declared first but kept as a String while the other counts are int. Comparing it with count
     * or people_limit needs Integer.parseInt, which throws on non-numeric text.
     */
    private String exchange_number; //已兑换数量

    private int bonus_points;
    /**
     * Like day_limit and people_limit, a bare int. Nothing here enforces that one limit stays
     * under another or that values are non-negative, e.g. count -1 is accepted.
     */
    private int count;
    private int coupon_minus_number;
    private int coupon_over_number;
    private int day_limit;
    /**
     * A field named delete is legal because delete is not a Java keyword. As an int it defaults to
     * 0 when unset.
     */
    private int delete;
    private String goods_img;
    private String goods_info;
    /**
     * These two single-image strings coexist with goods_info_img and goods_img. No accessor fills
     * one from another, so each must be set on its own.
     */
    private String goods_info_img_1;
    private String goods_info_img_2;
    private String goods_name;
    private String goods_type;
    private int id;
    private int people_limit;
    /**
     * A List<String> that the getter and setter pass by reference, so changes to the returned list
     * change this bean's list.
     */
    private List<String> goods_info_img;

    public String getExchange_number() {
        return exchange_number;
    }

    public void setExchange_number(String exchange_number) {
        this.exchange_number = exchange_number;
    }

    public int getBonus_points() {
        return bonus_points;
    }

    public void setBonus_points(int bonus_points) {
        this.bonus_points = bonus_points;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCoupon_minus_number() {
        return coupon_minus_number;
    }

    public void setCoupon_minus_number(int coupon_minus_number) {
        this.coupon_minus_number = coupon_minus_number;
    }

    public int getCoupon_over_number() {
        return coupon_over_number;
    }

    public void setCoupon_over_number(int coupon_over_number) {
        this.coupon_over_number = coupon_over_number;
    }

    public int getDay_limit() {
        return day_limit;
    }

    public void setDay_limit(int day_limit) {
        this.day_limit = day_limit;
    }

    public int getDelete() {
        return delete;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(String goods_info) {
        this.goods_info = goods_info;
    }

    public String getGoods_info_img_1() {
        return goods_info_img_1;
    }

    public void setGoods_info_img_1(String goods_info_img_1) {
        this.goods_info_img_1 = goods_info_img_1;
    }

    public String getGoods_info_img_2() {
        return goods_info_img_2;
    }

    public void setGoods_info_img_2(String goods_info_img_2) {
        this.goods_info_img_2 = goods_info_img_2;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPeople_limit() {
        return people_limit;
    }

    public void setPeople_limit(int people_limit) {
        this.people_limit = people_limit;
    }

    public List<String> getGoods_info_img() {
        return goods_info_img;
    }

    public void setGoods_info_img(List<String> goods_info_img) {
        this.goods_info_img = goods_info_img;
    }

    @Override
    public String toString() {
        // Prints exchange_number last under its Chinese label, although it is declared first.
        // goods_info_img uses the list's own toString, e.g. [a.png, b.png], or null when unset.
        return "PointsConverParticBean{" +
                "bonus_points=" + bonus_points +
                ", count=" + count +
                ", coupon_minus_number=" + coupon_minus_number +
                ", coupon_over_number=" + coupon_over_number +
                ", day_limit=" + day_limit +
                ", delete=" + delete +
                ", goods_img='" + goods_img + '\'' +
                ", goods_info='" + goods_info + '\'' +
                ", goods_info_img_1='" + goods_info_img_1 + '\'' +
                ", goods_info_img_2='" + goods_info_img_2 + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", goods_type='" + goods_type + '\'' +
                ", id=" + id +
                ", people_limit=" + people_limit +
                ", goods_info_img=" + goods_info_img +
                ",已兑换数量=" + exchange_number +
                '}';
    }
}
