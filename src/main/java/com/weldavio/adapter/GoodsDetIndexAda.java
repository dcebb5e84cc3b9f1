/*
 * Shows PrimaryObjectiveBean entries as a label/value list, one row per bean. title_left goes in
 * tv_name and title_left_value in tv_name_or. The list is fixed at construction, and the adapter
 * offers no way to replace it.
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

public class GoodsDetIndexAda extends RecyclerView.Adapter<GoodsDetIndexAda.ViewHolder> {

    private Context context;
    private List<PrimaryObjectiveBean> list;

    public GoodsDetIndexAda(Context context, List<PrimaryObjectiveBean> objectiveList) {
        this.context = context;
        this.list = objectiveList;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item's root layout parameters are not applied; the
        // lint warning for this is suppressed.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_index_pop, null);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getTitle_left());
        holder.tv_name_or.setText(list.get(position).getTitle_left_value());
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, since its size is read directly.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        private final TextView tv_name_or;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tv_name = itemView.findViewById(R.id.tv_name);
            this.tv_name_or = itemView.findViewById(R.id.tv_name_or);

        }
    }
}
