package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

/**
 * 找回密码
 */
public interface ForgetV extends BaseView {
    /**
     * getCode and bindS pass a msg and getTestCode passes the code; setPwdSucceed passes the
     * password string.
     */
    void getCode(String msg);

    void bindS(String msg);

    void getTestCode(String code);

    void setPwdSucceed(String pwd);
}
