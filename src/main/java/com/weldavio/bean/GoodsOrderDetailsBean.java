/*
 * Holds one goods order record: buyer and seller ids, the rec_ address fields, payment and
 * evaluation state codes, a set of coal-quality readings kept as strings, and two nested objects
 * for a company place and a driver. Every field has a getter and setter that read or write it
 * directly with no checks. toString prints all fields in declaration order and hands the nested
 * objects to their own toString. The outer class and both nested classes implement Serializable,
 * so an order can be written by Java serialization together with the nested objects it points to.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that id, and bytes written before the change can no longer
 * be read back into the class.
 */
public class GoodsOrderDetailsBean implements Serializable {

    /**
     * The coal-quality readings here (ash, moisture, sulfur, volatile, carbon, energy, granularity
     * and the rest) are Strings, not numbers. Any arithmetic or comparison on them needs a parse
     * first, and a null or empty value must be handled before that parse.
     */
    private String ash_fusion_point;
    private String ashes_ar;
    private String business_license;
    /**
     * buy_count, buy_price and coupon_price are floats that default to 0.0 when never set, which
     * cannot be told apart from a real zero.
     */
    private float buy_count;
    private float buy_price;
    private String buyer_id;
    /**
     * The time fields c_time, evaluate_time, pays_time and rec_time are plain Strings with no date
     * parsing here, so their format is whatever was supplied, and sorting them compares text
     * rather than times.
     */
    private String c_time;
    private String caking_index;
    private String carbon_ar;
    private String characteristic_of_char_residue;
    private String coal_mine_name;
    private String coal_norm;
    private String coal_variety;
    /**
     * company_place is a reference to a nested CompanyPlaceBean that stays null until set; because
     * it is Serializable too, it is written along with the order.
     */
    private CompanyPlaceBean company_place;
    /**
     * coupon_id is an int, so an order whose coupon was never set reads as 0 rather than null.
     */
    private int coupon_id;
    private float coupon_price;
    /**
     * The int code fields delete_status, evaluate_state, payment_status and rec_state get no
     * meanings in this class; each reads 0 when never set.
     */
    private int delete_status;
    private String density;
    private DriverDataBean driver_data;
    private String energy_ar;
    private int evaluate_state;
    private String evaluate_time;
    private String free_swelling_index;
    private String granularity_max;
    private String granularity_min;
    private String granularity_ratio;
    private String hardgrove_grindability_index;
    /**
     * id is an int while buyer_id, seller_id, sale_goods_id and order_no are Strings, so these
     * identifiers cannot be compared or swapped without conversion.
     */
    private int id;
    private String id_no;
    private String industrial_attribute_more;
    /**
     * mobile and rec_mobile are separate Strings; setting one never changes the other.
     */
    private String mobile;
    private String moisture_mad;
    private String moisture_mt;
    private String name;
    private String order_no;
    private String order_type;
    private int payment_status;
    private String pays_time;
    private String rec_address;
    private String rec_area;
    private String rec_city;
    private String rec_mobile;
    private String rec_name;
    private String rec_province;
    private int rec_state;
    private String rec_time;
    private String sale_goods_id;
    private String seller_id;
    private String sulfur_ar;
    private String thickness_colloidal_matter_layer;
    /**
     * total_amount is a String even though buy_count, buy_price and coupon_price are floats.
     * Nothing here derives it from them, so it holds only what was set.
     */
    private String total_amount;
    private String transport_type;
    private String user_identity;
    private String volatile_ar;

    public String getAsh_fusion_point() {
        return ash_fusion_point;
    }

    public void setAsh_fusion_point(String ash_fusion_point) {
        this.ash_fusion_point = ash_fusion_point;
    }

    public String getAshes_ar() {
        return ashes_ar;
    }

