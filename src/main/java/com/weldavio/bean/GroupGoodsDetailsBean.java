/*
 * Holds the detail view of one group-purchase goods listing: mine, variety and specification
 * identifiers and names, coal quality figures, prices, quantities and the contact for the listing.
 * Fields map to JSON keys through Gson, and under Gson's default naming each field name must equal
 * its key, which is why the field for the reserved word volatile is renamed and annotated. Nothing
 * is computed here, so callers derive any value, such as a sold share, from the raw fields.
 */
package com.weldavio.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the runtime derives one from the class structure, and changing
 * any field makes previously serialized copies fail to load.
 */
public class GroupGoodsDetailsBean implements Serializable {

    /**
     * The quality figures for ash, energy, sulfur and moisture are kept as text, so any numeric
     * comparison must parse them first, and a missing key leaves null rather than 0.
     */
    private String ashes;   //灰分
    private int basic_mine_id;
    private String basic_mine_name;
    private int basic_variety_id;
    private int coal_norm_id;
    private String energy;  //发热量
    /**
     * Prices are doubles while margin_amount below is a String, so mixing them in arithmetic needs
     * the margin parsed first.
     */
    private double group_purchase_price;
    private String help_purchase;
    private int id;
    /**
     * The getter for this flag is isIs_kuaimei, the form bean tooling derives from this field
     * name, and an absent key leaves it false.
     */
    private boolean is_kuaimei;
    private String margin_amount;
    private double market_price;
    private String mine_name;
    private String mobile;
    private String moisture;
    private String moisture_mad;    //水分
    private String name;
    private String norm_name;   //规格
    private int one_car_number;
    private String place;
    private int review_status;
    /**
     * sold_count and total_count are both int, so a ratio taken directly truncates; for example,
     * 30 / 100 gives 0, and converting one side to double first gives 0.3.
     */
    private int sold_count;
    private int start_car_number;
    private int start_number;
    private String sulfur;  //硫分
    /**
     * A double while the counts around it are ints, so comparing it with sold_count or total_count
     * widens the int side to double.
     */
    private double surplus_number;
    private int total_count;
    private int user_id;
    /**
     * volatile is a reserved word in Java, so the field is named volatileX and this annotation
     * binds it to the JSON key volatile for both reading and writing.
     */
    @SerializedName("volatile")
    private String volatileX;
    private String variety_name;    //品种名称

    public String getMine_name() {
        return mine_name;
    }

    public void setMine_name(String mine_name) {
        this.mine_name = mine_name;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public int getReview_status() {
        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public String getMargin_amount() {
        return margin_amount;
    }

    public void setMargin_amount(String margin_amount) {
        this.margin_amount = margin_amount;
    }

    public boolean isIs_kuaimei() {
        return is_kuaimei;
    }

    public void setIs_kuaimei(boolean is_kuaimei) {
        this.is_kuaimei = is_kuaimei;
    }

    public String getMoisture_mad() {
        return moisture_mad;
    }

    public void setMoisture_mad(String moisture_mad) {
        this.moisture_mad = moisture_mad;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCoal_norm_id() {
        return coal_norm_id;
    }

    public void setCoal_norm_id(int coal_norm_id) {
        this.coal_norm_id = coal_norm_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the value read from the JSON key volatile, not from a key named volatileX.
     */
    public String getVolatileX() {
        return volatileX;
    }

    public void setVolatileX(String volatileX) {
        this.volatileX = volatileX;
    }

    public String getMoisture() {
        return moisture;
    }

    public void setMoisture(String moisture) {
        this.moisture = moisture;
    }

    public String getSulfur() {
        return sulfur;
    }

    public void setSulfur(String sulfur) {
        this.sulfur = sulfur;
    }

    public int getStart_car_number() {
        return start_car_number;
    }

    public void setStart_car_number(int start_car_number) {
        this.start_car_number = start_car_number;
    }

    public int getBasic_variety_id() {
        return basic_variety_id;
    }

    public void setBasic_variety_id(int basic_variety_id) {
        this.basic_variety_id = basic_variety_id;
    }

    public String getVariety_name() {
        return variety_name;
    }

    public void setVariety_name(String variety_name) {
        this.variety_name = variety_name;
    }

    public String getHelp_purchase() {
        return help_purchase;
    }

    public void setHelp_purchase(String help_purchase) {
        this.help_purchase = help_purchase;
    }

    public double getGroup_purchase_price() {
        return group_purchase_price;
    }

    public void setGroup_purchase_price(double group_purchase_price) {
        this.group_purchase_price = group_purchase_price;
    }

    public double getMarket_price() {
        return market_price;
    }

    public void setMarket_price(double market_price) {
        this.market_price = market_price;
    }

    public int getBasic_mine_id() {
        return basic_mine_id;
    }

    public void setBasic_mine_id(int basic_mine_id) {
        this.basic_mine_id = basic_mine_id;
    }

    public int getOne_car_number() {
        return one_car_number;
    }

    public void setOne_car_number(int one_car_number) {
        this.one_car_number = one_car_number;
    }

    public int getStart_number() {
        return start_number;
    }

    public void setStart_number(int start_number) {
        this.start_number = start_number;
    }

    public String getNorm_name() {
        return norm_name;
    }

    public void setNorm_name(String norm_name) {
        this.norm_name = norm_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public double getSurplus_number() {
        return surplus_number;
    }

    public void setSurplus_number(double surplus_number) {
        this.surplus_number = surplus_number;
    }

    public String getAshes() {
        return ashes;
    }

    public void setAshes(String ashes) {
        this.ashes = ashes;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public int getSold_count() {
        return sold_count;
    }

    public void setSold_count(int sold_count) {
        this.sold_count = sold_count;
    }

    /**
     * basic_mine_name sits beside mine_name, and each getter returns only its own field, with no
     * fallback from one to the other.
     */
    public String getBasic_mine_name() {
        return basic_mine_name;
    }

    public void setBasic_mine_name(String basic_mine_name) {
        this.basic_mine_name = basic_mine_name;
    }
}
