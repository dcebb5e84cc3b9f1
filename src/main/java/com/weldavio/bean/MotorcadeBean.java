/*
 * Bundles a CarGroupInfoBean, a total count and a list of CarGroupBean with a getter and setter
 * per field. Unlike several sibling beans, it does not implement Serializable.
 */
package com.weldavio.bean;

import java.util.List;

@SuppressWarnings("ALL")
public class MotorcadeBean {

    private CarGroupInfoBean car_group_info;
    /**
     * Set on its own: nothing here checks it against car_group's size.
     */
    private int total;
    private List<CarGroupBean> car_group;

    public CarGroupInfoBean getCar_group_info() {
        return car_group_info;
    }

    public void setCar_group_info(CarGroupInfoBean car_group_info) {
        this.car_group_info = car_group_info;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CarGroupBean> getCar_group() {
        return car_group;
    }

    public void setCar_group(List<CarGroupBean> car_group) {
        this.car_group = car_group;
    }
    /**
     * Read by no screen; Gson skips its keys.
     */
    public static class CarGroupInfoBean {
    }
}
