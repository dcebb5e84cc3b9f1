/*
 * Fills rows of a supply-info layout with purchase demand records, and the ViewHolder relabels
 * that layout for demands. Binding builds the variety and norm line, the quantity in tons, the
 * price or a placeholder, two place lines from the record's province and city and its receiving
 * province and city, and a shortened deadline. It also picks a message icon from the record's read
 * flag. Taps on the row, the delete icon and the edit icon are forwarded to the DemandInfoV set
 * through setClickListenerStr. When none is set, those taps do nothing. setList swaps the backing
 * list without notifying the RecyclerView.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.SaleGoodsBean;
import com.weldavio.ui.v.DemandInfoV;
import com.weldavio.utils.StringUtils;

import java.util.List;

public class DemandInfoAda extends RecyclerView.Adapter<DemandInfoAda.ViewHolder> {
    private Context context;
    private List<SaleGoodsBean> list;
    private DemandInfoV infoV;

    public DemandInfoAda(Context context, List<SaleGoodsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setClickListenerStr(DemandInfoV infoV) {
        this.infoV = infoV;
    }

    public void setList(List<SaleGoodsBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_supply_info, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final SaleGoodsBean sales = list.get(i);
        String coal_variety = sales.getCoal_variety();
        String deadline = sales.getDeadline();
        // Keeps the first 10 characters when the deadline is longer than nine. For example, a
        // 19-character date-and-time value becomes its 10-character date part. Empty values and
        // values of nine characters or fewer are shown unchanged.
        if (!StringUtils.isEmpty(deadline) && deadline.length() > 9) {
            deadline = deadline.subSequence(0, 10).toString();
        }
        // Variety and norm are joined with a single space. A null part appears as the text "null"
        // because of string concatenation.
        viewHolder.norm_type_tv.setText(coal_variety + " " + sales.getCoal_norm());
        viewHolder.number_tv.setText(sales.getBuy_count() + "吨");

        // A price of zero is treated as not set and shown as a fixed placeholder label. Any other
        // value is shown with a per-ton unit suffix.
        if (sales.getPrice() == 0) {
            viewHolder.price_tv.setText("待议");
        } else {
            viewHolder.price_tv.setText(sales.getPrice() + "元/吨");
        }
        // Province and city are joined with no separator between them.
        viewHolder.place_tv.setText(sales.getProvince() + sales.getCity());
        viewHolder.date_tv.setText(deadline);
        viewHolder.coal_name_tv.setText(sales.getRec_province() + sales.getRec_city());
        //点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (infoV != null) {
                    infoV.itemClick(v, sales);
                }
            }
        });
        // A true read flag selects the demand_msg_red image. A false flag selects the plain
        // demand_msg image.
        if (sales.isQuick_sale_goods_read()) {
            viewHolder.demand_msg_im.setImageResource(R.mipmap.demand_msg_red);
        } else {
            viewHolder.demand_msg_im.setImageResource(R.mipmap.demand_msg);
        }

        viewHolder.supply_del_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoV != null) {
                    infoV.delClick(v, sales);
                }
            }
        });

        viewHolder.supply_shape_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoV != null) {
                    // The edit callback receives the numeric id converted to a string, together
                    // with the record's id_no.
                    infoV.updateClick(String.valueOf(sales.getId()),sales.getId_no());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView date_tv;
        private TextView price_tv;
        private TextView place_tv;
        private TextView coal_num;
        private TextView number_tv;
        private ImageView demand_msg_im;
        private ImageView supply_del_im;
        private ImageView supply_shape_im;
        private TextView coal_name;
        private TextView norm_type_tv;
        private TextView coal_name_tv;

        /**
         * Label texts and the icon image are the same for every row, so they are set once here
         * when the holder is created. Binding then fills only the value views.
         */
        ViewHolder(View itemView) {
            super(itemView);
            demand_msg_im = itemView.findViewById(R.id.demand_msg_im);
            // The message icon is made visible on every row this adapter creates, whatever
            // visibility the layout gives it.
            demand_msg_im.setVisibility(View.VISIBLE);
            date_tv = itemView.findViewById(R.id.coal_date_tv);
            price_tv = itemView.findViewById(R.id.ada_coal_price_tv);
            place_tv = itemView.findViewById(R.id.coal_address_tv);
            number_tv = itemView.findViewById(R.id.coal_num_tv);
            coal_num = itemView.findViewById(R.id.coal_num);
            supply_del_im = itemView.findViewById(R.id.supply_del_im);
            coal_num.setText("采购数量：");
            supply_shape_im = itemView.findViewById(R.id.supply_shape_im);
            norm_type_tv = itemView.findViewById(R.id.ada_coal_norm_type_tv);
            coal_name_tv = itemView.findViewById(R.id.coal_name_tv);
            coal_name = itemView.findViewById(R.id.coal_name);
            coal_name.setText("交货地：");
            // Replaces the layout's edit icon image with the demand version of it.
            supply_shape_im.setImageResource(R.mipmap.demand_shape_icon);
        }
    }
}
