/*
 * Binds a list of coupon records to RecyclerView rows, one coupon row layout per item. The adapter
 * keeps the caller's list reference and reads each record by position while binding, never
 * changing it, so the row count follows whatever that list holds. Each row shows the coupon name,
 * a scope line chosen by coupon type, a validity line, the discount amount and the minimum
 * quantity in tons needed to use it.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.CouponMinBean;

import java.util.List;

public class CouponMinAda extends RecyclerView.Adapter<CouponMinAda.ViewHolder> {
    private Context context;
    private List<CouponMinBean.DataBean> list;

    public CouponMinAda(Context context, List<CouponMinBean.DataBean> list) {
        this.context = context;
        this.list = list;

    }


    @NonNull
    @Override
    public CouponMinAda.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_couponmin_item, null);

        CouponMinAda.ViewHolder viewHodlder = new CouponMinAda.ViewHolder(view);
        return viewHodlder;
    }

    @Override
    public void onBindViewHolder(@NonNull CouponMinAda.ViewHolder viewHolder, int i) {

        // Only the type values "sale", "group" and "all" set scope text; for any other value this
        // call leaves tv_company untouched. The first two also append the record's company name.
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
            // Splitting on a space and keeping element 0 drops everything after the first space,
            // so a value written as a date, a space and then a time shows only its date part. A
            // value with no space is shown whole.
            String[] s = start_time.split(" ");
            String[] s1 = end_time.split(" ");
            viewHolder.tv_company_time.setText("有效期：" + s[0] + " - " + s1[0]);

        }

        // The amount is shown after a yuan sign, and the threshold is shown as a quantity in tons.
        viewHolder.tv_minus_number.setText("￥" + list.get(i).getMinus_number());
        viewHolder.tv_over_number.setText("满" + list.get(i).getOver_number() + "吨可用");
    }


    @Override
    public int getItemCount() {
        // The list is read directly, so the list given to the constructor must not be null.
        return list.size();
    }

    /**
     * Looks up the five text views once per inflated row, so binding only has to set text on them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final TextView tv_company;
        private final TextView tv_company_time;
        private final TextView tv_minus_number;
        private final TextView tv_over_number;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_couponmin_name);
            tv_company = itemView.findViewById(R.id.tv_couponmin_company);
            tv_company_time = itemView.findViewById(R.id.tv_couponmin_time);
            tv_minus_number = itemView.findViewById(R.id.tv_minus_number);
            tv_over_number = itemView.findViewById(R.id.tv_over_number);
        }
    }


}
