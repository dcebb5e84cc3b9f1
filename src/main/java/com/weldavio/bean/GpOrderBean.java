/*
 * Describes one group-purchase order as a payment step sees it: the buyer and account companies,
 * the quantity, the margin, product and specification names, the order number and a numeric status
 * code. Each field is set and read through its own accessor pair with no checks and no derived
 * values, so whatever a caller stores is returned unchanged.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class GpOrderBean implements Serializable {
    private String company_name;
    private String open_account_company;
    /**
     * Held as a double, while the other order beans hold buy_count as an int, so copying a value
     * across needs an explicit cast that drops any fraction; for example, 12.5 becomes 12.
     */
    private double buy_count;
    private String group_purchase_name;
    private int id;
    /**
     * Kept as text rather than a number, so any sum or comparison must parse it first, and a
     * missing value is null rather than 0.
     */
    private String margin_amount;
    private String norm_name;
    private String order_no;
    /**
     * An unset int defaults to 0, which reads the same as the first code listed in the field
     * comment.
     */
    private int ucf_status;//订单状态【0-待支付，10-已付款，20-退款失败，30-已退款，40-交易成功 50-交易关闭 60-交易失败】
    private String variety_name;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getOpen_account_company() {
        return open_account_company;
    }

    public void setOpen_account_company(String open_account_company) {
        this.open_account_company = open_account_company;
    }

    public double getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(double buy_count) {
        this.buy_count = buy_count;
    }

    public String getGroup_purchase_name() {
        return group_purchase_name;
    }

    public void setGroup_purchase_name(String group_purchase_name) {
        this.group_purchase_name = group_purchase_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMargin_amount() {
        return margin_amount;
    }

    public void setMargin_amount(String margin_amount) {
        this.margin_amount = margin_amount;
    }

    public String getNorm_name() {
        return norm_name;
    }

    public void setNorm_name(String norm_name) {
        this.norm_name = norm_name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getUcf_status() {
        return ucf_status;
    }

    public void setUcf_status(int ucf_status) {
        this.ucf_status = ucf_status;
    }

    public String getVariety_name() {
        return variety_name;
    }

    public void setVariety_name(String variety_name) {
        this.variety_name = variety_name;
    }
}
