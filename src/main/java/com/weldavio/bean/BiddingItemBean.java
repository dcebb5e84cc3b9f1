/*
 * Carries one auction listing as Gson maps it from JSON: identifiers, coal quality figures,
 * prices, schedule times as text, review states and a contact number. Gson matches each field to
 * the JSON key of the same name except volatileX, which the annotation ties to the key volatile.
 * The class has no logic; every getter returns the stored value and every setter overwrites it.
 * Absent keys leave numbers at 0 or 0.0 and Strings at null, since Gson fills an instance built by
 * the implicit no-argument constructor.
 */
package com.weldavio.bean;

import com.google.gson.annotations.SerializedName;

public class BiddingItemBean {
    // "volatile" is a Java keyword, so the JSON key is mapped explicitly
    @SerializedName("volatile")
    private double volatileX;

    /**
     * This accessor pair sits above its field's declaration, which Java permits; field order has
     * no effect on which JSON key fills which field.
     */
    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    /**
     * Times are Strings with no parsing here, so ordering or comparing start, end and receive
     * times needs the caller to parse them; comparing the raw text only works if every value
     * shares one fixed-width format.
     */
    private String now_time;
    /**
     * Prices and quality figures are doubles, so JSON values such as 12.5 keep their fractions.
     */
    private double add_price;
    private double ashes;
    private String auction_number;
    private double beginning_price;
    private String c_time;
    private String coal_mine;
    private String coal_norm;
    private String coal_variety;
    private String company;
    private int energy;
    private String end_time;
    /**
     * ensure_price, energy and total_count are ints, unlike the other prices; Gson rejects a JSON
     * value with a fractional part such as 100.5 for them with a JsonSyntaxException, while 100 or
     * 100.0 reads fine.
     */
    private int ensure_price;
    /**
     * id is 0 when the key is missing, which cannot be told apart from a real id of 0.
     */
    private int id;
    private double moisture;
    private double now_price;
    private String place;
    private String receive_end_time;
    private String receive_start_time;
    private String start_time;
    /**
     * state and the two examine states are int codes whose meanings are not defined here; each
     * reads 0 when its key is absent.
     */
    private int state;
    private double sulfur;
    private int total_count;
    private int auction_examine_state;
    private int auction_ensure_examine_state;
    /**
     * The mobile number is a String so leading zeros and a '+' prefix are kept.
     */
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getAuction_examine_state() {
        return auction_examine_state;
    }

    public void setAuction_examine_state(int auction_examine_state) {
        this.auction_examine_state = auction_examine_state;
    }

    public int getAuction_ensure_examine_state() {
        return auction_ensure_examine_state;
    }

    public void setAuction_ensure_examine_state(int auction_ensure_examine_state) {
        this.auction_ensure_examine_state = auction_ensure_examine_state;
    }

    public String getReceive_start_time() {
        return receive_start_time;
    }

    public void setReceive_start_time(String receive_start_time) {
        this.receive_start_time = receive_start_time;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public double getNow_price() {
        return now_price;
    }

    public void setNow_price(double now_price) {
        this.now_price = now_price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAuction_number() {
        return auction_number;
    }

    public void setAuction_number(String auction_number) {
        this.auction_number = auction_number;
    }

    public double getBeginning_price() {
        return beginning_price;
    }

    public void setBeginning_price(double beginning_price) {
        this.beginning_price = beginning_price;
    }

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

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

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCoal_mine() {
        return coal_mine;
    }

    public void setCoal_mine(String coal_mine) {
        this.coal_mine = coal_mine;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public double getAdd_price() {
        return add_price;
    }

    public void setAdd_price(double add_price) {
        this.add_price = add_price;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public String getCoal_variety() {
        return coal_variety;
    }

    public void setCoal_variety(String coal_variety) {
        this.coal_variety = coal_variety;
    }

    public int getEnsure_price() {
        return ensure_price;
    }

    public void setEnsure_price(int ensure_price) {
        this.ensure_price = ensure_price;
    }

    public double getAshes() {
        return ashes;
    }

    public void setAshes(double ashes) {
        this.ashes = ashes;
    }

    public String getCoal_norm() {
        return coal_norm;
    }

    public void setCoal_norm(String coal_norm) {
        this.coal_norm = coal_norm;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getReceive_end_time() {
        return receive_end_time;
    }

    public void setReceive_end_time(String receive_end_time) {
        this.receive_end_time = receive_end_time;
    }
}
