/*
 * Lists SalesBean entries with a name, a formatted goods count, an address and a remote image.
 * onBindViewHolder fills these from the bean at the position and loads the image with Glide from
 * Api.CN_BASE_URL joined to the bean's image path. A row click hands the bean to the GeneralV set
 * through setItemClickListener, if one is set. setList replaces the list without notifying, and a
 * null list counts as empty.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.bean.SalesBean;
import com.weldavio.ui.v.GeneralV;

import java.util.List;

public class SalesAda extends RecyclerView.Adapter<SalesAda.ViewHolder> {
    private Context context;
    private List<SalesBean> list;
    private GeneralV<SalesBean> mItemClickListener;

    public void setItemClickListener(GeneralV<SalesBean> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public SalesAda(Context context, List<SalesBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<SalesBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_sales, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SalesBean bean = list.get(position);
        // The sales_num string resource is a format pattern that receives the goods count as its
        // argument.
        holder.goods_num.setText(String.format(context.getResources().getString(R.string.sales_num), bean.getGoods_num()));
        holder.name.setText(bean.getName());
        // The address is the operate_address resource text followed directly by the place, with no
        // separator added here.
        holder.place.setText(context.getResources().getString(R.string.operate_address) + bean.getPlace());
        Log.e("煤矿：", bean.getImage());
        // thumbnail(0.1f) first shows a copy at a tenth of the full size while the full image
        // loads.
        Glide.with(context).load(Api.CN_BASE_URL + bean.getImage())
                .thumbnail(0.1f).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean captured at bind time is the one passed back, and clicks do nothing
                // while no listener is set.
                if (mItemClickListener != null) mItemClickListener.backData(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name, goods_num, place;
        private ImageView image;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.ada_sales_company_name);
            goods_num = view.findViewById(R.id.ada_sales_sum);
            place = view.findViewById(R.id.ada_sales_address);
            image = view.findViewById(R.id.ada_sales_image);
        }
    }
}
