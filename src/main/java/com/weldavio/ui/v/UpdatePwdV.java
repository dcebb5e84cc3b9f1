/*
 * Extends BaseView with one callback, xiu, which takes a String.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface UpdatePwdV extends BaseView {
    void xiu(String data);
}
