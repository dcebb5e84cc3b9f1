/*
 * A user on the block list: id, name and avatar, all read-only through getters.
 */
package com.weldavio.bean;

public class BlackUserBean {

    private int user_id;
    private String user_name;
    private String user_avatar;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }
}
