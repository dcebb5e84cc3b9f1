/*
 * Extends BaseView with callbacks that take a LogisticsItemB and, for yesJG, an int position.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.LogisticsItemB;

public interface LogisticsItemV extends BaseView {
    void getItem(LogisticsItemB data);

    void yesJG(int position);
}
