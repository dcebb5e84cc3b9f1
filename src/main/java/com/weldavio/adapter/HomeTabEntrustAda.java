/*
 * Shows each HomeTabNavigationBean as a tile with its title and icon resource, using the entrust
 * item layout. onBindViewHolder reads the bean at the bound position and sets a click on the whole
 * row. The click reports that bean's id, not its position, to the ItemClickListener given through
 * setItemClickListener.
 */
package com.weldavio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.HomeTabNavigationBean;

import java.util.List;

/**
 * 仪器委托
 */
public class HomeTabEntrustAda extends RecyclerView.Adapter<HomeTabEntrustAda.VH> {
    /**
     * Kept by reference as passed in, so getItemCount follows later changes to that list, but the
     * caller must notify the adapter for them to be drawn.
     */
    private List<HomeTabNavigationBean> mDatas;
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public HomeTabEntrustAda(List<HomeTabNavigationBean> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.title.setText(mDatas.get(position).getTitle());
        holder.image.setImageResource(mDatas.get(position).getIcon());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set a click does nothing; the field is read at click time, so
                // the listener may be set after binding.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, mDatas.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ada_home_entrust, parent, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView image;

        VH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
        }
    }

}
