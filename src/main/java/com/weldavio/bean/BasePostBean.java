/*
 * Holds one feed post and, when the post is a share, the share_* fields that describe the shared
 * listing. Fields keep the snake_case keys from the sample above, and each has a getter and
 * setter. Boolean fields that start with is_ get accessors such as isIs_delete and isIs_share,
 * because the JavaBean rule puts "is" before the field name.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class BasePostBean implements Serializable {

    /**
     * is_delete : false
     * first_file_name : headPhoto-9a5a6ae028e63624619007103792e3c3.png
     * energy_ar : 333,444
     * coal_norm : ZH3
     * coal_variety : 无烟煤,无烟煤
     * comment_count : 0
     * price : 666.0
     * points_count : 3
     * city : 蓬安县
     * file_name : ["u=2141928277,524861383&fm=27&gp=0.jpg"]
     * is_share : true
     * share_sale_coal_mine : 平定县
     * rec_city : 宕昌县
     * share_name : 张三的分享
     * transmit_count : 2
     * share_sale_user_id : 4
     * share_rec_city : 东海县
     * main_body : 无敌高端招聘找人
     * share_type : 长期
     * user_id : 4
     * file_type : picture
     * share_city : 宁国市
     * share_delete : false    //是否是删除了的信息  true是

     */

    private boolean is_delete;
    /**
     * A single name string in the sample, kept apart from file_name.
     */
    private String first_file_name;
    /**
     * In the sample energy_ar holds two numbers joined by a comma, so split it before any numeric
     * use.
     */
    private String energy_ar;
    private String coal_norm;
    /**
     * Also comma-joined in the sample, with one entry per variety.
     */
    private String coal_variety;
    /**
     * The counters are plain ints and are 0 until set.
     */
    private int comment_count;
    /**
     * A float keeps about seven significant digits; the sample shows 666.0.
     */
    private float price;
    private int points_count;
    private String city;
    private String file_name;
    /**
     * In the sample, is_share is true and the share_* fields are filled in.
     */
    private boolean is_share;
    /**
     * user_name, sale_goods_id, id and image are not in the sample above, so they stay null or 0
     * until set.
     */
    private String user_name;
    private String share_sale_coal_mine;
    private String rec_city;
    private String share_name;
    private int transmit_count;
    private int share_sale_user_id;
    private String share_rec_city;
    private int sale_goods_id;
    private String main_body;
    /**
     * share_type holds a text label in the sample rather than a numeric code.
     */
    private String share_type;
    private int user_id;
    /**
     * file_type is text too; the sample shows "picture".
     */
    private String file_type;
    private String share_city;
    private boolean share_delete;
    private int id;
    private String image;

    public boolean isShare_delete() {
        return share_delete;
    }

    public void setShare_delete(boolean share_delete) {
        this.share_delete = share_delete;
    }

    public String getShare_city() {
        return share_city;
    }

    public void setShare_city(String share_city) {
        this.share_city = share_city;
    }

    public String getShare_rec_city() {
        return share_rec_city;
    }

    public void setShare_rec_city(String share_rec_city) {
        this.share_rec_city = share_rec_city;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRec_city() {
        return rec_city;
    }

    public void setRec_city(String rec_city) {
        this.rec_city = rec_city;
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

    /**
     * Returns the stored float; widen it to double before arithmetic that needs more digits.
     */
    public float getPrice() {
        return price;
    }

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

    public boolean isIs_delete() {
        return is_delete;
    }

    public void setIs_delete(boolean is_delete) {
        this.is_delete = is_delete;
    }

    public String getFirst_file_name() {
        return first_file_name;
    }

    public void setFirst_file_name(String first_file_name) {
        this.first_file_name = first_file_name;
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

    /**
     * Returns null until set, because user_name is not among the sample keys.
     */
    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

}
