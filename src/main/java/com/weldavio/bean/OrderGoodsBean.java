/*
 * Wraps an order list of OrderBean entries, which reads null until filled.
 */
package com.weldavio.bean;

import java.util.List;

public class OrderGoodsBean {

    private List<OrderBean> order;

    public List<OrderBean> getOrder() {
        return order;
    }
}
