/*
 * Wraps a data list of past exchanges, each a DataBean with a goods name, an image, the bonus
 * points and a time.
 */
package com.weldavio.bean;

import java.util.List;

public class PointsConversionBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Unlike PointsConverBean, a record here carries a time but no id and no delete flag.
     */
    public static class DataBean {

        private String goods_name;
        private String goods_img;
        private int bonus_points;
        private String c_time;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public int getBonus_points() {
            return bonus_points;
        }

        public String getC_time() {
            return c_time;
        }
    }
}
