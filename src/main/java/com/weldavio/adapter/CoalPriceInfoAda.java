/*
 * Shows coal prices grouped by place of origin: each row displays a place name and hosts a nested
 * vertical list of that place's mines, built by CoalPriceInfoCoalAda. Every bind creates a new
 * inner adapter and layout manager, so the nested list always shows the bean at the bound
 * position. A null list shows zero rows.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.CoalPriceDataBean;

import java.util.List;

// 看价格 列表
public class CoalPriceInfoAda extends RecyclerView.Adapter<CoalPriceInfoAda.ViewHolder> {
    private Context context;
    private List<CoalPriceDataBean> data;

    public CoalPriceInfoAda(Context context, List<CoalPriceDataBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * 设置数据
     *
     * @param coal
     */
    public void setCoal(List<CoalPriceDataBean> coal) {
        // Only swaps the reference; rows already on screen change when the RecyclerView next
        // rebinds them.
        data = coal;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_coal_price_info, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.area_tv.setText(data.get(i).getPlace_name());
        // The mine list at position i goes to the inner adapter as the same reference, so the
        // nested list and the bean share one list.
        CoalPriceInfoCoalAda coalAda = new CoalPriceInfoCoalAda(context, data.get(i).getMine());
        viewHolder.coal_rec.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.coal_rec.setAdapter(coalAda);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView coal_rec;
        private TextView area_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            coal_rec = itemView.findViewById(R.id.coal_rec);
            area_tv = itemView.findViewById(R.id.area_tv);
        }
    }
}
