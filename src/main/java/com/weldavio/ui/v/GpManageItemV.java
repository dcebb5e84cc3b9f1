/*
 * Extends BaseView with a single callback, updateSucceed, which carries a String message.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface GpManageItemV extends BaseView {
    void updateSucceed(String msg);
}
