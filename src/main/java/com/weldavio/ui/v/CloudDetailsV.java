/*
 * Callbacks for a cloud order detail view. Apart from the loaded CloudDetailsBean, each action
 * result arrives as a message string.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.CloudDetailsBean;

public interface CloudDetailsV extends BaseView {
    void getMineCloudList(CloudDetailsBean bean);
    void delGoods(String msg);
    void cloud_count_y(String msg);//量
    void cloud_price_y(String msg);//费用
    void goodConfirmCode(String msg);
    void cancelOrderS(String msg);
    void offlinePayS(String msg);//线下付款
}
