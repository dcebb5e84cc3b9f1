/*
 * Lists the orders placed on one group purchase: order number, delivery address, quantity in tons,
 * buyer name, phone, margin per ton, order date, and the payment and shipping state.
 * onBindViewHolder fills these, lays out the buyer name against the qualification label, and picks
 * labels from the payment and logistics statuses. It also wires two callbacks: ItemClickListener
 * for the ship action on paid, not-yet-shipped orders, and OnClcikListZi for viewing a buyer's
 * qualification. The field identityLabel is shared by all rows and carries the identity from one
 * bind to the next; setList only swaps the reference, so the caller must notify the adapter.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.GpOrderListBean;
import com.weldavio.utils.StringUtils;

import java.util.List;

public class GpManageItemAda extends RecyclerView.Adapter<GpManageItemAda.ViewHolder> {
    private List<GpOrderListBean> list;
    private Context context;
    /**
     * Called from the ship action with the order id; may stay null, which the click handler
     * checks.
     */
    private ItemClickListener mItemClickListener;

    public void setOnClcikListZi(OnClcikListZi onClcikListZi) {
        this.onClcikListZi = onClcikListZi;
    }

    /**
     * Must be set before a row showing the view-qualification label can be tapped, since the
     * handler calls it directly.
     */
    private OnClcikListZi onClcikListZi;

    /**
     * Last identity label assigned in any bind; each row copies it into a final local for its
     * click handler.
     */
    private String identityLabel;

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public GpManageItemAda(Context context, List<GpOrderListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<GpOrderListBean> list) {
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_gp_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final GpOrderListBean order = list.get(position);
        holder.order_num_tv.setText(order.getOrder_no());
        holder.receiving_address_tv.setText(order.getDetailed_rec_place());
        holder.buy_num_tv.setText(order.getBuy_count() + "吨");
        String name = "用户名：" + order.getUser_name();
        holder.user_name_tv.setText(name);
        // Measures the full label in pixels with the view's own paint, so the decision matches
        // what will be drawn.
        int textWidth = (int) holder.user_name_tv.getPaint().measureText(name);
        // A name wider than the dp_237 dimension is clamped to that width and the qualification
        // label is pinned to the parent's right edge, vertically centered. A narrower name wraps
        // its content and the label follows it with a dp_16 left margin. New LayoutParams are
        // built on both paths so a recycled row drops the rules of the other.
        if (textWidth > (int) context.getResources().getDimension(R.dimen.dp_237)) {
            RelativeLayout.LayoutParams name_params = new RelativeLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.dp_237), RelativeLayout.LayoutParams.WRAP_CONTENT);
            holder.user_name_tv.setLayoutParams(name_params);

            RelativeLayout.LayoutParams aptitude_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            aptitude_params.addRule(RelativeLayout.CENTER_IN_PARENT);
            aptitude_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            holder.tvAptitude.setLayoutParams(aptitude_params);


        }else {
            RelativeLayout.LayoutParams name_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            holder.user_name_tv.setLayoutParams(name_params);

            RelativeLayout.LayoutParams aptitude_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // RIGHT_OF refers to the name view by id, so the layout must give user_name_tv an id.
            aptitude_params.addRule(RelativeLayout.RIGHT_OF,holder.user_name_tv.getId());
            aptitude_params.setMargins((int) context.getResources().getDimension(R.dimen.dp_16),0,0,0);
            holder.tvAptitude.setLayoutParams(aptitude_params);


        }
        holder.contact_number_tv.setText(order.getRec_mobile());
        holder.service_charge_tv.setText(order.getMargin_amount() + "元/吨");
        String time = order.getC_time();
        // Keeps only the first 10 characters when there are at least 10; a 19-character date-time
        // becomes its date part, while empty or shorter values are shown as they are.
        if (!StringUtils.isEmpty(time)) {
            if (time.length() > 9) {
                time = time.subSequence(0, 10).toString();
            }
        }
        holder.time_tv.setText(time);
        Log.e("状态：", order.getPayment_status() + "");
        Log.e("id：", order.getId() + "");
        // Payment 0 awaits payment; 1 is paid and defers to the logistics status; 2 refunded and 3
        // refunding both show the no-shipping label. Only payment 1 with logistics 0 shows the
        // action area and attaches the ship listener; every other listed case hides it.
        switch (order.getPayment_status()) {
            //未付款
            case 0:
                holder.tv_status_fa.setVisibility(View.VISIBLE);
                holder.all_ll.setVisibility(View.GONE);
                holder.red_state_btn.setText("待付款");
                holder.tv_status_fa.setText("待发货");
                break;
            case 1:
                // The gray button reads as awaiting shipment and only shows inside the action
                // area, which the logistics switch below decides.
                holder.red_state_btn.setText("已付款");
                holder.gray_state_btn.setText("待发货");
                switch (order.getLogistics_status()) {
                    case 0:
                        holder.tv_status_fa.setVisibility(View.GONE);
                        holder.all_ll.setVisibility(View.VISIBLE);
                        holder.all_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mItemClickListener != null) {
                                    mItemClickListener.onItemClick(view, order.getId());
                                }
                            }
                        });

                        break;
                    case 1:
                        holder.tv_status_fa.setVisibility(View.VISIBLE);
                        holder.all_ll.setVisibility(View.GONE);
                        holder.tv_status_fa.setText("已发货");
                        break;
                    case 2:
                        holder.tv_status_fa.setVisibility(View.VISIBLE);
                        holder.all_ll.setVisibility(View.GONE);
                        holder.tv_status_fa.setText("不发货");
                        break;
                }
                break;
            case 2:
                holder.tv_status_fa.setVisibility(View.VISIBLE);
                holder.all_ll.setVisibility(View.GONE);
                holder.red_state_btn.setText("已退款");
                holder.tv_status_fa.setText("不发货");
                break;
            case 3:
                holder.tv_status_fa.setVisibility(View.VISIBLE);
                holder.all_ll.setVisibility(View.GONE);
                holder.red_state_btn.setText("退款中");
                holder.tv_status_fa.setText("不发货");
                break;
        }


        // A switch on a String throws NullPointerException when the identity is null. "normal"
        // leaves identityLabel unchanged and shows the no-qualification label.
        switch (order.getUser_identity()) {
            case "driver":
                identityLabel = "司机";
                holder.tvAptitude.setText("查看资质");
                holder.tvAptitude.setTextColor(context.getResources().getColor(R.color.blue_coal));
                break;
            case "mk_user":
                identityLabel = "煤矿";
                holder.tvAptitude.setText("查看资质");
                holder.tvAptitude.setTextColor(context.getResources().getColor(R.color.blue_coal));
                break;
            case "xxb_user":
                identityLabel = "信息部";
                holder.tvAptitude.setText("查看资质");
                holder.tvAptitude.setTextColor(context.getResources().getColor(R.color.blue_coal));
                break;
            case "other_user":
                identityLabel = "企业";
                holder.tvAptitude.setText("查看资质");
                holder.tvAptitude.setTextColor(context.getResources().getColor(R.color.blue_coal));
                break;
            case "normal":
                holder.tvAptitude.setText("暂无资质");
                holder.tvAptitude.setTextColor(context.getResources().getColor(R.color.font_gray_xx));
                break;
        }
        // 记录当前条目的身份，点击时使用
        final String aptitudeStatus = identityLabel;
        holder.tvAptitude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("资质：：：：", holder.tvAptitude.getText().toString() + "::::" + position);
                // Only rows showing the view-qualification text react; the no-qualification label
                // ignores taps, so the check goes by the text set in the identity switch above.
                if (holder.tvAptitude.getText().toString().equals("查看资质")) {
                    Log.e("资质id:;;", order.getId() + "");
                    onClcikListZi.Zi(aptitudeStatus, order.getId());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView order_num_tv, buy_num_tv, user_name_tv,
                contact_number_tv, service_charge_tv, time_tv,
                receiving_address_tv, red_state_btn, gray_state_btn;
        private LinearLayout all_ll;
        private TextView tv_status_fa, tvAptitude;

        ViewHolder(View view) {
            super(view);
            order_num_tv = view.findViewById(R.id.order_num_tv);
            buy_num_tv = view.findViewById(R.id.buy_num_tv);
            user_name_tv = view.findViewById(R.id.user_name_tv);
            time_tv = view.findViewById(R.id.time_tv);
            contact_number_tv = view.findViewById(R.id.contact_number_tv);
            service_charge_tv = view.findViewById(R.id.service_charge_tv);
            receiving_address_tv = view.findViewById(R.id.receiving_address_tv);
            red_state_btn = view.findViewById(R.id.red_state_btn);
            gray_state_btn = view.findViewById(R.id.gray_state_btn);
            all_ll = view.findViewById(R.id.all_ll);
            tv_status_fa = view.findViewById(R.id.tv_status_fa);
            // Qualification label; its text doubles as the flag that enables its tap.
            tvAptitude = view.findViewById(R.id.tv_aptitude);

        }
    }

    public interface OnClcikListZi {
        /**
         * Receives the identity label in use when the row was bound, and the order id.
         */
        void Zi(String identity, int id);
    }
}
