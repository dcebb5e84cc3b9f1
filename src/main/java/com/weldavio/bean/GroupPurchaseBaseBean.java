/*
 * Wraps a group_purchase list of GroupPurchaseBean entries, which reads null until filled from
 * outside.
 */
package com.weldavio.bean;

import java.util.List;

public class GroupPurchaseBaseBean {

    private List<GroupPurchaseBean> group_purchase;

    public List<GroupPurchaseBean> getGroup_purchase() {
        return group_purchase;
    }
}
