/*
 * Shows blocked users as rows of avatar and name, and hands the tapped user's id, as a string, to
 * the GeneralV set through setBackData. The list can be replaced through setList, which refreshes
 * the whole view.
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

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.bean.BlackUserBean;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.widget.CircleImageView;

import java.util.List;

public class BlackUserAda extends RecyclerView.Adapter<BlackUserAda.ViewHolder> {
    private Context context;
    private List<BlackUserBean> list;
    private GeneralV<String> backData;

    public void setBackData(GeneralV<String> backData) {
        this.backData = backData;
    }

    public BlackUserAda(Context context, List<BlackUserBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<BlackUserBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_black_user, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BlackUserBean user = list.get(position);

        // The avatar path from the bean is appended to the base address. thumbnail(0.1f) first
        // shows a tenth-size version while the full image loads.
        Glide.with(context).load(Api.CN_BASE_URL + user.getUser_avatar()).thumbnail(0.1f).into(holder.head_icon);
        // The user name is passed through PhoneUtil.replacePhone before display rather than shown
        // as stored.
        holder.name_title.setText(PhoneUtil.replacePhone(user.getUser_name()));
        // A listener is set on every bind so the captured user matches the row's current bean even
        // after the holder is recycled. Without a callback set, the tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backData != null) {
                    backData.backData(String.valueOf(user.getUser_id()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView head_icon;
        private TextView name_title;

        ViewHolder(View view) {
            super(view);
            head_icon = view.findViewById(R.id.head_icon);
            name_title = view.findViewById(R.id.name_title);
        }
    }
}
