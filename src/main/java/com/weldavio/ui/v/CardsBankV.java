/*
 * View callback that receives a single name string from the presenter.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface CardsBankV extends BaseView {
    void getName(String  name);
}
