/*
 * Shows coin spending records, each row with the amount deducted as a whole number of coins, the
 * record's remarks and its time. The adapter keeps the list passed to its constructor and reads it
 * by position on each bind, so the item count and rows follow that list's current size and
 * contents. Tapping a row forwards its community id, target user id and community flag to the
 * listener given to setItemClickList.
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
import com.weldavio.bean.WalletCreationBean;

import java.util.ArrayList;

/*
 * 用途：自定义RecyclerView Adapter
 */
public class WalletStickAda extends RecyclerView.Adapter<WalletStickAda.ViewHolder> {

    private Context context;
    private ArrayList<WalletCreationBean.DataBean> list;

    // 编写接口及设置接口的方法
    public interface ItemClickList {
        void itemClick(int community_id, int to_user_id, boolean is_community);
    }

    /**
     * Set through setItemClickList; a row click calls it directly, so it has to be set before rows
     * are tapped.
     */
    private ItemClickList itemClickList;


    public WalletStickAda(Context context, ArrayList<WalletCreationBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClickList(ItemClickList itemClickList) {
        this.itemClickList = itemClickList;
    }

    /**
     * 加载布局
     * onCreateViewHolder即创建ViewHolder对象，
     * 我们需要把item_wallet_stick的布局文件传入ViewHolder的构造函数中
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wallet_stick, null);
        return new ViewHolder(view);
    }

    /**
     * binding相关数据
     **/
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The int cast truncates the fraction, so 3.9 coins shows as "-3煤币".
        holder.tv_coalMoney.setText("-" + (int) list.get(position).getMei_coin() + "煤币");
        holder.tv_name.setText(list.get(position).getRemarks());
        holder.tv_time.setText(list.get(position).getC_time());

        // The position captured at bind time decides which record the click reports.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickList.itemClick(list.get(position).getCommunity_id(), list.get(position).getTo_user_id(),list.get(position).isIs_community());
            }
        });
    }

    /**
     * 返回item的总数
     **/
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ViewHolder对每一项子布局进行相关设置
     * ViewHolder的构造函数中，我们要传入每一个item的view对象
     * 然后就可以在这个构造函数里面，实例化item布局里面的各个控件，
     * （实际上就是相当于Activity当中的onCreate()方法里面的那些操作，
     * 我们只不过是单独另外创建了一个类去处理而已）
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These views are found once when the holder is built, then reused each time RecyclerView
         * rebinds this row to another record.
         */
        private final TextView tv_name;
        private final TextView tv_time;
        private final TextView tv_coalMoney;

        public ViewHolder(@NonNull View view) {
            super(view);

            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_coalMoney = view.findViewById(R.id.tv_coalMoney);

        }
    }
}
