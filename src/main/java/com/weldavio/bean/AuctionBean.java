/*
 * Plain holder for one coal auction listing, with a getter and setter for each private field. The
 * field names keep the snake_case keys shown in the sample, so under Gson's default naming,
 * renaming a field changes which key fills it.
 */
package com.weldavio.bean;

public class AuctionBean {
    /**
     * id : 1
     * auction_number : OC201806181715410689
     * coal_mine : 张家口
     * coal_variety : 无烟煤
     * state : 1
     * coal_norm : Q130B
     * beginning_price : 1.0
     * start_time : 2018-06-18 17:15:41
     * end_time : 2018-06-18 17:15:41
     * total_count : 0
     * now_price : 8.0
     */

    private int id;
    private String auction_number;
    private String coal_mine;
    private String coal_variety;
    /**
     * state is a bare int code; this class defines none of its values.
     */
    private int state;
    private String coal_norm;
    /**
     * Prices are doubles; the sample shows beginning_price and now_price as decimals.
     */
    private double beginning_price;
    /**
     * Times are kept as text in the sample's date-time format, so they need parsing before any
     * ordering or arithmetic.
     */
    private String start_time;
    private String end_time;
    /**
     * total_count and auction_record_count are separate counters. The latter and company are not
     * in the sample above, so they are 0 and null until set.
     */
    private int total_count;
    private int auction_record_count;
    private double now_price;

    private String company;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getAuction_record_count() {
        return auction_record_count;
    }

    public void setAuction_record_count(int auction_record_count) {
        this.auction_record_count = auction_record_count;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCoal_norm() {
        return coal_norm;
    }

    public void setCoal_norm(String coal_norm) {
        this.coal_norm = coal_norm;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
