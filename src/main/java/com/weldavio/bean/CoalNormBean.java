/*
 * Wraps one list of CoalNormsBean entries; the getter returns the stored list itself, or null if
 * it was never set.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.List;

public class CoalNormBean implements Serializable {

    private List<CoalNormsBean> coal_norms;


    public List<CoalNormsBean> getCoal_norms() {
        return coal_norms;
    }

    public void setCoal_norms(List<CoalNormsBean> coal_norms) {
        this.coal_norms = coal_norms;
    }
}
