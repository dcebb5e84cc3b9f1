package com.weldavio.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

/**
 * A BaseAct whose layout has a pull-to-refresh (refresh): pulling calls setRefresh_tv. The
 * screen's setup goes in initUi.
 */
public abstract class BaseRefAct extends BaseAct {
    // bound by BaseRefAct_ViewBinding, where the layout has it
    protected SwipeRefreshLayout refresh;
    // whether the screen's form takes input
    protected boolean isInput;

    public abstract void initUi(Bundle savedInstanceState);

    public abstract void setRefresh_tv(View view);

    public abstract void setOnRefreshListener();

    @Override
    protected void init(Bundle savedInstanceState) {
        if (refresh != null) refresh.setOnRefreshListener(() -> setRefresh_tv(refresh));
        initUi(savedInstanceState);
    }
}
