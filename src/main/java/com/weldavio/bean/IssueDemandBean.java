/*
 * Holds one demand record as a flat set of values: a quantity, a price, several location fields
 * and many quality readings, each with a plain getter and setter and no other logic. Values go in
 * through setters and come back out of getters unchanged; nothing is computed, converted or
 * checked. The class implements Serializable without declaring a serial version, so the JVM
 * derives one from the class shape, and adding, removing or retyping a field changes the
 * serialized form.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves every String null, buy_count
 * at 0 and price at 0.0 until a setter runs; a reader cannot tell an unset number from an explicit
 * zero.
 */
public class IssueDemandBean implements Serializable {

    /**
     * Quality readings are kept as raw String text, not numbers, so a setter accepts null, an
     * empty string or text such as "12.5%" alike; any arithmetic or comparison must parse them
     * first and decide what to do when parsing fails.
     */
    private String abrasive_resistance;
    private String aluminium_oxide;
    private String ash_fusion_point;
    /**
     * The _ad and _ar variants of ashes, carbon, energy and sulfur are stored as unrelated
     * Strings; nothing here converts one into the other or checks that they agree.
     */
    private String ashes_ad;
    private String ashes_ar;
    /**
     * buy_count is a primitive int, so it is never null, reads 0 when never set and cannot hold
     * anything above 2147483647.
     */
    private int buy_count;
    /**
     * c_time is a plain String with no enforced format, so ordering records by it compares text,
     * where "9" sorts after "10".
     */
    private String c_time;
    private String caking_index;
    private String carbon_ad;
    private String carbon_ar;
    private String characteristic_of_char_residue;
    /**
     * city and province are kept apart from rec_city and rec_province further down; the class
     * never copies one pair into the other.
     */
    private String city;
    private String coal_norm;
    private String coal_variety;
    private String coke_reactivity;
    private String crushing_strength_m25;
    private String crushing_strength_m40;
    /**
     * deadline is free text like c_time; no check ties it to c_time or requires it to come later.
     */
    private String deadline;
    private String density;
    private String energy_ad;
    private String energy_ar;
    private String free_swelling_index;
    private String giseeler_fluidity;
    /**
     * goods_demand_no and id_no have no format or uniqueness check; two beans holding the same
     * number are still unequal, since equals and hashCode are not overridden and compare identity.
     */
    private String goods_demand_no;
    /**
     * granularity_max and granularity_min are stored separately with no check that min is below
     * max, so a pair of "50" and "10" is kept exactly as given.
     */
    private String granularity_max;
    private String granularity_min;
    private String granularity_ratio;
    private String hardgrove_grindability_index;
    private String hydrogen;
    private String id_no;
    private String industrial_attribute_more;
    /**
     * moisture_mad and moisture_mt are independent Strings; setting one leaves the other
     * untouched.
     */
    private String moisture_mad;
    private String moisture_mt;
    private String nitrogen;
    private String oxygen;
    private String phosphorus;
    private String post_reaction_strength;
    /**
     * price is a double while purchase_price below is a String; the two are independent and
     * setting one leaves the other unchanged. A double cannot hold most decimal fractions exactly,
     * so adding 0.1 and 0.2 read from it yields 0.30000000000000004.
     */
    private double price;
    private String price_type;
    private String province;
    private String purchase_price;//采购价格；

    /**
     * This accessor pair sits among the field declarations rather than with the other accessors;
     * member order has no effect on callers in Java.
     */
    public String getPurchase_price() {
        return purchase_price;
    }

    /**
     * Stores the reference as given, including null; no trimming or validation happens.
     */
    public void setPurchase_price(String purchase_price) {
        this.purchase_price = purchase_price;
    }

    /**
     * rec_address, rec_city and rec_province form a second address group, separate from city and
     * province above.
     */
    private String rec_address;
    private String rec_city;
    private String rec_province;
    private String sulfur_ad;
    private String sulfur_ar;
    private String thickness_colloidal_matter_layer;
    private String volatile_ad;
    private String volatile_ar;
    private String volatile_daf;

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

    /**
     * Returns 0 both for a record whose count was never set and for one set to zero.
     */
    public int getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    /**
     * Returns the stored text as is; no parsing into a date or time type happens here.
     */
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

    public String getDensity() {
        return density;
    }

    public void setDensity(String density) {
        this.density = density;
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

    public String getGoods_demand_no() {
        return goods_demand_no;
    }

    public void setGoods_demand_no(String goods_demand_no) {
        this.goods_demand_no = goods_demand_no;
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
     * Returns 0.0 when setPrice was never called.
     */
    public double getPrice() {
        return price;
    }

    /**
     * Accepts any double, including negatives, NaN and infinities; NaN stored here will not equal
     * itself in later comparisons.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * price_type is free text; no link to price is checked, so a type can be set while price stays
     * 0.0.
     */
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

    public String getRec_address() {
        return rec_address;
    }

    public void setRec_address(String rec_address) {
        this.rec_address = rec_address;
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

    /**
     * Accessor names keep the field's underscores, giving getThickness_colloidal_matter_layer;
     * renaming the field means renaming both accessors to keep the JavaBeans get/set pairing.
     */
    public String getThickness_colloidal_matter_layer() {
        return thickness_colloidal_matter_layer;
    }

    public void setThickness_colloidal_matter_layer(String thickness_colloidal_matter_layer) {
        this.thickness_colloidal_matter_layer = thickness_colloidal_matter_layer;
    }

    /**
     * volatile_ad, volatile_ar and volatile_daf are three separate fields; setting one does not
     * change the others, and no relation between them is computed.
     */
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

    /**
     * The class declares no toString, so printing a bean shows only the class name and identity
     * hash code, not any of these values.
     */
    public void setVolatile_daf(String volatile_daf) {
        this.volatile_daf = volatile_daf;
    }
}
