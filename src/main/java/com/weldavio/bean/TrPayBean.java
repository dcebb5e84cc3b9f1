/*
 * Bundles the pieces of a freight-payment detail: a BalanceBean, the TrOrderBean being paid and a
 * list of cards, each stored by reference behind plain accessors.
 */
package com.weldavio.bean;

import java.util.List;

/**
 * 运费支付单详情：
 */
public class TrPayBean {

    private BalanceBean balance;
    private TrOrderBean order;
    /**
     * Its elements are CardsBean, which adds nothing to BankCardsBean, so each card carries only
     * the inherited members.
     */
    private List<CardsBean> cards;

    public BalanceBean getBalance() {
        return balance;
    }

    public void setBalance(BalanceBean balance) {
        this.balance = balance;
    }

    public TrOrderBean getOrder() {
        return order;
    }

    public void setOrder(TrOrderBean order) {
        this.order = order;
    }

    public List<CardsBean> getCards() {
        return cards;
    }

    public void setCards(List<CardsBean> cards) {
        this.cards = cards;
    }

    /**
     * A bound bank card; the pay screen reads the list as BankCardsBean.
     */
    public static class CardsBean extends BankCardsBean {
    }
}
