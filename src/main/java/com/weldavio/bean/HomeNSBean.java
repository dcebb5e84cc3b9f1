/*
 * Holds banner strings, a CommunityMDataBean list, a NoticeBean list, an int new_user_coupon and a
 * sign_in flag behind plain accessors. Two accessor pairs, Community_sort and Community_m_data,
 * both read and write the single community_sort field, so a list set through either name is
 * returned by both.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeNSBean implements Serializable {

    private ArrayList<String> banner_home;
    private ArrayList<CommunityMDataBean> community_sort;
    private int new_user_coupon;
    private boolean sign_in;

    public ArrayList<String> getBanner_home() {
        return banner_home;
    }

    public void setBanner_home(ArrayList<String> banner_home) {
        this.banner_home = banner_home;
    }

    public boolean isSign_in() {
        return sign_in;
    }

    public void setSign_in(boolean sign_in) {
        this.sign_in = sign_in;
    }

    public ArrayList<CommunityMDataBean> getCommunity_sort() {
        return community_sort;
    }

    public void setCommunity_sort(ArrayList<CommunityMDataBean> community_sort) {
        this.community_sort = community_sort;
    }

    public int getNew_user_coupon() {
        return new_user_coupon;
    }

    public void setNew_user_coupon(int new_user_coupon) {
        this.new_user_coupon = new_user_coupon;
    }

    /**
     * Reads the same field as getCommunity_sort and returns the same list reference. Bean tools
     * therefore see two properties backed by one list.
     */
    public ArrayList<CommunityMDataBean> getCommunity_m_data() {
        return community_sort;
    }

    public void setCommunity_m_data(ArrayList<CommunityMDataBean> community_sort) {
        this.community_sort = community_sort;
    }


    /**
     * The notice list is declared after the accessors above. It and sign_in are left out of
     * toString.
     */
    private ArrayList<NoticeBean> notice;

    public ArrayList<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(ArrayList<NoticeBean> notice) {
        this.notice = notice;
    }

    @Override
    public String toString() {
        // Lists print through ArrayList.toString, for example [a, b], and a null list prints as
        // null.
        return "HomeNSBean{" +
                "community_sort=" + community_sort +
                ", banner_home=" + banner_home +
                ", new_user_coupon=" + new_user_coupon +
                '}';
    }
}
