/*
 * Groups what is read together: the user's balance record, one order record with coal, company and
 * bank-account details, a chinapay_user flag, and a cards value typed only as Object. Every field
 * is set and read through plain accessors with no checks. The nested beans stay null until set,
 * and the numeric fields default to 0. The outer class and both nested beans implement
 * Serializable, but serialization succeeds only if whatever object sits in cards is serializable
 * too.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * 仓单提取页面数据
 */

public class CloudOrderBean implements Serializable{

    private BalanceBean balance;
    /**
     * Typed as Object, so callers must cast to whatever type was stored. A non-serializable value
     * here makes serializing the outer bean throw NotSerializableException.
     */
    private Object cards;
    /**
     * Defaults to false when never set, and isChinapay_user returns it unchanged.
     */
    private boolean chinapay_user;
    private OrderBean order;

    public BalanceBean getBalance() {
        return balance;
    }

    public void setBalance(BalanceBean balance) {
        this.balance = balance;
    }

    public Object getCards() {
        return cards;
    }

    public void setCards(Object cards) {
        this.cards = cards;
    }

    public boolean isChinapay_user() {
        return chinapay_user;
    }

    public void setChinapay_user(boolean chinapay_user) {
        this.chinapay_user = chinapay_user;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public static class OrderBean implements Serializable{

        /**
         * An int here, unlike the float buy_count in CloudDetailsBean.DataBean, so copying from
         * there needs a cast that drops the fraction: 12.5f becomes 12.
         */
        private int buy_count;//购买数量
        private String coal_mine;//煤厂
        private String company_name;//公司名称
        /**
         * Reads 0 when never set, so an unset coupon cannot be told apart from an id of 0.
         */
        private int coupon_id;//使用的优惠券
        private String group_purchase_name;//采购名称
        private int id;//对应的id
        /**
         * A float, so it holds about seven significant digits; larger sums lose their lower
         * digits.
         */
        private float margin_amount;//保证金
        private String norm_name;//规格
        private String open_account_bank;
        private String open_account_company;
        private String open_account_number;
        private String order_no;
        /**
         * Stored and returned as given; no value range is enforced here.
         */
        private int ucf_status;
        private String variety_name;//名称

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

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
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

        public float getMargin_amount() {
            return margin_amount;
        }

        public void setMargin_amount(float margin_amount) {
            this.margin_amount = margin_amount;
        }

        public String getNorm_name() {
            return norm_name;
        }

        public void setNorm_name(String norm_name) {
            this.norm_name = norm_name;
        }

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

    public static class BalanceBean implements Serializable{

        /**
         * Both balances are int while OrderBean.margin_amount is float, so comparing them promotes
         * the int to float: 100 >= 99.5f is true.
         */
        private int available_balance;//账户金额
        private int balance;//余额
        private int id;//余额对应的id
        private String mobile;//用户手机号
        /**
         * No meaning is attached here; the field is stored as given and reads 0 when never set.
         */
        private int state;
        private int user_id;//用户id

        public int getAvailable_balance() {
            return available_balance;
        }

        public void setAvailable_balance(int available_balance) {
            this.available_balance = available_balance;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
