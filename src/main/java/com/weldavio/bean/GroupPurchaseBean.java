/*
 * Holds one group-purchase record behind plain getters and setters that store and return values
 * unchanged. The SerializedName annotation means Gson maps it from JSON by field name, using each
 * field's own name as the key except volatileX, which takes the key volatile because volatile is a
 * Java keyword. All quality figures here are Strings, and prices and amounts are doubles.
 */
package com.weldavio.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupPurchaseBean implements Serializable {

    private String ashes;
    private String basic_mine_name;
    private int coal_norm_id;
    private String energy;
    /**
     * group_purchase_price and market_price are double here but int in GroupOrderDetailsBean.
     * Copying one across needs a cast that truncates: 599.9 becomes 599.
     */
    private double group_purchase_price;
    private String help_purchase;
    private int id;
    /**
     * These boolean fields keep their is_ prefix, so the getters are isIs_adjust_price and
     * isIs_kuaimei. JavaBeans tools see the properties is_adjust_price and is_kuaimei, and Gson
     * uses the field names as keys.
     */
    private boolean is_adjust_price;
    private boolean is_kuaimei;
    private double margin_amount;
    private double market_price;
    private String mine_name;
    private String mobile;
    private String moisture;
    private String moisture_mad;
    private String name;
    private String norm_name;
    /**
     * one_car_number, start_car_number, sold_count and total_count are ints. start_number and
     * surplus_number are doubles and can hold fractions such as 32.5.
     */
    private int one_car_number;
    private String place;
    private int sold_count;
    private int start_car_number;
    private double start_number;
    /**
     * status and surplus_days are bare ints with no constants or checks here. Unset, they read as
     * 0.
     */
    private int status;
    private String sulfur;
    private int surplus_days;
    private double surplus_number;
    private int total_count;
    private String variety_name;
    /**
     * Gson reads and writes the JSON key volatile into volatileX. volatile_ar below is a separate
     * field with its own key, and nothing here keeps the two in step.
     */
    @SerializedName("volatile")
    private String volatileX;
    private String volatile_ar;


    public String getVolatile_ar() {
        return volatile_ar;
    }

    public void setVolatile_ar(String volatile_ar) {
        this.volatile_ar = volatile_ar;
    }

    public String getBasic_mine_name() {
        return basic_mine_name;
    }

    public void setBasic_mine_name(String basic_mine_name) {
        this.basic_mine_name = basic_mine_name;
    }

    public int getCoal_norm_id() {
        return coal_norm_id;
    }

    public void setCoal_norm_id(int coal_norm_id) {
        this.coal_norm_id = coal_norm_id;
    }

    public String getAshes() {
        return ashes;
    }

    public void setAshes(String ashes) {
        this.ashes = ashes;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public double getGroup_purchase_price() {
        return group_purchase_price;
    }

    public void setGroup_purchase_price(double group_purchase_price) {
        this.group_purchase_price = group_purchase_price;
    }

    public String getHelp_purchase() {
        return help_purchase;
    }

    public void setHelp_purchase(String help_purchase) {
        this.help_purchase = help_purchase;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIs_adjust_price() {
        return is_adjust_price;
    }

    public void setIs_adjust_price(boolean is_adjust_price) {
        this.is_adjust_price = is_adjust_price;
    }

    public boolean isIs_kuaimei() {
        return is_kuaimei;
    }

    public void setIs_kuaimei(boolean is_kuaimei) {
        this.is_kuaimei = is_kuaimei;
    }

    public double getMargin_amount() {
        return margin_amount;
    }

    public void setMargin_amount(double margin_amount) {
        this.margin_amount = margin_amount;
    }

    public double getMarket_price() {
        return market_price;
    }

    public void setMarket_price(double market_price) {
        this.market_price = market_price;
    }

    public String getMine_name() {
        return mine_name;
    }

    public void setMine_name(String mine_name) {
        this.mine_name = mine_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMoisture() {
        return moisture;
    }

    public void setMoisture(String moisture) {
        this.moisture = moisture;
    }

    public String getMoisture_mad() {
        return moisture_mad;
    }

    public void setMoisture_mad(String moisture_mad) {
        this.moisture_mad = moisture_mad;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNorm_name() {
        return norm_name;
    }

    public void setNorm_name(String norm_name) {
        this.norm_name = norm_name;
    }

    public int getOne_car_number() {
        return one_car_number;
    }

    public void setOne_car_number(int one_car_number) {
        this.one_car_number = one_car_number;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public int getSold_count() {
        return sold_count;
    }

    public void setSold_count(int sold_count) {
        this.sold_count = sold_count;
    }

    public int getStart_car_number() {
        return start_car_number;
    }

    public void setStart_car_number(int start_car_number) {
        this.start_car_number = start_car_number;
    }

    public double getStart_number() {
        return start_number;
    }

    public void setStart_number(double start_number) {
        this.start_number = start_number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSulfur() {
        return sulfur;
    }

    public void setSulfur(String sulfur) {
        this.sulfur = sulfur;
    }

    public int getSurplus_days() {
        return surplus_days;
    }

    public void setSurplus_days(int surplus_days) {
        this.surplus_days = surplus_days;
    }

    public double getSurplus_number() {
        return surplus_number;
    }

    public void setSurplus_number(double surplus_number) {
        this.surplus_number = surplus_number;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public String getVariety_name() {
        return variety_name;
    }

    public void setVariety_name(String variety_name) {
        this.variety_name = variety_name;
    }

    /**
     * The getter is named after the field, so JavaBeans tools see a property volatileX. The name
     * volatile applies to Gson's JSON mapping.
     */
    public String getVolatileX() {
        return volatileX;
    }

    public void setVolatileX(String volatileX) {
        this.volatileX = volatileX;
    }
}
