/*
 * Binds another user's follow list of FollowDataBean into the same ada_follow rows. Each row has
 * the name passed through PhoneUtil.replacePhone, a Glide avatar from Api.CN_BASE_URL plus the
 * avatar path, and a follow tag. The tag is shown on every row and has only two looks, gray
 * yet_follow when followed and add_follow otherwise, whatever the type. Tag and avatar taps, and
 * row taps when type is 2, go to the MyFollowV from setMyFollowV. updateFollow rewrites follow
 * flags for matching users and redraws, but never removes rows.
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
import com.weldavio.ui.v.MyFollowV;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.widget.CircleImageView;

import java.util.List;

/**
 * 其它用户的 用户列表标签adapter
 */

public class OtherFollowAda extends RecyclerView.Adapter<OtherFollowAda.ViewHolder> {

    private Context context;

    private List<FollowDataBean> list;

    /**
     * Here the type is read only by the row-tap listener, where type 2 forwards the name and id.
     */
    private int type; //0全部关注 1互相关注 2粉丝关注我

    private MyFollowV myFollowV;

    public void setMyFollowV(MyFollowV myFollowV) {
        this.myFollowV = myFollowV;
    }

    public OtherFollowAda(Context context, List<FollowDataBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    /**
     * Swaps the list reference and redraws. A null list shows no rows.
     */
    public void setList(List<FollowDataBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.ada_follow, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FollowDataBean single = list.get(position);
        holder.name_tv.setText(PhoneUtil.replacePhone(single.getUser_name()));
        //单独关注
        setFollowBtn(single.isIs_follow(), holder.follow_btn);

        // Listeners are replaced on every bind, so a recycled holder calls back with the user
        // bound to this position. The current follow flag is read when the tap happens.
        holder.follow_btn.setOnClickListener(view -> { //添加关注/取消关注

            if (myFollowV != null) myFollowV.clickFollow(single.getUser_id(),single.isIs_follow());
        });

        holder.headIcon.setOnClickListener(view -> { //点击头像

            if (myFollowV != null) myFollowV.clickHead(single.getUser_id());
        });

        // The avatar path is appended to the base URL. Glide first shows a thumbnail at a tenth of
        // the size.
        String url = Api.CN_BASE_URL + single.getUser_avatar();
        //设置用户头像
        Glide.with(context).load(url).thumbnail(0.1f)
                .into(holder.headIcon);

        // Attached for every type, but forwards only when type is 2.
        holder.itemView.setOnClickListener(view -> { //在粉丝界面点击

            if(type == 2){
                if (myFollowV != null) myFollowV.itemClick(single.getUser_name(),single.getUser_id());
            }
        });

    }

    /**
     * 设置添加关注标签样式
     */
    private void setFollowBtn(boolean is_follow,TextView textView){
        // Only the follow flag chooses the look; type plays no part here.
        if (is_follow){
            setTextFollowBg(textView);
        }else {
            setTextNoFollowBg(textView);
        }
    }

    private void setTextNoFollowBg(TextView textView){
        // Both styles clear compound drawables, so this adapter never shows an icon on the tag.
        textView.setCompoundDrawables(null,null,null,null);
        textView.setBackgroundResource(R.drawable.follow_btn_bg);
        textView.setText(context.getResources().getString(R.string.add_follow));
        textView.setTextColor(context.getResources().getColor(R.color.white));
    }

    private void setTextFollowBg(TextView textView){
        textView.setCompoundDrawables(null,null,null,null);
        textView.setBackgroundResource(R.drawable.follow_gray_bg);
        textView.setText(context.getResources().getString(R.string.yet_follow));
        textView.setTextColor(context.getResources().getColor(R.color.color_grey_999999));
    }
    private void delList(int user_id){
        for (int i=0;i<list.size();i++){
            if (user_id == list.get(i).getUser_id()){
                list.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 更新关注状态
     */
    public void updateFollow(boolean is_follow,int user_id){

        // Every entry with a matching id gets the new flag and stays in the list. For example,
        // unfollowing user 7 turns that tag from yet_follow to add_follow after the redraw.
        for (int i=0;i<list.size();i++){
            if (user_id == list.get(i).getUser_id()){
                if (is_follow){ //添加关注
                    list.get(i).setIs_follow(true);
                }else { //取消关注
                    list.get(i).setIs_follow(false);
                }
            }
        }
        // A full redraw applies the new flags to every visible row.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null? 0 : list.size();
    }

    /**
     * Looks up the name, avatar and tag views once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView follow_btn, name_tv; //添加关注, 用户名
        private CircleImageView headIcon;

        ViewHolder(View itemView) {
            super(itemView);

            name_tv = itemView.findViewById(R.id.name_tv);
            headIcon = itemView.findViewById(R.id.head_icon);
            follow_btn = itemView.findViewById(R.id.follow_btn);
        }
    }
}
