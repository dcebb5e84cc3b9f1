/*
 * Lists demand messages as rows showing the sender's avatar, name, time and message text. Each
 * bind reads one DemandMsgQuickB by position and fills the three text views directly from its
 * getters. The avatar is loaded asynchronously by Glide into the row's image view. setList swaps
 * the backing list without notifying the RecyclerView, so the caller must trigger a refresh.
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

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.bean.DemandMsgQuickB;
import com.weldavio.ui.v.DemandInfoV;

import java.util.List;

public class DemandMsgAda extends RecyclerView.Adapter<DemandMsgAda.ViewHolder> {
    private Context context;
    private List<DemandMsgQuickB> list;
    private DemandInfoV infoV;

    public DemandMsgAda(Context context, List<DemandMsgQuickB> list) {
        this.context = context;
        this.list = list;
    }

    public void setClickListenerStr(DemandInfoV infoV) {
        this.infoV = infoV;
    }

    public void setList(List<DemandMsgQuickB> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_demand_msg, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final DemandMsgQuickB msg = list.get(i);
        viewHolder.head_time_tv.setText(msg.getC_time());
        viewHolder.name_tv.setText(msg.getUser_name());
        viewHolder.txt_tv.setText(msg.getContent());
        // The URL is Api.CN_BASE_URL concatenated directly with the avatar path, so any separator
        // between the two must already be part of one of them. thumbnail(0.1f) first shows a copy
        // at one tenth of the size while the full image loads.
        Glide.with(context)
                .load(Api.CN_BASE_URL + msg.getUser_avatar())
                .thumbnail(0.1f)
                .into(viewHolder.head_show_icon);

    }

    @Override
    public int getItemCount() {
        // A null list, for example one passed to setList, gives zero rows instead of an exception.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView head_show_icon;
        private TextView txt_tv;
        private TextView name_tv;
        private TextView head_time_tv;

        /**
         * Looks up the four views once per inflated row so binding does not search the view tree
         * again.
         */
        ViewHolder(View itemView) {
            super(itemView);
            head_show_icon = itemView.findViewById(R.id.head_show_icon);
            txt_tv = itemView.findViewById(R.id.txt_tv);
            name_tv = itemView.findViewById(R.id.name_tv);
            head_time_tv = itemView.findViewById(R.id.head_time_tv);
        }
    }
}
