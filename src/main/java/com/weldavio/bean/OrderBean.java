/*
 * Carries one order's record: quantities and prices, measurement and norm values, buyer and
 * recipient details, and several int status codes. The class is Serializable and uses a getter and
 * setter per field. No accessor touches more than its own field, so call order does not matter.
 * Many values that look numeric are stored as String, and any arithmetic on them needs parsing
 * first. No serialVersionUID is declared, so changing the fields changes the computed id and
 * breaks older serialized copies.
 */
package com.weldavio.bean;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class OrderBean implements Serializable {

    /**
     * A String, although buy_price beside it is a double. Multiplying them needs a parse first,
     * e.g. Double.parseDouble("3") * 120.5 gives 361.5. Parsing throws NumberFormatException on
     * non-numeric text and NullPointerException when unset.
     */
    private String buy_count;
    /**
     * As a double it follows binary floating point, so sums can pick up tiny errors: 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double buy_price;
    private String c_time;
    private String caking_index;
    private String coal_mine_name;
    private String coal_norm;
    private String coal_variety;
    /**
     * An int, so an order without a coupon and an order with coupon id 0 read the same, because
     * both are 0.
     */
    private int coupon_id;
    /**
     * This field and evaluate_state, payment_status and rec_state are int codes with no range
     * check. Each defaults to 0 when not set.
     */
    private int delete_status;
    private String energy_ar;
    private int evaluate_state;
    private int id;
    private String id_no;
    private String mobile;
    private String name;
    private String order_no;
    private String order_type;
    private int payment_status;
    private String rec_area;
    private String rec_city;
    private String rec_province;
    private int rec_state;
    /**
     * The measurement values here are Strings, while NormDataBean keeps comparable fields as int
     * and double. Moving values between the two needs parsing or String.valueOf.
     */
    private String sulfur_ar;
    private String thickness_colloidal_matter_layer;
    /**
     * Text, not a number. Comparing two totals as strings orders "100" before "99", so numeric
     * comparison needs parsing first.
     */
    private String total_amount;
    private String transport_type;
    private String volatile_ar;
    /**
     * These last three fields are declared last but have their accessors first in the class.
     * toString still prints them at the end, in declaration order.
     */
    private String moisture_mad;
    private String ashes_ar;

    public String getVolatile_ar() {
        return volatile_ar;
    }

    public void setVolatile_ar(String volatile_ar) {
        this.volatile_ar = volatile_ar;
    }

    public String getMoisture_mad() {
        return moisture_mad;
    }

    public void setMoisture_mad(String moisture_mad) {
        this.moisture_mad = moisture_mad;
    }

    public String getAshes_ar() {
        return ashes_ar;
    }

    public void setAshes_ar(String ashes_ar) {
        this.ashes_ar = ashes_ar;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String  buy_count) {
        this.buy_count = buy_count;
    }

    public double getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(double buy_price) {
        this.buy_price = buy_price;
    }

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public String getCaking_index() {
        return caking_index;
    }

    public void setCaking_index(String caking_index) {
        this.caking_index = caking_index;
    }

    public String getCoal_mine_name() {
        return coal_mine_name;
    }

    public void setCoal_mine_name(String coal_mine_name) {
        this.coal_mine_name = coal_mine_name;
    }

    public String getCoal_norm() {
        return coal_norm;
    }

    public void setCoal_norm(String coal_norm) {
        this.coal_norm = coal_norm;
    }

    public String getCoal_variety() {
        return coal_variety;
    }

    public void setCoal_variety(String coal_variety) {
        this.coal_variety = coal_variety;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getDelete_status() {
        return delete_status;
    }

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }

    public String getEnergy_ar() {
        return energy_ar;
    }

    public void setEnergy_ar(String energy_ar) {
        this.energy_ar = energy_ar;
    }

    public int getEvaluate_state() {
        return evaluate_state;
    }

    public void setEvaluate_state(int evaluate_state) {
        this.evaluate_state = evaluate_state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(int payment_status) {
        this.payment_status = payment_status;
    }

    public String getRec_area() {
        return rec_area;
    }

    public void setRec_area(String rec_area) {
        this.rec_area = rec_area;
    }

    public String getRec_city() {
        return rec_city;
    }

    public void setRec_city(String rec_city) {
        this.rec_city = rec_city;
    }

    public String getRec_province() {
        return rec_province;
    }

    public void setRec_province(String rec_province) {
        this.rec_province = rec_province;
    }

    public int getRec_state() {
        return rec_state;
    }

    public void setRec_state(int rec_state) {
        this.rec_state = rec_state;
    }

    public String getSulfur_ar() {
        return sulfur_ar;
    }

    public void setSulfur_ar(String sulfur_ar) {
        this.sulfur_ar = sulfur_ar;
    }

    public String getThickness_colloidal_matter_layer() {
        return thickness_colloidal_matter_layer;
    }

    public void setThickness_colloidal_matter_layer(String thickness_colloidal_matter_layer) {
        this.thickness_colloidal_matter_layer = thickness_colloidal_matter_layer;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTransport_type() {
        return transport_type;
    }

    public void setTransport_type(String transport_type) {
        this.transport_type = transport_type;
    }

    @Override
    public String toString() {
        // buy_count and total_amount print without the quotes that the other String fields get, so
        // a buy_count of "10" shows as buy_count=10 and a null one as buy_count=null. buy_price
        // prints in double form, e.g. 120.0.
        return "OrderBean{" +
                "buy_count=" + buy_count +
                ", buy_price=" + buy_price +
                ", c_time='" + c_time + '\'' +
                ", caking_index='" + caking_index + '\'' +
                ", coal_mine_name='" + coal_mine_name + '\'' +
                ", coal_norm='" + coal_norm + '\'' +
                ", coal_variety='" + coal_variety + '\'' +
                ", coupon_id=" + coupon_id +
                ", delete_status=" + delete_status +
                ", energy_ar='" + energy_ar + '\'' +
                ", evaluate_state=" + evaluate_state +
                ", id=" + id +
                ", id_no='" + id_no + '\'' +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", order_no='" + order_no + '\'' +
                ", order_type='" + order_type + '\'' +
                ", payment_status=" + payment_status +
                ", rec_area='" + rec_area + '\'' +
                ", rec_city='" + rec_city + '\'' +
                ", rec_province='" + rec_province + '\'' +
                ", rec_state=" + rec_state +
                ", sulfur_ar='" + sulfur_ar + '\'' +
                ", thickness_colloidal_matter_layer='" + thickness_colloidal_matter_layer + '\'' +
                ", total_amount=" + total_amount +
                ", transport_type='" + transport_type + '\'' +
                ", volatile_ar='" + volatile_ar + '\'' +
                ", moisture_mad='" + moisture_mad + '\'' +
                ", ashes_ar='" + ashes_ar + '\'' +
                '}';
    }
}
