/*
 * Holds one post record for a user: post and user ids, text for time, body, first image, avatar
 * and name, plus an is_transmit flag with a transmit id and body. The accessors store and return
 * values unchanged, and the class has no toString.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class SignMeDataBean implements Serializable {

    private String c_time;
    private String first_img;
    /**
     * Nothing ties this flag to transmit_id or transmit_main_body. When it is false those fields
     * may still hold values, and when they are unset transmit_id reads 0 and the body reads null.
     */
    private boolean is_transmit;
    private String main_body;
    /**
     * post_id and transmit_id are separate ints; the class does not check that they differ.
     */
    private int post_id;
    private int transmit_id;
    private String transmit_main_body;
    private String user_avatar;
    private int user_id;
    private String user_name;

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

    public boolean isIs_transmit() {
        return is_transmit;
    }

    public void setIs_transmit(boolean is_transmit) {
        this.is_transmit = is_transmit;
    }

    public String getMain_body() {
        return main_body;
    }

    public void setMain_body(String main_body) {
        this.main_body = main_body;
    }

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public int getTransmit_id() {
        return transmit_id;
    }

    public void setTransmit_id(int transmit_id) {
        this.transmit_id = transmit_id;
    }

    public String getTransmit_main_body() {
        return transmit_main_body;
    }

    public void setTransmit_main_body(String transmit_main_body) {
        this.transmit_main_body = transmit_main_body;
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
