/*
 * Holds a transaction summary as three nested layers of mutable data: the outer totals carry a
 * list of log entries, and each entry can carry one order record. Every type keeps private fields
 * with a getter and setter that store and return values directly, so nothing is validated,
 * computed or defaulted beyond Java's 0, 0.0, false and null. All three classes implement
 * Serializable, so the whole tree can go through Java serialization together as long as the list
 * implementation and each of its elements can too. Each toString calls down the same tree, so
 * printing the outer object also prints every entry and its order.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and bytes serialized earlier then fail to deserialize with
 * InvalidClassException.
 */
public class TransactionDataBean implements Serializable {

    private float all_money_amount;
    /**
     * The money fields are mixed in type: the amount fields and profit are float, while balance,
     * expenditure and income are int, so a fractional value cannot be held in the int fields and
     * moving a float into them needs an explicit cast, which truncates, e.g. 12.9f becomes 12.
     */
    private int balance;
    private int expenditure;
    private int income;
    private float offline_money_amount;
    private float online_money_amount;
    private float profit;
    /**
     * Stored independently of pays_trans_log; nothing here keeps it equal to the list size, so a
     * caller wanting the number of loaded entries has to read the list itself.
     */
    private int total;
    /**
     * Null until set; the setter keeps the caller's list reference rather than a copy, so changes
     * made through either the caller's handle or getPays_trans_log show up in this bean.
     */
    private List<PaysTransLogBean> pays_trans_log;

    public float getAll_money_amount() {
        return all_money_amount;
    }

