/*
 * Holds one record of string, numeric and flag fields, with a getter and setter per field and a
 * toString that prints every field. Its numeric types differ from SpotGoodListBean's: caking_index
 * and thickness_colloidal_matter_layer are int here and total_count is double, and it has no name
 * field.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * 说明:销售商品列表展示实体类
 */

public class SpotGoodsBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping any field changes it, and instances serialized before such a change can no
     * longer be read back.
     */
    private String c_time;
    /**
     * Stored as an int, so the setter takes only whole numbers; a caller holding 12.5 must cast
     * it, and the cast drops the fraction to 12.
     */
    private int caking_index;
    private String coal_mine;
    private String coal_norm;
    private String coal_variety;
    private String deadline;
    private int energy_ar;
    private int id;
    private boolean is_heated;
    private double price;
    private String sale_goods_type;
    private boolean show_price;
    private double sulfur_ar;
    /**
     * Also an int, so the same narrowing cast applies as for caking_index.
     */
    private int thickness_colloidal_matter_layer;
    /**
     * A double here, so toString prints a count of 3 as total_count=3.0.
     */
    private double total_count;

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public int getCaking_index() {
        return caking_index;
    }

    public void setCaking_index(int caking_index) {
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
     * Uses the same is prefix as SpotGoodListBean, so introspection reports the properties
     * is_heated and show_price.
     */
    public boolean isIs_heated() {
        return is_heated;
    }

    public void setIs_heated(boolean is_heated) {
        this.is_heated = is_heated;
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

    public int getThickness_colloidal_matter_layer() {
        return thickness_colloidal_matter_layer;
    }

    public void setThickness_colloidal_matter_layer(int thickness_colloidal_matter_layer) {
        this.thickness_colloidal_matter_layer = thickness_colloidal_matter_layer;
    }

    public double getTotal_count() {
        return total_count;
    }

    public void setTotal_count(double total_count) {
        this.total_count = total_count;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null coal_mine prints as
        // coal_mine='null', while numbers and booleans print bare, for example id=7 or
        // is_heated=false.
        return "SpotGoodsBean{" +
                "c_time='" + c_time + '\'' +
                ", caking_index=" + caking_index +
                ", coal_mine='" + coal_mine + '\'' +
                ", coal_norm='" + coal_norm + '\'' +
                ", coal_variety='" + coal_variety + '\'' +
                ", deadline='" + deadline + '\'' +
                ", energy_ar=" + energy_ar +
                ", id=" + id +
                ", is_heated=" + is_heated +
                ", price=" + price +
                ", sale_goods_type='" + sale_goods_type + '\'' +
                ", show_price=" + show_price +
                ", sulfur_ar=" + sulfur_ar +
                ", thickness_colloidal_matter_layer=" + thickness_colloidal_matter_layer +
                ", total_count=" + total_count +
                '}';
    }
}
