/*
 * Holds one price record: nineteen scalar fields, mostly int charges plus place, time and type
 * strings, and a list of PriceChangeBean entries. Each PriceChangeBean entry pairs a time string
 * with an int price. Every field has a plain getter and setter. Nothing sums the charges or orders
 * the history, so totals and sorting fall to callers. Unlike FreightBean, it is not Serializable.
 */
package com.weldavio.bean;

import java.util.List;

/**
 * 铁路
 */
public class FreTrainsBean {

    /**
     * Each of the thirteen charge fields is an int with no range check, so it holds whole numbers
     * only and a missing value reads 0. A caller summing them in int can overflow past 2147483647
     * if the values are large enough.
     */
    private int container_charge;
    private int country_train_charge;
    private int country_train_transfer_charge;
    private int cover_charge;
    private int delivery_charge;
    /**
     * e_time is kept as a String and never parsed here, so comparing or sorting by it needs the
     * caller to parse it.
     */
    private String e_time;
    private String end_place;
    /**
     * feedback is an int, not a boolean; this class gives its values no meaning.
     */
    private int feedback;
    private int id;
    private int park_metro_charge;
    private int plan_charge;
    private int platform_charge;
    private int port_build_charge;
    private int port_other_charge;
    private int season_charge;
    private int short_term_charge;
    private String start_place;
    private int train_repair_charge;
    private String train_type;

    public int getContainer_charge() {
        return container_charge;
    }

    public void setContainer_charge(int container_charge) {
        this.container_charge = container_charge;
    }

    public int getCountry_train_charge() {
        return country_train_charge;
    }

    public void setCountry_train_charge(int country_train_charge) {
        this.country_train_charge = country_train_charge;
    }

    public int getCountry_train_transfer_charge() {
        return country_train_transfer_charge;
    }

    public void setCountry_train_transfer_charge(int country_train_transfer_charge) {
        this.country_train_transfer_charge = country_train_transfer_charge;
    }

    public int getCover_charge() {
        return cover_charge;
    }

    public void setCover_charge(int cover_charge) {
        this.cover_charge = cover_charge;
    }

    public int getDelivery_charge() {
        return delivery_charge;
    }

    public void setDelivery_charge(int delivery_charge) {
        this.delivery_charge = delivery_charge;
    }

    public String getE_time() {
        return e_time;
    }

    public void setE_time(String e_time) {
        this.e_time = e_time;
    }

    public String getEnd_place() {
        return end_place;
    }

    public void setEnd_place(String end_place) {
        this.end_place = end_place;
    }

    public int getFeedback() {
        return feedback;
    }

    public void setFeedback(int feedback) {
        this.feedback = feedback;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPark_metro_charge() {
        return park_metro_charge;
    }

    public void setPark_metro_charge(int park_metro_charge) {
        this.park_metro_charge = park_metro_charge;
    }

    public int getPlan_charge() {
        return plan_charge;
    }

    public void setPlan_charge(int plan_charge) {
        this.plan_charge = plan_charge;
    }

    public int getPlatform_charge() {
        return platform_charge;
    }

    public void setPlatform_charge(int platform_charge) {
        this.platform_charge = platform_charge;
    }

    public int getPort_build_charge() {
        return port_build_charge;
    }

    public void setPort_build_charge(int port_build_charge) {
        this.port_build_charge = port_build_charge;
    }

    public int getPort_other_charge() {
        return port_other_charge;
    }

    public void setPort_other_charge(int port_other_charge) {
        this.port_other_charge = port_other_charge;
    }

    public int getSeason_charge() {
        return season_charge;
    }

    public void setSeason_charge(int season_charge) {
        this.season_charge = season_charge;
    }

    public int getShort_term_charge() {
        return short_term_charge;
    }

    public void setShort_term_charge(int short_term_charge) {
        this.short_term_charge = short_term_charge;
    }

    public String getStart_place() {
        return start_place;
    }

    public void setStart_place(String start_place) {
        this.start_place = start_place;
    }

    public int getTrain_repair_charge() {
        return train_repair_charge;
    }

    public void setTrain_repair_charge(int train_repair_charge) {
        this.train_repair_charge = train_repair_charge;
    }

    public String getTrain_type() {
        return train_type;
    }

    public void setTrain_type(String train_type) {
        this.train_type = train_type;
    }

    /**
     * These accessors sit above the field they use. Java resolves fields by name regardless of
     * declaration order, so declaring price_change after them is valid.
     */
    public List<PriceChangeBean> getPrice_change() {
        return price_change;
    }

    /**
     * Keeps the caller's list reference rather than copying, so later edits to that list change
     * what this bean returns.
     */
    public void setPrice_change(List<PriceChangeBean> price_change) {
        this.price_change = price_change;
    }

    private List<PriceChangeBean> price_change;

    @Override
    public String toString() {
        // Prints fields in declaration order with price_change last. Strings get single quotes, so
        // a null start_place prints start_place='null'.
        return "FreTrainsBean{" +
                "container_charge=" + container_charge +
                ", country_train_charge=" + country_train_charge +
                ", country_train_transfer_charge=" + country_train_transfer_charge +
                ", cover_charge=" + cover_charge +
                ", delivery_charge=" + delivery_charge +
                ", e_time='" + e_time + '\'' +
                ", end_place='" + end_place + '\'' +
                ", feedback=" + feedback +
                ", id=" + id +
                ", park_metro_charge=" + park_metro_charge +
                ", plan_charge=" + plan_charge +
                ", platform_charge=" + platform_charge +
                ", port_build_charge=" + port_build_charge +
                ", port_other_charge=" + port_other_charge +
                ", season_charge=" + season_charge +
                ", short_term_charge=" + short_term_charge +
                ", start_place='" + start_place + '\'' +
                ", train_repair_charge=" + train_repair_charge +
                ", train_type='" + train_type + '\'' +
                ", price_change=" + price_change +
                '}';
    }

    /**
     * Static nested, with no link to an outer instance. It has the same two fields as the
     * PriceChangeBean types nested in FreightBean and FreightTrainsBean but is a distinct type, so
     * a list of one cannot be passed as a list of another.
     */
    public static class PriceChangeBean {

        private String c_time;
        /**
         * price is an int, so a history such as 120 then 135 stores whole numbers only. Nothing
         * here computes the difference or orders entries by c_time.
         */
        private int price;

        public String getC_time() {
            return c_time;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        @Override
        public String toString() {
            return "PriceChangeBean{" +
                    "c_time='" + c_time + '\'' +
                    ", price=" + price +
                    '}';
        }
    }
}
