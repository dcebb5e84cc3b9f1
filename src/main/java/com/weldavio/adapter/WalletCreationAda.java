/*
 * Binds a list of coin reward records into RecyclerView rows, in one of two modes picked by the
 * type string given at construction: "profit" shows rewards received from others, and any other
 * value shows rewards sent. Each row shows the record time, a caption, a signed amount and a
 * circle-cropped avatar that Glide loads from Api.CN_BASE_URL plus the record's avatar path. A
 * tapped row passes its community id, target user id and community flag to the listener set
 * through setItemClickList, so that listener must be set before rows are tapped.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.bean.WalletCreationBean;

import java.math.BigDecimal;
import java.util.List;

/*
 * 用途：自定义RecyclerView Adapter
 */
public class WalletCreationAda extends RecyclerView.Adapter<WalletCreationAda.ViewHolder> {

    private Context context;
    private List<WalletCreationBean.DataBean> list;
    /**
     * Mode selector, compared against "profit" on every bind, so it must not be null.
     */
    private String type;

    // 编写接口及设置接口的方法
    public interface ItemClickList {
        void itemClick(int community_id, int to_user_id, boolean is_community);
    }

    private ItemClickList itemClickList;

    public void setItemClickList(ItemClickList itemClickList) {
        this.itemClickList = itemClickList;
    }

    public WalletCreationAda(Context context, List<WalletCreationBean.DataBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;

    }

    /**
     * 加载布局
     * onCreateViewHolder即创建ViewHolder对象，
     * 我们需要把wallet_creation_item的布局文件传入ViewHolder的构造函数中
     */
    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wallet_creation_item, null);
        return new ViewHolder(view);
    }

    /**
     * binding相关数据
     **/
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tv_date.setText(list.get(position).getC_time());
        if (type.equals("profit")) {
            holder.tv_name.setText("来自" + list.get(position).getUser_nickname() + "的帖子打赏");
            // Money records show the raw value in yuan. Coin records are multiplied by 100 in
            // BigDecimal, then parsed and truncated to an int: 0.05 gives "5.00", then 5, shown as
            // "+5煤币".
            if (list.get(position).isIs_money()) {
                holder.tv_num.setText("+" + list.get(position).getMei_coin() + "元");
            } else {
                holder.tv_num.setText("+" + (int) Double.parseDouble(multiply(String.valueOf(list.get(position).getMei_coin()), "100")) + "煤币");
            }

            RequestOptions options = RequestOptions.circleCropTransform();
            Glide.with(context).load(Api.CN_BASE_URL + list.get(position).getUser_avatar())
                    .apply(options)
                    .into(holder.iv_name);
        } else {
            holder.tv_name.setText("给" + list.get(position).getTo_user_nickname() + "的帖子打赏");
            // Sent rewards drop the fraction by casting to int, so 12.7 shows as "-12", with no
            // unit suffix.
            holder.tv_num.setText("-" + (int) list.get(position).getMei_coin());

            RequestOptions options = RequestOptions.circleCropTransform();
            Glide.with(context).load(Api.CN_BASE_URL + list.get(position).getTo_user_avatar())
                    .apply(options)
                    .into(holder.iv_name);
        }

        // The listener captures the position as it was at bind time and reads the list entry at
        // that index when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickList.itemClick(list.get(position).getCommunity_id(), list.get(position).getTo_user_id(), list.get(position).isIs_community());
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
     * BigDecimal 类型相乘
     *
     * @param multiplicand 被乘数
     * @param multiplier   乘数
     * @return 积
     */
    public static String multiply(String multiplicand, String multiplier) {
        // Multiplies exactly as decimal strings, and the result's scale is the sum of both scales,
        // so "0.05" times "100" yields "5.00". Input that is not a decimal number makes BigDecimal
        // throw NumberFormatException.
        return new BigDecimal(multiplicand).multiply(new BigDecimal(multiplier)).toString();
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
         * Views are looked up once per holder, so binding only has to set their content.
         */
        private final TextView tv_name;
        private final TextView tv_date;
        private final ImageView iv_name;
        private final TextView tv_num;

        public ViewHolder(@NonNull View view) {
            super(view);

            tv_name = view.findViewById(R.id.tv_name);
            tv_date = view.findViewById(R.id.tv_date);
            iv_name = view.findViewById(R.id.iv_name);
            tv_num = view.findViewById(R.id.tv_num);
        }
    }
}
