/*
 * Extends BaseView with two callbacks, getTestCode and getCode, each taking a String.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface SignV extends BaseView {
    void getTestCode(String code);

    void getCode(String msg);
}
