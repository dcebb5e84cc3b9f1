package com.weldavio.bean;

import java.io.Serializable;

/**
 * Wallet balance; state is the account opening status (-1 refused, 0 not applied, 1 applying, 3 frozen).
 */
public class BalanceBean implements Serializable {

    private String balance;
    private int state;

    public String getBalance() {
        return balance;
    }

    public int getState() {
        return state;
    }
}
