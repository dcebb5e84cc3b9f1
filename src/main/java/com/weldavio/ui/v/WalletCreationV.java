package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.WalletCreationBean;

import java.util.List;

/**
 * 钱包收益 / 置顶
 */
public interface WalletCreationV extends BaseView {
    void getWalletMei(float msg);

    void getWalletProfit(List<WalletCreationBean.DataBean> dataBeans);
}
