/*
 * Shows a list of PointsTasksBean rows, each with a day count, a coin amount and a select icon
 * whose image follows the item's isSelect flag. Tapping the icon sends the item's integral, its
 * row position and its task count to the OnClickListSelect given through setOnClickListSelect. The
 * adapter never changes isSelect itself, so the receiver must update the list and refresh the
 * adapter before the icon's image changes.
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
import com.weldavio.bean.PointsTasksBean;

import java.util.ArrayList;

public class StickSociaAda extends RecyclerView.Adapter<StickSociaAda.ViewHolder> {
    /**
     * Receiver for icon taps; the click handler calls it directly, so it must be set before the
     * user can tap an icon.
     */
    private OnClickListSelect onClickListSelect;

    public void setOnClickListSelect(OnClickListSelect onClickListSelect) {
        this.onClickListSelect = onClickListSelect;
    }

    private Context context;
    private ArrayList<PointsTasksBean> list;

    public StickSociaAda(Context context, ArrayList<PointsTasksBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflated with a null parent, so the layout_* attributes on the item root are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_stick_socia, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_day.setText(list.get(position).getTasks()+"天");
        holder.tv_money.setText(list.get(position).getIntegral()+"煤币");
        // Both branches set an image, so a recycled holder cannot keep the icon of the row it
        // showed before.
        if (list.get(position).isSelect()) {
            holder.iv_select.setImageResource(R.mipmap.stick_yes);
        } else {
            holder.iv_select.setImageResource(R.mipmap.stick_no);
        }
        holder.iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Integral and task count are read from the list when the tap happens, using the
                // position captured when the row was bound.
                onClickListSelect.onClickSelect(Integer.valueOf(list.get(position).getIntegral()),position,Integer.valueOf(list.get(position).getTasks()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_money;
        private final TextView tv_day;
        private final ImageView iv_select;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_select = itemView.findViewById(R.id.iv_select);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_money = itemView.findViewById(R.id.tv_money);
        }
    }

    public interface OnClickListSelect {
        /**
         * integral receives the item's integral, task its task count, position the row index.
         */
        void onClickSelect(int integral,int position,int task);
    }
}
