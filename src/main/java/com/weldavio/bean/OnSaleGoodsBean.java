package com.weldavio.bean;

import java.util.List;

/**
 * A seller's goods on sale, with the seller's name, mobile and mean score.
 */
public class OnSaleGoodsBean {

    private String name;
    private String mobile;
    private float score_avg;
    private List<SaleGoodsData> sale_goods;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public float getScore_avg() {
        return score_avg;
    }

    public List<SaleGoodsData> getSale_goods() {
        return sale_goods;
    }
}
