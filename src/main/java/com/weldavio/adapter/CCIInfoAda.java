/*
 * Lists index rows, each with a name, a price and a price difference whose sign picks the colors:
 * zero gray, positive red, negative green. Tapping a row passes its index name to the
 * ItemClickListenerStr set through setClickListenerStr.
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
import com.weldavio.bean.RiZhiShuBean;

import java.util.List;

public class CCIInfoAda extends RecyclerView.Adapter<CCIInfoAda.ViewHolder> {
    private Context context;
    private List<RiZhiShuBean> list;
    private ItemClickListenerStr clickListenerStr;

    public CCIInfoAda(Context context, List<RiZhiShuBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setClickListenerStr(ItemClickListenerStr clickListenerStr) {
        this.clickListenerStr = clickListenerStr;
    }

    /**
     * Does not notify the adapter, so the caller must refresh after replacing the list.
     */
    public void setList(List<RiZhiShuBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_cci_index, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        RiZhiShuBean bean = list.get(position);

        // The difference is read once and used both for the label text and to choose the color
        // branch below.
        double num = bean.getDifference_price();
        holder.left_tv.setText(bean.getIndex_norm());
        // Each branch below rewrites the right label, so this text only stands until the sign is
        // checked.
        holder.right_tv.setText(num + "");
        holder.center_tv.setText(bean.getPrice() + "");

        if (num == 0) {
            holder.center_tv.setTextColor(context.getResources().getColor(R.color.cci_tv_gray));
            holder.right_tv.setBackgroundResource(R.drawable.cci_btn_gray_bg);
            holder.right_tv.setText(num + "");
        } else if (num > 0) {
            holder.center_tv.setTextColor(context.getResources().getColor(R.color.cci_tv_red));
            holder.right_tv.setBackgroundResource(R.drawable.cci_btn_red_bg);
            // Only positive values get an explicit plus sign, so 1.5 shows as "+1.5", while -2.0
            // already carries its minus and shows as "-2.0".
            holder.right_tv.setText("+" + num);
        } else {
            holder.center_tv.setTextColor(context.getResources().getColor(R.color.cci_tv_green));
            holder.right_tv.setBackgroundResource(R.drawable.cci_btn_green_bg);
            holder.right_tv.setText(num + "");
        }
        // The lambda captures bean from this bind, so a tap reports the name of the row as last
        // bound. Without a listener set, the tap is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (clickListenerStr != null) {
                clickListenerStr.onItemClick(v, bean.getIndex_norm());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView left_tv, right_tv, center_tv;

        ViewHolder(View view) {
            super(view);
            left_tv = view.findViewById(R.id.cci_left_tv);
            right_tv = view.findViewById(R.id.cci_right_tv);
            center_tv = view.findViewById(R.id.cci_center_tv);
        }
    }
}
