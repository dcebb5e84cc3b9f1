/*
 * Holds a left and a right title, each with a matching value string, plus an int id, and it is
 * Serializable. It can be built empty and filled through setters, or filled all at once by the
 * five-argument constructor.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class PrimaryObjectiveBean implements Serializable {
    private String title_left;
    private String title_right;
    private int id;
    private String title_left_value;
    private String title_right_value;

    /**
     * Leaves the strings null and id at 0, for callers that fill the fields later through setters.
     */
    public PrimaryObjectiveBean() {
    }

    /**
     * The argument order is left title, right title, id, left value, right value. All four text
     * arguments are Strings, so swapping two of them still compiles without any warning.
     */
    public PrimaryObjectiveBean(String title_left, String title_right, int id, String title_left_value, String title_right_value) {
        this.title_left = title_left;
        this.title_right = title_right;
        this.id = id;
        this.title_left_value = title_left_value;
        this.title_right_value = title_right_value;
    }

    public String getTitle_left() {
        return title_left;
    }

    public void setTitle_left(String title_left) {
        this.title_left = title_left;
    }

    public String getTitle_right() {
        return title_right;
    }

    public void setTitle_right(String title_right) {
        this.title_right = title_right;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle_left_value() {
        return title_left_value;
    }

    public void setTitle_left_value(String title_left_value) {
        this.title_left_value = title_left_value;
    }

    public String getTitle_right_value() {
        return title_right_value;
    }

    public void setTitle_right_value(String title_right_value) {
        this.title_right_value = title_right_value;
    }
}
