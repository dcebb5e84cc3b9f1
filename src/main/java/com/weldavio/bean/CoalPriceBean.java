/*
 * Pairs a mine name with an int count, both read and written directly through get/set; count reads
 * 0 until it is set.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * 煤炭价格
 */
public class CoalPriceBean implements Serializable {
    private String mine_name;//煤矿名
    private int count;//数量

    public String getMine_name() {
        return mine_name;
    }

    public void setMine_name(String mine_name) {
        this.mine_name = mine_name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
