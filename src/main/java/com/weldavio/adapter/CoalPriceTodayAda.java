/*
 * Lists today's coal prices by mine, showing the mine name and how many offers are on sale.
 * Tapping a row hands that row's bean to a GeneralV callback registered with setClickListenerStr.
 * A null list shows no rows.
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

// 今天的价格列表
public class CoalPriceTodayAda extends RecyclerView.Adapter<CoalPriceTodayAda.ViewHolder> {
    private Context context;
    private List<CoalPriceBean> list;
    private GeneralV<CoalPriceBean> itemClickListener;

    public CoalPriceTodayAda(Context context, List<CoalPriceBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The listener is read when a row is tapped, not when it is bound, so it may be set or
     * replaced after rows are already on screen.
     */
    public void setClickListenerStr(GeneralV<CoalPriceBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_coal_price_today, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final CoalPriceBean bean = list.get(i);
        viewHolder.title_tv.setText(bean.getMine_name());
        // The count is joined to the suffix as text, so a count of 3 shows "3个在售".
        viewHolder.all_num_tv.setText(bean.getCount() + "个在售");


        // Each bind installs a new listener capturing the bean just bound, so a tap reports the
        // item the holder currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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
        return list == null ? 0 : list.size();
    }

    /**
     * Swaps the backing list by reference; counting and binding read the new list from then on.
     */
    public void setList(List<CoalPriceBean> list) {
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title_tv, all_num_tv;

        ViewHolder(View itemView) {
            super(itemView);
            title_tv = itemView.findViewById(R.id.title_tv);
            all_num_tv = itemView.findViewById(R.id.all_num_tv);

        }
    }
}
