package com.weldavio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The feed's category tabs and pager. The screen's tab_layout and view_pager may sit inside this
 * view or beside it; they are looked up in the whole window.
 */
public class SocialView extends OrderView {

    public SocialView(Context context) {
        super(context);
    }

    public SocialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View find(int id) {
        View v = super.find(id);
        return v != null ? v : getRootView().findViewById(id);
    }
}
