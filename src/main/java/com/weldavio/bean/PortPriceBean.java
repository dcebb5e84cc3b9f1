/*
 * Wraps a list of DataBean records, each holding a price snapshot for a port with text fields,
 * double amounts and its own list of PriceCurveBean points. The three levels nest as static
 * classes, so each is created on its own and linked to the next only through the list setters.
 * toString at each level passes down through List.toString, so printing the outer bean prints
 * every record and every curve point.
 */
package com.weldavio.bean;

import java.util.List;

public class PortPriceBean {
    /**
     * This is null until setData is called; toString then prints data=null rather than failing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PortPriceBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * buy_count, price and wave are doubles, so values are stored as binary fractions and
         * printed by Double.toString; for example, 12 prints as 12.0.
         */
        private double buy_count;
        private String c_time;
        private String port_name;
        private String port_norm;
        private double price;
        private String price_type;
        private double wave;
        /**
         * The curve list is shared by reference with whoever passed it to setPrice_curve.
         */
        private List<PriceCurveBean> price_curve;

        public double getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(double buy_count) {
            this.buy_count = buy_count;
        }

        public String getC_time() {
            return c_time;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }

        public String getPort_name() {
            return port_name;
        }

        public void setPort_name(String port_name) {
            this.port_name = port_name;
        }

        public String getPort_norm() {
            return port_norm;
        }

        public void setPort_norm(String port_norm) {
            this.port_norm = port_norm;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getPrice_type() {
            return price_type;
        }

        public void setPrice_type(String price_type) {
            this.price_type = price_type;
        }

        public double getWave() {
            return wave;
        }

        public void setWave(double wave) {
            this.wave = wave;
        }

        public List<PriceCurveBean> getPrice_curve() {
            return price_curve;
        }

        public void setPrice_curve(List<PriceCurveBean> price_curve) {
            this.price_curve = price_curve;
        }

        /**
         * String fields are printed inside single quotes, while numbers and the list are printed
         * bare, e.g. port_name='A', price=5.0.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "buy_count=" + buy_count +
                    ", c_time='" + c_time + '\'' +
                    ", port_name='" + port_name + '\'' +
                    ", port_norm='" + port_norm + '\'' +
                    ", price=" + price +
                    ", price_type='" + price_type + '\'' +
                    ", wave=" + wave +
                    ", price_curve=" + price_curve +
                    '}';
        }

        /**
         * Each point pairs a text timestamp with a double price. The class does not order the
         * points or parse c_time, so any sorting falls to whoever fills the list.
         */
        public static class PriceCurveBean {

            private String c_time;
            private double price;

            public String getC_time() {
                return c_time;
            }

            public void setC_time(String c_time) {
                this.c_time = c_time;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            @Override
            public String toString() {
                return "PriceCurveBean{" +
                        "c_time='" + c_time + '\'' +
                        ", price=" + price +
                        '}';
            }
        }
    }
}
