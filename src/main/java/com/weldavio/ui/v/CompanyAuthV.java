package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

/**
 * 第三层
 * 企业信息
 */
public interface CompanyAuthV extends BaseView {
    /**
     * succeedMsg carries a message; pathFile's type is a String, not an int.
     */
    void succeedMsg(String msg);

    /**
     * @param type 0正面照；1反面照
     */
    void pathFile(String type);
}
