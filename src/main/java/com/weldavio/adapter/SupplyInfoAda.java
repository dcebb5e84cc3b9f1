/*
 * Lists SaleGoodsBean supply entries with variety and norm, tonnage, province plus city, price,
 * deadline and mine. Each row's edit icon, delete icon and whole row send the entry's id_no to the
 * SupplyInfoV set through setClick. For entries whose goods type is "yun-trading", the review
 * status sets a status label and decides which of the edit and delete icons stay visible. setList
 * only replaces the list reference, so the caller must refresh the adapter.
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
import com.weldavio.ui.v.SupplyInfoV;
import com.weldavio.utils.StringUtils;

import java.util.List;

/**
 * <p>
 * Supply Information adapter
 * </p>
 */
public class SupplyInfoAda extends RecyclerView.Adapter<SupplyInfoAda.ViewHolder> {
    private Context context;
    private List<SaleGoodsBean> list;
    /**
     * Receiver for edit, delete and row taps; while it is null, all three taps are ignored.
     */
    private SupplyInfoV infoV;

    public SupplyInfoAda(Context context, List<SaleGoodsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setClick(SupplyInfoV infoV) {
        this.infoV = infoV;
    }

    public void setList(List<SaleGoodsBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_supply_info, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final SaleGoodsBean sales = list.get(i);

        // Both icons are reset to visible before the review switch because holders are recycled.
        // Without this reset, a row that once showed an under-review entry would keep its icons
        // hidden.
        viewHolder.supply_shape_im.setVisibility(View.VISIBLE);
        viewHolder.supply_del_im.setVisibility(View.VISIBLE);

        viewHolder.type_tv.setVisibility(View.GONE);

        String variety = sales.getCoal_variety();
        String subDate = sales.getDeadline();
        // Uses the same trimming rule as the deadline elsewhere: a value longer than nine
        // characters keeps its first ten characters, and any other value is shown as it is.
        if (!StringUtils.isEmpty(subDate)) {
            if ((subDate.length() > 9)) {
                subDate = subDate.subSequence(0, 10).toString();
            }
        }
        int number=sales.getTotal_count();
        viewHolder.norm_type_tv.setText(variety + " " + sales.getCoal_norm());
        viewHolder.number_tv.setText(number + "吨");
        // Province and city are joined with no separator between them.
        viewHolder.place_tv.setText(sales.getProvince() + sales.getCity());
        // Only a price of exactly zero shows the placeholder text; any other value is shown with
        // the per-ton unit.
        if(sales.getPrice()==0){
            viewHolder.price_tv.setText("待议");
        }else{
            viewHolder.price_tv.setText(sales.getPrice() + "元/吨");
        }

        viewHolder.date_tv.setText(subDate);
        viewHolder.coal_name.setText(sales.getCoal_mine());

        // getGoods_type must not be null. A status of -1 keeps both icons, 1 hides only the edit
        // icon and 0 hides both. Any other status sets no label text and leaves both icons visible
        // from the reset above.
        if (sales.getGoods_type().equals("yun-trading")) {
            viewHolder.tv_cloud.setVisibility(View.VISIBLE);
            switch (sales.getReview_status()) {
                case -1:
                    //Review failure
                    viewHolder.tv_cloud.setText("未通过");
                    viewHolder.supply_shape_im.setVisibility(View.VISIBLE);
                    viewHolder.supply_del_im.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    //Review passed
                    viewHolder.tv_cloud.setText("");
                    viewHolder.supply_shape_im.setVisibility(View.GONE);
                    viewHolder.supply_del_im.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    //Under review
                    viewHolder.tv_cloud.setText("审核中");
                    viewHolder.supply_shape_im.setVisibility(View.GONE);
                    viewHolder.supply_del_im.setVisibility(View.GONE);
                    break;
            }
        } else {
            viewHolder.tv_cloud.setVisibility(View.GONE);
        }

        // Listeners are attached again on every bind, so each one captures the bean of the row
        // currently shown.
        viewHolder.supply_shape_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //编辑操作
                if (infoV != null) {
                    infoV.update(view, sales.getId_no());
                }
            }
        });
        viewHolder.supply_del_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除操作
                if (infoV != null) {
                    infoV.del(view, sales.getId_no());
                }
            }
        });

        // This replaces the empty click listener set in the ViewHolder constructor, because a View
        // keeps only one click listener.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (infoV != null) {
                    infoV.itemClick(view, sales.getId_no());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView supply_shape_im;
        private ImageView supply_del_im;
        private TextView date_tv;
        private TextView norm_type_tv;
        private TextView price_tv;
        private TextView place_tv;
        private TextView number_tv;
        private TextView type_tv;
        private TextView coal_name;
        private TextView tv_cloud;

        ViewHolder(View view) {
            super(view);
            supply_del_im = view.findViewById(R.id.supply_del_im);
            supply_shape_im = view.findViewById(R.id.supply_shape_im);
            date_tv = view.findViewById(R.id.coal_date_tv);
            price_tv = view.findViewById(R.id.ada_coal_price_tv);
            place_tv = view.findViewById(R.id.coal_address_tv);
            number_tv= view.findViewById(R.id.coal_num_tv);
            norm_type_tv = view.findViewById(R.id.ada_coal_norm_type_tv);
            type_tv = view.findViewById(R.id.type_tv);
            coal_name = view.findViewById(R.id.coal_name_tv);
            tv_cloud = view.findViewById(R.id.tv_cloud);

            // Placeholder only; onBindViewHolder replaces it on every bind.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Consumes long presses so they trigger nothing else.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });

        }
    }
}
