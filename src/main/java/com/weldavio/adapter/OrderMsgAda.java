/*
 * Shows NotificationsBean messages in ada_order_msg rows, read and unread alike, with time, title
 * and an HTML-rendered body. A delete tap sends the row's message id to the ItemClickListener from
 * setClickListenerStr. A row tap routes by order_type to an OrderMsgV method: order_id is parsed
 * as an integer for four types, and gm_order passes order_number instead. Before rendering, the
 * body is cut before a complete link tag, a payment prompt is removed, and a phone number is
 * colored.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.NotificationsBean;
import com.weldavio.ui.v.OrderMsgV;

import java.util.List;

/**
 * 消息界面的adapter适配器
 * 无论是已读还是未读都是一个页面
 */

public class OrderMsgAda extends RecyclerView.Adapter<OrderMsgAda.ViewHolder> {

    private Context context;

    private List<NotificationsBean> list;

    /**
     * Receives row taps; if it is null, row taps do nothing.
     */
    public void setMsgV(OrderMsgV msgV) {
        this.msgV = msgV;
    }

    private OrderMsgV msgV;

    public OrderMsgAda(Context context, List<NotificationsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Receives delete taps with the message id; if it is null, delete taps do nothing.
     */
    private ItemClickListener deleteListener;

    public void setClickListenerStr(ItemClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Swaps the reference without notifying, so the caller must refresh the RecyclerView.
     */
    public void setList(List<NotificationsBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_order_msg,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotificationsBean notification = list.get(position);
        // The position goes into the tag on every bind, but the delete listener is attached only
        // once per holder. Because the listener reads the tag when tapped, a recycled holder
        // reports the row it is bound to now. For example, a holder first bound at position 0 and
        // later rebound at 5 deletes item 5.
        holder.tv_delete.setTag(position);
        if (!holder.tv_delete.hasOnClickListeners()){
            holder.tv_delete.setOnClickListener(v -> {
                if (deleteListener!= null){
                    deleteListener.onItemClick(v,list.get((int) v.getTag()).getId());
                }
            });
        }

        holder.ctime_tv.setText(notification.getCtime());
        holder.title_tv.setText(notification.getTitle());

//        这里得根据文字判断是否是链接，如果是就取字段的值。
        String content = notification.getContent();
        // When the body holds a link tag that includes both the "> and </a> markers, only the text
        // before the first <a is kept. For example, Order paid<a href="x">view</a> splits into
        // "Order paid" and the rest, and becomes "Order paid".
        if (content.contains("<a")){
            String[] split = new String[0];
            String[] parts = content.split("<a");
            if (content.contains("\">")){split = parts[1].split("\">");}
            if (content.contains("</a>") && split.length > 1){String[] split2 = split[1].split("</a>");
                content = parts[0];
            }
        }

/**
 * 订单推送的类型
 * 煤炭确认订单 gp_order
 * 煤炭确认订单 现卖订单 gm_order
 * 运输确认订单 yd_order
 * 煤炭托运 确认订单 gp_order_owner
 */

        String s = content.replace("查看并进行支付", "")
                .replace("400-000-0000", "<font color='#6187F4'>400-000-0000</font>");
        // The line above removes the phrase 查看并进行支付 (view and pay) and wraps the phone number in a
        // font color tag. The em string is then prepended twice, and Html.fromHtml renders tags
        // such as that font color.
        holder.content_tv.setText(Html.fromHtml(context.getString(R.string.em)+context.getString(R.string.em)+s));

        holder.itemView.setOnClickListener(v->{
            if (msgV != null) {
                String type = notification.getOrder_type();
                // An empty order type returns before the switch. Unknown types reach default and
                // do nothing.
                if(type.equals("")){return;}
                switch (type) {
                    case "gp_order"://煤炭
                        // gp_order, yd_order, gp_order_owner and quick_sale_goods each parse
                        // order_id as an int for their own OrderMsgV method.
                        msgV.gpOrder(Integer.parseInt(notification.getOrder_id()));
                        break;
                    case "gm_order"://现卖
                        msgV.goodOrder(notification.getOrder_number());
                        break;
                    case "yd_order"://运输
                        msgV.trOrder(Integer.parseInt(notification.getOrder_id()));
                        break;
                    case "gp_order_owner"://煤炭托运
                        msgV.hisTrOrder(Integer.parseInt(notification.getOrder_id()));
                        break;
                    case "quick_sale_goods"://运输平台需求
                        msgV.demand(Integer.parseInt(notification.getOrder_id()));
                        break;
                    default:
                        break;
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView ctime_tv,tv_delete,content_tv,title_tv;

        ViewHolder(View itemView) {
            super(itemView);
            ctime_tv = itemView.findViewById(R.id.ctime_tv);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            content_tv = itemView.findViewById(R.id.content_tv);
            title_tv = itemView.findViewById(R.id.title_tv);
            // Consumes long presses by returning true and doing nothing else, so a long press on a
            // row never ends in a click.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
        }


    }
}
