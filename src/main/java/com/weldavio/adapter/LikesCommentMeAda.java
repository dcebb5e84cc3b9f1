/*
 * Builds the current user's notification list (likes, mentions, comments and reposts) in one
 * RecyclerView, where all four kinds share one row layout. The type field picks which bind method
 * fills a row and which bean class the raw list must hold. Taps on the row, the avatar and the
 * original-post box go to the LikesCommentMeV listener. Two Parser instances sit on the two
 * MentionTextViews of each holder: tapping another user's mention opens that user, and tapping a
 * phone number opens the dialer. setList swaps the data and redraws, while setType only affects
 * later binds and later-created holders.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.bean.ReceiveCommentBean;
import com.weldavio.bean.ReceivePointsBean;
import com.weldavio.bean.SignMeDataBean;
import com.weldavio.ui.v.LikesCommentMeV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.TimeFormat;
import com.weldavio.widget.CircleImageView;
import com.weldavio.widget.mentions_edit.MentionTextView;
import com.weldavio.widget.mentions_edit.util.Parser;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 我的赞评
 */
public class LikesCommentMeAda extends RecyclerView.Adapter<LikesCommentMeAda.ViewHolder> {
    /**
     * Row kind: 0 likes, 1 mentions, 2 comments, 3 reposts. It also fixes the element class:
     * ReceivePointsBean for 0, SignMeDataBean for 1 and 3, ReceiveCommentBean for 2. Any other
     * class makes the cast in the bind method throw ClassCastException.
     */
    private int type;
    private Context context;
    /**
     * Raw list so the same adapter can carry any of the three bean classes; null is allowed and
     * gives zero rows.
     */
    private ArrayList list;
    private LikesCommentMeV meV;
    /**
     * mTagParser drives content_tv and mRepostParser drives transition_content_tv; both route
     * mention taps the same way.
     */
    private Parser mTagParser;
    private Parser mRepostParser;

    public void setItemClickListener(LikesCommentMeV meV) {
        this.meV = meV;
    }

    public LikesCommentMeAda(Context context, ArrayList list, int type) {
        this.type = type;
        this.context = context;
        this.list = list;
        mTagParser = new Parser(bean -> {
            // The mention id string is parsed as an int, so a non-numeric id throws
            // NumberFormatException. A mention of the user stored under "user_id" does nothing.
            // Other ids go to meV.headClick, which relies on setItemClickListener having been
            // called.
            if (Integer.parseInt(bean.getId()) != PStoreUtils.getInt(context, "user_id")) {
                meV.headClick(Integer.parseInt(bean.getId()));
            }
        });
        mRepostParser = new Parser(bean -> {
            if (Integer.parseInt(bean.getId()) != PStoreUtils.getInt(context, "user_id")) {
                meV.headClick(Integer.parseInt(bean.getId()));
            }
        });
        // Must run after both parsers exist, because it registers the phone-tap handlers on them.
        initPhone();
    }

