/*
 * Holds one supply listing's details as a plain mutable bean: a long run of text attributes, a few
 * numeric and flag fields, and a list of IssueDiscountsBean entries in activitys. Each field is
 * reached only through its own getter and setter, which store and return the value unchanged with
 * no checks, so a null, empty or malformed value passes straight through to whoever reads it.
 * Nothing is computed from other fields, and toString is the only method that reads them all,
 * building one debug line. Implementing Serializable lets the whole object, list included, go
 * through Java serialization.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 供应信息详情
 */
public class SupplyDetailBean implements Serializable{
    /**
     * Most attributes, numeric-looking ones included, are held as String, so the bean never parses
     * them: "12.5", "" and null are all kept exactly as given, and any conversion to a number is
     * left to the reader.
     */
    private String abrasive_resistance;

    /**
     * Unlike price, this price is a String, so a value such as "560.00" keeps its exact digits and
     * trailing zeros instead of becoming 560.0.
     */
    public String getPurchase_price() {
        return purchase_price;
    }

    /**
     * Stores the text unchecked; an empty string and null stay distinct, and toString prints them
     * as purchase_price= and purchase_price=null.
     */
    public void setPurchase_price(String purchase_price) {
        this.purchase_price = purchase_price;
    }

    /**
     * Where a field is declared has no effect on behaviour; toString places this field and name
     * after its closing brace rather than in declaration order.
     */
    private String purchase_price;
    private String name;

    /**
     * Returns null until setName is called, and toString then prints name=null.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String aluminium_oxide;
    private String ash_fusion_point;
    /**
     * Fields sharing a stem, such as ashes, carbon, energy, sulfur, moisture and volatile, are
     * stored independently; setting one of a pair never updates or checks the other.
     */
    private String ashes_ad;
    private String ashes_ar;

    /**
     * c_time and e_time are kept as text with no date parsing or format check, so any ordering of
     * them is plain string ordering unless the reader parses them.
     */
    private String c_time;
    private String caking_index;
    private String carbon_ad;
    private String carbon_ar;
    private String characteristic_of_char_residue;
    /**
     * Location text is stored as given; nothing here checks that city and province belong
     * together.
     */
    private String city;
    private String coal_mine;
    private String coal_norm;
    private String coal_variety;
    private String coke_reactivity;
    /**
     * The two crushing strength values are separate strings with no relation enforced between
     * them.
     */
    private String crushing_strength_m25;
    private String crushing_strength_m40;
    private String deadline;
    /**
     * Boolean fields start false, so a bean built without calling setDeadline_invalid reports a
     * valid deadline; false cannot be told apart from "never set".
     */
    private boolean deadline_invalid;
    private String density;
    private String e_time;
    private String energy_ad;
    private String energy_ar;
    /**
     * Held as plain text; the bean neither loads nor validates whatever this value refers to.
     */
    private String examining_report;
    private String free_swelling_index;
    private String giseeler_fluidity;
    /**
     * The granularity bounds and ratio are separate strings; the bean never checks that min is at
     * most max and never derives ratio from them.
     */
    private String granularity_max;
    private String granularity_min;
    private String granularity_ratio;
    private String hardgrove_grindability_index;
    private String hydrogen;
    private String id_no;
    private String industrial_attribute_more;
    /**
     * Defaults to false like the other flags; its getter is isIs_heated, so JavaBeans
     * introspection sees the property under the name is_heated.
     */
    private boolean is_heated;
    private String moisture_mad;
    private String moisture_mt;
    private String nitrogen;
    private String oxygen;
    private String phosphorus;
    private String post_reaction_strength;
    /**
     * price is a float, so it reads 0.0 when unset and keeps only about seven significant digits:
     * 1234567.89 is stored as 1234567.9. toString prints it in Float's text form, so 560 shows as
     * 560.0.
     */
    private float price;
    private String price_type;
    private String province;
    private String sale_goods_no;
    private String sale_goods_type;
    /**
     * Defaults to false; the bean only stores and prints this flag, and price keeps its value
     * whether the flag is true or false.
     */
    private boolean show_price;
    /**
     * Three independent text slots; nothing here fills them in order or checks that they differ.
     */
    private String showcase_coal;
    private String showcase_coal_1;
    private String showcase_coal_2;
    private String sulfur_ad;
    private String sulfur_ar;
    private String thickness_colloidal_matter_layer;
    /**
     * A float count that reads 0.0 when unset; it shares price's seven-digit precision limit, and
     * a whole number prints with a trailing .0 in toString, so 30 shows as 30.0.
     */
    private float total_count;
    /**
     * Reads 0 when no setter has run, so 0 is also what a bean with no user id reports.
     */
    private int user_id;
    private String volatile_ad;
    private String volatile_ar;
    private String volatile_daf;
    /**
     * goods_type is a field of its own, separate from sale_goods_type; the two are set
     * independently and never kept in step.
     */
    private String goods_type;
    /**
     * A double, so it keeps about fifteen to sixteen significant digits, more than the float
     * price, and reads 0.0 when unset.
     */
    private double intention_money;

