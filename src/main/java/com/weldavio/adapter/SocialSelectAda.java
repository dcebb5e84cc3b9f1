/*
 * Binds HomeTabNavigationBean tiles in a RecyclerView. For each tile it picks either a Glide load
 * from the server or a local drawable, and passes the tapped bean to a GeneralV callback. The
 * fields are protected, so a subclass can reorder or drop entries in mDatas and reuse this binding
 * and click handling.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.bean.HomeTabNavigationBean;
import com.weldavio.ui.v.GeneralV;

import java.util.List;

/**
 * Category tiles to publish under: the server image when the tile has one, else its local icon,
 * and the title. A tap hands the tile to the listener.
 */
public class SocialSelectAda extends RecyclerView.Adapter<SocialSelectAda.VH> {
    protected final Context context;
    protected List<HomeTabNavigationBean> mDatas;
    protected GeneralV<HomeTabNavigationBean> itemClickListener;

    public SocialSelectAda(List<HomeTabNavigationBean> mDatas, Context context) {
        this.mDatas = mDatas;
        this.context = context;
    }

    public void setItemClickListener(GeneralV<HomeTabNavigationBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list by reference and redraws every row. Later changes to the passed list show
     * only after another notify.
     */
    public void setmDatas(List<HomeTabNavigationBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.ada_home_card_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        HomeTabNavigationBean bean = mDatas.get(position);
        holder.title.setText(bean.getTitle());
        // A null or empty image value falls back to the local icon resource.
        if (TextUtils.isEmpty(bean.getImage())) {
            // Cancels any server load still pending on a recycled view, so it cannot overwrite the
            // icon set next.
            Glide.with(context).clear(holder.image);
            holder.image.setImageResource(bean.getIcon());
        } else {
            // The image value is appended directly to the base address, which carries no trailing
            // slash.
            Glide.with(context).load(Api.CN_BASE_URL + bean.getImage()).into(holder.image);
        }
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // NO_POSITION, which a row has while it is being removed or just after a full data
            // change, sends nothing.
            if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                itemClickListener.backData(mDatas.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no tiles instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView image;

        VH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.icon);
        }
    }
}
