/*
 * Turns a list of transaction log entries into rows that show the time, a signed amount, a label
 * chosen by the entry's action code and an optional status line, and reports row taps through the
 * Clicklist callback. The constructor keeps the caller's list by reference, and onBindViewHolder
 * reads the entry at each position. It attaches a tap handler only for entry types 8, 0 and 7, and
 * those handlers call the callback without a null check, so setClicklist must run before such a
 * row is tapped. getItemViewType returns the position, so every row has its own view type and a
 * holder is reused only for the same position.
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
import com.weldavio.bean.CloudDetailBean;

import java.util.List;

public class CloudDetailAda extends RecyclerView.Adapter<CloudDetailAda.ViewHolder> {
    private Context context;
    private List<CloudDetailBean.PaysTransLogBean> list;
    /**
     * Receives row taps; it stays null until setClicklist is called.
     */
    private Clicklist clicklist;

    public CloudDetailAda(Context context, List<CloudDetailBean.PaysTransLogBean> list) {
        this.context = context;
        this.list = list;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The null parent means the item root's layout params are not resolved against the
        // RecyclerView, which is why the InflateParams lint warning is suppressed.
        View view = LayoutInflater.from(context).inflate(R.layout.cloud_detail_item, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CloudDetailBean.PaysTransLogBean paysTransLogBean = list.get(position);

        holder.tv_time.setText(paysTransLogBean.getC_time());
        // Only positive counts get an explicit plus sign: 50 shows "+50", -50 shows "-50" and 0
        // shows "0".
        if (paysTransLogBean.getCount() > 0) {
            holder.tv_money_cloud.setText("+" + paysTransLogBean.getCount());
        } else {
            holder.tv_money_cloud.setText("" + paysTransLogBean.getCount());
        }

        // Action codes not listed below leave the name and status views untouched, so they keep
        // the layout's text or whatever an earlier bind of this holder set.
        switch (paysTransLogBean.getAction()) {
            case 30005:
                holder.tv_name_cloud.setText("云交易退款");
                holder.tv_status_cloud.setVisibility(View.GONE);
                // The status starts hidden and is shown only for type 8 with state 0; every other
                // type or state leaves it hidden.
                if (paysTransLogBean.getType() == 8) {

                    if (paysTransLogBean.getState() == 0) {
                        holder.tv_status_cloud.setVisibility(View.VISIBLE);
                        holder.tv_status_cloud.setText("交易处理中");
                    } else if (paysTransLogBean.getState() == 1) {
                        holder.tv_status_cloud.setVisibility(View.GONE);
                    }
                }
                break;
            case 30006:
                holder.tv_name_cloud.setText("云交易退款");
                // Unlike 30005, the status is made visible first, so for any type other than 8, or
                // for a state other than 0 or 1, it stays visible with the text it already had.
                holder.tv_status_cloud.setVisibility(View.VISIBLE);
                if (paysTransLogBean.getType() == 8) {
                    if (paysTransLogBean.getState() == 0) {
                        holder.tv_status_cloud.setText("交易处理中");
                    } else if (paysTransLogBean.getState() == 1) {
                        holder.tv_status_cloud.setVisibility(View.GONE);
                    }
                }
                break;
            case 10011:
                holder.tv_name_cloud.setText("服务费缴纳");
                holder.tv_status_cloud.setVisibility(View.GONE);
                break;
            case 10013:
                // Visibility changes only for type 7 with state 0 or 1; otherwise the status keeps
                // its previous visibility and text.
                holder.tv_name_cloud.setText("退回服务费");
                if (paysTransLogBean.getType() == 7) {
                    if (paysTransLogBean.getState() == 0) {
                        holder.tv_status_cloud.setVisibility(View.VISIBLE);
                        holder.tv_status_cloud.setText("交易处理中");
                    } else if (paysTransLogBean.getState() == 1) {
                        holder.tv_status_cloud.setVisibility(View.GONE);
                    }
                }
                break;
            case 30001: //有煤云交易
                holder.tv_name_cloud.setText("有煤云交易");
                holder.tv_status_cloud.setVisibility(View.VISIBLE);
                // Settlement states 0, 10 and 1 each pick a status text, and state 1 appends the
                // refund amount in full-width brackets. Any other type or state leaves the status
                // visible with its earlier text.
                if (paysTransLogBean.getType() == 8) {
                    if (paysTransLogBean.getSettlement_state() == 0) {
                        holder.tv_status_cloud.setText("待结算");
                    } else if (paysTransLogBean.getSettlement_state() == 10) {
                        holder.tv_status_cloud.setText("交易处理中");
                    } else if (paysTransLogBean.getSettlement_state() == 1) {
                        holder.tv_status_cloud.setText("已退款（" + paysTransLogBean.getRefund_amount() + "）");
                    }
                }
                break;
            // Handled the same way as 30001.
            case 30002: //有煤云交易
                holder.tv_name_cloud.setText("有煤云交易");
                holder.tv_status_cloud.setVisibility(View.VISIBLE);
                if (paysTransLogBean.getType() == 8) {
                    if (paysTransLogBean.getSettlement_state() == 0) {
                        holder.tv_status_cloud.setText("待结算");
                    } else if (paysTransLogBean.getSettlement_state() == 10) {
                        holder.tv_status_cloud.setText("交易处理中");
                    } else if (paysTransLogBean.getSettlement_state() == 1) {
                        holder.tv_status_cloud.setText("已退款（" + paysTransLogBean.getRefund_amount() + "）");
                    }
                }
                break;
            case 10004:
                holder.tv_name_cloud.setText("自营支出");
                holder.tv_status_cloud.setVisibility(View.GONE);
                break;

            case 10005:
                holder.tv_name_cloud.setText("自营收入");
                holder.tv_status_cloud.setVisibility(View.GONE);
                break;

        }


        // The type decides which identifier goes to the callback: order_id_no for type 8 and
        // form_number for types 0 and 7, with the type passed as the code. Other types get no new
        // listener, so a reused holder keeps the listener from its earlier bind.
        if (paysTransLogBean.getType() == 8) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clicklist.clickList(paysTransLogBean.getOrder_id_no(), 8, paysTransLogBean.isOrder_exist());
                }
            });
        } else if (paysTransLogBean.getType() == 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clicklist.clickList(paysTransLogBean.getForm_number(), 0, paysTransLogBean.isOrder_exist());
                }
            });
        } else if (paysTransLogBean.getType() == 7) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clicklist.clickList(paysTransLogBean.getForm_number(), 7,paysTransLogBean.isOrder_exist());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list is not null-checked here, so the constructor argument must be non-null.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_time;
        private final TextView tv_name_cloud;
        private final TextView tv_money_cloud;
        private final TextView tv_status_cloud;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time_cloud);
            tv_name_cloud = itemView.findViewById(R.id.tv_name_cloud);
            tv_money_cloud = itemView.findViewById(R.id.tv_money_cloud);
            tv_status_cloud = itemView.findViewById(R.id.tv_status_cloud);
        }
    }

    /**
     * Must be called before any row of type 8, 0 or 7 is tapped.
     */
    public void setClicklist(Clicklist clicklist) {
        this.clicklist = clicklist;
    }

    public interface Clicklist {
        /**
         * Receives the row's identifier, the entry type as code, and whether the order exists.
         */
        void clickList(String id, int code, boolean order_exist);
    }

    @Override
    public int getItemViewType(int position) {
        // With one view type per position, RecyclerView only recycles a holder into the same
        // position. Leftover state from a different row does not carry over, at the cost of one
        // holder per row.
        return position;
    }


}
