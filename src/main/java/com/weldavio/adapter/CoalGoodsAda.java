/*
 * Turns coal sale listings into rows that show the mine, a variety/norm/quality summary, stock,
 * province and city, price, a shortened deadline and a status badge, and passes the tapped listing
 * to an optional GeneralV callback. Apart from the badge, binding matches CloudTradingAda: quality
 * depends on the variety, deadlines are cut to 10 characters, and a zero price shows 待议. setList
 * only swaps the reference, so the caller triggers the refresh.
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
import com.weldavio.bean.SaleGoodsBean;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.StringUtils;

import java.util.List;

public class CoalGoodsAda extends RecyclerView.Adapter<CoalGoodsAda.ViewHolder>{
    private Context context;
    private List<SaleGoodsBean> list;
    /**
     * Optional; taps are ignored while it is null.
     */
    private GeneralV<SaleGoodsBean> itemClickListener;

    public CoalGoodsAda(Context context, List<SaleGoodsBean> list) {
        this.context = context;
        this.list = list;
    }
    public void setClickListenerStr(GeneralV<SaleGoodsBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public void setList(List<SaleGoodsBean> list) {
        // Replaces the reference only, without a notify call.
        this.list = list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_coal_goods, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        final SaleGoodsBean sales =list.get(i);
        // The badge is hidden here, and nothing in this method shows it again, so the badge text
        // and background chosen below are set while it stays hidden.
        holder.type_tv.setVisibility(View.GONE);
        String coal_variety = sales.getCoal_variety();
        // getCoal_variety must not return null. Sulfur 0.5 gives "0.5%S" for 无烟煤, caking index 80
        // and thickness 15 give "G:80 Y:15" for 炼焦煤, and any other variety shows energy in Kcal.
        String qualityInfo = coal_variety.equals("无烟煤") ? sales.getSulfur_ar() + "%S" :
                coal_variety.equals("炼焦煤") ? "G:" + sales.getCaking_index() + " Y:" + sales.getThickness_colloidal_matter_layer() :
                        sales.getEnergy_ar() + "Kcal";
        String s = sales.getDeadline();
        // Values of 10 or more characters keep their first 10, so yyyy-MM-dd HH:mm:ss becomes
        // yyyy-MM-dd. Null, empty or shorter values are left alone.
        if (!StringUtils.isEmpty(s)) {
            if (s.length() > 9) {
                CharSequence subSequence = s.subSequence(0, 10);
                s = subSequence.toString();
            }
        }

        holder.ada_coal_tv.setText(sales.getCoal_mine());
        int total_count = sales.getTotal_count();
        holder.norm_type_tv.setText(coal_variety + " / " + sales.getCoal_norm() + " / " + qualityInfo);
        holder.number_tv.setText(total_count + "吨");
        // Only a count of exactly zero picks the gray 已售 badge; any other count, including a
        // negative one, picks the 自营 badge.
        if (total_count == 0) {//已卖完
            holder.type_tv.setText("已售");
            holder.type_tv.setBackgroundResource(R.drawable.self_support_gray_bg);
        } else {
            holder.type_tv.setText("自营");
            holder.type_tv.setBackgroundResource(R.drawable.self_support_bg);
        }

        holder.place_tv.setText(sales.getProvince()+sales.getCity());
        // A zero price shows the 待议 label instead of a number.
        if (sales.getPrice() == 0) {
            holder.price_tv.setText("待议");
        } else {
            holder.price_tv.setText(sales.getPrice() + "元/吨");
        }
        holder.data_tv.setText(s);
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the listing captured at bind time.
                if (itemClickListener != null) {
                    itemClickListener.backData(sales);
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
        private TextView data_tv;
        private TextView price_tv;
        private TextView place_tv;
        private TextView number_tv;
        private TextView norm_type_tv;
        private TextView type_tv;
        private TextView ada_coal_tv;
        ViewHolder(View view){
            super(view);
            data_tv = view.findViewById(R.id.ada_coal_data_tv);
            price_tv = view.findViewById(R.id.ada_coal_price_tv);
            place_tv = view.findViewById(R.id.ada_coal_place_tv);
            number_tv = view.findViewById(R.id.ada_coal_inventory_num_tv);
            norm_type_tv = view.findViewById(R.id.ada_coal_norm_type_tv);
            type_tv = view.findViewById(R.id.type_tv);
            ada_coal_tv = view.findViewById(R.id.ada_coal_tv);
            // This empty click listener is replaced when onBindViewHolder sets the item view's
            // listener; the long-click listener returns true and so consumes long presses.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }

    }

}
