/*
 * Holds one record of string, numeric and flag fields, with a getter and a setter per field and no
 * other logic. Compared with SpotGoodsBean, it adds a name field, keeps caking_index and
 * thickness_colloidal_matter_layer as double and total_count as int. It does not override
 * toString, so printing it gives only the class name and a hash code.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class SpotGoodListBean implements Serializable {
    private String c_time;
    private double caking_index;
    private String coal_mine;
    private String coal_norm;
    private String coal_variety;
    private String deadline;
    private int energy_ar;
    /**
     * Numeric fields start at 0 or 0.0, booleans at false and strings at null, so a freshly built
     * instance reads as all zeros until its setters run.
     */
    private int id;
    private boolean is_heated;
    private String name;
    private double price;
    private String sale_goods_type;
    private boolean show_price;
    private double sulfur_ar;
    /**
     * Kept as a double here, so a value such as 12.5 passes through
     * setThickness_colloidal_matter_layer and its getter unchanged.
     */
    private double thickness_colloidal_matter_layer;
    private int total_count;

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public double getCaking_index() {
        return caking_index;
    }

    public void setCaking_index(double caking_index) {
        this.caking_index = caking_index;
    }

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

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public int getEnergy_ar() {
        return energy_ar;
    }

    public void setEnergy_ar(int energy_ar) {
        this.energy_ar = energy_ar;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The boolean getter takes the is prefix in front of the field name, giving isIs_heated, and
     * JavaBeans introspection strips that prefix, so it reports a property named is_heated.
     */
    public boolean isIs_heated() {
        return is_heated;
    }

    public void setIs_heated(boolean is_heated) {
        this.is_heated = is_heated;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSale_goods_type() {
        return sale_goods_type;
    }

    public void setSale_goods_type(String sale_goods_type) {
        this.sale_goods_type = sale_goods_type;
    }

    /**
     * Follows the same is-prefix pattern as isIs_heated, so introspection reports a property named
     * show_price.
     */
    public boolean isShow_price() {
        return show_price;
    }

    public void setShow_price(boolean show_price) {
        this.show_price = show_price;
    }

    public double getSulfur_ar() {
        return sulfur_ar;
    }

    public void setSulfur_ar(double sulfur_ar) {
        this.sulfur_ar = sulfur_ar;
    }

    public double getThickness_colloidal_matter_layer() {
        return thickness_colloidal_matter_layer;
    }

    public void setThickness_colloidal_matter_layer(double thickness_colloidal_matter_layer) {
        this.thickness_colloidal_matter_layer = thickness_colloidal_matter_layer;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
