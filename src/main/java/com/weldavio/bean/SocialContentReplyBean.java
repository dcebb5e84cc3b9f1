/*
 * Holds one reply's id, the replying user's id and name, and main_body. The ids are int primitives
 * that default to 0.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * A reply to a comment of a post.
 */
public class SocialContentReplyBean implements Serializable {

    private int id;
    private int user_id;
    private String user_name;
    private String main_body;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getMain_body() {
        return main_body;
    }
}
