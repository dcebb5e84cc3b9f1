/*
 * Lists auction bid records, showing price, id number, added price and time per row. Rows
 * belonging to the current user are drawn in pink and others in black. When a listener is set
 * through setGetHeightItem, each bind reports the measured height of the row's inner layout once,
 * as a string, so the host can size its list from real row heights.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.AuctionRecordBean;
import com.weldavio.ui.v.GeneralV;

import java.util.List;

public class BiddingHistoryAda extends RecyclerView.Adapter<BiddingHistoryAda.ViewHolder> {
    private Context context;
    private List<AuctionRecordBean> list;
    private GeneralV<String> itemHeightListener;

    public void setGetHeightItem(GeneralV<String> itemHeightListener) {
        this.itemHeightListener = itemHeightListener;
    }

    public BiddingHistoryAda(Context context, List<AuctionRecordBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<AuctionRecordBean> list) {
        // Does not call notifyDataSetChanged, so the caller must trigger a refresh after swapping
        // the list.
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_bidding_history, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AuctionRecordBean bean = list.get(position);

        if (bean.isIs_you()) {
            // Color is set on every bind, in both branches, because a recycled holder may still
            // carry the other color from an earlier row.
            setColorTv(holder.price_tv, holder.serial_num_tv, holder.add_price_tv, holder.add_price_time_tv, context.getResources().getColor(R.color.font_pink));
        } else {
            setColorTv(holder.price_tv, holder.serial_num_tv, holder.add_price_tv, holder.add_price_time_tv, context.getResources().getColor(R.color.font_black));
        }
        // String concatenation turns each value, whatever its type, into text for setText.
        holder.price_tv.setText(bean.getPrice() + "");
        holder.serial_num_tv.setText(bean.getId_no() + "");
        holder.add_price_tv.setText(bean.getAdd_price() + "");
        holder.add_price_time_tv.setText(bean.getTime() + "");

        if (itemHeightListener != null) {
            // The height is only known after layout, so it is read in a pre-draw callback rather
            // than during bind.
            holder.item_height_ll.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first so the height is reported once per bind,
                    // not on every frame. Returning true lets the pending draw go ahead.
                    holder.item_height_ll.getViewTreeObserver().removeOnPreDrawListener(this);
                    itemHeightListener.backData(String.valueOf(holder.item_height_ll.getHeight()));
                    return true;
                }
            });
        }
    }

    /**
     * Applies one color to all four text fields of a row so both branches above stay in step.
     */
    private void setColorTv(TextView price_tv, TextView serial_num_tv, TextView add_price_tv, TextView add_price_time_tv, int color) {
        price_tv.setTextColor(color);
        serial_num_tv.setTextColor(color);
        add_price_tv.setTextColor(color);
        add_price_time_tv.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView price_tv, serial_num_tv, add_price_tv, add_price_time_tv;
        private LinearLayout item_height_ll;

        ViewHolder(View view) {
            super(view);
            serial_num_tv = view.findViewById(R.id.serial_num_tv);
            price_tv = view.findViewById(R.id.price_tv);
            add_price_tv = view.findViewById(R.id.add_price_tv);
            add_price_time_tv = view.findViewById(R.id.add_price_time_tv);
            item_height_ll = view.findViewById(R.id.item_height_ll);
        }
    }
}
