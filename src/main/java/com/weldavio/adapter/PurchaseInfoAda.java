/*
 * Binds purchase-demand records (SaleGoodsBean) to rows. Each row shows the publish date, demand
 * number, price or "煤价待议", coal type, quantity, deadline and delivery address, plus three actions.
 * "查看指标" opens an IndexDialog for the record, the contact text dials the company phone number from
 * string resources, and the supply text opens CoalBuyOrSupplyAct in supply mode with the record's
 * id_no. The context must be an Activity, because the dialog action casts it to one.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldavio.utils.StringUtils;

import com.weldavio.R;
import com.weldavio.bean.SaleGoodsBean;
import com.weldavio.ui.CoalBuyOrSupplyAct;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.widget.pop.IndexDialog;

import java.util.List;

/**
 * 求购信息适配器
 */

public class PurchaseInfoAda extends RecyclerView.Adapter<PurchaseInfoAda.ViewHolder> {

    private Context mContext;
    private List<SaleGoodsBean> list;
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * context has to be an Activity, since the see-index click casts it to Activity.
     */
    public PurchaseInfoAda(Context context, List<SaleGoodsBean> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * Only the reference is replaced and no notify is sent, so the caller has to notify the
     * adapter.
     */
    public void setList(List<SaleGoodsBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.ada_purchase_info, parent, false);
        return new ViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the anonymous listeners below can capture the record bound at this
        // position.
        final SaleGoodsBean sales = list.get(position);

        //信息发布时间
        String c_time = sales.getC_time();
        // A value of ten or more characters is cut to its first ten, so "yyyy-MM-dd HH:mm:ss"
        // becomes "yyyy-MM-dd". Blank or shorter values are shown unchanged.
        if (!StringUtils.isBlank(c_time) && c_time.length() > 9) {
            CharSequence subSequence = c_time.subSequence(0,10);
            c_time = subSequence.toString();
        }
        holder.issue_time_tv.setText(c_time);
        //求购编号
        holder.order_no_tv.setText(sales.getGoods_demand_no());

        //煤价
        if (sales.getPrice() == 0.0) {
            holder.coal_price_tv.setText("煤价待议");
        } else {
            holder.coal_price_tv.setText(sales.getPrice() + "元/吨");
        }
        //煤种
        holder.coal_norm.setText(sales.getCoal_norm() + "  " + sales.getCoal_variety());
        //采购数量
        holder.purchase_num_tv.setText(sales.getBuy_count() + "吨");

        //截至日期
        String deadline = sales.getDeadline();
        // Uses the same ten-character trimming rule as the publish time.
        if (!StringUtils.isBlank(deadline) && deadline.length() > 9) {
            CharSequence subSequence = deadline.subSequence(0,10);
            deadline = subSequence.toString();
        }
        holder.period_of_validity_tv.setText(deadline);
        //交货地点
        holder.place_of_delivery_tv.setText(
                sales.getRec_province() + sales.getRec_city()
                        + sales.getRec_address());

        //查看指标
        holder.see_index_tv.setOnClickListener(new View.OnClickListener() {
            // The dialog gets the whole record captured at bind time.
            @Override
            public void onClick(View v) {
                // Throws ClassCastException if mContext is not an Activity.
                new IndexDialog((Activity) mContext, sales);
            }
        });
        // coal_variety must not be null, because equals is called on it directly. Every branch
        // sets the see-index text VISIBLE.
        String coal_variety = sales.getCoal_variety();
        if (coal_variety.equals("动力煤")) {
            holder.see_index_tv.setVisibility(View.VISIBLE);
        } else if (coal_variety.equals("无烟煤")) {
            holder.see_index_tv.setVisibility(View.VISIBLE);
        } else if (coal_variety.equals("炼焦煤")) {
            holder.see_index_tv.setVisibility(View.VISIBLE);
        } else {
            holder.see_index_tv.setVisibility(View.VISIBLE);
        }
        holder.mobile_contact_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number comes from the phone_num_company string resource, not from the
                // record.
                PhoneUtil.callPhone(mContext, mContext.getResources().getString(R.string.phone_num_company));
            }
        });

        holder.supply_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle carries isSupply=true, the record's id_no, and the value of getName()
                // under the key "mobile".
                Intent intent = new Intent(mContext, CoalBuyOrSupplyAct.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSupply", true);
                bundle.putString("id_no",sales.getId_no());
                bundle.putString("mobile",sales.getName());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView coal_norm, order_no_tv, issue_time_tv, see_index_tv, coal_price_tv, purchase_num_tv,
                period_of_validity_tv, place_of_delivery_tv, supply_tv,mobile_contact_tv;

        /**
         * Views are looked up once per holder, and all click listeners are attached on each bind
         * so they capture that bind's record.
         */
        ViewHolder(View view) {
            super(view);
            coal_norm = view.findViewById(R.id.coal_norm);
            order_no_tv = view.findViewById(R.id.order_no_tv);
            issue_time_tv = view.findViewById(R.id.issue_time_tv);
            see_index_tv = view.findViewById(R.id.see_index_tv);
            coal_price_tv = view.findViewById(R.id.coal_price_tv);
            purchase_num_tv = view.findViewById(R.id.purchase_num_tv);
            period_of_validity_tv = view.findViewById(R.id.period_of_validity_tv);
            place_of_delivery_tv = view.findViewById(R.id.place_of_delivery_tv);
            supply_tv = view.findViewById(R.id.supply_tv);
            mobile_contact_tv = view.findViewById(R.id.mobile_contact_tv);


        }
    }

}
