/*
 * Shows a list of coupons as rows in a popup. Each row has the discount rule, the validity period
 * and a claim button. The button's label and background depend on whether the coupon is already
 * received. Tapping the button passes the coupon id to the TvOnClickList set through
 * setTvOnClickList, but only while the button shows the unclaimed label, so claimed rows ignore
 * taps.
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
import com.weldavio.bean.CouponData;

import java.util.ArrayList;

/**
 * @ClassName GoodsDetPopCouponAda
 * @Description 优惠券适配器
 */

public class GoodsDetPopCouponAda extends RecyclerView.Adapter<GoodsDetPopCouponAda.ViewHolder> {
    /**
     * 声明点击事件的接口
     */
    private TvOnClickList tvOnClickList;
    /**
     * Kept by reference from the constructor, not copied. getItemCount and onBindViewHolder read
     * the caller's list directly.
     */
    private ArrayList<CouponData> listCoupon;

    public void setTvOnClickList(TvOnClickList tvOnClickList) {
        this.tvOnClickList = tvOnClickList;
    }

    private Context context;

    public GoodsDetPopCouponAda(ArrayList<CouponData> listCoupon, Context context) {
        this.listCoupon = listCoupon;
        this.context = context;

    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public GoodsDetPopCouponAda.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent. Any layout params on the item layout's root are therefore
        // not applied by the inflater.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_details_coupon, null);
        GoodsDetPopCouponAda.ViewHolder holder = new GoodsDetPopCouponAda.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsDetPopCouponAda.ViewHolder viewHolder, int position) {
        // The position indexes listCoupon directly. Its valid range, 0 to size-1, comes from
        // getItemCount.
        final CouponData couponData = listCoupon.get(position);
        // Both branches set the text and the background. Without that, a recycled row would keep
        // the previous coupon's claimed look.
        if (couponData.isReceived()) {
            //已领取
            viewHolder.tv_get.setText("已领取");
            viewHolder.tv_get.setBackground(context.getResources().getDrawable(R.drawable.goods_det_pop_get_no));
        } else {
            viewHolder.tv_get.setText("领取");
            viewHolder.tv_get.setBackground(context.getResources().getDrawable(R.drawable.goods_det_pop_get));
        }
        // For example, over_number 50 and minus_number 10 gives "单笔订单中满50吨，减10元" (spend over 50
        // tons in one order, get 10 yuan off).
        viewHolder.name.setText("单笔订单中满" + couponData.getOver_number() + "吨，减" + couponData.getMinus_number() + "元");
        if (couponData.isEverlasting()) {
            //永久有效
            viewHolder.tv_time.setText("有效期：永久有效");
        } else {
            viewHolder.tv_time.setText("有效期：" + couponData.getStart_time() + " - " + couponData.getEnd_time());
        }
        // A new listener is set on each bind, replacing the one left by the row this view showed
        // before.
        viewHolder.tv_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断文字内容
                String str = viewHolder.tv_get.getText().toString();
                // The check reads the label set above rather than couponData. A row counts as
                // claimable only while it shows "领取".
                if (str.equals("领取")) {
                    tvOnClickList.onReceiveClick(couponData.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listCoupon.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView tv_get;
        private final TextView tv_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            tv_get = itemView.findViewById(R.id.tv_get);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    //领取优惠券的点击回调，传入优惠券id
    public interface TvOnClickList {
        void onReceiveClick(int id);
    }
}
