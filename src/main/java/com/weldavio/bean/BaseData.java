/*
 * Carries the app's reference lists: coal mines, coal varieties with their norms, varieties on
 * their own, provinces down to areas, price types and sale goods types. MyApplication.getBaseData
 * receives one and stores each list except district_rec as JSON under a preference key of the same
 * name. The class and every nested class are Serializable, so the whole tree can be written out as
 * one object.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.List;

public class BaseData implements Serializable {

    private List<CoalMineBean> coal_mine;
    private List<CoalVarietyBean> coal_variety;
    private List<CoalVarietyAloneBean> coal_variety_alone;
    private List<DistrictBean> district;
    /**
     * The element type is left open as List<?>, and getBaseData does not store this list.
     */
    private List<?> district_rec;
    /**
     * Price types and sale goods types are plain strings with no id, unlike the mine and variety
     * entries.
     */
    private List<String> price_type;
    private List<String> sale_goods_type;

    public List<CoalMineBean> getCoal_mine() {
        return coal_mine;
    }

    public void setCoal_mine(List<CoalMineBean> coal_mine) {
        this.coal_mine = coal_mine;
    }

    public List<CoalVarietyBean> getCoal_variety() {
        return coal_variety;
    }

    public void setCoal_variety(List<CoalVarietyBean> coal_variety) {
        this.coal_variety = coal_variety;
    }

    public List<CoalVarietyAloneBean> getCoal_variety_alone() {
        return coal_variety_alone;
    }

    public void setCoal_variety_alone(List<CoalVarietyAloneBean> coal_variety_alone) {
        this.coal_variety_alone = coal_variety_alone;
    }

    public List<DistrictBean> getDistrict() {
        return district;
    }

    public void setDistrict(List<DistrictBean> district) {
        this.district = district;
    }

    public List<?> getDistrict_rec() {
        return district_rec;
    }

    public void setDistrict_rec(List<?> district_rec) {
        this.district_rec = district_rec;
    }

    public List<String> getPrice_type() {
        return price_type;
    }

    public void setPrice_type(List<String> price_type) {
        this.price_type = price_type;
    }

    public List<String> getSale_goods_type() {
        return sale_goods_type;
    }

    public void setSale_goods_type(List<String> sale_goods_type) {
        this.sale_goods_type = sale_goods_type;
    }


    /**
     * A coal mine (id, name).
     */
    public static class CoalMineBean implements Serializable {
        private int id;
        private String name;
    }

    /**
     * A coal variety (动力煤, 无烟煤...) with its norms.
     */
    public static class CoalVarietyBean implements Serializable {
        private String name;
        private List<String> norms;
    }

    /**
     * A coal variety alone (id, name).
     */
    public static class CoalVarietyAloneBean implements Serializable {
        private int id;
        private String name;
    }

    /**
     * A province with its cities and their areas, as PlaceJsonBean reads it back.
     */
    public static class DistrictBean implements Serializable {
        private String name;
        private List<CityBean> city;

        /**
         * Each city lists its areas as plain name strings.
         */
        public static class CityBean implements Serializable {
            private String name;
            private List<String> area;
        }
    }
}
