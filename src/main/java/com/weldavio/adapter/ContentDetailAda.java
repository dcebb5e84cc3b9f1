/*
 * Shows the replies under a social post's comment, each with the author's avatar, name, formatted
 * time, body and a like counter. Clicks go out through a ContentDetailV set by setOnClick: the
 * like button reports the comment id and its current like state, and the row reports the comment
 * id and user id. updateLike adjusts a count and redraws the button remembered from the last like
 * click, so it belongs after a like click. delReplyComment removes an entry by id, and holders
 * hide the reply count, comment button and nested list that the layout also contains.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.bean.CommentSecondDataBean;
import com.weldavio.ui.v.ContentDetailV;
import com.weldavio.utils.AnimationTools;
import com.weldavio.utils.TimeFormat;
import com.weldavio.widget.CircleImageView;

import java.util.ArrayList;

//  社交-内容 详情页 界面  社交-评论 社交-回复
public class ContentDetailAda extends RecyclerView.Adapter<ContentDetailAda.ViewHolder> {
    private Context context;
    private ArrayList<CommentSecondDataBean> list;
    private ContentDetailV detailV;

    public ContentDetailAda(Context context, ArrayList<CommentSecondDataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnClick(ContentDetailV detailV) {
        this.detailV = detailV;
    }

    public void setList(ArrayList<CommentSecondDataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_social_content, parent, false);
        return new ViewHolder(view);
    }
    /**
     * Last like button that was clicked; set in the like listener and used by updateLike to redraw
     * and animate that same button. Null until a like button is clicked.
     */
    private View view;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final CommentSecondDataBean bean = list.get(position);

        holder.name_tv.setText(bean.getUser_name());

        TimeFormat timeFormat = new TimeFormat(context, 0L);
        holder.time_tv.setText(timeFormat.getSocialTime(bean.getC_time()));
        holder.context_tv.setText(bean.getMain_body());

        holder.like_bg_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view = v;
                if (detailV != null) {
                    // Sends the state from before the tap; the count and icon here change only
                    // when updateLike is called.
                    detailV.commentClickLike(bean.getId(),bean.isIs_points());
                }

            }
        });
        // Icon and count are redrawn from the bean on every bind, so a recycled holder never keeps
        // another item's like state.
        showLike(bean.isIs_points(), holder.like_bg_tv, String.valueOf(bean.getPoints_count()));


        // 图片
        Glide.with(context).load(Api.CN_BASE_URL + bean.getUser_avatar()).thumbnail(0.1f).into(holder.head_icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailV.commentClick(bean.getId(), true,bean.getUser_id());
            }
        });
    }

    /**
     * For each entry with the given id, adds one to its count and marks it liked when isLike is
     * true, or subtracts one and clears the mark otherwise, then redraws the remembered button; a
     * count of 4 becomes 5 on a like. The scale animation runs on that button even when no id
     * matched.
     */
    public void updateLike(boolean isLike, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (id == list.get(i).getId()) {
                if (isLike) {
                    list.get(i).setPoints_count(list.get(i).getPoints_count() + 1);
                    list.get(i).setIs_points(true);
                } else {
                    list.get(i).setPoints_count(list.get(i).getPoints_count() - 1);
                    list.get(i).setIs_points(false);
                }
                showLike(list.get(i).isIs_points(), (TextView) view, String.valueOf(list.get(i).getPoints_count()));

            }
        }
        AnimationTools.scale(view);
    }

    private void showLike(boolean is_points, TextView like_bg_tv, String points_count) {
        Drawable drawable;
        if (is_points) {
            drawable = context.getResources().getDrawable(R.mipmap.social_like_red_icon);

        } else {
            drawable = context.getResources().getDrawable(R.mipmap.social_like_icon);// 默认图片
        }
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // the drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  //设置边界
        like_bg_tv.setCompoundDrawables(drawable, null, null, null);
        like_bg_tv.setText(points_count);
    }

    /**
     * 删除回复评论
     *
     * @param comment_id
     */
    public void delReplyComment(int comment_id) {
        // Removes entries whose id equals comment_id, then refreshes the whole list.
        for (int i = 0; i < list.size(); i++) {
            if (comment_id == list.get(i).getId()) {
                list.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView context_tv, time_tv, like_bg_tv, comment_bg_tv;
        private TextView name_tv;
        private View line_view, total_reply_tv;
        private LinearLayout social_content_ll;
        private RecyclerView recycler;

        private CircleImageView head_icon;

        ViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            time_tv = itemView.findViewById(R.id.head_time_tv);
            context_tv = itemView.findViewById(R.id.context_tv);
            like_bg_tv = itemView.findViewById(R.id.like_bg_tv);
            comment_bg_tv = itemView.findViewById(R.id.comment_bg_tv);
            social_content_ll = itemView.findViewById(R.id.social_content_ll);
            recycler = itemView.findViewById(R.id.recycler);
            line_view = itemView.findViewById(R.id.view_lines);
            total_reply_tv = itemView.findViewById(R.id.total_reply_tv);

            head_icon = itemView.findViewById(R.id.head_show_icon);
            // These views are hidden for every holder, so reply rows show no reply count, no
            // comment button and no nested list.
            total_reply_tv.setVisibility(View.GONE);
            comment_bg_tv.setVisibility(View.GONE);
            recycler.setVisibility(View.GONE);
            line_view.setBackgroundResource(R.color.pro_bg);
            social_content_ll.setBackgroundResource(R.color.font_gray_s);


        }
    }
}
