/*
 * Editable volume discount tier of a supply. Every field, including the numbers, is a String with
 * a getter and a setter, so form input is stored as text.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * A volume discount of a supply: from min to max tons, price yuan a ton off.
 */
public class DiscountsBean implements Serializable {

    private String name;
    /**
     * Callers must parse min, max and price; nothing here rejects empty or non-numeric text. For
     * example, min "30", max "50" and price "10" mean 30 to 50 tons, with 10 yuan a ton off.
     */
    private String min;
    private String max;
    private String price;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
