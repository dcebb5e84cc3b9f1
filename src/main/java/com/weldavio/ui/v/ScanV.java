/*
 * Declares the same two String callbacks as ScanLoginV, loginScan and loginFail, on top of
 * BaseView.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface ScanV extends BaseView {
    void loginScan(String data);

    void loginFail(String data);
}
