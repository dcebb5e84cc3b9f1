/*
 * Extends BaseView with callbacks that receive two int totals, a String, three ints for
 * isShowPostIcon, and a type String.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface MainV extends BaseView {
    void getTotal(int orderTotal, int sysTotal);

    void getFile(String data);

    void isShowPostIcon(int type, int recordType, int showType);

    void goToSales(String type);
}
