/*
 * Holds an order number, three coal description strings and two float quantities for a payment,
 * read and written directly through getters and setters with no checks.
 */
package com.weldavio.bean;

public class GoodPayBean {

    private String order_no;
    private String coal_mine;
    private String coal_variety;
    private String coal_norm;
    /**
     * Both float fields default to 0.0 and keep about seven significant digits; for example
     * 1234567.89f is stored as 1234567.875, so large values lose their last decimals.
     */
    private float buy_count;
    private float total_amount;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getCoal_mine() {
        return coal_mine;
    }

    public void setCoal_mine(String coal_mine) {
        this.coal_mine = coal_mine;
    }

    public String getCoal_variety() {
        return coal_variety;
    }

    public void setCoal_variety(String coal_variety) {
        this.coal_variety = coal_variety;
    }

    public String getCoal_norm() {
        return coal_norm;
    }

    public void setCoal_norm(String coal_norm) {
        this.coal_norm = coal_norm;
    }

    public float getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(float buy_count) {
        this.buy_count = buy_count;
    }

    public float getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(float total_amount) {
        this.total_amount = total_amount;
    }
}
