/*
 * Carries a detail record as plain mutable state: many quality readings kept as text, listing and
 * seller fields, and nested lists of activities, coupons, evaluations and the seller's other
 * goods. Each private field has a matching get/set pair, or is/set for booleans, that reads or
 * writes it directly with no validation, defaulting or copying. No field is computed from another,
 * so related values such as counts, averages and flags stay exactly as the caller set them.
 * toString joins every field, nested lists included, into one line. The class and its inner
 * EvaluationData implement Serializable, so Java serialization succeeds only if every element held
 * in the nested lists is serializable too.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 煤炭详情
 */
public class CoalDetailsBean implements Serializable {
    /**
     * Most fields, the quality readings included, are declared as String, so values are kept
     * exactly as supplied. Nothing here parses, trims or range-checks them, so a caller that
     * compares or sums them must convert the text itself and cope with null or non-numeric input.
     */
    private String abrasive_resistance;//耐磨性
    private String aluminium_oxide;//Al2O3
    private String ash_fusion_point;//灰熔点
    /**
     * The _ad and _ar variants of ash, carbon, energy, sulfur and volatile matter are separate
     * fields with separate accessors, as are moisture_mad and moisture_mt. Neither variant is
     * computed from the other, so updating one leaves its partner unchanged.
     */
    private String ashes_ad;//灰分（空干基A）
    private String ashes_ar;//灰分
    /**
     * c_time and e_time are held as plain text with no parsing, and nothing here requires one to
     * come before the other.
     */
    private String c_time;
    private String caking_index;//粘结指数
    private String carbon_ad;//碳（空干基C）
    private String carbon_ar;//碳
    private String characteristic_of_char_residue;//焦渣特性
    /**
     * city and province are independent strings; nothing checks that one matches the other.
     */
    private String city;//城市
    private String coal_mine;//煤矿名
    private String coal_norm;//煤种
    private String coal_variety;//煤种种类
    private String coke_reactivity;//CRI反应性
    private String crushing_strength_m25;//耐磨强度m25
    private String crushing_strength_m40;//耐磨强度m40
    /**
     * deadline and deadline_invalid are set independently. The flag is not worked out from the
     * deadline text, so changing the deadline leaves the flag as it was.
     */
    private String deadline;//截止日期
    private boolean deadline_invalid;//截止日期无效
    private String density;//密度
    private String e_time;
    private String energy_ad;//热量（空干基Q）
    private String energy_ar;//热量
    private String examining_report;//化验报告
    private String free_swelling_index;//Free Swelling Index
    private String giseeler_fluidity;//Giseeler Fluidity
    /**
     * granularity_min, granularity_max and granularity_ratio are three unrelated strings. No code
     * checks that min is below max or derives the ratio from the other two.
     */
    private String granularity_max;//粒度最大
    private String granularity_min;//粒度最小
    private String granularity_ratio;//粒度比
    private String hardgrove_grindability_index;//可磨性指数
    private String hydrogen;//氢
    private String industrial_attribute_more;//更多工业属性
    private String moisture_mad;//水分(空干基M)
    private String moisture_mt;//水分(湿基Mt)
    private String name;//名字
    private String nitrogen;//氮
    private String oxygen;//氧
    private String phosphorus;//磷
    private String post_reaction_strength;//后反应强度
    /**
     * Boxed Double, unlike the primitive counts, so an absent price stays null rather than 0.0.
     * Unboxing it in that case, for example by assigning getPrice() to a double, throws
     * NullPointerException.
     */
    private Double price;//价格
    private String price_type;//价格类型
    private String province;//省
    /**
     * review_status, total_count and user_id are primitive ints, so a field that was never set
     * reads as 0, which cannot be told apart from an explicit 0.
     */
    private int review_status;//审核状态
    private String sale_goods_no;//销售商品编号
    /**
     * Defaults to false. It is stored beside price, not applied to it, so getPrice and toString
     * still expose the price when this flag is false.
     */
    private boolean show_price;//显示价格
    /**
     * Three separate string slots rather than a list, so a fourth value has no field to go into,
     * and toString prints all three even when they are null.
     */
    private String showcase_coal;//陈列柜
    private String showcase_coal_1;//陈列柜 1
    private String showcase_coal_2;//陈列柜 2
    private String sulfur_ad;//硫(空干基S)
    private String sulfur_ar;//硫
    private String thickness_colloidal_matter_layer;//胶质层厚度
    private int total_count;//总额(数)
    private int user_id;//用户ID

    /**
     * Plain String with no format check; toString includes it, so any printed form of this bean
     * carries the number.
     */
    private String mobile;//用户手机号码

    private String volatile_ad;//挥发分（空干基Vad）
    private String volatile_ar;//挥发分
    private String volatile_daf;//挥发分（可燃基Vdaf）
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList. A List of
     * another kind must be copied into one before it can be stored.
     */
    private ArrayList<IssueDiscountsBean> activitys;//活动

    private String coal_mine_image;

    /**
     * coupon holds strings while coupon_data holds CouponData objects. The two lists are set
     * separately, and nothing keeps their sizes or order in step.
     */
    private List<String> coupon;

    private List<CouponData> coupon_data;
    private List<EvaluationData> evaluations;
    /**
     * Held as given and not recomputed from evaluations, so it can disagree with that list's
     * contents.
     */
    private float score_avg;//平均分数
    private String seller_avatar;//卖方头像
    /**
     * Stored on its own and not taken from sale_goods.size(), so a count of 12 alongside a list of
     * 3 items is accepted as is.
     */
    private int sale_goods_count;//出售商品数量
    /**
     * Kept as text like c_time and e_time; no format or time zone is applied.
     */
    private String logon_time;//登陆时间


