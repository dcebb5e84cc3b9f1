/*
 * Holds one freight demand: its id, demand number, time, goods, vehicle need, remarks, price and
 * receipt_count. It also holds the pickup address and the receiving address, each split into four
 * parts. All fields are read-only through getters, and Serializable lets the whole bean go through
 * Java serialization.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * A freight demand: from (province...address) to (rec_...), price a ton (0: to agree).
 */
public class TruckDemandBean implements Serializable {

    private int id;
    /**
     * The demand number is a string, kept apart from the int id.
     */
    private String truck_demand_no;
    private String c_time;
    private String goods_name;
    private String vehicle_demand;
    private String remarks;
    /**
     * A double primitive, so a demand whose price was never filled also reads 0, the same as the
     * agree-later case above.
     */
    private double price;
    /**
     * An int count that defaults to 0 when never filled.
     */
    private int receipt_count;
    private String province;
    private String city;
    private String area;
    private String address;
    private String rec_province;
    private String rec_city;
    private String rec_area;
    private String rec_address;

    public int getId() {
        return id;
    }

    public String getTruck_demand_no() {
        return truck_demand_no;
    }

    public String getC_time() {
        return c_time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getVehicle_demand() {
        return vehicle_demand;
    }

    public String getRemarks() {
        return remarks;
    }

    public double getPrice() {
        return price;
    }

    public int getReceipt_count() {
        return receipt_count;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getRec_province() {
        return rec_province;
    }

    public String getRec_city() {
        return rec_city;
    }

    public String getRec_area() {
        return rec_area;
    }

    public String getRec_address() {
        return rec_address;
    }
}
