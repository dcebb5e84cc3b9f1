package com.weldavio.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Long-press reordering of a grid in every direction. The adapter takes part only if it is an
 * OnMoveAndSwipedListener.
 */
public class SimpleOItemTouchHelper extends SimpleItemTouchHelper {

    public SimpleOItemTouchHelper(Context context, RecyclerView.Adapter<?> adapter) {
        super(context, adapter instanceof OnMoveAndSwipedListener ? (OnMoveAndSwipedListener) adapter : null);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (mListener == null) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
