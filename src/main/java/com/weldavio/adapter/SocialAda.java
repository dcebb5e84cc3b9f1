/*
 * Binds a list of community posts to the ada_social row layout in a RecyclerView. Each row gets
 * the author, time, counts, follow and like state, body text, attached images or video, any shared
 * goods or logistics card and, for reposts, the original post. Most taps go out through the
 * SocialClickV and GeneralV callbacks set by the host. Mention and phone taps in the text open a
 * user page or the dialer through two Parser instances given to each row's MentionTextViews.
 * Expand state is kept per position, and the last tapped like view is remembered for updateLike.
 * setCollection, updateFollow and delList change the shared list in place and rebind.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.activity.ImageShowMoreAct;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.bean.CommunityMDataBean;
import com.weldavio.bean.LocalMedia;
import com.weldavio.ui.logistics.LogisticsItemAct;
import com.weldavio.ui.social.MineSocialAct;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.ui.v.SocialClickV;
import com.weldavio.ui.video.VideoPlayAct;
import com.weldavio.utils.AnimationTools;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.TimeFormat;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.anim.ActivityAnimationHelper;
import com.weldavio.widget.CircleImageView;
import com.weldavio.widget.chat.tool.ScreenUtil;
import com.weldavio.widget.mentions_edit.MentionTextView;
import com.weldavio.widget.mentions_edit.util.Parser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The adapter also registers itself as the expand/shrink listener of every row's MentionTextViews,
 * which is how mPositionsAndStates gets filled.
 */
public class SocialAda extends RecyclerView.Adapter<SocialAda.ViewHolder> implements MentionTextView.OnExpandListener {
    /**
     * Public and held by reference, so removals and flag changes made by the methods below are
     * made on the same list object the caller passed in or set.
     */
    public List<CommunityMDataBean> list;
    private Context context;
    /**
     * Width of one cell in the three-column image grid, computed once in the constructor and
     * handed to every SocialImageAda created in initRecycle.
     */
    private int cellWidth = 0;
    /**
     * Read when binding (1 or 3 hides the follow button) and also when a ViewHolder is built (1
     * shows the collection button). setType therefore has to be called before the first rows are
     * created for the second rule to apply.
     */
    private int type = -1;  //0:默认 1：我的收藏
    private SocialClickV socialV;
    private GeneralV<String> generalV;
    /**
     * Width of the body MentionTextView, captured once after the first row is laid out and passed
     * to updateForRecyclerView; it stays 0 until that posted runnable has run.
     */
    private int etvWidth;
    /**
     * Expand state per adapter position, written by onExpand and onShrink and read back on bind so
     * a recycled holder shows the state of the post now at that position; a missing entry is
     * treated as 0.
     */
    private SparseArray<Integer> mPositionsAndStates = new SparseArray<>();
    /**
     * Horizontal padding (dp_13) used on both sides of the repost block; paddingT (dp_10) is its
     * vertical padding.
     */
    private int paddingL;
    private int paddingT;
    /**
     * The like TextView tapped most recently, stored by the like listener in onBindViewHolder and
     * later redrawn and animated by updateLike; null until a like is tapped.
     */
    private View view;
    /**
     * Parser for the post body; mRepostParser below serves the reposted original's text.
     */
    private Parser mTagParser;
    private Parser mRepostParser;

    public SocialAda(Context context, List<CommunityMDataBean> listData) {
        this.context = context;
        this.list = listData;
        // Example: on a 1080 px wide display where dp_13 resolves to 39 px, the grid cell is (1080
        // - 39 - 39) / 3 = 334 px.
        paddingL = (int) context.getResources().getDimension(R.dimen.dp_13);
        paddingT = (int) context.getResources().getDimension(R.dimen.dp_10);
        int Margin = (int) context.getResources().getDimension(R.dimen.dp_13);
        if (cellWidth == 0) {
            cellWidth = (ScreenUtil.getDisplayWidth() - paddingL - Margin) / 3;
        }
        // Tapping a mention opens that user's social page, unless the mentioned id equals the
        // signed-in user's id stored under user_id. The bean id must parse as an int, or parseInt
        // throws NumberFormatException.
        mTagParser = new Parser(bean -> {
            //@好友
            if (Integer.parseInt(bean.getId()) == PStoreUtils.getInt(context, "user_id")) {
                return;
            }
            Intent i = new Intent(context, MineSocialAct.class);
            Bundle b = new Bundle();
            b.putInt("user_id", Integer.parseInt(bean.getId()));
            i.putExtras(b);
            context.startActivity(i);
        });
        // Same navigation for mentions inside the reposted original; it is a separate Parser
        // because it is attached to repost_context_tv instead of context_tv.
        mRepostParser = new Parser(bean -> {
            //@（原贴）好友
            if (Integer.parseInt(bean.getId()) == PStoreUtils.getInt(context, "user_id")) {
                return;
            }
            Intent i = new Intent(context, MineSocialAct.class);
            Bundle b = new Bundle();
            b.putInt("user_id", Integer.parseInt(bean.getId()));
            i.putExtras(b);
            context.startActivity(i);
        });
        // Phone handlers are attached here, after both parsers exist, because initPhone calls into
        // each of them.
        initPhone();
    }

