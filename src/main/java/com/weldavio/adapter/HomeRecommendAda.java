/*
 * Shows home-page recommendation tiles, each an icon resource with a title, in a RecyclerView.
 * Tapping a tile sends its view and id to the ItemClickListener. An optional tile width and margin
 * from setWidthHeight and setBottomMargin override the layout's sizes. setmDatas and removeList
 * change the data and then refresh every row.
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
 * 首页-推荐
 */
public class HomeRecommendAda extends RecyclerView.Adapter<HomeRecommendAda.VH> {
    private List<HomeTabNavigationBean> mDatas;
    /**
     * -1 marks "not set". While the width keeps this value, binding leaves the layout's own sizes
     * and margins alone.
     */
    private int width_icon = -1;
    private int height_icon = -1;
    private int bottomMargin = -1;

    public HomeRecommendAda(List<HomeTabNavigationBean> mDatas) {
        this.mDatas = mDatas;
    }
    /**
     * Floats are truncated to whole pixels, e.g. 120.7 becomes 120.
     */
    public void setWidthHeight(float width_icon, float height_icon) {
        this.width_icon = (int) width_icon;
        this.height_icon = (int) height_icon;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener){
        this.mItemClickListener=itemClickListener;
    }
    /**
     * Removes the entry from the current list and rebinds all rows, so each tile's captured
     * position is refreshed.
     */
    public void removeList(int index){
        mDatas.remove(index);
        notifyDataSetChanged();
    }

    public void setmDatas(List<HomeTabNavigationBean> datasBeans){
        this.mDatas=datasBeans;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(VH vh, final int finalIndex) {
        vh.title.setText(mDatas.get(finalIndex).getTitle());
        // getIcon must return a drawable resource id, because it goes straight to
        // setImageResource.
        vh.image.setImageResource(mDatas.get(finalIndex).getIcon());

        if (width_icon != -1) {
            // The cast requires card_all_ll to be the item's root, attached directly to the
            // RecyclerView. Otherwise its layout params are of another type and the cast throws.
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) vh.card_all_ll.getLayoutParams();
            if (bottomMargin != -1) {
                // One value sets both the top and bottom margins, and only when a width is also
                // set.
                param.bottomMargin = bottomMargin;
                param.topMargin = bottomMargin;
            }

            param.width = width_icon;
            vh.card_all_ll.setLayoutParams(param);
        }

        // The position is captured when the row is bound. The full refresh after data changes
        // rebinds rows, so the captured index tracks the current list.
        vh.card_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mItemClickListener !=null){
                    mItemClickListener.onItemClick(view,mDatas.get(finalIndex).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ada_home_recommend, parent, false);
        return new VH(view);
    }

    /**
     * Static holder with no link to the adapter. Inflation uses the parent's context, because the
     * adapter keeps none of its own.
     */
    static class VH extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;
        LinearLayout card_all_ll, card_ll;

        VH(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            image = view.findViewById(R.id.icon);
            card_all_ll = view.findViewById(R.id.card_all_ll);
            card_ll = view.findViewById(R.id.card_ll);
        }
    }
}
