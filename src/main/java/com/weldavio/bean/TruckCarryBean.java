/*
 * Holds one truck's part in a demand. It has the carry and driver ids; the driver's name, avatar
 * and mobile; the time; the carry and car numbers; the vehicle type; the money and weight figures;
 * the progress state; and evaluate_state. price, weight, amount and state have setters, so a
 * caller can change these in place, while the other fields are read-only. No setter recomputes
 * another field, so a caller that changes one figure must set any related figure itself.
 */
package com.weldavio.bean;

/**
 * A truck taking part of a freight demand; state is the carry's progress.
 */
public class TruckCarryBean {

    private int id;
    private int driver_id;
    private String name;
    private String avatar;
    private String mobile;
    private String c_time;
    private String carry_number;
    private String car_number;
    private String vehicle_type;
    private double price;
    private double weight;
    private double amount;
    private int state;
    /**
     * An int primitive that defaults to 0 when never filled. Unlike state, it has no setter.
     */
    private int evaluate_state;

    public int getId() {
        return id;
    }

    public int getDriver_id() {
        return driver_id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getC_time() {
        return c_time;
    }

    public String getCarry_number() {
        return carry_number;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getEvaluate_state() {
        return evaluate_state;
    }
}
