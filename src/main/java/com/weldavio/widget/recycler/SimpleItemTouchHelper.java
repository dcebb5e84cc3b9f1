/*
 * ItemTouchHelper calls this callback during a drag. It allows vertical moves only, with swiping
 * off, and forwards each move and the drag's end to the OnMoveAndSwipedListener, which decides
 * whether the rows may swap. The dragged row is dimmed while held.
 */
package com.weldavio.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Up/down reordering of a list, started by the host (startDrag) rather than by a long press.
 */
public class SimpleItemTouchHelper extends ItemTouchHelper.Callback {
    protected final Context mContext;
    protected final OnMoveAndSwipedListener mListener;

    public SimpleItemTouchHelper(Context context, OnMoveAndSwipedListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The second argument 0 gives no swipe directions.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // Without a listener the move is refused and the rows stay where they are.
        return mListener != null && mListener.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (mListener != null) {
            mListener.onItemDismiss(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (viewHolder != null) {
            // The dragged row drops to 80% opacity; any other state restores full opacity.
            viewHolder.itemView.setAlpha(actionState == ItemTouchHelper.ACTION_STATE_DRAG ? 0.8f : 1f);
        }
        if (mListener != null && actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            mListener.onMoveFinish(actionState);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores full opacity once the interaction ends, so a recycled row view never reappears
        // dimmed.
        viewHolder.itemView.setAlpha(1f);
    }
}
