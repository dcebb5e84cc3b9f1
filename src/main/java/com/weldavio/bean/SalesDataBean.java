/*
 * Bundles an int total with a list of SalesBean entries and a list of province strings. The total
 * is stored on its own and is not computed from the size of either list.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.List;

public class SalesDataBean implements Serializable {

    private int total;
    /**
     * Default serialization writes this list and its elements. If SalesBean is not Serializable,
     * serializing a non-empty list throws NotSerializableException.
     */
    private List<SalesBean> coal_mines;

    private List<String> coal_mines_province;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SalesBean> getCoal_mines() {
        return coal_mines;
    }

    public void setCoal_mines(List<SalesBean> coal_mines) {
        this.coal_mines = coal_mines;
    }

    public List<String> getCoal_mines_province() {
        return coal_mines_province;
    }

    public void setCoal_mines_province(List<String> coal_mines_province) {
        this.coal_mines_province = coal_mines_province;
    }

    @Override
    public String toString() {
        return "SalesDataBean{" +
                "total=" + total +
                ", coal_mines=" + coal_mines +
                ", coal_mines_province=" + coal_mines_province +
                '}';
    }
}
