/*
 * Pairs an int total with a list of TruckDemandBean entries; total is set on its own and never
 * derived from the list, so the two can differ.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.List;

public class LogisticsListBean implements Serializable{

    private int total;
    private List<TruckDemandBean> truck_demand;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TruckDemandBean> getTruck_demand() {
        return truck_demand;
    }

    public void setTruck_demand(List<TruckDemandBean> truck_demand) {
        this.truck_demand = truck_demand;
    }

}
