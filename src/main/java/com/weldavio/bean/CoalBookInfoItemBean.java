/*
 * One slip of a coal pick-up book: its id, the time, slip number and car, the customer and the
 * driver with their phones, the coal norm and the price. state is the only field with a setter, so
 * a list can change a slip's state in place, for example to -1 once it is voided.
 */
package com.weldavio.bean;

/**
 * One slip of a coal pick-up book; state -1 is voided.
 */
public class CoalBookInfoItemBean {

    private int id;
    /**
     * An int field, so a missing state reads as 0, not -1.
     */
    private int state;
    private String car_time;
    private String coal_book_no;
    private String car_number;
    private String customer_name;
    private String customer_mobile;
    private String driver_name;
    private String driver_mobile;
    private String norm;
    private double price;

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCar_time() {
        return car_time;
    }

    public String getCoal_book_no() {
        return coal_book_no;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCustomer_mobile() {
        return customer_mobile;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public String getNorm() {
        return norm;
    }

    public double getPrice() {
        return price;
    }
}
