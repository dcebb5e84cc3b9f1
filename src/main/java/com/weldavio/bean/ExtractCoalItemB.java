/*
 * Groups one CoalBookItemBean, a total and a list of CoalBookInfoItemBean entries into a plain
 * holder with getters and setters. It is not Serializable, has no toString, and nothing keeps
 * total equal to the list's size.
 */
package com.weldavio.bean;

import java.util.List;

public class ExtractCoalItemB {


    private CoalBookItemBean coal_book;
    private int total;
    private List<CoalBookInfoItemBean> coal_book_info;

    public CoalBookItemBean getCoal_book() {
        return coal_book;
    }

    public void setCoal_book(CoalBookItemBean coal_book) {
        this.coal_book = coal_book;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CoalBookInfoItemBean> getCoal_book_info() {
        return coal_book_info;
    }

    public void setCoal_book_info(List<CoalBookInfoItemBean> coal_book_info) {
        this.coal_book_info = coal_book_info;
    }


}
