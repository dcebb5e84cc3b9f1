/*
 * Shows car groups in a RecyclerView list where the user can delete a row by swiping it and
 * reorder rows by dragging them. Binding wires each row's handle to start a drag through the
 * ItemDragListener and its delete text to report the group id through delV. The caller then
 * removes the row with setIdDel. During a drag, onItemMove reorders mDatas and records the target
 * in movedPos. onMoveFinish reads movedPos to report the moved group's id and its new neighbours'
 * ids to onMoveClick, so it depends on onItemMove having run first.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.weldavio.R;
import com.weldavio.bean.CarGroupBean;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.LogUtils;
import com.weldavio.widget.recycler.ItemDragListener;
import com.weldavio.widget.recycler.OnMoveAndSwipedListener;

import java.util.Collections;
import java.util.List;

public class MotorcadeGpManageAda extends RecyclerView.Adapter<MotorcadeGpManageAda.VH> implements OnMoveAndSwipedListener {

    private List<CarGroupBean> mDatas;
    private ItemDragListener mItemDragListener;
    /**
     * Index where the dragged group now sits; onItemMove updates it and onMoveFinish reads it.
     */
    private int movedPos = 0;
    private GeneralV<Integer> delV;
    private onMoveClick onMoveClick;

    public void setTopPos(int movedPos) {
        this.movedPos = movedPos;
    }

    public void setOnMoveClick(MotorcadeGpManageAda.onMoveClick onMoveClick) {
        this.onMoveClick = onMoveClick;
    }

    public void setmDatas(List<CarGroupBean> mDatas) {
        this.mDatas = mDatas;
    }


    public MotorcadeGpManageAda(List<CarGroupBean> mDatas) {
        this.mDatas = mDatas;
    }

    public void setDelV(GeneralV<Integer> delV) {
        this.delV = delV;
    }

    public void setmItemDragListener(ItemDragListener mItemDragListener) {
        this.mItemDragListener = mItemDragListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ada_motorcade_gp_manage, parent, false);
        return new VH(view);
    }

    /**
     * The touch listener returns false, so the touch still reaches other handlers after the drag
     * has started.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(VH holder, int position) {
        CarGroupBean bean = mDatas.get(position);
        holder.itemView.setTag(bean);
        holder.gp_move_ic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mItemDragListener != null)
                    mItemDragListener.onStartDrags(holder);
                return false;
            }
        });
        // Default groups cannot be swiped open and show no delete icon, so they cannot be deleted
        // from the row.
        holder.swipeLayout.setRightSwipeEnabled(!bean.isIs_default());
        holder.gp_del_ic.setVisibility(bean.isIs_default()?View.GONE:View.VISIBLE);
        holder.gp_name_tv.setText(bean.getGroup_name());
        holder.gp_del_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon opens the swipe to reveal the delete text instead of deleting right
                // away.
                holder.swipeLayout.open(true);
            }
        });
        holder.gp_del_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the row before reporting the id; the list keeps the row until setIdDel
                // removes it.
                holder.swipeLayout.close(true);
                if (delV != null)
                    delV.backData(bean.getId());
            }
        });
    }

    /**
     * Removes the entry with a matching id and redraws the whole list rather than a single
     * position.
     */
    public void setIdDel(int id) {
        for (int i = 0; i < mDatas.size(); i++)
            if (mDatas.get(i).getId() == id)
                mDatas.remove(i);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is drawn before data is set.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        movedPos = toPosition;
        // Shifts the item one step at a time so the rows in between keep their order; for a move
        // from 1 to 3, swaps (1,2) then (2,3), and the old rows 2 and 3 move up to 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mDatas, i, i + 1);
            }
        } else if (fromPosition > toPosition) {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mDatas, i, i - 1);
            }
        }
        LogUtils.i("onItemMove", "" + fromPosition + "====" + toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Rebinds every row between the two ends; for 1 to 3 that is 3 rows starting at 1.
        notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + 1);

        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        LogUtils.i("onItemDismiss", "" + position);
    }

    @Override
    public void onMoveFinish(int pos) {
        // Reports only when pos is 0; for a list of 4 with movedPos 3, next_id is -1 and front_id
        // is the id at index 2.
        if (pos == 0) {
            int car_group_id = mDatas.get(movedPos).getId();
            int next_id = mDatas.size() == movedPos + 1 ? -1 : mDatas.get(movedPos + 1).getId();
            int front_id = movedPos == 0 ? -1 : mDatas.get(movedPos - 1).getId();

            if (onMoveClick != null)
                onMoveClick.onMoverClick(car_group_id, front_id, next_id);
        }
    }

    static class VH extends RecyclerView.ViewHolder {

        SwipeLayout swipeLayout;
        TextView gp_name_tv;
        ImageView gp_del_ic, gp_move_ic;
        TextView gp_del_tv;

        VH(View v) {
            super(v);
            swipeLayout = v.findViewById(R.id.swipeLayout);
            gp_name_tv = v.findViewById(R.id.gp_name_tv);
            gp_del_ic = v.findViewById(R.id.gp_del_ic);
            gp_move_ic = v.findViewById(R.id.gp_move_ic);
            gp_del_tv = v.findViewById(R.id.gp_del_tv);
        }

    }

    /**
     * frontId or nextId is -1 when the moved group has no neighbour on that side.
     */
    public interface onMoveClick {
        void onMoverClick(int car_group_id, int frontId, int nextId);
    }
}
