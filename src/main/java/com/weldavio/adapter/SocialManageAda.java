package com.weldavio.adapter;

import android.content.Context;

import com.weldavio.bean.HomeTabNavigationBean;
import com.weldavio.widget.recycler.OnMoveAndSwipedListener;

import java.util.Collections;
import java.util.List;

/**
 * Category tiles of the manage screen: the user's own categories, which can be dragged into a
 * new order, or the others. A tap hands the tile to the listener.
 */
public class SocialManageAda extends SocialSelectAda implements OnMoveAndSwipedListener {
    private onMoveClick onMoveClick;
    private int toPos = -1;

    public interface onMoveClick {
        /**
         * The moved category's id with the ids of its new neighbours above and below, -1 at
         * either end.
         */
        void onMoverClick(int id, int upId, int downId);
    }

    public SocialManageAda(List<HomeTabNavigationBean> mDatas, Context context) {
        super(mDatas, context);
    }

    public void setOnMoveClick(onMoveClick onMoveClick) {
        this.onMoveClick = onMoveClick;
    }

    /**
     * Drops the tile with this id.
     */
    public void removeList(int id) {
        for (int i = mDatas.size() - 1; i >= 0; i--) {
            if (mDatas.get(i).getId() == id) {
                mDatas.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mDatas, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mDatas, i, i - 1);
            }
        }
        toPos = toPosition;
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    /**
     * pos 0 is the end of a drag: the new place of the moved tile is reported once.
     */
    @Override
    public void onMoveFinish(int pos) {
        if (pos != 0 || toPos < 0 || toPos >= mDatas.size()) {
            return;
        }
        int upId = toPos == 0 ? -1 : mDatas.get(toPos - 1).getId();
        int downId = toPos == mDatas.size() - 1 ? -1 : mDatas.get(toPos + 1).getId();
        int id = mDatas.get(toPos).getId();
        toPos = -1;
        if (onMoveClick != null) {
            onMoveClick.onMoverClick(id, upId, downId);
        }
        notifyDataSetChanged();
    }
}
