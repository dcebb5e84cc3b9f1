/*
 * Holds one group order's data as plain mutable state. The flat fields cover the order, its prices
 * and statuses, coal quality figures, the receiver and the mine, and two nested holders carry
 * driver and vehicle data and a four-part address. Outside the class, each field is reached
 * through a getter and setter that store and return the value unchanged, with no checks, defaults
 * or derived values. toString walks the outer fields and hands company_place and driver_data to
 * the nested beans' own toString. The outer class and both nested classes implement Serializable,
 * so a whole instance can go through Java serialization as one object graph.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Adding,
 * removing or retyping a field changes that value, and bytes written before the change then fail
 * to read back with InvalidClassException.
 */
public class GroupOrderDetailsBean implements Serializable {

    /**
     * Unset numeric fields read back as 0 and unset booleans as false, so a 0 from these getters
     * cannot be told apart from a value that was never set.
     */
    private int ashes_ar;
    private int button_status;
    private int buy_count;
    /**
     * The boolean fields use isX getters, isBuyer_delete and isInvoice_status, following the
     * JavaBeans rule for boolean properties. Bean tools therefore see the properties buyer_delete
     * and invoice_status.
     */
    private boolean buyer_delete;
    /**
     * The time values c_time, evaluate_time, pays_time and rec_time are kept as raw strings.
     * Nothing here parses or checks their format, so any ordering or formatting must happen where
     * they are read.
     */
    private String c_time;
    /**
     * These four flat coal_mine fields are independent of the CompanyPlaceBean held in
     * company_place. Setting one side never updates the other.
     */
    private String coal_mine_address;
    private String coal_mine_area;
    private String coal_mine_city;
    private String coal_mine_province;
    /**
     * This is a reference to a nested bean and stays null until set. toString then prints the word
     * null in its place and does not call CompanyPlaceBean.toString.
     */
    private CompanyPlaceBean company_place;
    private int coupon_id;
    /**
     * coupon_price, group_purchase_price and market_price are int, while price and margin_amount
     * are double and refund_amount is float. Moving a double value into one of the int fields
     * needs an explicit cast, which drops the fraction: 12.75 becomes 12.
     */
    private int coupon_price;
    private String detailed_rec_place;
    /**
     * The setter stores the DriverDataBean reference as given. Changes made later through that
     * same object therefore also show up when it is read back from this bean.
     */
    private DriverDataBean driver_data;
    private int energy_ar;
    private int evaluate_state;
    private String evaluate_time;
    private int group_purchase_price;
    private String help_mobile;
    private String help_purchase;
    /**
     * This id is separate from the id inside DriverDataBean. Both default to 0.
     */
    private int id;
    private boolean invoice_status;
    private int logistics_status;
    private double margin_amount;
    private int market_price;
    private String mine_name;
    /**
     * The quality values ashes_ar, energy_ar, moisture_mad, moisture_mt, sulfur_ar and volatile_ar
     * are ints here, while GroupPurchaseBean holds its quality figures as Strings. Copying from
     * there to here needs parsing, and Integer.parseInt throws NumberFormatException on text such
     * as 12.5.
     */
    private int moisture_mad;
    private int moisture_mt;
    private String name;
    private String norm_name;
    /**
     * order_no is a String, unlike the int id, so leading zeros and non-digit characters in it are
     * kept as given.
     */
    private String order_no;
    private int payment_status;
    private String pays_time;
    private String place;
    private double price;
    private String rec_mobile;
    private String rec_name;
    /**
     * The status fields rec_state, payment_status, evaluate_state, logistics_status and
     * button_status are bare ints with no constants or range checks here. Any int, including
     * negatives, is stored as given.
     */
    private int rec_state;
    private String rec_time;
    /**
     * A float keeps only about seven significant digits. A value such as 123456789.5 is stored as
     * 123456792, the nearest float.
     */
    private float refund_amount;
    private int sulfur_ar;
    private int total_count;
    private String transport_type;
    private String variety_name;
    private int volatile_ar;
    /**
     * user_identity, company_name and business_license are declared apart from the other fields.
     * toString prints company_name and business_license but not user_identity.
     */
    private String user_identity;

    public String getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(String user_identity) {
        this.user_identity = user_identity;
    }

    private String company_name;
    private String business_license;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license(String business_license) {
        this.business_license = business_license;
    }

    public int getAshes_ar() {
        return ashes_ar;
    }

    public void setAshes_ar(int ashes_ar) {
        this.ashes_ar = ashes_ar;
    }

    public int getButton_status() {
        return button_status;
    }

