/*
 * Holds one order summary, with the count and total as ints and the coal and order identifiers as
 * Strings, and is Serializable so it can pass through Java object serialization. Beyond plain
 * accessors its only behaviour is a toString that lists every field.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class CloudCompanyBean implements Serializable {
    /**
     * buy_count : 0
     * coal_mine : string
     * coal_norm : string
     * coal_variety : string
     * order_id_no : string
     * order_no : string
     * total_amount : 0
     */

    private int buy_count;
    private String coal_mine;
    private String coal_norm;
    private String coal_variety;
    /**
     * order_id_no and order_no are separate fields; nothing here links or checks one against the
     * other.
     */
    private String order_id_no;
    private String order_no;
    /**
     * total_amount is an int, so it holds whole units only and a fractional amount cannot be
     * represented.
     */
    private int total_amount;

    public int getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public String getCoal_mine() {
        return coal_mine;
    }

    public void setCoal_mine(String coal_mine) {
        this.coal_mine = coal_mine;
    }

    public String getCoal_norm() {
        return coal_norm;
    }

    public void setCoal_norm(String coal_norm) {
        this.coal_norm = coal_norm;
    }

    public String getCoal_variety() {
        return coal_variety;
    }

    public void setCoal_variety(String coal_variety) {
        this.coal_variety = coal_variety;
    }

    public String getOrder_id_no() {
        return order_id_no;
    }

    public void setOrder_id_no(String order_id_no) {
        this.order_id_no = order_id_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }


    /**
     * String fields are wrapped in single quotes and numbers are not, so buy_count 3 and coal_mine
     * "A" render as buy_count=3, coal_mine='A'; a null String shows as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "CloudCompanyBean{" +
                "buy_count=" + buy_count +
                ", coal_mine='" + coal_mine + '\'' +
                ", coal_norm='" + coal_norm + '\'' +
                ", coal_variety='" + coal_variety + '\'' +
                ", order_id_no='" + order_id_no + '\'' +
                ", order_no='" + order_no + '\'' +
                ", total_amount=" + total_amount +
                '}';
    }
}
