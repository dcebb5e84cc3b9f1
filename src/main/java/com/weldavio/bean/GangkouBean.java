/*
 * Has the same two fields as DianchangBean but is its own type, so neither can be passed where the
 * other is expected.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.List;

public class GangkouBean implements Serializable {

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
