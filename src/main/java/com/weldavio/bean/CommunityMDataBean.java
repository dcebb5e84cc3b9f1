/*
 * Holds one record as 45 independent fields, each with a plain getter and setter, plus a toString
 * that prints the values. Many names match CommunityDataBean, but several types differ: price is a
 * float, energy_ar a String, and the company value is an int named company_review instead of a
 * boolean. It also carries is_following, is_own, rec_city, hot_id_list and is_hot. A new instance
 * holds null, 0, 0.0f or false in every field until the setters run, and no method checks or links
 * one field against another.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * hot_id_list serializes along with the bean because ArrayList and Integer are serializable.
 * base_post's class must also be serializable, or writeObject throws NotSerializableException.
 */
public class CommunityMDataBean implements Serializable {

    /**
     * Null until setBase_post is called; the getter hands back this same reference, not a copy.
     */
    private BasePostBean base_post;
    private int comment_count;
    private String file_name;
    private String file_type;
    private int id;
    private boolean is_transmit;
    private String main_body;
    private int points_count;
    private int transmit_count;
    private int user_id;
    private String user_name;
    /**
     * is_following and is_follow are two separate flags; nothing here keeps them equal, so each
     * must be set on its own.
     */
    private boolean is_following;
    private boolean is_follow;
    /**
     * Kept as text; no parsing or format check happens in this class.
     */
    private String c_time;
    private boolean is_points;
    private String user_avatar;
    private String first_file_name;
    private boolean is_own;
    /**
     * An int, unlike the boolean company_review_status in CommunityDataBean, so more than two
     * values can be stored.
     */
    private int company_review;
    private boolean is_collection;

    private boolean is_top;
    private String sort_name;
    private String user_identity;
    private String province;
    private String city;
    /**
     * Independent of city and of share_rec_city; each has its own setter and none is derived from
     * another.
     */
    private String rec_city;
    private String area;
    private String address;
    private boolean all_top;

    private boolean is_share;
    private String share_name;
    private String share_type;
    /**
     * A float, so whole values print with a decimal part: 12 appears as 12.0 in toString, and 12.5
     * is kept exactly. A float holds about seven significant digits, so 16777217 is stored as
     * 16777216.
     */
    private float price;
    private int sale_goods_id;
    private int share_sale_user_id;
    private String share_sale_coal_mine;
    private String coal_norm;
    private String coal_variety;
    /**
     * A String here but an int in CommunityDataBean, so no numeric check is applied and any text
     * is accepted.
     */
    private String energy_ar;
    private String image;

    /**
     * The elements are boxed Integer values and may be null; unboxing a null element into an int
     * throws NullPointerException.
     */
    private ArrayList<Integer> hot_id_list;
    /**
     * Stored separately from hot_id_list; nothing here checks whether id appears in that list.
     */
    private boolean is_hot;
    private String share_city;
    private String share_rec_city;
    //分享并不存在；
    private boolean share_delete;

    public boolean isShare_delete() {
        return share_delete;
    }

    public void setShare_delete(boolean share_delete) {
        this.share_delete = share_delete;
    }

    public String getShare_rec_city() {
        return share_rec_city;
    }

    public void setShare_rec_city(String share_rec_city) {
        this.share_rec_city = share_rec_city;
    }

    public String getShare_city() {
        return share_city;
    }

    public void setShare_city(String share_city) {
        this.share_city = share_city;
    }

    public String getRec_city() {
        return rec_city;
    }

    public void setRec_city(String rec_city) {
        this.rec_city = rec_city;
    }

    public boolean isIs_hot() {
        return is_hot;
    }

    public void setIs_hot(boolean is_hot) {
        this.is_hot = is_hot;
    }

    /**
     * Returns the stored list itself, or null when unset, so changes to the result change this
     * bean.
     */
    public ArrayList<Integer> getHot_id_list() {
        return hot_id_list;
    }

