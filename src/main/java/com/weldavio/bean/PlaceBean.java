/*
 * Holds one recipient address record: name, mobile, province, city, area and address lines, an id
 * number and a default flag. It can be built empty or from six values, then changed through
 * setters. Every String field starts as an empty string instead of null, so a fresh no-arg
 * instance never yields null from its getters. Values passed in later, including null, are stored
 * as given. The class is Serializable without a declared serialVersionUID.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class PlaceBean implements Serializable {

    /**
     * The empty-string initializers run before any constructor body. Fields that the six-argument
     * constructor does not assign, such as id_no, therefore stay "".
     */
    private String id_no = "";
    /**
     * Not set by either constructor, so it stays false until setIs_default is called.
     */
    private boolean is_default;
    private String rec_address = "";
    private String rec_area = "";
    private String rec_city = "";
    private String rec_mobile = "";
    private String rec_name = "";
    private String rec_province = "";

    /**
     * Leaves every string as "" and is_default false. This suits filling the record field by field
     * through setters.
     */
    public PlaceBean() {
    }

    /**
     * Assigns only the six rec_ fields, and in declaration order rather than in the order a form
     * might list them. A null argument replaces the "" default with null. id_no stays "" and
     * is_default stays false.
     */
    public PlaceBean(String rec_address, String rec_area, String rec_city, String rec_mobile, String rec_name, String rec_province) {
        this.rec_address = rec_address;
        this.rec_area = rec_area;
        this.rec_city = rec_city;
        this.rec_mobile = rec_mobile;
        this.rec_name = rec_name;
        this.rec_province = rec_province;
    }

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public String getRec_address() {
        return rec_address;
    }

    public void setRec_address(String rec_address) {
        this.rec_address = rec_address;
    }

    public String getRec_area() {
        return rec_area;
    }

    public void setRec_area(String rec_area) {
        this.rec_area = rec_area;
    }

    public String getRec_city() {
        return rec_city;
    }

    public void setRec_city(String rec_city) {
        this.rec_city = rec_city;
    }

    public String getRec_mobile() {
        return rec_mobile;
    }

    public void setRec_mobile(String rec_mobile) {
        this.rec_mobile = rec_mobile;
    }

    public String getRec_name() {
        return rec_name;
    }

    public void setRec_name(String rec_name) {
        this.rec_name = rec_name;
    }

    public String getRec_province() {
        return rec_province;
    }

    public void setRec_province(String rec_province) {
        this.rec_province = rec_province;
    }

    @Override
    public String toString() {
        // Prints all eight fields. Empty defaults show as id_no='', which tells them apart from an
        // explicit null shown as id_no='null'.
        return "PlaceBean{" +
                "id_no='" + id_no + '\'' +
                ", is_default=" + is_default +
                ", rec_address='" + rec_address + '\'' +
                ", rec_area='" + rec_area + '\'' +
                ", rec_city='" + rec_city + '\'' +
                ", rec_mobile='" + rec_mobile + '\'' +
                ", rec_name='" + rec_name + '\'' +
                ", rec_province='" + rec_province + '\'' +
                '}';
    }
}
