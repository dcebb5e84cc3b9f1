/*
 * Lists wallet bill entries with their time and a line that depends on the action code. Code 20000
 * shows a top-up in 煤币 and 20001 shows a withdrawal in 元; the amount is converted before it is
 * formatted.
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
import com.weldavio.bean.WalletBillBean;

import java.util.List;

public class WalletBillAda extends RecyclerView.Adapter<WalletBillAda.ViewHolder> {
    private List<WalletBillBean.DataBean> list;
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_num;
        private final TextView tv_time;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_num = view.findViewById(R.id.tv_bill_cum);
            tv_time = view.findViewById(R.id.tv_bill_time);
        }
    }

    public WalletBillAda(Context context, List<WalletBillBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }


    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_* attributes in wallet_bill_item
        // are not applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.wallet_bill_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_time.setText(list.get(position).getC_time());

        // Only 20000 and 20001 set text; any other action leaves tv_num as it was, which on a
        // recycled holder is the previous row's text.
        switch (list.get(position).getAction()) {
            case 20000: //收入
                // Goes through Integer, so an amount of 50 shows as "充值50煤币".
                holder.tv_num.setText("充值" + (Integer.valueOf(list.get(position).getAmount() )) + "煤币");
                break;
            case 20001: //支出
                // Goes through Float, so a whole amount shows a decimal, for example 12 becomes
                // "提现12.0元".
                holder.tv_num.setText("提现" + (Float.valueOf(list.get(position).getAmount() )) + "元");
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Has no null guard, so the list passed to the constructor must be non-null.
        return list.size();
    }
}
