/*
 * Pairs one day's time string with its list of notice texts; both are read-only.
 */
package com.weldavio.bean;

import java.util.List;

/**
 * Road notices of a day.
 */
public class RoadBean {

    private String c_time;
    private List<String> data;

    public String getC_time() {
        return c_time;
    }

    public List<String> getData() {
        return data;
    }
}