    public double getIntention_money() {
        return intention_money;
    }

    /**
     * Any double is stored, including negative values and NaN; nothing is validated.
     */
    public void setIntention_money(double intention_money) {
        this.intention_money = intention_money;
    }

    public String getCover_charge_evidence() {
        return cover_charge_evidence;
    }

    public void setCover_charge_evidence(String cover_charge_evidence) {
        this.cover_charge_evidence = cover_charge_evidence;
    }

    public int getReview_status() {
        return review_status;
    }

    /**
     * Any int is accepted, negatives included; no set of allowed statuses is enforced here, and an
     * unset bean reports 0.
     */
    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    /**
     * Stored as text with no format check; toString quotes it like the other String fields.
     */
    private String cover_charge_evidence;
    private int review_status;

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getAbrasive_resistance() {
        return abrasive_resistance;
    }

    public void setAbrasive_resistance(String abrasive_resistance) {
        this.abrasive_resistance = abrasive_resistance;
    }

    public String getAluminium_oxide() {
        return aluminium_oxide;
    }

    public void setAluminium_oxide(String aluminium_oxide) {
        this.aluminium_oxide = aluminium_oxide;
    }

    public String getAsh_fusion_point() {
        return ash_fusion_point;
    }

    public void setAsh_fusion_point(String ash_fusion_point) {
        this.ash_fusion_point = ash_fusion_point;
    }

    public String getAshes_ad() {
        return ashes_ad;
    }

    public void setAshes_ad(String ashes_ad) {
        this.ashes_ad = ashes_ad;
    }

    public String getAshes_ar() {
        return ashes_ar;
    }

