package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

/**
 * 找回密码
 */
public interface ForgetV extends BaseView {
    /**
     * Phone callbacks pass the phone; setPwdSucceed passes the password string.
     */
    void getCode(String phone);

    void bindS(String phone);

    void getTestCode(String msg);

    void setPwdSucceed(String pwd);
}
