/*
 * Binds a list of claimable coupons to RecyclerView rows, using the same coupon row layout as the
 * plain coupon list plus a claim button. Binding fills the name, scope, validity, amount and
 * threshold from the record at the position, then labels the claim button from the record's
 * received flag. A tap on that button is passed to the OnClickText callback set through
 * setOnClickText, together with the position, coupon id and received flag. The adapter never
 * changes the received flag itself, so the button label changes only after the caller updates the
 * data and the row is bound again.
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
import com.weldavio.bean.CouponStayBean;

import java.util.List;

public class CouponStayAda extends RecyclerView.Adapter<CouponStayAda.ViewHolder> {
    private Context context;
    private List<CouponStayBean.DataBean> list;
    private OnClickText onClickText;

    /**
     * Receives the row position captured at bind time, plus the coupon's id and received flag as
     * read from the list when the tap happens.
     */
    public interface OnClickText {
        void onClickTextLin(int i, int id, boolean isReceived);
    }

    /**
     * Must be called before any claim button can be tapped, because the click handler calls the
     * callback without checking it for null.
     */
    public void setOnClickText(OnClickText onClickText) {
        this.onClickText = onClickText;
    }

    public CouponStayAda(Context context, List<CouponStayBean.DataBean> list) {
        this.context = context;
        this.list = list;

    }


    @NonNull
    @Override
    public CouponStayAda.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_couponmin_item, null);

        CouponStayAda.ViewHolder viewHodlder = new CouponStayAda.ViewHolder(view);
        return viewHodlder;
    }

    @Override
    public void onBindViewHolder(@NonNull CouponStayAda.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {

        // Scope text is set only for "sale", "group" and "all". Any other type value sets nothing
        // in this call.
        switch (list.get(i).getCoupon_type()) {
            case "sale":
                viewHolder.tv_company.setText("仅限购买商城" + list.get(i).getCompany_name() + "货源");
                break;
            case "group":
                viewHolder.tv_company.setText("仅限购买团购" + list.get(i).getCompany_name() + "货源");
                break;
            case "all":
                viewHolder.tv_company.setText("全网站通用");
                break;
        }
        viewHolder.tv_name.setText(list.get(i).getName());
        //有效期
        //判断是否为长久
        if (list.get(i).isEverlasting()) {
            viewHolder.tv_company_time.setText("有效期：长久");
        } else {
            String start_time = list.get(i).getStart_time();
            String end_time = list.get(i).getEnd_time();
            // Only the text before the first space of each timestamp is kept, so a date followed
            // by a time shows just the date.
            String[] s = start_time.split(" ");
            String[] s1 = end_time.split(" ");
            viewHolder.tv_company_time.setText("有效期：" + s[0] + " - " + s1[0]);

        }

        viewHolder.tv_minus_number.setText("￥" + list.get(i).getMinus_number());
        viewHolder.tv_over_number.setText("满" + list.get(i).getOver_number() + "吨可用");

        // 判断是否已领取
        if (list.get(i).isReceived()) {
            viewHolder.tv_get.setText("已领取");
        } else {
            viewHolder.tv_get.setText("领取");
        }
        // Binding a row sets a new listener that replaces the earlier one, so a recycled row
        // reports only its current record.
        viewHolder.tv_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickText.onClickTextLin(i, list.get(i).getId(), list.get(i).isReceived());
            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final TextView tv_company;
        private final TextView tv_company_time;
        private final TextView tv_minus_number;
        private final TextView tv_over_number;
        private final TextView tv_get;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_couponmin_name);
            tv_company = itemView.findViewById(R.id.tv_couponmin_company);
            tv_company_time = itemView.findViewById(R.id.tv_couponmin_time);
            tv_minus_number = itemView.findViewById(R.id.tv_minus_number);
            tv_over_number = itemView.findViewById(R.id.tv_over_number);
            // The shared row layout must contain a tv_get view for this lookup and the click setup
            // to work.
            tv_get = itemView.findViewById(R.id.tv_get);
        }
    }


}
