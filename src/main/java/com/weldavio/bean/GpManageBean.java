/*
 * Holds one listing that Gson can fill from JSON, as the SerializedName annotation shows. Gson
 * matches JSON keys to field names, so each snake_case field name is also its JSON key, and only
 * volatileX is renamed, to "volatile". Most measures are doubles, a few counts and ids are ints,
 * and two flags are booleans. Getters and setters read and write the fields directly and are
 * listed in an order unrelated to the field order.
 */
package com.weldavio.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable with no serialVersionUID, so changing the field set changes the derived
 * id and stops instances serialized earlier from being read back.
 */
public class GpManageBean implements Serializable {

    /**
     * When a JSON key is missing, Gson leaves the field at its Java default: 0 or 0.0 for numbers,
     * false for booleans and null for Strings.
     */
    private String mine_name;
    private double ashes;
    private String place;
    private double sold_count;
    private double energy;
    private double group_purchase_price;
    private String help_purchase;
    private int id;
    /**
     * Gson sets the boolean fields straight from JSON true or false by field name; the isIs_read
     * and isIs_kuaimei accessor names play no part in that mapping.
     */
    private boolean is_read;

    private boolean is_kuaimei;
    private double margin_amount;
    private double market_price;
    private double moisture;
    private String norm_name;
    private int review_status;
    private double sulfur;
    // "volatile" is a Java keyword, so the JSON key is mapped explicitly
    @SerializedName("volatile")
    private double volatileX;
    /**
     * one_car_number and start_number are doubles but start_car_number is an int. Gson accepts 2.5
     * into the doubles, but the whole parse fails with a JsonSyntaxException if the
     * start_car_number key holds a fractional value.
     */
    private double one_car_number;
    private double start_number;
    private String name;
    private String mobile;
    private int user_id;
    /**
     * Nothing here ties total_count, sold_count and surplus_number together; each holds only what
     * the JSON or a setter put there.
     */
    private double total_count;
    private double surplus_number;
    private String variety_name;
    /**
     * status is a double, unlike the int review_status. A whole number such as 1 arrives exactly
     * as 1.0, so comparing it with a small whole number using == still works.
     */
    private double status;
    private int start_car_number;
    private int order_count;
    /**
     * moisture_mad is a double here but a String in GoodsOrderDetailsBean, so moving the value
     * between the two needs a parse or format step.
     */
    private double moisture_mad;

    public String getMine_name() {
        return mine_name;
    }

    public void setMine_name(String mine_name) {
        this.mine_name = mine_name;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public double getEnergy() {
        return energy;
    }

    public void setEnergy(double energy) {
        this.energy = energy;
    }

    public int getReview_status() {
        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public double getMargin_amount() {
        return margin_amount;
    }

    public void setMargin_amount(double margin_amount) {
        this.margin_amount = margin_amount;
    }

    public boolean isIs_kuaimei() {
        return is_kuaimei;
    }

    public void setIs_kuaimei(boolean is_kuaimei) {
        this.is_kuaimei = is_kuaimei;
    }

    public double getMoisture_mad() {
        return moisture_mad;
    }

    public void setMoisture_mad(double moisture_mad) {
        this.moisture_mad = moisture_mad;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The field behind this getter is named volatileX in Java but read from and written to the
     * JSON key "volatile" through its annotation. Without that annotation Gson would look for a
     * "volatileX" key instead and leave the value at 0.0.
     */
    public double getVolatileX() {
        return volatileX;
    }

    public void setVolatileX(double volatileX) {
        this.volatileX = volatileX;
    }

    public double getMoisture() {
        return moisture;
    }

    public void setMoisture(double moisture) {
        this.moisture = moisture;
    }

    public double getSulfur() {
        return sulfur;
    }

    public void setSulfur(double sulfur) {
        this.sulfur = sulfur;
    }

    public double getStatus() {
        return status;
    }

    public void setStatus(double status) {
        this.status = status;
    }

    public int getStart_car_number() {
        return start_car_number;
    }

    public void setStart_car_number(int start_car_number) {
        this.start_car_number = start_car_number;
    }

    public String getVariety_name() {
        return variety_name;
    }

    public void setVariety_name(String variety_name) {
        this.variety_name = variety_name;
    }

    public String getHelp_purchase() {
        return help_purchase;
    }

    public void setHelp_purchase(String help_purchase) {
        this.help_purchase = help_purchase;
    }

    public double getGroup_purchase_price() {
        return group_purchase_price;
    }

    public void setGroup_purchase_price(double group_purchase_price) {
        this.group_purchase_price = group_purchase_price;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public double getMarket_price() {
        return market_price;
    }

    public void setMarket_price(double market_price) {
        this.market_price = market_price;
    }

    public double getOne_car_number() {
        return one_car_number;
    }

    public void setOne_car_number(double one_car_number) {
        this.one_car_number = one_car_number;
    }

    public double getStart_number() {
        return start_number;
    }

    public void setStart_number(double start_number) {
        this.start_number = start_number;
    }

    public String getNorm_name() {
        return norm_name;
    }

    public void setNorm_name(String norm_name) {
        this.norm_name = norm_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getTotal_count() {
        return total_count;
    }

    public void setTotal_count(double total_count) {
        this.total_count = total_count;
    }

    public double getSurplus_number() {
        return surplus_number;
    }

    public void setSurplus_number(double surplus_number) {
        this.surplus_number = surplus_number;
    }

    public double getAshes() {
        return ashes;
    }

    public void setAshes(double ashes) {
        this.ashes = ashes;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public double getSold_count() {
        return sold_count;
    }

    public void setSold_count(double sold_count) {
        this.sold_count = sold_count;
    }
}
