/*
 * Holds one user's social profile, counters and a list of CommunityMDataBean entries as a plain
 * mutable object. Each method only returns or assigns one field, so calls can come in any order.
 * Unset ints read as 0, booleans as false, and the strings and the list as null. The class
 * implements Serializable without declaring a serialVersionUID, so Java computes one from the
 * class shape, and adding or removing a member makes copies serialized before the change fail to
 * deserialize.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MineSocialBean implements Serializable {

    private int company_review;
    private String user_avatar;
    private int user_id;
    private String user_name;
    /**
     * Kept apart from community_m_data: nothing here compares it with the list's size, so a
     * total_count of 40 can sit beside a list of 10.
     */
    private int total_count;
    private boolean is_own;
    private boolean is_following;
    private int user_follow_count;
    private int user_fans_count;
    private String nickname;
    private String user_identity;

    public String getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(String user_identity) {
        this.user_identity = user_identity;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getCompany_review() {
        return company_review;
    }

    public void setCompany_review(int company_review) {
        this.company_review = company_review;
    }

    public int getUser_fans_count() {
        return user_fans_count;
    }

    public void setUser_fans_count(int user_fans_count) {
        this.user_fans_count = user_fans_count;
    }

    public int getUser_follow_count() {
        return user_follow_count;
    }

    public void setUser_follow_count(int user_follow_count) {
        this.user_follow_count = user_follow_count;
    }

    /**
     * A boolean field named is_following gets the "is" prefix plus its full name, which gives
     * isIs_following rather than isFollowing.
     */
    public boolean isIs_following() {
        return is_following;
    }

    public void setIs_following(boolean is_following) {
        this.is_following = is_following;
    }

    public boolean isIs_own() {
        return is_own;
    }

    public void setIs_own(boolean is_own) {
        this.is_own = is_own;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * Declared among the accessors, but field position has no effect in Java. For writeObject on
     * this bean to succeed, every element of the list must also be Serializable.
     */
    private ArrayList<CommunityMDataBean> community_m_data;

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

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes this bean's
     * contents.
     */
    public ArrayList<CommunityMDataBean> getCommunity_m_data() {
        return community_m_data;
    }

    /**
     * Stores the caller's list by reference; later changes the caller makes to that list show
     * through getCommunity_m_data.
     */
    public void setCommunity_m_data(ArrayList<CommunityMDataBean> community_m_data) {
        this.community_m_data = community_m_data;
    }
}
