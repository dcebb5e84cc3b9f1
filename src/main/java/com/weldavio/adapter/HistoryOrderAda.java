/*
 * Shows payment transaction log entries as three-column RecyclerView rows: time, remark and count.
 * The time string is reflowed so that each space-separated part sits on its own line. setList
 * swaps the list without notifying, so callers must refresh the adapter.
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
import com.weldavio.bean.PaysTransLogBean;
import com.weldavio.utils.StringUtils;

import java.util.List;

public class HistoryOrderAda extends RecyclerView.Adapter<HistoryOrderAda.ViewHolder> {

    private List<PaysTransLogBean> list;
    private Context context;

    public HistoryOrderAda(Context context, List<PaysTransLogBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<PaysTransLogBean> list) {
        this.list = list;
    }



    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView left_tv, center_tv, right_tv;

        ViewHolder(View view) {
            super(view);
            left_tv = view.findViewById(R.id.left_tv);
            center_tv = view.findViewById(R.id.center_tv);
            right_tv = view.findViewById(R.id.right_tv);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.ada_history_order, parent, false);
        return new ViewHolder(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final PaysTransLogBean log = list.get(i);
        String c_time = log.getC_time();
        // The time is reformatted only when the trimmed value passes StringUtils.isEmpty as
        // non-empty. Every inner space becomes a line break, so a date and a time separated by one
        // space turn into two lines.
        if(!StringUtils.isEmpty(c_time.trim())){
            c_time = c_time.trim().replaceAll(" ","\n");
        }
        holder.left_tv.setText(c_time);
        holder.center_tv.setText(log.getRemark());
        // Concatenating with an empty string turns the count into text, so setText treats it as
        // characters rather than as a resource id if the count is numeric.
        holder.right_tv.setText(""+log.getCount());

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
