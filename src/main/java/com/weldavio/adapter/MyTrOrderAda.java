/*
 * Shows transport demand records (TruckDemandBean) as ada_tr_order_list rows. Each row shows the
 * publish time, receipt count, loading and unloading cities, price per ton, and three optional
 * text fields that fall back to "--". A row tap passes the record id to the GeneralV set through
 * setOnClick; without one, the tap does nothing. setList only swaps the reference and does not
 * notify, so rows are redrawn only when the caller notifies the adapter.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.TruckDemandBean;
import com.weldavio.ui.v.GeneralV;

import java.util.ArrayList;

/**
 * 我的界面：我的运输订单、已取消订单
 */

public class MyTrOrderAda extends RecyclerView.Adapter<MyTrOrderAda.ViewHolder> {

    private Context context;

    /**
     * Held as an ArrayList and read by position in every bind.
     */
    private ArrayList<TruckDemandBean> list;

    public MyTrOrderAda(Context context, ArrayList<TruckDemandBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Receives the id of a tapped record; it may be null.
     */
    private GeneralV<Integer> onClick;

    public void setOnClick(GeneralV<Integer> onClick) {
        this.onClick = onClick;
    }

    /**
     * Does not call notifyDataSetChanged. The RecyclerView keeps showing the old rows until the
     * caller triggers a refresh.
     */
    public void setList(ArrayList<TruckDemandBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_tr_order_list,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TruckDemandBean truckDemandBean = list.get(position);
        String c_time = truckDemandBean.getC_time();//运输需求发布的时间
        // The receipt count is turned into text first, because setText with an int argument treats
        // it as a resource id.
        holder.order_state_tv.setText(String.valueOf(truckDemandBean.getReceipt_count()));//回执单
        holder.ctime_tv.setText(c_time);
        holder.start_tv.setText(truckDemandBean.getCity());//装货地
        holder.end_tv.setText(truckDemandBean.getRec_city());//卸货地
        // The price is joined with the unit 元/吨 (yuan per ton). A price of 35 shows as 35元/吨.
        holder.freight_tv.setText(truckDemandBean.getPrice()+"元/吨");//运费金额
        String goods_name = truckDemandBean.getGoods_name();//货物品名
        String vehicle_demand = truckDemandBean.getVehicle_demand();//车辆需求
        String remarks = truckDemandBean.getRemarks();//订单备注
        // Null or empty fields show "--". Each branch sets text, so a reused holder never keeps
        // the previous record's value.
        if(TextUtils.isEmpty(goods_name)){
            holder.cargo_name_tv.setText("--");
        }else{
            holder.cargo_name_tv.setText(goods_name);
        }
        if(TextUtils.isEmpty(vehicle_demand)){
            holder.car_demand_tv.setText("--");
        }else{
            holder.car_demand_tv.setText(vehicle_demand);
        }
        if(TextUtils.isEmpty(remarks)){
            holder.remark_tv.setText("--");
        }else{
            holder.remark_tv.setText(remarks);
        }
        // The listener is replaced on each bind so it captures this record. The id is read from
        // the bean when the tap happens.
        holder.itemView.setOnClickListener(v->{
            if(onClick != null){
                int id = truckDemandBean.getId();
                onClick.backData(id);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * Looks up the eight text views once per inflated row. order_state_tv holds the receipt
         * count, not a state label.
         */
        private TextView ctime_tv,start_tv,end_tv,order_state_tv,cargo_name_tv,freight_tv,car_demand_tv,remark_tv;

        ViewHolder(View itemView) {
            super(itemView);
            ctime_tv = itemView.findViewById(R.id.ctime_tv);//日期
            start_tv = itemView.findViewById(R.id.start_tv);//装货地
            end_tv = itemView.findViewById(R.id.end_tv);//卸货地
            order_state_tv = itemView.findViewById(R.id.order_state_tv);//运单状态
            cargo_name_tv = itemView.findViewById(R.id.cargo_name_tv);//货物品名
            freight_tv = itemView.findViewById(R.id.freight_tv);//运费金额
            car_demand_tv = itemView.findViewById(R.id.car_demand_tv);//车辆要求
            remark_tv = itemView.findViewById(R.id.remark_tv);//订单备注

        }


    }
}
