/*
 * Carries one record, wrapped in the single data field, that combines coal quality figures, order
 * and payment amounts, a delivery address, pickup and settlement status, and the buyer's company
 * and driver details. Every member is a plain field with a getter and setter, so values go in
 * through setters and come out through getters unchanged. No member checks or derives a value, and
 * only the toString methods do any work. No order of calls is required, but data stays null until
 * setData runs, and the two nested beans stay null until their own setters run, so readers must
 * null-check each level.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * des   仓单详情
 */

public class CloudDetailsBean implements Serializable {

    /**
     * Null until setData is called, so callers must check getData() before reaching any field; in
     * that case the outer toString prints "data=null".
     */
    private DataBean data;//数据

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Java serialization follows every non-transient field, so the nested UserCompanyBean and
     * UserDriverBean must keep implementing Serializable. If either stopped, serializing a
     * DataBean that holds one would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * The numeric and boolean fields here are primitives, so a field that was never set reads
         * 0, 0.0f or false rather than null.
         */
        private float ashes_ar;//灰分
        private float buy_count;//交易数量
        private String c_time;//仓单生成时间
        private float carbon_ar;//含碳量 -
        private String coal_mine;//产地

        private String coal_norm;//质量规格
        private String coal_variety;//品名
        private float energy_ar;//热量 -
        private String id_no;//生产厂编号

        private float moisture_mt;//水分

        private String order_no;//订单编号
        private String order_type;//订单类型
        /**
         * Defaults to 0 when never set, so an unset status cannot be told apart from an explicit
         * 0.
         */
        private int payment_status;//支付状态

        private String pays_time;//付款时间

        private float price;//单价


        private float reality_amount;//实际付款
        private String rec_address;//收货地址
        private String rec_area;//地区
        private String rec_city;//地区
        private String rec_province;//省级行政

        /**
         * The setter stores any int, so values outside 0 and 1 are not rejected here.
         */
        private int rec_state;//提货状态 0:待提货|1:已提货
        private String rec_time;//提货时间

        /**
         * Held as int while the other money fields are float, so storing a float amount here needs
         * an explicit cast, which truncates: 12.9f becomes 12.
         */
        private int refund_amount;//已退款
        /**
         * As with rec_state, the setter stores any int, so nothing here limits the value to 0, 1
         * or 2.
         */
        private int settlement_state;//仓单结算状态 0:待结算|1:待审核|2:已结算
        private String settlement_time;//仓单结算时间

        private float sulfur_ar;//硫分
        /**
         * A float keeps about seven significant digits, so 123456.78 is stored as 123456.78125.
         * Float.toString still shows 123456.78, because it prints the shortest form that
         * identifies the value.
         */
        private float total_amount;//总金额
        /**
         * Stored exactly as given; nothing here checks that it is one of the two listed values,
         * and any comparison is case-sensitive if done with String.equals.
         */
        private String transport_type;//运输方式 self:自提 | transport：送货
        /**
         * Null until setUser_company runs, independently of the other fields.
         */
        private UserCompanyBean user_company;
        /**
         * Null until setUser_driver runs; toString then prints "user_driver=null".
         */
        private UserDriverBean user_driver;
        /**
         * A free-form String; nothing here checks it against the three listed values.
         */
        private String user_identity;//用户类型 个人, 企业, 隶属企业 person|company|subsidiary
        private String user_mobile;//企业手机号
        private float volatile_ar;//挥发分

        private String user_company_name;
        private String rec_mobile;
        private String rec_name;

        private String thickness_colloidal_matter_layer;//胶质层厚度

        private String caking_index;//粘结指数
        /**
         * Read by both isOffline_pay and getOffline_pay, so setOffline_pay changes what either
         * accessor returns.
         */
        private boolean offline_pay;//是否是线下已付

        private float reality_buy_count;//实际交易量
        /**
         * Only stored and printed; toString shows it under the order-deletion caption, and it
         * reads 0 when never set.
         */
        private int delete_status;

        public int getDelete_status() {
            return delete_status;
        }

        public void setDelete_status(int delete_status) {
            this.delete_status = delete_status;
        }

        /**
         * Returns the same field as getOffline_pay below, so either name gives the same result.
         */
        public boolean isOffline_pay() {
            return offline_pay;
        }

