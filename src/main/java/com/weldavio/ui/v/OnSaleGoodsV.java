/*
 * Extends BaseView with callbacks that deliver a SaleGoodsData list, a name String, a mobile
 * String and a float rate.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.SaleGoodsData;

import java.util.List;

public interface OnSaleGoodsV extends BaseView {
    void getSaleList(List<SaleGoodsData> saleGoodsData);
    void getName(String name);
    void getMobile(String mobile);
    void getRate(float rate);

}
