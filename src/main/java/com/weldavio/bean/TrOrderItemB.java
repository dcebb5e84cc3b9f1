/*
 * Groups a transport-order detail result: an int total, one TruckDemandBean and a list of
 * TruckCarryBean, all held by reference and returned without copies.
 */
package com.weldavio.bean;

import java.util.ArrayList;

/**
 *
 * 获取运输单详情
 *
 */
public class TrOrderItemB {
    /**
     * Nothing ties total to the size of truck_carry; each is set separately.
     */
    private int total;
    private TruckDemandBean truck_demand;
    private ArrayList<TruckCarryBean> truck_carry;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public TruckDemandBean getTruck_demand() {
        return truck_demand;
    }

    public void setTruck_demand(TruckDemandBean truck_demand) {
        this.truck_demand = truck_demand;
    }

    public ArrayList<TruckCarryBean> getTruck_carry() {
        return truck_carry;
    }

    public void setTruck_carry(ArrayList<TruckCarryBean> truck_carry) {
        this.truck_carry = truck_carry;
    }
}
