/*
 * Holds invoice details behind plain getters and setters: receiver contact fields, bank and
 * registration fields, header, type, center, taxpayer number and two int ids. Each value is stored
 * and returned unchanged, with no checks. toString is inherited from Object, so printing an
 * instance shows only the class name and hash code.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class InvoiceBean implements Serializable {

    /**
     * Account, phone and taxpayer numbers are Strings. They keep leading zeros and letters that an
     * int or long would drop or reject: 007123 stays 007123, and numbers longer than a long's 19
     * digits still fit.
     */
    private String band_account;
    private String consignee_address;
    private String consignee_mobile;
    private String consignee_name;
    private String deposit_bank;
    /**
     * gp_order_id is a separate int from id. Both read 0 when unset, so 0 cannot be told apart
     * from a missing value.
     */
    private int gp_order_id;
    private int id;
    private String invoice_center;
    private String invoice_header;
    /**
     * invoice_type is free text, not an enum, so any string is accepted and compared as written.
     */
    private String invoice_type;
    private String register_address;
    private String register_mobile;
    private String taxpayer_num;

    public String getBand_account() {
        return band_account;
    }

    public void setBand_account(String band_account) {
        this.band_account = band_account;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public void setConsignee_mobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public String getDeposit_bank() {
        return deposit_bank;
    }

    public void setDeposit_bank(String deposit_bank) {
        this.deposit_bank = deposit_bank;
    }

    public int getGp_order_id() {
        return gp_order_id;
    }

    public void setGp_order_id(int gp_order_id) {
        this.gp_order_id = gp_order_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvoice_center() {
        return invoice_center;
    }

    public void setInvoice_center(String invoice_center) {
        this.invoice_center = invoice_center;
    }

    public String getInvoice_header() {
        return invoice_header;
    }

    public void setInvoice_header(String invoice_header) {
        this.invoice_header = invoice_header;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getRegister_address() {
        return register_address;
    }

    public void setRegister_address(String register_address) {
        this.register_address = register_address;
    }

    public String getRegister_mobile() {
        return register_mobile;
    }

    public void setRegister_mobile(String register_mobile) {
        this.register_mobile = register_mobile;
    }

    public String getTaxpayer_num() {
        return taxpayer_num;
    }

    public void setTaxpayer_num(String taxpayer_num) {
        this.taxpayer_num = taxpayer_num;
    }
}