    public void setButton_status(int button_status) {
        this.button_status = button_status;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public boolean isBuyer_delete() {
        return buyer_delete;
    }

    public void setBuyer_delete(boolean buyer_delete) {
        this.buyer_delete = buyer_delete;
    }

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public String getCoal_mine_address() {
        return coal_mine_address;
    }

    public void setCoal_mine_address(String coal_mine_address) {
        this.coal_mine_address = coal_mine_address;
    }

    public String getCoal_mine_area() {
        return coal_mine_area;
    }

    public void setCoal_mine_area(String coal_mine_area) {
        this.coal_mine_area = coal_mine_area;
    }

    public String getCoal_mine_city() {
        return coal_mine_city;
    }

    public void setCoal_mine_city(String coal_mine_city) {
        this.coal_mine_city = coal_mine_city;
    }

    public String getCoal_mine_province() {
        return coal_mine_province;
    }

    public void setCoal_mine_province(String coal_mine_province) {
        this.coal_mine_province = coal_mine_province;
    }

    /**
     * Returns the stored reference itself, which is null if the setter was never called. Reading
     * its address parts needs a null check first.
     */
    public CompanyPlaceBean getCompany_place() {
        return company_place;
    }

    public void setCompany_place(CompanyPlaceBean company_place) {
        this.company_place = company_place;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(int coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getDetailed_rec_place() {
        return detailed_rec_place;
    }

    public void setDetailed_rec_place(String detailed_rec_place) {
        this.detailed_rec_place = detailed_rec_place;
    }

    /**
     * Returns the same DriverDataBean object that was set, not a copy. It is null when no driver
     * data was set.
     */
    public DriverDataBean getDriver_data() {
        return driver_data;
    }

    public void setDriver_data(DriverDataBean driver_data) {
        this.driver_data = driver_data;
    }

    public int getEnergy_ar() {
        return energy_ar;
    }

    public void setEnergy_ar(int energy_ar) {
        this.energy_ar = energy_ar;
    }

    public int getEvaluate_state() {
        return evaluate_state;
    }

    public void setEvaluate_state(int evaluate_state) {
        this.evaluate_state = evaluate_state;
    }

    public String getEvaluate_time() {
        return evaluate_time;
    }

    public void setEvaluate_time(String evaluate_time) {
        this.evaluate_time = evaluate_time;
    }

    public int getGroup_purchase_price() {
        return group_purchase_price;
    }

    public void setGroup_purchase_price(int group_purchase_price) {
        this.group_purchase_price = group_purchase_price;
    }

    public String getHelp_mobile() {
        return help_mobile;
    }

    public void setHelp_mobile(String help_mobile) {
        this.help_mobile = help_mobile;
    }

    public String getHelp_purchase() {
        return help_purchase;
    }

    public void setHelp_purchase(String help_purchase) {
        this.help_purchase = help_purchase;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isInvoice_status() {
        return invoice_status;
    }

    public void setInvoice_status(boolean invoice_status) {
        this.invoice_status = invoice_status;
    }

    public int getLogistics_status() {
        return logistics_status;
    }

    public void setLogistics_status(int logistics_status) {
        this.logistics_status = logistics_status;
    }

    public double getMargin_amount() {
        return margin_amount;
    }

    public void setMargin_amount(double margin_amount) {
        this.margin_amount = margin_amount;
    }

    public int getMarket_price() {
        return market_price;
    }

    public void setMarket_price(int market_price) {
        this.market_price = market_price;
    }

    public String getMine_name() {
        return mine_name;
    }

    public void setMine_name(String mine_name) {
        this.mine_name = mine_name;
    }

    public int getMoisture_mad() {
        return moisture_mad;
    }

    public void setMoisture_mad(int moisture_mad) {
        this.moisture_mad = moisture_mad;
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

    public String getNorm_name() {
        return norm_name;
    }

    public void setNorm_name(String norm_name) {
        this.norm_name = norm_name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(int payment_status) {
        this.payment_status = payment_status;
    }

    public String getPays_time() {
        return pays_time;
    }

    public void setPays_time(String pays_time) {
        this.pays_time = pays_time;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRec_mobile() {
        return rec_mobile;
    }

    public void setRec_mobile(String rec_mobile) {
        this.rec_mobile = rec_mobile;
    }

    public String getRec_name() {
        return rec_name;
    }

    public void setRec_name(String rec_name) {
        this.rec_name = rec_name;
    }

    public int getRec_state() {
        return rec_state;
    }

    public void setRec_state(int rec_state) {
        this.rec_state = rec_state;
    }

    public String getRec_time() {
        return rec_time;
    }

    public void setRec_time(String rec_time) {
        this.rec_time = rec_time;
    }

    public float getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(float refund_amount) {
        this.refund_amount = refund_amount;
    }

    public int getSulfur_ar() {
        return sulfur_ar;
    }

    public void setSulfur_ar(int sulfur_ar) {
        this.sulfur_ar = sulfur_ar;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public String getTransport_type() {
        return transport_type;
    }

    public void setTransport_type(String transport_type) {
        this.transport_type = transport_type;
    }

    public String getVariety_name() {
        return variety_name;
    }

    public void setVariety_name(String variety_name) {
        this.variety_name = variety_name;
    }

    public int getVolatile_ar() {
        return volatile_ar;
    }

    public void setVolatile_ar(int volatile_ar) {
        this.volatile_ar = volatile_ar;
    }

    @Override
    public String toString() {
        // The text is built by string concatenation. A null String field prints inside its quotes,
        // so an unset name shows as name='null', the same as a name holding the text null. The
        // output carries receiver phone and name and business_license exactly as stored.
        return "GroupOrderDetailsBean{" +
                "ashes_ar=" + ashes_ar +
                ", button_status=" + button_status +
                ", buy_count=" + buy_count +
                ", buyer_delete=" + buyer_delete +
                ", c_time='" + c_time + '\'' +
                ", coal_mine_address='" + coal_mine_address + '\'' +
                ", coal_mine_area='" + coal_mine_area + '\'' +
                ", coal_mine_city='" + coal_mine_city + '\'' +
                ", coal_mine_province='" + coal_mine_province + '\'' +
                ", company_place=" + company_place +
                ", coupon_id=" + coupon_id +
                ", coupon_price=" + coupon_price +
                ", detailed_rec_place='" + detailed_rec_place + '\'' +
                ", driver_data=" + driver_data +
                ", energy_ar=" + energy_ar +
                ", evaluate_state=" + evaluate_state +
                ", evaluate_time='" + evaluate_time + '\'' +
                ", group_purchase_price=" + group_purchase_price +
                ", help_mobile='" + help_mobile + '\'' +
                ", help_purchase='" + help_purchase + '\'' +
                ", id=" + id +
                ", invoice_status=" + invoice_status +
                ", logistics_status='" + logistics_status + '\'' +
                ", margin_amount=" + margin_amount +
                ", market_price=" + market_price +
                ", mine_name='" + mine_name + '\'' +
                ", moisture_mad=" + moisture_mad +
                ", moisture_mt=" + moisture_mt +
                ", name='" + name + '\'' +
                ", norm_name='" + norm_name + '\'' +
                ", order_no='" + order_no + '\'' +
                ", payment_status=" + payment_status +
                ", pays_time='" + pays_time + '\'' +
                ", place='" + place + '\'' +
                ", price=" + price +
                ", rec_mobile='" + rec_mobile + '\'' +
                ", rec_name='" + rec_name + '\'' +
                ", rec_state=" + rec_state +
                ", rec_time='" + rec_time + '\'' +
                ", refund_amount=" + refund_amount +
                ", sulfur_ar=" + sulfur_ar +
                ", total_count=" + total_count +
                ", transport_type='" + transport_type + '\'' +
                ", variety_name='" + variety_name + '\'' +
                ", volatile_ar=" + volatile_ar +
                ", company_name='" + company_name + '\'' +
                ", business_license='" + business_license + '\'' +
                '}';
    }

    /**
     * Static nested and Serializable, so an outer bean with a non-null driver_data can be written
     * by ObjectOutputStream. If this type were not Serializable, writeObject would throw
     * NotSerializableException whenever driver_data is set.
     */
    public static class DriverDataBean implements Serializable {

        /**
         * The license and plate fields are plain strings with no format checks. vehicle_load is an
         * int, so a fractional load cannot be stored here.
         */
        private String car_number;
        private String driver_license;
        private String driving_license;
        private int id;
        private String mobile;
        private String name;
        /**
         * review_status is a bare int. It reads 0 when never set, the same as an explicit 0.
         */
        private int review_status;
        private int vehicle_load;
        private String vehicle_type;

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getDriver_license() {
            return driver_license;
        }

        public void setDriver_license(String driver_license) {
            this.driver_license = driver_license;
        }

        public String getDriving_license() {
            return driving_license;
        }

        public void setDriving_license(String driving_license) {
            this.driving_license = driving_license;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getReview_status() {
            return review_status;
        }

        public void setReview_status(int review_status) {
            this.review_status = review_status;
        }

        public int getVehicle_load() {
            return vehicle_load;
        }

        public void setVehicle_load(int vehicle_load) {
            this.vehicle_load = vehicle_load;
        }

        public String getVehicle_type() {
            return vehicle_type;
        }

        public void setVehicle_type(String vehicle_type) {
            this.vehicle_type = vehicle_type;
        }

        @Override
        public String toString() {
            // Prints every field of this nested bean. The outer toString embeds this text wherever
            // driver_data is non-null.
            return "DriverDataBean{" +
                    "car_number='" + car_number + '\'' +
                    ", driver_license='" + driver_license + '\'' +
                    ", driving_license='" + driving_license + '\'' +
                    ", id=" + id +
                    ", mobile='" + mobile + '\'' +
                    ", name='" + name + '\'' +
                    ", review_status=" + review_status +
                    ", vehicle_load=" + vehicle_load +
                    ", vehicle_type='" + vehicle_type + '\'' +
                    '}';
        }
    }

    /**
     * Holds address, area, city and province as four separate strings, and no combined form is
     * built here. Like DriverDataBean, it must stay Serializable for the outer bean to serialize
     * when company_place is set.
     */
    public static class CompanyPlaceBean implements Serializable {

        private String address;
        private String area;
        private String city;
        private String province;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        @Override
        public String toString() {
            // Each part is printed in quotes, so a missing part shows as, for example,
            // city='null'.
            return "CompanyPlaceBean{" +
                    "address='" + address + '\'' +
                    ", area='" + area + '\'' +
                    ", city='" + city + '\'' +
                    ", province='" + province + '\'' +
                    '}';
        }
    }
}
