/*
 * Holds only a context. Both lifecycle methods are empty and no requests are made.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;

public class NotificationSettingP extends BasePresenter {


    private Context mContext;

    public NotificationSettingP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
