/*
 * Item decoration that adds fixed pixel spacing around RecyclerView items, with different rules
 * for vertical and horizontal linear layouts.
 */
package com.weldavio.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;
    private int topBottom;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast throws ClassCastException when the layout manager is not a LinearLayoutManager.
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        // 纵向
        if (manager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // In a vertical list every item gets all four offsets, so neighbours sit 2 × topBottom
            // apart; topBottom 8 leaves 16 px between items.
            outRect.top = outRect.bottom = topBottom;
            outRect.right = outRect.left = leftRight;
        } else {    //水平
            // In a horizontal list each item gets only a left gap, and the last item also gets a
            // right gap so both ends of the row match.
            if (parent.getChildAdapterPosition(view) == manager.getItemCount()-1){
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;
        }
    }
}
