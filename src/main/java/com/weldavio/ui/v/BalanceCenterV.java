/*
 * Callback receiving three header figures as strings: today, month and total.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface BalanceCenterV extends BaseView {
    void titleData(String today, String month, String total);

}
