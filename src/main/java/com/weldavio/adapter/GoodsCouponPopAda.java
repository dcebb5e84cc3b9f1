/*
 * Renders coupon choices in a popup list. Row 0 is a special entry shown only by its name and
 * selection mark. Other rows describe "X yuan off when over Y tons" plus a validity period. A
 * coupon row is selectable only when its getType() value is at least its over_number; otherwise it
 * shows a grey mark and a hint. A tap reports the opposite of the row's current isSelect flag to
 * RaBtClickListen. isSelect is only read here, so the listener's owner must update the beans and
 * refresh.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.CouponMinBean;

import java.util.List;

public class GoodsCouponPopAda extends RecyclerView.Adapter<GoodsCouponPopAda.ViewHolder> {

    private Context context;
    private List<CouponMinBean.DataBean> list;
    private RaBtClickListen onRaBtClickListen;
    private int x = -1;

    public GoodsCouponPopAda(Context context, List<CouponMinBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRaBtClickListen(RaBtClickListen onRaBtClickListen) {
        this.onRaBtClickListen = onRaBtClickListen;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item's root layout parameters are not resolved
        // against the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_goods_coupon_item_pop, null);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Row 0 hides both the validity text and the hint and shows only its name and mark.
        if (i == 0) {
            viewHolder.tv_name.setText(list.get(i).getName());
            viewHolder.tv_content_cou.setVisibility(View.GONE);
            viewHolder.tv_hint_cou_pop.setVisibility(View.GONE);
            if (list.get(i).isSelect()) {
                viewHolder.iv_select_pop.setBackground(context.getResources().getDrawable(R.mipmap.coupon_yes));
            } else {
                viewHolder.iv_select_pop.setBackground(context.getResources().getDrawable(R.mipmap.coupon_wei));
            }
        } else {
            // For example, minus 10 and over 30 show "10元优惠劵满30吨可用".
            viewHolder.tv_name.setText(list.get(i).getMinus_number() + "元优惠劵满"+list.get(i).getOver_number()+"吨可用");
            if (list.get(i).isEverlasting()) {
                viewHolder.tv_content_cou.setText("永久");
            } else {
                // A non-permanent coupon shows its start and end times joined by "-".
                viewHolder.tv_content_cou.setText(list.get(i).getStart_time() + "-" + list.get(i).getEnd_time());
            }
            // For example, with over_number 30, a getType() of 50 makes the row selectable, while
            // 20 greys it out and shows the hint.
            if (list.get(i).getType() >= list.get(i).getOver_number()) {
                viewHolder.iv_select_pop.setBackground(context.getResources().getDrawable(R.mipmap.coupon_wei));
                viewHolder.tv_content_cou.setVisibility(View.VISIBLE);
                viewHolder.tv_hint_cou_pop.setVisibility(View.GONE);
                if (list.get(i).isSelect()) {
                    viewHolder.iv_select_pop.setBackground(context.getResources().getDrawable(R.mipmap.coupon_yes));
                } else {
                    viewHolder.iv_select_pop.setBackground(context.getResources().getDrawable(R.mipmap.coupon_wei));
                }
            } else {
                viewHolder.iv_select_pop.setBackground(context.getResources().getDrawable(R.mipmap.coupon_hui));
                viewHolder.tv_content_cou.setVisibility(View.VISIBLE);
                viewHolder.tv_hint_cou_pop.setVisibility(View.VISIBLE);
            }

        }
        viewHolder.rl_select_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 0 reports its displayed name and zeros for both amounts.
                if (i == 0) {
                    if (list.get(i).isSelect()) {
                        onRaBtClickListen.onRaBtClick(i, false, viewHolder.tv_name.getText().toString(), list.get(i).getId(), 0, 0);
                    } else {
                        onRaBtClickListen.onRaBtClick(i, true, viewHolder.tv_name.getText().toString(), list.get(i).getId(), 0, 0);
                    }
                } else {
                    // Greyed rows fall through this test, so tapping them calls no listener.
                    if (list.get(i).getType() >= list.get(i).getOver_number()) {
                        if (list.get(i).isSelect()) {
                            // The reported name is built from the amounts, e.g. over 30 and minus
                            // 10 give "满30吨减10元".
                            onRaBtClickListen.onRaBtClick(i, false, "满" + list.get(i).getOver_number() + "吨减" + list.get(i).getMinus_number() + "元", list.get(i).getId(), list.get(i).getMinus_number(), list.get(i).getOver_number());
                        } else {
                            onRaBtClickListen.onRaBtClick(i, true, "满" + list.get(i).getOver_number() + "吨减" + list.get(i).getMinus_number() + "元", list.get(i).getId(), list.get(i).getMinus_number(), list.get(i).getOver_number());
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        private final ImageView iv_select_pop;
        private final TextView tv_hint_cou_pop;
        private final RelativeLayout rl_select_pop;
        private final TextView tv_content_cou;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tv_name = itemView.findViewById(R.id.tv_name_cou_pop);
            this.tv_content_cou = itemView.findViewById(R.id.tv_content_cou_pop);
            this.iv_select_pop = itemView.findViewById(R.id.iv_select_pop);
            this.tv_hint_cou_pop = itemView.findViewById(R.id.tv_hint_cou_pop);
            this.rl_select_pop = itemView.findViewById(R.id.rl_select_pop);

        }
    }

    /**
     * The first argument is the tapped row index; select is the requested selection state.
     */
    public interface RaBtClickListen {
        /**
         * minus_number and over_number are the coupon's discount and threshold; both are 0 for row
         * 0.
         */
        void onRaBtClick(int position, boolean select, String coupon_name, int coupon_id, int minus_number, int over_number);
    }
}
