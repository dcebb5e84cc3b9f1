/*
 * Holds a total, three String lists and a list of TrainDataBean entries. Each entry is a route
 * with two int charges, a type string and its own PriceChangeBean history. Accessors only set and
 * return fields. No method filters train_data by the top-level start_place, end_place or
 * train_type lists, and total is not tied to train_data.size(). Unlike FreightBean, none of these
 * classes is Serializable.
 */
package com.weldavio.bean;

import java.util.List;

public class FreightTrainsBean {

    /**
     * total and the list sizes are set independently, so total=40 with ten train_data entries
     * stays as given.
     */
    private int total;
    private List<String> end_place;
    private List<String> start_place;
    private List<TrainDataBean> train_data;
    /**
     * train_type here is a List<String>, while each TrainDataBean has a single train_type String.
     * The names match but the types differ, and nothing checks one against the other.
     */
    private List<String> train_type;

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

    public List<TrainDataBean> getTrain_data() {
        return train_data;
    }

    public void setTrain_data(List<TrainDataBean> train_data) {
        this.train_data = train_data;
    }

    public List<String> getTrain_type() {
        return train_type;
    }

    public void setTrain_type(List<String> train_type) {
        this.train_type = train_type;
    }


    @Override
    public String toString() {
        // Nested lists print through List.toString, so each TrainDataBean and its price changes
        // expand inline; null lists print as null.
        return "FreightTrainsBean{" +
                "total=" + total +
                ", end_place=" + end_place +
                ", start_place=" + start_place +
                ", train_data=" + train_data +
                ", train_type=" + train_type +
                '}';
    }

    /**
     * Carries only country_train_charge and platform_charge of the thirteen charges in
     * FreTrainsBean, and nothing here converts between the two types.
     */
    public static class TrainDataBean {

        /**
         * Both charges are ints without range checks, so an unset charge reads 0, and any sum of
         * them is left to callers.
         */
        private int country_train_charge;
        private String e_time;
        private String end_place;
        private int feedback;
        private int id;
        private int platform_charge;
        private String start_place;
        private String train_type;

        public int getCountry_train_charge() {
            return country_train_charge;
        }

        public void setCountry_train_charge(int country_train_charge) {
            this.country_train_charge = country_train_charge;
        }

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

        public int getPlatform_charge() {
            return platform_charge;
        }

        public void setPlatform_charge(int platform_charge) {
            this.platform_charge = platform_charge;
        }

        public String getStart_place() {
            return start_place;
        }

        public void setStart_place(String start_place) {
            this.start_place = start_place;
        }

        public String getTrain_type() {
            return train_type;
        }

        public void setTrain_type(String train_type) {
            this.train_type = train_type;
        }

        /**
         * These accessors come before the field they use; Java allows that, since field order does
         * not affect name lookup.
         */
        public List<PriceChangeBean> getPrice_change() {
            return price_change;
        }

        public void setPrice_change(List<PriceChangeBean> price_change) {
            this.price_change = price_change;
        }

        /**
         * Keeps the list reference handed to setPrice_change, so entries added to that list later
         * appear here too.
         */
        private List<PriceChangeBean> price_change;

        @Override
        public String toString() {
            return "TrainDataBean{" +
                    "country_train_charge=" + country_train_charge +
                    ", e_time='" + e_time + '\'' +
                    ", end_place='" + end_place + '\'' +
                    ", feedback=" + feedback +
                    ", id=" + id +
                    ", platform_charge=" + platform_charge +
                    ", start_place='" + start_place + '\'' +
                    ", train_type='" + train_type + '\'' +
                    ", price_change=" + price_change +
                    '}';
        }

        /**
         * A distinct type from the same-shaped PriceChangeBean classes in FreTrainsBean and
         * FreightBean, so a List of this one cannot be assigned to a List of theirs.
         */
        public static class PriceChangeBean {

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
