/*
 * Extends BaseView with one callback that takes a raw List, so its element type goes unchecked.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

import java.util.List;

public interface IssueDemandV extends BaseView {
    void updateSucceed(List imgList);
}
