/*
 * Holds a balance summary: an overall amount with daily and monthly figures and a total count, the
 * same four figures for coal books in the nested CoalBookBean, and a list of per-book entries.
 */
package com.weldavio.bean;

import java.util.List;

public class BalanceCenterB {

    /**
     * amount : 12.5
     * amount_day : 0
     * amount_month : 0
     * coal_book : {"amount":0,"amount_day":0,"amount_month":0,"total":0}
     * total : 7
     */

    private double amount;
    private double amount_day;
    private double amount_month;
    private CoalBookBean coal_book;
    /**
     * total is an int count, 7 in the sample.
     */
    private int total;
    /**
     * Not in the sample above, so it stays null until set.
     */
    private List<CoalBookInfoBean> coal_book_info;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount_day() {
        return amount_day;
    }

    public void setAmount_day(double amount_day) {
        this.amount_day = amount_day;
    }

    public double getAmount_month() {
        return amount_month;
    }

    public void setAmount_month(double amount_month) {
        this.amount_month = amount_month;
    }

    public CoalBookBean getCoal_book() {
        return coal_book;
    }

    public void setCoal_book(CoalBookBean coal_book) {
        this.coal_book = coal_book;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CoalBookInfoBean> getCoal_book_info() {
        return coal_book_info;
    }

    public void setCoal_book_info(List<CoalBookInfoBean> coal_book_info) {
        this.coal_book_info = coal_book_info;
    }

    /**
     * The four totals of the coal books alone.
     */
    public static class CoalBookBean {
        private double amount;
        private double amount_day;
        private double amount_month;
        private int total;
    }
}
