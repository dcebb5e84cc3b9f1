/*
 * Shows a new post's chosen media in a RecyclerView, with a trailing add tile that asks the
 * listener to open the picker. A tile's delete button edits the list held here in place and
 * toggles the same path in the picker's SelectionManager, which keeps both selections in step.
 * setList should be given the list the caller keeps, since deletions change that very list.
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
import com.lcw.library.imagepicker.manager.SelectionManager;
import com.weldavio.R;
import com.weldavio.bean.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Picked pictures (or the one video) of a new post, followed by an "add" tile while fewer than
 * selectMax are held. An empty list shows nothing. Deleting a tile also removes it from the
 * caller's list, which this adapter shares.
 */
public class SocialSelectImageAda extends RecyclerView.Adapter<SocialSelectImageAda.ViewHolder> {
    /**
     * View types for the add tile and a picture tile. Both inflate the same layout and differ only
     * in how they are bound.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;
    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public SocialSelectImageAda(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (list.isEmpty()) {
            return 0;
        }
        // The add tile is appended only while below the limit. For example, 3 pictures give 4
        // tiles, and 9 pictures with the default limit give 9.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits one position past the last picture. When the list is full that
        // position is beyond getItemCount, so no shown tile gets this type.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ada_evaluation_im, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.add_picture);
            holder.mImg.setOnClickListener(v -> {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE hides the delete button but, unlike GONE, keeps its space in the layout.
            holder.ll_del.setVisibility(View.INVISIBLE);
            return;
        }
        final LocalMedia media = list.get(position);
        holder.ll_del.setVisibility(View.VISIBLE);
        // Picture tiles react to no tap on the image itself, only on the delete button.
        holder.mImg.setOnClickListener(null);
        Glide.with(holder.itemView.getContext())
                .load(media.getPath())
                .apply(new RequestOptions().centerCrop().placeholder(R.color.font_gray_x)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.mImg);
        holder.ll_del.setOnClickListener(v -> {
            // The index is looked up at tap time because earlier deletions shift positions. A
            // media already removed gives -1, and the tap does nothing.
            int index = list.indexOf(media);
            if (index >= 0) {
                list.remove(index);
                // The picker keeps its own selection; this toggles the path out of it.
                SelectionManager.getInstance().addImageToSelectList(media.getPath());
                // The whole grid is redrawn because removing one picture from a full list also
                // brings back the add tile.
                notifyDataSetChanged();
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImg;
        final LinearLayout ll_del;

        ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
        }
    }
}
