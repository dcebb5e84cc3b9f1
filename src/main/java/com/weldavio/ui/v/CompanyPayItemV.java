/*
 * Single callback that passes loaded bank information (BankInfoB) to the view.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.BankInfoB;

/**
 * 所需资料
 */
public interface CompanyPayItemV extends BaseView {
    void getBankInfoS(BankInfoB bean);
}
