/*
 * Shows SaleGoodsData items in layout_on_sale_details_item rows. Each row shows the mine name,
 * variety and norm, an energy string from DataUtils.getKcalStr, and a price in yuan per ton.
 * Tapping a row passes that item's id to the ItemClickListn set through setItemClickListn.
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
import com.weldavio.bean.SaleGoodsData;
import com.weldavio.utils.DataUtils;

import java.util.List;

public class OnSaleDetailsAda extends  RecyclerView.Adapter<OnSaleDetailsAda.ViewHolder> {


    /**
     * Given by the constructor and read by position at bind time and again when a row is tapped.
     */
    private List<SaleGoodsData> list;
    private Context context;
    private ItemClickListn itemClickListn;

    public void setItemClickListn(ItemClickListn itemClickListn) {
        this.itemClickListn = itemClickListn;
    }

    public OnSaleDetailsAda(List<SaleGoodsData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent. LayoutInflater then ignores the layout params on the item's XML
        // root, and the RecyclerView's layout manager supplies defaults.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_on_sale_details_item, null);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tv_name.setText(list.get(position).getCoal_mine());
        // Variety and norm are joined with one space. For example, variety A and norm 5 show as "A
        // 5".
        holder.tv_norm.setText(list.get(position).getCoal_variety()+" "+list.get(position).getCoal_norm());
        holder.tv_norms.setText(DataUtils.getKcalStr(list.get(position).getEnergy_ar()));
        // Wraps the price as ￥ plus the value plus 元/吨. A price of 500 reads ￥500元/吨.
        holder.tv_pirce.setText("￥"+list.get(position).getPrice()+"元/吨");
        // The tap uses the position captured at bind time, which is why the lint check on the
        // parameter is suppressed. The list is read again with that index when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListn.getitemClcik(list.get(position).getId());

            }
        });
    }

    @Override
    public int getItemCount() {
        // This count has no null check, so the list passed in must not be null.
        return list.size();
    }

    /**
     * Caches the four text views. tv_pirce is bound to the view with id tv_price.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView tv_name;
        private final TextView  tv_norm;
        private final TextView tv_norms;
        private final TextView tv_pirce;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_norm = itemView.findViewById(R.id.tv_norm);
            tv_norms = itemView.findViewById(R.id.tv_norms);
            tv_pirce = itemView.findViewById(R.id.tv_price);
        }
    }

    /**
     * Callback that receives the id of the tapped item.
     */
    public interface ItemClickListn{
        void getitemClcik(int coal_id);
    }
}
