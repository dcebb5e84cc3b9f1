/*
 * Draws a chat transcript of IntellCustomerBean messages and picks for each item between a user
 * bubble and a service bubble by user_type. A service message whose type is "guide" and whose
 * interaction is "select" also gets a nested list of answers from an ItemInteractAda. A tapped
 * answer is passed on to the OnClcikList callback. setList must be called before the list is
 * shown, because getItemCount reads the list directly. Bubble sizes are fixed to their measured
 * content size after layout by setWrapContentNotOfBackground.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.IntellCustomerBean;

import java.util.ArrayList;
import java.util.List;

public class IntellCustomerAda extends RecyclerView.Adapter<IntellCustomerAda.ViewHolder> {
    /**
     * Null until setList is called; setList replaces it and redraws all rows.
     */
    private ArrayList<IntellCustomerBean> list;
    private Context context;
    private OnClcikList onClcikList;

    public void setOnClcikList(OnClcikList onClcikList) {

        this.onClcikList = onClcikList;
    }

    public IntellCustomerAda(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<IntellCustomerBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the XML root are not applied, so the
        // RecyclerView supplies default item params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_intell_customer, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are not returned to the pool, so the visibility and nested adapter set below
        // never carry over to a different message.
        holder.setIsRecyclable(false);
        IntellCustomerBean intellCustomerBean = list.get(position);
        if (intellCustomerBean.isC_time_show()) {
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_time.setText(intellCustomerBean.getC_time());
        } else {
            holder.tv_time.setVisibility(View.GONE);
        }
        // Only the exact value "user" gets the user bubble; any other value is drawn as a service
        // message.
        if (intellCustomerBean.getUser_type().equals("user")) {
            holder.ll_service.setVisibility(View.GONE);
            holder.rl_mine.setVisibility(View.VISIBLE);
            holder.tv_dialogue_mine.setText(intellCustomerBean.getSay());
            //解决宽度自适应
            setWrapContentNotOfBackground(holder.tv_dialogue_mine);
        } else {
            holder.rl_mine.setVisibility(View.GONE);
            holder.ll_service.setVisibility(View.VISIBLE);
            setWrapContentNotOfBackground(holder.ll_service_box);
            // Text up to the first "<USER-NAME>" marker is dropped and the rest is shown as plain
            // text, e.g. "Hi <USER-NAME>, welcome" shows ", welcome"; without the marker the whole
            // text is parsed as HTML.
            if (intellCustomerBean.getSay().contains("<USER-NAME>")) {
                String[] split = intellCustomerBean.getSay().split("<USER-NAME>", 2);
                holder.tv_dialogue_service.setText(split[1]);
            } else {
                holder.tv_dialogue_service.setText(Html.fromHtml(intellCustomerBean.getSay()));
            }
            // The answer list is only made visible here; for other messages it keeps the
            // visibility the item layout gives it.
            if (intellCustomerBean.getType() != null && intellCustomerBean.getType().equals("guide")) {
                //选择答案
                IntellCustomerBean.RefineDetailBean refine_detail = intellCustomerBean.getRefine_detail();
                if (refine_detail.getInteract().equals("select")) {
                    holder.item_rlv.setVisibility(View.VISIBLE);
                    // A new layout manager and a new answer adapter are made on each bind, and the
                    // answer adapter sends the chosen option text straight to onClcikList.
                    holder.item_rlv.setLayoutManager(new LinearLayoutManager(context));
                    List<IntellCustomerBean.RefineDetailBean.OptionListBean> option_list = refine_detail.getOption_list();
                    ItemInteractAda itemInteractAda = new ItemInteractAda(context, option_list);
                    holder.item_rlv.setAdapter(itemInteractAda);
                    itemInteractAda.setOnClcikitem(new ItemInteractAda.OnClcikitem() {
                        @Override
                        public void onClickItem(String answer) {
                            onClcikList.onClcikList(answer);
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_time;
        private final LinearLayout ll_service;
        private final LinearLayout ll_service_box;
        private final ImageView iv_service;
        private final TextView tv_dialogue_service;
        private final RecyclerView item_rlv;
        private final RelativeLayout rl_mine;
        private final ImageView iv_mine;
        private final TextView tv_dialogue_mine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_service = itemView.findViewById(R.id.ll_service);
            ll_service_box = itemView.findViewById(R.id.ll_service_box);
            iv_service = itemView.findViewById(R.id.iv_service);
            tv_dialogue_service = itemView.findViewById(R.id.tv_dialogue_service);
            rl_mine = itemView.findViewById(R.id.rl_mine);
            iv_mine = itemView.findViewById(R.id.iv_mine);
            tv_dialogue_mine = itemView.findViewById(R.id.tv_dialogue_mine);
            item_rlv = itemView.findViewById(R.id.item_rlv);
        }
    }

    public interface OnClcikList {
        void onClcikList(String answer);
    }

    /**
     * Clears the background so the view is measured by its content alone, since a background
     * drawable's minimum size can widen it. On the next UI loop pass it reads the laid-out size,
     * puts the background back and writes that size into the layout params. The params are changed
     * in place, so the new size applies the next time the view is laid out.
     */
    public static void setWrapContentNotOfBackground(final View view) {
        final Drawable background = view.getBackground();
        view.setBackground(null);
        view.post(() -> {
            int measuredWidth = view.getWidth();
            int measuredHeight = view.getHeight();
            view.setBackground(background);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = measuredWidth;
            layoutParams.height = measuredHeight;
        });
    }
}
