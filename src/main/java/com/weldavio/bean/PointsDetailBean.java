/*
 * Wraps a data list of points records, each giving a description, an int amount and a time.
 */
package com.weldavio.bean;

import java.util.List;

public class PointsDetailBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String detailed;
        /**
         * An int primitive, so it reads 0 when never filled.
         */
        private int amount;
        private String c_time;

        public String getDetailed() {
            return detailed;
        }

        public int getAmount() {
            return amount;
        }

        public String getC_time() {
            return c_time;
        }
    }
}
