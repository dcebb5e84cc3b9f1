/*
 * Describes one priced entry with area, mine and norm names, several measurement values and a
 * goods id and type, as a mutable holder with paired accessors and a toString listing all fifteen
 * fields. No method reads another field, so setters can be called in any order. Unset ints read as
 * 0, sulfur_ar as 0.0 and strings as null.
 */
package com.weldavio.bean;

public class NormDataBean {

    private String area_name;
    private int ashes_ar;
    private int energy_ar;
    private int id;
    private int increase;
    private String mine_name;
    private int moisture_mt;
    private String norm_name;
    /**
     * An int, so it holds only whole values. A caller that computes 99.5 must round or cast before
     * calling setPrice, and (int) 99.5 stores 99.
     */
    private int price;
    private int price_id;
    private String remark;
    /**
     * The only double among the measurement fields, whose siblings are ints. A value like 0.8
     * survives here but would become 0 if cast into any of the int fields.
     */
    private double sulfur_ar;
    private int volatile_ar;

    /**
     * goods_id and goods_type sit apart from the other fields, and goods_type is declared below
     * its own accessors. Java resolves fields regardless of their position, so the accessors
     * compile either way.
     */
    private int goods_id;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    private String goods_type;

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public int getAshes_ar() {
        return ashes_ar;
    }

    public void setAshes_ar(int ashes_ar) {
        this.ashes_ar = ashes_ar;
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

    public int getIncrease() {
        return increase;
    }

    public void setIncrease(int increase) {
        this.increase = increase;
    }

    public String getMine_name() {
        return mine_name;
    }

    public void setMine_name(String mine_name) {
        this.mine_name = mine_name;
    }

    public int getMoisture_mt() {
        return moisture_mt;
    }

    public void setMoisture_mt(int moisture_mt) {
        this.moisture_mt = moisture_mt;
    }

    public String getNorm_name() {
        return norm_name;
    }

    public void setNorm_name(String norm_name) {
        this.norm_name = norm_name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice_id() {
        return price_id;
    }

    public void setPrice_id(int price_id) {
        this.price_id = price_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getSulfur_ar() {
        return sulfur_ar;
    }

    public void setSulfur_ar(double sulfur_ar) {
        this.sulfur_ar = sulfur_ar;
    }

    public int getVolatile_ar() {
        return volatile_ar;
    }

    public void setVolatile_ar(int volatile_ar) {
        this.volatile_ar = volatile_ar;
    }

    @Override
    public String toString() {
        // Lists all fifteen fields, with goods_id and goods_type last. sulfur_ar prints via
        // Double's text form, so 1 shows as 1.0 and a null string shows as 'null'.
        return "NormDataBean{" +
                "area_name='" + area_name + '\'' +
                ", ashes_ar=" + ashes_ar +
                ", energy_ar=" + energy_ar +
                ", id=" + id +
                ", increase=" + increase +
                ", mine_name='" + mine_name + '\'' +
                ", moisture_mt=" + moisture_mt +
                ", norm_name='" + norm_name + '\'' +
                ", price=" + price +
                ", price_id=" + price_id +
                ", remark='" + remark + '\'' +
                ", sulfur_ar=" + sulfur_ar +
                ", volatile_ar=" + volatile_ar +
                ", goods_id=" + goods_id +
                ", goods_type='" + goods_type + '\'' +
                '}';
    }
}
