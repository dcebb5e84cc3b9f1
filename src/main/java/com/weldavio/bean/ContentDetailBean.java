/*
 * Groups a single comment, a stored total count and a list of second-level comments, each read and
 * written through its own accessor, with no logic linking them.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentDetailBean implements Serializable {
    private CommentDataBean comment_data;   //最新的 评论
    private int total_count;//评论总个数
    /**
     * The getter returns this list by reference, or null if it was never set; its size is not tied
     * to total_count.
     */
    private ArrayList<CommentSecondDataBean> comment_second_data;

    public CommentDataBean getComment_data() {
        return comment_data;
    }

    public void setComment_data(CommentDataBean comment_data) {
        this.comment_data = comment_data;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public ArrayList<CommentSecondDataBean> getComment_second_data() {
        return comment_second_data;
    }

    public void setComment_second_data(ArrayList<CommentSecondDataBean> comment_second_data) {
        this.comment_second_data = comment_second_data;
    }
}
