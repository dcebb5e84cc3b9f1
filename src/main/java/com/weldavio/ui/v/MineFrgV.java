/*
 * Extends BaseView with one callback, uploadSucceed, which receives a urlData String.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface MineFrgV extends BaseView {
    void uploadSucceed(String urlData);
}
