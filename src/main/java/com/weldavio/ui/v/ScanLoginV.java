/*
 * Extends BaseView with two callbacks, loginScan and loginFail, each taking a String.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface ScanLoginV extends BaseView {
    void loginScan(String data);

    void loginFail(String data);
}
