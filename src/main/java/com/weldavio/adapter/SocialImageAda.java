/*
 * Shows a post's remote pictures in a RecyclerView. Each one is loaded through Glide from the
 * server base with the fixed uploads folder and the item's path appended. Cell taps go to an
 * optional listener with the cell's current position. setList replaces the list and redraws;
 * setSelectMax only changes the count at the next redraw.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.bean.LocalMedia;

import java.util.ArrayList;

/**
 * Picture grid of a post. Each item's path is a bare file name under the community uploads;
 * each cell is a square whose side is the width given to the constructor (114dp when 0).
 */
public class SocialImageAda extends RecyclerView.Adapter<SocialImageAda.ViewHolder> {
    private final Context context;
    private final int width;
    private ArrayList<LocalMedia> list = new ArrayList<>();
    /**
     * Caps the shown cells: getItemCount takes the smaller of the list size and this, so a post
     * with 12 pictures shows 9 by default.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public SocialImageAda(Context context, int width) {
        this.context = context;
        this.width = width;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(ArrayList<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id does not follow a picture when the list changes.
        return position;
    }

    @Override
    public int getItemCount() {
        return Math.min(list.size(), selectMax);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ada_evaluation_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Centre-crops into the square cell, shows a grey placeholder while loading, and caches
        // both the source and the resized image on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.font_gray_x)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(Api.CN_BASE_URL + "/static/uploads/community/" + list.get(position).getPath())
                .apply(options)
                .into(holder.mImg);
        // The position is read at tap time rather than captured at bind, so a cell that has
        // shifted reports where it is now.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImg;

        ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.image_im);
            // The cast requires the image's parent in the layout to be a LinearLayout; any other
            // parent type throws ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mImg.getLayoutParams();
            // The side is fixed once per holder, at creation. getDimension returns pixels as a
            // float, which is truncated here.
            int side = width == 0 ? (int) context.getResources().getDimension(R.dimen.dp_114) : width;
            lp.width = side;
            lp.height = side;
            mImg.setLayoutParams(lp);
        }
    }
}
