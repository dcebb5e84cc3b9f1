/*
 * Fills a market-data table where each row has up to five text columns taken from MarketDataBean.
 * market_type is fixed at construction and decides which columns appear and which one is colored.
 * Type 0 fills all five with the fifth in green, 1 hides the fifth and colors the third red, and 2
 * hides the fourth and fifth and colors the second green. Columns one to three are filled after
 * the switch for every type.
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
import com.weldavio.bean.MarketDataBean;

import java.util.List;

public class MarketAda extends RecyclerView.Adapter<MarketAda.ViewHolder> {
    /**
     * Has no setter. Hidden columns are never made visible again, so one type must hold for the
     * adapter's whole life.
     */
    private int market_type = 0;
    private Context context;
    private List<MarketDataBean> list;

    public MarketAda(Context context, List<MarketDataBean> list, int market_type) {
        this.context = context;
        this.list = list;
        this.market_type = market_type;
    }

    public void setList(List<MarketDataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_market_info, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MarketDataBean bean = list.get(position);
        // An unknown type skips the switch: columns four and five keep their layout defaults and
        // nothing is colored.
        switch (market_type) {
            case 0:
                holder.market_five.setTextColor(context.getResources().getColor(R.color.cci_tv_green));
                holder.market_four.setText(bean.getFour());
                holder.market_five.setText(bean.getFive());
                break;
            case 1:
                holder.market_three.setTextColor(context.getResources().getColor(R.color.cci_tv_red));
                // Column three is written here and again after the switch with the same value.
                holder.market_three.setText(bean.getThree());
                holder.market_four.setText(bean.getFour());
                holder.market_five.setVisibility(View.GONE);
                break;
            case 2:
                holder.market_two.setTextColor(context.getResources().getColor(R.color.cci_tv_green));
                holder.market_four.setVisibility(View.GONE);
                holder.market_five.setVisibility(View.GONE);
                break;
        }
        // Done for every market_type, after the type-specific columns.
        holder.market_one.setText(bean.getOne());
        holder.market_two.setText(bean.getTwo());
        holder.market_three.setText(bean.getThree());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView market_one, market_two, market_three, market_four, market_five;

        ViewHolder(View itemView) {
            super(itemView);
            market_one = itemView.findViewById(R.id.market_one);
            market_two = itemView.findViewById(R.id.market_two);
            market_three = itemView.findViewById(R.id.market_three);
            market_four = itemView.findViewById(R.id.market_four);
            market_five = itemView.findViewById(R.id.market_five);
        }
    }
}