    /**
     * The declared type is ArrayList rather than List, so only ArrayList instances or subclasses
     * can be passed; the reference is kept without copying.
     */
    public void setHot_id_list(ArrayList<Integer> hot_id_list) {
        this.hot_id_list = hot_id_list;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getEnergy_ar() {
        return energy_ar;
    }

    public void setEnergy_ar(String energy_ar) {
        this.energy_ar = energy_ar;
    }

    public boolean isIs_share() {
        return is_share;
    }

    public void setIs_share(boolean is_share) {
        this.is_share = is_share;
    }

    public String getShare_name() {
        return share_name;
    }

    public void setShare_name(String share_name) {
        this.share_name = share_name;
    }

    public String getShare_type() {
        return share_type;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    public float getPrice() {
        return price;
    }

    /**
     * Takes a float, so a double argument needs a cast and loses precision beyond float's range of
     * digits.
     */
    public void setPrice(float price) {
        this.price = price;
    }

    public int getSale_goods_id() {
        return sale_goods_id;
    }

    public void setSale_goods_id(int sale_goods_id) {
        this.sale_goods_id = sale_goods_id;
    }

    public int getShare_sale_user_id() {
        return share_sale_user_id;
    }

    public void setShare_sale_user_id(int share_sale_user_id) {
        this.share_sale_user_id = share_sale_user_id;
    }

    public String getShare_sale_coal_mine() {
        return share_sale_coal_mine;
    }

    public void setShare_sale_coal_mine(String share_sale_coal_mine) {
        this.share_sale_coal_mine = share_sale_coal_mine;
    }

    public boolean isAll_top() {
        return all_top;
    }

    public void setAll_top(boolean all_top) {
        this.all_top = all_top;
    }

    public String getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(String user_identity) {
        this.user_identity = user_identity;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSort_name() {
        return sort_name;
    }

    public void setSort_name(String sort_name) {
        this.sort_name = sort_name;
    }

    public boolean isIs_top() {
        return is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public boolean isIs_collection() {
        return is_collection;
    }

    public void setIs_collection(boolean is_collection) {
        this.is_collection = is_collection;
    }

    public int getCompany_review() {
        return company_review;
    }

    public void setCompany_review(int company_review) {
        this.company_review = company_review;
    }

    /**
     * Introspection strips one is prefix from isIs_own, so the property is named is_own, matching
     * the field.
     */
    public boolean isIs_own() {
        return is_own;
    }

    public void setIs_own(boolean is_own) {
        this.is_own = is_own;
    }

    public String getFirst_file_name() {
        return first_file_name;
    }

    public void setFirst_file_name(String first_file_name) {
        this.first_file_name = first_file_name;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public boolean isIs_points() {
        return is_points;
    }

    public void setIs_points(boolean is_points) {
        this.is_points = is_points;
    }

    /**
     * Returns only is_following; it does not consult is_follow.
     */
    public boolean isIs_following() {
        return is_following;
    }

    public void setIs_following(boolean is_following) {
        this.is_following = is_following;
    }

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public BasePostBean getBase_post() {
        return base_post;
    }

    public void setBase_post(BasePostBean base_post) {
        this.base_post = base_post;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIs_transmit() {
        return is_transmit;
    }

    public void setIs_transmit(boolean is_transmit) {
        this.is_transmit = is_transmit;
    }

    public String getMain_body() {
        return main_body;
    }

    public void setMain_body(String main_body) {
        this.main_body = main_body;
    }

    public int getPoints_count() {
        return points_count;
    }

    public void setPoints_count(int points_count) {
        this.points_count = points_count;
    }

    public int getTransmit_count() {
        return transmit_count;
    }

    public void setTransmit_count(int transmit_count) {
        this.transmit_count = transmit_count;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order, quoting Strings only. For example, price
        // 12.5f gives price=12.5, and a hot_id_list holding 3 and 7 prints through ArrayList's
        // toString as hot_id_list=[3, 7]. A null String shows as 'null' in quotes.
        return "CommunityMDataBean{" +
                "base_post=" + base_post +
                ", comment_count=" + comment_count +
                ", file_name='" + file_name + '\'' +
                ", file_type='" + file_type + '\'' +
                ", id=" + id +
                ", is_transmit=" + is_transmit +
                ", main_body='" + main_body + '\'' +
                ", points_count=" + points_count +
                ", transmit_count=" + transmit_count +
                ", user_id=" + user_id +
                ", user_name='" + user_name + '\'' +
                ", is_following=" + is_following +
                ", is_follow=" + is_follow +
                ", c_time='" + c_time + '\'' +
                ", is_points=" + is_points +
                ", user_avatar='" + user_avatar + '\'' +
                ", first_file_name='" + first_file_name + '\'' +
                ", is_own=" + is_own +
                ", company_review=" + company_review +
                ", is_collection=" + is_collection +
                ", is_top=" + is_top +
                ", sort_name='" + sort_name + '\'' +
                ", user_identity='" + user_identity + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", rec_city='" + rec_city + '\'' +
                ", area='" + area + '\'' +
                ", address='" + address + '\'' +
                ", all_top=" + all_top +
                ", is_share=" + is_share +
                ", share_name='" + share_name + '\'' +
                ", share_type='" + share_type + '\'' +
                ", price=" + price +
                ", sale_goods_id=" + sale_goods_id +
                ", share_sale_user_id=" + share_sale_user_id +
                ", share_sale_coal_mine='" + share_sale_coal_mine + '\'' +
                ", coal_norm='" + coal_norm + '\'' +
                ", coal_variety='" + coal_variety + '\'' +
                ", energy_ar='" + energy_ar + '\'' +
                ", image='" + image + '\'' +
                ", hot_id_list=" + hot_id_list +
                ", is_hot=" + is_hot +
                ", share_city='" + share_city + '\'' +
                ", share_rec_city='" + share_rec_city + '\'' +
                '}';
    }
}
