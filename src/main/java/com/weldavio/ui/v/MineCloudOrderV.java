/*
 * Extends BaseView with callbacks that mostly identify their target by a String id: some take a
 * cloudId, others an orderId, and the rest take a String message or a whole MineCloudBean.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.MineCloudBean;

public interface MineCloudOrderV extends BaseView {
    void cloudConfirm(String orderId);

    /**
     * Carries a float together with the cloudId and a list position, so a single call names both
     * the record and its row.
     */
    void cloud_price(String cloudId, float price, int position);

    void cloud_count(String cloudId, float count, int position);

    void cloud_refund(String cloudId, boolean isY);

    void payment(String orderId);

    void see_refund(String orderId);

    void itemCloud(String cloudId);

    void delCloudClick(String cloudId);

    void getMineCloudList(MineCloudBean cloudList);

    /**
     * The _y variants take only msg, with no value or position.
     */
    void cloud_price_y(String msg);

    void cloud_count_y(String msg);

    void cancelOrderS(String msg);

    void delGoods(String msg);

    void offlinePayS(String msg);

    void sellCancelOrder(String orderId);

    void buyCancelOrder(String orderId);

    void offlinePay(String orderId);

    void goodConfirmCode(String msg);
}
