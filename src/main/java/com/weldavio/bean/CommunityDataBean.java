/*
 * Holds one record as 44 independent fields, each with a plain getter and setter, plus a toString
 * that prints the values. Only Java's default constructor exists, so a new instance starts with
 * null Strings and references, 0 for ints and false for booleans until the setters run. The
 * accessors follow JavaBeans naming, so introspection reports property names equal to the field
 * names; for example, isIs_top maps to is_top. Nothing here validates, copies or links fields, and
 * each setter stores its argument exactly as given.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization writes every non-transient field, including base_post and the
 * reward_user_avatar list. The runtime classes of those objects must therefore be serializable
 * too, or writeObject throws NotSerializableException.
 */
public class CommunityDataBean implements Serializable{
    private String address;
    /**
     * Separate from is_top below; no code here makes one flag imply the other, so read the one you
     * mean.
     */
    private boolean all_top;
    private String area;
    /**
     * Held by reference and null until setBase_post is called, so code that reads through it needs
     * a null check.
     */
    private BasePostBean base_post;
    /**
     * Kept as text; nothing in this class parses or checks its format.
     */
    private String c_time;
    private String city;
    private String coal_norm;
    private String coal_variety;
    /**
     * A stored counter that stays 0 by default; it is not computed from any other field here.
     */
    private int comment_count;
    private boolean company_review_status;//该企业有企业级别
    /**
     * An int here, while CommunityMDataBean keeps a field of the same name as a String, so moving
     * a value between the two beans needs an explicit conversion such as Integer.parseInt.
     */
    private int energy_ar;
    private String file_name;
    private String file_type;
    private String first_file_name;
    /**
     * An int cannot be null, so an id that was never set and an id of 0 look the same to callers;
     * the same holds for user_id and the other int ids.
     */
    private int id;
    private String image;
    /**
     * This and the following is_ flags all default to false, so an instance whose setters were
     * never called reads as false for every one of them.
     */
    private boolean is_collection;
    private boolean is_follow;
    private boolean is_points;
    private boolean is_share;
    private boolean is_top;
    private boolean is_transmit;
    private String main_body;
    private int mei_coin_count;
    private int points_count;
    /**
     * Held as an int, so only whole numbers fit; CommunityMDataBean keeps its price as a float.
     */
    private int price;
    private String province;
    private int reward_count;
    /**
     * The getter returns and the setter stores the same list object, so later changes made through
     * either reference show up in this bean.
     */
    private List<String> reward_user_avatar;
    private int sale_goods_id;
    private String share_city;
    private boolean share_delete;
    private String share_name;
    private String share_rec_city;
    private String share_sale_coal_mine;
    private int share_sale_user_id;
    private String share_type;
    private String sort_name;
    private int transmit_count;
    private String user_avatar;
    private String user_company_name;
    private int user_id;
    private String user_identity;
    private String user_name;

    /**
     * Introspection strips the is prefix and lowercases the next letter, so this getter and
     * setShare_delete together form the property share_delete.
     */
    public boolean isShare_delete() {
        return share_delete;
    }

