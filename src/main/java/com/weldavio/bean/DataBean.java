/*
 * Wraps the spot goods list under spot_good_list, with a getter only.
 */
package com.weldavio.bean;

import java.util.List;

public class DataBean {

    private List<SpotGoodListBean> spot_good_list;

    public List<SpotGoodListBean> getSpot_good_list() {
        return spot_good_list;
    }
}
