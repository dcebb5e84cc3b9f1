/*
 * Carries one discount activity: a name, a description, a whole-number price, an id and a weight
 * range, with plain accessors and a toString that lists all six fields. No value is computed or
 * checked.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class IssueDiscountsBean implements Serializable{
    private String activity_describe;
    private String activity_name;
    /**
     * activity_price is an int, so it holds only whole numbers and reads 0 when never set.
     */
    private int activity_price;
    private String id;
    /**
     * weight_max and weight_min are Strings; no check keeps min at or below max or requires them
     * to be numeric.
     */
    private String weight_max;
    private String weight_min;

    public String getActivity_describe() {
        return activity_describe;
    }

    public void setActivity_describe(String activity_describe) {
        this.activity_describe = activity_describe;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public int getActivity_price() {
        return activity_price;
    }

    public void setActivity_price(int activity_price) {
        this.activity_price = activity_price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWeight_max() {
        return weight_max;
    }

    public void setWeight_max(String weight_max) {
        this.weight_max = weight_max;
    }

    public String getWeight_min() {
        return weight_min;
    }

    public void setWeight_min(String weight_min) {
        this.weight_min = weight_min;
    }

    @Override
    public String toString() {
        // Quotes each String value but not the int price, so a null id prints as id='null' while
        // an unset price prints as activity_price=0.
        return "IssueDiscountsBean{" +
                "activity_describe='" + activity_describe + '\'' +
                ", activity_name='" + activity_name + '\'' +
                ", activity_price=" + activity_price +
                ", id='" + id + '\'' +
                ", weight_max='" + weight_max + '\'' +
                ", weight_min='" + weight_min + '\'' +
                '}';
    }
}
