package com.weldavio.adapter.ex;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.weldavio.bean.CarGroupBean;
import com.weldavio.bean.CarGroupInfoBeanX;
import com.weldavio.widget.pinnedheader.PinnedHeaderAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Two-level list of car groups and their drivers. Each group is a title row (view type 0, pinned
 * while its rows scroll), followed by its drivers (view type 1) when the group is expanded.
 * mIndexMap maps each row position to its group and child index; it is rebuilt on every
 * notifyDataSetChanged.
 */
public abstract class RecyclerExpandBaseAdapter<VH extends RecyclerView.ViewHolder> extends PinnedHeaderAdapter<VH> {
    protected static final int VIEW_TYPE_GROUP = 0;
    protected static final int VIEW_TYPE_CHILD = 1;

    protected List<CarGroupBean> mDataList = new ArrayList<>();
    protected final SparseArray<ExpandIndex> mIndexMap = new SparseArray<>();
    /**
     * How the rows act; see the subclass.
     */
    protected int state;

    public static class ExpandIndex {
        private final int groupIndex;
        private final int childIndex;

        ExpandIndex(int groupIndex, int childIndex) {
            this.groupIndex = groupIndex;
            this.childIndex = childIndex;
        }

        public int getGroupIndex() {
            return groupIndex;
        }

        /**
         * -1 on a title row.
         */
        public int getChildIndex() {
            return childIndex;
        }
    }

    protected RecyclerExpandBaseAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildIndex();
            }
        });
    }

    /**
     * Keeps the given list itself; the caller notifies.
     */
    public void setData(List<CarGroupBean> data) {
        mDataList = data == null ? new ArrayList<CarGroupBean>() : data;
        buildIndex();
    }

    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * Removes the driver with this id from every group, lowering the group's count.
     */
    public void setDelData(int id) {
        for (CarGroupBean group : mDataList) {
            if (group.getCar_group_info() == null) {
                continue;
            }
            Iterator<CarGroupInfoBeanX> it = group.getCar_group_info().iterator();
            while (it.hasNext()) {
                if (it.next().getId() == id) {
                    it.remove();
                    group.setNum(Math.max(0, group.getNum() - 1));
                }
            }
        }
        notifyDataSetChanged();
    }

    private void buildIndex() {
        mIndexMap.clear();
        int position = 0;
        for (int g = 0; g < mDataList.size(); g++) {
            mIndexMap.put(position++, new ExpandIndex(g, -1));
            CarGroupBean group = mDataList.get(g);
            if (group.ismExpand() && group.getCar_group_info() != null) {
                for (int c = 0; c < group.getCar_group_info().size(); c++) {
                    mIndexMap.put(position++, new ExpandIndex(g, c));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mIndexMap.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mIndexMap.get(position).getChildIndex() < 0 ? VIEW_TYPE_GROUP : VIEW_TYPE_CHILD;
    }

    @Override
    public boolean isPinnedPosition(int position) {
        return position >= 0 && position < getItemCount() && getItemViewType(position) == VIEW_TYPE_GROUP;
    }

    /**
     * Binds the title as a normal row, then tags every view of it with the group's bean, so the
     * pinned header's own click handlers can find their group.
     */
    @Override
    public void onBindPinnedViewHolder(VH holder, int position) {
        super.onBindPinnedViewHolder(holder, position);
        tag(holder.itemView, mDataList.get(mIndexMap.get(position).getGroupIndex()));
    }

    private static void tag(View view, Object bean) {
        view.setTag(bean);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tag(group.getChildAt(i), bean);
            }
        }
    }
}
