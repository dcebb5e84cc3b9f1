/*
 * Binds a list of group-purchase offers into RecyclerView rows. Each row shows the offer name, its
 * purchase limit, a mine/variety/norm line, a sold-percentage label with a progress bar, and the
 * group price next to a struck-through market price. Offers with status 0 are open: they show the
 * real percentage, get the normal background and send taps to the listener set through
 * setClickListenerStr. Any other status pins the bar at 100%, uses the finished background and
 * turns clicks off.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.GroupPurchaseBean;
import com.weldavio.ui.v.GeneralV;

import java.util.List;

public class GroupGoodsActAda extends RecyclerView.Adapter<GroupGoodsActAda.ViewHolder> {

    /**
     * Rows read this list by position; setList swaps it without notifying, so callers must refresh
     * the adapter themselves.
     */
    private List<GroupPurchaseBean> list;
    private Context context;
    public GroupGoodsActAda(Context context, List<GroupPurchaseBean> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * Optional callback, read when a tap happens, so it may be set after rows are bound; taps are
     * ignored while it is null.
     */
    private GeneralV<GroupPurchaseBean> itemClickListener;

    public void setClickListenerStr(GeneralV<GroupPurchaseBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setList(List<GroupPurchaseBean> list) {
        this.list = list;
    }



    public class ViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout goods_all_ll;
        private ImageView group_icon;
        private TextView group_name, restrictions_buy, coal_norm, already_sale_tv, group_price, market_price;
        private ProgressBar group_pro_bar;

        ViewHolder(View view) {
            super(view);
            goods_all_ll = view.findViewById(R.id.goods_all_ll);
            group_icon = view.findViewById(R.id.group_icon);
            group_name = view.findViewById(R.id.ada_coal_norm_type_tv);
            restrictions_buy = view.findViewById(R.id.ada_coal_price_tv);
            coal_norm = view.findViewById(R.id.coal_norm);
            group_pro_bar = view.findViewById(R.id.group_pro_bar);
            already_sale_tv = view.findViewById(R.id.already_sale_tv);
            group_price = view.findViewById(R.id.group_price);
            market_price = view.findViewById(R.id.market_price);

            // Set once per holder because every row strikes through the market price; the
            // paint's other flags are kept.
            market_price.setPaintFlags(market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Every row uses the same grey limit label, so the colour is set once per holder
            // instead of on every bind.
            restrictions_buy.setTextColor(context.getResources().getColor(R.color.font_gray_xx));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.ada_group_goods, parent, false);
        return new ViewHolder(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        final GroupPurchaseBean sales = list.get(i);
        holder.group_icon.setVisibility(View.VISIBLE);

        holder.group_name.setText(sales.getName());
        // The limit label is the total count in tons, e.g. a total of 50 gives "限购50吨".
        holder.restrictions_buy.setText("限购"+sales.getTotal_count()+"吨");
        holder.coal_norm.setText(sales.getMine_name()+"  "+sales.getVariety_name()+"  "+sales.getNorm_name());

        // The sold share is truncated to a whole percent: 37 sold of 120 gives 0.3083 × 100 =
        // 30.83, shown as 30. With a total of 0, the float division gives NaN when sold is also 0,
        // which casts to 0, or Infinity otherwise, which casts to Integer.MAX_VALUE; the progress
        // bar clamps values to its own range.
        int i_pro = (int)((float)sales.getSold_count()/(float)sales.getTotal_count()*100);
        if(sales.getStatus() ==0){
            holder.already_sale_tv.setText("已售"+i_pro+"%");
            holder.itemView.setClickable(true);
            holder.goods_all_ll.setBackgroundResource(R.drawable.home_tab_navigation_bg);
        }else {
            // Any non-zero status counts as finished, so the label reads 100% whatever the counts
            // are.
            i_pro = 100;
            holder.already_sale_tv.setText("已售"+i_pro+"%");
            holder.goods_all_ll.setBackgroundResource(R.mipmap.group_act_accomplish);
            holder.itemView.setClickable(false);
        }
        holder.group_pro_bar.setProgress(i_pro);

        holder.group_price.setText("¥"+sales.getGroup_purchase_price()+"元/吨");
        holder.market_price.setText("¥"+sales.getMarket_price()+"元/吨");


        // The listener captures this row's bean and is replaced on every bind, so a recycled
        // holder never reports an older offer.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener !=null){
                    itemClickListener.backData(sales);
                }
            }
        });
        // This must come after setOnClickListener, because attaching a click listener makes a view
        // clickable again; this line restores non-clickable rows for finished offers.
        holder.itemView.setClickable(sales.getStatus() == 0);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
