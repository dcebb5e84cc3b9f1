/*
 * Holds one quick reply: the author's name and avatar, the creation time c_time and the reply
 * text, all through getters only.
 */
package com.weldavio.bean;

/**
 * A quick reply left on a demand.
 */
public class DemandMsgQuickB {

    private String user_name;
    private String user_avatar;
    private String c_time;
    private String content;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getC_time() {
        return c_time;
    }

    public String getContent() {
        return content;
    }
}
