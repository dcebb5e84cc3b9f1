/*
 * Pairs one CommunityDataBean with an ArrayList of CommentsBean and two int counters, each read
 * and written through a matching getter and setter that pass references through unchanged.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SocialContentBean implements Serializable {
    private CommunityDataBean community_data;
    private int total_count;
    /**
     * Like total_count, this starts at 0 until its setter runs, so a stored 0 cannot be told apart
     * from a value that was never set.
     */
    private int mei_coin;
    private ArrayList<CommentsBean> comments;

    public int getMei_coin() {
        return mei_coin;
    }

    public void setMei_coin(int mei_coin) {
        this.mei_coin = mei_coin;
    }

    public CommunityDataBean getCommunity_data() {
        return community_data;
    }

    public void setCommunity_data(CommunityDataBean community_data) {
        this.community_data = community_data;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public ArrayList<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(ArrayList<CommentsBean> comments) {
        this.comments = comments;
    }

    @Override
    public String toString() {
        // Prints mei_coin last although it is declared third, and a community_data or comments
        // that was never set prints as the word null.
        return "SocialContentBean{" +
                "community_data=" + community_data +
                ", total_count=" + total_count +
                ", comments=" + comments +
                ", mei_coin=" + mei_coin +
                '}';
    }
}
