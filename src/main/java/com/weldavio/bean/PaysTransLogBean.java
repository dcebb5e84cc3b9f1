/*
 * Holds one transaction's time, remark and amount. count is a double that reads 0 when never
 * filled.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * A wallet transaction.
 */
public class PaysTransLogBean implements Serializable {

    private String c_time;
    private String remark;
    private double count;

    public String getC_time() {
        return c_time;
    }

    public String getRemark() {
        return remark;
    }

    public double getCount() {
        return count;
    }
}