    public void setAll_money_amount(float all_money_amount) {
        this.all_money_amount = all_money_amount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(int expenditure) {
        this.expenditure = expenditure;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public float getOffline_money_amount() {
        return offline_money_amount;
    }

    public void setOffline_money_amount(float offline_money_amount) {
        this.offline_money_amount = offline_money_amount;
    }

    public float getOnline_money_amount() {
        return online_money_amount;
    }

    public void setOnline_money_amount(float online_money_amount) {
        this.online_money_amount = online_money_amount;
    }

    public float getProfit() {
        return profit;
    }

    public void setProfit(float profit) {
        this.profit = profit;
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

    /**
     * Accepts null, which toString then prints as pays_trans_log=null.
     */
    public void setPays_trans_log(List<PaysTransLogBean> pays_trans_log) {
        this.pays_trans_log = pays_trans_log;
    }

    @Override
    public String toString() {
        // Built by string concatenation: a null list prints as null and a present list through its
        // own toString, e.g. an ArrayList of one entry gives
        // pays_trans_log=[PaysTransLogBean{...}]. Float fields print in Java's shortest form, so
        // 12.5f shows as 12.5 and an unset value as 0.0.
        return "TransactionDataBean{" +
                "all_money_amount=" + all_money_amount +
                ", balance=" + balance +
                ", expenditure=" + expenditure +
                ", income=" + income +
                ", offline_money_amount=" + offline_money_amount +
                ", online_money_amount=" + online_money_amount +
                ", profit=" + profit +
                ", total=" + total +
                ", pays_trans_log=" + pays_trans_log +
                '}';
    }

    /**
     * Static nested, so an entry holds no hidden reference to a TransactionDataBean and can be
     * built, serialized or passed around on its own.
     */
    public static class PaysTransLogBean implements Serializable {

        private int action;
        /**
         * The boolean getter uses the is prefix, isAdd, which JavaBeans-style property lookup maps
         * to a property named add.
         */
        private boolean add;
        /**
         * Times are kept as raw strings with no parsing or format check, so any comparison or
         * ordering by time has to parse them first.
         */
        private String c_time;
        private String carry_number;
        /**
         * Typed as double, so it can hold fractional quantities, unlike the int amounts beside it
         * such as coupon_price and refund_amount.
         */
        private double count;
        private int coupon_price;
        private String form_number;
        private int id;
        private int method;
        /**
         * Null by default; order_exist is a separate flag that nothing here keeps in step with
         * this reference, so code reading the order should null-check it rather than rely on the
         * flag alone.
         */
        private OrderBean order;
        private boolean order_exist;
        private String order_id_no;
        /**
         * Stored separately from the int method field, with no link between the two in this class.
         */
        private String pay_method;
        private int refund_amount;
        private String remark;
        /**
         * Status-like ints read 0 when never set, which cannot be told apart from an explicit 0.
         */
        private int settlement_state;
        private int state;
        private String trade_no;
        private int type;
        private int user_id;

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

        public double getCount() {
            return count;
        }

        public void setCount(double count) {
            this.count = count;
        }

        public int getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(int coupon_price) {
            this.coupon_price = coupon_price;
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

        public int getMethod() {
            return method;
        }

        public void setMethod(int method) {
            this.method = method;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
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

        public int getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(int refund_amount) {
            this.refund_amount = refund_amount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSettlement_state() {
            return settlement_state;
        }

        public void setSettlement_state(int settlement_state) {
            this.settlement_state = settlement_state;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes while numbers, booleans and the nested
            // order are not, so a null c_time prints as c_time='null' but a null order prints as
            // order=null.
            return "PaysTransLogBean{" +
                    "action=" + action +
                    ", add=" + add +
                    ", c_time='" + c_time + '\'' +
                    ", carry_number='" + carry_number + '\'' +
                    ", count=" + count +
                    ", coupon_price=" + coupon_price +
                    ", form_number='" + form_number + '\'' +
                    ", id=" + id +
                    ", method=" + method +
                    ", order=" + order +
                    ", order_exist=" + order_exist +
                    ", order_id_no='" + order_id_no + '\'' +
                    ", pay_method='" + pay_method + '\'' +
                    ", refund_amount=" + refund_amount +
                    ", remark='" + remark + '\'' +
                    ", settlement_state=" + settlement_state +
                    ", state=" + state +
                    ", trade_no='" + trade_no + '\'' +
                    ", type=" + type +
                    ", user_id=" + user_id +
                    '}';
        }

        /**
         * Unlike the outer types, prices and profit here are Strings, so arithmetic needs parsing
         * first, e.g. Double.parseDouble on buy_price throws NumberFormatException for non-numeric
         * text and NullPointerException for null.
         */
        public static class OrderBean implements Serializable {

            private double buy_count;
            private String buy_price;
            private String buyer_mobile;
            private String buyer_name;
            private String c_time;
            private String coal_mine_name;
            private String coal_norm;
            private String coal_variety;
            private String order_no;
            private String profit;
            private String purchase_price;

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getCoal_variety() {
                return coal_variety;
            }

            public void setCoal_variety(String coal_variety) {
                this.coal_variety = coal_variety;
            }

            public String getCoal_mine_name() {
                return coal_mine_name;
            }

            public void setCoal_mine_name(String coal_mine_name) {
                this.coal_mine_name = coal_mine_name;
            }

            public String getC_time() {
                return c_time;
            }

            public void setC_time(String c_time) {
                this.c_time = c_time;
            }

            public double getBuy_count() {
                return buy_count;
            }

            public void setBuy_count(double buy_count) {
                this.buy_count = buy_count;
            }

            public String getBuy_price() {
                return buy_price;
            }

            public void setBuy_price(String buy_price) {
                this.buy_price = buy_price;
            }

            public String getBuyer_mobile() {
                return buyer_mobile;
            }

            public void setBuyer_mobile(String buyer_mobile) {
                this.buyer_mobile = buyer_mobile;
            }

            public String getBuyer_name() {
                return buyer_name;
            }

            public void setBuyer_name(String buyer_name) {
                this.buyer_name = buyer_name;
            }

            public String getCoal_norm() {
                return coal_norm;
            }

            public void setCoal_norm(String coal_norm) {
                this.coal_norm = coal_norm;
            }

            public String getProfit() {
                return profit;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }

            public String getPurchase_price() {
                return purchase_price;
            }

            public void setPurchase_price(String purchase_price) {
                this.purchase_price = purchase_price;
            }

            @Override
            public String toString() {
                // Output order differs from field order: after the four buy fields it prints
                // coal_norm, profit and purchase_price, then c_time, coal_mine_name, coal_variety
                // and order_no; anything reading this text must follow that order.
                return "OrderBean{" +
                        "buy_count=" + buy_count +
                        ", buy_price='" + buy_price + '\'' +
                        ", buyer_mobile='" + buyer_mobile + '\'' +
                        ", buyer_name='" + buyer_name + '\'' +
                        ", coal_norm='" + coal_norm + '\'' +
                        ", profit='" + profit + '\'' +
                        ", purchase_price='" + purchase_price + '\'' +
                        ", c_time='" + c_time + '\'' +
                        ", coal_mine_name='" + coal_mine_name + '\'' +
                        ", coal_variety='" + coal_variety + '\'' +
                        ", order_no='" + order_no + '\'' +
                        '}';
            }
        }
    }
}
