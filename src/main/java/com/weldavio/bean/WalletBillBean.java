/*
 * Holds a bill list reply as a list of entries, each with an action code, an integer amount and a
 * creation time string; fields have no setters, so they are filled by reflection.
 */
package com.weldavio.bean;

import java.util.List;

/**
 * Wallet bill entries: action 20000 is a recharge (coins), 20001 a withdrawal (yuan).
 */
public class WalletBillBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int action;
        private int amount;
        private String c_time;

        public int getAction() {
            return action;
        }

        public int getAmount() {
            return amount;
        }

        public String getC_time() {
            return c_time;
        }
    }
}
