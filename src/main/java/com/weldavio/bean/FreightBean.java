/*
 * Holds a result set: a total, two String lists and a list of TrucksDataBean entries. Each entry
 * has route, time and price fields plus its own PriceChangeBean history. Nothing links the
 * top-level start_place and end_place lists to the per-entry strings of the same names, and total
 * is not tied to trucks_data.size(). All three levels are Serializable and print themselves
 * through nested toString calls.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 汽运
 */
public class FreightBean implements Serializable {

    /**
     * No serialVersionUID is declared at any of the three levels, so the JVM derives each from the
     * class shape. A field change then breaks reading older serialized copies.
     */
    private int total;
    private List<String> end_place;
    private List<String> start_place;
    private List<TrucksDataBean> trucks_data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<String> getEnd_place() {
        return end_place;
    }

    public void setEnd_place(List<String> end_place) {
        this.end_place = end_place;
    }

    public List<String> getStart_place() {
        return start_place;
    }

    public void setStart_place(List<String> start_place) {
        this.start_place = start_place;
    }

    public List<TrucksDataBean> getTrucks_data() {
        return trucks_data;
    }

    /**
     * Stores the caller's list itself, so later edits to it appear through getTrucks_data().
     */
    public void setTrucks_data(List<TrucksDataBean> trucks_data) {
        this.trucks_data = trucks_data;
    }

    @Override
    public String toString() {
        // Lists print via List.toString, so nested records expand inline. One truck with one price
        // change prints trucks_data=[TrucksDataBean{... price_change=[PriceChangeBean{...}]}].
        return "FreightBean{" +
                "total=" + total +
                ", end_place=" + end_place +
                ", start_place=" + start_place +
                ", trucks_data=" + trucks_data +
                '}';
    }

    public static class TrucksDataBean implements Serializable {

        private String e_time;
        private String end_place;
        private int feedback;
        private int id;
        /**
         * mileage and the two price fields are ints with no range check, so they hold whole
         * numbers only and an unset value reads 0 like a real zero. Nothing here adds other_price
         * to reference_price.
         */
        private int mileage;
        private int other_price;
        private int reference_price;
        private String start_place;
        /**
         * Printed last by toString. The list keeps whatever order the setter was given.
         */
        private List<PriceChangeBean> price_change;

        public String getE_time() {
            return e_time;
        }

        public void setE_time(String e_time) {
            this.e_time = e_time;
        }

        public String getEnd_place() {
            return end_place;
        }

        public void setEnd_place(String end_place) {
            this.end_place = end_place;
        }

        public int getFeedback() {
            return feedback;
        }

        public void setFeedback(int feedback) {
            this.feedback = feedback;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMileage() {
            return mileage;
        }

        public void setMileage(int mileage) {
            this.mileage = mileage;
        }

        public int getOther_price() {
            return other_price;
        }

        public void setOther_price(int other_price) {
            this.other_price = other_price;
        }

        public int getReference_price() {
            return reference_price;
        }

        public void setReference_price(int reference_price) {
            this.reference_price = reference_price;
        }

        public String getStart_place() {
            return start_place;
        }

        public void setStart_place(String start_place) {
            this.start_place = start_place;
        }

        public List<PriceChangeBean> getPrice_change() {
            return price_change;
        }

        public void setPrice_change(List<PriceChangeBean> price_change) {
            this.price_change = price_change;
        }

        @Override
        public String toString() {
            return "TrucksDataBean{" +
                    "e_time='" + e_time + '\'' +
                    ", end_place='" + end_place + '\'' +
                    ", feedback=" + feedback +
                    ", id=" + id +
                    ", mileage=" + mileage +
                    ", other_price=" + other_price +
                    ", reference_price=" + reference_price +
                    ", start_place='" + start_place + '\'' +
                    ", price_change=" + price_change +
                    '}';
        }

        /**
         * Nested inside TrucksDataBean, so its full name is
         * FreightBean.TrucksDataBean.PriceChangeBean. It matches the other PriceChangeBean types
         * field for field but cannot stand in for them.
         */
        public static class PriceChangeBean implements Serializable {

            private String c_time;
            private int price;

            public String getC_time() {
                return c_time;
            }

            public void setC_time(String c_time) {
                this.c_time = c_time;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            @Override
            public String toString() {
                return "PriceChangeBean{" +
                        "c_time='" + c_time + '\'' +
                        ", price=" + price +
                        '}';
            }
        }
    }
}
