/*
 * Extends BaseView with four callbacks, getCode, xiu, yesCode and yes, each of which takes a
 * String.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface UpdatePhoneV extends BaseView {
    void getCode(String msg);

    void xiu(String data);

    void yesCode(String codeYan);

    void yes(String codeYan);
}
