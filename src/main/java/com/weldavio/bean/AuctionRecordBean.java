package com.weldavio.bean;

/**
 * One bid in an auction's history; is_you marks the current user's own bids.
 */
public class AuctionRecordBean {

    private double price;
    private String id_no;
    private double add_price;
    private String time;
    private boolean is_you;

    public double getPrice() {
        return price;
    }

    public String getId_no() {
        return id_no;
    }

    public double getAdd_price() {
        return add_price;
    }

    public String getTime() {
        return time;
    }

    public boolean isIs_you() {
        return is_you;
    }
}
