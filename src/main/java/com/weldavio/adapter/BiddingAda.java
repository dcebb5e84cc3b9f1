/*
 * Lists auction entries as rows inflated from ada_bidding, showing the auction number, company,
 * goods, quantity in tons and starting price, plus a status label styled by the bean's state.
 * States 0 to 3 map to upcoming, bidding, stopped and ended labels, and stopped or ended rows also
 * grey out their price, goods and number text. A row tap hands the bean to the GeneralV listener
 * only in states 0 and 1. Any other tap, or one made while no listener is set, shows the status
 * text as a toast instead.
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
import com.weldavio.bean.AuctionBean;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.ToastUtil;

import java.util.List;

public class BiddingAda extends RecyclerView.Adapter<BiddingAda.ViewHolder> {

    private Context context;
    private List<AuctionBean> list;
    /**
     * Optional receiver for taps on open auctions; while it is null, every tap just shows a toast.
     */
    private GeneralV<AuctionBean> listener;

    public void setItemClickListener(GeneralV<AuctionBean> listener) {
        this.listener = listener;
    }

    public BiddingAda(Context context, List<AuctionBean> list){
        this.context = context;
        this.list = list;
    }

    public void setList(List<AuctionBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.ada_bidding,viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i)  {
        AuctionBean bean = list.get(i);
        // Only the switch below assigns this, so a state outside 0..3 leaves the label empty.
        String biddingStatus= "";
        viewHolder.bidding_order.setText("挂单编号："+bean.getAuction_number());
        viewHolder.bidding_company_name.setText(bean.getCompany());
        // The prefix string resource is followed by the mine and the norm, joined with no
        // separator.
        viewHolder.bidding_good.setText(this.context.getResources().getString(R.string.bidding_good_dot)+bean.getCoal_mine()+bean.getCoal_norm());
        // The quantity gets the ton unit appended, and the price gets the yuan sign before it and
        // a per-ton unit after it.
        viewHolder.bidding_sum.setText(bean.getTotal_count()+"吨");
        viewHolder.bidding_start_price.setText("¥"+bean.getBeginning_price()+"元/吨");
        // Each known state sets the label, background and text colour together; states 2 and 3
        // share the ended background and white text and differ only in the label.
        switch (bean.getState()){
            case 0:
                biddingStatus = "即将开始";
                viewHolder.bidding_status_btn.setBackgroundResource(R.drawable.bidding_btn_start);
                viewHolder.bidding_status_btn.setTextColor(this.context.getResources().getColor(R.color.font_pink));
                break;
            case 1:
                biddingStatus = "竞价中";
                viewHolder.bidding_status_btn.setBackgroundResource(R.drawable.bidding_btn_ing);
                viewHolder.bidding_status_btn.setTextColor(this.context.getResources().getColor(R.color.white));
                break;
            case 2:
                biddingStatus = "已停止";
                viewHolder.bidding_status_btn.setBackgroundResource(R.drawable.bidding_btn_end);
                viewHolder.bidding_status_btn.setTextColor(this.context.getResources().getColor(R.color.white));
                break;
            case 3:
                biddingStatus = "已结束";
                viewHolder.bidding_status_btn.setBackgroundResource(R.drawable.bidding_btn_end);
                viewHolder.bidding_status_btn.setTextColor(this.context.getResources().getColor(R.color.white));
                break;
        }
        // Colours are set in both branches, so a recycled row does not keep the grey of an earlier
        // closed auction.
        if (bean.getState()==3||bean.getState()==2){
            viewHolder.bidding_start_price.setTextColor(this.context.getResources().getColor(R.color.font_gray_xx));
            viewHolder.bidding_good.setTextColor(this.context.getResources().getColor(R.color.font_gray_xx));
            viewHolder.bidding_order.setTextColor(this.context.getResources().getColor(R.color.font_gray_xx));
        }else {
            viewHolder.bidding_start_price.setTextColor(this.context.getResources().getColor(R.color.font_pink));
            viewHolder.bidding_good.setTextColor(this.context.getResources().getColor(R.color.font_black));
            viewHolder.bidding_order.setTextColor(this.context.getResources().getColor(R.color.font_black));
        }

        viewHolder.bidding_status_btn.setText(biddingStatus);
        // biddingStatus is reassigned above and so cannot be captured by the anonymous listener;
        // this copy is final in effect and can be.
        String finalBiddingStatus = biddingStatus;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State is re-read from the bean at click time; e.g. a state-3 row toasts its
                // ended label, and a state-1 row with no listener set toasts "竞价中".
                if (listener!=null && (bean.getState()==0|| bean.getState()==1)){
                    listener.backData(bean);
                }else {
                    ToastUtil.showMessage(context, finalBiddingStatus);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list==null?0:this.list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Six text views per row; bidding_status_btn serves as the status button, with its label,
         * background and text colour set on each bind.
         */
        private TextView bidding_order,bidding_company_name,bidding_good,bidding_sum,bidding_start_price,bidding_status_btn;

        ViewHolder( View view) {
            super(view);

            // The number view is looked up under the id ada_coal_norm_type_tv, unlike the bidding_
            // ids used for the other views.
            bidding_order = view.findViewById(R.id.ada_coal_norm_type_tv);
            bidding_company_name = view.findViewById(R.id.bidding_company_name);
            bidding_good = view.findViewById(R.id.bidding_good);
            bidding_sum = view.findViewById(R.id.bidding_sum);
            bidding_start_price = view.findViewById(R.id.bidding_start_price);
            bidding_status_btn = view.findViewById(R.id.bidding_status_btn);
        }
    }
}
