/*
 * Holds a balance, a total and income and expenditure figures, together with a list of transaction
 * records of the nested PaysTransLogBean class. Both classes are plain mutable holders: setters
 * store what they are given, the list is kept and returned by reference, and each toString lists
 * every field. The outer figures mix types, int for balance and total and String for income and
 * expenditure, so callers that combine them must parse the Strings first.
 */
package com.weldavio.bean;

import java.util.List;

public class CloudDetailBean {
    /**
     * balance and total are ints, so they hold whole units only and read 0 when never set.
     */
    private int balance;
    /**
     * expenditure and income are Strings, so they keep whatever text is supplied and are never
     * parsed or checked as numbers here.
     */
    private String expenditure;
    private String income;
    private int total;
    /**
     * total is stored separately from pays_trans_log, so nothing keeps it equal to the list's
     * size.
     */
    private List<PaysTransLogBean> pays_trans_log;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PaysTransLogBean> getPays_trans_log() {
        return pays_trans_log;
    }

    public void setPays_trans_log(List<PaysTransLogBean> pays_trans_log) {
        this.pays_trans_log = pays_trans_log;
    }

    /**
     * Unlike the nested class, this toString prints expenditure and income without quotes, so a
     * null value and the text null look the same.
     */
    @Override
    public String toString() {
        return "CloudDetailBean{" +
                "balance=" + balance +
                ", expenditure=" + expenditure +
                ", income=" + income +
                ", total=" + total +
                ", pays_trans_log=" + pays_trans_log +
                '}';
    }

    /**
     * Static nested, so it can be created without an outer instance, as new
     * CloudDetailBean.PaysTransLogBean(), and holds no reference to one.
     */
    public static class PaysTransLogBean {
        private int action;
        /**
         * add and order_exist are booleans exposed as isAdd and isOrder_exist; both start false.
         */
        private boolean add;
        private String c_time;
        private String carry_number;
        /**
         * count and refund_amount are floats, which keep about seven significant digits:
         * 12345678.9 stored here reads back as 1.2345679E7.
         */
        private float count;
        private String form_number;
        private int id;
        private boolean order_exist;
        private String order_id_no;
        private String pay_method;
        private String remark;
        private int state;
        private String trade_no;
        /**
         * user_id is an int and defaults to 0, which cannot be told apart from a real user id of
         * 0.
         */
        private int user_id;
        private float refund_amount;
        /**
         * 类型
         */
        private int type;
        /**
         * 结算状态
         */
        private int settlement_state;

        public float getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(float refund_amount) {
            this.refund_amount = refund_amount;
        }

        public int getSettlement_state() {
            return settlement_state;
        }

        public void setSettlement_state(int settlement_state) {
            this.settlement_state = settlement_state;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * action, state, type and settlement_state are int codes whose meanings are not defined in
         * this class.
         */
        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public boolean isAdd() {
            return add;
        }

        public void setAdd(boolean add) {
            this.add = add;
        }

        public String getC_time() {
            return c_time;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }

        public String getCarry_number() {
            return carry_number;
        }

        public void setCarry_number(String carry_number) {
            this.carry_number = carry_number;
        }

        public float getCount() {
            return count;
        }

        public void setCount(float count) {
            this.count = count;
        }

        public String getForm_number() {
            return form_number;
        }

        public void setForm_number(String form_number) {
            this.form_number = form_number;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isOrder_exist() {
            return order_exist;
        }

        public void setOrder_exist(boolean order_exist) {
            this.order_exist = order_exist;
        }

        public String getOrder_id_no() {
            return order_id_no;
        }

        public void setOrder_id_no(String order_id_no) {
            this.order_id_no = order_id_no;
        }

        public String getPay_method() {
            return pay_method;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * Lists every field of the record; type, settlement_state and refund_amount appear under
         * Chinese labels rather than their field names, so a search of this text for those field
         * names finds nothing.
         */
        @Override
        public String toString() {
            return "PaysTransLogBean{" +
                    "action=" + action +
                    ", add=" + add +
                    ", c_time='" + c_time + '\'' +
                    ", carry_number='" + carry_number + '\'' +
                    ", count=" + count +
                    ", form_number='" + form_number + '\'' +
                    ", id=" + id +
                    ", order_exist=" + order_exist +
                    ", order_id_no='" + order_id_no + '\'' +
                    ", pay_method='" + pay_method + '\'' +
                    ", remark='" + remark + '\'' +
                    ", state=" + state +
                    ", trade_no='" + trade_no + '\'' +
                    ", user_id=" + user_id +
                    ",类型=" + type +
                    "结算状态=" + settlement_state +
                    "退款金额：：" + refund_amount;
        }
    }
}
