/*
 * Binds points-mall goods to RecyclerView rows, showing each item's name, its points price, and a
 * rounded image that Glide loads from Api.CN_BASE_URL plus the item's image path. An item whose
 * delete flag is 2 gets the sold-out overlay and grey price styling. Any other value gets the
 * normal styling. Tapping a row sends the item's id and delete flag to ConverClickLin.
 * setConverClickLin must be called before the first tap, because the row listener calls the
 * callback without a null check.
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
import com.weldavio.bean.PointsConverBean;
import com.weldavio.utils.CornerTransform;
import com.weldavio.utils.DensityUtil;

import java.util.List;

/**
 * 积分商城适配器
 */

public class PointsConverAda extends RecyclerView.Adapter<PointsConverAda.ViewHolder>{

    /**
     * Held by reference and read with list.get(position) at every bind, so the caller's later
     * edits to this list show up on the next bind.
     */
    private List<PointsConverBean> list;
    private Context context;
    //转换界面点击事件的回调接口
    private  ConverClickLin converClickLin;

    /**
     * Must be set before any row is tapped, since onClick calls it directly.
     */
    public void setConverClickLin(ConverClickLin converClickLin){
        this.converClickLin = converClickLin;
    }

    public PointsConverAda(Context context, List<PointsConverBean> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_points_commodity,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,  int position) {
        // Each field is looked up again through list.get(position) rather than through a cached
        // bean.
        holder.tv_name.setText(list.get(position).getGoods_name());
        //积分
        holder.tv_integral.setText(list.get(position).getBonus_points()+"积分");
        //圆角
        CornerTransform transform = new CornerTransform(context, DensityUtil.dip2px(context, 5));
        // The radius is 5 dp, converted to pixels by DensityUtil for the current screen.
        transform.setExceptCorner(false, false, false, false);
        // skipMemoryCache(true) keeps these bitmaps out of Glide's memory cache, so each bind
        // loads the image again through Glide.
        Glide.with(context)
                .asBitmap()
                .skipMemoryCache(true)
                .load(Api.CN_BASE_URL + list.get(position).getGoods_img())
                .transform(transform)
                .into(holder.iv_commodity);

        // Only a delete value of 2 counts as sold out. Both branches set the overlay visibility,
        // the text colors and the background, so a recycled holder never keeps the previous row's
        // look.
        if(list.get(position).getDelete()==2){
            //已下架
            holder.iv_xia.setVisibility(View.VISIBLE);
            // The overlay image gets its own transform with the same 5 dp radius.
            transform = new CornerTransform(context, DensityUtil.dip2px(context, 5));
            transform.setExceptCorner(false, false, false, false);
            Glide.with(context)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .load(R.mipmap.sold_out)
                    .transform(transform)
                    .into(holder.iv_xia);
            holder.tv_integral.setTextColor(context.getResources().getColor(R.color.motorcade_tips));
            holder.tv_integral_do.setTextColor(context.getResources().getColor(R.color.motorcade_tips));
            holder.tv_integral_do.setBackground(context.getResources().getDrawable(R.drawable.bg_points_commodity_item_hui));
        }else{//////未下架
            // This resets everything the sold-out branch changes, for holders that earlier showed
            // a sold-out item.
            holder.iv_xia.setVisibility(View.GONE);
            holder.tv_integral.setTextColor(context.getResources().getColor(R.color.market_ocean_price));
            holder.tv_integral_do.setTextColor(context.getResources().getColor(R.color.market_ocean_price));
            holder.tv_integral_do.setBackground(context.getResources().getDrawable(R.drawable.bg_points_commodity_item));
        }
        // A new listener is attached on every bind and replaces the one from the holder's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the delete flag along with the id, so the receiver can tell a sold-out
                // item (2) from one that is on sale.
                converClickLin.converClickLin(list.get(position).getId(),list.get(position).getDelete());

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private final TextView tv_name,tv_integral,tv_integral_do;
        private final ImageView iv_commodity,iv_xia;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_commodity = view.findViewById(R.id.iv_commodity);
            tv_name = view.findViewById(R.id.tv_name);
            tv_integral = view.findViewById(R.id.tv_integral);
            tv_integral_do = view.findViewById(R.id.tv_integral_do);
            // Visible only for items whose delete flag is 2.
            iv_xia = view.findViewById(R.id.xia_iv);//下架的imageView
        }
    }
    //转换界面点击事件的回调接口
    public interface ConverClickLin{
        /**
         * Receives the tapped item's id and its delete flag.
         */
        void converClickLin(int id,int delete);
    }

}
