/*
 * Shows one community post together with its paged comments. init reads the post id, a type flag
 * and a task name from the intent, builds the post header and comment list, and asks
 * SocialContentP for the post detail one page at a time. The presenter answers through the
 * SocialContentV callbacks (communityData, comments, totalCount, likeSucceed and others), which
 * fill the header, append comment pages and update counters on the shared bean. The title-bar
 * share dialog, the bottom comment bar and RepostPop drive likes, follows, comments, replies,
 * rewards, collecting, sharing and reposting. Several of these actions also write task flags into
 * a SharedPreferences file named after the stored user id.
 */
package com.weldavio.ui.social;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lcw.library.imagepicker.activity.ImageShowMoreAct;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.weldavio.R;
import com.weldavio.adapter.SocialContentAda;
import com.weldavio.adapter.SocialImageAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.BasePostBean;
import com.weldavio.bean.CommentsBean;
import com.weldavio.bean.CommunityDataBean;
import com.weldavio.bean.CommunityMDataBean;
import com.weldavio.bean.GiveBean;
import com.weldavio.bean.LocalMedia;
import com.weldavio.bean.SocialContentReplyBean;
import com.weldavio.bean.SocialShareJsonBean;
import com.weldavio.ui.CoalGoodsDetailsAct;
import com.weldavio.ui.StockCoalGoodsDetailsAct;
import com.weldavio.ui.logistics.LogisticsItemAct;
import com.weldavio.ui.mine.wallet.WalletTopUpAct;
import com.weldavio.ui.p.SocialContentP;
import com.weldavio.ui.social.stick.StickSocialAct;
import com.weldavio.ui.v.SocialClickV;
import com.weldavio.ui.v.SocialContentV;
import com.weldavio.ui.video.VideoPlayAct;
import com.weldavio.utils.AnimationTools;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.ImageUtils;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.ShareUtil;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.WechatShareManager;
import com.weldavio.utils.anim.ActivityAnimationHelper;
import com.weldavio.utils.dialog.GiveDia;
import com.weldavio.utils.dialog.GiveyesDia;
import com.weldavio.utils.dialog.StickRefreshDia;
import com.weldavio.widget.CircleImageView;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.mentions_edit.MentionTextView;
import com.weldavio.widget.mentions_edit.util.Parser;
import com.weldavio.widget.pop.RepostOnClick;
import com.weldavio.widget.pop.RepostPop;
import com.weldavio.widget.pop.ShareDialog;
import com.weldavio.widget.pop.ShareOnClick;
import com.weldavio.widget.pop.SocialMoreDialog;
import com.weldavio.widget.recycler.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @explain 说说详情
 */
public class SocialContentAct extends BaseAct implements SocialContentV, SocialClickV, RepostOnClick {
    /**
     * The post itself is not part of the activity layout. It is a header view that initRecycler
     * inflates and adds to this list, so every header widget below comes from that inflated
     * layout, and the comments fill the rows beneath it.
     */
    @BindView(R.id.x_recycler)
    XRecyclerView x_recycler;
    private TextView name_tv;//用户名
    TextView share_price_txt, share_norm_txt, share_cop_name_txt, share_goods_cop_name_txt, share_goods_norm_txt;//转发内容
    TextView share_goods_price_txt;
    ImageView share_im;
    LinearLayout share_coal_ll, share_logistics_ll, share_goods_ll;//转发内容
    TextView start_tv, end_tv, f_price_tv;//转发内容
    TextView head_time_tv;//发布时间
    TextView head_from_tv;//发布平台来源
    private RecyclerView recycler;
    private LinearLayout content_ll;//发布内容
    private TextView date_time_tv;
    private MentionTextView context_tv;//帖子内容
    private ImageView video_player;//视频播放
    private CircleImageView head_show_icon;//头像内容
    private MentionTextView repost_context_tv;//内容
    private TextView follow_bg_tv;//是否关注
    private LinearLayout content_transmit_ll;//转发内容
    private ImageView more_iv;
    private View view_header, line_v;
    ImageView identification_iv;//身份标识
    LinearLayout location_ll;//定位
    TextView location_tv;//定位地址文字
    private FrameLayout video_player_ll;//视频容器
    private TextView comment_total_tv;//评论总数
    /**
     * Backing list handed to SocialContentAda. A page-1 response clears it, and each later page
     * appends to it.
     */
    private ArrayList<CommentsBean> beans = new ArrayList<>();//评论集合
    private SocialContentAda contentAda;//评论
    /**
     * Taken from the "type" extra, with -1 when the extra is absent. Only the value 1 makes the
     * share dialog show the owner actions and the top/all-top state.
     */
    private int type = -1;
    /**
     * Post id from the intent extras. Detail requests, share links, collecting, deleting,
     * refreshing, commenting and reposting all use it.
     */
    int id = -1;
    /**
     * pages is the page number sent with the next detail request. onLoadMore increments it and
     * every reload resets it to 1. limit is the page size passed alongside it.
     */
    private int pages = 1, limit = 10;//分页
    /**
     * Last page whose comments were accepted. comments() restores pages from it when it skips a
     * response, so a skipped load-more does not leave the counter a page ahead.
     */
    private int pages_str = 1;
    private LinearLayout ll_ping, ll_give;//评论打赏
    /**
     * Set by commentCommentClick together with comment_id, and sent by setNetReplyComment when
     * isReply is true.
     */
    private int comment_user_id;//被回复评论用户id
    /**
     * Chooses between posting a new comment (commentAdd) and replying to a comment
     * (replyCommentAdd). Both the send button and the keyboard send action check it.
     */
    private boolean isReply = false;
    private GiveDia giveDia;//打赏
    private int comment_id;//被回复评论id
    TextView head_top_tv;//置顶
    private boolean is_collection = false;
    /**
     * Total comment count parsed in totalCount. It stays -1 until that callback runs, and
     * delCommentSucceed lowers it by one but never below zero.
     */
    private int commentNum = -1;
    private ShareDialog shareDialog;
    private PopupWindow popupWindow;
    /**
     * Amount shown in the paid-refresh dialog opened from the share dialog.
     */
    int refreshMoney = 10;
    private RelativeLayout rl_give;
    private TextView tv_give_num;
    /**
     * Coin balance from getMeiCoin and getGive. The reward dialog shows it, and search() compares
     * the entered amount against it before calling commentGive.
     */
    private int meiCoin;
    /**
     * Author name of the post, set in communityData. The reward button compares it with the stored
     * "name" value to block rewarding one's own post.
     */
    private String name;
    @BindView(R.id.vi_tool)
    View viTool;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;

    @BindView(R.id.write_comment_et)
    EditText write_comment_et;
    @BindView(R.id.ll_ping)
    LinearLayout llPing;

    /**
     * isIs_transmit goes into the repost bundle. isMain is captured by the comment-delete callback
     * and later passed to delReplyComment, so the adapter knows which level of comment to remove.
     */
    private boolean isIs_transmit, isMain;
    private int userId;
    /*
     *转发所需数据
     * */
    private String picPath, title_str;
    /**
     * Image URL used for WeChat mini-program shares and reposts. setVideoImage computes it, and
     * for a repost it is replaced with the original post's media path.
     */
    String image_path;
    @BindView(R.id.send_tv)
    TextView send_tv;
    @BindView(R.id.comment_like_im)
    ImageView comment_like_im;
    @BindView(R.id.comment_repost_im)
    ImageView comment_repost_im;
    @BindView(R.id.comment_tv)
    TextView comment_tv;
    @BindView(R.id.like_tv)
    TextView like_tv;
    @BindView(R.id.repost_tv)
    TextView repost_tv;
    @BindView(R.id.like_repost_ll)
    LinearLayout like_repost_ll;
    ImageView iv_one, iv_two, iv_three, iv_fore, iv_five;
    LinearLayout ll_one, ll_two, ll_three, ll_fore, ll_five;
    private LinearLayout ll_iv;

    /**
     * Task name from the "tasks" extra. When it is "share", "comment" or "point", the matching
     * action marks that task as done in the per-user preferences, and it is forwarded to
     * TransmitAct on repost.
     */
    String tasks;
    /**
     * Editor on the per-user preferences file, created in onResume. likeSucceed and delLike write
     * the like-task counter through it, so they rely on onResume having already run.
     */
    private SharedPreferences.Editor edit;
    private int count;
    SocialContentP socialP;
    WechatShareManager wechatShare;
    /**
     * Main body of the loaded post, used as the description for QQ shares and WeChat web-page
     * shares and passed to TransmitAct.
     */
    String repostContext;
    /**
     * Last post detail received, or null before the first communityData call. Like, follow and
     * comment counters are edited on this object in place after each successful action.
     */
    CommunityDataBean bean;
    private Parser mTagParser;
    private Parser mTagRepostParser;
    /**
     * is_points state of the comment the user last tapped like on. commentLike passes its negation
     * to the adapter as the new state.
     */
    private boolean isCommentLikeClick = false;
    /**
     * followClick stores the current follow state here, and followSucceed shows and stores the
     * opposite value.
     */
    private boolean isFollow = false;

