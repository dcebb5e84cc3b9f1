/*
 * Extends BaseView with two callbacks, each taking a raw, unchecked List.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

import java.util.List;

public interface MarketInfoV extends BaseView {
    void oceanPrice(List dataList);

    void electricityInventory(List dataList);
}
