/*
 * Holds a wallet reply: a float mei_coin total and a list of records. Each record pairs a user
 * with a to_user by nickname and avatar, carries its own amount, and flags whether it is money and
 * whether it belongs to a community.
 */
package com.weldavio.bean;

import java.util.List;

public class WalletCreationBean {

    private float mei_coin;
    private List<DataBean> data;

    public float getMei_coin() {
        return mei_coin;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String c_time;
        private String remarks;
        /**
         * Per-record amount is a double, while the outer total is a float.
         */
        private double mei_coin;
        private boolean is_money;
        private String user_nickname;
        private String user_avatar;
        private String to_user_nickname;
        private String to_user_avatar;
        /**
         * These ints stay 0 when the reply omits them, as the booleans below stay false.
         */
        private int to_user_id;
        private int community_id;
        private boolean is_community;

        public String getC_time() {
            return c_time;
        }

        public String getRemarks() {
            return remarks;
        }

        public double getMei_coin() {
            return mei_coin;
        }

        public boolean isIs_money() {
            return is_money;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getTo_user_nickname() {
            return to_user_nickname;
        }

        public String getTo_user_avatar() {
            return to_user_avatar;
        }

        public int getTo_user_id() {
            return to_user_id;
        }

        public int getCommunity_id() {
            return community_id;
        }

        public boolean isIs_community() {
            return is_community;
        }
    }
}
