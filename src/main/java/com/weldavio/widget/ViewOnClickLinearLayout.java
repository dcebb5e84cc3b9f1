/*
 * A LinearLayout whose touch handling can be switched off, so that while it is disabled no touch
 * reaches the layout or its children.
 */
package com.weldavio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ViewOnClickLinearLayout extends LinearLayout {

    private boolean isViewOnClick = true;

    public ViewOnClickLinearLayout(Context context) {
        super(context);
    }

    public ViewOnClickLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unconsumed, so the parent handles the gesture instead.
        if (isViewOnClick) {
            return super.dispatchTouchEvent(ev);
        }
        return false;
    }

    public void setViewOnClick(boolean viewOnClick) {
        isViewOnClick = viewOnClick;
    }
}
