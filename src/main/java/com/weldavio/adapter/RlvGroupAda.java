/*
 * Displays a list of RlvGroupBean rows in a RecyclerView, each with an image, a name and a count
 * badge. The list passed to the constructor is read by position in onBindViewHolder, which picks
 * one of three badge TextViews from the count and hides the other two. Row clicks are forwarded by
 * position to the ItemOnClick given to setItemOnClick, which needs to be set before any row is
 * tapped because the click handler calls it directly.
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

import com.weldavio.R;
import com.weldavio.bean.RlvGroupBean;

import java.util.ArrayList;

public class RlvGroupAda extends RecyclerView.Adapter<RlvGroupAda.ViewHolder> {
    private Context context;
    private ArrayList<RlvGroupBean> list;
    /**
     * Receiver of row clicks; stays null until setItemOnClick is called.
     */
    private ItemOnClick itemOnClick;

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public RlvGroupAda(Context context, ArrayList<RlvGroupBean> list) {
        this.context = context;
        this.list = list;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout_ attributes on the item's root view are not applied
        // from the XML.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rlv_group, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.iv.setImageResource(list.get(position).getImage());
        holder.tv_name.setText(list.get(position).getName());

        // Counts from 10 to 99 use tv1_num; e.g. 42 shows "42" in tv1_num with the other two
        // badges hidden.
        if (list.get(position).getNum() > 9 && list.get(position).getNum() < 100) {
            holder.tv1_num.setVisibility(View.VISIBLE);
            holder.tv_num.setVisibility(View.INVISIBLE);
            holder.tv2_num.setVisibility(View.INVISIBLE);
            holder.tv1_num.setText(list.get(position).getNum() + "");
        } else if (list.get(position).getNum() < 10) {
            if (list.get(position).getNum() == 0) {
                holder.tv1_num.setVisibility(View.INVISIBLE);
                holder.tv_num.setVisibility(View.INVISIBLE);
                holder.tv2_num.setVisibility(View.INVISIBLE);
            } else {
                holder.tv1_num.setVisibility(View.INVISIBLE);
                holder.tv_num.setVisibility(View.VISIBLE);
                holder.tv2_num.setVisibility(View.INVISIBLE);
                holder.tv_num.setText(list.get(position).getNum() + "");
            }
        } else if (list.get(position).getNum() > 99) {
            holder.tv1_num.setVisibility(View.INVISIBLE);
            holder.tv_num.setVisibility(View.INVISIBLE);
            holder.tv2_num.setVisibility(View.VISIBLE);
            holder.tv2_num.setText("99+");
        }
        // The listener captures the position passed to this bind, so it reports the index the row
        // had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClick.itemOnClickList(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;
        private final TextView tv_num;
        private final TextView tv1_num;
        private final TextView tv2_num;
        private final TextView tv_name;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv = view.findViewById(R.id.iv_img);
            tv_num = view.findViewById(R.id.tv_group_ob_num);
            tv1_num = view.findViewById(R.id.tv1_group_ob_num);
            tv2_num = view.findViewById(R.id.tv2_group_ob_num);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    public interface ItemOnClick {
        void itemOnClickList(int position);
    }
}
