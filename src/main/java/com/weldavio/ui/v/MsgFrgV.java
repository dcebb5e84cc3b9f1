/*
 * Extends BaseView with callbacks that carry two totals and three per-type counts, all as ints.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface MsgFrgV extends BaseView {
    void getTotal(int orderTotal, int sysTotal);

    void getMsgType(int commentCount, int likeCount, int atCount);
}