        public float getReality_buy_count() {
            return reality_buy_count;
        }

        public void setReality_buy_count(float reality_buy_count) {
            this.reality_buy_count = reality_buy_count;
        }

        public boolean getOffline_pay() {
            return offline_pay;
        }

        public void setOffline_pay(boolean offline_pay) {
            this.offline_pay = offline_pay;
        }

        public String getCaking_index() {
            return caking_index;
        }

        public void setCaking_index(String caking_index) {
            this.caking_index = caking_index;
        }

        public String getThickness_colloidal_matter_layer() {
            return thickness_colloidal_matter_layer;
        }

        public void setThickness_colloidal_matter_layer(String thickness_colloidal_matter_layer) {
            this.thickness_colloidal_matter_layer = thickness_colloidal_matter_layer;
        }

        public String getUser_company_name() {
            return user_company_name;
        }

        public void setUser_company_name(String user_company_name) {
            this.user_company_name = user_company_name;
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

        public float getAshes_ar() {
            return ashes_ar;
        }

        public void setAshes_ar(float ashes_ar) {
            this.ashes_ar = ashes_ar;
        }

        public float getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(float buy_count) {
            this.buy_count = buy_count;
        }

        public String getC_time() {
            return c_time;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }

        public float getCarbon_ar() {
            return carbon_ar;
        }

        public void setCarbon_ar(float carbon_ar) {
            this.carbon_ar = carbon_ar;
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

        public float getEnergy_ar() {
            return energy_ar;
        }

        public void setEnergy_ar(float energy_ar) {
            this.energy_ar = energy_ar;
        }

        public String getId_no() {
            return id_no;
        }

        public void setId_no(String id_no) {
            this.id_no = id_no;
        }

        public float getMoisture_mt() {
            return moisture_mt;
        }

        public void setMoisture_mt(float moisture_mt) {
            this.moisture_mt = moisture_mt;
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

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public float getReality_amount() {
            return reality_amount;
        }

        public void setReality_amount(float reality_amount) {
            this.reality_amount = reality_amount;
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

        public int getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(int refund_amount) {
            this.refund_amount = refund_amount;
        }

        public int getSettlement_state() {
            return settlement_state;
        }

        public void setSettlement_state(int settlement_state) {
            this.settlement_state = settlement_state;
        }

        public String getSettlement_time() {
            return settlement_time;
        }

        public void setSettlement_time(String settlement_time) {
            this.settlement_time = settlement_time;
        }

        public float getSulfur_ar() {
            return sulfur_ar;
        }

        /**
         * An int argument such as setSulfur_ar(2) selects this overload, because an int matches
         * int exactly; a float argument such as 2.5f selects the float overload. Both write the
         * same field, and the int is widened to float on assignment.
         */
        public void setSulfur_ar(int sulfur_ar) {
            this.sulfur_ar = sulfur_ar;
        }

        public void setSulfur_ar(float sulfur_ar) {
            this.sulfur_ar = sulfur_ar;
        }

        public float getTotal_amount() {
            return total_amount;
        }

        /**
         * The int is widened to float, which is exact only up to 16777216: passing 16777217 stores
         * 16777216.0f. setTotal_amount(500) picks this overload, and 500f picks the one below.
         */
        public void setTotal_amount(int total_amount) {
            this.total_amount = total_amount;
        }

        public void setTotal_amount(float total_amount) {
            this.total_amount = total_amount;
        }

        public String getTransport_type() {
            return transport_type;
        }

        public void setTransport_type(String transport_type) {
            this.transport_type = transport_type;
        }

        public UserCompanyBean getUser_company() {
            return user_company;
        }

        public void setUser_company(UserCompanyBean user_company) {
            this.user_company = user_company;
        }

        public UserDriverBean getUser_driver() {
            return user_driver;
        }

        public void setUser_driver(UserDriverBean user_driver) {
            this.user_driver = user_driver;
        }

        public String getUser_identity() {
            return user_identity;
        }

        public void setUser_identity(String user_identity) {
            this.user_identity = user_identity;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public float getVolatile_ar() {
            return volatile_ar;
        }

        public void setVolatile_ar(float volatile_ar) {
            this.volatile_ar = volatile_ar;
        }

        @Override
        public String toString() {
            // Concatenates every field in declaration order, with String values in single quotes
            // and numbers bare. After volatile_ar, the later fields are printed under their own
            // captions and without quotes. Null Strings print as null. user_driver prints through
            // UserDriverBean.toString, while user_company prints in Object's default
            // class-name@hash form, because UserCompanyBean does not override toString.
            return "DataBean{" +
                    "ashes_ar=" + ashes_ar +
                    ", buy_count=" + buy_count +
                    ", c_time='" + c_time + '\'' +
                    ", carbon_ar=" + carbon_ar +
                    ", coal_mine='" + coal_mine + '\'' +
                    ", coal_norm='" + coal_norm + '\'' +
                    ", coal_variety='" + coal_variety + '\'' +
                    ", energy_ar=" + energy_ar +
                    ", id_no='" + id_no + '\'' +
                    ", moisture_mt=" + moisture_mt +
                    ", order_no='" + order_no + '\'' +
                    ", order_type='" + order_type + '\'' +
                    ", payment_status=" + payment_status +
                    ", pays_time='" + pays_time + '\'' +
                    ", price=" + price +
                    ", reality_amount=" + reality_amount +
                    ", rec_address='" + rec_address + '\'' +
                    ", rec_area='" + rec_area + '\'' +
                    ", rec_city='" + rec_city + '\'' +
                    ", rec_province='" + rec_province + '\'' +
                    ", rec_state=" + rec_state +
                    ", rec_time='" + rec_time + '\'' +
                    ", refund_amount=" + refund_amount +
                    ", settlement_state=" + settlement_state +
                    ", settlement_time='" + settlement_time + '\'' +
                    ", sulfur_ar=" + sulfur_ar +
                    ", total_amount=" + total_amount +
                    ", transport_type='" + transport_type + '\'' +
                    ", user_company=" + user_company +
                    ", user_driver=" + user_driver +
                    ", user_identity='" + user_identity + '\'' +
                    ", user_mobile='" + user_mobile + '\'' +
                    ", volatile_ar=" + volatile_ar +
                    ",收货人=" + rec_name +
                    ",收货电话=" + rec_mobile +
                    ",公司=" + user_company_name +
                    ",gg==" + caking_index +
                    ",tt" + thickness_colloidal_matter_layer +
                    ",是否是线下已付=" + offline_pay +
                    ",实际购买数量：：" + reality_buy_count +
                    ",订单删除状态==" + delete_status;
        }

        /**
         * Four String fields with plain accessors, each null until set; this is the only nested
         * bean here with its own toString.
         */
        public static class UserDriverBean implements Serializable {

            private String car_number;//车号
            private String driver_license;//驾驶证
            private String driving_license;//行驶证
            private String name;//真实姓名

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                // Each field is wrapped in single quotes, so an unset field prints as 'null'.
                return "UserDriverBean{" +
                        "car_number='" + car_number + '\'' +
                        ", driver_license='" + driver_license + '\'' +
                        ", driving_license='" + driving_license + '\'' +
                        ", name='" + name + '\'' +
                        '}';
            }
        }

        /**
         * Seven String fields, each null until set. With no toString override, DataBean.toString
         * shows only its class name and hash code.
         */
        public static class UserCompanyBean implements Serializable {

            private String address;//地址
            private String area;//区域
            private String business_license;//营业执照
            private String city;//城市
            /**
             * Stored as given; the setter does not restrict it to the three listed roles.
             */
            private String company_role;//身份 coal_trade:煤炭贸易 | subsidiary:隶属 | person:个人
            private String name;//名字
            private String province;//省份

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

            public String getBusiness_license() {
                return business_license;
            }

            public void setBusiness_license(String business_license) {
                this.business_license = business_license;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCompany_role() {
                return company_role;
            }

            public void setCompany_role(String company_role) {
                this.company_role = company_role;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }
        }
    }

    @Override
    public String toString() {
        // Concatenating data calls DataBean.toString, so the output nests the whole record inside
        // the braces; a null data prints as "null".
        return "CloudDetailsBean{" +
                "data=" + data +
                '}';
    }
}
