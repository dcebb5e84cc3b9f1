/*
 * Turns each order into a card showing the party name, coal variety with a quality summary, unit
 * price, computed total, transport mode, quantity and status-dependent buttons. onBindViewHolder
 * works in two passes. The first pass fills the fixed fields, then picks a status text, a label
 * for cancel_order_tv and click handlers from rec_state, payment_status and evaluate_state. The
 * second pass, driven by delete_status, then adjusts button visibility, labels and handlers again,
 * on top of the first. Button and card taps go to the OrderV listener, which setItemClickListener
 * must supply before any tap.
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
import com.weldavio.bean.OrderBean;
import com.weldavio.ui.v.OrderV;
import com.weldavio.utils.DataUtils;

import java.text.DecimalFormat;
import java.util.List;

public class GoodsOrderAda extends RecyclerView.Adapter<GoodsOrderAda.ViewHolder> {
    private Context context;
    /**
     * Kept by reference. It may be null, in which case getItemCount reports no rows.
     */
    private List<OrderBean> list;

    public GoodsOrderAda(Context context, List<OrderBean> list) {
        this.context = context;

        this.list = list;
    }

    /**
     * 1、声明监听器
     */
    private OrderV mItemClickListener;

    /**
     * 2、set事件
     */
    public void setItemClickListener(OrderV mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Replaces only the reference. The caller still has to notify the adapter for the list to
     * redraw.
     */
    public void setList(List<OrderBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false. The item layout's params are applied,
        // and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ada_frg_goods_order, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Reassigned by the coal-variety branch at the start of every bind before any read, so no
     * value carries over between rows. It feeds both the spec line and the review data.
     */
    String qualityInfo = "---";

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The "0.00" pattern gives two decimals, for example 512.5 becomes "512.50".
        DecimalFormat df = new DecimalFormat("0.00");
        final OrderBean sales = list.get(position);
        // "sale_order" marks an order shown from the owner's side, which gets the "货主：" prefix.
        // Other order types show the name alone.
        if (sales.getOrder_type().equals("sale_order")) {
            //货主订单
            holder.ada_coal_norm_type_tv.setText("货主：" + sales.getName());
        } else {
            holder.ada_coal_norm_type_tv.setText(sales.getName());
        }
        // The type tag is hidden on every row, and so is the identification icon below.
        holder.type_tv.setVisibility(View.GONE);


        String coal_variety = sales.getCoal_variety();
        // Anthracite (无烟煤) shows sulfur, for example "0.8%S". Coking coal (炼焦煤) shows "G:80 Y:15".
        // Any other variety shows energy, for example "5500Kcal".
        if (coal_variety.equals("无烟煤")) {//展示硫要分
            qualityInfo = sales.getSulfur_ar() + "%S";
        } else if (coal_variety.equals("炼焦煤")) {//展示 最终展示 G Y
            qualityInfo = "G:" + sales.getCaking_index() + " Y:" + sales.getThickness_colloidal_matter_layer();
        } else {//最终展示大卡
            qualityInfo = sales.getEnergy_ar() + "Kcal";
        }


        // total_amount is shown as the bean gives it, without the df formatting used for the
        // computed total.
        holder.tv_payment.setText(sales.getTotal_amount() + "元");


        // The total is computed here as price times count and not taken from total_amount. For
        // example, buy_price 520.0 and buy_count 30 gives "总价：15600.00元".
        holder.tv_total.setText("总价：" + df.format((sales.getBuy_price() * Double.valueOf(sales.getBuy_count()))) + "元");
        holder.logistics_type.setText(df.format((sales.getBuy_price())) + "元/吨");


        // Example: "无烟煤 <norm> 0.8%S", with the variety, the norm and the quality summary joined
        // by spaces.
        holder.frg_coal_norm_tv.setText(coal_variety + " " + sales.getCoal_norm() + " " + qualityInfo);
        holder.identification_icon.setVisibility(View.GONE);
        // "ym_trans" shows a fixed carrier name. Every other transport type shows on-site
        // self-pickup.
        if (sales.getTransport_type().equals("ym_trans")) {
            holder.coal_company_tv.setText("示例物流");
        } else {
            holder.coal_company_tv.setText("场地自提");
        }

        sales.getName();
        holder.coal_place_tv.setText(sales.getCoal_mine_name());
        holder.coal_num_tv.setText(sales.getBuy_count() + "吨");
        //整条item点击
        holder.itemView.setOnClickListener(v -> {
            // The status text is read when the tap happens, so it reflects the final text this
            // bind leaves on ada_coal_price_tv, including the deleted-unpaid "已取消" case.
            mItemClickListener.itemClick(v, sales.getOrder_no(), holder.ada_coal_price_tv.getText().toString());
        });
        // Both start as null. Branches that leave one of them unassigned result in empty text on
        // the matching TextView after the setText calls below.
        String statusText = null;
        String actionText = null;


        // First pass. rec_state 0 (not received) branches on payment_status, and rec_state 1
        // branches on evaluate_state. Any other rec_state sets nothing here and leaves both texts
        // null.
        if (sales.getRec_state() == 0) {//待收货
            switch (sales.getPayment_status()) {
                // Unpaid orders show both buttons and use the red style. The owner side gets
                // "线下已付" (paid offline), reported by id. The buyer side gets "立即付款" (pay now),
                // keyed by order number.
                case 0: {//待付款
                    holder.dai.setText("待付款：");
                    if (sales.getOrder_type().equals("sale_order")) {//货主订单
                        holder.cancel_order_tv.setVisibility(View.VISIBLE);
                        holder.del_order_tv.setVisibility(View.VISIBLE);
                        setStateBg(holder.cancel_order_tv, true);
                        actionText = "线下已付";
                        holder.cancel_order_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//线下已付
                                mItemClickListener.offlinePay(sales.getId());
                            }
                        });
                        statusText = "待付款";
                    } else {//煤老板
                        holder.cancel_order_tv.setVisibility(View.VISIBLE);
                        holder.del_order_tv.setVisibility(View.VISIBLE);

                        setStateBg(holder.cancel_order_tv, true);
                        // A buyer order already marked deleted reads "已取消" (cancelled) instead of
                        // awaiting payment.
                        if (sales.getDelete_status() == 1) {
                            statusText = "已取消";
                        } else {
                            statusText = "待付款";
                        }

                        actionText = "立即付款";
                        holder.cancel_order_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//立即付款
                                mItemClickListener.goodGoPay(sales.getOrder_no());
                            }
                        });
                    }
                    break;
                }
                // Paid and awaiting receipt. The owner side hides both buttons. The buyer side
                // gets a gray confirm-receipt button that sends the order id.
                case 1: {//待收货（买家操作）
                    holder.dai.setText("实付款：");
                    if (sales.getOrder_type().equals("sale_order")) {
                        holder.del_order_tv.setVisibility(View.GONE);
                        holder.cancel_order_tv.setVisibility(View.GONE);
                    } else {
                        setStateBg(holder.cancel_order_tv, false);
                        holder.cancel_order_tv.setVisibility(View.VISIBLE);
                        holder.del_order_tv.setVisibility(View.GONE);
                        holder.cancel_order_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //调用接口
                                mItemClickListener.goodConfirm(sales.getId());//确认收货
                            }
                        });
                        actionText = "确认收货";
                    }
                    statusText = "待收货";

                    break;
                }
                // Cases 2 to 4 show a red, inert label. The listener is cleared so a recycled view
                // keeps no earlier handler, and statusText stays null.
                case 2: {//已退款
                    holder.dai.setText("实付款：");
                    setStateBg(holder.cancel_order_tv, true);
                    holder.del_order_tv.setVisibility(View.GONE);
                    holder.cancel_order_tv.setVisibility(View.VISIBLE);
                    actionText = "已退款";
                    holder.cancel_order_tv.setOnClickListener(null);
                    break;
                }
                case 3: {//退款中
                    holder.dai.setText("实付款：");
                    setStateBg(holder.cancel_order_tv, true);
                    holder.del_order_tv.setVisibility(View.GONE);
                    holder.cancel_order_tv.setVisibility(View.VISIBLE);
                    actionText = "退款中";
                    holder.cancel_order_tv.setOnClickListener(null);
                    break;
                }
                case 4: {//处理中
                    holder.dai.setText("实付款：");
                    setStateBg(holder.cancel_order_tv, true);
                    holder.del_order_tv.setVisibility(View.GONE);
                    holder.cancel_order_tv.setVisibility(View.VISIBLE);
                    actionText = "处理中";
                    holder.cancel_order_tv.setOnClickListener(null);
                    break;
                }
                // Any other payment status hides both buttons and leaves statusText null.
                default: {//未知
                    holder.dai.setText("实付款：");
                    setStateBg(holder.cancel_order_tv, false);
                    actionText = "未知";
                    holder.cancel_order_tv.setVisibility(View.GONE);
                    holder.del_order_tv.setVisibility(View.GONE);
                    break;
                }
            }
        } else if (sales.getRec_state() == 1) {//已收货
            holder.dai.setText("实付款：");
            // Received but not reviewed. The owner side gets only a delete button. The buyer side
            // gets a review button plus a delete button. An evaluate_state other than 0 or 1 sets
            // no buttons in this pass.
            if (sales.getEvaluate_state() == 0) {//待评价
                if (sales.getOrder_type().equals("sale_order")) {//货主订单
                    holder.cancel_order_tv.setVisibility(View.GONE);
                    holder.del_order_tv.setVisibility(View.VISIBLE);
                    holder.del_order_tv.setOnClickListener(v -> {
                        mItemClickListener.delGoodsClick(sales.getOrder_no());
                    });
                    holder.del_order_tv.setText("删除订单");
                    statusText = "已完成";
                } else {
                    setStateBg(holder.cancel_order_tv, false);
                    statusText = "已完成";
                    holder.del_order_tv.setText("评价");
                    holder.del_order_tv.setVisibility(View.VISIBLE);
                    //评价需要
                    String infoZl = "硫份：" + DataUtils.getFormatStr(sales.getSulfur_ar()) + "/" +
                            "灰份：" + DataUtils.getFormatStr(sales.getAshes_ar()) + "/" +
                            "水份：" + DataUtils.getFormatStr(sales.getMoisture_mad()) + "/" +
                            "挥发份：" + DataUtils.getFormatStr(sales.getVolatile_ar()) + "/" +
                            "粘结指数(G)：" + DataUtils.getFormatStr(sales.getCaking_index()) + "/" +
                            "胶质层厚度(Y)：" + DataUtils.getFormatStr(sales.getThickness_colloidal_matter_layer());
                    // Built with the same qualityInfo as the card's spec line, but
                    // slash-separated. The review lambda captures it together with infoZl and
                    // passes both to goodIntent.
                    String specInfo = coal_variety + "/" + sales.getCoal_norm() + "/" + qualityInfo;
                    holder.del_order_tv.setOnClickListener(v -> {
                        mItemClickListener.goodIntent(sales.getId(),
                                sales.getCoal_mine_name(), infoZl, specInfo);
                    });
                    holder.cancel_order_tv.setVisibility(View.VISIBLE);
                    holder.cancel_order_tv.setOnClickListener(v -> {
                        mItemClickListener.delGoodsClick(sales.getOrder_no());
                    });
                    holder.cancel_order_tv.setText("删除订单");
                    statusText = "已完成";
                    actionText = "删除订单";
                }
            } else if (sales.getEvaluate_state() == 1) {//已评价
                // Reviewed orders show only the delete button on del_order_tv.
                holder.cancel_order_tv.setVisibility(View.GONE);
                holder.del_order_tv.setVisibility(View.VISIBLE);
                holder.del_order_tv.setOnClickListener(v -> {
                    mItemClickListener.delGoodsClick(sales.getOrder_no());
                });
                holder.del_order_tv.setText("删除订单");
                statusText = "已完成";
            }
        }
        // The status and action labels are applied once, after the first pass. Of the second-pass
        // branches, only the deleted-unpaid one rewrites the status text.
        holder.ada_coal_price_tv.setText(statusText);
        holder.cancel_order_tv.setText(actionText);
        // Second pass. 0 means normal and 1 means deleted. Any other delete_status keeps the
        // first-pass state unchanged.
        switch (sales.getDelete_status()) {
            case 0: {//正常
                // A completed, reviewed order gets the same delete-only layout as in the first
                // pass.
                if ("已完成".equals(statusText) && sales.getEvaluate_state() == 1) {
                    holder.cancel_order_tv.setVisibility(View.GONE);
                    holder.del_order_tv.setVisibility(View.VISIBLE);
                    holder.del_order_tv.setOnClickListener(v -> {
                        mItemClickListener.delGoodsClick(sales.getOrder_no());
                    });
                    holder.del_order_tv.setText("删除订单");
                } else if ("已完成".equals(statusText) && sales.getEvaluate_state() == 0) {//评价
                    // Completed but not reviewed. This repeats the first-pass buttons, and the
                    // buyer side keeps its review handler on del_order_tv.
                    if (sales.getOrder_type().equals("sale_order")) {//货主订单
                        holder.cancel_order_tv.setVisibility(View.GONE);
                        holder.del_order_tv.setVisibility(View.VISIBLE);
                        holder.del_order_tv.setOnClickListener(v -> {
                            mItemClickListener.delGoodsClick(sales.getOrder_no());
                        });
                        holder.del_order_tv.setText("删除订单");

                    } else {
                        holder.del_order_tv.setVisibility(View.VISIBLE);
                        holder.cancel_order_tv.setVisibility(View.VISIBLE);
                        holder.cancel_order_tv.setOnClickListener(v -> {
                            mItemClickListener.delGoodsClick(sales.getOrder_no());
                        });
                        holder.cancel_order_tv.setText("删除订单");
                    }
                } else if ("待收货".equals(statusText)) {//已支付订单
                    // Awaiting receipt. The owner side hides both buttons. The buyer side keeps
                    // only the confirm-receipt button.
                    if (sales.getOrder_type().equals("sale_order")) {//货主订单
                        holder.del_order_tv.setVisibility(View.GONE);
                        holder.cancel_order_tv.setVisibility(View.GONE);
                    } else {
                        holder.del_order_tv.setVisibility(View.GONE);
                        holder.cancel_order_tv.setVisibility(View.VISIBLE);
                    }
                } else if (statusText != null || sales.getRec_state() != 0) {//未付款订单
                    holder.cancel_order_tv.setVisibility(View.VISIBLE);
                    holder.del_order_tv.setVisibility(View.VISIBLE);
                    holder.del_order_tv.setText("取消订单");
                    // The owner side cancels through sellCancelOrder and the buyer side through
                    // buyCancelOrder, both by order number.
                    if (sales.getOrder_type().equals("sale_order")) {
                        holder.del_order_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mItemClickListener.sellCancelOrder(sales.getOrder_no());
                            }
                        });
                    } else {
                        holder.del_order_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mItemClickListener.buyCancelOrder(sales.getOrder_no());
                            }
                        });
                    }
                }
                break;
            }
            case 1: {//删除
                // A deleted order that was not received shows a gray delete button as its only
                // action. The status becomes "已取消" only when the order was also unpaid.
                if (sales.getRec_state() == 0) {//未收货
                    if (sales.getPayment_status() == 0) {
                        holder.ada_coal_price_tv.setText("已取消");
                    }
                    setStateBg(holder.del_order_tv, false);
                    holder.del_order_tv.setVisibility(View.VISIBLE);
                    holder.cancel_order_tv.setVisibility(View.GONE);
                    holder.del_order_tv.setOnClickListener(v -> {
                        mItemClickListener.delGoodsClick(sales.getOrder_no());
                    });
                } else {
                    // On the owner side, a deleted order that was received gets a single gray
                    // delete button.
                    if (sales.getOrder_type().equals("sale_order")) {//货主订单
                        setStateBg(holder.del_order_tv, false);
                        holder.del_order_tv.setVisibility(View.VISIBLE);
                        holder.cancel_order_tv.setVisibility(View.GONE);
                        holder.del_order_tv.setOnClickListener(v -> {
                            mItemClickListener.delGoodsClick(sales.getOrder_no());
                        });
                    } else {
                        // A buyer's deleted, unreviewed order shows both buttons. cancel_order_tv
                        // keeps its first-pass label and delete handler, and del_order_tv now
                        // deletes as well.
                        if (sales.getEvaluate_state() == 0) {
                            holder.cancel_order_tv.setVisibility(View.VISIBLE);
                            holder.del_order_tv.setVisibility(View.VISIBLE);
                            setStateBg(holder.cancel_order_tv, false);
                            holder.del_order_tv.setOnClickListener(v -> {
                                mItemClickListener.delGoodsClick(sales.getOrder_no());
                            });
                        } else {
                            setStateBg(holder.del_order_tv, false);
                            holder.del_order_tv.setVisibility(View.VISIBLE);
                            holder.cancel_order_tv.setVisibility(View.GONE);
                            holder.del_order_tv.setOnClickListener(v -> {
                                mItemClickListener.delGoodsClick(sales.getOrder_no());
                            });
                        }
                    }
                }
                // Every deleted row ends with del_order_tv labeled as delete, whichever branch ran
                // above.
                holder.del_order_tv.setText("删除订单");
                break;
            }
            default:
                break;
        }
    }

    /**
     * true gives the red background and red text, false gives the gray ones. Each call sets both
     * properties, so a recycled view never mixes the two styles.
     */
    private void setStateBg(TextView view, boolean checked) {
        if (checked) {
            view.setBackgroundResource(R.drawable.order_red_btn_bg);
            view.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            view.setBackgroundResource(R.drawable.order_del_btn_bg);
            view.setTextColor(context.getResources().getColor(R.color.font_gray_xx));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the card's views, looked up once per inflated view and reused across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView ada_coal_norm_type_tv, coal_place_tv, ada_coal_price_tv, frg_coal_norm_tv, cancel_order_tv,
                logistics_type, coal_num_tv, coal_company_tv, type_tv, del_order_tv, tv_payment, dai, coal_address,
                tv_total;
        private ImageView identification_icon;

        ViewHolder(View inflate) {
            super(inflate);
            // itemView is the view passed to super, so this lookup searches the same tree as the
            // inflate lookups below.
            coal_address = itemView.findViewById(R.id.coal_address);
            ada_coal_norm_type_tv = inflate.findViewById(R.id.ada_coal_norm_type_tv);
            type_tv = inflate.findViewById(R.id.type_tv);
            cancel_order_tv = inflate.findViewById(R.id.cancel_order_tv);
            ada_coal_price_tv = inflate.findViewById(R.id.ada_coal_price_tv);
            identification_icon = inflate.findViewById(R.id.identification_icon);
            frg_coal_norm_tv = inflate.findViewById(R.id.frg_coal_norm_tv);
            logistics_type = inflate.findViewById(R.id.logistics_type);
            coal_place_tv = inflate.findViewById(R.id.coal_place_tv);
            coal_num_tv = inflate.findViewById(R.id.coal_num_tv);
            coal_company_tv = inflate.findViewById(R.id.coal_company_tv);
            del_order_tv = inflate.findViewById(R.id.del_order_tv);
            tv_payment = inflate.findViewById(R.id.tv_payment);
            dai = inflate.findViewById(R.id.dai);
            tv_total = inflate.findViewById(R.id.tv_total);
        }
    }

}
