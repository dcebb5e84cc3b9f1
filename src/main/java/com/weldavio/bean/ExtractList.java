/*
 * Holds an MkDataBean, a total and a list of CoalBooksBean entries, each set and read through
 * plain accessors with no checks. The setters keep the caller's object or list rather than a copy,
 * so later edits show through the getters.
 */
package com.weldavio.bean;

import java.util.List;

public class ExtractList {

    private MkDataBean mk_data;
    private int total;
    private List<CoalBooksBean> coal_books;

    public MkDataBean getMk_data() {
        return mk_data;
    }

    public void setMk_data(MkDataBean mk_data) {
        this.mk_data = mk_data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CoalBooksBean> getCoal_books() {
        return coal_books;
    }

    public void setCoal_books(List<CoalBooksBean> coal_books) {
        this.coal_books = coal_books;
    }

    /**
     * Read by no screen; Gson skips its keys.
     */
    public static class MkDataBean {
    }
}
