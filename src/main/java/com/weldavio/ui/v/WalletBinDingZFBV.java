package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.WalletZFBBean;

/**
 * 绑定支付宝
 */
public interface WalletBinDingZFBV extends BaseView {
    void getCode(String message);

    void getCodes(String message);

    void getNames(WalletZFBBean message);
}
