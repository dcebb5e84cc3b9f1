/*
 * Callbacks for a coal-voucher extraction view. They cover the coal user list and edit, delete and
 * item clicks on SaleGoodsBean rows. They also cover delete and invalidate requests by position,
 * whose result callbacks pass the same position back with a message. An issue result and a row
 * click by position complete the set.
 */
package com.weldavio.ui.v;

import android.view.View;

import com.weldavio.base.BaseView;
import com.weldavio.bean.CoalUser;
import com.weldavio.bean.SaleGoodsBean;

import java.util.ArrayList;

/**
 * ExtractCoalAct 提取煤券页面
 *
 */
public interface ExtractCoalV extends BaseView {
    void getCoalSucceed(ArrayList<CoalUser> dataList);
    void updateClick(String data);
    void delClick(View view, SaleGoodsBean data);
    void delSucceed(String data);
    void itemClick(View view, SaleGoodsBean saleGoodsBean);


    void delBook(int position);
    void delBookS(String data, int position);

    void invalidBook(int position);
    void invalidBookS(String string, int position);

    void issueExCoalSucceed(String s);

    void OnClickCoalExtractItem(int position);
}
