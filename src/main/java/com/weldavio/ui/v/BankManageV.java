/*
 * Bank card screen callbacks for deleting by position, a delete message, and an int not-authorized
 * notice.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

/**
 * 第一层
 * 我的银行卡
 */
public interface BankManageV extends BaseView {
    void delClick(int position);
    void delSucceed(String msg);
    void notAuth(int type);
}
