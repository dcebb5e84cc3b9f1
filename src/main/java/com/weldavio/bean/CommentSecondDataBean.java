/*
 * Holds one comment entry's fields, each read and written directly through get/set with no checks.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class CommentSecondDataBean implements Serializable {
    private String c_time;
    /**
     * The accessor keeps the field name after the is prefix, giving isIs_points. JavaBeans
     * introspection therefore reports the property as is_points, matching the field.
     */
    private boolean is_points;
    /**
     * id and user_id are primitive ints and read as 0 until they are set.
     */
    private int id;
    private String main_body;
    /**
     * Stored as given and not updated when is_points changes, so flipping the flag alone leaves
     * the count as it was.
     */
    private int points_count;
    private String user_avatar;
    private int user_id;
    private String user_name;

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public boolean isIs_points() {
        return is_points;
    }

    public void setIs_points(boolean is_points) {
        this.is_points = is_points;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMain_body() {
        return main_body;
    }

    public void setMain_body(String main_body) {
        this.main_body = main_body;
    }

    public int getPoints_count() {
        return points_count;
    }

    public void setPoints_count(int points_count) {
        this.points_count = points_count;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
