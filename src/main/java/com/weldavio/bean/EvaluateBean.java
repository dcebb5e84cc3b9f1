/*
 * Carries a total plus a list of DataBean records, each a flat set of thirty fields with one
 * getter and setter apiece. The fields mix text, whole numbers and a single boolean. Values go in
 * only through setters or direct field filling and come out unchanged; no method computes, checks
 * or converts anything. Both classes are Serializable, and each prints every field through
 * toString.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in DataBean, so the JVM computes one from the class
 * layout. Any field change then breaks reading earlier serialized copies.
 */
public class EvaluateBean implements Serializable {

    /**
     * Nothing here ties total to data.size(); the two are set independently.
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so edits to that list after this call are visible through
     * getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data prints through List.toString, which calls each DataBean's toString in turn; a null
        // list prints as data=null.
        return "EvaluateBean{" +
                "total=" + total +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so instances need no enclosing EvaluateBean and can be built with new
     * EvaluateBean.DataBean().
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive fields start at false or 0 and String fields at null. A record whose setters
         * were never called reads anonymous=false, score=0 and city=null rather than failing.
         */
        private boolean anonymous;
        private int ashes_ar;
        /**
         * buy_count is a String while price and score are ints, so arithmetic on it needs parsing
         * first. Integer.parseInt throws NumberFormatException on non-numeric text.
         */
        private String buy_count;
        private String c_time;
        private int carbon_ar;
        private String city;
        private String coal_mine;
        private String coal_norm;
        private String coal_variety;
        private String content;
        private int energy_ar;
        /**
         * file_name, file_type and first_file_name are independent Strings; setting one leaves the
         * others as they were.
         */
        private String file_name;
        private String file_type;
        private String first_file_name;
        /**
         * id, order_id and source_goods_id are separate ints, and nothing here links or checks
         * them against one another.
         */
        private int id;
        private int moisture_mt;
        private String name;
        /**
         * order_delete is an int, not a boolean, so checks on it compare numbers; this class gives
         * its values no meaning.
         */
        private int order_delete;
        private int order_id;
        private String order_no;
        /**
         * int holds whole numbers only, so a price of 12.5 has no exact form in this field, and
         * values above 2147483647 don't fit either.
         */
        private int price;
        private String rec_city;
        /**
         * score is an int with no range check, so any value, negative included, is stored as
         * given.
         */
        private int score;
        private int source_goods_id;
        private int sulfur_ar;
        private String to_user_name;
        private String type;
        private String user_avatar;
        /**
         * user_name and to_user_name are kept apart, and the anonymous flag does not hide or
         * change either; the bean applies no rule between them.
         */
        private String user_name;
        private int volatile_ar;

        /**
         * The boolean getter follows the isX pattern, so JavaBeans-style tools see a property
         * named anonymous.
         */
        public boolean isAnonymous() {
            return anonymous;
        }

        public void setAnonymous(boolean anonymous) {
            this.anonymous = anonymous;
        }

        public int getAshes_ar() {
            return ashes_ar;
        }

        public void setAshes_ar(int ashes_ar) {
            this.ashes_ar = ashes_ar;
        }

        public String getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(String buy_count) {
            this.buy_count = buy_count;
        }

        public String getC_time() {
            return c_time;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }

        public int getCarbon_ar() {
            return carbon_ar;
        }

        public void setCarbon_ar(int carbon_ar) {
            this.carbon_ar = carbon_ar;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getEnergy_ar() {
            return energy_ar;
        }

        public void setEnergy_ar(int energy_ar) {
            this.energy_ar = energy_ar;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_type() {
            return file_type;
        }

        public void setFile_type(String file_type) {
            this.file_type = file_type;
        }

        public String getFirst_file_name() {
            return first_file_name;
        }

        public void setFirst_file_name(String first_file_name) {
            this.first_file_name = first_file_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMoisture_mt() {
            return moisture_mt;
        }

        public void setMoisture_mt(int moisture_mt) {
            this.moisture_mt = moisture_mt;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrder_delete() {
            return order_delete;
        }

        public void setOrder_delete(int order_delete) {
            this.order_delete = order_delete;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getRec_city() {
            return rec_city;
        }

        public void setRec_city(String rec_city) {
            this.rec_city = rec_city;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getSource_goods_id() {
            return source_goods_id;
        }

        public void setSource_goods_id(int source_goods_id) {
            this.source_goods_id = source_goods_id;
        }

        public int getSulfur_ar() {
            return sulfur_ar;
        }

        public void setSulfur_ar(int sulfur_ar) {
            this.sulfur_ar = sulfur_ar;
        }

        public String getTo_user_name() {
            return to_user_name;
        }

        public void setTo_user_name(String to_user_name) {
            this.to_user_name = to_user_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getVolatile_ar() {
            return volatile_ar;
        }

        public void setVolatile_ar(int volatile_ar) {
            this.volatile_ar = volatile_ar;
        }

        @Override
        public String toString() {
            // Strings are wrapped in single quotes and nulls print as the word null, so an unset
            // name shows name='null', which looks the same as the text null. Ints and the boolean
            // print bare.
            return "DataBean{" +
                    "anonymous=" + anonymous +
                    ", ashes_ar=" + ashes_ar +
                    ", buy_count='" + buy_count + '\'' +
                    ", c_time='" + c_time + '\'' +
                    ", carbon_ar=" + carbon_ar +
                    ", city='" + city + '\'' +
                    ", coal_mine='" + coal_mine + '\'' +
                    ", coal_norm='" + coal_norm + '\'' +
                    ", coal_variety='" + coal_variety + '\'' +
                    ", content='" + content + '\'' +
                    ", energy_ar=" + energy_ar +
                    ", file_name='" + file_name + '\'' +
                    ", file_type='" + file_type + '\'' +
                    ", first_file_name='" + first_file_name + '\'' +
                    ", id=" + id +
                    ", moisture_mt=" + moisture_mt +
                    ", name='" + name + '\'' +
                    ", order_delete=" + order_delete +
                    ", order_id=" + order_id +
                    ", order_no='" + order_no + '\'' +
                    ", price=" + price +
                    ", rec_city='" + rec_city + '\'' +
                    ", score=" + score +
                    ", source_goods_id=" + source_goods_id +
                    ", sulfur_ar=" + sulfur_ar +
                    ", to_user_name='" + to_user_name + '\'' +
                    ", type='" + type + '\'' +
                    ", user_avatar='" + user_avatar + '\'' +
                    ", user_name='" + user_name + '\'' +
                    ", volatile_ar=" + volatile_ar +
                    '}';
        }
    }
}
