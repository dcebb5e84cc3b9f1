/*
 * Shows picked images as thumbnails followed by an add tile, and lets the user remove a picture.
 * The caller supplies the list through setList and the add-tile callback through the constructor.
 * setOnDels must be called before any delete is tapped, since the delete handler reports the new
 * size through it. getItemCount and isShowAddItem together decide whether a trailing add tile
 * exists, getItemViewType turns that into one of two view types, and onBindViewHolder fills each
 * picture row from the item's cut, compressed or original path.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.manager.SelectionManager;
import com.weldavio.R;
import com.weldavio.bean.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GpGdEvaluationImgAda extends RecyclerView.Adapter<GpGdEvaluationImgAda.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    protected OnItemClickListener mItemClickListener;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on pictures; while the list holds fewer, one extra add tile is counted after
     * them.
     */
    private int selectMax = 9;
    private Context context;
    private onAddPicClickListener mOnAddPicClickListener;
    private onDel onDels;


    public void setOnDels(onDel onDels) {
        this.onDels = onDels;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Replaces the backing list by reference, so later deletes edit the caller's list, and redraws
     * every row.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public GpGdEvaluationImgAda(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }


    /**
     * An empty list yields no rows at all, not even the add tile. With selectMax 9, five pictures
     * give 6 rows (the last is the add tile) and nine pictures give exactly 9.
     */
    @Override
    public int getItemCount() {
        int count;
        if (list.size() < selectMax) {
            count = list.size() == 0 ? 0 : list.size() + 1;
        } else {
            count = list.size() == 0 ? 0 : list.size();
        }
        return count;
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
        View view = mInflater.inflate(R.layout.ada_evaluation_im, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        TextView tv_duration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
            tv_duration = view.findViewById(R.id.tv_duration);
        }

    }

    /**
     * 判断是否显示添加item
     */
    private boolean isShowAddItem(int position) {
        // True only for the slot just past the last picture; when the list is full getItemCount
        // never reaches that slot, so no add tile appears.
        int size = list.size() == 0 ? 0 : list.size();
        return size != 0 && position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        //未满最大数量时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            // The add tile reuses the image view for its icon and forwards taps to the
            // constructor's callback; its delete button is made invisible, which still keeps its
            // space in the layout.
            viewHolder.mImg.setImageResource(R.mipmap.add_picture);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            // Thumbnails are center-cropped, show a gray placeholder while loading, and are cached
            // on disk in both original and transformed form.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.font_gray_x)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            final LocalMedia media = list.get(position);
            String pictureType = media.getMimeType();
            String path = "";
            // A compressed file always wins; a cut file is used only when no compressed one
            // exists; otherwise the original path is shown.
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
            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Glide.with(viewHolder.itemView.getContext())
                    .load(path)
                    .apply(options)
                    .into(viewHolder.mImg);


            //itemClick的点击事件,因为是item的click事件,所以需要传入viewHolder.itemView
            if (mItemClickListener != null) {
                // The listener is attached only if one was set before binding, and reads the
                // holder's current position on tap rather than the bound one, so rows shifted by a
                // delete report where they now are.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, view);
                    }
                });
            }
            // Captured for the delete handler so it passes the same path that was displayed.
            final String finalPath = path;
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes every entry whose original path matches the tapped one, so
                    // duplicates go together; i is stepped back after each removal because the
                    // next entry slides into slot i.
                    for (int i = 0; i < list.size(); i++) {
                        if (media.getPath().equals(list.get(i).getPath())) {
                            list.remove(i);
                            i--;
                            notifyDataSetChanged();
                        }
                    }
                    // Reports the remaining count after all matches are gone, then hands the
                    // displayed path to the image picker's selection manager.
                    onDels.onDel(list.size());
                    SelectionManager.getInstance().addImageToSelectList(finalPath);
                }
            });
        }
    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface onDel{
        void onDel(int size);
    }
}
