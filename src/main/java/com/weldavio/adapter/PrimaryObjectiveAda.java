/*
 * Shows pairs of left and right title-value texts from PrimaryObjectiveBean. The row layout
 * depends on the state passed at construction: -1 uses ada_primary_objective and any other value
 * uses ada_norm_demand. Clicks and long clicks on a row go to an optional ItemClickListener with
 * the adapter position. setList swaps the data without notifying the adapter.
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
import com.weldavio.bean.PrimaryObjectiveBean;

import java.util.List;

public class PrimaryObjectiveAda extends RecyclerView.Adapter<PrimaryObjectiveAda.ViewHolder> {
    private List<PrimaryObjectiveBean> list;
    private Context context;
    /**
     * Stays -1 when the two-argument constructor is used, which selects the primary-objective
     * layout.
     */
    private int state=-1;

    private ItemClickListener clickListener;



    public PrimaryObjectiveAda(Context context, List<PrimaryObjectiveBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Any state other than -1 selects the norm-demand layout for all rows.
     */
    public PrimaryObjectiveAda(Context context, List<PrimaryObjectiveBean> list, int state) {
        this.context = context;
        this.list = list;
        this.state=state;
    }

    /**
     * Optional. Both row listeners skip the call while this is null.
     */
    public void setClickListener(ItemClickListener clickListener){
        this.clickListener=clickListener;
    }

    /**
     * Only the reference is replaced and no notify is sent, so the caller has to notify the
     * adapter afterwards.
     */
    public void setList(List<PrimaryObjectiveBean> list){
        this.list=list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Both layouts must contain the four title ids that ViewHolder looks up.
        if(state==-1){
            // Passing parent with attachToRoot false applies the RecyclerView's layout params to
            // the row without attaching it.
            view = LayoutInflater.from(context).inflate(R.layout.ada_primary_objective, parent,false);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.ada_norm_demand, parent,false);
        }

        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Only text is bound here, and the click handling is set up once per holder in the
        // constructor.
        PrimaryObjectiveBean objectiveBean=list.get(position);
        holder.left.setText(objectiveBean.getTitle_left());
        holder.left_value.setText(objectiveBean.getTitle_left_value());
        holder.right.setText(objectiveBean.getTitle_right());
        holder.right_value.setText(objectiveBean.getTitle_right_value());



    }


    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return list==null?0:list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView left,left_value,right,right_value;
        /**
         * The listeners are attached once per holder rather than on every bind, and
         * getAdapterPosition gives the current position when the click happens.
         */
        ViewHolder(View view) {
            super(view);

            left = view.findViewById(R.id.title_left);
            left_value = view.findViewById(R.id.title_left_value);
            right = view.findViewById(R.id.title_right);
            right_value = view.findViewById(R.id.title_right_value);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every row reports its adapter position. The listener is
                    // checked at click time, so it may be set after holders exist.
                    if (clickListener != null) clickListener.onItemClick(v, getAdapterPosition());
                }
            });

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (clickListener != null) clickListener.onItemLongClick(v, getAdapterPosition());
                    // Returning true consumes the long press, so no plain click follows it.
                    return true;
                }
            });
        }
    }

}
