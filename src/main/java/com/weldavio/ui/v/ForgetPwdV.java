/*
 * Single callback for a password-reset code request that passes back a type string.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

/**
 * 找回密码
 * ForgetPwdAct
 *
 */
public interface ForgetPwdV extends BaseView {
    void getCodeSucceed(String type);
}
