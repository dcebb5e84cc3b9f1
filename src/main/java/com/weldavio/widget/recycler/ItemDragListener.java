package com.weldavio.widget.recycler;

import android.support.v7.widget.RecyclerView;

/**
 * Told when a row's drag handle is touched, so the host can start an ItemTouchHelper drag.
 */
public interface ItemDragListener {
    void onStartDrags(RecyclerView.ViewHolder viewHolder);
}
