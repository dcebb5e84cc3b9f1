/*
 * Shows one user's community home page: the signed-in user's own page, or another user's page
 * chosen by the user_id extra. The page has a header with avatar, name, identity badge and follow
 * and fan counts, above a paged list of that user's posts. init runs initTitle to create the
 * MineSocialP presenter, then initUi to decide whose page it is and build the list and its header,
 * then initData to send the first request and attach the scroll handling; each later step uses
 * views or the presenter made by an earlier one. The presenter answers through the MineSocialV
 * callbacks, chiefly getCommunity for data and fail for errors, and these commit or roll back the
 * pages and pages_str counters. Actions on a post from the adapter, the share dialog and the
 * repost popup store the chosen post in dataBean and image_path, which later callbacks read.
 */
package com.weldavio.ui.social;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.SocialAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.BasePostBean;
import com.weldavio.bean.CommunityMDataBean;
import com.weldavio.bean.MineSocialBean;
import com.weldavio.bean.SocialShareJsonBean;
import com.weldavio.ui.CoalGoodsDetailsAct;
import com.weldavio.ui.StockCoalGoodsDetailsAct;
import com.weldavio.ui.p.MineSocialP;
import com.weldavio.ui.social.stick.StickSocialAct;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.ui.v.MineSocialV;
import com.weldavio.ui.v.SocialClickV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.ShareUtil;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.WechatShareManager;
import com.weldavio.utils.dialog.StickRefreshDia;
import com.weldavio.widget.CircleImageView;
import com.weldavio.widget.pop.RepostOnClick;
import com.weldavio.widget.pop.RepostPop;
import com.weldavio.widget.pop.SearchDialog;
import com.weldavio.widget.pop.ShareDialog;
import com.weldavio.widget.pop.ShareOnClick;
import com.weldavio.widget.pop.SocialMoreDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;
import com.weldavio.widget.status_bar.StatusBarCompatUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * ---------------主页---------------
 */
public class MineSocialAct extends BaseAct implements MineSocialV, SocialClickV, RepostOnClick {

