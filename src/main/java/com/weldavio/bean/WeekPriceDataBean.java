package com.weldavio.bean;

/**
 * A day's price of a coal price chart.
 */
public class WeekPriceDataBean {

    private String c_time;
    private float price;

    public String getC_time() {
        return c_time;
    }

    public float getPrice() {
        return price;
    }
}
