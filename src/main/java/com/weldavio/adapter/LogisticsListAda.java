/*
 * Lists truck freight demands, one row each with start city, destination city and freight price.
 * Tapping a row hands the demand's id to the GeneralV callback. setList swaps the data without
 * notifying the adapter, so callers must trigger the refresh themselves.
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
import com.weldavio.bean.TruckDemandBean;
import com.weldavio.ui.v.GeneralV;

import java.util.List;

/**
 * 物流demand集合
 */
public class LogisticsListAda extends RecyclerView.Adapter<LogisticsListAda.ViewHolder> {
    /**
     * Receives the id of a tapped demand; while it is null, taps do nothing.
     */
    private GeneralV<Integer> generalV;

    public void setGeneralV(GeneralV<Integer> generalV) {
        this.generalV = generalV;
    }

    private Context context;
    private List<TruckDemandBean> list;

    public LogisticsListAda(Context context, List<TruckDemandBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<TruckDemandBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_logistics_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TruckDemandBean demand = list.get(position);
        double price = demand.getPrice();
        // A price of exactly 0 shows as "运费：面议". Any other value is appended as a double, so 120
        // shows as "运费：120.0元/吨".
        if (price == 0) holder.freight_tv.setText("运费：面议");
        else holder.freight_tv.setText("运费：" + price + "元/吨");
        holder.start_tv.setText(demand.getCity());
        holder.end_tv.setText(demand.getRec_city());
        // The demand is captured at each bind, so a reused holder reports the id of the row it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (generalV != null) {
                    generalV.backData(demand.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView start_tv, end_tv, freight_tv;

        ViewHolder(View itemView) {
            super(itemView);
            start_tv = itemView.findViewById(R.id.start_tv);
            end_tv = itemView.findViewById(R.id.end_tv);
            freight_tv = itemView.findViewById(R.id.freight_tv);
        }
    }
}
