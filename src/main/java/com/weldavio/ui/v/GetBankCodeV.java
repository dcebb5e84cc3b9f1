/*
 * Extends BaseView with one callback, paySucceed, which receives a String.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface GetBankCodeV extends BaseView {
    void paySucceed(String data);
}
