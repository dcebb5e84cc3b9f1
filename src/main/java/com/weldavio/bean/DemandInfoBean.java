/*
 * Wraps the sale goods list under sale_goods, with a getter only.
 */
package com.weldavio.bean;

import java.util.List;

public class DemandInfoBean {

    private List<SaleGoodsBean> sale_goods;

    public List<SaleGoodsBean> getSale_goods() {
        return sale_goods;
    }
}
