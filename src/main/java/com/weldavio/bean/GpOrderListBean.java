/*
 * Models one group-purchase order as listed for a buyer, with its payment, logistics, receiving
 * and evaluation status codes, quantities, coal quality figures, contact details and two nested
 * records for the order opener's driver and company address. The outer bean and both static nested
 * beans are Serializable, so the whole object graph can be written together. Accessors store and
 * return values unchanged. Each toString joins every field of its own class in declaration order
 * and hands the nested beans to their own toString.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the runtime computes one from the class structure, and any
 * added, removed or retyped field makes copies serialized earlier fail to load with
 * InvalidClassException.
 */
public class GpOrderListBean implements Serializable {

    /**
     * An action code kept apart from payment_status; because it is an int, a response without this
     * key leaves 0, which is not among the listed codes.
     */
    private int button_status;//订单详情按钮操作类型 【1.支付订单，2.取消订单，3.删除订单，4.退款，5 确认收货 6.评价】
    /**
     * An int while total_count is a double, so buy_count / total_count divides in double
     * arithmetic; for example, 30 / 100.0 gives 0.3 rather than the integer result 0.
     */
    private int buy_count;//已采购量（正单物流未审核前可修改）
    /**
     * An absent flag defaults to false, so the order then counts as not deleted by the buyer.
     */
    private boolean buyer_delete;//买方是否删除订单
    /**
     * Held as raw text and never parsed here, so comparing two values is a string comparison.
     */
    private String c_time;
    private String detailed_rec_place;//详细收货地点
    /**
     * An int, while the other quality figures are double or float, so it holds whole numbers only.
     */
    private int energy_ar;//发热量
    private String help_mobile;//开单人电话
    private String help_purchase;//开单人
    private int id;
    /**
     * A false value, including the default when the key is absent, means no invoice is wanted.
     */
    private boolean invoice_status;//发票状态, 是否需要发票 【true-需要发票，false-不需要发票】
    private int logistics_status;//物流状态【0-待审核，1-审核中，5-已审核，10-已拒绝（需附带拒绝理由）】
    /**
     * Following the formula in the field comment, a margin of 10000.0 on an order of 30 out of a
     * total of 100 gives 10000.0 * (30 / 100.0) = 3000.0. This bean only stores the result and
     * never recomputes it.
     */
    private double margin_amount;//保证金 实际支付保证金  =保证金*（订单数量/货单总量）
    private String mine_name;//矿点
    private String name;//货单名称
    private String norm_name;//规格
    private String order_no;//订单号
    /**
     * payment_status, logistics_status, rec_state and evaluate_state are separate int codes with
     * separate meanings, and each defaults to 0 when its key is absent.
     */
    private int payment_status;//支付状态【0-待支付，5-支付审核中，10-已付款，20-退款失败，30-已退款，40-交易成功 50-交易关闭，60-交易失败，70 订单完成】
    private String place;//发货地点
    /**
     * price and refund_amount are doubles, so amounts carry binary rounding; for example, 0.1 +
     * 0.2 prints as 0.30000000000000004.
     */
    private double price;//价格
    private String rec_mobile;//收货电话
    private String rec_name;//收货人
    private double refund_amount;//退款金额
    private String remarks;//备注
    private double sulfur_ar;//硫分
    private double total_count;//货单总量
    /**
     * Stored as raw text and compared nowhere here, so a check against the listed values must
     * match their exact case, since String.equals is case-sensitive.
     */
    private String transport_type;//transport_type 运输方式【自提="Transport" 配送="Delivery" 】
    private String user_mobile;//开单人电话
    private String user_name;//开单人
    private String variety_name;//品种名称
    private String company_name;//公司名称
    /**
     * The codes in the field comment are listed out of numeric order, so a range check such as
     * rec_state > 5 selects by number, not by the order shown.
     */
    private int rec_state;//货单状态【1-待开单(暂只有自提) 2-待收货 3-待确认(收货完成) 4-部分发货完成 5-发货完成 6-配送中 9-配送完成 8-发货中(订单完成) 10-待确认(配送配送完成) 7-平仓】
    private int evaluate_state;//评价状态  "0：未评价；1：已评价；2：已追评
    /**
     * Held as text, and a missing key leaves null, so calling equals on this field throws while
     * calling equals on a string literal does not.
     */
    private String user_identity;//用户身份标识【biding招标，sell出售，member借款资料】
    /**
     * Both nested objects are null when absent, and toString then prints driver_data=null or
     * company_place=null without quotes.
     */
    private DriverDataBean driver_data;//开单人信息
    private CompanyPlaceBean company_place;//开单人地址
    private String business_license;//开单人营业执照证件号码
    /**
     * The three float quality figures keep about 7 significant digits, against the double
     * sulfur_ar, so 0.1f widened to double reads 0.10000000149011612.
     */
    private float volatile_ar;//挥发分
    private float moisture_mt;//水分
    private float ashes_ar;//灰分


    public float getVolatile_ar() {
        return volatile_ar;
    }

    public void setVolatile_ar(float volatile_ar) {
        this.volatile_ar = volatile_ar;
    }

    public float getMoisture_mt() {
        return moisture_mt;
    }

    public void setMoisture_mt(float moisture_mt) {
        this.moisture_mt = moisture_mt;
    }

    public float getAshes_ar() {
        return ashes_ar;
    }

