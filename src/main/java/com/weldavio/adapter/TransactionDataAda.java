/*
 * Lists transaction log entries, each showing a buyer label, a signed amount and a time. The label
 * is the buyer's name, or the buyer's mobile when the name is empty. Tapping a row passes its bean
 * to the OnClicklists listener set through setOnClicklists.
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
import com.weldavio.bean.TransactionDataBean;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class TransactionDataAda extends RecyclerView.Adapter<TransactionDataAda.ViewHolder> {
    private ArrayList<TransactionDataBean.PaysTransLogBean> list;
    private Context context;
    /**
     * Set only through setOnClicklists; the row click calls it without a null check, so it must be
     * set before a tap.
     */
    private OnClicklists onClicklists;

    public TransactionDataAda(Context context, ArrayList<TransactionDataBean.PaysTransLogBean> list) {
        this.context = context;
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_price;
        private final TextView tv_name;
        private final TextView tv_income;//收益
        private final TextView tv_time;//日期

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_time = view.findViewById(R.id.tv_time);
            tv_income = view.findViewById(R.id.tv_income);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_* attributes in the item XML are
        // not applied.
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(context).inflate(R.layout.
                transaction_data_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // An empty name falls back to the mobile number; a null name would throw here.
        if (list.get(position).getOrder().getBuyer_name().isEmpty()) {
            holder.tv_name.setText(list.get(position).getOrder().getBuyer_mobile());
        } else {
            holder.tv_name.setText(list.get(position).getOrder().getBuyer_name());
        }
        // "0.00" always shows two decimals with the default half-even rounding, for example 5 →
        // "+5.00" and 3.456 → "+3.46".
        NumberFormat nf = new DecimalFormat("0.00");
        String count = nf.format(list.get(position).getCount());
        holder.tv_price.setText("+" + count);
        holder.tv_time.setText(list.get(position).getC_time());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time to look up the list when the tap
                // happens.
                onClicklists.onClcik(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Has no null guard, so the list passed in must be non-null.
        return list.size();
    }

    public interface OnClicklists {
        void onClcik(TransactionDataBean.PaysTransLogBean bean);
    }

    public void setOnClicklists(OnClicklists onClicklists) {
        this.onClicklists = onClicklists;
    }

}