    private void initPhone() {
        mTagParser.setClickPhone(new Parser.ClickPhone() {
            @Override
            public void stringPhone(String string) {
                // Concatenating Uri.parse("tel:") with the text turns it back into a string, so a
                // tapped "12345" becomes the URI tel:12345. ACTION_DIAL opens the dialer with the
                // number filled in and does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(Uri.parse("tel:") + string));
                context.startActivity(intent);
            }
        });

        mRepostParser.setClickPhone(new Parser.ClickPhone() {
            @Override
            public void stringPhone(String str) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(Uri.parse("tel:") + str));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Triggers no redraw, so callers follow it with setList or a notify call.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Replaces the data and redraws every row.
     */
    public void setList(ArrayList list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_likes_comment_me, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A type outside 0-3 binds nothing, so a reused row would keep the content of the row it
        // showed before.
        switch (type) {
            //点赞我的
            case 0:
                setLikeHolder(holder, position);
                break;
            //@我的
            case 1:
                setAtHolder(holder, position);
                break;
            //评论我的
            case 2:
                setCommentHolder(holder, position);
                break;
            //转发我的
            case 3:
                setTraHolder(holder, position);
                break;
        }
    }

    /**
     * Mention row: content_tv shows the post body on a gray background, and the repost text is set
     * but hidden. The reply button shows only when is_transmit is true.
     */
    private void setAtHolder(ViewHolder holder, int position) {
        final SignMeDataBean bean = (SignMeDataBean) list.get(position);
        holder.name_tv.setText(PhoneUtil.replacePhone(bean.getUser_name()));
        holder.content_tv.setText(bean.getMain_body());
        Pattern MOBILE = Pattern.compile("1[35789]\\d{9}");
        holder.transition_content_tv.setText(bean.getTransmit_main_body());
        Pattern MM = Pattern.compile("1[35789]\\d{9}");
        holder.transition_content_tv.setVisibility(View.GONE);
        holder.head_time_tv.setText(new TimeFormat(context, 0).getSocialTime(bean.getC_time()));
        holder.content_tv.setVisibility(View.VISIBLE);
        holder.content_tv.setBackground(context.getResources().getDrawable(R.color.gray_f4));
        // Image paths are relative and appended to Api.CN_BASE_URL. thumbnail(0.1f) shows a
        // 10%-size preview while the full image loads.
        Glide.with(context).load(Api.CN_BASE_URL + bean.getUser_avatar()).thumbnail(0.1f).into(holder.head_show_icon);
        if (!bean.isIs_transmit()) {
            holder.reply_btn_tv.setVisibility(View.GONE);
        } else {
            holder.reply_btn_tv.setVisibility(View.VISIBLE);
        }
        // The load is issued even for an empty path, and the check below then hides the view. Both
        // branches set visibility because holders are reused across rows.
        Glide.with(context).load(Api.CN_BASE_URL + bean.getFirst_img()).thumbnail(0.1f).into(holder.icon_im);
        if ("".equals(bean.getFirst_img())) {
            holder.icon_im.setVisibility(View.GONE);
        } else {
            holder.icon_im.setVisibility(View.VISIBLE);
        }
        holder.original_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (meV != null) {
                    meV.likesCommentMeItem(bean.getPost_id(), "post");
                }
            }
        });
        // The row and the original-post box both open the post by post_id.
        clickItem(holder.itemView, bean.getPost_id(), "post");
        clickHead(holder.head_show_icon, bean.getUser_id());
    }

    /**
     * Repost row: content_tv shows the repost's own text, and transition_content_tv shows the
     * reposted body, which the holder caps at seven lines.
     */
    private void setTraHolder(ViewHolder holder, int position) {
        final SignMeDataBean bean = (SignMeDataBean) list.get(position);
        holder.name_tv.setText(PhoneUtil.replacePhone(bean.getUser_name()));
        holder.content_tv.setText(bean.getTransmit_main_body());
        holder.transition_content_tv.setText(bean.getMain_body());
        holder.transition_content_tv.setVisibility(View.VISIBLE);
        Pattern MOBILE = Pattern.compile("1[35789]\\d{9}");
        holder.head_time_tv.setText(new TimeFormat(context, 0).getSocialTime(bean.getC_time()));
        holder.content_tv.setVisibility(View.VISIBLE);
        Glide.with(context).load(Api.CN_BASE_URL + bean.getUser_avatar()).thumbnail(0.1f).into(holder.head_show_icon);
        Glide.with(context).load(Api.CN_BASE_URL + bean.getFirst_img()).thumbnail(0.1f).into(holder.icon_im);
        holder.reply_btn_tv.setVisibility(View.GONE);
        if ("".equals(bean.getFirst_img())) {
            holder.icon_im.setVisibility(View.GONE);
        } else {
            holder.icon_im.setVisibility(View.VISIBLE);
        }
        holder.original_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (meV != null) {
                    meV.likesCommentMeItem(bean.getPost_id(), "post");
                }
            }
        });
        // The row opens transmit_id when the entry is itself a repost, and post_id otherwise; the
        // original-post box always opens post_id.
        int id = 0;
        if (bean.isIs_transmit()) {
            id = bean.getTransmit_id();
        } else {
            id = bean.getPost_id();
        }
        clickItem(holder.itemView, id, "post");
        clickHead(holder.head_show_icon, bean.getUser_id());
    }

    /**
     * Like row: content_tv is hidden and only the liked text is shown. The status line says
     * whether a comment or a post was liked.
     */
    private void setLikeHolder(ViewHolder holder, int position) {
        final ReceivePointsBean bean = (ReceivePointsBean) list.get(position);
        holder.name_tv.setText(PhoneUtil.replacePhone(bean.getUser_name()));
        holder.transition_content_tv.setText(bean.getMain_body());
        Pattern MOBILE = Pattern.compile("1[35789]\\d{9}");
        holder.content_tv.setVisibility(View.GONE);
        holder.transition_content_tv.setVisibility(View.VISIBLE);
        holder.head_time_tv.setText(new TimeFormat(context, 0).getSocialTime(bean.getC_time()));
        // Any point_type other than "comment", including null, is labeled as a liked post.
        if ("comment".equals(bean.getPoint_type())) {
            holder.name_status_tv.setText("赞了你的评论");
        } else {
            holder.name_status_tv.setText("赞了你的帖子");
        }
        holder.reply_btn_tv.setVisibility(View.GONE);
        Glide.with(context).load(Api.CN_BASE_URL + bean.getUser_avatar()).thumbnail(0.1f).into(holder.head_show_icon);
        Glide.with(context).load(Api.CN_BASE_URL + bean.getFirst_img()).thumbnail(0.1f).into(holder.icon_im);
        if ("".equals(bean.getFirst_img())) {
            holder.icon_im.setVisibility(View.GONE);
        } else {
            holder.icon_im.setVisibility(View.VISIBLE);
        }
        // The raw point_type string is passed on together with pointed_body_id, so the listener
        // decides what to open.
        clickItem(holder.itemView, bean.getPointed_body_id(), bean.getPoint_type());
        clickHead(holder.head_show_icon, bean.getUser_id());
    }

    /**
     * Comment row: content_tv holds the new comment and transition_content_tv holds the text that
     * was commented on (old_main_body).
     */
    private void setCommentHolder(ViewHolder holder, int position) {
        final ReceiveCommentBean bean = (ReceiveCommentBean) list.get(position);
        holder.name_tv.setText(PhoneUtil.replacePhone(bean.getUser_name()));
        holder.content_tv.setText(bean.getMain_body());
        Pattern MOBILE = Pattern.compile("1[35789]\\d{9}");
        holder.head_time_tv.setText(new TimeFormat(context, 0).getSocialTime(bean.getC_time()));
        holder.transition_content_tv.setText(bean.getOld_main_body());
        holder.transition_content_tv.setVisibility(View.VISIBLE);
        if ("comment".equals(bean.getComment_type())) {
            holder.name_status_tv.setText("评论了你的评论");
        } else {
            holder.name_status_tv.setText("评论了你的帖子");
        }
        holder.original_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A base_post_id of 0 is taken to mean there is no parent post, so the tap is
                // ignored.
                if (meV != null && bean.getBase_post_id() != 0) {
                    meV.likesCommentMeItem(bean.getBase_post_id(), "post");
                }
            }
        });
        holder.reply_btn_tv.setVisibility(View.VISIBLE);
        holder.content_tv.setVisibility(View.VISIBLE);
        Glide.with(context).load(Api.CN_BASE_URL + bean.getUser_avatar()).thumbnail(0.1f).into(holder.head_show_icon);
        Glide.with(context).load(Api.CN_BASE_URL + bean.getFirst_img()).thumbnail(0.1f).into(holder.icon_im);
        if ("".equals(bean.getFirst_img())) {
            holder.icon_im.setVisibility(View.GONE);
        } else {
            holder.icon_im.setVisibility(View.VISIBLE);
        }
        // commented_body_id together with comment_type lets the listener open either the comment
        // or the post.
        clickItem(holder.itemView, bean.getCommented_body_id(), bean.getComment_type());
        clickHead(holder.head_show_icon, bean.getUser_id());
    }

    /**
     * Shared by all four bind methods. meV is read at tap time, so a listener set after binding
     * still receives clicks.
     */
    private void clickItem(View itemView, int id, String commentType) {
        itemView.setOnClickListener(view -> {
            if (meV != null) {
                meV.likesCommentMeItem(id, commentType);
            }
        });
    }

    /**
     * The avatar tap passes the author's user_id; unlike mention taps, it does not skip the
     * current user.
     */
    private void clickHead(View headShowIcon, int user_id) {
        headShowIcon.setOnClickListener(view -> {
            if (meV != null) {
                meV.headClick(user_id);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the views of ada_likes_comment_me, which every row kind shares; each bind method shows
     * or hides parts of it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView head_show_icon;
        private ImageView identification_iv, icon_im;
        private TextView name_tv, name_status_tv, head_time_tv;
        private MentionTextView content_tv, transition_content_tv;
        private LinearLayout original_post;
        private TextView reply_btn_tv;

        ViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            name_status_tv = itemView.findViewById(R.id.name_status_tv);
            head_time_tv = itemView.findViewById(R.id.head_time_tv);
            identification_iv = itemView.findViewById(R.id.identification_iv);
            reply_btn_tv = itemView.findViewById(R.id.reply_btn_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            original_post = itemView.findViewById(R.id.original_post);
            transition_content_tv = itemView.findViewById(R.id.transition_content_tv);
            head_show_icon = itemView.findViewById(R.id.head_show_icon);
            icon_im = itemView.findViewById(R.id.icon_im);
            // Uses the adapter's type at the moment the holder is created. Every bind method sets
            // reply visibility again, so this only holds until the first bind.
            if (type == 1 || type == 3) {
                reply_btn_tv.setVisibility(View.GONE);
            }
            // LinkMovementMethod makes the clickable spans produced by the parser respond to taps.
            content_tv.setMovementMethod(new LinkMovementMethod());
            content_tv.setParserConverter(mTagParser);
            // Quoted text is capped at seven lines and ends with an ellipsis.
            transition_content_tv.setMaxLines(7);
            transition_content_tv.setEllipsize(TextUtils.TruncateAt.END);
            transition_content_tv.setMovementMethod(new LinkMovementMethod());
            transition_content_tv.setParserConverter(mRepostParser);
        }
    }
}
