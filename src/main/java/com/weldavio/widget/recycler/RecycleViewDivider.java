/*
 * getItemOffsets reserves a strip of mSize pixels on the bottom and/or right of each item, and
 * onDraw paints those strips in the divider colour just outside each child's margins. Both methods
 * choose the sides by the same orientation test, so the painted strips fall in the space reserved.
 */
package com.weldavio.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Solid divider between items. orientation is the list's: VERTICAL puts the gap below each item,
 * HORIZONTAL to its right, any other value (a grid) on both sides.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mOrientation;
    private final int mSize;

    /**
     * @param sizeRes  dimen resource of the divider thickness
     * @param colorRes colour resource of the divider
     */
    public RecycleViewDivider(Context context, int orientation, int sizeRes, int colorRes) {
        mOrientation = orientation;
        mSize = context.getResources().getDimensionPixelSize(sizeRes);
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // VERTICAL gives (0, 0, 0, size), HORIZONTAL gives (0, 0, size, 0), and any other
        // orientation gives (0, 0, size, size).
        int right = mOrientation == LinearLayoutManager.VERTICAL ? 0 : mSize;
        int bottom = mOrientation == LinearLayoutManager.HORIZONTAL ? 0 : mSize;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            int top = child.getTop() - lp.topMargin;
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            // In grid mode the bottom strip runs mSize further right to fill the corner the right
            // strip leaves. For a child spanning 0 to 100 across and 0 to 50 down with size 2, the
            // strips are (0, 50) to (102, 52) and (100, 0) to (102, 50).
            if (mOrientation != LinearLayoutManager.HORIZONTAL) {
                c.drawRect(left, bottom, right + (mOrientation == LinearLayoutManager.VERTICAL ? 0 : mSize), bottom + mSize, mPaint);
            }
            if (mOrientation != LinearLayoutManager.VERTICAL) {
                c.drawRect(right, top, right + mSize, bottom, mPaint);
            }
        }
    }
}
