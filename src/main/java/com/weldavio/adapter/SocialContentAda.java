/*
 * Shows a list of top-level comments, each with an avatar, a name, a time, a body, a like count
 * and a nested list previewing its replies. Clicks on like, comment, a row or the replies total go
 * out through SocialContentV and CommentListener. The owner then calls updateLike,
 * addReplyComment, delList or delReplyComment, which change the shared CommentsBean list in place
 * and refresh the rows. Each nested list gets its own SocialContentReplyAda, whose row clicks
 * reach the same CommentListener with isMain false. The view field links a like click to the
 * updateLike call that follows it.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.bean.CommentsBean;
import com.weldavio.bean.SocialContentReplyBean;
import com.weldavio.ui.v.SocialContentV;
import com.weldavio.utils.AnimationTools;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.TimeFormat;
import com.weldavio.widget.CircleImageView;
import com.weldavio.widget.mentions_edit.MentionTextView;

import java.util.ArrayList;

public class SocialContentAda extends RecyclerView.Adapter<SocialContentAda.ViewHolder> {
    private boolean isMain = true;
    private Context context;
    private ArrayList<CommentsBean> list;
    private SocialContentReplyAda replyAda;
    private SocialContentV contentV;
    /**
     * Receives row clicks for both comments (isMain true) and replies (isMain false).
     */
    private CommentListener delListener;
    /**
     * The like TextView that was clicked last; updateLike redraws and animates this view instead
     * of finding the row by id.
     */
    private View view;

    public interface CommentListener {
        void commentListener(int id, boolean isMain, int userId);
    }

    public void setCommentDel(CommentListener delListener) {
        this.delListener = delListener;
    }

    public void setContentV(SocialContentV contentV) {
        this.contentV = contentV;
    }

    public SocialContentAda(Context context, ArrayList<CommentsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(ArrayList<CommentsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_social_content, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommentsBean bean = list.get(position);

        holder.context_tv.setText(bean.getMain_body());
        // Stores the clicked view before reporting, so a later updateLike can redraw it; the
        // comment id is sent together with its current like state.
        holder.like_bg_tv.setOnClickListener(view -> {
            this.view = view;
            if (contentV != null) contentV.commentLikeClick(bean.getId(), bean.isIs_points());
        });
        holder.time_tv.setText(new TimeFormat(context, 0).getSocialTime(bean.getC_time()));

        // A tap on the row reports the comment id and author with isMain true.
        holder.itemView.setOnClickListener(view -> {
            if (delListener != null)
                delListener.commentListener(bean.getId(), true, bean.getUser_id());
        });

        holder.comment_bg_tv.setOnClickListener(view -> {
            if (contentV != null) contentV.commentCommentClick(bean.getId(), bean.getUser_id(), bean.getUser_name());
        });

        holder.name_tv.setText(PhoneUtil.replacePhone(bean.getUser_name()));
        Glide.with(context).load(Api.CN_BASE_URL + bean.getUser_avatar())
                .thumbnail(0.1f).into(holder.head_show_icon);
        if (bean.isIs_reply()) {
            // The total link appears only when more than two replies are held; e.g. three replies
            // show "共N回复 >", with N taken from reply_comment_count rather than from the list size.
            if (bean.getReply_comment().size() > 2) {
                holder.total_reply_tv.setVisibility(View.VISIBLE);
                holder.total_reply_tv.setText("共" + bean.getReply_comment_count() + "回复 >");
                holder.total_reply_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (contentV != null) contentV.commentDetailClick(bean.getId());
                    }
                });
            } else {
                holder.total_reply_tv.setVisibility(View.GONE);
            }
            // A new reply adapter is created on every bind, replacing the one set in the
            // ViewHolder constructor.
            initRecycle(holder.recycler, bean.getReply_comment());
            holder.recycler.setVisibility(View.VISIBLE);
            // The divider line is shown only for comments without replies.
            holder.view_lines.setVisibility(View.GONE);
        } else {
            holder.total_reply_tv.setVisibility(View.GONE);
            holder.recycler.setVisibility(View.GONE);
            holder.view_lines.setVisibility(View.VISIBLE);
        }
        // Runs on each bind, so a recycled row never keeps another comment's like icon or count.
        initLikes(bean.isIs_points(), holder.like_bg_tv, String.valueOf(bean.getPoints_count()));
    }

    /**
     * Picks the red or the plain like icon and sets its bounds to its minimum size, since
     * setCompoundDrawables draws only with explicit bounds, then places it left of the count.
     */
    private void initLikes(boolean is_likes, TextView textView, String count) {
        Drawable likeIcon;
        if (is_likes)
            likeIcon = context.getResources().getDrawable(R.mipmap.social_like_red_icon);
        else likeIcon = context.getResources().getDrawable(R.mipmap.social_like_icon);
        likeIcon.setBounds(0, 0, likeIcon.getMinimumWidth(), likeIcon.getMinimumHeight());
        textView.setCompoundDrawables(likeIcon, null, null, null);
        textView.setText(count);
    }

    /**
     * Updates the like state and count of the comment with the given id and
     * refreshes the last clicked like view.
     *
     * @param isLike whether the comment is now liked
     * @param id     comment id
     */
    public void updateLike(boolean isLike, int id) {
        // Changes the count by one in the matching bean, e.g. 4 becomes 5 on a like and 3 on an
        // unlike, then redraws the stored view without a full refresh.
        for (int i = 0; i < list.size(); i++) {
            if (id == list.get(i).getId()) {
                if (isLike) {
                    list.get(i).setPoints_count(list.get(i).getPoints_count() + 1);
                    list.get(i).setIs_points(true);
                } else {
                    list.get(i).setPoints_count(list.get(i).getPoints_count() - 1);
                    list.get(i).setIs_points(false);
                }
                initLikes(list.get(i).isIs_points(), (TextView) view, "" + list.get(i).getPoints_count());
            }
        }
        // Animates the last clicked like view once the loop has finished.
        AnimationTools.scale(view);
    }

    /**
     * Drops the comment with the given id and refreshes every row.
     */
    public void delList(int id) {
        for (int i = 0; i < list.size(); i++) {
            if (id == list.get(i).getId()) {
                list.remove(i);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Inserts a new top-level comment at index 0 so it appears first.
     */
    public void addReplyComment(int id, CommentsBean bean) {
        list.add(0, bean);
        notifyDataSetChanged();
    }

    /**
     * Appends the reply to the matching comment and creates its reply list if it had none. It then
     * raises reply_comment_count and sets is_reply, so the next bind shows the nested list.
     */
    public void addReplyComment(int id, SocialContentReplyBean bean) {
        // Used only when the matched comment has no reply list yet.
        ArrayList<SocialContentReplyBean> replies = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (id == list.get(i).getId()) {
                if (list.get(i).getReply_comment() == null) {
                    replies.add(bean);
                    list.get(i).setReply_comment(replies);
                } else {
                    list.get(i).getReply_comment().add(bean);
                }
                list.get(i).setReply_comment_count(list.get(i).getReply_comment_count() + 1);
                list.get(i).setIs_reply(true);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * With is_main false the id is looked up among every comment's replies; with is_main true it
     * is matched against the top-level comments.
     */
    public void delReplyComment(int id, boolean is_main) {
        for (int i = 0; i < list.size(); i++) {
            if (!is_main) {
                if (list.get(i).getReply_comment() != null) {
                    for (int j = 0; j < list.get(i).getReply_comment().size(); j++) {
                        if (id == list.get(i).getReply_comment().get(j).getId()) {
                            list.get(i).getReply_comment().remove(j);
                        }
                    }
                }
            } else {
                if (id == list.get(i).getId() && is_main) {
                    list.remove(i);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Sets a vertical layout and a fresh reply adapter on the nested list; the adapter's row
     * clicks reach delListener as non-main comments.
     */
    private void initRecycle(RecyclerView recycler, ArrayList<SocialContentReplyBean> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        replyAda = new SocialContentReplyAda(context, list);
        replyAda.setListener(new SocialContentReplyAda.CommentReplyListener() {
            @Override
            public void commentReplyListener(int id, int user_id) {
                if (delListener != null) delListener.commentListener(id, false, user_id);
            }
        });
        recycler.setAdapter(replyAda);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView head_show_icon;
        private TextView name_tv;
        private MentionTextView context_tv;
        private TextView time_tv;
        private TextView like_bg_tv;
        private TextView comment_bg_tv;
        private RecyclerView recycler;
        private View view_lines;
        private TextView total_reply_tv;
        private MentionTextView repost_context_tv;

        ViewHolder(View view) {
            super(view);
            head_show_icon = view.findViewById(R.id.head_show_icon);
            name_tv = view.findViewById(R.id.name_tv);
            time_tv = view.findViewById(R.id.head_time_tv);
            context_tv = view.findViewById(R.id.context_tv);
            comment_bg_tv = view.findViewById(R.id.comment_bg_tv);
            like_bg_tv = view.findViewById(R.id.like_bg_tv);
            view_lines = view.findViewById(R.id.view_lines);
            recycler = view.findViewById(R.id.recycler);
            total_reply_tv = view.findViewById(R.id.total_reply_tv);
            repost_context_tv = view.findViewById(R.id.repost_context_tv);
            // Gives the nested list an adapter with no data at creation; its getItemCount treats
            // null as zero rows.
            initRecycle(recycler, null);
            comment_bg_tv.setText("");
            // The comment button carries no text and keeps only dp_13 of right padding.
            comment_bg_tv.setPadding(0, 0, (int) context.getResources().getDimension(R.dimen.dp_13), 0);
        }
    }
}
