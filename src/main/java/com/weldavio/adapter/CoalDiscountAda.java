/*
 * Shows discount activities as rows with a name, a per-tonne price, a description and a tonnage
 * range, reading each field from the list given to the constructor. Rows have no click handling.
 * The list is kept by reference and must not be null, since getItemCount calls size on it.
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
import com.weldavio.bean.IssueDiscountsBean;

import java.util.ArrayList;

public class CoalDiscountAda extends RecyclerView.Adapter<CoalDiscountAda.ViewHolder> {
    private ArrayList<IssueDiscountsBean> list;
    private Context context;

    public CoalDiscountAda(ArrayList<IssueDiscountsBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The null parent means the item root's layout params are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_discount_coal_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        holder.tv_coupon_name.setText(list.get(i).getActivity_name());
        // The price is followed by the per-tonne unit.
        holder.tv_pirce.setText(list.get(i).getActivity_price() + " 元/吨");
        holder.tv_content.setText(list.get(i).getActivity_describe());
        // The range joins min and max with a spaced dash, so min 100 and max 500 give "100  -  500
        // 吨".
        holder.tv_tonnage.setText(list.get(i).getWeight_min() + "  -  " + list.get(i).getWeight_max() + " 吨");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_content;
        private final TextView tv_coupon_name;
        private final TextView tv_tonnage;
        private final TextView tv_pirce;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_coupon_name = itemView.findViewById(R.id.tv_coupon_name);
            tv_tonnage = itemView.findViewById(R.id.tv_tonnage);
            tv_pirce = itemView.findViewById(R.id.tv_pirce);
        }
    }
}
