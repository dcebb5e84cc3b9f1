package com.weldavio.bean;

import java.util.List;

/**
 * A mine's coal prices: norm holds one row of values for each norm.
 */
public class MineBean {

    private String name;
    private String remark;
    private List<List<String>> norm;

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public List<List<String>> getNorm() {
        return norm;
    }
}
