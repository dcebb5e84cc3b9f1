/*
 * Shows one row per points record from PointsDetailBean, with its description, time and a signed
 * amount. Positive amounts get an explicit plus sign, and the rest are printed as they are.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.PointsDetailBean;

import java.util.List;

public class PoiDetailAda extends RecyclerView.Adapter<PoiDetailAda.ViewHolder> {
    private Context context;
    private List<PointsDetailBean.DataBean> list;

    /**
     * The list is held by reference, so changes to it appear only after the caller notifies the
     * adapter.
     */
    public PoiDetailAda(Context context, List<PointsDetailBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so the root layout parameters in item_points_detail are
        // dropped.
        View view = LayoutInflater.from(context).inflate(R.layout.item_points_detail, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv.setText(list.get(position).getDetailed());
        // Only amounts above zero get a "+": 5 becomes "+5", -3 stays "-3", and 0 shows as "0".
        if(list.get(position).getAmount()>0){
            holder.tvNum.setText("+"+list.get(position).getAmount());
        }else{
            holder.tvNum.setText(""+list.get(position).getAmount());
        }
        holder.tvDate.setText(list.get(position).getC_time());

    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list directly; a null list fails here, and an empty one
        // shows no rows.
        return list.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvDate;
        private final TextView tv;
        private final TextView tvNum;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvDate = view.findViewById(R.id.title_date_tv);
            tv = view.findViewById(R.id.title_tv);
            tvNum = view.findViewById(R.id.all_num_tv);
        }
    }
}
