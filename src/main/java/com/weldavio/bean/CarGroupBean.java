/*
 * Describes one group with a name, id, count, default flag and a list of CarGroupInfoBeanX
 * entries, plus two boolean flags, mExpand and mSelect, that start false and change only through
 * their setters.
 */
package com.weldavio.bean;

import java.util.List;

public class CarGroupBean {

    private String group_name;
    private int id;
    /**
     * num is stored independently of car_group_info, so nothing keeps it equal to the list's size.
     */
    private int num;
    private boolean is_default;
    private boolean mExpand;
    private boolean mSelect;
    private List<CarGroupInfoBeanX> car_group_info;

    /**
     * Getter names put is before each boolean field name, giving isIs_default and ismExpand;
     * renaming them breaks any code that pairs accessors with fields by name.
     */
    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public boolean ismSelect() {
        return mSelect;
    }

    public void setmSelect(boolean mSelect) {
        this.mSelect = mSelect;
    }

    public boolean ismExpand() {
        return mExpand;
    }

    public void setmExpand(boolean mExpand) {
        this.mExpand = mExpand;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<CarGroupInfoBeanX> getCar_group_info() {
        return car_group_info;
    }

    public void setCar_group_info(List<CarGroupInfoBeanX> car_group_info) {
        this.car_group_info = car_group_info;
    }
    /**
     * Prints every field, with the nested list rendered through each element's own toString.
     */
    @Override
    public String toString() {
        return "CarGroupBean{" +
                "group_name='" + group_name + '\'' +
                ", id=" + id +
                ", num=" + num +
                ", is_default=" + is_default +
                ", mExpand=" + mExpand +
                ", mSelect=" + mSelect +
                ", car_group_info=" + car_group_info +
                '}';
    }
}
