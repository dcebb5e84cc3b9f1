package com.weldavio.bean;

/**
 * The WeChat account bound for withdrawals.
 */
public class WalletDepositMessBean {

    private int id;
    private String nick_name;

    public int getId() {
        return id;
    }

    public String getNick_name() {
        return nick_name;
    }
}
