/*
 * Callbacks a presenter uses to report car-owner info results: update and add messages, a phone
 * with its type, and loaded info.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.GpManageInfoBean;

/**
 * 添加车主信息
 */
public interface AddGpInfoV extends BaseView {
    void updateSucceed(String msg);

    void addSucceed(String msg);

    void getPhone(String phone, String type);
    void gpInfo(GpManageInfoBean maxBean);

}