    public void setAshes_ar(float ashes_ar) {
        this.ashes_ar = ashes_ar;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license(String business_license) {
        this.business_license = business_license;
    }

    public CompanyPlaceBean getCompany_place() {
        return company_place;
    }

    public void setCompany_place(CompanyPlaceBean company_place) {
        this.company_place = company_place;
    }

    public DriverDataBean getDriver_data() {
        return driver_data;
    }

    public void setDriver_data(DriverDataBean driver_data) {
        this.driver_data = driver_data;
    }

    public String getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(String user_identity) {
        this.user_identity = user_identity;
    }

    public int getEvaluate_state() {
        return evaluate_state;
    }

    public void setEvaluate_state(int evaluate_state) {
        this.evaluate_state = evaluate_state;
    }

    public int getRec_state() {
        return rec_state;
    }

    public void setRec_state(int rec_state) {
        this.rec_state = rec_state;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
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

    public String getDetailed_rec_place() {
        return detailed_rec_place;
    }

    public void setDetailed_rec_place(String detailed_rec_place) {
        this.detailed_rec_place = detailed_rec_place;
    }

    public int getEnergy_ar() {
        return energy_ar;
    }

    public void setEnergy_ar(int energy_ar) {
        this.energy_ar = energy_ar;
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

    public String getMine_name() {
        return mine_name;
    }

    public void setMine_name(String mine_name) {
        this.mine_name = mine_name;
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

    public double getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(double refund_amount) {
        this.refund_amount = refund_amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public double getSulfur_ar() {
        return sulfur_ar;
    }

    public void setSulfur_ar(double sulfur_ar) {
        this.sulfur_ar = sulfur_ar;
    }

    public double getTotal_count() {
        return total_count;
    }

    public void setTotal_count(double total_count) {
        this.total_count = total_count;
    }

    public String getTransport_type() {
        return transport_type;
    }

    public void setTransport_type(String transport_type) {
        this.transport_type = transport_type;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getVariety_name() {
        return variety_name;
    }

    public void setVariety_name(String variety_name) {
        this.variety_name = variety_name;
    }

    /**
     * Overrides Object.toString, so string concatenation and logging show these fields instead of
     * the class name and hash.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, and a null string prints
        // as 'null', which cannot be told apart from the text null. Each field must be added here
        // by hand to show up.
        return "GpOrderListBean{" +
                "button_status=" + button_status +
                ", buy_count=" + buy_count +
                ", buyer_delete=" + buyer_delete +
                ", c_time='" + c_time + '\'' +
                ", detailed_rec_place='" + detailed_rec_place + '\'' +
                ", energy_ar=" + energy_ar +
                ", help_mobile='" + help_mobile + '\'' +
                ", help_purchase='" + help_purchase + '\'' +
                ", id=" + id +
                ", invoice_status=" + invoice_status +
                ", logistics_status=" + logistics_status +
                ", margin_amount=" + margin_amount +
                ", mine_name='" + mine_name + '\'' +
                ", name='" + name + '\'' +
                ", norm_name='" + norm_name + '\'' +
                ", order_no='" + order_no + '\'' +
                ", payment_status=" + payment_status +
                ", place='" + place + '\'' +
                ", price=" + price +
                ", rec_mobile='" + rec_mobile + '\'' +
                ", rec_name='" + rec_name + '\'' +
                ", refund_amount=" + refund_amount +
                ", remarks='" + remarks + '\'' +
                ", sulfur_ar=" + sulfur_ar +
                ", total_count=" + total_count +
                ", transport_type='" + transport_type + '\'' +
                ", user_mobile='" + user_mobile + '\'' +
                ", user_name='" + user_name + '\'' +
                ", variety_name='" + variety_name + '\'' +
                ", company_name='" + company_name + '\'' +
                ", rec_state=" + rec_state +
                ", evaluate_state=" + evaluate_state +
                ", user_identity='" + user_identity + '\'' +
                ", driver_data=" + driver_data +
                ", company_place=" + company_place +
                ", business_license='" + business_license + '\'' +
                ", volatile_ar=" + volatile_ar +
                ", moisture_mt=" + moisture_mt +
                ", ashes_ar=" + ashes_ar +
                '}';
    }

    /**
     * A static nested class, so instances need no enclosing GpOrderListBean and serialize without
     * carrying one along; the outer bean reaches it through driver_data.
     */
    public static class DriverDataBean implements Serializable {

        private String car_number;
        /**
         * driver_license and driving_license are distinct fields that differ by one word, and each
         * accessor pair touches only its own field.
         */
        private String driver_license;
        private String driving_license;
        private int id;
        private String mobile;
        private String name;
        /**
         * review_status and vehicle_load are ints that default to 0 when absent, so a real 0
         * cannot be told apart from an unset value.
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
            // Lists all nine fields in declaration order and quotes strings the same way as the
            // outer bean.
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
     * Holds the address parts as separate strings that nothing here joins, so a caller must build
     * any display form in the order it needs.
     */
    public static class CompanyPlaceBean implements Serializable {

        private String address;//地址
        private String area;//区
        private String city;//城市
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
            // Prints the four parts in declaration order from address down to province, each
            // quoted, with null shown as 'null'.
            return "CompanyPlaceBean{" +
                    "address='" + address + '\'' +
                    ", area='" + area + '\'' +
                    ", city='" + city + '\'' +
                    ", province='" + province + '\'' +
                    '}';
        }
    }
}
