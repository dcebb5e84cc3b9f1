// Replacement for the SwipeLayout library, which no registry serves: its last child (the surface) slides left to reveal the child before it (the bottom view) at the right edge.
package com.daimajia.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private boolean rightSwipeEnabled = true;
    /** How far the surface is slid left, kept across layouts. */
    private int slid;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == getSurfaceView() && rightSwipeEnabled && getBottomView() != null;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return range();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(-range(), Math.min(0, left));
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                slid = -left;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                boolean open = xvel < 0 || xvel == 0 && slid > range() / 2;
                if (dragHelper.settleCapturedViewAt(open ? -range() : 0, releasedChild.getTop())) {
                    ViewCompat.postOnAnimation(SwipeLayout.this, settle);
                }
            }
        });
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 2);
    }

    private int range() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }

    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
    }

    public void open(boolean smooth) {
        slideTo(range(), smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        slideTo(0, smooth);
    }

    private void slideTo(int target, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) return;
        if (smooth && dragHelper.smoothSlideViewTo(surface, -target, surface.getTop())) {
            ViewCompat.postOnAnimation(this, settle);
        } else {
            dragHelper.abort();
            surface.offsetLeftAndRight(-target - surface.getLeft());
            slid = target;
        }
    }

    /** Moves the surface one animation frame on, until it rests. */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (dragHelper.continueSettling(true)) ViewCompat.postOnAnimation(SwipeLayout.this, this);
        }
    };

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int w = right - left;
            bottomView.layout(w - bottomView.getMeasuredWidth(), bottomView.getTop(), w, bottomView.getBottom());
        }
        View surface = getSurfaceView();
        if (surface != null) surface.offsetLeftAndRight(-Math.min(slid, range()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }
}
