/*
 * Extends BaseView with one callback, getWalletMine, which receives a MineWalletBean.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.MineWalletBean;

public interface MineWalletV extends BaseView {
    void getWalletMine(MineWalletBean mineWallet);
}
