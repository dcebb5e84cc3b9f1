/*
 * Extends BaseView with callbacks that take a String message and two int amounts, getWalletMine
 * and getMei.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface StickLssueSocialV extends BaseView {
    void issueSucceed(String msg);

    void getWalletMine(int wallet);

    void getMei(int meiCoin);
}
