package com.weldavio.bean;

/**
 * A period choice of the coal price chart.
 */
public class PriceDate {

    private int id;
    private String name;
    private int days;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDays() {
        return days;
    }
}
