/*
 * Holds a page of orders: an int total and a list of nested OrderBean records, each a flat set of
 * order, buyer, coal and payment values with plain accessors. Neither class computes or validates
 * anything; values pass through setters and return from getters as given. total is set
 * independently of the list, so it need not equal the list's size. Neither class implements
 * Serializable, so Java serialization of either throws NotSerializableException.
 */
package com.weldavio.bean;

import java.util.List;

/**
 * No constructor is declared; total starts at 0 and order at null, so a caller iterating
 * getOrder() on a fresh instance must handle null.
 */
public class MineCloudBean {

    private int total;
    private List<OrderBean> order;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the same list reference that setOrder stored; no copy is made, so edits through
     * either reference are shared.
     */
    public List<OrderBean> getOrder() {
        return order;
    }

    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }

    @Override
    public String toString() {
        // Prints the list through List.toString, which calls OrderBean.toString on each element,
        // so a full page yields one long string.
        return "MineCloudBean{" +
                "total=" + total +
                ", order=" + order +
                '}';
    }

    /**
     * Static nested class, so an OrderBean can be created without any MineCloudBean; it declares
     * no constructor and every field starts at its zero default.
     */
    public static class OrderBean {

        private String ashes_ar;
        /**
         * buy_count, total_amount, price and the three floats further down hold about seven
         * significant digits; 1234567.89 is stored as 1234567.875 and prints as 1234567.9.
         */
        private float buy_count;
        /**
         * buy_price is an int while price below is a float; they are separate fields and nothing
         * keeps them in step.
         */
        private int buy_price;
        private String c_time;
        private String caking_index;
        private String coal_mine_name;
        private String coal_norm;
        private String coal_variety;
        /**
         * coupon_id reads 0 when unset, the same as an explicit 0.
         */
        private int coupon_id;
        /**
         * delete_status, evaluate_state, payment_status, rec_state and settlement_state are int
         * codes with no allowed range enforced, so any int is accepted.
         */
        private int delete_status;
        private String energy_ar;
        private int evaluate_state;
        /**
         * id is an int while id_no is a String; they are independent and neither is derived from
         * the other.
         */
        private int id;
        private String id_no;
        /**
         * mobile and user_mobile are two separate Strings; setting one leaves the other as it was.
         */
        private String mobile;
        private String moisture_mad;
        private String moisture_mt;
        private String name;
        private String order_no;
        /**
         * order_type and transport_type are free text; no fixed set of values is checked here.
         */
        private String order_type;
        private int payment_status;
        /**
         * rec_area, rec_city and rec_province are stored independently; nothing checks that the
         * area belongs to the city or the city to the province.
         */
        private String rec_area;
        private String rec_city;
        private String rec_province;
        private int rec_state;
        private String sulfur_ar;
        private String thickness_colloidal_matter_layer;
        private float total_amount;
        private String transport_type;
        private String user_company_name;
        private String user_mobile;
        private String volatile_ar;
        //        单价字段
        private float price;
        /**
         * Declared together in one statement, but each has its own getter and setter; nothing
         * computes reality_amount from reality_buy_count and price.
         */
        private float reality_buy_count, reality_amount, intention_money;//采购数量，煤款，意向金
        private int settlement_state;//结算状态
        /**
         * Being a boolean, offline_pay gets the getter isOffline_pay and reads false when never
         * set.
         */
        private boolean offline_pay;

        public boolean isOffline_pay() {
            return offline_pay;
        }

        public void setOffline_pay(boolean offline_pay) {
            this.offline_pay = offline_pay;
        }

        public float getIntention_money() {
            return intention_money;
        }

        public void setIntention_money(float intention_money) {
            this.intention_money = intention_money;
        }

        public float getReality_amount() {
            return reality_amount;
        }

        public void setReality_amount(float reality_amount) {
            this.reality_amount = reality_amount;
        }

        /**
         * Returns whatever int was last set, or 0 when none was.
         */
        public int getSettlement_state() {
            return settlement_state;
        }

        public void setSettlement_state(int settlement_state) {
            this.settlement_state = settlement_state;
        }

        public float getReality_buy_count() {
            return reality_buy_count;
        }

        public void setReality_buy_count(float reality_buy_count) {
            this.reality_buy_count = reality_buy_count;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public String getAshes_ar() {
            return ashes_ar;
        }

        public void setAshes_ar(String ashes_ar) {
            this.ashes_ar = ashes_ar;
        }

        public float getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(float buy_count) {
            this.buy_count = buy_count;
        }

        public int getBuy_price() {
            return buy_price;
        }

        public void setBuy_price(int buy_price) {
            this.buy_price = buy_price;
        }

        public String getC_time() {
            return c_time;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }

        public String getCaking_index() {
            return caking_index;
        }

        public void setCaking_index(String caking_index) {
            this.caking_index = caking_index;
        }

        public String getCoal_mine_name() {
            return coal_mine_name;
        }

        public void setCoal_mine_name(String coal_mine_name) {
            this.coal_mine_name = coal_mine_name;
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

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public int getDelete_status() {
            return delete_status;
        }

        public void setDelete_status(int delete_status) {
            this.delete_status = delete_status;
        }

        public String getEnergy_ar() {
            return energy_ar;
        }

        public void setEnergy_ar(String energy_ar) {
            this.energy_ar = energy_ar;
        }

        public int getEvaluate_state() {
            return evaluate_state;
        }

        public void setEvaluate_state(int evaluate_state) {
            this.evaluate_state = evaluate_state;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getId_no() {
            return id_no;
        }

        public void setId_no(String id_no) {
            this.id_no = id_no;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMoisture_mad() {
            return moisture_mad;
        }

        public void setMoisture_mad(String moisture_mad) {
            this.moisture_mad = moisture_mad;
        }

        public String getMoisture_mt() {
            return moisture_mt;
        }

        public void setMoisture_mt(String moisture_mt) {
            this.moisture_mt = moisture_mt;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public int getPayment_status() {
            return payment_status;
        }

        public void setPayment_status(int payment_status) {
            this.payment_status = payment_status;
        }

        public String getRec_area() {
            return rec_area;
        }

        public void setRec_area(String rec_area) {
            this.rec_area = rec_area;
        }

        public String getRec_city() {
            return rec_city;
        }

        public void setRec_city(String rec_city) {
            this.rec_city = rec_city;
        }

        public String getRec_province() {
            return rec_province;
        }

        public void setRec_province(String rec_province) {
            this.rec_province = rec_province;
        }

        public int getRec_state() {
            return rec_state;
        }

        public void setRec_state(int rec_state) {
            this.rec_state = rec_state;
        }

        public String getSulfur_ar() {
            return sulfur_ar;
        }

        public void setSulfur_ar(String sulfur_ar) {
            this.sulfur_ar = sulfur_ar;
        }

        public String getThickness_colloidal_matter_layer() {
            return thickness_colloidal_matter_layer;
        }

        public void setThickness_colloidal_matter_layer(String thickness_colloidal_matter_layer) {
            this.thickness_colloidal_matter_layer = thickness_colloidal_matter_layer;
        }

        /**
         * Returns the float as stored; total_amount is not derived from buy_count, price or
         * buy_price.
         */
        public float getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(float total_amount) {
            this.total_amount = total_amount;
        }

        public String getTransport_type() {
            return transport_type;
        }

        public void setTransport_type(String transport_type) {
            this.transport_type = transport_type;
        }

        public String getUser_company_name() {
            return user_company_name;
        }

        public void setUser_company_name(String user_company_name) {
            this.user_company_name = user_company_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public String getVolatile_ar() {
            return volatile_ar;
        }

        public void setVolatile_ar(String volatile_ar) {
            this.volatile_ar = volatile_ar;
        }

        @Override
        public String toString() {
            // The braced part lists the first thirty-two fields, quoting Strings; price,
            // reality_buy_count, settlement_state, reality_amount, intention_money and offline_pay
            // are appended after the closing brace with Chinese labels, and the separator before
            // intention_money is a full-width comma, so splitting on an ASCII comma will not
            // separate it.
            return "OrderBean{" +
                    "ashes_ar='" + ashes_ar + '\'' +
                    ", buy_count=" + buy_count +
                    ", buy_price=" + buy_price +
                    ", c_time='" + c_time + '\'' +
                    ", caking_index='" + caking_index + '\'' +
                    ", coal_mine_name='" + coal_mine_name + '\'' +
                    ", coal_norm='" + coal_norm + '\'' +
                    ", coal_variety='" + coal_variety + '\'' +
                    ", coupon_id=" + coupon_id +
                    ", delete_status=" + delete_status +
                    ", energy_ar='" + energy_ar + '\'' +
                    ", evaluate_state=" + evaluate_state +
                    ", id=" + id +
                    ", id_no='" + id_no + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", moisture_mad='" + moisture_mad + '\'' +
                    ", moisture_mt='" + moisture_mt + '\'' +
                    ", name='" + name + '\'' +
                    ", order_no='" + order_no + '\'' +
                    ", order_type='" + order_type + '\'' +
                    ", payment_status=" + payment_status +
                    ", rec_area='" + rec_area + '\'' +
                    ", rec_city='" + rec_city + '\'' +
                    ", rec_province='" + rec_province + '\'' +
                    ", rec_state=" + rec_state +
                    ", sulfur_ar='" + sulfur_ar + '\'' +
                    ", thickness_colloidal_matter_layer='" + thickness_colloidal_matter_layer + '\'' +
                    ", total_amount=" + total_amount +
                    ", transport_type='" + transport_type + '\'' +
                    ", user_company_name='" + user_company_name + '\'' +
                    ", user_mobile='" + user_mobile + '\'' +
                    ", volatile_ar='" + volatile_ar + '\'' +
                    '}' + ",单价=" + price + ",实际采购数量=" + reality_buy_count + ",结算状态=" + settlement_state + ",实际煤款=" + reality_amount + "，意向金单价=" + intention_money + ",是否是线下支付=" + offline_pay;
        }
    }
}
