/*
 * Extends BaseView with one callback, uploadingImSucceed, which receives the imgUrl String.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface IdCardInfoV extends BaseView {
    void uploadingImSucceed(String imgUrl);
}
