/*
 * Binds a list of FollowDataBean users into ada_follow rows for follow lists. Each row shows the
 * name passed through PhoneUtil.replacePhone, an avatar loaded by Glide, and a follow tag whose
 * look depends on both the follow flag and the list type. Taps on the tag and the avatar, and row
 * taps when type is 2, go to the MyFollowV given through setMyFollowV; while it is null, taps do
 * nothing. When the view reports a follow change, updateFollow writes the new flag into the
 * matching entries, removes them in types 0 and 2, and redraws. The constructor keeps the caller's
 * list reference, so those removals change the caller's list too.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.widget.CircleImageView;

import java.util.List;

/**
 * 我的关注、被关注、我的粉丝、登录后，可以显示关注标签的adapter
 */

public class MyFollowAda extends RecyclerView.Adapter<MyFollowAda.ViewHolder> {

    private Context context;

    private List<FollowDataBean> list;

    /**
     * Fixed at construction, and the only thing that separates the three screens. It picks the tag
     * look for users not followed, decides whether updateFollow removes rows (types 0 and 2), and
     * gates row-click forwarding (type 2 only).
     */
    private int type; //0全部关注 1互相关注 2粉丝关注我

    private MyFollowV myFollowV;

    public void setMyFollowV(MyFollowV myFollowV) {
        this.myFollowV = myFollowV;
    }

    public MyFollowAda(Context context, List<FollowDataBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    /**
     * Swaps the whole list reference and redraws every row. Passing null shows an empty list,
     * because getItemCount counts null as zero.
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
        // The tag is styled before its visibility is set, so a row for the signed-in user is still
        // styled but hidden.
        setFollowBtn(single.isIs_follow(), holder.follow_btn);

        //判断条目标签是否显示（是不是自己）
        if(single.getUser_id() == PStoreUtils.getInt(context,"user_id",-1)){
            holder.follow_btn.setVisibility(View.GONE); //关注标签不显示
        }else{
            holder.follow_btn.setVisibility(View.VISIBLE); //关注标签显示
        }

        // Listeners are replaced on every bind, so a recycled holder calls back with the user
        // captured for this position. The follow flag is read when the tap happens, from the same
        // bean that updateFollow changes.
        holder.follow_btn.setOnClickListener(view -> { //添加关注/取消关注

            if (myFollowV != null) myFollowV.clickFollow(single.getUser_id(),single.isIs_follow());
        });

        holder.headIcon.setOnClickListener(view -> { //点击头像

            if (myFollowV != null) myFollowV.clickHead(single.getUser_id());
        });

        // The avatar path is appended straight to the base URL. thumbnail(0.1f) has Glide show a
        // version at a tenth of the size while the full image loads.
        String url = Api.CN_BASE_URL + single.getUser_avatar();
        //设置用户头像
        Glide.with(context).load(url).thumbnail(0.1f)
                .into(holder.headIcon);

        // The listener is attached for every type, but it only forwards the user name and id when
        // type is 2.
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
        // There are three looks. Followed shows the each_follow icon and text on a gray
        // background. Not followed in types 0 and 2 shows gray yet_follow text with no icon. Not
        // followed in any other type shows white add_follow text on follow_btn_bg.
        if (is_follow){
            setTextFollowBg(textView);
        }else {
            if (type==0 || type==2){
                // Clears the icon that setTextFollowBg may have left on a reused holder.
                textView.setCompoundDrawables(null,null,null,null);
                textView.setBackgroundResource(R.drawable.follow_gray_bg);
                textView.setText(context.getResources().getString(R.string.yet_follow));
                textView.setTextColor(context.getResources().getColor(R.color.color_grey_999999));
            }else {
                setTextNoFollowBg(textView);
            }
        }
    }

    private void setTextNoFollowBg(TextView textView){
        // Also clears the icon, for the same reuse reason.
        textView.setCompoundDrawables(null,null,null,null);
        textView.setBackgroundResource(R.drawable.follow_btn_bg);
        textView.setText(context.getResources().getString(R.string.add_follow));
        textView.setTextColor(context.getResources().getColor(R.color.white));
    }

    private void setTextFollowBg(TextView textView){
        Drawable drawable = context.getResources().getDrawable(R.mipmap.each_follow_icon);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable,null,null,null);
        textView.setBackgroundResource(R.drawable.follow_gray_bg);
        textView.setText(context.getResources().getString(R.string.each_follow));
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
        // Every entry with a matching id gets the new flag. In types 0 and 2 the entry is then
        // removed, whichever way the flag went, so only type 1 keeps the row and restyles it. For
        // example, in type 1 unfollowing user 7 leaves the row with the add_follow look after the
        // redraw.
        for (int i=0;i<list.size();i++){
            if (user_id == list.get(i).getUser_id()){
                if (is_follow){ //添加关注
                    list.get(i).setIs_follow(true);
                    if (type==0 || type==2) { //从列表中移除
                        list.remove(i);
                    }
                }
                else { //取消关注
                    list.get(i).setIs_follow(false);
                    if (type==0 || type==2) { //从列表中移除
                        list.remove(i);
                    }
                }
            }
        }
        // A full redraw covers both removed and restyled entries without tracking which positions
        // changed.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null? 0 : list.size();
    }

    /**
     * Looks up the name, avatar and tag views once per inflated row, so later binds reuse them.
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