    private List<SaleGoodsData> sale_goods;//TA在售的商品

    /**
     * Returns the stored list itself rather than a copy, so adding to or clearing the result
     * changes this bean; it is null if nothing was set. Every list getter in this class works the
     * same way.
     */
    public List<SaleGoodsData> getSale_goods() {
        return sale_goods;
    }

    /**
     * Keeps the caller's list reference rather than a copy and accepts null, so later changes to
     * the caller's list show through this bean. The other list setters behave the same way.
     */
    public void setSale_goods(List<SaleGoodsData> sale_goods) {
        this.sale_goods = sale_goods;
    }

    public String getLogon_time() {
        return logon_time;
    }

    public void setLogon_time(String logon_time) {
        this.logon_time = logon_time;
    }

    public String getSeller_avatar() {
        return seller_avatar;
    }

    public void setSeller_avatar(String seller_avatar) {
        this.seller_avatar = seller_avatar;
    }

    public int getSale_goods_count() {
        return sale_goods_count;
    }

    public void setSale_goods_count(int sale_goods_count) {
        this.sale_goods_count = sale_goods_count;
    }

    public List<EvaluationData> getEvaluations() {
        return evaluations;
    }

    public void setEvaluations(List<EvaluationData> evaluations) {
        this.evaluations = evaluations;
    }

    public float getScore_avg() {
        return score_avg;
    }

    public void setScore_avg(float score_avg) {
        this.score_avg = score_avg;
    }

    public List<CouponData> getCoupon_data() {
        return coupon_data;
    }

    public void setCoupon_data(List<CouponData> coupon_data) {
        this.coupon_data = coupon_data;
    }

    public List<String> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<String> coupon) {
        this.coupon = coupon;
    }

    public String getCoal_mine_image() {
        return coal_mine_image;
    }

    public void setCoal_mine_image(String coal_mine_image) {
        this.coal_mine_image = coal_mine_image;

    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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
     * Boolean accessors add the is prefix to the field name as written, giving isDeadline_invalid
     * and isShow_price. JavaBeans introspection therefore reports the properties as
     * deadline_invalid and show_price, matching the fields.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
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

    public int getReview_status() {
        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public String getSale_goods_no() {
        return sale_goods_no;
    }

    public void setSale_goods_no(String sale_goods_no) {
        this.sale_goods_no = sale_goods_no;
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

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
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

    public ArrayList<IssueDiscountsBean> getActivitys() {
        return activitys;
    }

    public void setActivitys(ArrayList<IssueDiscountsBean> activitys) {
        this.activitys = activitys;
    }

    /**
     * Lists every field in declaration order. String fields are wrapped in single quotes, while
     * ints, booleans, score_avg, price and the lists are printed bare.
     */
    @Override
    public String toString() {
        // A null String still prints inside its quotes, for example city='null', whereas a null
        // price or list prints as price=null or coupon=null. Nested lists use each element's own
        // toString, so evaluations appears as [EvaluationData{user_name='…', content='…'}].
        return "CoalDetailsBean{" +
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
                ", industrial_attribute_more='" + industrial_attribute_more + '\'' +
                ", moisture_mad='" + moisture_mad + '\'' +
                ", moisture_mt='" + moisture_mt + '\'' +
                ", name='" + name + '\'' +
                ", nitrogen='" + nitrogen + '\'' +
                ", oxygen='" + oxygen + '\'' +
                ", phosphorus='" + phosphorus + '\'' +
                ", post_reaction_strength='" + post_reaction_strength + '\'' +
                ", price=" + price +
                ", price_type='" + price_type + '\'' +
                ", province='" + province + '\'' +
                ", review_status=" + review_status +
                ", sale_goods_no='" + sale_goods_no + '\'' +
                ", show_price=" + show_price +
                ", showcase_coal='" + showcase_coal + '\'' +
                ", showcase_coal_1='" + showcase_coal_1 + '\'' +
                ", showcase_coal_2='" + showcase_coal_2 + '\'' +
                ", sulfur_ad='" + sulfur_ad + '\'' +
                ", sulfur_ar='" + sulfur_ar + '\'' +
                ", thickness_colloidal_matter_layer='" + thickness_colloidal_matter_layer + '\'' +
                ", total_count=" + total_count +
                ", user_id=" + user_id +
                ", mobile='" + mobile + '\'' +
                ", volatile_ad='" + volatile_ad + '\'' +
                ", volatile_ar='" + volatile_ar + '\'' +
                ", volatile_daf='" + volatile_daf + '\'' +
                ", activitys=" + activitys +
                ", coal_mine_image='" + coal_mine_image + '\'' +
                ", coupon=" + coupon +
                ", coupon_data=" + coupon_data +
                ", evaluations=" + evaluations +
                ", score_avg=" + score_avg +
                ", seller_avatar='" + seller_avatar + '\'' +
                ", sale_goods_count=" + sale_goods_count +
                ", logon_time='" + logon_time + '\'' +
                ", sale_goods=" + sale_goods +
                '}';
    }

    /**
     * Non-static inner class, so every instance holds a hidden reference to an enclosing
     * CoalDetailsBean and can only be created through one, as in outer.new EvaluationData().
     * Serializing an entry therefore also serializes that enclosing bean.
     */
    public class EvaluationData implements Serializable {
        private String user_name;//名字
        private String content;//內容

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Prints only its two fields, each in single quotes. The enclosing bean is left out, so
         * printing the outer bean does not recurse back into itself.
         */
        @Override
        public String toString() {
            return "EvaluationData{" +
                    "user_name='" + user_name + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