    public void setAshes_ar(String ashes_ar) {
        this.ashes_ar = ashes_ar;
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

    public String getCarbon_ad() {
        return carbon_ad;
    }

    public void setCarbon_ad(String carbon_ad) {
        this.carbon_ad = carbon_ad;
    }

    public String getCarbon_ar() {
        return carbon_ar;
    }

    public void setCarbon_ar(String carbon_ar) {
        this.carbon_ar = carbon_ar;
    }

    public String getCharacteristic_of_char_residue() {
        return characteristic_of_char_residue;
    }

    public void setCharacteristic_of_char_residue(String characteristic_of_char_residue) {
        this.characteristic_of_char_residue = characteristic_of_char_residue;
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

    public String getCoke_reactivity() {
        return coke_reactivity;
    }

    public void setCoke_reactivity(String coke_reactivity) {
        this.coke_reactivity = coke_reactivity;
    }

    public String getCrushing_strength_m25() {
        return crushing_strength_m25;
    }

    public void setCrushing_strength_m25(String crushing_strength_m25) {
        this.crushing_strength_m25 = crushing_strength_m25;
    }

    public String getCrushing_strength_m40() {
        return crushing_strength_m40;
    }

    public void setCrushing_strength_m40(String crushing_strength_m40) {
        this.crushing_strength_m40 = crushing_strength_m40;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    /**
     * Only reports the stored flag; it never compares deadline with a clock, so it stays false
     * until setDeadline_invalid or deserialization sets it.
     */
    public boolean isDeadline_invalid() {
        return deadline_invalid;
    }

    public void setDeadline_invalid(boolean deadline_invalid) {
        this.deadline_invalid = deadline_invalid;
    }

    public String getDensity() {
        return density;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public String getE_time() {
        return e_time;
    }

    public void setE_time(String e_time) {
        this.e_time = e_time;
    }

    public String getEnergy_ad() {
        return energy_ad;
    }

    public void setEnergy_ad(String energy_ad) {
        this.energy_ad = energy_ad;
    }

    public String getEnergy_ar() {
        return energy_ar;
    }

    public void setEnergy_ar(String energy_ar) {
        this.energy_ar = energy_ar;
    }

    public String getExamining_report() {
        return examining_report;
    }

    public void setExamining_report(String examining_report) {
        this.examining_report = examining_report;
    }

    public String getFree_swelling_index() {
        return free_swelling_index;
    }

    public void setFree_swelling_index(String free_swelling_index) {
        this.free_swelling_index = free_swelling_index;
    }

    public String getGiseeler_fluidity() {
        return giseeler_fluidity;
    }

    public void setGiseeler_fluidity(String giseeler_fluidity) {
        this.giseeler_fluidity = giseeler_fluidity;
    }

    public String getGranularity_max() {
        return granularity_max;
    }

    public void setGranularity_max(String granularity_max) {
        this.granularity_max = granularity_max;
    }

    public String getGranularity_min() {
        return granularity_min;
    }

    public void setGranularity_min(String granularity_min) {
        this.granularity_min = granularity_min;
    }

    public String getGranularity_ratio() {
        return granularity_ratio;
    }

    public void setGranularity_ratio(String granularity_ratio) {
        this.granularity_ratio = granularity_ratio;
    }

    public String getHardgrove_grindability_index() {
        return hardgrove_grindability_index;
    }

    public void setHardgrove_grindability_index(String hardgrove_grindability_index) {
        this.hardgrove_grindability_index = hardgrove_grindability_index;
    }

    public String getHydrogen() {
        return hydrogen;
    }

    public void setHydrogen(String hydrogen) {
        this.hydrogen = hydrogen;
    }

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public String getIndustrial_attribute_more() {
        return industrial_attribute_more;
    }

    public void setIndustrial_attribute_more(String industrial_attribute_more) {
        this.industrial_attribute_more = industrial_attribute_more;
    }

    public boolean isIs_heated() {
        return is_heated;
    }

    public void setIs_heated(boolean is_heated) {
        this.is_heated = is_heated;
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

    public String getNitrogen() {
        return nitrogen;
    }

    public void setNitrogen(String nitrogen) {
        this.nitrogen = nitrogen;
    }

    public String getOxygen() {
        return oxygen;
    }

    public void setOxygen(String oxygen) {
        this.oxygen = oxygen;
    }

    public String getPhosphorus() {
        return phosphorus;
    }

    public void setPhosphorus(String phosphorus) {
        this.phosphorus = phosphorus;
    }

    public String getPost_reaction_strength() {
        return post_reaction_strength;
    }

    public void setPost_reaction_strength(String post_reaction_strength) {
        this.post_reaction_strength = post_reaction_strength;
    }

    /**
     * Returns the float as stored; widening it to double for arithmetic exposes its binary error,
     * so 0.1f becomes 0.10000000149011612.
     */
    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSale_goods_no() {
        return sale_goods_no;
    }

    public void setSale_goods_no(String sale_goods_no) {
        this.sale_goods_no = sale_goods_no;
    }

    public String getSale_goods_type() {
        return sale_goods_type;
    }

    public void setSale_goods_type(String sale_goods_type) {
        this.sale_goods_type = sale_goods_type;
    }

    public boolean isShow_price() {
        return show_price;
    }

    public void setShow_price(boolean show_price) {
        this.show_price = show_price;
    }

    public String getShowcase_coal() {
        return showcase_coal;
    }

    public void setShowcase_coal(String showcase_coal) {
        this.showcase_coal = showcase_coal;
    }

    public String getShowcase_coal_1() {
        return showcase_coal_1;
    }

    public void setShowcase_coal_1(String showcase_coal_1) {
        this.showcase_coal_1 = showcase_coal_1;
    }

    public String getShowcase_coal_2() {
        return showcase_coal_2;
    }

    public void setShowcase_coal_2(String showcase_coal_2) {
        this.showcase_coal_2 = showcase_coal_2;
    }

    public String getSulfur_ad() {
        return sulfur_ad;
    }

    public void setSulfur_ad(String sulfur_ad) {
        this.sulfur_ad = sulfur_ad;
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

    public float getTotal_count() {
        return total_count;
    }

    public void setTotal_count(float total_count) {
        this.total_count = total_count;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getVolatile_ad() {
        return volatile_ad;
    }

    public void setVolatile_ad(String volatile_ad) {
        this.volatile_ad = volatile_ad;
    }

    public String getVolatile_ar() {
        return volatile_ar;
    }

    public void setVolatile_ar(String volatile_ar) {
        this.volatile_ar = volatile_ar;
    }

    public String getVolatile_daf() {
        return volatile_daf;
    }

    public void setVolatile_daf(String volatile_daf) {
        this.volatile_daf = volatile_daf;
    }

    /**
     * Java serialization writes the list's elements along with it, so each IssueDiscountsBean must
     * itself be Serializable for this bean to serialize.
     */
    private ArrayList<IssueDiscountsBean> activitys;

    /**
     * Returns the stored list itself, not a copy: adding to the returned list changes this bean,
     * and after setActivitys(null) this returns null.
     */
    public ArrayList<IssueDiscountsBean> getActivitys() {
        return activitys;
    }

    public void setActivitys(ArrayList<IssueDiscountsBean> activitys) {
        this.activitys = activitys;
    }

    /**
     * Builds one line by string concatenation: String fields print inside single quotes, numbers
     * and booleans without them, and a null String prints as 'null' in quotes. activitys goes
     * through ArrayList's toString, which joins each element's own toString in square brackets, or
     * prints null when unset. name and purchase_price follow the closing brace with no separator,
     * so a bean named A with purchase price 5 and an empty list ends in
     * "activitys=[]}name=Apurchase_price=5".
     */
    @Override
    public String toString() {
        return "SupplyDetailBean{" +
                "abrasive_resistance='" + abrasive_resistance + '\'' +
                ", aluminium_oxide='" + aluminium_oxide + '\'' +
                ", ash_fusion_point='" + ash_fusion_point + '\'' +
                ", ashes_ad='" + ashes_ad + '\'' +
                ", ashes_ar='" + ashes_ar + '\'' +
                ", c_time='" + c_time + '\'' +
                ", caking_index='" + caking_index + '\'' +
                ", carbon_ad='" + carbon_ad + '\'' +
                ", carbon_ar='" + carbon_ar + '\'' +
                ", characteristic_of_char_residue='" + characteristic_of_char_residue + '\'' +
                ", city='" + city + '\'' +
                ", coal_mine='" + coal_mine + '\'' +
                ", coal_norm='" + coal_norm + '\'' +
                ", coal_variety='" + coal_variety + '\'' +
                ", coke_reactivity='" + coke_reactivity + '\'' +
                ", crushing_strength_m25='" + crushing_strength_m25 + '\'' +
                ", crushing_strength_m40='" + crushing_strength_m40 + '\'' +
                ", deadline='" + deadline + '\'' +
                ", deadline_invalid=" + deadline_invalid +
                ", density='" + density + '\'' +
                ", e_time='" + e_time + '\'' +
                ", energy_ad='" + energy_ad + '\'' +
                ", energy_ar='" + energy_ar + '\'' +
                ", examining_report='" + examining_report + '\'' +
                ", free_swelling_index='" + free_swelling_index + '\'' +
                ", giseeler_fluidity='" + giseeler_fluidity + '\'' +
                ", granularity_max='" + granularity_max + '\'' +
                ", granularity_min='" + granularity_min + '\'' +
                ", granularity_ratio='" + granularity_ratio + '\'' +
                ", hardgrove_grindability_index='" + hardgrove_grindability_index + '\'' +
                ", hydrogen='" + hydrogen + '\'' +
                ", id_no='" + id_no + '\'' +
                ", industrial_attribute_more='" + industrial_attribute_more + '\'' +
                ", is_heated=" + is_heated +
                ", moisture_mad='" + moisture_mad + '\'' +
                ", moisture_mt='" + moisture_mt + '\'' +
                ", nitrogen='" + nitrogen + '\'' +
                ", oxygen='" + oxygen + '\'' +
                ", phosphorus='" + phosphorus + '\'' +
                ", post_reaction_strength='" + post_reaction_strength + '\'' +
                ", price=" + price +
                ", price_type='" + price_type + '\'' +
                ", province='" + province + '\'' +
                ", sale_goods_no='" + sale_goods_no + '\'' +
                ", sale_goods_type='" + sale_goods_type + '\'' +
                ", show_price=" + show_price +
                ", showcase_coal='" + showcase_coal + '\'' +
                ", showcase_coal_1='" + showcase_coal_1 + '\'' +
                ", showcase_coal_2='" + showcase_coal_2 + '\'' +
                ", sulfur_ad='" + sulfur_ad + '\'' +
                ", sulfur_ar='" + sulfur_ar + '\'' +
                ", thickness_colloidal_matter_layer='" + thickness_colloidal_matter_layer + '\'' +
                ", total_count=" + total_count +
                ", user_id=" + user_id +
                ", volatile_ad='" + volatile_ad + '\'' +
                ", volatile_ar='" + volatile_ar + '\'' +
                ", volatile_daf='" + volatile_daf + '\'' +
                ", goods_type='" + goods_type + '\'' +
                ", intention_money=" + intention_money +
                ", cover_charge_evidence='" + cover_charge_evidence + '\'' +
                ", review_status=" + review_status +
                ", activitys=" + activitys +
                '}'+"name="+name+"purchase_price="+purchase_price;
    }
}
