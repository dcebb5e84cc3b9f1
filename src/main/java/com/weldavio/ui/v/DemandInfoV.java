/*
 * Callbacks for a goods list view: edit and delete clicks, item clicks carrying the tapped view
 * and its SaleGoodsBean, and a delete result.
 */
package com.weldavio.ui.v;

import android.view.View;

import com.weldavio.base.BaseView;
import com.weldavio.bean.SaleGoodsBean;

/**
 * 我的商品信息
 * SaleInfoAct
 *
 */
public interface DemandInfoV extends BaseView {
    void updateClick(String data, String state);

    void delClick(View view, SaleGoodsBean data);

    void delSucceed(String data);

    void itemClick(View view, SaleGoodsBean saleGoodsBean);
}
