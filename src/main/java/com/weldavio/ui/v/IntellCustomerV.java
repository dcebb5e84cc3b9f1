/*
 * Extends BaseView with callbacks that take one IntellCustomerBean, a List of them, and, for
 * yesJG, an int position.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.IntellCustomerBean;

import java.util.List;

public interface IntellCustomerV extends BaseView {
    void sendDialogua(IntellCustomerBean customerBean);

    void sendRecord(List<IntellCustomerBean> customerBeanList);

    void yesJG(int position);
}
