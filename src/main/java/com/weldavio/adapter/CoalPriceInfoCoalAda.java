/*
 * Binds one mine per row inside a place's nested list: its name, its remark and a further nested
 * list of specification rows. The inner CoalPriceInfoOtherAda receives the whole mine list plus
 * the bound position and reads only the entry at that position. A null list yields no rows.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.MineBean;

import java.util.List;

// 品种列表
public class CoalPriceInfoCoalAda extends RecyclerView.Adapter<CoalPriceInfoCoalAda.ViewHolder> {
    private Context context;
    /**
     * Shared with the parent row's bean; the same reference goes to every specification adapter
     * created in onBindViewHolder.
     */
    private List<MineBean> data;

    public CoalPriceInfoCoalAda(Context context, List<MineBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_coal_info_coal_rec, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        viewHolder.coal_ame_tv.setText(data.get(i).getName());

        viewHolder.other_rec.setLayoutManager(new LinearLayoutManager(context));
        // Passing the full list and i, rather than one MineBean, means the specification adapter
        // looks up data.get(i) itself on every bind and every item count.
        CoalPriceInfoOtherAda otherAda = new CoalPriceInfoOtherAda(context,data,i);
        viewHolder.other_rec.setAdapter(otherAda);

        viewHolder.remake_tv.setText(data.get(i).getRemark());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView coal_ame_tv, remake_tv;
        private RecyclerView other_rec;

        public ViewHolder(View itemView) {
            super(itemView);
            coal_ame_tv = itemView.findViewById(R.id.coal_ame_tv);
            other_rec = itemView.findViewById(R.id.other_rec);
            remake_tv = itemView.findViewById(R.id.remake_tv);
        }
    }
}
