/*
 * Extends BaseView with callbacks that take an int driverId and a String message.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface MotorcadeV extends BaseView {
    void delDriverS(int driverId);

    void addGpSucceed(String msg);
}
