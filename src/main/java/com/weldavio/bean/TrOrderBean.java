/*
 * Holds one transport order's summary fields, each stored and returned unchanged through its own
 * accessor. It does not implement Serializable and has no toString, so it prints in Object's
 * default class-and-hash form.
 */
package com.weldavio.bean;

/**
 * 我接的运输单
 */
public class TrOrderBean {

    /**
     * amount is kept as text and never parsed, while weight is a double that reads 0.0 when unset.
     */
    private String amount;
    private String goods_name;
    private String carry_number;
    private String driver_name;
    private double weight;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCarry_number() {
        return carry_number;
    }

    public void setCarry_number(String carry_number) {
        this.carry_number = carry_number;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

}
