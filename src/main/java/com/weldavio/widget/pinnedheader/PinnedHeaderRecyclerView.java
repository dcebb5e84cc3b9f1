/*
 * Touches that start inside the rectangle where the decoration last drew its header are taken from
 * the rows under it. onInterceptTouchEvent decides this on the down event, and onTouchEvent then
 * feeds the whole gesture to a GestureDetector instead of scrolling the list. A tap is resolved
 * against the header's child views by position, because the header is only painted and never
 * receives touches itself. A long press reports the header's adapter position.
 */
package com.weldavio.widget.pinnedheader;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView that passes taps and long presses on the pinned header drawn by its
 * PinnedHeaderItemDecoration to its listeners. A tap on a header child with its own click
 * listener clicks that child and reports onPinnedHeaderSelectClick.
 */
public class PinnedHeaderRecyclerView extends RecyclerView {
    private OnPinnedHeaderClickListener mClickListener;
    private OnHeaderLongClickListener mHeaderLongClickListener;
    private final GestureDetector mDetector;
    /**
     * True from a down event inside the header rectangle until that gesture's up or cancel; while
     * it is set, every event goes to mDetector.
     */
    private boolean mOnHeader;

    public interface OnPinnedHeaderClickListener {
        void onPinnedHeaderClick(int position);

        void onPinnedHeaderSelectClick(int position);
    }

    public interface OnHeaderLongClickListener {
        void onPinnedHeaderLongClick(int pos);
    }

    public PinnedHeaderRecyclerView(Context context) {
        this(context, null);
    }

    public PinnedHeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onHeaderTap(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The position is read when the press fires, from the header the decoration drew
                // last.
                PinnedHeaderItemDecoration d = decoration();
                if (d != null && mHeaderLongClickListener != null) {
                    mHeaderLongClickListener.onPinnedHeaderLongClick(d.getPinnedHeaderPosition());
                }
            }
        });
    }

    public void setOnPinnedHeaderClickListener(OnPinnedHeaderClickListener listener) {
        mClickListener = listener;
    }

    public void setmHeaderLongClickListener(OnHeaderLongClickListener listener) {
        mHeaderLongClickListener = listener;
    }

    /**
     * The first PinnedHeaderItemDecoration among the list's decorations, or null when none is
     * attached.
     */
    private PinnedHeaderItemDecoration decoration() {
        for (int i = 0; i < getItemDecorationCount(); i++) {
            if (getItemDecorationAt(i) instanceof PinnedHeaderItemDecoration) {
                return (PinnedHeaderItemDecoration) getItemDecorationAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            PinnedHeaderItemDecoration d = decoration();
            // The header counts as hit only when the decoration drew one on its last frame
            // (position 0 or more) and the point lies in its rectangle.
            mOnHeader = d != null && d.getPinnedHeaderPosition() >= 0
                    && d.getPinnedHeaderRect().contains((int) e.getX(), (int) e.getY());
            if (mOnHeader) {
                // The down event then reaches onTouchEvent too.
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mOnHeader) {
            return super.onTouchEvent(e);
        }
        mDetector.onTouchEvent(e);
        int action = e.getActionMasked();
        // Resetting on up or cancel lets the next gesture be judged afresh on its down event.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mOnHeader = false;
        }
        return true;
    }

    private void onHeaderTap(MotionEvent e) {
        PinnedHeaderItemDecoration d = decoration();
        View header = d == null ? null : d.getPinnedHeaderView();
        if (header == null) {
            return;
        }
        int position = d.getPinnedHeaderPosition();
        // The touch is moved into header coordinates by subtracting the rectangle's left and top:
        // with the rectangle at (0, -18), a tap at y 20 becomes y 38 in the header.
        View target = clickableAt(header, e.getX() - d.getPinnedHeaderRect().left, e.getY() - d.getPinnedHeaderRect().top);
        // A hit on a child with its own click listener runs that listener and reports a select
        // click; a hit on the header itself, or on nothing clickable, reports a plain header
        // click.
        if (target != null && target != header) {
            target.performClick();
            if (mClickListener != null) {
                mClickListener.onPinnedHeaderSelectClick(position);
            }
        } else if (mClickListener != null) {
            mClickListener.onPinnedHeaderClick(position);
        }
        // Redraws the list so any change made by the click shows in the painted header.
        invalidate();
    }

    /**
     * The deepest visible view under (x, y), relative to v, that has a click listener.
     */
    private static View clickableAt(View v, float x, float y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            // Children are checked from last to first, so the one drawn on top wins where views
            // overlap; x and y are made relative to each child before recursing.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    View hit = clickableAt(child, x - child.getLeft(), y - child.getTop());
                    if (hit != null) {
                        return hit;
                    }
                }
            }
        }
        // With no clickable child under the point, v itself is the answer if it has a click
        // listener.
        return v.hasOnClickListeners() ? v : null;
    }
}
