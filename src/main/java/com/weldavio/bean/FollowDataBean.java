/*
 * One user in a follow list: id, name, avatar and whether the current user follows them.
 */
package com.weldavio.bean;

/**
 * A followed, following or friend user.
 */
public class FollowDataBean {

    private int user_id;
    private String user_name;
    private String user_avatar;
    private boolean is_follow;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    /**
     * The only setter, so a list can flip the follow flag in place.
     */
    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }
}
