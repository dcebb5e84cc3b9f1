/*
 * Holds one freight demand. It has the poster's id, name, avatar and mobile; the goods, vehicle
 * need, price and remarks; and two addresses. The pickup address sits in province, city, area and
 * address, and the receiving address sits in the rec_ fields along with its own rec_mobile. Every
 * field is read-only through a getter, and Serializable lets an instance be written to and rebuilt
 * from a Java object stream.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * A freight demand (truck wanted) in detail; driver_state 1: a driver already took it.
 */
public class LogisticsItemB implements Serializable {

    private int id;
    private int user_id;
    private String user_name;
    private String user_avatar;
    private String mobile;
    private String c_time;
    private String goods_name;
    private String vehicle_demand;
    /**
     * A double primitive, so it reads 0 when never filled.
     */
    private double price;
    private String remarks;
    /**
     * An int primitive, so it reads 0 when never filled, which is not the value 1.
     */
    private int driver_state;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * This number is kept apart from mobile, because the rec_ group describes the receiving side
     * only.
     */
    private String rec_mobile;
    private String rec_province;
    private String rec_city;
    private String rec_area;
    private String rec_address;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getMobile() {
        return mobile;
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

    public double getPrice() {
        return price;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getDriver_state() {
        return driver_state;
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

    public String getRec_mobile() {
        return rec_mobile;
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
