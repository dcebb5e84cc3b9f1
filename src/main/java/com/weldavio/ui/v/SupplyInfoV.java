/*
 * Extends BaseView with one String message callback and three that pass the Android View along
 * with a gpId String.
 */
package com.weldavio.ui.v;

import android.view.View;

import com.weldavio.base.BaseView;

public interface SupplyInfoV extends BaseView {
    void getMsg(String msg);

    void itemClick(View view, String gpId);

    void update(View view, String gpId);

    void del(View view, String gpId);
}
