/*
 * Shows a list of PoiAddressBean locations as two text lines: the detail address and the bean's
 * text. onBindViewHolder binds the bean at the position and attaches a click handler that hands
 * that bean to the GeneralV set through setItemClickListener. Clicks are ignored while no listener
 * is set.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.PoiAddressBean;
import com.weldavio.ui.v.GeneralV;

import java.util.List;

public class SelectLocationAda extends RecyclerView.Adapter<SelectLocationAda.ViewHolder> {
    private Context context;
    private List<PoiAddressBean> list;

    private GeneralV<PoiAddressBean> itemClickListener;

    public void setItemClickListener(GeneralV<PoiAddressBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public SelectLocationAda(Context context, List<PoiAddressBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the backing list without calling notifyDataSetChanged, so the caller has to refresh
     * the adapter afterwards.
     */
    public void setList(List<PoiAddressBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_select_location, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PoiAddressBean bean = list.get(position);
        holder.tv_detail_address.setText(bean.getDetailAddress());
        holder.tv_content.setText(bean.getText());

        // A new listener is set on each bind, so a recycled row passes back the bean it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) itemClickListener.backData(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be built before any data arrives.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_detail_address;
        TextView tv_content;

        ViewHolder(View view) {
            super(view);
            tv_detail_address = view.findViewById(R.id.tv_detail_address);
            tv_content = view.findViewById(R.id.tv_content);
        }
    }
}
