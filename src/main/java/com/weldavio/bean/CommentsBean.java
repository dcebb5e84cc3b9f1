/*
 * Holds one comment with its flags, counts and a nested list of SocialContentReplyBean replies.
 * Each field is read and written directly through get/set, without copying or checks. The reply
 * list and reply_comment_count are set separately, and the boolean flags do not change the counts
 * beside them.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentsBean implements Serializable {

    private String c_time;//评论的时间
    private boolean is_points;//是否点赞
    private int id;//回复的ID
    private boolean is_reply;//是否回复
    private boolean is_transmit;//是否转发
    private String main_body;//评论内容
    private int points_count;//点赞的总数
    /**
     * Typed as ArrayList, so the setter accepts only an ArrayList. The getter hands back the same
     * instance, so changes made through it alter this comment.
     */
    private ArrayList<SocialContentReplyBean> reply_comment;//回复的评论
    /**
     * Not derived from reply_comment: a count of 5 with a list of 2 replies is kept as given, so a
     * caller that adds replies must update the count itself.
     */
    private int reply_comment_count;//回复的评论的总数
    private String user_avatar;//用户头像
    private int user_id;//用户ID
    private String user_name;//用户名


    /**
     * Accessor names keep the is_ prefix of the fields, producing isIs_transmit, isIs_points and
     * isIs_reply.
     */
    public boolean isIs_transmit() {
        return is_transmit;
    }

    public void setIs_transmit(boolean is_transmit) {
        this.is_transmit = is_transmit;
    }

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

    public boolean isIs_reply() {
        return is_reply;
    }

    public void setIs_reply(boolean is_reply) {
        this.is_reply = is_reply;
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

    public ArrayList<SocialContentReplyBean> getReply_comment() {
        return reply_comment;
    }

    public void setReply_comment(ArrayList<SocialContentReplyBean> reply_comment) {
        this.reply_comment = reply_comment;
    }

    public int getReply_comment_count() {
        return reply_comment_count;
    }

    public void setReply_comment_count(int reply_comment_count) {
        this.reply_comment_count = reply_comment_count;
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
