package com.weldavio.bean;

import java.io.Serializable;

/**
 * A bound bank card, or (from BankUtil) a known bank: bank_no is the bank's code.
 */
public class BankCardsBean implements Serializable {

    private int id;
    private String bank_no;
    private String bank_name;
    private String card_number;
    private String shortName;

    public int getId() {
        return id;
    }

    public String getBank_no() {
        return bank_no;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
