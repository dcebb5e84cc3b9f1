/*
 * Lists top-up options, each row showing a yuan price on a button and the number of coins it buys.
 * Only the price button is clickable. It hands the price, converted with Integer.valueOf, and the
 * coin amount text to the OnClicktextLin listener, which must be set through setOnClicktextLin
 * beforehand.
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
import com.weldavio.bean.PointsTasksBean;

import java.util.ArrayList;

public class WalletTopUpAda extends RecyclerView.Adapter<WalletTopUpAda.ViewHolder> {

    private Context context;
    private ArrayList<PointsTasksBean> list;

    public WalletTopUpAda(Context context, ArrayList<PointsTasksBean> list) {
        this.context = context;
        this.list = list;
    }

    private WalletTopUpAda.OnClicktextLin onClicktextLin;

    public void setOnClicktextLin(WalletTopUpAda.OnClicktextLin onClicktextLin) {
        this.onClicktextLin = onClicktextLin;
    }

    /**
     * 自定义的监听事件接口
     */
    public interface OnClicktextLin {
        /**
         * price is the button's amount as an int, and number is the coin amount text exactly as
         * shown before the unit.
         */
        void onClicktext(int price, String number);
    }

    @NonNull
    @Override
    public WalletTopUpAda.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wallet_top_up_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WalletTopUpAda.ViewHolder holder, final int position) {

        // For an item with tasks 30 and integral "3000", the button reads "￥30" and the label
        // reads "3000煤币", and a tap reports onClicktext(30, "3000").
        holder.tv_but.setText("￥" + list.get(position).getTasks());
        holder.tv_name.setText(list.get(position).getIntegral() + "煤币");

        holder.tv_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicktextLin.onClicktext(Integer.valueOf(list.get(position).getTasks()), list.get(position).getIntegral());
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final TextView tv_but;

        public ViewHolder(@NonNull View view) {
            super(view);

            tv_name = view.findViewById(R.id.tv_name);
            tv_but = view.findViewById(R.id.tv_but);

        }
    }
}
