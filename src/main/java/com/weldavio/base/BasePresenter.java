package com.weldavio.base;

import android.os.Bundle;

/**
 * A screen's presenter. The screen sets mView, then calls onCreate.
 */
public abstract class BasePresenter {
    protected BaseView mView;

    public abstract void onCreate();

    public abstract void onSaveInstanceState(Bundle outState);
}