    public void setShare_delete(boolean share_delete) {
        this.share_delete = share_delete;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isAll_top() {
        return all_top;
    }

    public void setAll_top(boolean all_top) {
        this.all_top = all_top;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Returns the stored reference rather than a copy, so mutating the result changes this bean's
     * base_post as well.
     */
    public BasePostBean getBase_post() {
        return base_post;
    }

    public void setBase_post(BasePostBean base_post) {
        this.base_post = base_post;
    }

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public boolean isCompany_review_status() {
        return company_review_status;
    }

    public void setCompany_review_status(boolean company_review_status) {
        this.company_review_status = company_review_status;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The doubled prefix comes from the field name is_collection; introspection strips one is and
     * yields the property is_collection.
     */
    public boolean isIs_collection() {
        return is_collection;
    }

    public void setIs_collection(boolean is_collection) {
        this.is_collection = is_collection;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public boolean isIs_points() {
        return is_points;
    }

    public void setIs_points(boolean is_points) {
        this.is_points = is_points;
    }

    public boolean isIs_share() {
        return is_share;
    }

    public void setIs_share(boolean is_share) {
        this.is_share = is_share;
    }

    public boolean isIs_top() {
        return is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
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

    public int getMei_coin_count() {
        return mei_coin_count;
    }

    public void setMei_coin_count(int mei_coin_count) {
        this.mei_coin_count = mei_coin_count;
    }

    public int getPoints_count() {
        return points_count;
    }

    public void setPoints_count(int points_count) {
        this.points_count = points_count;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Stores the value with no range check, so a negative int is kept as given.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getReward_count() {
        return reward_count;
    }

    public void setReward_count(int reward_count) {
        this.reward_count = reward_count;
    }

    public int getSale_goods_id() {
        return sale_goods_id;
    }

    public void setSale_goods_id(int sale_goods_id) {
        this.sale_goods_id = sale_goods_id;
    }

    public String getShare_city() {
        return share_city;
    }

    public void setShare_city(String share_city) {
        this.share_city = share_city;
    }

    public String getShare_name() {
        return share_name;
    }

    public void setShare_name(String share_name) {
        this.share_name = share_name;
    }

    public String getShare_rec_city() {
        return share_rec_city;
    }

    public void setShare_rec_city(String share_rec_city) {
        this.share_rec_city = share_rec_city;
    }

    public String getShare_sale_coal_mine() {
        return share_sale_coal_mine;
    }

    public void setShare_sale_coal_mine(String share_sale_coal_mine) {
        this.share_sale_coal_mine = share_sale_coal_mine;
    }

    public int getShare_sale_user_id() {
        return share_sale_user_id;
    }

    public void setShare_sale_user_id(int share_sale_user_id) {
        this.share_sale_user_id = share_sale_user_id;
    }

    public String getShare_type() {
        return share_type;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    public String getSort_name() {
        return sort_name;
    }

    public void setSort_name(String sort_name) {
        this.sort_name = sort_name;
    }

    public int getTransmit_count() {
        return transmit_count;
    }

    public void setTransmit_count(int transmit_count) {
        this.transmit_count = transmit_count;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_company_name() {
        return user_company_name;
    }

    public void setUser_company_name(String user_company_name) {
        this.user_company_name = user_company_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(String user_identity) {
        this.user_identity = user_identity;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Returns the live list, or null if none was set; guard against null before iterating.
     */
    public List<String> getReward_user_avatar() {
        return reward_user_avatar;
    }

    /**
     * Null is accepted and kept, and no copy is made, so later changes to the passed list appear
     * here.
     */
    public void setReward_user_avatar(List<String> reward_user_avatar) {
        this.reward_user_avatar = reward_user_avatar;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation. String fields are wrapped in single quotes and numbers
        // and booleans are not, while base_post and the list print through their own toString. A
        // null String prints as 'null' inside quotes, which looks like the literal text null. For
        // example, address null and all_top false start the result as
        // CommunityDataBean{address='null', all_top=false.
        return "CommunityDataBean{" +
                "address='" + address + '\'' +
                ", all_top=" + all_top +
                ", area='" + area + '\'' +
                ", base_post=" + base_post +
                ", c_time='" + c_time + '\'' +
                ", city='" + city + '\'' +
                ", coal_norm='" + coal_norm + '\'' +
                ", coal_variety='" + coal_variety + '\'' +
                ", comment_count=" + comment_count +
                ", company_review_status=" + company_review_status +
                ", energy_ar=" + energy_ar +
                ", file_name='" + file_name + '\'' +
                ", file_type='" + file_type + '\'' +
                ", first_file_name='" + first_file_name + '\'' +
                ", id=" + id +
                ", image='" + image + '\'' +
                ", is_collection=" + is_collection +
                ", is_follow=" + is_follow +
                ", is_points=" + is_points +
                ", is_share=" + is_share +
                ", is_top=" + is_top +
                ", is_transmit=" + is_transmit +
                ", main_body='" + main_body + '\'' +
                ", mei_coin_count=" + mei_coin_count +
                ", points_count=" + points_count +
                ", price=" + price +
                ", province='" + province + '\'' +
                ", reward_count=" + reward_count +
                ", sale_goods_id=" + sale_goods_id +
                ", share_city='" + share_city + '\'' +
                ", share_name='" + share_name + '\'' +
                ", share_rec_city='" + share_rec_city + '\'' +
                ", share_sale_coal_mine='" + share_sale_coal_mine + '\'' +
                ", share_sale_user_id=" + share_sale_user_id +
                ", share_type='" + share_type + '\'' +
                ", sort_name='" + sort_name + '\'' +
                ", transmit_count=" + transmit_count +
                ", user_avatar='" + user_avatar + '\'' +
                ", user_company_name='" + user_company_name + '\'' +
                ", user_id=" + user_id +
                ", user_identity='" + user_identity + '\'' +
                ", user_name='" + user_name + '\'' +
                ", reward_user_avatar=" + reward_user_avatar +
                '}';
    }
}
