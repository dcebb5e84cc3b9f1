/*
 * Carries one managed group-purchase entry, made of an address, a whole-number buy count and its
 * group purchase, through plain accessors.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class GpManageInfoBean implements Serializable{
    /**
     * Typed as Object, so serializing this bean throws NotSerializableException unless the value
     * stored here is itself Serializable.
     */
    private Object address;// 地址
    private int buy_count;// 购买吨数
    private GroupPurchaseBean group_purchase;

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public GroupPurchaseBean getGroup_purchase() {
        return group_purchase;
    }

    public void setGroup_purchase(GroupPurchaseBean group_purchase) {
        this.group_purchase = group_purchase;
    }
}