    public void setAshes_ar(String ashes_ar) {
        this.ashes_ar = ashes_ar;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license(String business_license) {
        this.business_license = business_license;
    }

    public float getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(float buy_count) {
        this.buy_count = buy_count;
    }

    public float getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(float buy_price) {
        this.buy_price = buy_price;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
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

    /**
     * Returns the stored reference, not a copy, so edits to the returned CompanyPlaceBean also
     * change this order's place.
     */
    public CompanyPlaceBean getCompany_place() {
        return company_place;
    }

    /**
     * Stores the caller's object as is, so later changes the caller makes to it are seen through
     * this order.
     */
    public void setCompany_place(CompanyPlaceBean company_place) {
        this.company_place = company_place;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public float getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(float coupon_price) {
        this.coupon_price = coupon_price;
    }

    public int getDelete_status() {
        return delete_status;
    }

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }

    public String getDensity() {
        return density;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    /**
     * The DriverDataBean returned here is the same object this order holds, or null if it was
     * never set, so editing it edits the order.
     */
    public DriverDataBean getDriver_data() {
        return driver_data;
    }

    public void setDriver_data(DriverDataBean driver_data) {
        this.driver_data = driver_data;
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

    public String getEvaluate_time() {
        return evaluate_time;
    }

    public void setEvaluate_time(String evaluate_time) {
        this.evaluate_time = evaluate_time;
    }

    public String getFree_swelling_index() {
        return free_swelling_index;
    }

    public void setFree_swelling_index(String free_swelling_index) {
        this.free_swelling_index = free_swelling_index;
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

    public String getIndustrial_attribute_more() {
        return industrial_attribute_more;
    }

    public void setIndustrial_attribute_more(String industrial_attribute_more) {
        this.industrial_attribute_more = industrial_attribute_more;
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

    public String getPays_time() {
        return pays_time;
    }

    public void setPays_time(String pays_time) {
        this.pays_time = pays_time;
    }

    public String getRec_address() {
        return rec_address;
    }

    public void setRec_address(String rec_address) {
        this.rec_address = rec_address;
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

    public String getRec_time() {
        return rec_time;
    }

    public void setRec_time(String rec_time) {
        this.rec_time = rec_time;
    }

    public String getSale_goods_id() {
        return sale_goods_id;
    }

    public void setSale_goods_id(String sale_goods_id) {
        this.sale_goods_id = sale_goods_id;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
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

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTransport_type() {
        return transport_type;
    }

    public void setTransport_type(String transport_type) {
        this.transport_type = transport_type;
    }

    public String getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(String user_identity) {
        this.user_identity = user_identity;
    }

    public String getVolatile_ar() {
        return volatile_ar;
    }

    public void setVolatile_ar(String volatile_ar) {
        this.volatile_ar = volatile_ar;
    }

    /**
     * String fields are printed inside single quotes and numeric fields without them. A null
     * string shows as 'null' in quotes, while a null nested bean shows as a bare null.
     */
    @Override
    public String toString() {
        // For example, with name set to "A", coupon_price unset and driver_data null, the output
        // contains name='A', coupon_price=0.0 and driver_data=null.
        return "GoodsOrderDetailsBean{" +
                "ash_fusion_point='" + ash_fusion_point + '\'' +
                ", ashes_ar='" + ashes_ar + '\'' +
                ", business_license='" + business_license + '\'' +
                ", buy_count=" + buy_count +
                ", buy_price=" + buy_price +
                ", buyer_id='" + buyer_id + '\'' +
                ", c_time='" + c_time + '\'' +
                ", caking_index='" + caking_index + '\'' +
                ", carbon_ar='" + carbon_ar + '\'' +
                ", characteristic_of_char_residue='" + characteristic_of_char_residue + '\'' +
                ", coal_mine_name='" + coal_mine_name + '\'' +
                ", coal_norm='" + coal_norm + '\'' +
                ", coal_variety='" + coal_variety + '\'' +
                ", company_place=" + company_place +
                ", coupon_id=" + coupon_id +
                ", coupon_price=" + coupon_price +
                ", delete_status=" + delete_status +
                ", density='" + density + '\'' +
                ", driver_data=" + driver_data +
                ", energy_ar='" + energy_ar + '\'' +
                ", evaluate_state=" + evaluate_state +
                ", evaluate_time='" + evaluate_time + '\'' +
                ", free_swelling_index='" + free_swelling_index + '\'' +
                ", granularity_max='" + granularity_max + '\'' +
                ", granularity_min='" + granularity_min + '\'' +
                ", granularity_ratio='" + granularity_ratio + '\'' +
                ", hardgrove_grindability_index='" + hardgrove_grindability_index + '\'' +
                ", id=" + id +
                ", id_no='" + id_no + '\'' +
                ", industrial_attribute_more='" + industrial_attribute_more + '\'' +
                ", mobile='" + mobile + '\'' +
                ", moisture_mad='" + moisture_mad + '\'' +
                ", moisture_mt='" + moisture_mt + '\'' +
                ", name='" + name + '\'' +
                ", order_no='" + order_no + '\'' +
                ", order_type='" + order_type + '\'' +
                ", payment_status=" + payment_status +
                ", pays_time='" + pays_time + '\'' +
                ", rec_address='" + rec_address + '\'' +
                ", rec_area='" + rec_area + '\'' +
                ", rec_city='" + rec_city + '\'' +
                ", rec_mobile='" + rec_mobile + '\'' +
                ", rec_name='" + rec_name + '\'' +
                ", rec_province='" + rec_province + '\'' +
                ", rec_state=" + rec_state +
                ", rec_time='" + rec_time + '\'' +
                ", sale_goods_id='" + sale_goods_id + '\'' +
                ", seller_id='" + seller_id + '\'' +
                ", sulfur_ar='" + sulfur_ar + '\'' +
                ", thickness_colloidal_matter_layer='" + thickness_colloidal_matter_layer + '\'' +
                ", total_amount='" + total_amount + '\'' +
                ", transport_type='" + transport_type + '\'' +
                ", user_identity='" + user_identity + '\'' +
                ", volatile_ar='" + volatile_ar + '\'' +
                '}';
    }

    /**
     * Four address Strings for a company place, each with plain accessors. It is Serializable so
     * it can be written inside the outer order.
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
            // Prints all four parts quoted, in declaration order; this text is what the outer
            // toString places after company_place=.
            return "CompanyPlaceBean{" +
                    "address='" + address + '\'' +
                    ", area='" + area + '\'' +
                    ", city='" + city + '\'' +
                    ", province='" + province + '\'' +
                    '}';
        }
    }

    /**
     * Data of one driver and vehicle nested inside the order, with plain accessors and
     * Serializable for the same reason as the company place.
     */
    public static class DriverDataBean implements Serializable {

        private String car_number;
        private String driver_license;
        private String driving_license;
        /**
         * This id belongs to the nested driver record and is separate from the outer order's id
         * field; both default to 0.
         */
        private int id;
        private String mobile;
        private String name;
        /**
         * review_status is an int code whose values this class does not define; it reads 0 when
         * unset.
         */
        private int review_status;
        /**
         * vehicle_load is a double while the order's quantities are floats, so comparing them
         * mixes precisions; for instance 0.1f widened to double is 0.10000000149011612, not 0.1.
         */
        private double vehicle_load;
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

        public double getVehicle_load() {
            return vehicle_load;
        }

        public void setVehicle_load(double vehicle_load) {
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
            // Uses the same quoting rules as the outer toString; vehicle_load is printed in
            // Double's own format, so a load of 30 appears as 30.0.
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
}
