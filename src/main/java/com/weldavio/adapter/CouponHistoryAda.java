/*
 * Lists a user's past coupons with their usable scope, name, validity range, discount amount and
 * minimum tonnage. Each bind reads the bean at the position and builds every text from its fields.
 * The is_use flag chooses between the used badge and the expired badge.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.CouponMinBean;

import java.util.List;

//历史优惠券列表
public class CouponHistoryAda extends RecyclerView.Adapter<CouponHistoryAda.ViewHolder> {
    private Context context;
    private List<CouponMinBean.DataBean> list;

    public CouponHistoryAda(Context context, List<CouponMinBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.coupon_histories_item, null);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the types "group", "sale" and "all" set a scope text: group and sale name the
        // company whose goods the coupon covers, and all means it is usable across the whole site.
        switch (list.get(position).getCoupon_type()) {
            case "group":
                holder.tv_company.setText("仅限购买团购" + list.get(position).getCompany_name() + "货源");
                break;
            case "sale":
                holder.tv_company.setText("仅限购买商城" + list.get(position).getCompany_name() + "货源");
                break;
            case "all":
                holder.tv_company.setText("全网站通用");
                break;
        }
        holder.tv_name.setText(list.get(position).getName());

        // Everlasting coupons show a fixed long-term text instead of a date range.
        if (list.get(position).isEverlasting()) {
            holder.tv_company_time.setText("有效期：长久");
        } else {
            String s = list.get(position).getStart_time();
            String s1 = list.get(position).getEnd_time();
            // Each time string is cut at spaces and only the first piece is kept, so a value made
            // of a date, a space and a time shows only the date, while a value with no space is
            // shown whole.
            String[] split1 = s.split(" ");
            String[] split2 = s1.split(" ");
            holder.tv_company_time.setText("有效期：" + split1[0]+" - " + split2[0]);
        }

        // The discount gets a yuan sign, and the threshold is framed as a minimum tonnage, so an
        // over number of 10 shows "满10吨可用".
        holder.tv_minus_number.setText("￥" + list.get(position).getMinus_number());
        holder.tv_over_number.setText("满" + list.get(position).getOver_number() + "吨可用");

        // When is_use is true the coupon shows the used badge and text; any other coupon in this
        // list is shown as expired.
        if (list.get(position).isIs_use()) {
            holder.iv_history.setImageResource(R.mipmap.history_end);
            holder.tv_history.setText("已使用");
        } else {
            holder.iv_history.setImageResource(R.mipmap.past_due);
            holder.tv_history.setText("已过期");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name, tv_company;
        private final TextView tv_company_time;
        private final TextView tv_minus_number;
        private final TextView tv_over_number;
        private final TextView tv_history;
        private final ImageView iv_history;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_couponmin_name);
            tv_company = itemView.findViewById(R.id.tv_couponmin_company);
            tv_company_time = itemView.findViewById(R.id.tv_couponmin_time);
            tv_minus_number = itemView.findViewById(R.id.tv_minus_number);
            tv_over_number = itemView.findViewById(R.id.tv_over_number);
            tv_history = itemView.findViewById(R.id.tv_histories);
            iv_history = itemView.findViewById(R.id.iv_history);
        }
    }
}
