/*
 * Pairs a c_time string with a list of MarketDataBean entries. getData returns the stored list
 * itself, so changes made through it affect this object.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.List;

public class HaiyunBean implements Serializable {
    private String c_time;
    private List<MarketDataBean> data;

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public List<MarketDataBean> getData() {
        return data;
    }

    public void setData(List<MarketDataBean> data) {
        this.data = data;
    }
}
