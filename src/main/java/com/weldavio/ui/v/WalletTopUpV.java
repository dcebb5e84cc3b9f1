package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

/**
 * 钱包充值
 */
public interface WalletTopUpV extends BaseView {
    void getSucceed(int code);
}
