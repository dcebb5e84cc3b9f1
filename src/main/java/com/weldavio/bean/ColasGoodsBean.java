/*
 * Holds two int totals beside a list of SaleGoodsBean entries, all set separately. Neither total
 * is computed from the list, so total can differ from sale_goods.size().
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.List;

public class ColasGoodsBean implements Serializable {
    private int sale_total;//销售总额
    private int total;//总额
    private List<SaleGoodsBean> sale_goods;//销售商品

    public int getSale_total() {
        return sale_total;
    }

    public void setSale_total(int sale_total) {
        this.sale_total = sale_total;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SaleGoodsBean> getSale_goods() {
        return sale_goods;
    }

    public void setSale_goods(List<SaleGoodsBean> sale_goods) {
        this.sale_goods = sale_goods;
    }
}
