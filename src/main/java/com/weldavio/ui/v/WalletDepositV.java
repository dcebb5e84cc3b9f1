package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.MineWalletBean;

/**
 * 钱包提现
 */
public interface WalletDepositV extends BaseView {
    void getDeposit(MineWalletBean mineWalletBean);

    void getSucceed(int tag);

    void getWXDeposit(String message);

    void getZFBDeposit(String message);
}
