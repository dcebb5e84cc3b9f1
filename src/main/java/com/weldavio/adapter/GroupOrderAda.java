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

/**
 * Binds group-purchase orders. Payment, logistics, receipt and evaluation states decide the status
 * label and which action buttons show; actions go to the OrderV set through setOrderV.
 */
public class GroupOrderAda extends RecyclerView.Adapter<GroupOrderAda.ViewHolder> {

    /**
     * Rewritten on every bind before it is read.
     */
    String colaEnergy = "---";
    private List<GpOrderListBean> list;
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
     * Only swaps the reference; the caller must notify the adapter.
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
    public void onBindViewHolder(ViewHolder view, int i) {
        // Holders are recycled, so any button property a branch below leaves unset keeps the value
        // from the row bound before.
        final GpOrderListBean sales = list.get(i);

        String colaState;
        view.type_tv.setVisibility(View.GONE);
        view.group_icon.setVisibility(View.VISIBLE);
        view.coal_num_tv.setText(sales.getBuy_count()+"吨");
        view.price_tv.setText(sales.getPrice()+"元/吨");
        view.ada_coal_norm_type_tv.setText(sales.getName());
        view.coal_name_tv.setText(sales.getMine_name());
        view.company_name_tv.setText(sales.getUser_name());

        // Must be non-null. Rows of variety 无烟煤 show sulfur with "%S"; all others show energy with
        // "Kcal", e.g. 5500 gives "5500Kcal".
        String coalVariety = sales.getVariety_name();
        if(coalVariety.equals("无烟煤")){
            colaEnergy = sales.getSulfur_ar()+"%S";
        }else {
            colaEnergy = sales.getEnergy_ar()+"Kcal";
        }
        view.frg_coal_norm_tv.setText(coalVariety+" "+sales.getNorm_name()+" "+colaEnergy);

        String help_purchase = sales.getHelp_purchase();
        view.coal_place_tv.setText(sales.getPlace());
        // A help_purchase value of 10 or more characters switches to the left phone layout; a null
        // value throws here.
        if (help_purchase.length() >= 10) {
            view.phone_rl.setVisibility(View.GONE);
            view.phone_left_rl.setVisibility(View.VISIBLE);
        } else {
            view.phone_rl.setVisibility(View.VISIBLE);
            view.phone_left_rl.setVisibility(View.GONE);
        }
        view.people_number_tv.setText(help_purchase);
        view.contact_number_tv.setText(sales.getHelp_mobile());
        view.phone_tv.setText(sales.getHelp_mobile());
        // Payment status picks the top branch; status 1 goes on by logistics status and then
        // receipt state. An unknown payment code leaves an empty label.
        switch (sales.getPayment_status()){
            case 4://处理中
                colaState = "处理中";
                view.tvInvoice.setVisibility(View.GONE);
                view.gray_order_state_tv.setVisibility(View.GONE);
                view.view_gp.setVisibility(View.GONE);
                view.red_order_state_tv.setVisibility(View.GONE);
                break;
            // Refunding: no action buttons.
            case 3:
                colaState = "退款中";
                view.tvInvoice.setVisibility(View.GONE);
                view.gray_order_state_tv.setVisibility(View.GONE);
                view.view_gp.setVisibility(View.GONE);
                view.red_order_state_tv.setVisibility(View.GONE);
                break;
            case 2://已退款
                colaState = "已退款";
                // Refunded orders only offer deletion.
                setStateBg(view.gray_order_state_tv,false);
                view.gray_order_state_tv.setText("删除订单");
                isOrderDel(true,view.gray_order_state_tv, sales.getId());
                view.tvInvoice.setVisibility(View.GONE);
                view.red_order_state_tv.setVisibility(View.GONE);
                view.view_gp.setVisibility(View.VISIBLE);
                break;
            case 1:
                // INVISIBLE keeps the button's space; the nested cases below replace it, and their
                // default paths leave it hidden.
                view.gray_order_state_tv.setVisibility(View.INVISIBLE);
                colaState = "已付款";//已付款
                switch (sales.getLogistics_status()){
                    // Logistics status 2 counts as refunding even though payment shows paid.
                    case 2:
                        colaState = "退款中";
                        view.tvInvoice.setVisibility(View.GONE);
                        view.gray_order_state_tv.setVisibility(View.GONE);
                        view.view_gp.setVisibility(View.GONE);
                        view.red_order_state_tv.setVisibility(View.GONE);
                        break;
                    case 1:

                        switch (sales.getRec_state()){
                            case 0:
                                colaState = "待收货";
                                view.tvInvoice.setVisibility(View.GONE);
                                view.view_gp.setVisibility(View.VISIBLE);
                                view.gray_order_state_tv.setVisibility(View.VISIBLE);
                                view.red_order_state_tv.setVisibility(View.GONE);
                                setStateBg(view.gray_order_state_tv,false);
                                view.gray_order_state_tv.setText("确认收货");
                                view.gray_order_state_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        orderV.goodConfirm(sales.getId());
                                    }
                                });
                                break;
                            case 1:
                                colaState = "已完成";

                                // Evaluate state 0 means not yet reviewed: delete, review and
                                // invoice buttons all show. Otherwise the red button becomes the
                                // invoice request and tvInvoice is hidden.
                                if (sales.getEvaluate_state() == 0){
                                    view.view_gp.setVisibility(View.VISIBLE);
                                    setStateBg(view.gray_order_state_tv,false);
                                    setStateBg(view.red_order_state_tv,false);
                                    setStateBg(view.tvInvoice,false);
                                    view.tvInvoice.setVisibility(View.VISIBLE);
                                    view.gray_order_state_tv.setVisibility(View.VISIBLE);
                                    view.red_order_state_tv.setVisibility(View.VISIBLE);
                                    view.gray_order_state_tv.setText("删除订单");
                                    view.red_order_state_tv.setText("评价");
                                    view.tvInvoice.setText("申请开票");
                                    isOrderDel(true, view.gray_order_state_tv, sales.getId());
                                    view.tvInvoice.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (orderV!=null){
                                                orderV.applyInvoice(sales);
                                            }
                                        }
                                    });
                                    // Quality summary of sulfur, ash, moisture and volatile
                                    // matter, passed with the id, mine and spec to goodIntent when
                                    // reviewing.
                                    String index = "硫份："+ DataUtils.getFormatStr(sales.getSulfur_ar()+"")
                                            +"/灰份："+ DataUtils.getFormatStr(sales.getAshes_ar()+"")+"/水份："+ DataUtils.getFormatStr(sales.getMoisture_mt()+"")+"/挥发份："+ DataUtils.getFormatStr(sales.getVolatile_ar()+"")+"/粘结指数(G)：";
                                    final String rowEnergy = colaEnergy;
                                    view.red_order_state_tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            orderV.goodIntent(sales.getId(),sales.getMine_name(),index,coalVariety+"/"+sales.getNorm_name()+"/"+rowEnergy);
                                        }
                                    });
                                }else {
                                    view.view_gp.setVisibility(View.VISIBLE);
                                    view.tvInvoice.setVisibility(View.GONE);
                                    setStateBg(view.gray_order_state_tv,false);
                                    setStateBg(view.red_order_state_tv,false);
                                    view.gray_order_state_tv.setVisibility(View.VISIBLE);
                                    view.red_order_state_tv.setVisibility(View.VISIBLE);
                                    view.gray_order_state_tv.setText("删除订单");
                                    view.red_order_state_tv.setText("申请开票");
                                    isOrderDel(true, view.gray_order_state_tv, sales.getId());
                                    view.red_order_state_tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (orderV!=null){
                                                orderV.applyInvoice(sales);
                                            }
                                        }
                                    });

                                }
                                break;
                            default:
                                colaState = "已付款";
                                break;
                        }
                        break;
                    case 0:
                        // Waiting for shipment, nothing to act on.
                        colaState = "待发货";
                        view.tvInvoice.setVisibility(View.GONE);
                        view.view_gp.setVisibility(View.GONE);
                        view.gray_order_state_tv.setVisibility(View.GONE);
                        view.red_order_state_tv.setVisibility(View.GONE);
                        break;
                    default://已付款
                        colaState = "已付款";
                }

                break;
            case 0:
                view.view_gp.setVisibility(View.VISIBLE);
                // Deleted by the buyer: labelled cancelled and the red button deletes. Otherwise
                // unpaid, with pay on the gray button and cancel on the red one.
                if (sales.isBuyer_delete()){//买家已删除
                    view.tvInvoice.setVisibility(View.GONE);
                    colaState = "已取消";
                    view.gray_order_state_tv.setVisibility(View.GONE);
                    isOrderDel(true, view.red_order_state_tv, sales.getId());
                }else {
                    view.tvInvoice.setVisibility(View.GONE);
                    colaState = "待付款";
                    isOrderDel(false, view.red_order_state_tv, sales.getId());
                    view.gray_order_state_tv.setVisibility(View.VISIBLE);
                    setStateBg(view.gray_order_state_tv,true);
                    setStateBg(view.red_order_state_tv,false);
                    view.gray_order_state_tv.setText("立即付款");
                    view.gray_order_state_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (orderV != null) {
                                orderV.goPay(sales.getOrder_no());
                            }
                        }
                    });
                }

                break;
            default:
                colaState = "";
        }
        // Every path above assigns colaState, so the label is rewritten on each rebind.
        view.coal_state_tv.setText(colaState);
        // Row taps report the order id, separately from the button listeners.
        view.itemView.setOnClickListener(v -> {
            if (orderV != null){
                orderV.itemGpClick(v, sales.getId());
            }
        });
    }

    /**
     * Always makes the button visible. isDel true gives "删除订单" calling delGpOrder with the tapped
     * view; false gives "取消订单" calling delOrder. Both skip the call when no OrderV is set.
     */
    private void isOrderDel(boolean isDel,TextView mTextView, int index){
        mTextView.setVisibility(View.VISIBLE);
        if (!isDel){//false 不能删除
            mTextView.setText("取消订单");
            mTextView.setOnClickListener(v -> {
                if (orderV != null) {
                    orderV.delOrder(index);
                }
            });
        }else{
            mTextView.setText("删除订单");
            mTextView.setOnClickListener(v -> {
                if (orderV != null) {
                    orderV.delGpOrder(v,index);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * true gives the red order button style, false the gray delete style; background and text
     * colour change together so a recycled button never mixes the two.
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
