/*
 * Bundles what a payment step needs: the account balance, the order being paid and the bank cards
 * to choose from. The card list is stored exactly as passed and stays null if never set.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.List;

public class GpPayBean implements Serializable{
    private BalanceBean balance;// 余额
    private GpOrderBean order;// 账单支付详情
    private List<BankCardsBean> cards;

    public BalanceBean getBalance() {
        return balance;
    }

    public void setBalance(BalanceBean balance) {
        this.balance = balance;
    }

    public GpOrderBean getOrder() {
        return order;
    }

    public void setOrder(GpOrderBean order) {
        this.order = order;
    }

    public List<BankCardsBean> getCards() {
        return cards;
    }

    public void setCards(List<BankCardsBean> cards) {
        this.cards = cards;
    }
}
