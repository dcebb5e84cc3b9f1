package com.weldavio.widget.recycler;

/**
 * What an adapter does when the touch helpers move or swipe its rows.
 */
public interface OnMoveAndSwipedListener {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    /**
     * Called with the helper's new action state; 0 (ItemTouchHelper.ACTION_STATE_IDLE) means a
     * drag has ended.
     */
    void onMoveFinish(int pos);
}
