package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.BalanceBean;

/**
 * 钱包
 */
public interface WalletV extends BaseView {
    void getBalance(BalanceBean bean);
}
