/*
 * Groups three lists, norm data, daily price info and price dates, each set on its own and passed
 * through get/set without copying. Nothing here ties their lengths or order together.
 */
package com.weldavio.bean;

import java.util.List;

/**
 * Does not implement Serializable, so Java serialization cannot write it as is.
 */
public class CoalPriceInfoBean {

    private List<NormDataBean> norm_data;
    private List<WeekPriceDataBean> days_price_info_data;
    private List<PriceDate> price_date_data;

    public List<PriceDate> getPrice_date_data() {
        return price_date_data;
    }

    public void setPrice_date_data(List<PriceDate> price_date_data) {
        this.price_date_data = price_date_data;
    }

    public List<NormDataBean> getNorm_data() {
        return norm_data;
    }

    public void setNorm_data(List<NormDataBean> norm_data) {
        this.norm_data = norm_data;
    }

    public List<WeekPriceDataBean> getDays_price_info_data() {
        return days_price_info_data;
    }

    public void setDays_price_info_data(List<WeekPriceDataBean> days_price_info_data) {
        this.days_price_info_data = days_price_info_data;
    }

    /**
     * Prints the three lists through their own toString, and shows null for any list that was
     * never set.
     */
    @Override
    public String toString() {
        return "CoalPriceInfoBean{" +
                "norm_data=" + norm_data +
                ", days_price_info_data=" + days_price_info_data +
                ", price_date_data=" + price_date_data +
                '}';
    }

}
