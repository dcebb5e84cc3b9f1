/*
 * Binds group-purchase orders into RecyclerView rows and turns each order's state into a status
 * label and up to three action buttons: gray_order_state_tv, red_order_state_tv and tvInvoice. The
 * state is read as nested codes: payment_status first, then logistics_status for paid orders, then
 * rec_state and evaluate_state for delivered ones. Button actions go to the OrderV given through
 * setOrderV. bindOrderButton wires the delete or cancel action, and setStateBg picks the red or
 * grey style. Holders are recycled, so the branches reset visibility, text and listeners for the
 * buttons they use.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.GpOrderListBean;
import com.weldavio.ui.v.OrderV;
import com.weldavio.utils.DataUtils;

import java.util.List;

public class GroupOrderAda extends RecyclerView.Adapter<GroupOrderAda.ViewHolder> {

    /**
     * Shared by all rows and rewritten on every bind before it is read. A click handler that needs
     * it copies it into a local first, because by click time the field may hold another row's
     * value.
     */
    String qualityInfo = "---";
    private List<GpOrderListBean> list;
    /**
     * Receives every button and row action. Most handlers check it for null when clicked, so it
     * can be set after the list is shown.
     */
    private OrderV orderV;
    private Context context;

    public GroupOrderAda(Context context, List<GpOrderListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOrderV(OrderV orderV) {
        this.orderV = orderV;
    }

    /**
     * Replaces the backing list without notifying; the caller must refresh the adapter.
     */
    public void setList(List<GpOrderListBean> list) {
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView phone_tv,price_tv,coal_num_tv,type_tv,coal_state_tv,coal_name_tv,company_name_tv,frg_coal_norm_tv
                ,coal_place_tv,people_number_tv,contact_number_tv,gray_order_state_tv,red_order_state_tv,ada_coal_norm_type_tv,tvInvoice;
        private ImageView group_icon;
        private RelativeLayout phone_rl,phone_left_rl;
        private LinearLayout bottom_state_ll;
        private View view_gp;
        ViewHolder(View view) {
            super(view);
            phone_tv = view.findViewById(R.id.phone_tv);
            phone_rl = view.findViewById(R.id.phone_rl);
            phone_left_rl = view.findViewById(R.id.phone_left_rl);
            ada_coal_norm_type_tv = view.findViewById(R.id.ada_coal_norm_type_tv);
            type_tv = view.findViewById(R.id.type_tv);
            coal_state_tv = view.findViewById(R.id.ada_coal_price_tv);
            group_icon = view.findViewById(R.id.group_icon);
            frg_coal_norm_tv = view.findViewById(R.id.frg_coal_norm_tv);
            coal_name_tv = view.findViewById(R.id.coal_name_tv);
            coal_place_tv = view.findViewById(R.id.coal_place_tv);
            coal_num_tv = view.findViewById(R.id.coal_num_tv);
            price_tv = view.findViewById(R.id.price_tv);
            coal_place_tv = view.findViewById(R.id.coal_place_tv);
            people_number_tv = view.findViewById(R.id.people_number_tv);
            contact_number_tv = view.findViewById(R.id.contact_number_tv);
            gray_order_state_tv = view.findViewById(R.id.gray_order_state_tv);
            red_order_state_tv = view.findViewById(R.id.red_order_state_tv);
            bottom_state_ll = view.findViewById(R.id.bottom_state_ll);
            company_name_tv = view.findViewById(R.id.company_name_tv);
            view_gp = view.findViewById(R.id.view_gp);
            tvInvoice = view.findViewById(R.id.tv_invoice);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_frg_group_order, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final GpOrderListBean order = list.get(i);

        String statusText;
        // Every row hides type_tv and shows the group icon, whatever its state.
        holder.type_tv.setVisibility(View.GONE);
        holder.group_icon.setVisibility(View.VISIBLE);
        holder.coal_num_tv.setText(order.getBuy_count()+"吨");
        holder.price_tv.setText(order.getPrice()+"元/吨");
        holder.ada_coal_norm_type_tv.setText(order.getName());
        holder.coal_name_tv.setText(order.getMine_name());
        holder.company_name_tv.setText(order.getUser_name());

        String coalVariety = order.getVariety_name();
        // The quality figure depends on the variety. For "无烟煤" it is the sulfur value with a %S
        // suffix; for any other variety it is the energy value with Kcal, e.g. sulfur 0.8 gives
        // "0.8%S" and energy 5500 gives "5500Kcal".
        if(coalVariety.equals("无烟煤")){
            qualityInfo = order.getSulfur_ar()+"%S";
        }else {
            qualityInfo = order.getEnergy_ar()+"Kcal";
        }
        holder.frg_coal_norm_tv.setText(coalVariety+" "+order.getNorm_name()+" "+qualityInfo);

        String help_purchase = order.getHelp_purchase();
        holder.coal_place_tv.setText(order.getPlace());
        // A helper name of 10 or more characters switches to the phone_left_rl arrangement and
        // hides phone_rl; shorter names keep phone_rl. Both phone fields show the same mobile
        // number.
        if (help_purchase.length() >= 10) {
            holder.phone_rl.setVisibility(View.GONE);
            holder.phone_left_rl.setVisibility(View.VISIBLE);
        } else {
            holder.phone_rl.setVisibility(View.VISIBLE);
            holder.phone_left_rl.setVisibility(View.GONE);
        }
        holder.people_number_tv.setText(help_purchase);
        holder.contact_number_tv.setText(order.getHelp_mobile());
        holder.phone_tv.setText(order.getHelp_mobile());
        // Payment codes 4 and 3 are in-progress states, and every action button and the divider
        // are hidden.
        switch (order.getPayment_status()){
            case 4://处理中
                statusText = "处理中";
                holder.tvInvoice.setVisibility(View.GONE);
                holder.gray_order_state_tv.setVisibility(View.GONE);
                holder.view_gp.setVisibility(View.GONE);
                holder.red_order_state_tv.setVisibility(View.GONE);
                break;
            case 3:
                statusText = "退款中";
                holder.tvInvoice.setVisibility(View.GONE);
                holder.gray_order_state_tv.setVisibility(View.GONE);
                holder.view_gp.setVisibility(View.GONE);
                holder.red_order_state_tv.setVisibility(View.GONE);
                break;
            // A refunded order keeps only the grey-styled delete button, plus the divider.
            case 2://已退款
                statusText = "已退款";
                setStateBg(holder.gray_order_state_tv,false);
                holder.gray_order_state_tv.setText("删除订单");
                bindOrderButton(true,holder.gray_order_state_tv, order.getId());
                holder.tvInvoice.setVisibility(View.GONE);
                holder.red_order_state_tv.setVisibility(View.GONE);
                holder.view_gp.setVisibility(View.VISIBLE);
                break;
            // A paid order starts with the paid label, which the logistics code then refines. The
            // grey button is made invisible, which keeps its space, until a sub-branch shows or
            // hides it.
            case 1:
                holder.gray_order_state_tv.setVisibility(View.INVISIBLE);
                statusText = "已付款";//已付款
                switch (order.getLogistics_status()){
                    // Logistics code 2 on a paid order reads as a refund in progress, with all
                    // actions hidden.
                    case 2:
                        statusText = "退款中";
                        holder.tvInvoice.setVisibility(View.GONE);
                        holder.gray_order_state_tv.setVisibility(View.GONE);
                        holder.view_gp.setVisibility(View.GONE);
                        holder.red_order_state_tv.setVisibility(View.GONE);
                        break;
                    case 1:

                        // For a shipped order, rec_state 0 waits for the buyer to confirm receipt
                        // and 1 means the order is complete.
                        switch (order.getRec_state()){
                            case 0:
                                statusText = "待收货";
                                holder.tvInvoice.setVisibility(View.GONE);
                                holder.view_gp.setVisibility(View.VISIBLE);
                                holder.gray_order_state_tv.setVisibility(View.VISIBLE);
                                holder.red_order_state_tv.setVisibility(View.GONE);
                                setStateBg(holder.gray_order_state_tv,false);
                                holder.gray_order_state_tv.setText("确认收货");
                                // Confirming receipt passes only the order id to
                                // orderV.goodConfirm.
                                holder.gray_order_state_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        orderV.goodConfirm(order.getId());
                                    }
                                });
                                break;
                            case 1:
                                statusText = "已完成";

                                // evaluate_state 0 means the order has not been reviewed yet: it
                                // shows three grey-styled buttons, delete, review ("评价") and
                                // request invoice. Once reviewed, tvInvoice is hidden and
                                // red_order_state_tv itself becomes the invoice button.
                                if (order.getEvaluate_state() == 0){
                                    holder.view_gp.setVisibility(View.VISIBLE);
                                    setStateBg(holder.gray_order_state_tv,false);
                                    setStateBg(holder.red_order_state_tv,false);
                                    setStateBg(holder.tvInvoice,false);
                                    holder.tvInvoice.setVisibility(View.VISIBLE);
                                    holder.gray_order_state_tv.setVisibility(View.VISIBLE);
                                    holder.red_order_state_tv.setVisibility(View.VISIBLE);
                                    holder.gray_order_state_tv.setText("删除订单");
                                    holder.red_order_state_tv.setText("评价");
                                    holder.tvInvoice.setText("申请开票");
                                    bindOrderButton(true, holder.gray_order_state_tv, order.getId());
                                    holder.tvInvoice.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (orderV!=null){
                                                orderV.applyInvoice(order);
                                            }
                                        }
                                    });
                                    // Text for the review screen: sulfur, ash, moisture and
                                    // volatile values, each turned into a string and passed
                                    // through DataUtils.getFormatStr, joined by slashes after
                                    // their labels.
                                    String qualitySummary = "硫份："+ DataUtils.getFormatStr(order.getSulfur_ar()+"")
                                            +"/灰份："+ DataUtils.getFormatStr(order.getAshes_ar()+"")+"/水份："+ DataUtils.getFormatStr(order.getMoisture_mt()+"")+"/挥发份："+ DataUtils.getFormatStr(order.getVolatile_ar()+"")+"/粘结指数(G)：";
                                    // Snapshot of the shared qualityInfo for this row, taken at
                                    // bind time, so the click sends this order's figure.
                                    final String rowEnergy = qualityInfo;
                                    holder.red_order_state_tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Sends the id, the mine name, the quality summary and
                                            // a variety/norm/quality string, e.g.
                                            // "无烟煤/<norm>/0.8%S".
                                            orderV.goodIntent(order.getId(),order.getMine_name(),qualitySummary,coalVariety+"/"+order.getNorm_name()+"/"+rowEnergy);
                                        }
                                    });
                                }else {
                                    holder.view_gp.setVisibility(View.VISIBLE);
                                    holder.tvInvoice.setVisibility(View.GONE);
                                    setStateBg(holder.gray_order_state_tv,false);
                                    setStateBg(holder.red_order_state_tv,false);
                                    holder.gray_order_state_tv.setVisibility(View.VISIBLE);
                                    holder.red_order_state_tv.setVisibility(View.VISIBLE);
                                    holder.gray_order_state_tv.setText("删除订单");
                                    holder.red_order_state_tv.setText("申请开票");
                                    bindOrderButton(true, holder.gray_order_state_tv, order.getId());
                                    holder.red_order_state_tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (orderV!=null){
                                                orderV.applyInvoice(order);
                                            }
                                        }
                                    });

                                }
                                break;
                            default:
                                statusText = "已付款";
                                break;
                        }
                        break;
                    // Logistics code 0 means the order waits for shipment, and all actions and the
                    // divider are hidden.
                    case 0:
                        statusText = "待发货";
                        holder.tvInvoice.setVisibility(View.GONE);
                        holder.view_gp.setVisibility(View.GONE);
                        holder.gray_order_state_tv.setVisibility(View.GONE);
                        holder.red_order_state_tv.setVisibility(View.GONE);
                        break;
                    // Unlisted logistics codes keep the paid label.
                    default://已付款
                        statusText = "已付款";
                }

                break;
            // An unpaid order always shows the divider. If the buyer has deleted it, it is
            // labelled cancelled and red_order_state_tv offers deletion. Otherwise it awaits
            // payment: gray_order_state_tv becomes the red-styled pay button and
            // red_order_state_tv the grey-styled cancel button.
            case 0:
                holder.view_gp.setVisibility(View.VISIBLE);
                if (order.isBuyer_delete()){//买家已删除
                    holder.tvInvoice.setVisibility(View.GONE);
                    statusText = "已取消";
                    holder.gray_order_state_tv.setVisibility(View.GONE);
                    bindOrderButton(true, holder.red_order_state_tv, order.getId());
                }else {
                    holder.tvInvoice.setVisibility(View.GONE);
                    statusText = "待付款";
                    bindOrderButton(false, holder.red_order_state_tv, order.getId());
                    holder.gray_order_state_tv.setVisibility(View.VISIBLE);
                    setStateBg(holder.gray_order_state_tv,true);
                    setStateBg(holder.red_order_state_tv,false);
                    holder.gray_order_state_tv.setText("立即付款");
                    holder.gray_order_state_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (orderV != null) {
                                // Payment is keyed by the order number, unlike the other actions,
                                // which use the id.
                                orderV.goPay(order.getOrder_no());
                            }
                        }
                    });
                }

                break;
            default:
                // Unknown payment codes get an empty status label.
                statusText = "";
        }
        // Every path above assigns statusText, so the label is rewritten on each rebind.
        holder.coal_state_tv.setText(statusText);
        // A tap on the row passes the view and the order id. The listener is replaced on each
        // bind, so a recycled holder reports its current order.
        holder.itemView.setOnClickListener(v -> {
            if (orderV != null){
                orderV.itemGpClick(v, order.getId());
            }
        });
    }

    /**
     * Makes the button visible and wires it. With isDel true it is labelled delete and calls
     * delGpOrder(view, id); with false it is labelled cancel and calls delOrder(id). Both paths
     * check orderV for null when clicked.
     */
    private void bindOrderButton(boolean isDel,TextView mTextView, int orderId){
        mTextView.setVisibility(View.VISIBLE);
        if (!isDel){//false 不能删除
            mTextView.setText("取消订单");
            mTextView.setOnClickListener(v -> {
                if (orderV != null) {
                    orderV.delOrder(orderId);
                }
            });
        }else{
            mTextView.setText("删除订单");
            mTextView.setOnClickListener(v -> {
                if (orderV != null) {
                    orderV.delGpOrder(v,orderId);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * With flag true the button gets the red background and red text, which is used for the pay
     * button. With false it gets the grey delete-style background and grey text.
     */
    private void setStateBg(TextView mTextView, boolean flag) {
        if (flag) {
            mTextView.setBackgroundResource(R.drawable.order_red_btn_bg);
            mTextView.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            mTextView.setBackgroundResource(R.drawable.order_del_btn_bg);
            mTextView.setTextColor(context.getResources().getColor(R.color.font_gray_xx));
        }
    }

}
