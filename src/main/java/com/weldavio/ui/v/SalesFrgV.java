/*
 * Extends BaseView with one callback, getPopList, which receives a list of area Strings.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

import java.util.List;

public interface SalesFrgV extends BaseView {
    void getPopList(List<String> areas);
}
