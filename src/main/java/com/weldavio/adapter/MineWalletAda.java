/*
 * Shows a list of HomeTabNavigationBean entries as rows with an icon and a title, and reports the
 * tapped entry's own id, not its position, through the OnClickItems listener.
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
import com.weldavio.bean.HomeTabNavigationBean;

import java.util.List;

public class MineWalletAda extends RecyclerView.Adapter<MineWalletAda.ViewHolder> {
    private Context context;
    private List<HomeTabNavigationBean> list;
    private OnClickItems onClickItems;

    /**
     * Must be called before any row is tapped, because the row's click handler calls onClickItems
     * directly.
     */
    public void setOnClickItems(OnClickItems onClickItems) {
        this.onClickItems = onClickItems;
    }
    public MineWalletAda(Context context,List<HomeTabNavigationBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_wallet_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MineWalletAda.ViewHolder holder, int position) {
        holder.iv_creation.setImageResource(list.get(position).getIcon());
        holder.tv_name.setText(list.get(position).getTitle());
        // The handler reads list.get(position) when tapped, using the position from bind time
        // against whatever list the adapter holds at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItems.onClickItems(list.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_creation;
        private final TextView tv_name;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_creation = itemView.findViewById(R.id.iv_creation);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Receives the getId value of the HomeTabNavigationBean in the tapped row.
     */
    public interface OnClickItems{
        void onClickItems(int id);
    }
}
