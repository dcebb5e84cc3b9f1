/*
 * Holds a tradeDate label and a value. Both have setters, so a caller can build a point directly.
 */
package com.weldavio.bean;

/**
 * A point of a price line chart.
 */
public class IncomeBean {

    private String tradeDate;
    /**
     * A float primitive, so it defaults to 0 when never set.
     */
    private float value;

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
