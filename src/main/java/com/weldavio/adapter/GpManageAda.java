/*
 * Lists a seller's group-purchase offers, each row showing name, purchase limit in tons,
 * mine/variety/norm, group price, struck-through market price, margin per ton and order count.
 * Tapping a row hands the bean to GpManageV.goToGpManageDetail. The action area all_ll either
 * offers deletion through delClick or opens the operations menu through allOperation, chosen from
 * the review status and the offer status. Every callback first checks that setItemClickListener
 * has supplied a GpManageV, so taps before that do nothing; setList only swaps the reference, and
 * the caller must notify the adapter for rows to redraw.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.GpManageBean;
import com.weldavio.ui.v.GpManageV;

import java.util.List;

public class GpManageAda extends RecyclerView.Adapter<GpManageAda.ViewHolder> {
    private List<GpManageBean> list;
    private Context context;
    /**
     * Receives row, delete and operation taps; may stay null.
     */
    private GpManageV gpManageV;

    public void setItemClickListener(GpManageV gpManageV) {
        this.gpManageV = gpManageV;
    }

    public GpManageAda(Context context, List<GpManageBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<GpManageBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_gp_manage, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final GpManageBean sales = list.get(position);
        holder.group_icon.setVisibility(View.VISIBLE);
        holder.ada_coal_norm_type_tv.setText(sales.getName());
        // Color and text are reset on every bind so a recycled holder shows this row's limit; a
        // total of 500 reads as the limit label, then 500, then the ton unit.
        holder.coal_state_tv.setTextColor(context.getResources().getColor(R.color.font_gray_xx));
        holder.coal_state_tv.setText("限购" + sales.getTotal_count() + "吨");
        holder.coal_norm_tv.setText(sales.getMine_name() + "/" + sales.getVariety_name() + "/" + sales.getNorm_name());
        holder.gp_price_tv.setText(sales.getGroup_purchase_price() + "元/吨");
        holder.old_price_tv.setText(sales.getMarket_price() + "元/吨");
        holder.service_charge_tv.setText(sales.getMargin_amount() + "元/吨");
        holder.buy_num_tv.setText(sales.getOrder_count() + "");
        // The listener captures this row's bean, so a tap passes the offer that was bound, not
        // whatever occupies the position later.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gpManageV != null) {
                    gpManageV.goToGpManageDetail(v, sales);
                }
            }
        });
        //审核不通过
        if (sales.getReview_status() == -1) {
            // A failed review overrides the offer status: the row offers deletion whatever the
            // status or order count.
            holder.red_state_btn.setText("审核未过");
            holder.all_ll.setVisibility(View.VISIBLE);
            holder.gray_state_btn.setText("删除");
            // Passing null for all four sides clears the dropdown arrow a recycled in-progress row
            // may have set.
            holder.gray_state_btn.setCompoundDrawables(null, null, null, null);
            holder.all_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gpManageV != null) {
                        gpManageV.delClick(v, sales);
                    }
                }
            });
        } else {
            // The status is truncated to int before matching; 0 splits by review status, while 1,
            // 2 and 3 (stopped, group formed, ended) allow deletion only when no orders were
            // placed and hide the action area otherwise.
            switch ((int) sales.getStatus()) {
                case 0:
                    //待审核
                    if (sales.getReview_status() == 0) {
                        holder.red_state_btn.setText("待审核");
                        holder.gray_state_btn.setText("删除");
                        holder.gray_state_btn.setCompoundDrawables(null, null, null, null);
                        holder.all_ll.setVisibility(View.VISIBLE);
                    } else {
                        //进行中
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.sales_back_down);
                        // setCompoundDrawables draws nothing unless the drawable has bounds, so
                        // the arrow is sized to 20 by 10 pixels here.
                        drawable.setBounds(0, 0, 20, 10);
                        holder.all_ll.setVisibility(View.VISIBLE);
                        holder.gray_state_btn.setCompoundDrawables(null, null, drawable, null);
                        holder.red_state_btn.setText("进行中");
                        holder.gray_state_btn.setText("全部操作");
                    }
                    break;
                case 1:
                    //已停止
                    if (sales.getOrder_count() == 0) {
                        holder.gray_state_btn.setText("删除");
                        holder.gray_state_btn.setCompoundDrawables(null, null, null, null);
                        holder.all_ll.setVisibility(View.VISIBLE);
                    }else {
                        holder.all_ll.setVisibility(View.GONE);
                    }
                    holder.red_state_btn.setText("已停止");
                    break;
                case 2:
                    if (sales.getOrder_count() == 0) {
                        holder.gray_state_btn.setText("删除");
                        holder.gray_state_btn.setCompoundDrawables(null, null, null, null);
                        holder.all_ll.setVisibility(View.VISIBLE);
                    }else {
                        holder.all_ll.setVisibility(View.GONE);
                    }
                    holder.red_state_btn.setText("已成团");
                    break;
                case 3:
                    if (sales.getOrder_count() == 0) {
                        holder.gray_state_btn.setText("删除");
                        holder.gray_state_btn.setCompoundDrawables(null, null, null, null);
                        holder.all_ll.setVisibility(View.VISIBLE);
                    }else {
                        holder.all_ll.setVisibility(View.GONE);
                    }
                    holder.red_state_btn.setText("已结束");
                    break;
            }

            // Status 0 with a review status other than 0 is the in-progress case here, since -1
            // never reaches this branch, and opens the operations menu with the id as a string.
            // Because && binds tighter than ||, the second test reads as (status 0 and review 0)
            // or any nonzero status, and sends taps to deletion; where the action area is hidden
            // the listener is set but cannot be tapped.
            if (sales.getReview_status() != 0 && sales.getStatus() == 0) {
                holder.all_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (gpManageV != null) {
                            gpManageV.allOperation(v, String.valueOf(sales.getId()));
                        }
                    }
                });
            } else if (sales.getStatus() == 0 && sales.getReview_status() == 0 || sales.getStatus() != 0) {
                holder.all_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (gpManageV != null) {
                            gpManageV.delClick(v, sales);
                        }
                    }
                });
            }

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView ada_coal_norm_type_tv, coal_state_tv, gp_price_tv, coal_norm_tv, old_price_tv, service_charge_tv,
                buy_num_tv, red_state_btn, gray_state_btn;

        private ImageView group_icon;
        private LinearLayout all_ll;

        ViewHolder(View view) {
            super(view);
            ada_coal_norm_type_tv = view.findViewById(R.id.ada_coal_norm_type_tv);
            // The field and view id differ: the limit text set in onBindViewHolder lands in the
            // view with the price id.
            coal_state_tv = view.findViewById(R.id.ada_coal_price_tv);
            group_icon = view.findViewById(R.id.group_icon);
            gp_price_tv = view.findViewById(R.id.gp_price_tv);
            coal_norm_tv = view.findViewById(R.id.coal_norm_tv);
            all_ll = view.findViewById(R.id.all_ll);
            old_price_tv = view.findViewById(R.id.old_price_tv);
            service_charge_tv = view.findViewById(R.id.service_charge_tv);
            buy_num_tv = view.findViewById(R.id.buy_num_tv);
            red_state_btn = view.findViewById(R.id.red_state_btn);
            gray_state_btn = view.findViewById(R.id.gray_state_btn);
            // Strike-through is added to the paint's other flags; it crosses out the market
            // price.
            old_price_tv.setPaintFlags(old_price_tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        }
    }

}
