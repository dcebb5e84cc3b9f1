/*
 * One used pick-up slip as listed in settlement: when the car came, the slip number, the customer
 * and the car, the coal norm, then weight, price and amount. All fields are read-only.
 */
package com.weldavio.bean;

/**
 * A used coal pick-up slip in the settlement centre.
 */
public class CoalBookInfoBean {

    private String car_time;
    private String coal_book_no;
    private String customer_name;
    private String customer_mobile;
    private String car_number;
    private String norm;
    /**
     * The numbers arrive as doubles, and a key missing from the reply leaves 0.0.
     */
    private double weight;
    private double price;
    private double amount;

    public String getCar_time() {
        return car_time;
    }

    public String getCoal_book_no() {
        return coal_book_no;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCustomer_mobile() {
        return customer_mobile;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getNorm() {
        return norm;
    }

    public double getWeight() {
        return weight;
    }

    public double getPrice() {
        return price;
    }

    public double getAmount() {
        return amount;
    }
}
