/*
 * Holds a count plus two lists, one of CommunityMDataBean entries and one of Integer ids, through
 * plain getters and setters that store and return the caller's own references, with toString
 * printing all three.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SocialBean implements Serializable {
    private int total_count;
    /**
     * Declared as List, so any List implementation can be set here, whereas setHot_id_list accepts
     * only an ArrayList.
     */
    private List<CommunityMDataBean> community_m_data;
    private ArrayList<Integer> hot_id_list;

    public ArrayList<Integer> getHot_id_list() {
        return hot_id_list;
    }

    public void setHot_id_list(ArrayList<Integer> hot_id_list) {
        this.hot_id_list = hot_id_list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<CommunityMDataBean> getCommunity_m_data() {
        return community_m_data;
    }

    public void setCommunity_m_data(List<CommunityMDataBean> community_m_data) {
        this.community_m_data = community_m_data;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, so hot_id_list holding 3 and 5 shows as
        // hot_id_list=[3, 5], and a list never set shows as null.
        return "SocialBean{" +
                "total_count=" + total_count +
                ", community_m_data=" + community_m_data +
                ", hot_id_list=" + hot_id_list +
                '}';
    }
}
