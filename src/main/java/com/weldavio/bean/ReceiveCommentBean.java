/*
 * Holds one comment record: the ids of the base post, of the commented body and of the commenting
 * user, plus text for time, comment type, main_body, old_main_body, first image, avatar and user
 * name. It only stores values set through its accessors and derives nothing. It declares no
 * toString, so printing it gives Object's class-name-and-hash form.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class ReceiveCommentBean implements Serializable {

    /**
     * base_post_id and commented_body_id are separate ints. Both default to 0 if never set, and
     * the class does not check that they agree.
     */
    private int base_post_id;
    private String c_time;
    private String comment_type;
    private int commented_body_id;
    private String first_img;
    private String main_body;
    /**
     * This is an independent string beside main_body; changing main_body never copies anything
     * into it.
     */
    private String old_main_body;
    private String user_avatar;
    private int user_id;
    private String user_name;

    public int getBase_post_id() {
        return base_post_id;
    }

    public void setBase_post_id(int base_post_id) {
        this.base_post_id = base_post_id;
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

    public String getComment_type() {
        return comment_type;
    }

    public void setComment_type(String comment_type) {
        this.comment_type = comment_type;
    }

    public int getCommented_body_id() {
        return commented_body_id;
    }

    public void setCommented_body_id(int commented_body_id) {
        this.commented_body_id = commented_body_id;
    }

    public String getMain_body() {
        return main_body;
    }

    public void setMain_body(String main_body) {
        this.main_body = main_body;
    }

    public String getOld_main_body() {
        return old_main_body;
    }

    public void setOld_main_body(String old_main_body) {
        this.old_main_body = old_main_body;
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