    /**
     * Kept as a field so that topRefresh and fail can dismiss the refresh dialog after the
     * presenter answers.
     */
    StickRefreshDia stickRefreshDia;
    @BindView(R.id.container)
    LinearLayout container;

    @Override
    protected int getLayout() {
        return R.layout.act_social_content;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns the socialP field, which initUi assigns when it creates the presenter.
        return socialP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getExtras() is used directly, so the starting intent must carry a Bundle that holds
        // "id".
        id = getIntent().getExtras().getInt("id");
        Log.e("id::", id + "");
        type = getIntent().getIntExtra("type", -1);
        Log.e("区分类型：：", type + "");
        tasks = getIntent().getStringExtra("tasks");
        // initUi must run before initData, because it creates socialP and binds the header views
        // that the detail request and its callbacks use.
        initUi();
        initData();
        initTitle();
    }

    private void initTitle() {
        // The share dialog is rebuilt on every tap of the right icon, so each of its callbacks
        // reads the bean and fields as they are at that moment.
        new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setTitleText("详情")
                .isCenterTitleBold(true)
                .setRightIco(R.mipmap.share_icon_t)
                .setRightIcoListening(v -> {
                    // A post whose base post is flagged deleted cannot be shared. The toast
                    // replaces the dialog.
                    if (bean != null && bean.getBase_post().isIs_delete()) {
                        ToastUtil.showMessage(getAct(), getResources().getString(R.string.yet_del_original_post));
                        return;
                    }
                    wechatShare = WechatShareManager.getInstance(this);
                    shareDialog = new ShareDialog(getActivity())
                            .setOnClick(new ShareOnClick() {
                                @Override
                                public void shareWx(View sender) {
                                    String title;
                                    // Uses the post's own text as the share title and falls back
                                    // to the base post's text when it is empty, as in a repost
                                    // without a comment of its own.
                                    if (!bean.getMain_body().equals("")) {
                                        title = bean.getMain_body();
                                    } else {
                                        title = bean.getBase_post().getMain_body();
                                    }
                                    // Shares a mini-program page whose path carries the post id,
                                    // for example id 42 gives
                                    // "/pages/social/item_social/item_social?id=42", with
                                    // image_path as the picture.
                                    ShareUtil.weChatMiniShare("/pages/social/item_social/item_social?id=" + id, getActivity(), title, image_path);
                                    // The task flags live in a preferences file named after the
                                    // stored user id, for example "15" for user 15, or "0" when no
                                    // id is stored. Either the "doShare" flag or a "share" tasks
                                    // extra sets "share" to true.
                                    if (getSharedPreferences("" + PStoreUtils.getInt(SocialContentAct.this, "user_id", 0), 0).getBoolean("doShare", false)) {
                                        SharedPreferences.Editor editor = getSharedPreferences("" + PStoreUtils.getInt(SocialContentAct.this, "user_id", 0), 0).edit();
                                        editor.putBoolean("share", true);
                                        editor.commit();
                                    }
                                    if ("share".equals(tasks)) {
                                        SharedPreferences.Editor editor = getSharedPreferences("" + PStoreUtils.getInt(SocialContentAct.this, "user_id", 0), 0).edit();
                                        editor.putBoolean("share", true);
                                        editor.commit();
                                    }
                                }

                                @Override
                                public void shareQq(View sender) {
                                    // Both QQ branches reset "isShare" to false before launching
                                    // the share. onResume marks the share task only when "isShare"
                                    // is true.
                                    getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), getActivity().MODE_PRIVATE).edit().putBoolean("isShare", false).commit();
                                    ShareUtil.shareQQ(ShareUtil.SocialTitle, repostContext,
                                            String.format(Api.SHARE_SOCIAL_LINK, String.valueOf(id)), getAct(), 1);
                                }

                                @Override
                                public void shareQqSocial(View sender) {
                                    getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), getActivity().MODE_PRIVATE).edit().putBoolean("isShare", false).commit();
                                    ShareUtil.shareQQ(ShareUtil.SocialTitle, repostContext,
                                            String.format(Api.SHARE_SOCIAL_LINK, String.valueOf(id)), getAct(), 1);
                                }

                                @Override
                                public void shareWxSocial(View sender) {
                                    // Shares the web link built from Api.SHARE_SOCIAL_LINK and the
                                    // post id, with repostContext as the description and the
                                    // launcher icon as the thumbnail.
                                    wechatShare.shareWebPage(new WechatShareManager.ShareContentWebpage(ShareUtil.SocialTitle, repostContext,
                                            String.format(Api.SHARE_SOCIAL_LINK, String.valueOf(id)),
                                            R.mipmap.ic_launcher), 1);
                                    if (getSharedPreferences("" + PStoreUtils.getInt(SocialContentAct.this, "user_id", 0), 0).getBoolean("doShare", false)) {
                                        SharedPreferences.Editor editor = getSharedPreferences("" + PStoreUtils.getInt(SocialContentAct.this, "user_id", 0), 0).edit();
                                        editor.putBoolean("share", true);
                                        editor.commit();
                                    }
                                    if ("share".equals(tasks)) {
                                        SharedPreferences.Editor editor = getSharedPreferences("" + PStoreUtils.getInt(SocialContentAct.this, "user_id", 0), 0).edit();
                                        editor.putBoolean("share", true);
                                        editor.commit();
                                    }
                                }

                                @Override
                                public void shareLink(View sender) {
                                    setClip();
                                }

                                @Override
                                public void shareContacts(View sender) {
                                    // Builds a share card for a chat contact. For a repost the
                                    // image and text come from the base post. When there is no
                                    // image, the author's avatar is used. The card is serialised
                                    // into "share_json" for FriendsListAct.
                                    if (bean != null) {
                                            String image;
                                            String main_body;
                                            if (bean.isIs_transmit()) {
                                                image = bean.getBase_post().getFirst_file_name();
                                                main_body = bean.getBase_post().getMain_body();
                                            } else {
                                                image = bean.getFirst_file_name();
                                                main_body = bean.getMain_body();
                                            }
                                            if (image.equals("")) {
                                                image = bean.getUser_avatar();
                                            }
                                            Bundle bundle = new Bundle();
                                            bundle.putString("share_json", StringUtils.toJson(new SocialShareJsonBean(image,
                                                    String.valueOf(bean.getId()), "@" + bean.getUser_name(), main_body, bean.getUser_avatar()), 1));
                                            mStartActivity(FriendsListAct.class, bundle);
                                    }
                                }

                                @Override
                                public void shareFavorites(View sender) {
                                    // The same socialCollect call is made whether the post is
                                    // collected or not. collectSucceed then flips is_collection
                                    // locally.
                                    socialP.socialCollect(id);
                                }

                                @Override
                                public void shareSave(View sender) {
                                    saveShareIm();
                                }

                                @Override
                                public void shareDel(View sender) {
                                    // The delete request is sent only from the confirmation
                                    // dialog's delete button. delSucceed then closes the screen.
                                    new SocialMoreDialog(getActivity()).setDelClick(v -> {
                                        socialP.delSocialPost(id);
                                    }).setTitle("确认删除");
                                }

                                @Override
                                public void shareTop(View sender) {

                                    // Prepares StickSocialAct. "code" is 0 when the post has no
                                    // file type and 1 for a picture or video. A picture uses the
                                    // first of its "-"-separated names, for example "a.jpg-b.jpg"
                                    // gives "/static/uploads/community/a.jpg".
                                    Bundle bundle = new Bundle();
                                    bundle.putString("tag", "mine");
                                    if ("".equals(bean.getFile_type())) {
                                        bundle.putInt("code", 0);
                                    } else if (bean.getFile_type().equals("picture")) {
                                        bundle.putInt("code", 1);
                                        String[] images = bean.getFile_name().split("-");
                                        Log.e("图片路径：", images.toString());
                                        bundle.putString("image", "/static/uploads/community/" + images[0]);
                                    } else if (bean.getFile_type().equals("video")) {
                                        bundle.putInt("code", 1);
                                        bundle.putString("image", bean.getFirst_file_name());
                                        Log.e("视频：：", bean.getFirst_file_name());
                                    }
                                    bundle.putInt("id", bean.getId());
                                    bundle.putString("main_body", bean.getMain_body());
                                    mStartActivity(StickSocialAct.class, bundle);
                                }

                                @Override
                                public void shareRefresh(View sender) {
                                    // The dialog shows refreshMoney as the price. Only topUp sends
                                    // stickRefresh, and topRefresh handles the success.
                                    stickRefreshDia = new StickRefreshDia(getAct());
                                    stickRefreshDia.setCom(refreshMoney, "");
                                    stickRefreshDia.show();
                                    stickRefreshDia.setmListener(new StickRefreshDia.Listens() {
                                        @Override
                                        public void search() {

                                        }

                                        @Override
                                        public void topUp() {
                                            socialP.stickRefresh(id);
                                        }
                                    });


                                }
                            });

                    // Type 1 marks the viewer as the owner, so the dialog offers the owner actions
                    // and shows the post's top and all-top state.
                    if (type == 1) {
                        this.shareDialog.setMine(true);
                        this.shareDialog.setCancelTop(bean.isIs_top());
                        this.shareDialog.setAllTop(bean.isAll_top());
                    } else {
                        this.shareDialog.setMine(false);
                    }
                    // The favorites icon reflects is_collection as it stands when the dialog
                    // opens.
                    setShareDialogIm(is_collection);
                }).setLeftIcoListening(v -> finish());
    }

    void setClip() {
        // Copies the post's web link, formatted with the id, as plain text labelled "link".
        ClipData mClipData = ClipData.newPlainText("link", String.format(Api.SHARE_SOCIAL_LINK, id + ""));
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        Toast.makeText(getAct(), "已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void coalClick(int id, String name) {
        Bundle bundle = new Bundle();
        //说说详情分享进入到现货模块
        bundle.putString("id_no", id + "");
        bundle.putBoolean("isCoalX", false);
        mStartActivity(StockCoalGoodsDetailsAct.class, bundle);
    }

    @Override
    public void goodsClick(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id_no", id);
        mStartActivity(CoalGoodsDetailsAct.class, bundle);
    }

    @Override
    protected BaseView getView() {
        return SocialContentAct.this;
    }

    private void initData() {
        setNetGetSocial();
    }

    @Override
    public void setNoConnectRefresh(){
        // Restarts from the first page, so the comments() callback clears the old list before
        // adding new rows.
        pages=1;
        setNetGetSocial();
    }

    private void setNetGetSocial() {
        // One request returns the post, a page of comments and the total count through the
        // communityData, comments and totalCount callbacks.
        socialP.getSocialDetail(id, pages, limit);
    }

    private void initUi() {
        // Tapping a mention opens that user's social page. The tag id is parsed with
        // Integer.parseInt, so a non-numeric id throws NumberFormatException.
        mTagParser = new Parser(tagBean -> {
            Bundle bundle = new Bundle();
            bundle.putInt("user_id", Integer.parseInt(tagBean.getId()));
            mStartActivity(MineSocialAct.class, bundle);
        });
        mTagRepostParser=new Parser(tagBean -> {
            Bundle bundle = new Bundle();
            bundle.putInt("user_id", Integer.parseInt(tagBean.getId()));
            mStartActivity(MineSocialAct.class, bundle);
        });
        initPhone();
        // Runs on every global layout pass of the container, including each keyboard show and
        // hide, to keep the comment bar above the keyboard.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                //当键盘弹出隐藏的时候会 调用此方法。
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                final int screenHeight = getWindow().getDecorView().getHeight();

                // This reduces to x_recycler.getBottom() - r.bottom. For example, with a list
                // bottom of 1800 and a visible frame bottom of 1200 the overlap is 600, so the
                // container scrolls up 600 px. With the keyboard hidden the result is zero or
                // less.
                final int keyboardOverlap = screenHeight - r.bottom - (screenHeight - x_recycler.getBottom());


                if (keyboardOverlap > 0) {
                    // While the keyboard covers the list, the send button is shown in grey and the
                    // like/repost row is hidden. showRepost restores that row after a comment is
                    // sent.
                    send_tv.setVisibility(View.VISIBLE);
                    send_tv.setTextColor(getResources().getColor(R.color.font_gray_m));
                    like_repost_ll.setVisibility(View.GONE);
                    container.scrollTo(0, keyboardOverlap);
                } else {
                    container.scrollTo(0, 0);
                }
            }
        });
        initRecycler();
        // LinkMovementMethod makes the clickable spans produced by the parsers respond to taps in
        // both the post text and the repost text.
        context_tv.setMovementMethod(new LinkMovementMethod());
        context_tv.setParserConverter(mTagParser);
        repost_context_tv.setMovementMethod(new LinkMovementMethod());
        repost_context_tv.setParserConverter(mTagRepostParser);
        // The presenter is created after initRecycler, but the adapter and loading callbacks that
        // use it only fire later, on user or network events.
        socialP = new SocialContentP(getAct());
        comment_like_im.setOnClickListener(this);
        comment_repost_im.setOnClickListener(this);
        follow_bg_tv.setOnClickListener(this);
        head_show_icon.setOnClickListener(this);
        comment_tv.setOnClickListener(this);
        send_tv.setOnClickListener(this);
        // Turning off horizontal scrolling and removing the line cap lets long comments wrap onto
        // as many lines as they need.
        write_comment_et.setHorizontallyScrolling(false);
        write_comment_et.setMaxLines(Integer.MAX_VALUE);
        hideKeyboard();
        write_comment_et.addTextChangedListener(new EditChangedListener());
        write_comment_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action does the same as send_tv: a new comment or a reply,
                // depending on isReply. Returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEND) {  //判断是否是发送键
                    if (!isReply) {
                        socialP.commentAdd(id, write_comment_et);
                    } else {
                        setNetReplyComment();
                    }
                }
                return false;
            }
        });
    }

    private void initPhone() {
        mTagParser.setClickPhone(new Parser.ClickPhone() {
            @Override
            public void stringPhone(String phone) {
                // Builds a "tel:" URI followed by the tapped number and opens the dialer with it.
                // ACTION_DIAL only fills in the number and does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(Uri.parse("tel:")+"" +phone));
                startActivity(intent);
            }
        });
        mTagRepostParser.setClickPhone(new Parser.ClickPhone() {
            @Override
            public void stringPhone(String phone) {
                // Same dialer handling for numbers found in the reposted text.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(Uri.parse("tel:")+"" +phone));
                startActivity(intent);
            }
        });

    }
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        x_recycler.setLayoutManager(layoutManager);
        x_recycler.setRefreshProgressStyle(22);
        x_recycler.setLoadingMoreProgressStyle(7);
        x_recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Pull-to-refresh is off. Only load-more is active, and it advances pages by one and
        // requests the next page.
        x_recycler.setPullRefreshEnabled(false);
        x_recycler.setLoadingMoreEnabled(true);
        x_recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        x_recycler.getDefaultFootView().setLoadingHint("正在加载");
        x_recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        x_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                pages++;
                setNetGetSocial();

            }
        });
        // The header is inflated without a parent, and all of its views are looked up before
        // addHeaderView attaches it.
        view_header = View.inflate(getAct(), R.layout.recycle_social_content_title, null);
        name_tv = view_header.findViewById(R.id.name_tv);
        ll_ping = view_header.findViewById(R.id.ll_ping);
        ll_ping.setVisibility(View.GONE);
        share_price_txt = view_header.findViewById(R.id.share_price_txt);
        share_norm_txt = view_header.findViewById(R.id.share_norm_txt);
        share_cop_name_txt = view_header.findViewById(R.id.share_cop_name_txt);
        share_im = view_header.findViewById(R.id.share_im);
        share_coal_ll = view_header.findViewById(R.id.share_coal_ll);
        share_logistics_ll = view_header.findViewById(R.id.share_logistics_ll);
        share_goods_ll = view_header.findViewById(R.id.share_goods_ll);
        share_goods_cop_name_txt = view_header.findViewById(R.id.share_goods_cop_name_txt);
        share_goods_norm_txt = view_header.findViewById(R.id.share_goods_norm_txt);
        share_goods_price_txt = view_header.findViewById(R.id.share_goods_price_txt);


        start_tv = view_header.findViewById(R.id.start_tv);
        end_tv = view_header.findViewById(R.id.end_tv);
        f_price_tv = view_header.findViewById(R.id.f_price_tv);
        iv_one = view_header.findViewById(R.id.iv_one);
        iv_two = view_header.findViewById(R.id.iv_two);
        iv_three = view_header.findViewById(R.id.iv_three);
        iv_fore = view_header.findViewById(R.id.iv_fore);
        iv_five = view_header.findViewById(R.id.iv_five);

        ll_iv = view_header.findViewById(R.id.ll_iv);
        ll_one = view_header.findViewById(R.id.ll_one);
        ll_two = view_header.findViewById(R.id.ll_two);
        ll_three = view_header.findViewById(R.id.ll_three);
        ll_fore = view_header.findViewById(R.id.ll_fore);
        ll_five = view_header.findViewById(R.id.ll_five);


        head_time_tv = view_header.findViewById(R.id.head_time_tv);
        head_from_tv = view_header.findViewById(R.id.head_from_tv);
        recycler = view_header.findViewById(R.id.recycler);
        content_ll = view_header.findViewById(R.id.content_ll);
        date_time_tv = view_header.findViewById(R.id.date_time_tv);
        context_tv = view_header.findViewById(R.id.context_tv);
        context_tv.toggle();
        video_player = view_header.findViewById(R.id.video_player);
        head_show_icon = view_header.findViewById(R.id.head_show_icon);
        repost_context_tv = view_header.findViewById(R.id.repost_context_tv);
        repost_context_tv.toggle();
        follow_bg_tv = view_header.findViewById(R.id.follow_bg_tv);
        content_transmit_ll = view_header.findViewById(R.id.content_transmit_ll);
        more_iv = view_header.findViewById(R.id.more_iv);
        identification_iv = view_header.findViewById(R.id.identification_iv);
        location_ll = view_header.findViewById(R.id.location_ll);
        location_tv = view_header.findViewById(R.id.location_tv);
        line_v = view_header.findViewById(R.id.line_v);
        line_v.setVisibility(View.GONE);
        video_player_ll = view_header.findViewById(R.id.video_player_ll);
        head_top_tv = view_header.findViewById(R.id.head_top_tv);
        tv_give_num = view_header.findViewById(R.id.tv_give_num);
        ll_give = view_header.findViewById(R.id.ll_give);
        rl_give = view_header.findViewById(R.id.rl_give);
        // The reward count and button start visible. communityData hides the reward row when the
        // post has no rewards.
        tv_give_num.setVisibility(View.VISIBLE);
        ll_give.setVisibility(View.VISIBLE);
        ll_give.setOnClickListener(this);
        like_tv.setOnClickListener(this);
        repost_tv.setOnClickListener(this);
        comment_tv.setOnClickListener(this);
        more_iv.setOnClickListener(this);

        more_iv.setVisibility(View.GONE);
        comment_total_tv = view_header.findViewById(R.id.comment_total_tv);
        x_recycler.addHeaderView(view_header);
        contentAda = new SocialContentAda(getAct(), beans);
        contentAda.setContentV(SocialContentAct.this);
        // The delete dialog appears only when the current user wrote the comment or owns the post.
        // isMain is stored first so delCommentSucceed can remove the right level of comment.
        contentAda.setCommentDel((commentId, isMainComment, commentUserId) -> {
            isMain = isMainComment;
            if (commentUserId == PStoreUtils.getInt(getAct(), "user_id") || bean.getUser_id() == PStoreUtils.getInt(getAct(), "user_id")) {
                new SocialMoreDialog(getActivity()).setDelClick(view -> socialP.delComment(commentId)).setTitle("删除评论");
            }
        });
        x_recycler.setAdapter(contentAda);
    }

    void saveShareIm() {
        // Lays out content_ll at screen size and snapshots it to a bitmap. It then places the
        // bitmap in the image_save layout, lays that out too, and saves its ScrollView as an image
        // named by the current time in milliseconds.
        View saveView = LayoutInflater.from(getAct()).inflate(R.layout.image_save, null, false);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取分辨率
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // 测量屏幕宽和高
        ImageUtils.layoutView(content_ll, screenWidth, screenHeight);
        ImageView center_im = saveView.findViewById(R.id.center_im);
        Bitmap inputBitmap = ImageUtils.loadBitmapFromView(content_ll);
        center_im.setImageBitmap(inputBitmap);
        ImageUtils.layoutView(saveView, screenWidth, screenHeight);
        String name = String.valueOf(System.currentTimeMillis());
        picPath = ImageUtils.viewSaveToImage((ScrollView) saveView.findViewById(R.id.scrollView), name, getAct());
        // An empty picPath is treated as a failed save, and both toasts show the path.
        if (!picPath.equals("")) {
            ToastUtil.showMessage(getAct(), "保存成功 " + picPath);
        } else {
            ToastUtil.showMessage(getAct(), "保存失败 " + picPath);
        }
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.head_show_icon:
                headClick(bean.getUser_id());
                break;
            case R.id.ll_give:
                // Compares the post author's name with the stored user name, so a user cannot open
                // the reward dialog on their own post.
                if (name.equals(PStoreUtils.getString(getAct(), "name", ""))) {
                    Toast.makeText(getAct(), "您不能打赏自己的帖子", Toast.LENGTH_SHORT).show();
                } else {
                    initGiveDia();
                }
                break;
            case R.id.like_tv:
            case R.id.comment_like_im:
                if (bean != null) {
                    // The current is_points value is passed so the presenter knows whether this
                    // tap likes or unlikes.
                    likeClick(bean.getId(), bean.isIs_points());
                }
                break;
            case R.id.repost_tv:
                // A repost of a deleted original cannot be reposted again, so the toast replaces
                // the popup. This check skips a null bean, unlike the icon branch below.
                if (bean != null && bean.getBase_post().isIs_delete()) {
                    ToastUtil.showMessage(getAct(), getResources().getString(R.string.yet_del_original_post));
                    return;
                }
                setRepost(v);
                break;
            case R.id.comment_repost_im:
                if (bean.getBase_post().isIs_delete()) {
                    ToastUtil.showMessage(getAct(), getResources().getString(R.string.yet_del_original_post));
                    return;
                }
                setRepost(v);
                break;
            case R.id.comment_tv:
                // Switches the bottom bar to new-comment mode. It hides the toolbar row, shows the
                // input bar and focuses the field with the keyboard.
                isReply = false;
                viTool.setVisibility(View.GONE);
                llPing.setVisibility(View.GONE);
                bottomLl.setVisibility(View.VISIBLE);
                replyStatus("");
                break;
            case R.id.follow_bg_tv:
                followClick(bean.getUser_id(), bean.isIs_follow());
                break;

            case R.id.send_tv:

                if (!isReply) {
                    socialP.commentAdd(id, write_comment_et);

                } else {
                    setNetReplyComment();
                }
                break;
            default:
                break;
        }
    }

    private void initGiveDia() {
        // A new reward dialog is created on every tap. It shows the current coin balance and the
        // author name.
        giveDia = new GiveDia(SocialContentAct.this);
        giveDia.setCom(meiCoin, name);
        giveDia.show();
        giveDia.setmListener(new GiveDia.Listen() {
            @Override
            public void topUp() {
                // Going to top up closes this screen, so the user arrives back from the wallet
                // without it.
                mStartActivity(WalletTopUpAct.class, null);
                finish();

            }

            @Override
            public void search(String num) {
                // The entered text is parsed with Integer.valueOf. For example, a balance of 50
                // and "20" sends the reward, while "80" shows the not-enough-coins toast and
                // closes the screen. Non-numeric text throws NumberFormatException.
                if (meiCoin >= Integer.valueOf(num)) {
                    socialP.commentGive(id, num);
                } else {
                    Toast.makeText(getAct(), "您的煤币数量不足", Toast.LENGTH_SHORT).show();
                    finish();
                }

            }
        });
    }

    private void setRepost(View v) {
        // The popup reports back through repost, shareWx and shareQq on this activity.
        new RepostPop(v, getAct(), this).isShowing();
    }

    @Override
    public void fail(String msg) {
        if (stickRefreshDia != null) {
            stickRefreshDia.dismiss();
        }
        ErrorConnect(false);
        EventBus.getDefault().post(msg, "finish_result");
        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();
        showMsg(msg);
        finish();
    }

    @Override
    public void net_fail(int code) {
        // A network failure only switches on the no-connection state. setNoConnectRefresh then
        // reloads from page 1.
        ErrorConnect(true);
    }

    @Override
    public void delFail(String msg) {
        ToastUtil.showMessage(getAct(), msg);
        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();
    }

    @Override
    public void getMeiCoin(int meiCoin) {
        // While the "is_succeed" preference is true, this and the other data callbacks ignore
        // their results.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        this.meiCoin = meiCoin;
    }

    @Override
    public void getGive(GiveBean bean) {
        // After a reward succeeds, the dialog closes and the balance and reward row are updated
        // from the response, including the newest rewarders' avatars. The thank-you dialog opens
        // last.
        giveDia.dismiss();
        Log.e("打赏详情：：：", bean.toString());
        meiCoin = bean.getMei_coin();
        rl_give.setVisibility(View.VISIBLE);
        initImg(bean.getReward_user_avatar());
        tv_give_num.setText("已有" + bean.getReward_count() + "人打赏，共获得" + bean.getMei_coin_count() + "煤币");
        initCouponPop();
    }

    @Override
    public void topRefresh(int code) {
        // After a paid refresh, sets the global refresh flag and reloads the post from the first
        // page.
        stickRefreshDia.dismiss();
        ToastUtil.showMessage(getAct(), "刷新成功");
        pages = 1;
        MyApplication.ISREFRESH = true;
        setNetGetSocial();
    }

    private void initCouponPop() {
        new GiveyesDia(SocialContentAct.this).show();
    }

    @Override
    public void issueCommentSucceed(int code) {
        // Reloads from page 1 so the new comment and counts appear, then restores the like/repost
        // bar before marking the comment task.
        pages = 1;
        setNetGetSocial();
        hideKeyboard();
        showRepost();
        // The "comment" task is marked done when the per-user "doComment" flag is set or the
        // screen was opened for the "comment" task.
        if (getSharedPreferences("" + PStoreUtils.getInt(this, "user_id", 0), 0).getBoolean("doComment", false)) {
            SharedPreferences.Editor editor = getSharedPreferences("" + PStoreUtils.getInt(this, "user_id", 0), 0).edit();
            editor.putBoolean("comment", true);
            editor.commit();
        }
        if ("comment".equals(tasks)) {
            SharedPreferences.Editor editor = getSharedPreferences("" + PStoreUtils.getInt(this, "user_id", 0), 0).edit();
            editor.putBoolean("comment", true);
            editor.commit();
        }
    }

    @Override
    public void comments(ArrayList<CommentsBean> comments) {
        // When the response is ignored, pages goes back to the last accepted page. For example,
        // after a load-more asked for page 3 it returns to 2, so the next load-more asks for 3
        // again.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            x_recycler.refreshComplete();
            x_recycler.loadMoreComplete();
            pages = pages_str;
            return;
        }
        pages_str = pages;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();
        // A first-page response replaces the list instead of appending, which is why every reload
        // resets pages to 1 before requesting.
        if (pages == 1) {
            beans.clear();
        }
        // An empty or null page stops here, after the list may have been cleared, without calling
        // setList.
        if (comments == null || comments.size() == 0) {
            return;
        }
        beans.addAll(comments);
        contentAda.setList(beans);
    }

    private void initRecycle(ArrayList<LocalMedia> list, SocialImageAda.OnItemClickListener mItemClickListener) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Three-column grid. Each cell is a third of content_transmit_ll's measured width, and the
        // adapter caps the selection at nine.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getAct(), 3, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        SocialImageAda socialImageAda = new SocialImageAda(getAct(), content_transmit_ll.getMeasuredWidth() / 3);
        socialImageAda.setList(list);
        socialImageAda.setmItemClickListener(mItemClickListener);
        socialImageAda.setHasStableIds(true);
        socialImageAda.setSelectMax(9);
        recycler.setAdapter(socialImageAda);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void communityData(CommunityDataBean bean) {
        // Ignored entirely while "is_succeed" is set, so bean and every header view keep their
        // previous state.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        Log.e("帖子的数据：：", String.valueOf(bean));
        ErrorConnect(false);
        this.bean = bean;
        // A null detail means the post is gone. The screen shows the deleted-post toast and
        // closes.
        if(bean==null){
            ToastUtil.showMessage(getAct(),  "帖子已删除");
            x_recycler.refreshComplete();
            x_recycler.loadMoreComplete();
            finish();
            return;
        }

        name_tv.setText(PhoneUtil.replacePhone("" + bean.getUser_name()));
        // Zero counts show a word label instead of a number on the comment, like and repost
        // buttons.
        if (bean.getComment_count() == 0) {
            comment_tv.setText("评论");
        } else {
            comment_tv.setText(bean.getComment_count() + "");
        }
        date_time_tv.setText(bean.getC_time());

        follow_bg_tv.setText(bean.getMain_body());

        // With no rewards the reward row is hidden. Otherwise it shows the number of rewarders and
        // the total coins received.
        if (bean.getReward_count() == 0) {
            rl_give.setVisibility(View.GONE);
        } else {
            rl_give.setVisibility(View.VISIBLE);
            tv_give_num.setText("已有" + bean.getReward_count() + "人打赏，共获得" + bean.getMei_coin_count() + "煤币");


        }
        name = bean.getUser_name();
        // initImg fills up to five rewarder avatars from the list the server returns.
        initImg(bean.getReward_user_avatar());
        if (bean.getMain_body() == null || bean.getMain_body().equals("")) {
            context_tv.setVisibility(View.GONE);
        } else {
            context_tv.setVisibility(View.VISIBLE);
            context_tv.setText(bean.getMain_body());
        }
        isLike(bean.isIs_points());
        // userId must be set before setFollow, which sends it with the follow state to
        // MyApplication.
        userId = bean.getUser_id();
        setFollow(bean.isIs_follow(), follow_bg_tv);
        // The follow button is hidden on the viewer's own post. more_iv stays hidden in both
        // cases.
        if (bean.getUser_id() == PStoreUtils.getInt(getAct(), "user_id")) {
            more_iv.setVisibility(View.GONE);
            follow_bg_tv.setVisibility(View.GONE);
        } else {
            more_iv.setVisibility(View.GONE);
            follow_bg_tv.setVisibility(View.VISIBLE);
        }
        head_time_tv.setVisibility(View.VISIBLE);
        head_time_tv.setText(bean.getC_time());
        // Both calls do nothing until a share dialog has been created from the title bar.
        setIsTop(bean.isIs_top());
        setIsMe(bean.getUser_id() == PStoreUtils.getInt(getAct(), "user_id"));
        if (bean.getPoints_count() == 0) {
            like_tv.setText("点赞");
        } else {
            like_tv.setText(bean.getPoints_count() + "");
        }
        if (bean.getTransmit_count() == 0) {
            repost_tv.setText("转发");
        } else {
            repost_tv.setText(bean.getTransmit_count() + "");
        }
        /*
        转发所需要的字段
         */

        title_str = PhoneUtil.replacePhone("" + bean.getUser_name());
        repostContext = bean.getMain_body();
        /*
         *转发所需的图片路径
         *
         *判断是图片还是视频转发图片路径不同
         */
        image_path = setVideoImage(bean.getFile_type(), bean.getFile_name(), bean.getFirst_file_name());
        isIs_transmit = bean.isIs_transmit();
        userId = bean.getUser_id();
        context_tv.setText(bean.getMain_body());


        // A post that shares a goods or logistics item shows one card. The click handlers open the
        // item, or show a not-found toast when the shared item is flagged deleted.
        if (bean.isIs_share()) {
            share_coal_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isShare_delete()) {
                        Toast.makeText(getAct(), "货源不存在", Toast.LENGTH_SHORT).show();
                    } else {
                        coalClick(bean.getSale_goods_id(), bean.getShare_name());
                    }
                }
            });
            share_goods_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isShare_delete()) {
                        Toast.makeText(getAct(), "货源不存在", Toast.LENGTH_SHORT).show();
                    } else {
                        goodsClick(bean.getSale_goods_id());
                    }
                }
            });
            share_logistics_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isShare_delete()) {
                        Toast.makeText(getAct(), "货源不存在", Toast.LENGTH_SHORT).show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", bean.getSale_goods_id());
                        mStartActivity(LogisticsItemAct.class, bundle);
                    }

                }
            });
            share_coal_ll.setBackgroundColor(getResources().getColor(R.color.bg_x));
            share_goods_ll.setBackgroundColor(getResources().getColor(R.color.bg_x));
            share_logistics_ll.setBackgroundColor(getResources().getColor(R.color.bg_x));
            // share_type picks the card: "spot" shows the coal card with its image, "sale" the
            // goods card, and "ym56" the route card. Any other value leaves the visibility
            // unchanged.
            switch (bean.getShare_type()) {
                case "spot":
                    share_coal_ll.setVisibility(View.VISIBLE);
                    share_goods_ll.setVisibility(View.GONE);
                    share_logistics_ll.setVisibility(View.GONE);

                    Glide.with(getAct()).load(bean.getImage()).thumbnail(0.1f).into(share_im);
                    share_price_txt.setText(bean.getPrice() + "元/吨");
                    share_norm_txt.setText(bean.getCoal_variety() + "/" + bean.getCoal_norm() + "/" + bean.getEnergy_ar());
                    share_cop_name_txt.setText(bean.getShare_name());
                    break;
                case "sale":
                    share_logistics_ll.setVisibility(View.GONE);
                    share_coal_ll.setVisibility(View.GONE);
                    share_goods_ll.setVisibility(View.VISIBLE);
                    share_goods_price_txt.setText(bean.getPrice() + "元/吨");
                    share_goods_norm_txt.setText(bean.getCoal_variety() + "/" + bean.getCoal_norm() + "/" + bean.getEnergy_ar());
                    share_goods_cop_name_txt.setText(bean.getShare_name());
                    break;
                case "ym56":
                    share_coal_ll.setVisibility(View.GONE);
                    share_goods_ll.setVisibility(View.GONE);
                    share_logistics_ll.setVisibility(View.VISIBLE);

                    start_tv.setText(bean.getShare_city());
                    end_tv.setText(bean.getShare_rec_city());
                    // A price of 0 shows the negotiable label. Otherwise the double is
                    // concatenated as is, for example 85 gives "85.0元/吨".
                    double prices = bean.getPrice();
                    if (prices == 0) {
                        f_price_tv.setText("面议");
                    } else {
                        f_price_tv.setText(prices + "元/吨");
                    }

                    break;
            }
        } else {
            share_coal_ll.setVisibility(View.GONE);
            share_goods_ll.setVisibility(View.GONE);
        }

        //根据转发还是原创做区分

        if (bean.isIs_transmit()) {

            if (bean.getBase_post().isIs_share()) {
                share_coal_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getBase_post().isShare_delete()) {
                            Toast.makeText(getAct(), "货源不存在", Toast.LENGTH_SHORT).show();
                        } else {
                            coalClick(bean.getBase_post().getSale_goods_id(), bean.getBase_post().getShare_name());
                        }
                    }
                });
                share_goods_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getBase_post().isShare_delete()) {
                            Toast.makeText(getAct(), "货源不存在", Toast.LENGTH_SHORT).show();
                        } else {
                            goodsClick(bean.getBase_post().getSale_goods_id());
                        }
                    }
                });
                share_logistics_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getBase_post().isShare_delete()) {
                            Toast.makeText(getAct(), "货源不存在", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", bean.getBase_post().getSale_goods_id());
                            mStartActivity(LogisticsItemAct.class, bundle);
                        }

                    }
                });
                // A white card background marks the quoted original, in contrast with the bg_x
                // background used for the post's own shared item.
                share_coal_ll.setBackgroundColor(getResources().getColor(R.color.white));
                share_logistics_ll.setBackgroundColor(getResources().getColor(R.color.white));
                share_goods_ll.setBackgroundColor(getResources().getColor(R.color.white));

                switch (bean.getBase_post().getShare_type()) {
                    case "spot":
                        share_logistics_ll.setVisibility(View.GONE);
                        // Each card stays hidden when the original post is flagged deleted, even
                        // though its text fields are still filled.
                        if (bean.getBase_post().isIs_delete()) {
                            share_coal_ll.setVisibility(View.GONE);
                        } else {
                            share_coal_ll.setVisibility(View.VISIBLE);
                        }
                        share_goods_ll.setVisibility(View.GONE);

                        Glide.with(getAct()).load(bean.getBase_post().getImage()).thumbnail(0.1f).into(share_im);
                        share_price_txt.setText(bean.getBase_post().getPrice() + "元/吨");
                        share_norm_txt.setText(bean.getBase_post().getCoal_variety() + "/" + bean.getBase_post().getCoal_norm() + "/" + bean.getBase_post().getEnergy_ar());
                        share_cop_name_txt.setText(bean.getBase_post().getShare_name());
                        break;
                    case "sale":
                        if (bean.getBase_post().isIs_delete()) {
                            share_goods_ll.setVisibility(View.GONE);
                        } else {
                            share_goods_ll.setVisibility(View.VISIBLE);
                        }
                        share_logistics_ll.setVisibility(View.GONE);
                        share_coal_ll.setVisibility(View.GONE);
                        share_goods_price_txt.setText(bean.getBase_post().getPrice() + "元/吨");
                        share_goods_norm_txt.setText(bean.getBase_post().getCoal_variety() + "/" + bean.getBase_post().getCoal_norm() + "/" + bean.getBase_post().getEnergy_ar());
                        share_goods_cop_name_txt.setText(bean.getBase_post().getShare_name());
                        break;
                    case "ym56":
                        if (bean.getBase_post().isIs_delete()) {
                            share_logistics_ll.setVisibility(View.GONE);
                        } else {
                            share_logistics_ll.setVisibility(View.VISIBLE);
                        }

                        share_coal_ll.setVisibility(View.GONE);
                        share_goods_ll.setVisibility(View.GONE);
                        start_tv.setText(bean.getBase_post().getShare_city());
                        end_tv.setText(bean.getBase_post().getShare_rec_city());
                        double price = bean.getBase_post().getPrice();
                        if (price == 0) {
                            f_price_tv.setText("面议");
                        } else {
                            f_price_tv.setText(price + "元/吨");
                        }
                        break;
                }
            } else {
                share_coal_ll.setVisibility(View.GONE);
                share_goods_ll.setVisibility(View.GONE);
            }
            /*
             *转发
             * content
             * 转发帖子内容
             */
            content_transmit_ll.setPadding((int) getResources().getDimension(R.dimen.dp_13), (int) getResources().getDimension(R.dimen.dp_10),
                    (int) getResources().getDimension(R.dimen.dp_13), (int) getResources().getDimension(R.dimen.dp_10));
            content_transmit_ll.setBackgroundResource(R.color.content_bg);
            line_v.setVisibility(View.GONE);
            BasePostBean basePostBean = bean.getBase_post();
            repost_context_tv.setVisibility(View.VISIBLE);
            String contextStr;
            if (basePostBean.isIs_delete()) {
                // A deleted original shows the author prefix from StringUtils.getContext with the
                // deleted-post text in place of its body. Its media is not bound.
                contextStr = StringUtils.getContext(basePostBean.getUser_id(), basePostBean.getUser_name(), "原贴已删除");
                repost_context_tv.setText(contextStr);
            } else {
                contextStr = StringUtils.getContext(basePostBean.getUser_id(), basePostBean.getUser_name(), basePostBean.getMain_body());
                repost_context_tv.setText(contextStr);
                // Rebinds the media views and image_path to the original post's file, so shares
                // and reposts use the original's picture or video.
                image_path = setVideoImage(basePostBean.getFile_type(), basePostBean.getFile_name(), bean.getBase_post().getFirst_file_name());
            }

        } else {
            repost_context_tv.setVisibility(View.GONE);
            line_v.setVisibility(View.GONE);
            content_transmit_ll.setPadding((int) getResources().getDimension(R.dimen.dp_13), 0,
                    (int) getResources().getDimension(R.dimen.dp_13), (int) getResources().getDimension(R.dimen.dp_10));
            content_transmit_ll.setBackgroundResource(R.color.white);

        }
        // Avatar paths from the server are relative and are prefixed with Api.CN_BASE_URL.
        Glide.with(getAct()).load(Api.CN_BASE_URL + bean.getUser_avatar()).thumbnail(0.1f).into(head_show_icon);
        /*
         *是否点赞 设置不同的调转图片
         */
        isFollow = bean.isIs_points();
        /*
         * 是否收藏
         */
        is_collection = bean.isIs_collection();
        /*
        身份标识
         */
        switch (bean.getUser_identity()) {
            case "normal":
                identification_iv.setImageResource(-1);
                break;
            case "other_user":
                identification_iv.setImageResource(R.mipmap.identification);
                break;
            case "mk_user":
                identification_iv.setImageResource(R.mipmap.auth_coal_ic);
                break;
            case "driver":
                identification_iv.setImageResource(R.mipmap.auth_driver_ic);
                break;
            case "xxb_user":
                identification_iv.setImageResource(R.mipmap.auth_info_ic);
                break;
        }
        /*
         * 定位
         */
        if (!bean.getCity().equals("")) {
            location_ll.setVisibility(View.VISIBLE);
            location_tv.setText(bean.getCity() + " " + bean.getAddress());
        } else {
            location_ll.setVisibility(View.GONE);
        }
        /*
         * 置顶
         */
        if (bean.isAll_top()) {
            head_top_tv.setBackgroundResource(R.drawable.social_top_bg);
            head_top_tv.setText("置顶");
            head_top_tv.setVisibility(View.VISIBLE);
        }
        if (bean.isIs_top()) {
            head_top_tv.setBackgroundResource(R.drawable.social_top_bg);
            head_top_tv.setText("置顶");
            head_top_tv.setVisibility(View.VISIBLE);
        }
    }

    private void initImg(List<String> list) {
        // Avatars fill the slots from the right. One avatar goes in slot five, two in slots four
        // and five, and so on. Five or more fill every slot, and entries beyond the fifth are
        // dropped. An empty list hides the row.
        RequestOptions options = RequestOptions.circleCropTransform();
        if (list.size() == 1) {
            ll_iv.setVisibility(View.VISIBLE);
            Glide.with(getAct()).load(Api.CN_BASE_URL + list.get(0)).apply(options).into(iv_five);
            ll_one.setVisibility(View.GONE);
            ll_two.setVisibility(View.GONE);
            ll_three.setVisibility(View.GONE);
            ll_fore.setVisibility(View.GONE);
            ll_five.setVisibility(View.VISIBLE);
        } else if (list.size() == 2) {
            ll_iv.setVisibility(View.VISIBLE);
            Glide.with(getAct()).load(Api.CN_BASE_URL + list.get(0)).apply(options).into(iv_fore);
            Glide.with(getAct()).load(Api.CN_BASE_URL + list.get(1)).apply(options).into(iv_five);
            ll_one.setVisibility(View.GONE);
            ll_two.setVisibility(View.GONE);
            ll_three.setVisibility(View.GONE);
            ll_fore.setVisibility(View.VISIBLE);
            ll_five.setVisibility(View.VISIBLE);
        } else if (list.size() == 3) {
            ll_iv.setVisibility(View.VISIBLE);
            Glide.with(getAct()).load(Api.CN_BASE_URL + list.get(0)).apply(options).into(iv_three);
            Glide.with(getAct()).load(Api.CN_BASE_URL + list.get(1)).apply(options).into(iv_fore);
            Glide.with(getAct()).load(Api.CN_BASE_URL + list.get(2)).apply(options).into(iv_five);
            ll_one.setVisibility(View.GONE);
            ll_two.setVisibility(View.GONE);
            ll_three.setVisibility(View.VISIBLE);
            ll_fore.setVisibility(View.VISIBLE);
            ll_five.setVisibility(View.VISIBLE);
        } else if (list.size() == 4) {
            ll_iv.setVisibility(View.VISIBLE);
            Glide.with(getAct()).load(Api.CN_BASE_URL + list.get(0)).apply(options).into(iv_two);
            Glide.with(getAct()).load(Api.CN_BASE_URL + list.get(1)).apply(options).into(iv_three);
            Glide.with(getAct()).load(Api.CN_BASE_URL + list.get(2)).apply(options).into(iv_fore);
            Glide.with(getAct()).load(Api.CN_BASE_URL + list.get(3)).apply(options).into(iv_five);
            ll_one.setVisibility(View.GONE);
            ll_two.setVisibility(View.VISIBLE);
            ll_three.setVisibility(View.VISIBLE);
            ll_fore.setVisibility(View.VISIBLE);
            ll_five.setVisibility(View.VISIBLE);
        } else if (list.size() >= 5) {
            ll_iv.setVisibility(View.VISIBLE);
            Glide.with(getAct()).load(Api.CN_BASE_URL + list.get(0)).apply(options).into(iv_one);
            Glide.with(getAct()).load(Api.CN_BASE_URL + list.get(1)).apply(options).into(iv_two);
            Glide.with(getAct()).load(Api.CN_BASE_URL + list.get(2)).apply(options).into(iv_three);
            Glide.with(getAct()).load(Api.CN_BASE_URL + list.get(3)).apply(options).into(iv_fore);
            Glide.with(getAct()).load(Api.CN_BASE_URL + list.get(4)).apply(options).into(iv_five);
            ll_one.setVisibility(View.VISIBLE);
            ll_two.setVisibility(View.VISIBLE);
            ll_three.setVisibility(View.VISIBLE);
            ll_fore.setVisibility(View.VISIBLE);
            ll_five.setVisibility(View.VISIBLE);
        } else if (list.size() == 0) {
            ll_iv.setVisibility(View.GONE);
        }
    }

    private void setIsTop(boolean is_top) {
        // communityData can arrive before the title-bar dialog has been built, so a missing dialog
        // is skipped.
        if (shareDialog == null) {
            return;
        }
        shareDialog.setCancelTop(is_top);
    }

    private void setIsMe(boolean is_me) {
        if (shareDialog == null) {
            return;
        }
        shareDialog.setMine(is_me);
    }

    private void setShareDialogIm(boolean is_collection) {
        // Chooses the yellow favorites icon for a collected post and the plain one otherwise.
        if (shareDialog == null) {
            return;
        }
        if (is_collection) {
            shareDialog.setShareFavoritesIm(R.mipmap.share_favorites_yellow);
        } else {
            shareDialog.setShareFavoritesIm(R.mipmap.share_favorites);
        }
    }

    /**
     * Returns the share image URL and, as a side effect, shows either the video box or the picture
     * grid. For any other file type it changes no views and returns "".
     */
    private String setVideoImage(String file_type, String imagePath, String thumb) {
        String imagePaths = "";
        if ("video".equals(file_type)) {
            /*
             *视频
             */
            imagePaths = Api.CN_BASE_URL + "/static/uploads/video/" + imagePath;

            video_player_ll.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);

            String finalImagePaths = imagePaths;
            video_player_ll.setOnClickListener(v -> {
                Intent intent = new Intent(SocialContentAct.this, VideoPlayAct.class);
                Bundle bundle = new Bundle();
                bundle.putString("path", finalImagePaths);
                bundle.putString("url", thumb);
                intent.putExtras(bundle);
                ActivityAnimationHelper.startActivity(SocialContentAct.this, intent, head_show_icon);
            });


            Glide.with(video_player.getContext())
                    .load(Api.CN_BASE_URL + thumb)
                    .into(video_player);
        } else if ("picture".equals(file_type)) {
            /*
             *图片
             */
            /*
            图片的大小路径
             */
            ArrayList<LocalMedia> strings = new ArrayList<>();
            video_player_ll.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);

            // Pictures are stored as one "-"-separated string. For example "a.jpg-b.jpg" yields
            // two grid items and returns the URL of "a.jpg" as the share image.
            String[] images = imagePath.split("-");
            imagePaths = Api.CN_BASE_URL + "/static/uploads/community/" + images[0];
            LocalMedia localMedia;
            for (String image : images) {
                localMedia = new LocalMedia();
                localMedia.setPath(image);
                strings.add(localMedia);
            }
            /*
             * 点击弹出图片
             */
            initRecycle(strings, (position, v) -> {
                Intent intent = new Intent(getAct(), ImageShowMoreAct.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("url_path", arrayToList(images));
                bundle.putInt("imageP0osition", position);
                intent.putExtras(bundle);
                ActivityAnimationHelper.startActivity(getAct(), intent, v);
            });

        }
        return imagePaths;
    }

    private ArrayList<String> arrayToList(String[] strings) {
        // Turns bare file names into full URLs under the community uploads folder, keeping their
        // order.
        ArrayList<String> urls = new ArrayList<>();
        for (String s : strings) {
            urls.add(Api.CN_BASE_URL + "/static/uploads/community/" + s);
        }
        return urls;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void totalCount(String count) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        // The total arrives as a String and is parsed with Integer.parseInt, so a non-numeric
        // value throws NumberFormatException.
        commentNum = Integer.parseInt(count);
        comment_total_tv.setText("评论  " + count);

    }

    @Override
    public void commentLikeClick(int id, boolean is_points) {
        // The comment's state before the tap is stored, and commentLike flips it once the request
        // succeeds.
        isCommentLikeClick = is_points;
        socialP.clickCommentLike(id);
    }

    @Override
    public void replyComment(int id, SocialContentReplyBean bean) {

        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        // The reply is inserted into the adapter under the parent comment without reloading. The
        // bar then returns to new-comment mode.
        contentAda.addReplyComment(id, bean);
        /*
         *回复后状态回归原地
         */
        isReply = false;
        write_comment_et.setHint("评论");
        hideKeyboard();
        showRepost();
    }

    @Override
    public void commentCommentClick(int id, int user_id, String user_name) {
        // Stores the reply target and switches the bottom bar to reply mode, with a hint naming
        // the user being replied to.
        comment_user_id = user_id;
        comment_id = id;
        viTool.setVisibility(View.GONE);
        bottomLl.setVisibility(View.VISIBLE);
        llPing.setVisibility(View.GONE);
        isReply = true;
        replyStatus(user_name);
    }

    @Override
    public void commentDetailClick(int id) {

        // "id" is the comment id and "ids" is this post's id for ContentDetailAct.
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("ids", this.id);
        mStartActivity(ContentDetailAct.class, bundle);
    }

    /*
    回复评论后状态
     */
    private void replyStatus(String user_name) {
        // The hint shows who is being replied to or invites a new comment. Either way the field
        // gets the keyboard.
        if (isReply) {
            write_comment_et.setHint("回复  " + user_name + ":");
            write_comment_et.setFocusable(true);
        } else {
            /*
             * 评论
             */

            write_comment_et.setHint("评论");
        }
        showKeyboard(write_comment_et);
    }

    private void setNetReplyComment() {
        // Sends the text in write_comment_et together with the stored comment_id and
        // comment_user_id. The presenter reads the text from the EditText itself.
        socialP.replyCommentAdd(id, write_comment_et, comment_id, comment_user_id);
    }

    @Override
    public void likeClick(int id, boolean is_points) {
        // The current state is sent along, and the presenter answers through likeSucceed or
        // delLike.
        socialP.giveLike(id, is_points);

    }

    @Override
    public void likeSucceed(int code) {
        // Updates the bean, the counter and the icons before recording task progress.
        updateLike(true);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), getActivity().MODE_PRIVATE);
        // Like-task progress is kept in the per-user prefs file under "count". Reaching 3 sets
        // "point" to true. The doPoint flag or a "point" tasks extra advances the counter, once
        // per like.
        if (sharedPreferences.getBoolean("doPoint", false)) {
            // For example, a stored count of 2 becomes 3, which reaches the threshold and sets
            // "point".
            count = sharedPreferences.getInt("count", 0);
            count += 1;
            edit.putInt("count", count);
            edit.commit();
            if (count >= 3) {
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), getActivity().MODE_PRIVATE).edit();
                editor.putBoolean("point", true);
                editor.commit();
            }
        } else if ("point".equals(tasks)) {
            count = sharedPreferences.getInt("count", 0);
            count += 1;
            edit.putInt("count", count);
            edit.commit();
            if (count >= 3) {
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), getActivity().MODE_PRIVATE).edit();
                editor.putBoolean("point", true);
                editor.commit();
            }
        }
    }

    @Override
    public void commentLike(int id) {
        // The adapter receives the new state, the opposite of the value stored when the like was
        // tapped.
        contentAda.updateLike(!isCommentLikeClick, id);

    }

    @Override
    public void commentClick(String content) {

    }

    @Override
    public void repostSucceed(int code) {
        // Only a toast. The counters on the screen are refreshed by the next reload.
        ToastUtil.showMessage(getActivity(), "转发成功");
    }

    @Override
    public void followSucceed(int code) {
        LogUtils.i("followSucceed", isFollow + "");
        // The bean is updated too, so a later tap on follow sends the new state.
        bean.setIs_follow(!isFollow);
        setFollow(!isFollow, follow_bg_tv);
    }

    @Override
    public void delSucceed(int code) {
        // Deleting the post closes the detail screen.
        ToastUtil.showMessage(getAct(), "删除成功");
        finish();
    }

    @Override
    public void topSucceed(int code) {
        ToastUtil.showMessage(getAct(), "设置成功");
        // Reloads from page 1 so the header picks up the new top state.
        pages = 1;
        setNetGetSocial();
    }

    @Override
    public void collectSucceed(int code) {
        // Flips the local collected flag and shows the matching toast. The dialog icon picks up
        // the change the next time the dialog opens.
        if (is_collection) {
            is_collection = false;
            ToastUtil.showMessage(getAct(), "已取消收藏");
        } else {
            ToastUtil.showMessage(getAct(), "已收藏");
            is_collection = true;
        }

    }

    @Override
    public void delCommentSucceed(int id) {
        // Both counters are lowered without going below zero. For example, 5 becomes 4 and 0 stays
        // 0. The row is then removed locally and page 1 is reloaded.
        if (bean.getComment_count() > 0) {
            bean.setComment_count(bean.getComment_count() - 1);
        }
        if (commentNum > 0) {
            commentNum -= 1;
        }
        comment_tv.setText(bean.getComment_count() + "");
        comment_total_tv.setText("评论  " + commentNum);
        contentAda.delReplyComment(id, isMain);
        pages = 1;
        setNetGetSocial();
        ToastUtil.showMessage(getAct(), "评论已删除");
    }

    @Override
    public void followClick(int id, boolean is_follow) {
        // The follow state before the tap is stored so followSucceed can show the opposite.
        isFollow = is_follow;
        socialP.clickCommentFollow(id);
    }

    @Override
    public void delLike(int id) {
        updateLike(false);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), getActivity().MODE_PRIVATE);
        // Undoing a like lowers the stored like-task counter by one but never below zero, for
        // example 3 becomes 2. The "point" flag already set is left as it is.
        count = sharedPreferences.getInt("count", 0);
        if (count != 0) {
            count -= 1;
            edit.putInt("count", count);
            edit.commit();
        }


    }

    @SuppressLint("SetTextI18n")
    public void updateLike(boolean isLike) {
        // Flips the like state on the bean and moves the like count by one. It then syncs the
        // state to MyApplication by post id and plays a scale animation on both like controls.
        bean.setIs_points(isLike);
        if (isLike) {
            bean.setPoints_count(bean.getPoints_count() + 1);
        } else {
            bean.setPoints_count(bean.getPoints_count() - 1);
        }
        isLike(isLike);
        MyApplication.updateLike(isLike, bean.getId());
        like_tv.setText(bean.getPoints_count() + "");
        AnimationTools.scale(like_tv);
        AnimationTools.scale(comment_like_im);
    }

    //是否喜欢的效果图片
    private void isLike(boolean isLike) {
        // One drawable serves both the text button and the bottom-bar icon, so both always show
        // the same like state.
        Drawable drawable = null;
        if (isLike) {
            drawable = getAct().getResources().getDrawable(R.mipmap.social_like_red_icon);
        } else {
            drawable = getAct().getResources().getDrawable(R.mipmap.social_like_icon);
        }
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        like_tv.setCompoundDrawables(drawable, null, null, null);
        comment_like_im.setImageDrawable(drawable);
    }

    private void setFollow(boolean isFollow, TextView follow_tv) {
        // Reports the state to MyApplication under the userId field before restyling the button,
        // with grey for followed and red for follow.
        MyApplication.updateFollow(isFollow, userId);
        if (isFollow) {
            follow_tv.setBackgroundResource(R.drawable.follow_gray_bg);
            follow_tv.setText(getResources().getString(R.string.yet_follow));
            follow_tv.setTextColor(getResources().getColor(R.color.color_grey_999999));
        } else {
            follow_tv.setBackgroundResource(R.drawable.follow_red_bg);
            follow_tv.setText(getResources().getString(R.string.add_follow));
            follow_tv.setTextColor(getResources().getColor(R.color.sign_count));
        }
    }

    @Override
    public void repostClick(CommunityMDataBean dataBean, View view, String content) {
        // A repost tap coming from the adapter opens the same popup anchored on the tapped view.
        new RepostPop(view, view.getContext(), this).isShowing();
    }

    @Override
    public void itemClick(CommunityMDataBean dataBean) {

    }

    @Override
    public void headClick(int id) {
        // Opens the social page of the given user id. The header avatar uses this with the post
        // author's id.
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", id);
        mStartActivity(MineSocialAct.class, bundle);
    }

    @Override
    public void moreClick(CommunityMDataBean dataBean) {

    }

    @Override
    public void setNo_connect(boolean noConnect) {

    }

    @Override
    public void succeed(List list) {

    }

    @Override
    public void repost(View view) {
        // The bundle carries this post's id, image and text. For a repost, "content" and "title"
        // come from the original post, and the title has phone numbers masked by
        // PhoneUtil.replacePhone.
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("image_path", image_path);
        bundle.putString("repost_context", repostContext);
        bundle.putBoolean("is_transmit", isIs_transmit);
        bundle.putInt("user_id", userId);
        bundle.putString("tasks", tasks);
        if (bean.isIs_transmit()) {
            BasePostBean basePostBean = bean.getBase_post();
            bundle.putString("content", basePostBean.getMain_body());
            bundle.putString("title", PhoneUtil.replacePhone("" + basePostBean.getUser_name()));
        } else {
            bundle.putString("content", bean.getMain_body());
            bundle.putString("title", PhoneUtil.replacePhone("" + bean.getUser_name()));
        }
        mStartActivity(TransmitAct.class, bundle);

    }

    @Override
    public void shareWx(View view) {
        String str;
        //判断是转发还是原创
        if (!bean.getMain_body().equals("")) {

            str = bean.getMain_body();
        } else {

            str = bean.getBase_post().getMain_body();
        }
        ShareUtil.weChatMiniShare("/pages/social/item_social/item_social?id=" + id, getActivity(), str, image_path);
        if (getSharedPreferences("" + PStoreUtils.getInt(this, "user_id", 0), 0).getBoolean("doShare", false)) {
            SharedPreferences.Editor editor = getSharedPreferences("" + PStoreUtils.getInt(this, "user_id", 0), 0).edit();
            editor.putBoolean("share", true);
            editor.commit();
        }
        if ("share".equals(tasks)) {
            SharedPreferences.Editor editor = getSharedPreferences("" + PStoreUtils.getInt(this, "user_id", 0), 0).edit();
            editor.putBoolean("share", true);
            editor.commit();
        }
    }

    @Override
    public void shareQq(View view) {
        // Unlike the dialog version, this uses the bean's own body and id rather than
        // repostContext and the id field.
        getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), getActivity().MODE_PRIVATE).edit().putBoolean("isShare", false).commit();
        ShareUtil.shareQQ(ShareUtil.SocialTitle, bean.getMain_body(),
                String.format(Api.SHARE_SOCIAL_LINK, String.valueOf(bean.getId())), getActivity(), 1);
    }

    private void showRepost() {

        // Returns the bottom area to the toolbar state: the like/repost row is visible and the
        // input bar and send button are hidden.
        viTool.setVisibility(View.VISIBLE);
        bottomLl.setVisibility(View.GONE);

        llPing.setVisibility(View.VISIBLE);
        send_tv.setVisibility(View.GONE);
        like_repost_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //监听EditText
    class EditChangedListener implements TextWatcher {
        private CharSequence textBefore;//监听前的文本

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            textBefore = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Uses the text reference saved in beforeTextChanged. A non-empty value also hides the
            // like/repost row so the send button takes its place.
            if (textBefore.length() > 0) {

                send_tv.setVisibility(View.VISIBLE);
                send_tv.setTextColor(getResources().getColor(R.color.font_pink));
                like_repost_ll.setVisibility(View.GONE);
            } else {

                send_tv.setTextColor(getResources().getColor(R.color.font_gray_m));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), getActivity().MODE_PRIVATE);
        // A share started elsewhere counts as a share task only when "isShare" is true on return,
        // and then under the same rules as the share buttons.
        if (sharedPreferences.getBoolean("isShare", false)) {
            if (getSharedPreferences("" + PStoreUtils.getInt(this, "user_id", 0), 0).getBoolean("doShare", false)) {
                SharedPreferences.Editor editor = getSharedPreferences("" + PStoreUtils.getInt(this, "user_id", 0), 0).edit();
                editor.putBoolean("share", true);
                editor.commit();
            }
            if ("share".equals(tasks)) {
                SharedPreferences.Editor editor = getSharedPreferences("" + PStoreUtils.getInt(this, "user_id", 0), 0).edit();
                editor.putBoolean("share", true);
                editor.commit();
            }

        }
        // Each resume while logged in reloads from page 1, so returning from reposting, commenting
        // in detail or another screen shows fresh counts and comments.
        if (CommKey.checkLogin(getActivity())) {
            pages = 1;
            setNetGetSocial();
        }

        // The editor is recreated on every resume for the current user's file and used by
        // likeSucceed and delLike.
        edit = getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), getActivity().MODE_PRIVATE).edit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the activity result to the Tencent SDK so a QQ share can finish. The listener does
        // nothing with complete, error or cancel.
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }
}
