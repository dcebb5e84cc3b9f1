package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.WalletDepositMessBean;
import com.weldavio.bean.WalletWxBean;

/**
 * 绑定微信
 */
public interface WalletBinDingWXV extends BaseView {
    void getWxMessage(WalletDepositMessBean bean);

    void getCode(String message);

    void getTestCode(String code);

    void getNames(WalletWxBean message);
}
