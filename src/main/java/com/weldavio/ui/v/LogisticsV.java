/*
 * Extends BaseView with two callbacks, vehicles and coalNorm, each of which receives an ArrayList
 * of ItemEntry.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.ItemEntry;

import java.util.ArrayList;

public interface LogisticsV extends BaseView {
    void vehicles(ArrayList<ItemEntry> data);

    void coalNorm(ArrayList<ItemEntry> data);
}
