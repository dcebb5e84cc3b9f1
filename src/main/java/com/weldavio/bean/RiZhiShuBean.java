/*
 * Holds one index: its norm, the current price, difference_price, and the chart_data points, each
 * a time paired with a price. Both the outer class and the nested class are Serializable, because
 * Java serialization needs every object it reaches to be Serializable.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A daily (or weekly) index with its chart points.
 */
public class RiZhiShuBean implements Serializable {

    private String index_norm;
    private double price;
    private double difference_price;
    private List<ChartDataBean> chart_data;

    public String getIndex_norm() {
        return index_norm;
    }

    public double getPrice() {
        return price;
    }

    public double getDifference_price() {
        return difference_price;
    }

    public List<ChartDataBean> getChart_data() {
        return chart_data;
    }

    /**
     * Must stay Serializable, because serializing the outer bean writes each element of
     * chart_data. A non-serializable element would throw NotSerializableException.
     */
    public static class ChartDataBean implements Serializable {

        private String c_time;
        private double price;

        public String getC_time() {
            return c_time;
        }

        public double getPrice() {
            return price;
        }
    }
}
