/*
 * Fills a RecyclerView with one row per CoalBookInfoBean, inflating ada_balance_center and copying
 * each bean's car time, order number, customer name and mobile, car number, norm, weight, price
 * and amount into text views. The adapter keeps the caller's list by reference and reads it on
 * every bind and count. setList only swaps that reference, so the caller must also call a notify
 * method before rows redraw.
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
import com.weldavio.bean.CoalBookInfoBean;

import java.util.List;

public class BalanceCenterAda extends RecyclerView.Adapter<BalanceCenterAda.ViewHolder> {

    private Context context;
    private List<CoalBookInfoBean> list;

    public BalanceCenterAda(Context context, List<CoalBookInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces only the reference; no change notification is sent from here, so visible rows stay
     * stale until the caller notifies the adapter.
     */
    public void setList(List<CoalBookInfoBean> list) {
        this.list = list;
    }

    /**
     * 创建View
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull  ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_balance_center,viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * 绑定数据
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder( @NonNull  ViewHolder viewHolder, int i) {
        // The position comes from RecyclerView and must lie in 0..size-1 of the list currently
        // held; a list swapped without notifying can break this.
        CoalBookInfoBean bean = list.get(i);

        viewHolder.time_tv.setText(bean.getCar_time());
        viewHolder.order_no_tv.setText(bean.getCoal_book_no());
        viewHolder.client_tv.setText(bean.getCustomer_name());
        viewHolder.client_phone_tv.setText(bean.getCustomer_mobile());
        viewHolder.license_num_tv.setText(bean.getCar_number());
        // Concatenating with an empty string turns whatever the getter returns into text; a null
        // object would show as the word null.
        viewHolder.coal_norm_tv.setText(bean.getNorm()+"");
        viewHolder.sum_ton_tv.setText(bean.getWeight()+"");
        viewHolder.client_price_tv.setText(bean.getPrice()+"");
        viewHolder.client_price_all_tv.setText(bean.getAmount()+"");

    }

    /**
     * 总条数
     */
    @Override
    public int getItemCount() {
        // A null list is treated as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the nine text views once per inflated row, so binding only sets text and never
     * searches the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView time_tv,order_no_tv,client_tv,client_phone_tv,license_num_tv,coal_norm_tv,sum_ton_tv,client_price_tv,client_price_all_tv;
        ViewHolder( View view) {
            super(view);
            time_tv = view.findViewById(R.id.time_tv);
            order_no_tv = view.findViewById(R.id.order_no_tv);
            client_tv = view.findViewById(R.id.client_tv);
            client_phone_tv = view.findViewById(R.id.client_phone_tv);
            license_num_tv = view.findViewById(R.id.license_num_tv);
            coal_norm_tv = view.findViewById(R.id.coal_norm_tv);
            sum_ton_tv = view.findViewById(R.id.sum_ton_tv);
            client_price_tv = view.findViewById(R.id.client_price_tv);
            client_price_all_tv = view.findViewById(R.id.client_price_all_tv);
        }
    }
}
