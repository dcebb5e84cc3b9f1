package com.weldavio.bean;

import java.util.List;

/**
 * Coal prices of one area, by mine.
 */
public class CoalPriceDataBean {

    private String place_name;
    private List<MineBean> mine;

    public String getPlace_name() {
        return place_name;
    }

    public List<MineBean> getMine() {
        return mine;
    }
}
