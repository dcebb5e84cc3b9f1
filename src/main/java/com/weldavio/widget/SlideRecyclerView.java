/*
 * Lets a list row be dragged sideways to reveal a menu laid out past its right edge, with at most
 * one row left open. On a down touch, onInterceptTouchEvent closes any open row other than the one
 * touched, then picks the row under the finger and measures its menu. A mostly sideways move past
 * the touch slop takes over the gesture. onTouchEvent then moves the row with the finger and, on
 * release, snaps it open or shut with the shared Scroller, which computeScroll steps frame by
 * frame.
 */
package com.weldavio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * A list whose rows slide left to show a menu (such as a delete button). The menu is the last
 * child of the row's root, laid out past its right edge (for example a fixed-width view after a
 * full-width one in a horizontal LinearLayout). One row is open at a time.
 */
public class SlideRecyclerView extends XRecyclerView {
    /**
     * Finger travel, in pixels, that a move must exceed before it can count as a slide.
     */
    private final int mTouchSlop;
    private final Scroller mScroller;
    /**
     * Row under the latest down touch; it is the row that drags and that computeScroll animates.
     */
    private View mSlideView;
    /**
     * Row left open after the last release, or null; closeMenu resets it.
     */
    private View mOpenView;
    /**
     * How far mSlideView may scroll; 0 turns sliding off for that row.
     */
    private int mMenuWidth;
    /**
     * mLastX is the previous move's x, so each move scrolls by the step since the last one.
     */
    private float mDownX, mDownY, mLastX;
    /**
     * Set once the list intercepts a sideways drag; it routes onTouchEvent to the row instead of
     * the list.
     */
    private boolean mSliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
        // A recycled row comes back closed.
        setRecyclerListener(holder -> holder.itemView.scrollTo(0, 0));
    }

    /**
     * Gives how far the last child sticks out past the row's right edge, e.g. a 1080-px row whose
     * last child ends at 1260 gives 180. Non-ViewGroups, rows with fewer than two children and
     * gone menus give 0.
     */
    private static int menuWidth(View row) {
        if (!(row instanceof ViewGroup) || ((ViewGroup) row).getChildCount() < 2) {
            return 0;
        }
        ViewGroup group = (ViewGroup) row;
        View menu = group.getChildAt(group.getChildCount() - 1);
        return menu.getVisibility() == GONE ? 0 : Math.max(0, menu.getRight() - group.getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = y;
                mSliding = false;
                // A new touch stops any snap in progress and leaves the row where it is.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                View row = findChildViewUnder(x, y);
                // Touching another row or empty space closes the open one, while touching the open
                // row leaves it open so it can be dragged shut.
                if (mOpenView != null && row != mOpenView) {
                    closeMenu();
                }
                mSlideView = row;
                mMenuWidth = row == null ? 0 : menuWidth(row);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - mDownX), dy = Math.abs(y - mDownY);
                // Intercepts only for rows with a menu and a mostly sideways drag: with a slop of
                // 16, a move of 20 across and 5 down intercepts, but 10 across does not.
                if (mMenuWidth > 0 && dx > mTouchSlop && dx > dy) {
                    mSliding = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mSliding || mSlideView == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Dragging left raises scrollX: a finger going from 300 to 280 adds 20, clamped to
                // 0..mMenuWidth.
                int to = (int) (mSlideView.getScrollX() + mLastX - e.getX());
                mSlideView.scrollTo(Math.max(0, Math.min(mMenuWidth, to)), 0);
                mLastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int from = mSlideView.getScrollX();
                // Snaps open only past half the menu: with a 180-px menu, 100 opens and 90 closes.
                int target = from > mMenuWidth / 2 ? mMenuWidth : 0;
                mScroller.startScroll(from, 0, target - from, 0, 200);
                // Set to the end state at once, so a later down or closeMenu knows which row to
                // close.
                mOpenView = target > 0 ? mSlideView : null;
                mSliding = false;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Moves the row and asks for another frame only while the Scroller has steps left.
        if (mScroller.computeScrollOffset() && mSlideView != null) {
            mSlideView.scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            closeMenu();
        }
    }

    /**
     * Closes the open row, if any.
     */
    public void closeMenu() {
        // Shuts the row with no animation, stopping any snap first so computeScroll cannot move it
        // again.
        if (mOpenView != null) {
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
            mOpenView.scrollTo(0, 0);
            mOpenView = null;
        }
    }
}
