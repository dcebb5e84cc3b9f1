package com.weldavio.bean;

/**
 * A driver (car) in a fleet group; mExpand marks it selected in the group list.
 */
public class CarGroupInfoBeanX {

    private int id;
    private String driver_name;
    private String mobile;
    private String car_number;
    private boolean mExpand;

    public boolean ismExpand() {
        return mExpand;
    }

    public void setExpand(boolean mExpand) {
        this.mExpand = mExpand;
    }

    public int getId() {
        return id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCar_number() {
        return car_number;
    }
}
