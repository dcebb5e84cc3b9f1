/*
 * Extends BaseView with two callbacks: xiu, which takes a String, and getLogout, which takes an
 * int type.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface LogoutV extends BaseView {
    void xiu(String data);

    void getLogout(int type);
}
