/*
 * Lists the answer options of one guide message as numbered lines and reports the text of the
 * tapped option through OnClcikitem. The option list is given at construction and is never
 * replaced. IntellCustomerAda makes one for each bound message and sets the callback right after
 * constructing it.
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
import com.weldavio.bean.IntellCustomerBean;

import java.util.List;

public class ItemInteractAda extends RecyclerView.Adapter<ItemInteractAda.ViewHolder> {
    private Context context;
    private List<IntellCustomerBean.RefineDetailBean.OptionListBean> list;
    private OnClcikitem onClcikitem;

    public void setOnClcikitem(OnClcikitem onClcikitem) {
        this.onClcikitem = onClcikitem;
    }

    public ItemInteractAda(Context context, List<IntellCustomerBean.RefineDetailBean.OptionListBean> list) {
        this.context = context;
        this.list = list;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_item_interact, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Numbering starts at 1 because the int sum happens before string joining, e.g. position 0
        // with option "Yes" shows "1.Yes".
        holder.tv_answer.setText(position + 1 + "." + list.get(position).getOption());
        holder.tv_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at tap time and must be set by then; it receives the option
                // text without the number prefix.
                onClcikitem.onClickItem(list.get(position).getOption());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_answer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_answer = itemView.findViewById(R.id.tv_answer);

        }
    }

    public interface OnClcikitem {
        void onClickItem(String answer);
    }
}
