/*
 * Extends BaseView with one callback that takes a String message and two that take an int
 * position.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface MotorcadeGpManageV extends BaseView {
    void addGpSucceed(String msg);

    void moveSucceed(int position);

    void delGpS(int position);
}
