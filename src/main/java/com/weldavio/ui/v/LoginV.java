/*
 * Extends BaseView with one callback, getSucceed, which receives a String.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface LoginV extends BaseView {
    void getSucceed(String data);
}
