/*
 * Holds refund details: payment type, account, amount and two time strings, all as text, plus an
 * int payment_status. The accessors store and return values unchanged.
 */
package com.weldavio.bean;

public class RefundDetailsBean {

    private String pays_type;
    private String refund_account;
    /**
     * Kept as a String, so no rounding happens here, and any arithmetic needs the value parsed
     * first.
     */
    private String refund_amount;
    private String refund_time;
    private String refunding_time;
    /**
     * This defaults to 0 when unset; the class gives no meaning to particular codes.
     */
    private int payment_status;

    public int getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(int payment_status) {
        this.payment_status = payment_status;
    }

    public String getPays_type() {
        return pays_type;
    }

    public void setPays_type(String pays_type) {
        this.pays_type = pays_type;
    }

    public String getRefund_account() {
        return refund_account;
    }

    public void setRefund_account(String refund_account) {
        this.refund_account = refund_account;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public String getRefunding_time() {
        return refunding_time;
    }

    public void setRefunding_time(String refunding_time) {
        this.refunding_time = refunding_time;
    }

    /**
     * Unlike the other strings, refund_amount is printed without quotes. payment_status comes
     * after the closing brace with no equals sign, so a status of 2 ends the text with
     * "},payment_status2".
     */
    @Override
    public String toString() {
        return "RefundDetailsBean{" +
                "pays_type='" + pays_type + '\'' +
                ", refund_account='" + refund_account + '\'' +
                ", refund_amount=" + refund_amount +
                ", refund_time='" + refund_time + '\'' +
                ", refunding_time='" + refunding_time + '\'' +
                "},payment_status"+payment_status;
    }
}
