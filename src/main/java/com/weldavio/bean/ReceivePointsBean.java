/*
 * Holds one points record with the same user fields as the comment record, plus post_id,
 * pointed_body_id and a point_type string. Values pass through the accessors unchanged. It is
 * Serializable, and every field is a String or an int, so default Java serialization covers the
 * whole object.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class ReceivePointsBean implements Serializable {

    private String c_time;
    private String first_img;
    private String main_body;
    /**
     * Stored as free text; the class does not limit it to any set of values.
     */
    private String point_type;
    /**
     * This defaults to 0 when unset, and the class cannot tell that apart from a real id of 0.
     */
    private int pointed_body_id;
    private int post_id;
    private String user_avatar;
    private int user_id;
    private String user_name;

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public String getFirst_img() {
        return first_img;
    }

    public void setFirst_img(String first_img) {
        this.first_img = first_img;
    }

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public String getMain_body() {
        return main_body;
    }

    public void setMain_body(String main_body) {
        this.main_body = main_body;
    }

    public String getPoint_type() {
        return point_type;
    }

    public void setPoint_type(String point_type) {
        this.point_type = point_type;
    }

    public int getPointed_body_id() {
        return pointed_body_id;
    }

    public void setPointed_body_id(int pointed_body_id) {
        this.pointed_body_id = pointed_body_id;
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
