/*
 * Binds navigation beans as title-and-icon tiles, like the entrust adapter, and adds optional icon
 * sizing and list replacement. Callers may set a fixed icon width and height and a vertical
 * margin, and -1 in each field means the layout's own values are kept. removeList and setmDatas
 * change the data and refresh the whole list. A click sends the bean's id to the optional
 * ItemClickListener.
 */
package com.weldavio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.HomeTabNavigationBean;

import java.util.List;

/**
 * 首页 导航
 */
public class HomeTabNavigationAda extends RecyclerView.Adapter<HomeTabNavigationAda.VH> {
    private List<HomeTabNavigationBean> mDatas;
    private ItemClickListener mItemClickListener;
    /**
     * -1 means no override; both setWidthHeight overloads always assign width and height together.
     */
    private int width_icon = -1;
    private int height_icon = -1;
    private int bottomMargin = -1;

    public HomeTabNavigationAda(List<HomeTabNavigationBean> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * Float sizes are truncated toward zero, e.g. 47.9f becomes 47 pixels.
     */
    public void setWidthHeight(float width, float height) {
        this.width_icon = (int) width;
        this.height_icon = (int) height;
    }

    public void setWidthHeight(int width, int height) {
        this.width_icon = width;
        this.height_icon = height;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Removes from the same list object passed to the constructor or setmDatas, so that list
     * shrinks too; a position outside the list makes the list throw IndexOutOfBoundsException.
     */
    public void removeList(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    public void setmDatas(List<HomeTabNavigationBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.title.setText(mDatas.get(position).getTitle());
        holder.image.setImageResource(mDatas.get(position).getIcon());
        // Only width is tested because the setters assign width and height together; the margin is
        // nested inside, so setBottomMargin changes nothing until a size is set.
        if (width_icon != -1) {
            /*控制宽高*/
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
            if (bottomMargin != -1) {
                // One value is used for both edges, e.g. 8 gives 8 pixels above and 8 below the
                // icon.
                layoutParams.bottomMargin = bottomMargin;
                layoutParams.topMargin = bottomMargin;
            }
            layoutParams.width = width_icon;
            layoutParams.height = height_icon;
            // Setting the params back makes the icon lay out again at the new size.
            holder.image.setLayoutParams(layoutParams);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ada_home_card_navigation, parent, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView image;

        VH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.icon);
        }
    }

}
