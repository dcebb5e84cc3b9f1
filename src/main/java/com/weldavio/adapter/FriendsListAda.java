/*
 * Shows followed users as name and avatar rows, hiding the follow button that the ada_follow
 * layout carries. Row taps go to the FriendsListV set through setItemV. setList swaps the list and
 * redraws the whole adapter at once.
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
import com.weldavio.bean.FollowDataBean;
import com.weldavio.ui.v.FriendsListV;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.widget.CircleImageView;

import java.util.List;

/**
 * 好友列表的Adapter
 */
public class FriendsListAda extends RecyclerView.Adapter<FriendsListAda.ViewHolder> {

    private Context context;
    private List<FollowDataBean> list;
    private FriendsListV myFollowV;

    public void setItemV(FriendsListV myFollowV) {
        this.myFollowV = myFollowV;
    }

    public FriendsListAda(Context context,List<FollowDataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<FollowDataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.ada_follow, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FollowDataBean bean = list.get(position);
        // The user name is passed through PhoneUtil.replacePhone before it is shown.
        holder.name_tv.setText(PhoneUtil.replacePhone(bean.getUser_name()));
        // The avatar URL is Api.CN_BASE_URL followed by the path stored in the bean.
        String headStr = Api.CN_BASE_URL + bean.getUser_avatar();
        // Glide first shows a thumbnail at a tenth of the full size while the full image loads
        // into the circular view.
        Glide.with(context).load(headStr).thumbnail(0.1f).into(holder.headIcon);
        holder.itemView.setOnClickListener(view -> {
            // Taps are ignored while no listener has been set.
            if (myFollowV != null)
                myFollowV.setItemClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView headIcon;
        private TextView name_tv, follow_btn;

        ViewHolder(View view) {
            super(view);
            name_tv = view.findViewById(R.id.name_tv);
            headIcon = view.findViewById(R.id.head_icon);
            follow_btn = view.findViewById(R.id.follow_btn);
            // Hidden in every holder, so follow_btn is never shown by this adapter.
            follow_btn.setVisibility(View.GONE);
        }
    }
}
