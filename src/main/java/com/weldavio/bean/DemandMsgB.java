/*
 * Pairs a total with an ArrayList of DemandMsgQuickB entries; it isn't Serializable, and nothing
 * ties total to the list's size.
 */
package com.weldavio.bean;

import java.util.ArrayList;

public class DemandMsgB {
    private ArrayList<DemandMsgQuickB> quick;
    private int total;

    public ArrayList<DemandMsgQuickB> getQuick() {
        return quick;
    }

    public void setQuick(ArrayList<DemandMsgQuickB> quick) {
        this.quick = quick;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
