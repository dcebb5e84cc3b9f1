/*
 * Lists redeemed goods from PointsConversionBean entries, showing each item's name, time, points
 * spent with a leading minus sign, and an image loaded with Glide. The image address is the
 * relative goods_img path appended to Api.CN_BASE_URL.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.bean.PointsConversionBean;

import java.util.List;

public class PoiConversionAda extends RecyclerView.Adapter<PoiConversionAda.ViewHolder> {
    private Context context;
    private List<PointsConversionBean.DataBean> list;

    /**
     * The list is kept by reference, so the caller must notify this adapter after changing it.
     */
    public PoiConversionAda(Context context, List<PointsConversionBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout parameters on the item layout's root are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_poi_conversion_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv.setText(list.get(position).getGoods_name());
        holder.tvDate.setText(list.get(position).getC_time());
        // Bonus points are always shown as spent, so a value of 50 displays as "-50".
        holder.tvNum.setText("-" + list.get(position).getBonus_points());
        // thumbnail(0.1f) first shows a copy at one tenth of the full size, which the full image
        // then replaces.
        Glide.with(context).load(Api.CN_BASE_URL + list.get(position).getGoods_img()).thumbnail(0.1f).into(holder.iv);
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list directly. A null list fails here, while an empty one
        // shows no rows.
        return list.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvDate;
        private final TextView tv;
        private final TextView tvNum;
        private final ImageView iv;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvDate = view.findViewById(R.id.title_date_tv);
            tv = view.findViewById(R.id.title_tv);
            tvNum = view.findViewById(R.id.all_num_tv);
            iv = view.findViewById(R.id.iv_conver);
        }
    }
}
