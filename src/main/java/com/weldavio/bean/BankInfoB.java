/*
 * Holds the bank transfer details for one order: the order number, the total amount, and the
 * receiving bank, account number and account company, each with a getter and setter.
 */
package com.weldavio.bean;

public class BankInfoB {

    private String order_no;
    private double total_amount;
    private String open_account_bank;
    /**
     * The account number is a String, so leading zeros and digit runs longer than a long can hold
     * are kept.
     */
    private String open_account_number;
    private String open_account_company;

    public String getOpen_account_bank() {
        return open_account_bank;
    }

    public void setOpen_account_bank(String open_account_bank) {
        this.open_account_bank = open_account_bank;
    }

    public String getOpen_account_company() {
        return open_account_company;
    }

    public void setOpen_account_company(String open_account_company) {
        this.open_account_company = open_account_company;
    }

    public String getOpen_account_number() {
        return open_account_number;
    }

    public void setOpen_account_number(String open_account_number) {
        this.open_account_number = open_account_number;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }
}
