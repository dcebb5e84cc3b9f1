/*
 * Lists rail freight quotes from FreightTrainsBean.TrainDataBean in a RecyclerView. It fills six
 * text views per row and passes row values to two optional callbacks. The list is kept by
 * reference and never copied, so the caller changes that list and then notifies the adapter.
 */
package com.weldavio.adapter.ex;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.FreightTrainsBean;

import java.util.List;

/**
 * Rail freight rows: time, national rail charge per ton, train type and the two stations. The
 * feedback button reports the row's id and rail charge, a row tap its id.
 */
public class FreightTrainsAda extends RecyclerView.Adapter<FreightTrainsAda.ViewHolder> {
    private final Context context;
    /**
     * Set once from the constructor with no setter, so a new data set means editing this same
     * list.
     */
    private final List<FreightTrainsBean.TrainDataBean> list;
    private OnClickFeedback onClickFeedback;
    private OnClickitem onClickitem;

    public interface OnClickFeedback {
        /**
         * price is the country train charge as the bean holds it, the per-ton figure shown on the
         * row.
         */
        void onClickFeedback(int id, int price);
    }

    public interface OnClickitem {
        void onClickitem(int id);
    }

    public FreightTrainsAda(Context context, List<FreightTrainsBean.TrainDataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnClickFeedback(OnClickFeedback onClickFeedback) {
        this.onClickFeedback = onClickFeedback;
    }

    public void setOnClickitem(OnClickitem onClickitem) {
        this.onClickitem = onClickitem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_freight, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listeners below capture this bean and are replaced on every bind, so a recycled row
        // never reports an earlier row's id or charge.
        final FreightTrainsBean.TrainDataBean bean = list.get(position);
        holder.tv_time.setText(bean.getE_time());
        // Example: a charge of 120 shows as ￥120元/吨.
        holder.tv_freight.setText("￥" + bean.getCountry_train_charge() + "元/吨");
        holder.tv_journey.setText(bean.getTrain_type());
        holder.tv_origin.setText(bean.getStart_place());
        holder.tv_terminus.setText(bean.getEnd_place());
        holder.tv_feedback.setOnClickListener(v -> {
            if (onClickFeedback != null) {
                onClickFeedback.onClickFeedback(bean.getId(), bean.getCountry_train_charge());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onClickitem != null) {
                onClickitem.onClickitem(bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each field is the view with the same id in item_freight; tv_journey shows the train
         * type.
         */
        final TextView tv_feedback, tv_terminus, tv_origin, tv_time, tv_journey, tv_freight;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_journey = itemView.findViewById(R.id.tv_journey);
            tv_origin = itemView.findViewById(R.id.tv_origin);
            tv_terminus = itemView.findViewById(R.id.tv_terminus);
            tv_freight = itemView.findViewById(R.id.tv_freight);
            tv_feedback = itemView.findViewById(R.id.tv_feedback);
        }
    }
}