    @BindView(R.id.head_rl)
    RelativeLayout head_rl;
    @BindView(R.id.x_recycler)
    XRecyclerView x_recycler;
    @BindView(R.id.search_im)
    ImageView search_im;
    @BindView(R.id.head_title_icon_im)
    CircleImageView head_title_icon_im;
    @BindView(R.id.head_msg_fl)
    FrameLayout head_msg_fl;
    @BindView(R.id.my_msg_right_ft)
    FrameLayout my_msg_right_ft;
    @BindView(R.id.issue_info_iv)
    ImageView issue_info_iv;
    /**
     * Looked up in initRecycler from the inflated list header, not bound, like the other
     * unannotated view fields below.
     */
    private CircleImageView head_show_icon;
    @BindView(R.id.head_follow_tv)
    TextView head_follow_tv;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.go_back_im)
    ImageView go_back_im;
    @BindView(R.id.iv_right_iv)
    ImageView iv_right_iv;
    @BindView(R.id.send_letter_tv)
    TextView send_letter_tv;
    @BindView(R.id.line_view)
    View line_view;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.other_title_ll)
    LinearLayout other_title_ll;
    private View view_header;
    private SocialAda socialAda;
    private TextView mine_social_by_follow_tv;
    private TextView mine_social_follow_tv;
    private ImageView edit_head_iv;
    private StickRefreshDia stickRefreshDia;

    private TextView name_tv;
    private TextView identification_tv;
    private ImageView identification_iv;
    private View view_lines;
    /**
     * Page 1 of a response replaces this reference with the response's own list, and later pages
     * append to it; the adapter is handed the current object through setList each time.
     */
    private ArrayList<CommunityMDataBean> dataBeanList = new ArrayList<>();
    /**
     * Page of the request in flight: onLoadMore increments it, and full reloads reset it to 1
     * before calling setNetGetSocial.
     */
    private int pages = 1;
    /**
     * Last page whose response was accepted; fail and the is_succeed branch of getCommunity copy
     * it back into pages, so a failed load-more asks for the same page again.
     */
    private int pages_str = 1;
    private int limit = 10;
    /**
     * Whose page is shown; it is sent with every request, and initUi turns -1 into the stored own
     * id.
     */
    private int id = -1;//当前ID
    /**
     * Search text sent with every request; this class only ever sends the empty string.
     */
    private String keys = "";
    private ShareDialog shareDialog;
    /**
     * String form of the page owner's id from the last accepted response, empty until then; the
     * click handlers that need it return early while it is empty.
     */
    private String user_id = "";
    private String user_name = "";
    private WechatShareManager wechatShare;
    /**
     * Seeded from the post in moreClick and flipped by collectSucceed; it picks both the toast
     * text and the favorites icon.
     */
    private boolean is_collection = false;
    private MineSocialP socialP;
    private MineSocialBean socialBean;
    /**
     * Amount shown in the StickRefreshDia opened by shareRefresh.
     */
    private int refreshMoney = 10;//刷新费用
    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque white.
     */
    private int height = 350;//占比
    /**
     * Running sum of every dy reported to the scroll listener, so it tracks the offset from the
     * list's top.
     */
    private int overallYScroll = 0;
    private String image_path;
    /**
     * The post last chosen through repostClick or moreClick; repost, shareWx, shareQq, setClip and
     * itemClick(int) all read it and image_path.
     */
    private CommunityMDataBean dataBean;

    @Override
    protected BasePresenter initPresenter() {
        // socialP is only assigned in initTitle, so this returns whatever the field holds at the
        // moment it is called.
        return socialP;
    }


    private void initSBar() {
        // Lets the content draw under the status bar, then gives the view_line spacer the status
        // bar's height so the custom title bar sits just below it.
        StatusBarCompatUtils.setFullScreenWithStatusBar(getActivity());
        //这里改变  使得状态栏的高度和 自定的状态栏 相同
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view_line.getLayoutParams(); //取控件布局对象
        linearParams.height = StatusBarCompatUtils.getStatusBarHeight(getActivity());
        view_line.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order matters: initUi calls socialP methods and registers listeners on views, and
        // initData sizes view_lines, which only exists after initRecycler has run inside initUi.
        initTitle();
        initUi();
        initData();

    }

    private void initData() {
        pages = 1;
        // First request of the page; its answer arrives in getCommunity or fail.
        setNetGetSocial();
        x_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //监听滚动的距离
                overallYScroll = overallYScroll + dy;

                if (overallYScroll <= 0) {   //设置标题的背景颜色
                    head_rl.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    view_line.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    setTitleTextColor(false);
                } else if (overallYScroll > 0 && overallYScroll <= height) {    //设置标题栏渐变
                    // Linear fade, for example overallYScroll 175 with height 350 gives scale 0.5,
                    // alpha 127.5, and (int) 127 as the background alpha.
                    float scale = (float) overallYScroll / height;
                    float alpha = (255 * scale);
                    head_rl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    view_line.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    setTitleTextColor(true);
                } else {    //滑动出现标题，不再渐变
                    // Past the fade range the bar is opaque, unless the list can no longer scroll
                    // up; that means it is at its top even though the running sum is still above
                    // height, so the bar goes transparent again.
                    if (x_recycler.canScrollVertically(-1)) {
                        head_rl.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        view_line.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        setTitleTextColor(true);
                    } else {
                        head_rl.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        view_line.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        setTitleTextColor(false);
                    }
                }
            }
        });
        //设置一下状态栏高度
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view_lines.getLayoutParams(); //取控件布局对象
        // view_lines is the spacer inside the list header, sized like view_line so the header
        // content also clears the status bar.
        linearParams.height = StatusBarCompatUtils.getStatusBarHeight(getActivity());
        view_lines.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on return only when the user is logged in and the shared
        // MyApplication.ISREFRESH flag is set, clearing the flag first so that the next resume
        // does not reload again.
        if (CommKey.checkLogin(getActivity())) {
            if (MyApplication.ISREFRESH) {
                MyApplication.ISREFRESH = false;
                pages = 1;
                setNetGetSocial();
            }
        }
    }

    /**
     * true is used over a white bar: dark icons, the small title avatar and the message button are
     * shown and head_msg_fl is hidden; false restores the white icons for the transparent bar.
     */
    private void setTitleTextColor(boolean is_dark) {
        if (is_dark) {
            go_back_im.setImageDrawable(getResources().getDrawable(R.mipmap.back_default));
            head_title_icon_im.setVisibility(View.VISIBLE);
            iv_right_iv.setImageDrawable(getResources().getDrawable(R.mipmap.mine_search_black));
            search_im.setImageDrawable(getResources().getDrawable(R.mipmap.mine_favorites_black));
            send_letter_tv.setVisibility(View.VISIBLE);
            head_msg_fl.setVisibility(View.GONE);
        } else {
            go_back_im.setImageDrawable(getResources().getDrawable(R.mipmap.white_back_icon));
            iv_right_iv.setImageDrawable(getResources().getDrawable(R.mipmap.mine_search));
            head_title_icon_im.setVisibility(View.GONE);
            search_im.setImageDrawable(getResources().getDrawable(R.mipmap.mine_favorites));
            send_letter_tv.setVisibility(View.GONE);
            head_msg_fl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only called with false here: the favorites and my-messages buttons are shown and the
     * other-user title group is hidden.
     */
    private void isOtherTitle(boolean other_title) {

        if (other_title) {
            my_msg_right_ft.setVisibility(View.GONE);
            other_title_ll.setVisibility(View.VISIBLE);
        } else {
            search_im.setVisibility(View.VISIBLE);
            my_msg_right_ft.setVisibility(View.VISIBLE);
            other_title_ll.setVisibility(View.GONE);
        }
    }

    /**
     * 获取主页数据
     */
    private void setNetGetSocial() {
        // Every reload and load-more goes through here, sending the current pages, limit 10, owner
        // id and keys.
        socialP.getCommunityHome(pages, limit, id, keys);
    }

    private void initRecycler() {
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        x_recycler.setLayoutManager(layout);
        x_recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7, R.color.font_gray_s));
        x_recycler.setRefreshProgressStyle(22);
        x_recycler.setLoadingMoreProgressStyle(7);
        x_recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Pull-to-refresh on the list itself is off; full reloads come from the SwipeRefreshLayout
        // set up in initUi, while load-more stays on.
        x_recycler.setPullRefreshEnabled(false);//刷新不可用
        x_recycler.setLoadingMoreEnabled(true);
        x_recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);//刷新时间可见
        x_recycler.getDefaultFootView().setLoadingHint("正在加载");
        x_recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        x_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; fail rolls it back to pages_str and
                // getCommunity commits it.
                pages++;
                setNetGetSocial();
            }
        });
        // The header is inflated without a parent and given to the list as its first row, so the
        // views inside it are found here by hand.
        view_header = View.inflate(getAct(), R.layout.recycle_mine_scroll_head, null);
        head_show_icon = view_header.findViewById(R.id.head_show_icon);//头像
        edit_head_iv = view_header.findViewById(R.id.edit_head_iv);
        name_tv = view_header.findViewById(R.id.name_tv);
        identification_tv = view_header.findViewById(R.id.identification_tv);
        identification_iv = view_header.findViewById(R.id.identification_iv);
        view_lines = view_header.findViewById(R.id.view_lines);//沉浸式状态栏

        mine_social_by_follow_tv = view_header.findViewById(R.id.mine_social_by_follow_tv);
        mine_social_follow_tv = view_header.findViewById(R.id.mine_social_follow_tv);

        //外层添加头布局操作
        x_recycler.addHeaderView(view_header);
        socialAda = new SocialAda(getAct(), dataBeanList);//适配器
        socialAda.setType(3);
        // The adapter reports row actions to the SocialClickV methods below: coalClick,
        // goodsClick, itemClick, repostClick, likeClick and moreClick.
        socialAda.setClickListener(this);
        x_recycler.setAdapter(socialAda);

    }

    /**
     * 绑定控件 | 初始化UI
     */
    private void initUi() {
        //如果是其它人的话 ,该页面的数据就是该人的
        id = getIntent().getExtras().getInt("user_id");
        // id came from the user_id extra, so the intent must carry extras. -1 or the stored own id
        // both mean the own page, and id is then replaced by the stored id so that requests carry
        // a real id; for another user's page the publish button is hidden.
        if (id == -1 || id == PStoreUtils.getInt(getAct(), "user_id")) {
            //说明是自己的
            id = PStoreUtils.getInt(getAct(), "user_id");
            isOtherTitle(false);
        } else {
            //不是自己的
            issue_info_iv.setVisibility(View.GONE);
        }
        // Swipe reloads from page 1; the spinner is stopped by getCommunity or setNo_connect.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pages = 1;
                setNetGetSocial();
            }
        });
        // Clicks on these views are handled by view id in $Click.
        issue_info_iv.setOnClickListener(this);
        go_back_im.setOnClickListener(this);
        head_follow_tv.setOnClickListener(this);
        head_msg_fl.setOnClickListener(this);
        my_msg_right_ft.setOnClickListener(this);
        //适配器默认参数
        initRecycler();

        iv_right_iv.setOnClickListener(this);

        send_letter_tv.setOnClickListener(this);


        // The header's edit button stays hidden and the large avatar is shown on both own and
        // other pages.
        edit_head_iv.setVisibility(View.GONE);  //编辑按钮不可见
        head_show_icon.setVisibility(View.VISIBLE);//生成可见
        search_im.setOnClickListener(this);

        mine_social_by_follow_tv.setOnClickListener(this);
        mine_social_follow_tv.setOnClickListener(this);

    }

    private void initTitle() {
        // The presenter is created before initUi and initData because both call into it.
        socialP = new MineSocialP(getAct());
        initSBar();
    }

    @Override
    public void $Click(View view) {
        switch (view.getId()) {
            case R.id.issue_info_iv: //发布
                mStartActivity(IssueSocialSelectAct.class, null);
                break;
            case R.id.go_back_im:  //返回
                finish();
                break;
            case R.id.head_follow_tv:  //关注
                // Sends the page owner's id taken from the last accepted response.
                socialP.clickCommentFollow(socialBean.getUser_id());
                break;
            case R.id.head_msg_fl:   //私信
                //是自己的
                if (id == PStoreUtils.getInt(getAct(), "user_id")) {
                    mStartActivity(SocialMsgAct.class, null);
                } else {
                    //不是自己的
                    //发送展台信息  聊天界面
                    if (!StringUtils.isEmpty(user_id) && !StringUtils.isEmpty(user_name)) {
                        // When the JMessage client has no signed-in user, getMyInfo returns null
                        // and getMolb is asked instead; yesJG performs the same sendConsMessage
                        // call with the same prefixed id and name.
                        if (JMessageClient.getMyInfo() == null) {
                            socialP.getMolb();
                        } else {
                            DataUtils.sendConsMessage(getAct(), "0000" + user_id, user_name);
                        }
                    }

                }

                break;
            case R.id.iv_right_iv: //这个是别人的  搜索
                //其它人的搜索   专门搜索别人的数据
                if (StringUtils.isEmpty(user_id)) break;
                // The input callback runs when the user submits a search; type 1 and the owner's
                // id limit SearchSocialAct to this user's posts.
                SearchDialog dialog = new SearchDialog(getActivity(), input -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("keys", input);
                    bundle.putInt("type", 1);//说明是从别人主页进入的
                    // Integer.parseInt needs user_id as set by getCommunity; until then the
                    // dialog does not open.
                    bundle.putInt("id", Integer.parseInt(user_id));//说明是从别人主页进入的
                    mStartActivity(SearchSocialAct.class, bundle);
                });
                dialog.setHint("请输入搜索的内容");
                break;
            case R.id.search_im:
                mStartActivity(CollectAct.class);
                break;
            case R.id.my_msg_right_ft: //这个是私信我的消息
                mStartActivity(SocialMsgAct.class, null);
                break;
            case R.id.mine_social_by_follow_tv:  //用户关注
                if (StringUtils.isEmpty(user_id)) break;
                // The stored own id defaults to -1, so it never matches a loaded user id when
                // nothing is stored. The own page opens MyFollowAct with is_follow 0, another
                // user's opens OtherFollowAct with is_follow 1.
                if (PStoreUtils.getInt(getAct(), "user_id", -1) == Integer.parseInt(user_id)) {
                    //说明是自己的
                    Bundle bundle = new Bundle();
                    bundle.putInt("is_follow", 0);
                    mStartActivity(MyFollowAct.class, bundle);  //我的关注
                } else {
                    //不是自己的
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", Integer.parseInt(user_id));
                    bundle.putInt("is_follow", 1);
                    mStartActivity(OtherFollowAct.class, bundle);  //他人的关注
                }

                break;
            case R.id.mine_social_follow_tv:    //粉丝
                if (StringUtils.isEmpty(user_id)) break;
                // The fan count uses the opposite flags from the follow count: is_follow 1 for the
                // own page and 0 for another user's.
                if (PStoreUtils.getInt(getAct(), "user_id", -1) == Integer.parseInt(user_id)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("is_follow", 1);
                    //说明是自己的
                    mStartActivity(MyFollowAct.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", Integer.parseInt(user_id));
                    bundle.putInt("is_follow", 0);
                    //不是自己的
                    mStartActivity(OtherFollowAct.class, bundle);
                }
                break;
            case R.id.send_letter_tv:   //私信
                // Same flow as the head_msg_fl case for another user, used when the dark title
                // shows send_letter_tv instead.
                if (!StringUtils.isEmpty(user_id) && !StringUtils.isEmpty(user_name)) {
                    if (JMessageClient.getMyInfo() == null) {
                        socialP.getMolb();
                    } else {
                        DataUtils.sendConsMessage(getAct(), "0000" + user_id, user_name);
                    }
                }
                break;
            default:
                break;
        }
    }



    @Override
    public void coalClick(int goods_id, String ids_no) {
        //需要id_no参数 (字符串)
        Bundle bundle = new Bundle();
        // StockCoalGoodsDetailsAct receives the goods id as a string under id_no, with isCoalX
        // false.
        bundle.putString("id_no", String.valueOf(goods_id));
        bundle.putBoolean("isCoalX", false);
        mStartActivity(StockCoalGoodsDetailsAct.class, bundle);
    }

    /**
     * 跳转到商品详情
     */
    @Override
    public void goodsClick(int goods_id) {
        Bundle bundle = new Bundle();
        // CoalGoodsDetailsAct receives the goods id as an int under the same id_no key.
        bundle.putInt("id_no", goods_id);
        mStartActivity(CoalGoodsDetailsAct.class, bundle);
    }

    @Override
    public void headClick(int user_id) {

    }

    @Override
    public void fail(String msg) {

        // Undo of an uncommitted page, for example pages_str 2 and a load-more that raised pages
        // to 3: after a failure pages is 2 again, so the next onLoadMore asks for 3 once more.
        pages = pages_str;
        ErrorConnect(false);
        if (stickRefreshDia != null) {
            stickRefreshDia.dismiss();
        }
        x_recycler.refreshComplete();
        showMsg(msg);
        x_recycler.loadMoreComplete();

    }

    @Override
    public void net_fail(int code) {
        // Only switches on the error view; the page counter is left as it is.
        ErrorConnect(true);
    }

    /**
     * 恢复刷新
     */
    @Override
    public void setNo_connect(boolean no_connect) {
        // Only stops the swipe spinner.
        refresh.setRefreshing(false);
    }

    //点击刷新再次进入获取数据
    @Override
    public void setNoConnectRefresh() {
        // Reload from page 1, also reached through the post_refresh event.
        pages = 1;
        setNetGetSocial();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getCommunity(MineSocialBean bean) {

        // When the stored is_succeed flag is true, the response is discarded: pages is rolled back
        // and the spinners of the list and the SwipeRefreshLayout are stopped.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            pages = pages_str;
            x_recycler.refreshComplete();
            x_recycler.loadMoreComplete();
            refresh.setRefreshing(false);
        } else {
            // Commits the requested page as the last accepted one before its data is applied.
            pages_str = pages;
            //数据请求成功  标记为未登录
            MyApplication.setIsNoLogin(true);
            //判断是否出现网络异常
            setIsnoLoget(true);
            ErrorConnect(false);
            socialBean = bean;
            // These two strings gate the follow-list, search and chat clicks; user_name is passed
            // through PhoneUtil.replacePhone first.
            user_id = String.valueOf(bean.getUser_id());
            user_name = PhoneUtil.replacePhone(bean.getNickname());
            x_recycler.refreshComplete();
            x_recycler.loadMoreComplete();
            //获取其是否关注了
            isFollow(bean.isIs_following());
            if (bean.getUser_avatar() != null) {
                Glide.with(getAct()).load(Api.CN_BASE_URL + bean.getUser_avatar()).thumbnail(0.1f).into(head_show_icon);
                Glide.with(getAct()).load(Api.CN_BASE_URL + bean.getUser_avatar()).thumbnail(0.1f).into(head_title_icon_im);
            }
            // Page 1 replaces the list and any later page appends, so posts build up across
            // load-more calls. The empty view shows only when page 1 comes back empty; an empty
            // later page keeps the posts already shown.
            if (pages == 1) {
                //第一页
                dataBeanList = bean.getCommunity_m_data();
            } else {
                //第二页加载
                dataBeanList.addAll(bean.getCommunity_m_data());
            }
            //显示没有数据
            if (pages == 1 && dataBeanList.isEmpty()) {
                //没有数据
                http_error_is_gone_ll.setVisibility(View.VISIBLE);
            } else {
                //有数据
                http_error_is_gone_ll.setVisibility(View.GONE);
            }
            name_tv.setText(PhoneUtil.replacePhone(bean.getNickname()));
            // Needed because page 1 replaced dataBeanList with a new object that the adapter does
            // not yet hold.
            socialAda.setList(dataBeanList);
            mine_social_by_follow_tv.setText(bean.getUser_follow_count() + " 关注");
            mine_social_follow_tv.setText(bean.getUser_fans_count() + " 粉丝");
            //设置用户认证
            switch (bean.getUser_identity()) {
                // Values of user_identity not listed below leave the badge icon and text as they
                // were.
                case "normal"://普通用户
                    identification_iv.setVisibility(View.GONE);
                    identification_tv.setText(getString(R.string.none_identification));
                    break;
                case "other_user"://同行用户
                    identification_iv.setVisibility(View.VISIBLE);
                    identification_iv.setImageResource(R.mipmap.mine_white_identification_icon);
                    identification_tv.setText(bean.getUser_name());
                    break;
                case "mk_user"://煤矿用户
                    identification_iv.setVisibility(View.VISIBLE);
                    identification_iv.setImageResource(R.mipmap.auth_coal_w_ic);
                    identification_tv.setText(bean.getUser_name());
                    break;
                case "driver"://司机用户
                    identification_iv.setVisibility(View.VISIBLE);
                    identification_iv.setImageResource(R.mipmap.auth_driver_w_ic);
                    // Driver accounts show fixed text instead of bean.getUser_name().
                    identification_tv.setText("司机用户");
                    break;
                case "xxb_user"://信息部用户
                    identification_iv.setVisibility(View.VISIBLE);
                    identification_iv.setImageResource(R.mipmap.auth_info_w_ic);
                    identification_tv.setText(bean.getUser_name());
                    break;
            }
        }
    }


    @Override
    public void itemClick(int id) {
        //跳转到详情界面

        Bundle bundle = new Bundle();
        // Unlike the overload below, this compares the author of dataBean, the post last picked
        // through repostClick or moreClick, not the clicked post; type 1 marks the viewer's own
        // post for SocialContentAct.
        bundle.putInt("id", id);
        //明关判断是否是自己的
        Log.e("主页的id::", "" + dataBean.getUser_id() + "-------" + "PStoreUtils.getInt(getActivity(), CommKey.USER_ID, 0)");
        if (dataBean.getUser_id() == PStoreUtils.getInt(getActivity(), "user_id", 0)) {
            bundle.putInt("type", 1);
        }
        mStartActivity(SocialContentAct.class, bundle);
    }

    @Override
    public void repostClick(CommunityMDataBean dataBean, View view, String image_path) {
        // Stored so that the RepostPop callbacks, repost, shareWx and shareQq, work on this post
        // and its picture.
        this.dataBean = dataBean;
        this.image_path = image_path;
        // The popup reports back to this activity as its RepostOnClick listener.
        new RepostPop(view, view.getContext(), this).isShowing();
    }

    @Override
    public void likeClick(int id, boolean is_like) {
        // The presenter answers with likeSucceed or delLike, which update the same post in the
        // adapter.
        socialP.giveLike(id, is_like);
    }

    //点赞成功
    @Override
    public void likeSucceed(int id) {
        socialAda.updateLike(true, id);
    }

    @Override
    public void repostSucceed(int position) {
        ToastUtil.showMessage(getAct(), "转发成功");
    }

    //关注成功
    @SuppressLint("SetTextI18n")
    @Override
    public void followSucceed(int user_id) {
        //请求数据  更改数据
        final int user_fans_count = socialBean.getUser_fans_count();  //原始的粉丝数据
        // The follow state is flipped locally rather than reloaded; the fan count follows, for
        // example 5 fans become 6 after following.
        socialBean.setIs_following(!socialBean.isIs_following());
        isFollow(socialBean.isIs_following());
        //不关注-1  关注+1
        if (socialBean.isIs_following()) {
            mine_social_follow_tv.setText((user_fans_count + 1) + " 粉丝");
            socialBean.setUser_fans_count(user_fans_count + 1);
        } else if (!socialBean.isIs_following() && user_fans_count != 0) {
            // An unfollow at 0 fans leaves both the count and its text unchanged, so the shown
            // count never goes below 0.
            socialBean.setUser_fans_count(user_fans_count - 1);
            mine_social_follow_tv.setText((user_fans_count - 1) + " 粉丝");
        }
    }

    @Override
    public void delSucceed(int id) {
        ToastUtil.showMessage(getAct(), "删除成功");
        socialAda.delList(id);
    }

    /**
     * 点赞关闭
     */
    @Override
    public void delLike(int id) {
        socialAda.updateLike(false, id);
    }

    @Override
    public void collectSucceed(int get_id) {
        // Flips the state seeded in moreClick; two successes in a row go saved, then unsaved.
        if (is_collection) {
            is_collection = false;
            ToastUtil.showMessage(getAct(), "已取消收藏");
        } else {
            ToastUtil.showMessage(getAct(), "已收藏");
            is_collection = true;
        }
        socialAda.setCollection(is_collection, get_id);
    }

    @Override
    public void topSucceed(int id) {
        ToastUtil.showMessage(getAct(), "设置成功");
        // Pinning changes list order, so the list is reloaded from page 1.
        pages = 1;
        setNetGetSocial();
    }

    @Override
    public void topRefresh(int id) {
        ToastUtil.showMessage(getAct(), "刷新成功");
        // stickRefreshDia is the dialog opened by shareRefresh, whose topUp started this request.
        stickRefreshDia.dismiss();
        pages = 1;
        setNetGetSocial();
    }

    @Override
    public void succeed(List list) {

    }


    @Override
    public void yesJG(int id) {
        // Opens the chat with the same prefixed id and name that $Click uses when the JMessage
        // client is already signed in.
        DataUtils.sendConsMessage(getAct(), "0000" + user_id, user_name);
    }

    /**
     * 判断是否关注
     */
    private void isFollow(boolean isfollow) {
        // Only the text of the follow button changes; the count is handled by the callers.
        if (isfollow) {
            //已经关注
            head_follow_tv.setText(getString(R.string.yet_follow));
        } else {
            head_follow_tv.setText(getString(R.string.add_follow));
        }

    }

    /**
     * 主页点击item
     */
    @Override
    public void itemClick(CommunityMDataBean data) {
        //跳转到详情界面

        Bundle bundle = new Bundle();
        // The stored own id defaults to 0 here; a match sets type 1 so SocialContentAct treats the
        // post as the viewer's own.
        bundle.putInt("id", data.getId());
        //明关判断是否是自己的
        Log.e("主页的id::", "" + data.getUser_id() + "-------" + PStoreUtils.getInt(getActivity(), "user_id", 0));
        if (data.getUser_id() == PStoreUtils.getInt(getActivity(), "user_id", 0)) {
            bundle.putInt("type", 1);
        }
        mStartActivity(SocialContentAct.class, bundle);
    }


    @Override
    public void moreClick(CommunityMDataBean data) {
        //跳转到更多
        dataBean = data;
        // Every share callback below reads data directly, while setClip and shareTop read the
        // dataBean field set just above.
        Log.e("返回的数据：：：", data.toString());
        is_collection = data.isIs_collection();//是否收藏
        // The WeChat card shows this post's first picture or video, or its original's for a repost,
        // as the repost button passes it.
        boolean original = data.isIs_transmit() && !data.getBase_post().isIs_delete();
        // original is true only for a repost whose base post still exists; the file type and name
        // then come from that base post.
        String fileType = original ? data.getBase_post().getFile_type() : data.getFile_type();
        String fileName = original ? data.getBase_post().getFile_name() : data.getFile_name();
        // For pictures only the part before the first dash is used, so a file_name such as
        // a.jpg-b.jpg gives the base URL plus /static/uploads/community/a.jpg; other types give an
        // empty path.
        image_path = "video".equals(fileType) ? Api.CN_BASE_URL + "/static/uploads/video/" + fileName
                : "picture".equals(fileType) ? Api.CN_BASE_URL + "/static/uploads/community/" + fileName.split("-")[0] : "";
        // Built before the dialog because shareWxSocial calls into it.
        wechatShare = WechatShareManager.getInstance(this);
        shareDialog = new ShareDialog(getActivity())
                .setOnClick(new ShareOnClick() {
                    @Override
                    public void shareWx(View view) {
                        //跳转微信
                        String title = "";
                        // A repost with no text of its own uses the base post's text as the
                        // mini-program title.
                        if (dataBean.getMain_body().equals("")) {
                            title = dataBean.getBase_post().getMain_body();
                        } else {
                            title = dataBean.getMain_body();
                        }
                        ShareUtil.weChatMiniShare("/pages/social/item_social/item_social?id=" + data.getId(), getActivity(), title, image_path);
                    }

                    @Override
                    public void shareQq(View view) {//好友
                        ShareUtil.shareQQ(ShareUtil.SocialTitle, data.getMain_body(),
                                String.format(Api.SHARE_SOCIAL_LINK, String.valueOf(data.getId())), getAct(), 1);
                    }

                    @Override
                    public void shareQqSocial(View view) {
                        ShareUtil.shareQQ(ShareUtil.SocialTitle, data.getMain_body(),
                                String.format(Api.SHARE_SOCIAL_LINK, String.valueOf(data.getId())), getAct(), 1);
                    }

                    @Override
                    public void shareWxSocial(View view) {
                        // Web-page share with the app icon as its thumbnail, linking to the post
                        // through SHARE_SOCIAL_LINK.
                        wechatShare.shareWebPage(new WechatShareManager.ShareContentWebpage(ShareUtil.SocialTitle, data.getMain_body(),
                                String.format(Api.SHARE_SOCIAL_LINK, String.valueOf(data.getId())), R.mipmap.ic_launcher), 1);
                    }

                    @Override
                    public void shareLink(View view) {
                        setClip();
                    }

                    @Override
                    public void shareContacts(View view) {
                        //直接转发
                        if (data == null) return;
                        // Picture and text come from the base post for a repost and from the post
                        // itself otherwise.
                        String share_image = "";
                        String main_body = "";
                        if (data.isIs_transmit()) {
                            //被转发的
                            share_image = data.getBase_post().getFirst_file_name();
                            main_body = data.getBase_post().getMain_body();
                        } else {
                            share_image = data.getFirst_file_name();
                            main_body = data.getMain_body();
                        }
                        // With no picture at all, the author's avatar is used instead.
                        if (share_image.equals("")) {
                            share_image = data.getUser_avatar();//用户头像
                        }

                        Bundle bundle = new Bundle();
                        // The post is sent to friends as a JSON card built from
                        // SocialShareJsonBean, and FriendsListAct receives it under share_json.
                        bundle.putString("share_json", StringUtils.toJson(new SocialShareJsonBean(share_image, String.valueOf(data.getId()), "@" + data.getUser_name(), main_body, data.getUser_avatar()), 1));
                        mStartActivity(FriendsListAct.class, bundle);
                    }

                    @Override
                    public void shareSave(View view) {
                        //现在也不能保存
                    }

                    @Override
                    public void shareFavorites(View view) {
                        // The presenter answers through collectSucceed, which flips is_collection.
                        socialP.socialCollect(data.getId());
                    }

                    @Override
                    public void shareDel(View view) {
                        //删除
                        new SocialMoreDialog(getActivity())
                                .setDelClick(new GeneralV<View>() {
                                    @Override
                                    public void backData(View view) {
                                        // Runs only once the confirm dialog's delete button is
                                        // pressed; delSucceed then removes the post from the
                                        // adapter.
                                        socialP.delSocialPost(data.getId());
                                    }
                                }).setTitle("确认删除");
                    }

                    @Override
                    public void shareTop(View view) {
                        //置顶
                        Log.e("类型：：", dataBean.getFile_type());
                        Bundle bundle = new Bundle();
                        // code 0 means the post has no media and 1 means an image path follows; a
                        // file type other than empty, picture or video puts no code in the bundle.
                        if ("".equals(dataBean.getFile_type())) {
                            //无图片
                            bundle.putInt("code", 0);
                        } else if (dataBean.getFile_type().equals("picture")) {
                            bundle.putInt("code", 1);
                            //转换为按照-分割
                            String[] split = dataBean.getFile_name().split("-");
                            Log.e("图片路径：", split.toString());
                            // The same first dash-separated name as in moreClick, but as a path
                            // without the base URL.
                            bundle.putString("image", "/static/uploads/community/" + split[0]);
                        } else if (dataBean.getFile_type().equals("video")) {
                            //视频截图
                            bundle.putInt("code", 1);
                            bundle.putString("image", dataBean.getFirst_file_name());
                            Log.e("视频：：", dataBean.getFirst_file_name());
                        }
                        // tag mine is passed to StickSocialAct along with the post id and its
                        // text.
                        bundle.putInt("id", dataBean.getId());
                        bundle.putString("main_body", dataBean.getMain_body());
                        bundle.putString("tag", "mine");
                        mStartActivity(StickSocialAct.class, bundle);
                    }

                    @Override
                    public void shareRefresh(View view) {
                        //刷新
                        stickRefreshDia = new StickRefreshDia(getAct());
                        // topUp asks the presenter to refresh the post, and topRefresh then
                        // dismisses this dialog and reloads page 1.
                        stickRefreshDia.setCom(refreshMoney, "");
                        stickRefreshDia.show();
                        stickRefreshDia.setmListener(new StickRefreshDia.Listens() {
                            @Override
                            public void search() {

                            }

                            @Override
                            public void topUp() {
                                socialP.stickRefresh(data.getId());
                            }
                        });
                    }
                })
                .setSaveImageVisible(false).setMine(true);
        // Set after the dialog exists so that its favorites icon matches the post's saved state.
        setShareDialogIm(is_collection);
        // Pin options reflect the post's is_top and all_top flags.
        shareDialog.setCancelTop(data.isIs_top());
        shareDialog.setAllTop(data.isAll_top());
    }


    /**
     * 设置弹框图片
     */
    private void setShareDialogIm(boolean is_collection) {
        // Returns early when moreClick has not built a dialog yet.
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
     * 获取剪贴板的管理器,并将信息复制到剪贴板
     */
    private void setClip() {

        //获取实例
        String text = String.format(Api.SHARE_SOCIAL_LINK, dataBean.getId() + "");
        // Copies the post's share link, built by formatting SHARE_SOCIAL_LINK with dataBean's id,
        // as plain text labelled link.
        ClipData textCd = ClipData.newPlainText("link", text);
        //放入剪贴板
        ClipboardManager mClipMg = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        //设置粘贴板的内容
        mClipMg.setPrimaryClip(textCd);
        Toast.makeText(getAct(), "已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }


    /**
     * AndroidEventBus subscriber for the post_refresh tag; the label is ignored and the list
     * reloads from page 1.
     */
    @Subscriber(tag = "post_refresh")
    private void setNetDatas(String label) {
        setNoConnectRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_mine_social;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void repost(View view) {
        Bundle bundle = new Bundle();
        // Fields of the chosen post and its image are passed on to TransmitAct.
        bundle.putInt("id", dataBean.getId());
        bundle.putString("image_path", image_path);
        bundle.putString("repost_context", dataBean.getMain_body());
        bundle.putBoolean("is_transmit", dataBean.isIs_transmit());
        bundle.putInt("user_id", dataBean.getUser_id());
        bundle.putString("at_name", dataBean.getUser_name());
        // For a repost, content and title come from the base post, so forwarding a repost quotes
        // the original. The "" + concatenation turns a null name into the text null instead of
        // passing null.
        if (dataBean.isIs_transmit()) {
            //转发的
            //直接转发用的是content
            BasePostBean base_post = dataBean.getBase_post();
            bundle.putString("content", base_post.getMain_body());
            bundle.putString("title", PhoneUtil.replacePhone("" + base_post.getUser_name()));
        } else {
            bundle.putString("content", dataBean.getMain_body());
            bundle.putString("title", PhoneUtil.replacePhone("" + dataBean.getUser_name()));
        }
        mStartActivity(TransmitAct.class, bundle);
    }

    @Override
    public void shareWx(View view) {
        String title = "";
        // Same title fallback as the share dialog's shareWx, but read from dataBean and
        // image_path, which repostClick stored.
        if (dataBean.getMain_body().equals("")) {
            title = dataBean.getBase_post().getMain_body();
        } else {
            title = dataBean.getMain_body();
        }
        //跳转微信
        ShareUtil.weChatMiniShare("/pages/social/item_social/item_social?id=" + dataBean.getId(), getActivity(), title, image_path);
    }

    @Override
    public void shareQq(View view) {//好友
        // QQ friend share of the chosen post's text and link, with type 1 as in the share dialog.
        ShareUtil.shareQQ(ShareUtil.SocialTitle, dataBean.getMain_body(), String.format(Api.SHARE_SOCIAL_LINK, String.valueOf(dataBean.getId())), getActivity(), 1);
    }

    @Override
    public void commentClick(String content) {
    }

    @Override
    public void followClick(int user_id, boolean is_follow) {
    }


}
