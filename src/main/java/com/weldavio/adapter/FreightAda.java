/*
 * Shows freight rate rows from FreightBean.TrucksDataBean: time, reference price per ton, mileage,
 * start and end place. Two callbacks, set through setters, receive taps. The feedback text passes
 * the row's id and reference price to OnClickFeedback, and a tap on the whole row passes the bean
 * to OnClickitem. Both must be set before the user taps, since onClick calls them directly.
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
import com.weldavio.bean.FreightBean;

import java.util.List;

//运输-运费适配器
public class FreightAda extends RecyclerView.Adapter<FreightAda.ViewHolder> {
    private Context context;
    private List<FreightBean.TrucksDataBean> list;
    private OnClickFeedback onClickFeedback;

    public void setOnClickitem(OnClickitem onClickitem) {
        this.onClickitem = onClickitem;
    }

    private OnClickitem onClickitem;

    public void setOnClickFeedback(OnClickFeedback onClickFeedback) {
        this.onClickFeedback = onClickFeedback;
    }

    public FreightAda(Context context, List<FreightBean.TrucksDataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root layout parameters of item_freight are not
        // resolved against the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_freight, null);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_time.setText(list.get(position).getE_time());
        // For example, a reference price of 50 shows "￥50元/吨", and a mileage of 120 on the next
        // line shows "120公里".
        holder.tv_freight.setText("￥"+list.get(position).getReference_price() + "元/吨");
        holder.tv_journey.setText(list.get(position).getMileage() + "公里");
        holder.tv_origin.setText(list.get(position).getStart_place());
        holder.tv_terminus.setText(list.get(position).getEnd_place());
        //反馈运费
        holder.tv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list at the position captured when this row was bound.
                onClickFeedback.onClickFeedback(list.get(position).getId(), list.get(position).getReference_price());
            }
        });
        //点击item
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickitem.onClickitem(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since its size is read directly.
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_feedback;
        private final TextView tv_terminus;
        private final TextView tv_origin;
        private final TextView tv_time;
        private final TextView tv_journey;
        private final TextView tv_freight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tv_time = itemView.findViewById(R.id.tv_time);
            this.tv_journey = itemView.findViewById(R.id.tv_journey);
            this.tv_origin = itemView.findViewById(R.id.tv_origin);
            this.tv_terminus = itemView.findViewById(R.id.tv_terminus);
            this.tv_freight = itemView.findViewById(R.id.tv_freight);
            this.tv_feedback = itemView.findViewById(R.id.tv_feedback);


        }
    }

    public interface OnClickFeedback {
        /**
         * i receives the row's id and price its reference price, in that order.
         */
        void onClickFeedback(int i,int price);
    }

    public interface OnClickitem {
        void onClickitem(FreightBean.TrucksDataBean trucksDataBean);
    }
}
