/*
 * Shows the image thumbnails of one evaluation as square cells and reports taps through
 * OnItemClickListener. setList replaces the backing list and refreshes the view. onBindViewHolder
 * picks the cut, compressed or original path of each LocalMedia and loads it with Glide from the
 * server's evaluate upload folder. Each cell's side comes from the width given to the constructor,
 * or from a fixed dimension when that width is 0. Holders read this width, and the constructor
 * sets it before any holder can exist.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.weldavio.utils.CornerTransform;
import com.weldavio.utils.DensityUtil;

import java.io.File;
import java.util.ArrayList;

public class EvaluationImageAda extends RecyclerView.Adapter<EvaluationImageAda.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    /**
     * May stay null; taps are then ignored.
     */
    public OnItemClickListener mItemClickListener;
    private LayoutInflater mInflater;
    private Context context;
    private ArrayList<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on images; EvaluationDetailsAda sets it to 9 as well.
     */
    private int selectMax = 9;

    /**
     * 图片条目点击回调
     */
    public interface OnItemClickListener {
        /**
         * position is the holder's adapter position at the moment of the tap, not the position at
         * bind time.
         */
        void onItemClick(int position, View v);
    }

    /**
     * Cell side length in pixels; 0 selects the dp_114 fallback size.
     */
    private int width;

    public EvaluationImageAda(Context context, int width) {
        this.context = context;
        this.width = width;
        mInflater = LayoutInflater.from(context);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Stores the given list itself rather than a copy and redraws all cells at once.
     */
    public void setList(ArrayList<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the root layout params that match
        // the parent type.
        View view = mInflater.inflate(R.layout.ada_evaluation_image, parent, false);
        return new ViewHolder(view);
    }

    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Positions past the list end bind nothing.
        if (position < list.size()) {
            LocalMedia media = list.get(position);
            media.getMimeType();
            String path = "";
            // A cut but uncompressed image uses its cut path. Any compressed image uses its
            // compressed path, even if it was also cut. All others use the original path;
            // EvaluationDetailsAda sets only that path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // Logs the compressed file's size on this device in whole kilobytes, using integer
            // division by 1024.
            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            CornerTransform transform = new CornerTransform(context, DensityUtil.dip2px(context, 5));
            transform.setExceptCorner(false, false, false, false);
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.color.font_gray_x)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // The chosen path is treated as a name under the server's evaluate folder. The gray
            // color shows until the image loads, and Glide caches both the source and the resized
            // result on disk.
            Glide.with(context)
                    .load(Api.CN_BASE_URL + "/static/uploads/evaluate/" + path).apply(options).into(viewHolder.mImg);

            //设置Item增加点击监听
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // Read at click time so that the reported index follows any later moves;
                        // RecyclerView returns NO_POSITION (-1) if the item was removed.
                        int adapterPosition = viewHolder.getAdapterPosition();
                        //这里利用回调来实现监听点击事件
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.image_im);

            // The cast requires the image view's parent in ada_evaluation_image to be a
            // LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImg.getLayoutParams();
            // Width and height are both set to the same value, so every cell is square.
            if (width == 0) {
                layoutParams.width = (int) context.getResources().getDimension(R.dimen.dp_114);
                layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_114);
            } else {
                layoutParams.width = width;
                layoutParams.height = width;
            }
            mImg.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置点击监听
     *
     * @param listener
     */
    public void setmItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
