/*
 * Holds a count and a list of DataBean records as plain mutable data, with no method that computes
 * or checks anything. The outer bean pairs total with the list, and each DataBean carries one
 * record's text, whole-number and boolean fields. Callers fill both levels through setters and
 * read them back through getters. toString gives a one-line dump that expands every record inline.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Neither this class nor DataBean declares a serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field then makes earlier serialized copies fail to
 * read with InvalidClassException.
 */
public class CouponStayBean implements Serializable {

    /**
     * Kept apart from data: nothing here forces total to equal data.size(), so a total of 30 with
     * ten entries stays as given.
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getData(). A null argument leaves data null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The list prints through List.toString, which calls each DataBean's toString. Two entries
        // give data=[DataBean{...}, DataBean{...}], and a null list gives data=null.
        return "CouponStayBean{" +
                "total=" + total +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {
        /**
         * Left out of toString below, so log output never shows it. The explicit false matches the
         * default a boolean field gets anyway.
         */
        private boolean isGet = false;

        public boolean isGet() {
            return isGet;
        }

        public void setGet(boolean get) {
            isGet = get;
        }

        private String company_name;
        private String coupon_type;
        private String end_time;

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


        private boolean everlasting;

        public boolean isEverlasting() {
            return everlasting;
        }

        public void setEverlasting(boolean everlasting) {
            this.everlasting = everlasting;
        }

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        private boolean is_use;

        public boolean isIs_use() {
            return is_use;
        }

        public void setIs_use(boolean is_use) {
            this.is_use = is_use;
        }

        /**
         * minus_number and over_number are plain ints, so a value never set reads 0, the same as a
         * real zero.
         */
        private int minus_number;

        public int getMinus_number() {
            return minus_number;
        }

        public void setMinus_number(int minus_number) {
            this.minus_number = minus_number;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private int over_number;

        public int getOver_number() {
            return over_number;
        }

        public void setOver_number(int over_number) {
            this.over_number = over_number;
        }

        private boolean received;

        public boolean isReceived() {
            return received;
        }

        public void setReceived(boolean received) {
            this.received = received;
        }

        private String start_time;

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "company_name='" + company_name + '\'' +
                    ", coupon_type='" + coupon_type + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", everlasting=" + everlasting +
                    ", id=" + id +
                    ", is_use=" + is_use +
                    ", minus_number=" + minus_number +
                    ", name='" + name + '\'' +
                    ", over_number=" + over_number +
                    ", received=" + received +
                    ", start_time='" + start_time + '\'' +
                    '}';
        }
    }
}
