/*
 * Holds one goods listing as a single flat record: identifiers, receiving and source locations,
 * quality readings, quantity, price, deadline and several status flags. Every value is set and
 * read through a matching accessor, and nothing is computed or checked across fields. For example,
 * show_price does not hide price, and deadline_invalid is not derived from deadline. The fields
 * are declared in three groups between methods, which Java treats the same as one block. toString
 * prints every field, in an order unlike the declarations.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class SaleGoodsBean implements Serializable {

    /**
     * This int id is separate from the String id_no and from the String numbers goods_demand_no
     * and sale_goods_no; the class does not link them.
     */
    private int id;
    /**
     * Quality readings such as this one, moisture_mt, ashes_ar, sulfur_ar, energy_ar, caking_index
     * and thickness_colloidal_matter_layer are kept as strings. A blank or non-numeric value is
     * stored as given, and any comparison needs parsing first.
     */
    private String volatile_ar;
    private String moisture_mt;
    private String name;
    /**
     * rec_address, rec_province and rec_city form one location group, separate from province and
     * city declared further down. Setting one group never updates the other.
     */
    private String rec_address;
    private String goods_type;
    private String rec_province;
    private String rec_city;
    /**
     * Defaults to false until set.
     */
    private boolean quick_sale_goods_read;
    /**
     * An int code whose values carry no meaning inside this class; 0 is both the default and a
     * value a caller may set.
     */
    private int review_status;

    /**
     * total and total_count are two independent ints, and neither is derived from a list size
     * here.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public int getReview_status() {
        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public boolean isQuick_sale_goods_read() {
        return quick_sale_goods_read;
    }

    public void setQuick_sale_goods_read(boolean quick_sale_goods_read) {
        this.quick_sale_goods_read = quick_sale_goods_read;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRec_address() {
        return rec_address;
    }

    public void setRec_address(String rec_address) {
        this.rec_address = rec_address;
    }

    public String getVolatile_ar() {
        return volatile_ar;
    }

    public void setVolatile_ar(String volatile_ar) {
        this.volatile_ar = volatile_ar;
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

    /**
     * This is declared between methods, but its position does not change behaviour.
     */
    private String ashes_ar;

    public String getAshes_ar() {
        return ashes_ar;
    }

    public void setAshes_ar(String ashes_ar) {
        this.ashes_ar = ashes_ar;
    }

    public String getRec_province() {
        return rec_province;
    }

    public void setRec_province(String rec_province) {
        this.rec_province = rec_province;
    }

    public String getRec_city() {
        return rec_city;
    }

    public void setRec_city(String rec_city) {
        this.rec_city = rec_city;
    }

    private String goods_demand_no;
    /**
     * buy_count and price are doubles, so fractional amounts are binary approximations; for
     * example, 0.1 + 0.2 gives 0.30000000000000004. toString shows whole numbers with a trailing
     * .0.
     */
    private double buy_count;
    private String sale_goods_no;
    private String c_time;
    private String caking_index;
    private String city;
    private String coal_mine;
    private String coal_norm;
    private String coal_variety;
    /**
     * Kept as text; nothing here parses it or compares it with the current time.
     */
    private String deadline;
    /**
     * An independent flag: setting deadline leaves it unchanged, so callers must set both.
     */
    private boolean deadline_invalid;
    private String energy_ar;
    private String id_no;
    private double price;
    private String province;
    private String sale_goods_type;
    /**
     * This flag is only stored. getPrice still returns price and toString still prints it,
     * whatever the flag holds.
     */
    private boolean show_price;
    private String sulfur_ar;
    private String thickness_colloidal_matter_layer;
    private int total_count;

    public String getGoods_demand_no() {
        return goods_demand_no;
    }

    public void setGoods_demand_no(String goods_demand_no) {
        this.goods_demand_no = goods_demand_no;
    }

    public double getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(double buy_count) {
        this.buy_count = buy_count;
    }

    public String getSale_goods_no() {
        return sale_goods_no;
    }

    public void setSale_goods_no(String sale_goods_no) {
        this.sale_goods_no = sale_goods_no;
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

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public boolean isDeadline_invalid() {
        return deadline_invalid;
    }

    public void setDeadline_invalid(boolean deadline_invalid) {
        this.deadline_invalid = deadline_invalid;
    }

    public String getEnergy_ar() {
        return energy_ar;
    }

    public void setEnergy_ar(String energy_ar) {
        this.energy_ar = energy_ar;
    }

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * String fields are printed inside single quotes, while numbers and flags are printed bare, so
     * a null string appears as 'null'.
     */
    @Override
    public String toString() {
        return "SaleGoodsBean{" +
                "rec_address='" + rec_address + '\'' +
                ", volatile_ar='" + volatile_ar + '\'' +
                ", moisture_mt='" + moisture_mt + '\'' +
                ", name='" + name + '\'' +
                ", ashes_ar='" + ashes_ar + '\'' +
                ", rec_province='" + rec_province + '\'' +
                ", rec_city='" + rec_city + '\'' +
                ", goods_demand_no='" + goods_demand_no + '\'' +
                ", buy_count=" + buy_count +
                ", sale_goods_no='" + sale_goods_no + '\'' +
                ", c_time='" + c_time + '\'' +
                ", caking_index='" + caking_index + '\'' +
                ", city='" + city + '\'' +
                ", coal_mine='" + coal_mine + '\'' +
                ", coal_norm='" + coal_norm + '\'' +
                ", coal_variety='" + coal_variety + '\'' +
                ", deadline='" + deadline + '\'' +
                ", deadline_invalid=" + deadline_invalid +
                ", energy_ar='" + energy_ar + '\'' +
                ", id_no='" + id_no + '\'' +
                ", price=" + price +
                ", province='" + province + '\'' +
                ", sale_goods_type='" + sale_goods_type + '\'' +
                ", show_price=" + show_price +
                ", sulfur_ar='" + sulfur_ar + '\'' +
                ", thickness_colloidal_matter_layer='" + thickness_colloidal_matter_layer + '\'' +
                ", total_count=" + total_count +
                ", id=" + id +
                ", quick_sale_goods_read=" + quick_sale_goods_read +
                ", total=" + total +
                ", goods_type='" + goods_type + '\'' +
                ", review_status=" + review_status +
                '}';
    }
}
