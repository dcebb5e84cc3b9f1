/*
 * Holds a short goods summary: three coal text fields, an energy string, an int id and a double
 * price. It is Serializable, and its toString prints all six values.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class SaleGoodsData implements Serializable {
    private String coal_mine;
    private String coal_norm;
    private String coal_variety;
    /**
     * Like the other descriptive fields this is a string, so no numeric parsing happens here.
     */
    private String energy_ar;
    /**
     * Defaults to 0 until setId is called.
     */
    private int id;
    /**
     * A double, so toString prints a whole amount such as 500 as 500.0.
     */
    private double price;


    public String getCoal_mine() {
        return coal_mine;
    }

    public void setCoal_mine(String coal_mine) {
        this.coal_mine = coal_mine;
    }

    public String getCoal_norm() {
        return coal_norm;
    }

    public void setCoal_norm(String coal_norm) {
        this.coal_norm = coal_norm;
    }

    public String getCoal_variety() {
        return coal_variety;
    }

    public void setCoal_variety(String coal_variety) {
        this.coal_variety = coal_variety;
    }

    public String getEnergy_ar() {
        return energy_ar;
    }

    public void setEnergy_ar(String energy_ar) {
        this.energy_ar = energy_ar;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "SaleGoodsData{" +
                "coal_mine='" + coal_mine + '\'' +
                ", coal_norm='" + coal_norm + '\'' +
                ", coal_variety='" + coal_variety + '\'' +
                ", energy_ar='" + energy_ar + '\'' +
                ", id=" + id +
                ", price=" + price +
                '}';
    }
}
