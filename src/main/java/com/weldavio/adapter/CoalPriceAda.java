/*
 * Shows price entries and wires a tap on each row to an optional GeneralV callback carrying that
 * row's bean. The holder looks up a title view and a time view, but onBindViewHolder sets no text
 * on them, so each row shows what the ada_coal_price layout holds. setList swaps the list without
 * notifying the adapter.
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
import com.weldavio.bean.CoalPriceBean;
import com.weldavio.ui.v.GeneralV;

import java.util.List;

public class CoalPriceAda extends RecyclerView.Adapter<CoalPriceAda.ViewHolder>{
    private Context context;
    private List<CoalPriceBean> list;
    /**
     * Optional; taps are ignored while it is null.
     */
    private GeneralV<CoalPriceBean> itemClickListener;

    public CoalPriceAda(Context context, List<CoalPriceBean> list) {
        this.context = context;
        this.list = list;
    }
    public void setClickListenerStr(GeneralV<CoalPriceBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
     * Replaces the reference only, so the caller must request a refresh.
     */
    public void setList(List<CoalPriceBean> list) {
        this.list = list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attach set to false resolves layout params without attaching the
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.ada_coal_price, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // The bean captured here is what the tap reports.
        final CoalPriceBean bean =list.get(i);
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.backData(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (list == null)return 0;
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView title_tv;
        private TextView time_tv;
        ViewHolder(View view){
            super(view);
            title_tv = view.findViewById(R.id.title_tv);
            time_tv = view.findViewById(R.id.time_tv);
            }

    }

}
