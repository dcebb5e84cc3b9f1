/*
 * Wraps one supply result: a total beside a list of SaleGoodsBean entries, each stored and
 * returned by reference with no checks.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * arr = {total:num,sale_goods:[{data},{data},{data}...]}
 * 1. 供应信息
 */
public class SupplyInfoBean implements Serializable {
    /**
     * total is a double, so toString prints a count of 12 as 12.0.
     */
    private double total;
    private List<SaleGoodsBean> sale_goods;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public List<SaleGoodsBean> getSale_goods() {
        return sale_goods;
    }

    public void setSale_goods(List<SaleGoodsBean> sale_goods) {
        this.sale_goods = sale_goods;
    }

    @Override
    public String toString() {
        return "SupplyInfoBean{" +
                "total=" + total +
                ", sale_goods=" + sale_goods +
                '}';
    }
}
