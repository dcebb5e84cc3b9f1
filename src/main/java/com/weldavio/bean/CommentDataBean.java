package com.weldavio.bean;

import java.io.Serializable;

/**
 * A comment on a post; points_count and is_points are its likes.
 */
public class CommentDataBean implements Serializable {

    private int id;
    private int user_id;
    private String user_name;
    private String user_avatar;
    private String c_time;
    private String main_body;
    private int points_count;
    private boolean is_points;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getC_time() {
        return c_time;
    }

    public String getMain_body() {
        return main_body;
    }

    public int getPoints_count() {
        return points_count;
    }

    public void setPoints_count(int points_count) {
        this.points_count = points_count;
    }

    public boolean isIs_points() {
        return is_points;
    }

    public void setIs_points(boolean is_points) {
        this.is_points = is_points;
    }
}
