/*
 * Each frame, onDrawOver picks the nearest group title at or before the first visible row and
 * binds it into one cached holder. It measures and lays that holder out by hand and draws it onto
 * the canvas; it is never added to the list as a child. The position and rectangle it was drawn at
 * are kept, so PinnedHeaderRecyclerView can hit-test touches against the header.
 */
package com.weldavio.widget.pinnedheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws the title row of the group at the top of the list over the rows, pushed up by the next
 * title as it arrives. Works with a PinnedHeaderAdapter.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private RecyclerView.ViewHolder mHolder;
    private int mHolderType = -1;
    private int mPinnedPosition = -1;
    private final Rect mRect = new Rect();

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Cleared first, so a frame that draws no header leaves position -1 and an empty
        // rectangle, and no touch lands on a header from an earlier frame.
        mPinnedPosition = -1;
        mRect.setEmpty();
        if (!(parent.getAdapter() instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return;
        }
        PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) parent.getAdapter();
        // If the first child has no adapter position (-1), the loop below does not run and nothing
        // is drawn.
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int pinned = -1;
        for (int i = first; i >= 0; i--) {
            if (adapter.isPinnedPosition(i)) {
                pinned = i;
                break;
            }
        }
        if (pinned < 0) {
            return;
        }
        int type = adapter.getItemViewType(pinned);
        // A new holder is created only when the title's view type changes; the cached one is
        // rebound on every frame.
        if (mHolder == null || mHolderType != type) {
            mHolder = adapter.onCreatePinnedViewHolder(parent, type);
            mHolderType = type;
        }
        adapter.onBindPinnedViewHolder(mHolder, pinned);

        View header = mHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // A positive layout height is used exactly; otherwise the header measures to its content
        // height.
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        // Laid out at (0, 0) because its placement comes from the canvas translation below.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        int height = header.getMeasuredHeight();

        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > pinned && adapter.isPinnedPosition(position)) {
                // The next title pushes the header up. With a header 48 px high and the next
                // title's top at 30, offset is min(0, 30 - 48) = -18, so the header's bottom meets
                // that title; once the title's top is at 48 or lower, offset stays 0.
                offset = Math.min(0, child.getTop() - height);
                break;
            }
        }
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop() + offset;
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
        mRect.set(left, top, left + width, top + height);
        mPinnedPosition = pinned;
    }

    /**
     * Adapter position of the header drawn last, or -1.
     */
    public int getPinnedHeaderPosition() {
        return mPinnedPosition;
    }

    /**
     * The same Rect instance is returned and overwritten on each draw, in the list's coordinates.
     */
    public Rect getPinnedHeaderRect() {
        return mRect;
    }

    public View getPinnedHeaderView() {
        return mHolder == null ? null : mHolder.itemView;
    }
}
