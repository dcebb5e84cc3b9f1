package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.WalletBillBean;

import java.util.List;

/**
 * 钱包账单
 */
public interface WalletBillV extends BaseView {
    void getWalletBill(List<WalletBillBean.DataBean> walletBillBeans);
}
