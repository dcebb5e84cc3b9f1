/*
 * Shows ItemEntry choices as tappable text items and passes the tapped entry to a GeneralV
 * listener. A checked entry is drawn with a gray background and red text. An unchecked entry gets
 * a red background and white text. The adapter never changes the checked flags itself, so any
 * change of selection has to be made by the caller and then rebound.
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
import com.weldavio.bean.ItemEntry;
import com.weldavio.ui.v.GeneralV;

import java.util.List;

public class DataSelectAda extends RecyclerView.Adapter<DataSelectAda.ViewHolder> {

    private Context mContext;
    private List<ItemEntry> list;
    private GeneralV<ItemEntry> listener;

    public DataSelectAda(Context context, List<ItemEntry> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setListener(GeneralV<ItemEntry> listener) {
        this.listener = listener;
    }

    /**
     * Only the reference is swapped. The RecyclerView is not notified, so the caller must call a
     * notify method before the new items appear. A null list is allowed and gives zero rows.
     */
    public void setList(List<ItemEntry> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached to it, so the layout
        // parameters written in the row XML take effect.
        View view = LayoutInflater.from(mContext).inflate(R.layout.line_data_select, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemEntry data = list.get(position);
        holder.context_tv.setText(data.getName());
        showChecked(holder.context_tv, data.isChecked());
        holder.context_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing. The entry passed on is the object
                // bound to this row, so the caller can read or change its checked flag.
                if (listener != null) listener.backData(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView context_tv;

        ViewHolder(View itemView) {
            super(itemView);
            context_tv = itemView.findViewById(R.id.context_tv);
        }
    }

    /**
     * Resources.getColor(int) resolves the colour resource to an ARGB int before it is set as the
     * text colour.
     */
    private void showChecked(TextView textView, boolean checked) {
        if (checked) {
            textView.setBackgroundResource(R.drawable.invoice_btn_gray_bg);
            textView.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            textView.setBackgroundResource(R.drawable.red_bg);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
