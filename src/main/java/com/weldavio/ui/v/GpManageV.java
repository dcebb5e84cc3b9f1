/*
 * Extends BaseView with callbacks that pass the Android View together with either a GpManageBean
 * or a groupId String, plus delSucceed, which receives a String.
 */
package com.weldavio.ui.v;

import android.view.View;

import com.weldavio.base.BaseView;
import com.weldavio.bean.GpManageBean;

public interface GpManageV extends BaseView {
    void goToGpManageDetail(View view, GpManageBean dataBean);

    void delClick(View view, GpManageBean dataBean);

    void allOperation(View view, String groupId);

    void delSucceed(String msg);
}