    /**
     * The like, follow, item, head and repost listeners check socialV for null, but the more
     * buttons and share cards call it without a check. Set it before rows can be tapped.
     */
    public void setClickListener(SocialClickV socialClick) {
        this.socialV = socialClick;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Receives the post id, as a String, when the collection button of a row is tapped.
     */
    public void setClickCollection(GeneralV<String> generalCollection) {
        this.generalV = generalCollection;
    }

    private void initPhone() {
        // Both parsers open the dialer with the tapped number. Uri.parse("tel:") becomes the text
        // tel: when concatenated, so the final URI is tel: followed by the number. ACTION_DIAL
        // only fills in the dialer and places no call.
        mTagParser.setClickPhone(new Parser.ClickPhone() {
            @Override
            public void stringPhone(String phone) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(Uri.parse("tel:") + phone));
                context.startActivity(intent);
            }
        });
        mRepostParser.setClickPhone(new Parser.ClickPhone() {
            @Override
            public void stringPhone(String phone) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(Uri.parse("tel:") + phone));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Replaces the list reference and rebinds every row; entries in mPositionsAndStates are keyed
     * by position and are not cleared here.
     */
    public void setList(List<CommunityMDataBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ada_social, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Holders are recycled, so each visibility, text and listener set below replaces what an
        // earlier post left on these views; a view that a given path does not touch keeps its old
        // value.
        CommunityMDataBean socialMineBean = list.get(position);
        holder.head_from_tv.setText("来自" + socialMineBean.getSort_name());
        //评论数
        holder.comment_tv.setText(socialMineBean.getComment_count() + "");
        //设置昵称
        holder.name_tv.setText(PhoneUtil.replacePhone(socialMineBean.getUser_name() + ""));
        //时间
        String time = new TimeFormat(context, 0).getSocialTime(socialMineBean.getC_time());
        holder.time_tv.setText(time);
        holder.follow_bg_tv.setText(socialMineBean.getMain_body());
        //本人
        if (socialMineBean.getUser_id() == PStoreUtils.getInt(context, "user_id")) {
            setFollow(true, holder.follow_bg_tv);
        } else {
            setFollow(socialMineBean.isIs_follow(), holder.follow_bg_tv);
        }
        // Own posts get the more menu on both more_iv and the larger first_more_iv area; other
        // users' posts get the follow button instead.
        if (socialMineBean.getUser_id() == PStoreUtils.getInt(context, "user_id")) {
            holder.more_iv.setVisibility(View.VISIBLE);
            holder.follow_bg_tv.setVisibility(View.GONE);
            holder.more_iv.setOnClickListener(v -> {
                socialV.moreClick(socialMineBean);
            });
            //first_more_iv 增大更多按钮的点击区域
            holder.first_more_iv.setOnClickListener(v -> {
                socialV.moreClick(socialMineBean);
            });
        } else {
            holder.more_iv.setVisibility(View.GONE);
            holder.follow_bg_tv.setVisibility(View.VISIBLE);
            // Cleared so a holder that earlier showed the user's own post does not keep opening
            // the more menu for someone else's post.
            holder.first_more_iv.setOnClickListener(null);
        }
        // Runs after the own-post check, so for type 1 or 3 the follow button stays hidden for
        // every post.
        if (type == 1 || type == 3) {
            holder.follow_bg_tv.setVisibility(View.GONE);
        }
        //转发数
        holder.repost_tv.setText(socialMineBean.getTransmit_count() + "");
        //整个item
        holder.itemView.setOnClickListener(view -> {
            if (socialV != null) {
                socialV.itemClick(socialMineBean);
            }
        });
        //头像
        holder.headIcon.setOnClickListener(view -> {
            if (socialV != null) {
                socialV.headClick(socialMineBean.getUser_id());
            }
        });

        //关注
        holder.follow_bg_tv.setOnClickListener(view -> {
            if (socialV != null) {
                socialV.followClick(socialMineBean.getUser_id(), socialMineBean.isIs_follow());
            }
        });
        //分享
        /*
         * 分享的信息及样式分为：现货、量卖、物流
         */
        String str = "";
        // These listeners and card contents describe the post's own shared item. If the post is a
        // repost of a shared item, the transmit block below overwrites them with the original's
        // data. A share marked deleted only shows a toast when tapped.
        if (socialMineBean.isIs_share()) {
            holder.share_coal_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (socialMineBean.isShare_delete()) {
                        Toast.makeText(context, "货源不存在", Toast.LENGTH_SHORT).show();
                    } else {
                        socialV.coalClick(socialMineBean.getSale_goods_id(), socialMineBean.getShare_name());
                    }
                }
            });
            holder.share_goods_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (socialMineBean.isShare_delete()) {
                        Toast.makeText(context, "货源不存在", Toast.LENGTH_SHORT).show();
                    } else {
                        socialV.goodsClick(socialMineBean.getSale_goods_id());
                    }
                }
            });
            holder.share_logistics_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (socialMineBean.isShare_delete()) {
                        Toast.makeText(context, "货源不存在", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(context, LogisticsItemAct.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", socialMineBean.getSale_goods_id());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
            // bg_x marks the post's own share card; a reposted original's card gets a white
            // background instead.
            holder.share_coal_ll.setBackgroundColor(context.getResources().getColor(R.color.bg_x));
            holder.share_goods_ll.setBackgroundColor(context.getResources().getColor(R.color.bg_x));
            holder.share_logistics_ll.setBackgroundColor(context.getResources().getColor(R.color.bg_x));

            // For example, an energy_ar of 5500 becomes 5500Kcal for any variety other than 无烟煤,
            // and 5500%S for 无烟煤.
            if (socialMineBean.getCoal_variety().equals("无烟煤")) {
                str = socialMineBean.getEnergy_ar() + "%S";
            } else {
                str = socialMineBean.getEnergy_ar() + "Kcal";
            }
            // One card is shown for spot, sale or ym56. Any other share_type matches no case, so
            // the cards keep the visibility and text from a previous bind.
            switch (socialMineBean.getShare_type()) {
                case "spot": {
                    holder.share_logistics_ll.setVisibility(View.GONE);
                    holder.share_coal_ll.setVisibility(View.VISIBLE);
                    holder.share_goods_ll.setVisibility(View.GONE);
                    //显示图片
                    Glide.with(context).load(socialMineBean.getImage()).thumbnail(0.1f).into(holder.share_im);
                    //设置text文字
                    holder.share_price_txt.setText(socialMineBean.getPrice() + "元/吨");
                    holder.share_norm_txt.setText(socialMineBean.getCoal_variety() + "/" + socialMineBean.getCoal_norm() + "/" + str);
                    holder.share_cop_name_txt.setText(socialMineBean.getShare_name());
                    break;
                }
                case "sale":
                    holder.share_logistics_ll.setVisibility(View.GONE);
                    holder.share_coal_ll.setVisibility(View.GONE);
                    holder.share_goods_ll.setVisibility(View.VISIBLE);
                    holder.share_goods_price_txt.setText(socialMineBean.getPrice() + "元/吨");
                    // This sale line appends energy_ar with no unit, unlike the spot line and the
                    // reposted sale line, which use str.
                    holder.share_goods_norm_txt.setText(socialMineBean.getCoal_variety() + "/" + socialMineBean.getCoal_norm() + "/" + socialMineBean.getEnergy_ar());
                    holder.share_goods_cop_name_txt.setText(socialMineBean.getShare_name());
                    break;
                case "ym56":
                    holder.share_logistics_ll.setVisibility(View.VISIBLE);
                    holder.share_coal_ll.setVisibility(View.GONE);
                    holder.share_goods_ll.setVisibility(View.GONE);
                    holder.start_tv.setText(socialMineBean.getShare_city()); //出发
                    holder.end_tv.setText(socialMineBean.getShare_rec_city());//目的地
                    double p = socialMineBean.getPrice();
                    // A price of exactly 0 is shown as 面议; any other value is printed followed by
                    // 元/吨.
                    if (p == 0) {
                        holder.f_price_tv.setText("面议");
                    } else {
                        holder.f_price_tv.setText(socialMineBean.getPrice() + "元/吨");
                    }
                    break;
            }
        } else {
            holder.share_logistics_ll.setVisibility(View.GONE);
            holder.share_coal_ll.setVisibility(View.GONE);
            holder.share_goods_ll.setVisibility(View.GONE);
        }
        //点赞
        initLike(socialMineBean.isIs_points(), holder.like_tv, String.valueOf(socialMineBean.getPoints_count()));
        //点赞监听
        holder.like_tv.setOnClickListener(view -> {
            this.view = view;
            if (socialV != null) {
                socialV.likeClick(socialMineBean.getId(), socialMineBean.isIs_points());
            }
        });
        // Fills the media area with the post's own images or video and keeps the first image or
        // video URL for the repost callback. getBottom() is 0 before the row has been laid out, so
        // el_w can be 0 here.
        String imageVideoPath = setImageVideo(socialMineBean.getFile_type(), position, socialMineBean.getFile_name(), holder.video_player, holder.recycler, holder.video_player_ll, holder.content_transmit_ll.getBottom() / 3, socialMineBean.getFirst_file_name());
        //头像
        String headStr = Api.CN_BASE_URL + socialMineBean.getUser_avatar();
        Glide.with(context).load(headStr).thumbnail(0.1f).into(holder.headIcon);
        //文章内容
        if (socialMineBean.getMain_body() != null && !socialMineBean.getMain_body().equals("")) {
            holder.context_tv.setVisibility(View.VISIBLE);
            // The width is measured only once. post runs after layout, so rows bound before it
            // runs pass the value held at that time, 0 at first, to updateForRecyclerView.
            if (etvWidth == 0) {
                holder.context_tv.post(new Runnable() {
                    @Override
                    public void run() {
                        etvWidth = holder.context_tv.getWidth();
                    }
                });
            }
            // The tag carries the position so onExpand and onShrink know which key in
            // mPositionsAndStates to write.
            holder.context_tv.setTag(position);
            holder.context_tv.setExpandListener(this);
            Integer expandState = mPositionsAndStates.get(position);
            // Taps on the body text that reach this callback open the post, the same as tapping
            // the row.
            holder.context_tv.setClick(false, new GeneralV<View>() {
                @Override
                public void backData(View data) {
                    if (socialV != null) {
                        socialV.itemClick(socialMineBean);
                    }
                }
            });
            //设置匹配手机号
            holder.context_tv.updateForRecyclerView(socialMineBean.getMain_body(), etvWidth, expandState == null ? 0 : expandState);
            Pattern pattern = Pattern.compile("1[35789]\\d{9}");
        } else {
            holder.context_tv.setVisibility(View.GONE);
        }
        //转发的内容
        if (socialMineBean.isIs_transmit()) {
            // When the original was a share, all three card listeners, backgrounds and texts are
            // rewired to the original's item, replacing those set above for the post itself.
            if (socialMineBean.getBase_post().isIs_share()) {
                holder.share_coal_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (socialMineBean.getBase_post().isShare_delete()) {
                            Toast.makeText(context, "货源不存在", Toast.LENGTH_SHORT).show();
                        } else {
                            socialV.coalClick(socialMineBean.getBase_post().getSale_goods_id(), socialMineBean.getBase_post().getShare_name());
                        }
                    }
                });
                holder.share_goods_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (socialMineBean.getBase_post().isShare_delete()) {
                            Toast.makeText(context, "货源不存在", Toast.LENGTH_SHORT).show();
                        } else {
                            socialV.goodsClick(socialMineBean.getBase_post().getSale_goods_id());
                        }
                    }
                });
                holder.share_logistics_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (socialMineBean.getBase_post().isShare_delete()) {
                            Toast.makeText(context, "货源不存在", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(context, LogisticsItemAct.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", socialMineBean.getBase_post().getSale_goods_id());
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                });
                holder.share_coal_ll.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.share_goods_ll.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.share_logistics_ll.setBackgroundColor(context.getResources().getColor(R.color.white));
                // Same energy label rule as above, applied to the original post; str is reused.
                if (socialMineBean.getBase_post().getCoal_variety().equals("无烟煤")) {
                    str = socialMineBean.getBase_post().getEnergy_ar() + "%S";
                } else {
                    str = socialMineBean.getBase_post().getEnergy_ar() + "Kcal";
                }
                switch (socialMineBean.getBase_post().getShare_type()) {
                    case "spot":
                        // Unlike the post's own share, a deleted original hides its card entirely,
                        // although the card's texts are still filled in.
                        if (socialMineBean.getBase_post().isIs_delete()) {
                            holder.share_coal_ll.setVisibility(View.GONE);
                        } else {
                            holder.share_coal_ll.setVisibility(View.VISIBLE);
                        }
                        holder.share_logistics_ll.setVisibility(View.GONE);
                        holder.share_goods_ll.setVisibility(View.GONE);
                        //显示图片
                        Glide.with(context).load(socialMineBean.getBase_post().getImage()).thumbnail(0.1f).into(holder.share_im);
                        //设置text文字
                        holder.share_price_txt.setText(socialMineBean.getBase_post().getPrice() + "元/吨");
                        holder.share_norm_txt.setText(socialMineBean.getBase_post().getCoal_variety() + "/" + socialMineBean.getBase_post().getCoal_norm() + "/" + str);
                        holder.share_cop_name_txt.setText(socialMineBean.getBase_post().getShare_name());
                        break;
                    case "sale":
                        holder.share_coal_ll.setVisibility(View.GONE);
                        if (socialMineBean.getBase_post().isIs_delete()) {
                            holder.share_goods_ll.setVisibility(View.GONE);
                        } else {
                            holder.share_goods_ll.setVisibility(View.VISIBLE);
                        }
                        holder.share_logistics_ll.setVisibility(View.GONE);
                        holder.share_goods_price_txt.setText(socialMineBean.getBase_post().getPrice() + "元/吨");
                        holder.share_goods_norm_txt.setText(socialMineBean.getBase_post().getCoal_variety() + "/" + socialMineBean.getBase_post().getCoal_norm() + "/" + str);
                        holder.share_goods_cop_name_txt.setText(socialMineBean.getBase_post().getShare_name());
                        break;
                    case "ym56":
                        holder.share_coal_ll.setVisibility(View.GONE);
                        holder.share_goods_ll.setVisibility(View.GONE);
                        if (socialMineBean.getBase_post().isIs_delete()) {
                            holder.share_logistics_ll.setVisibility(View.GONE);
                        } else {
                            holder.share_logistics_ll.setVisibility(View.VISIBLE);
                        }
                        holder.start_tv.setText(socialMineBean.getBase_post().getShare_city()); //出发
                        holder.end_tv.setText(socialMineBean.getBase_post().getShare_rec_city());//目的地
                        double p = socialMineBean.getBase_post().getPrice();
                        if (p == 0) {
                            holder.f_price_tv.setText("面议");
                        } else {
                            holder.f_price_tv.setText(socialMineBean.getBase_post().getPrice() + "元/吨");
                        }
                        break;
                }
            } else {
                holder.share_coal_ll.setVisibility(View.GONE);
                holder.share_goods_ll.setVisibility(View.GONE);
            }
            // Repost styling: tinted background, padding on all sides and no separator line, so
            // the original reads as a quoted block.
            holder.content_transmit_ll.setBackgroundResource(R.color.content_bg);
            holder.line_v.setVisibility(View.GONE);
            holder.content_transmit_ll.setPadding(paddingL, paddingT, paddingL, paddingT);
            holder.repost_context_tv.setVisibility(View.VISIBLE);
            holder.repost_context_tv.setTag(position);
            holder.repost_context_tv.setExpandListener(this);
            // Reads the same position key as the body text, so the body and the repost text of one
            // row share a single stored expand state, whichever changed last.
            Integer expandState = mPositionsAndStates.get(position);
            holder.repost_context_tv.setClick(false, new GeneralV<View>() {
                @Override
                public void backData(View data) {
                    if (socialV != null) {
                        socialV.itemClick(socialMineBean);
                    }
                }
            });
            // A deleted original shows its author prefix, built by StringUtils.getContext,
            // followed by 原贴已删除. The media area keeps what setImageVideo set for the repost
            // itself.
            if (socialMineBean.getBase_post().isIs_delete()) {
                String transmitStr = StringUtils.getContext(socialMineBean.getBase_post().getUser_id(), socialMineBean.getBase_post().getUser_name(), "原贴已删除");
                holder.repost_context_tv.updateForRecyclerView(transmitStr, etvWidth, expandState == null ? 0 : expandState);
                Pattern pattern = Pattern.compile("1[35789]\\d{9}");
            } else {
                String transmitStr = StringUtils.getContext(socialMineBean.getBase_post().getUser_id(), socialMineBean.getBase_post().getUser_name(), socialMineBean.getBase_post().getMain_body());
                LogUtils.i("SocialAda", transmitStr);
                holder.repost_context_tv.updateForRecyclerView(transmitStr, etvWidth, expandState == null ? 0 : expandState);
                Pattern pattern = Pattern.compile("1[35789]\\d{9}");
                // For a live original, the media area is rebound with the original's files,
                // replacing what the repost itself set. imageVideoPath now holds the original's
                // first image or video URL, or an empty string if it has none.
                imageVideoPath = setImageVideo(socialMineBean.getBase_post().getFile_type(), position, socialMineBean.getBase_post().getFile_name(), holder.video_player, holder.recycler, holder.video_player_ll, holder.content_transmit_ll.getMeasuredWidth() / 3, socialMineBean.getBase_post().getFirst_file_name());
            }
        } else {
            holder.repost_context_tv.setVisibility(View.GONE);
            holder.line_v.setVisibility(View.VISIBLE);
            holder.content_transmit_ll.setBackgroundResource(R.color.white);
            // A non-repost row has no top padding and shows the separator line instead of the
            // tinted block.
            holder.content_transmit_ll.setPadding(paddingL, 0, paddingL, paddingT);
        }
        // Copied into an effectively final local so the lambda below can capture the final media
        // URL.
        String imgVideo = imageVideoPath;
        holder.repost_tv.setOnClickListener(view -> {
            // Reposting a repost is refused with a toast when the original is deleted. With no
            // socialV set, the same toast is shown instead of reposting.
            if (socialV != null) {
                if (socialMineBean.isIs_transmit()) {
                    try {
                        if (socialMineBean.getBase_post().isIs_delete()) {
                            ToastUtil.showMessage(context, context.getResources().getString(R.string.yet_del_original_post));
                        } else {
                            socialV.repostClick(socialMineBean, view, imgVideo);
                        }
                    } catch (Exception e) {
                        ToastUtil.showMessage(context, context.getResources().getString(R.string.yet_del_original_post));
                    }
                } else {
                    socialV.repostClick(socialMineBean, view, imgVideo);
                }
            } else {
                ToastUtil.showMessage(context, context.getResources().getString(R.string.yet_del_original_post));
            }
        });
        holder.is_collection_tv.setOnClickListener(view -> {
            if (generalV != null) {
                generalV.backData(String.valueOf(socialMineBean.getId()));
            }
        });
        // Identity values not listed here leave identification_iv as a previous bind left it.
        switch (socialMineBean.getUser_identity()) {
            case "normal":
                //普通用户不显示图标
                holder.identification_iv.setVisibility(View.GONE);
                break;
            case "other_user":
                holder.identification_iv.setVisibility(View.VISIBLE);
                holder.identification_iv.setImageResource(R.mipmap.identification);
                break;
            case "mk_user":
                holder.identification_iv.setVisibility(View.VISIBLE);
                holder.identification_iv.setImageResource(R.mipmap.auth_coal_ic);
                break;
            case "driver":
                holder.identification_iv.setVisibility(View.VISIBLE);
                holder.identification_iv.setImageResource(R.mipmap.auth_driver_ic);
                break;
            case "xxb_user":
                holder.identification_iv.setVisibility(View.VISIBLE);
                holder.identification_iv.setImageResource(R.mipmap.auth_info_ic);
                break;
        }
        // A non-empty city shows the location row as city, a space, then the address; getCity()
        // must not be null.
        if (!socialMineBean.getCity().equals("")) {
            holder.location_ll.setVisibility(View.VISIBLE);
            holder.location_tv.setText(socialMineBean.getCity() + " " + socialMineBean.getAddress());
        } else {
            holder.location_ll.setVisibility(View.GONE);
        }
        //全局置顶
        if (socialMineBean.isAll_top()) {
            holder.head_top_tv.setBackgroundResource(R.drawable.social_top_bg);
            holder.head_top_tv.setText("置顶");
            holder.head_top_tv.setVisibility(View.VISIBLE);
        }
        //热门
        if (socialMineBean.isIs_hot()) {
            holder.head_top_tv.setBackgroundResource(R.drawable.social_hot_bg);
            holder.head_top_tv.setText("热门");
            holder.head_top_tv.setVisibility(View.VISIBLE);
        }
        //既非热门也非全局置顶时隐藏
        if (!socialMineBean.isIs_hot() && !socialMineBean.isAll_top()) {
            holder.head_top_tv.setVisibility(View.GONE);
        }
        //置顶
        if (socialMineBean.isIs_top()) {
            holder.head_top_tv.setBackgroundResource(R.drawable.social_top_bg);
            holder.head_top_tv.setText("置顶");
            holder.head_top_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择展示文件类型
     *
     * @param s
     * @param imageView
     * @param recyclerView
     */
    @SuppressLint("CheckResult")
    private String setImageVideo(String s, int position, String path, ImageView imageView, RecyclerView recyclerView, FrameLayout frameLayout, int el_w, String imageUrl) {
        String back = "";
        if ("video".equals(s)) {
            // For example, path clip.mp4 gives CN_BASE_URL followed by
            // /static/uploads/video/clip.mp4.
            back = Api.CN_BASE_URL + "/static/uploads/video/" + path;
            frameLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            String videoPath = back;
            // The context must be an Activity here, because it is cast to one to set the opening
            // animation.
            frameLayout.setOnClickListener(view -> {
                Intent intent = new Intent(context, VideoPlayAct.class);
                Bundle bundle = new Bundle();
                bundle.putString("path", videoPath);
                bundle.putString("url", imageUrl);
                intent.putExtras(bundle);
                ActivityAnimationHelper.startActivity(context, intent, view);
                ((Activity) context).overridePendingTransition(R.anim.actionsheet_dialog_in, 0);
            });
            // The cover is loaded as a bitmap from the base URL plus imageUrl, which is also
            // passed to the player as url.
            Glide.with(imageView.getContext()).asBitmap().load(Api.CN_BASE_URL + imageUrl).fitCenter().into(imageView);
        } else if ("picture".equals(s)) {
            frameLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A path of a.jpg-b.jpg gives [a.jpg, b.jpg] and a returned URL ending in
            // /static/uploads/community/a.jpg; a path with no '-' is a single image, and a null
            // path throws.
            String[] mArray = path.split("-");
            back = Api.CN_BASE_URL + "/static/uploads/community/" + mArray[0];
            // The grid receives bare file names, while the full-screen viewer receives full URLs
            // from arrayToList together with the tapped index i.
            initRecycle(recyclerView, getLocalMedia(mArray), (i, view) -> {
                Intent intent = new Intent(context, ImageShowMoreAct.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("url_path", arrayToList(mArray));
                bundle.putInt("imageP0osition", i);
                intent.putExtras(bundle);
                ActivityAnimationHelper.startActivity(context, intent, view);
            }, el_w);
        } else {
            frameLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        return back;
    }

    /**
     * Turns bare community file names into full URLs, in the same order, so viewer indexes match
     * grid indexes.
     */
    private ArrayList<String> arrayToList(String[] mArray) {
        ArrayList<String> list = new ArrayList<>();
        for (String s : mArray) {
            String back = Api.CN_BASE_URL + "/static/uploads/community/" + s;
            list.add(back);
        }
        return list;
    }

    /**
     * Wraps each file name, without a URL prefix, in a LocalMedia for the grid adapter.
     */
    private ArrayList<LocalMedia> getLocalMedia(String[] mArray) {
        ArrayList<LocalMedia> imageList = new ArrayList<>();
        for (String s : mArray) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(s);
            imageList.add(localMedia);
        }
        return imageList;
    }

    /**
     * 设置关注布局
     *
     * @param isFollow
     */
    private void setFollow(boolean isFollow, TextView follow_bg_tv) {
        if (isFollow) {
            follow_bg_tv.setBackgroundResource(R.drawable.follow_gray_bg);
            follow_bg_tv.setText(context.getResources().getString(R.string.yet_follow));
            follow_bg_tv.setTextColor(context.getResources().getColor(R.color.pro_bg));
        } else {
            follow_bg_tv.setBackgroundResource(R.drawable.follow_red_bg);
            follow_bg_tv.setText(context.getResources().getString(R.string.add_follow));
            follow_bg_tv.setTextColor(context.getResources().getColor(R.color.font_pink));
        }
    }

    /**
     * 更改收藏数据
     *
     * @param isCollection
     * @param id
     */
    public void setCollection(boolean isCollection, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (id == list.get(i).getId()) {
                if (isCollection) {
                    list.get(i).setIs_collection(true);
                } else {
                    list.get(i).setIs_collection(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 修改全部的关注
     *
     * @param isFollow
     * @param userId
     */
    public void updateFollow(boolean isFollow, int userId) {
        for (int i = 0; i < list.size(); i++) {
            if (userId == list.get(i).getUser_id()) {
                if (isFollow) {
                    list.get(i).setIs_follow(true);
                } else {
                    list.get(i).setIs_follow(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 同步点赞的信息内容
     *
     * @param is_points
     * @param postId 帖子id
     */
    public void updateLike(boolean is_points, int postId) {
        for (int i = 0; i < list.size(); i++) {
            if (postId == list.get(i).getId()) {
                if (is_points) {
                    list.get(i).setPoints_count(list.get(i).getPoints_count() + 1);
                    list.get(i).setIs_points(true);
                } else {
                    list.get(i).setPoints_count(list.get(i).getPoints_count() - 1);
                    list.get(i).setIs_points(false);
                }
                initLike(list.get(i).isIs_points(), (TextView) view, String.valueOf(list.get(i).getPoints_count()));
            }
        }
        // The scale animation runs once after the loop, even when no post matched postId.
        AnimationTools.scale(view);
    }

    /**
     * 点赞布局
     *
     * @param isLike
     * @param like_tv
     * @param s
     */
    private void initLike(boolean isLike, TextView like_tv, String s) {
        // Picks the red icon when liked; setCompoundDrawables draws a drawable only within its
        // bounds, so the bounds are set from its minimum size first.
        Drawable likeIcon;
        if (isLike) {
            likeIcon = context.getResources().getDrawable(R.mipmap.social_like_red_icon);
        } else {
            likeIcon = context.getResources().getDrawable(R.mipmap.social_like_icon);
        }
        likeIcon.setBounds(0, 0, likeIcon.getMinimumWidth(), likeIcon.getMinimumHeight());//设置边界
        like_tv.setCompoundDrawables(likeIcon, null, null, null);//设置左图标
        like_tv.setText(s);
    }

    //初始化帖子的图片列表
    private void initRecycle(RecyclerView recyclerView, ArrayList<LocalMedia> imageInfos, SocialImageAda.OnItemClickListener onItemClickListener, int el_w) {
        // A new SocialImageAda is created on every bind with a three-column vertical grid.
        // setHasStableIds is called before setAdapter because RecyclerView rejects changing it
        // once the adapter has observers.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        SocialImageAda mFriendImageAdapter = new SocialImageAda(context, cellWidth);
        mFriendImageAdapter.setmItemClickListener(onItemClickListener);
        mFriendImageAdapter.setList(imageInfos);
        mFriendImageAdapter.setHasStableIds(true);
        mFriendImageAdapter.setSelectMax(9);
        recyclerView.setAdapter(mFriendImageAdapter);
        mFriendImageAdapter.notifyDataSetChanged();
    }

    /**
     * 删除一条数据
     *
     * @param id
     */
    public void delList(int id) {
        // Removes posts whose id matches and rebinds all rows; position-keyed expand states are
        // not shifted to follow the removal.
        for (int i = 0; i < list.size(); i++) {
            if (id == list.get(i).getId()) {
                list.remove(i);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onExpand(MentionTextView view) {
        // Only a view whose tag is the Integer position set in onBindViewHolder is stored;
        // untagged views are ignored.
        Object object = view.getTag();
        if (object != null && object instanceof Integer) {
            mPositionsAndStates.put((Integer) object, view.getExpandState());
        }
    }

    @Override
    public void onShrink(MentionTextView view) {
        // Same bookkeeping as onExpand, storing the collapsed state under the row's position.
        Object object = view.getTag();
        if (object != null && object instanceof Integer) {
            mPositionsAndStates.put((Integer) object, view.getExpandState());
        }
    }

    /**
     * Looks up every row view once per holder and applies the settings that do not depend on the
     * post.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView share_goods_cop_name_txt;
        public TextView share_goods_norm_txt;
        public TextView share_goods_price_txt;
        LinearLayout share_logistics_ll;
        public TextView start_tv;
        public TextView end_tv;
        public TextView f_price_tv;
        LinearLayout share_goods_ll;
        LinearLayout share_coal_ll;
        TextView share_price_txt;
        TextView share_norm_txt;
        TextView share_cop_name_txt;
        ImageView share_im;
        TextView name_tv;
        View line_v;
        FrameLayout video_player_ll;
        ImageView video_player;
        TextView comment_tv;
        TextView repost_tv;
        TextView like_tv;
        TextView head_top_tv;
        TextView time_tv;
        MentionTextView context_tv;
        MentionTextView repost_context_tv;
        RecyclerView recycler;
        CircleImageView headIcon;
        TextView follow_bg_tv;
        TextView location_tv;
        LinearLayout location_ll;
        LinearLayout content_transmit_ll;
        RelativeLayout top_rl;
        TextView is_collection_tv;
        ImageView more_iv;
        ImageView first_more_iv;
        ImageView identification_iv;
        TextView head_from_tv;

        ViewHolder(View v) {
            super(v);
            share_goods_cop_name_txt = v.findViewById(R.id.share_goods_cop_name_txt);
            share_goods_norm_txt = v.findViewById(R.id.share_goods_norm_txt);
            share_goods_price_txt = v.findViewById(R.id.share_goods_price_txt);
            share_logistics_ll = v.findViewById(R.id.share_logistics_ll);
            start_tv = v.findViewById(R.id.start_tv);
            end_tv = v.findViewById(R.id.end_tv);
            f_price_tv = v.findViewById(R.id.f_price_tv);
            share_goods_ll = v.findViewById(R.id.share_goods_ll);
            share_coal_ll = v.findViewById(R.id.share_coal_ll);
            share_price_txt = v.findViewById(R.id.share_price_txt);
            share_norm_txt = v.findViewById(R.id.share_norm_txt);
            share_cop_name_txt = v.findViewById(R.id.share_cop_name_txt);
            share_im = v.findViewById(R.id.share_im);
            name_tv = v.findViewById(R.id.name_tv);
            line_v = v.findViewById(R.id.line_v);
            head_top_tv = v.findViewById(R.id.head_top_tv);
            time_tv = v.findViewById(R.id.head_time_tv);
            context_tv = v.findViewById(R.id.context_tv);
            comment_tv = v.findViewById(R.id.comment_tv);
            like_tv = v.findViewById(R.id.like_tv);
            repost_tv = v.findViewById(R.id.repost_tv);
            follow_bg_tv = v.findViewById(R.id.follow_bg_tv);
            video_player = v.findViewById(R.id.video_player);
            repost_context_tv = v.findViewById(R.id.repost_context_tv);
            recycler = v.findViewById(R.id.recycler);
            headIcon = v.findViewById(R.id.head_show_icon);
            video_player_ll = v.findViewById(R.id.video_player_ll);
            location_tv = v.findViewById(R.id.location_tv);
            location_ll = v.findViewById(R.id.location_ll);
            content_transmit_ll = v.findViewById(R.id.content_transmit_ll);
            is_collection_tv = v.findViewById(R.id.is_collection_tv);
            top_rl = v.findViewById(R.id.top_rl);
            more_iv = v.findViewById(R.id.more_iv);
            first_more_iv = v.findViewById(R.id.first_more_iv);
            identification_iv = v.findViewById(R.id.identification_iv);
            // The time view is always visible; only its text changes per bind.
            time_tv.setVisibility(View.VISIBLE);
            head_from_tv = v.findViewById(R.id.head_from_tv);
            //我的收藏就显示
            if (type == 1) {
                is_collection_tv.setVisibility(View.VISIBLE);
            } else {
                is_collection_tv.setVisibility(View.GONE);
            }
            //防止滑动滑动父容器
            recycler.setFocusableInTouchMode(false);
            recycler.requestFocus();
            // LinkMovementMethod is needed for the clickable mention and phone spans from the
            // parsers to respond to taps.
            context_tv.setMovementMethod(new LinkMovementMethod());
            // Body text uses mTagParser and is ellipsized at the end; the repost text uses
            // mRepostParser.
            context_tv.setParserConverter(mTagParser);
            context_tv.setEllipsize(TextUtils.TruncateAt.END);
            //转发的内容
            repost_context_tv.setMovementMethod(new LinkMovementMethod());
            repost_context_tv.setParserConverter(mRepostParser);
        }
    }
}
