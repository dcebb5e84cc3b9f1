/*
 * Holds one coupon's values as twelve fields with plain accessors, and performs no date, amount or
 * validity checks. start_time and end_time are unparsed text, and everlasting is only a stored
 * flag that nothing here compares against them. Fields start as null, 0 or false until the setters
 * run.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * Every field is a String or a primitive, so default Java serialization handles the whole object
 * with no further setup.
 */
public class CouponData implements Serializable {
    private String company_name;
    private String coupon_type;/*扣款劵，折扣劵*/
    private String end_time;
    private boolean everlasting;//是否永久有效
    private int id;//优惠券id
    /**
     * Separate from received; the class stores any combination of the two flags.
     */
    private boolean is_use;
    /**
     * minus_number and over_number are plain ints that default to 0; no relation between them is
     * enforced here.
     */
    private int minus_number;
    private String name;
    private int over_number;
    private boolean received;//未领取还是已领取
    private int seller_id;
    private String start_time;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public boolean isEverlasting() {
        return everlasting;
    }

    public void setEverlasting(boolean everlasting) {
        this.everlasting = everlasting;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Introspection strips one is prefix, so this getter and setIs_use expose the property is_use.
     */
    public boolean isIs_use() {
        return is_use;
    }

    public void setIs_use(boolean is_use) {
        this.is_use = is_use;
    }

    public int getMinus_number() {
        return minus_number;
    }

    public void setMinus_number(int minus_number) {
        this.minus_number = minus_number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOver_number() {
        return over_number;
    }

    /**
     * Stores the int as given, with no range check.
     */
    public void setOver_number(int over_number) {
        this.over_number = over_number;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public int getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(int seller_id) {
        this.seller_id = seller_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
