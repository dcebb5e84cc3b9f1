/*
 * Drives the home screen: a location label, a search box whose hint comes from a rotating list, a
 * horizontal category grid with a scroll indicator, two image flippers fed by notice data, a
 * banner, a tab pager of post lists and a floating coupon icon. Requests go through HomeFrgP, and
 * results come back through the HomeFrgV callbacks, which fill the views. Post actions arrive
 * through SocialClickV and RepostOnClick; repostClick stores the chosen post so that repost,
 * shareWx and shareQq can read it later. One Timer field holds whichever timer was created last,
 * either the flipper tick or the coupon icon's reshow delay, so each cancel acts on that one
 * timer. Setup that depends on layout (the grid, the click listeners, the location check) waits
 * for the first pre-draw pass after initView.
 */
package com.weldavio.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.adapter.HomeRecommendAda;
import com.weldavio.adapter.ItemClickListener;
import com.weldavio.adapter.MySocialFrgAda;
import com.weldavio.adapter.SocialAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseFrg;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.BasePostBean;
import com.weldavio.bean.CommunityMDataBean;
import com.weldavio.bean.CommunitySortBean;
import com.weldavio.bean.MineSocialBean;
import com.weldavio.ui.CoalGoodsAct;
import com.weldavio.ui.CoalGoodsDetailsAct;
import com.weldavio.ui.GroupGoodsAct;
import com.weldavio.ui.LoginAct;
import com.weldavio.ui.LogisticsListAct;
import com.weldavio.ui.MainActivity;
import com.weldavio.ui.MarketInfoAct;
import com.weldavio.ui.PurchaseInfoAct;
import com.weldavio.ui.StockCoalGoodsDetailsAct;
import com.weldavio.ui.goods_coupon.GoodsCouponStayAct;
import com.weldavio.ui.home.AcanAct.ScanAct;
import com.weldavio.ui.home.bidding.BiddingAct;
import com.weldavio.ui.home.cloud_trading.CloudTradingAct;
import com.weldavio.ui.home.coal_price.CoalPriceLAct;
import com.weldavio.ui.home.freightAct.FreightAct;
import com.weldavio.ui.home.other.RoadItemAct;
import com.weldavio.ui.home.other.YmAdvisoryAct;
import com.weldavio.ui.home.port_price.PortPriceActivity;
import com.weldavio.ui.mine.points.PointsAct;
import com.weldavio.ui.msg.MsgAct;
import com.weldavio.ui.p.HomeFrgP;
import com.weldavio.ui.social.MineSocialAct;
import com.weldavio.ui.social.SocialContentAct;
import com.weldavio.ui.social.TransmitAct;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.ui.v.HomeFrgV;
import com.weldavio.ui.v.SocialClickV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.CornerTransform;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.DensityUtil;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PermissionUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.ShareUtil;
import com.weldavio.utils.SwingAnimationUtil;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.SignDia;
import com.weldavio.widget.MyViewPager;
import com.weldavio.widget.NoticeView;
import com.weldavio.widget.YLCircleImageView;
import com.weldavio.widget.pop.RepostOnClick;
import com.weldavio.widget.pop.RepostPop;
import com.weldavio.widget.pop.SocialMoreDialog;
import com.weldavio.widget.status_bar.StatusBarCompatUtils;
import com.weldavio.widget.status_bar.StatusBarTextColor;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements three roles: presenter callbacks (HomeFrgV), item callbacks from the post lists
 * (SocialClickV), and the buttons of the repost popup (RepostOnClick).
 */
public class HomeFrg extends BaseFrg implements HomeFrgV, SocialClickV, RepostOnClick {

    //tab 类型列表
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Category grid with two rows that scrolls sideways; initRecycler fills it once the widths are
     * known.
     */
    @BindView(R.id.home_tab_recycler)
    RecyclerView tab_recycler;

    //状态高度
    @BindView(R.id.home_status_height)
    View status_bar_line;

    /**
     * Request code sent with the scanner's storage and camera permissions.
     * onRequestPermissionsResult acts only on LOCATION_RESP, so after a grant under this code the
     * user taps the scan icon again.
     */
    private final int PERMISSION_CODE_FIRST = 20;

    //tab 下划线动画
    @BindView(R.id.main_line)
    View mainLine;

    /**
     * Track for the scroll indicator; its width minus mainLine's width is the farthest mainLine
     * can be translated.
     */
    @BindView(R.id.rl_indicator)
    RelativeLayout rlIndicator;

    @BindView(R.id.rec_tab_card_ll)
    RelativeLayout rec_tab_card_ll;

    //扫码
    @BindView(R.id.home_scan_im)
    ImageView home_scan_im;

    //刷新
    @BindView(R.id.refresh_home)
    SwipeRefreshLayout refresh_home;

    /**
     * Tapping this row hides the rotating hint and shows home_search_et in its place (see
     * viewClick).
     */
    @BindView(R.id.home_search_ll)
    LinearLayout home_search_ll;

    /**
     * Hidden until the search row is tapped. When it loses focus, the text is cleared and the
     * field is hidden again.
     */
    @BindView(R.id.home_search_et)
    EditText home_search_et;

    /**
     * Cancel text, visible only while the search field is shown.
     */
    @BindView(R.id.tv_closes)
    TextView tv_closes;

    /**
     * Three overlay views that setHalfTp fades in and out together when "set_half_tp" events
     * arrive; onClickView also gives each one a click listener.
     */
    @BindView(R.id.half_tp_v)
    View half_tp_v;
    @BindView(R.id.half_tp_va)
    View half_tp_va;
    @BindView(R.id.half_tp_vs)
    View half_tp_vs;

    /**
     * Rotates the fixed hint list; its displayed child index selects the search hint, so it must
     * stay in step with the strings list.
     */
    @BindView(R.id.home_scroller)
    NoticeView home_scroller;

    //动态
    @BindView(R.id.view_pager)
    MyViewPager viewPager;

    /**
     * Its vertical offset decides whether pull-to-refresh is enabled (see initAppBarRefreshGate).
     */
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    //头部位置
    @BindView(R.id.home_head_location_icon)
    ImageView search_location_icon;

    /**
     * Shows a status text until locationListener writes the city name or a failure text.
     */
    @BindView(R.id.home_location_city_tv)
    TextView location_city_tv;

    @BindView(R.id.home_banner)
    MZBannerView banner;

    @BindView(R.id.notice_scroller)
    NoticeView notice_scroller;

    @BindView(R.id.home_notice_more)
    TextView notice_more;

    /**
     * Opens MsgAct through viewClick.
     */
    @BindView(R.id.msg_fl)
    FrameLayout msg_fl;

    /**
     * Unread-message dot, switched by setUnreadDot.
     */
    @BindView(R.id.home_msg_dot)
    View home_msg_dot;

    @BindView(R.id.ll_message)
    LinearLayout ll_message;

    /**
     * Floating coupon icon. getCoupen makes it visible only when the coupon value is nonzero;
     * touch gestures then slide it aside and back.
     */
    @BindView(R.id.iv_new)
    ImageView iv_new;

    /**
     * Gets the even-index notice images from initTu; the handler advances it on alternate ticks.
     */
    @BindView(R.id.iv_one)
    ViewFlipper iv_one;

    /**
     * Gets the odd-index notice images from initTu and advances on the ticks between iv_one's.
     */
    @BindView(R.id.iv_two)
    ViewFlipper iv_two;

    @BindView(R.id.iv_ding_one)
    ImageView ivDingOne;
    @BindView(R.id.tv_message_one)
    TextView tvMessageOne;
    @BindView(R.id.iv_ding_two)
    ImageView ivDingTwo;
    @BindView(R.id.tv_message_two)
    TextView tvMessageTwo;
    @BindView(R.id.iv_ding_three)
    ImageView ivDingThree;
    @BindView(R.id.tv_message_three)
    TextView tvMessageThree;

    private int tab_navigation_line_color = R.color.bg_x;

    /**
     * Page counter for the post list. setNetData resets it to 1; succeed clears the shared list
     * when it is 1 and increments it only when mAdapter is set.
     */
    private int pages = 1;
    private int limit = 5;
    private SocialAda mAdapter;
    private HomeFrgP homeFrgP;
    /**
     * The host activity, cast in onAttach. After a search it receives "2" through onButtonPressed;
     * it is null after onDestroy.
     */
    private GeneralV<String> mListener;
    /**
     * Request code 0x51 (81) for the location permission. onRequestPermissionsResult restarts
     * location on this code without reading grantResults.
     */
    public static final int LOCATION_RESP = 0x51;
    /**
     * Id of the post last passed to repostClick; shareWx puts it into the share path. Holds -1
     * until a repost popup has been opened.
     */
    private int shareId = -1;
    /**
     * Created again by initLocation on each checkLocation and set to null by destroyLocation;
     * startLocation and stopLocation need it to be non-null.
     */
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    /**
     * True while the coupon icon is on screen. The touch handler hides the icon only while this is
     * true and schedules its return only while it is false.
     */
    private boolean isShowFloatImage = true;
    /**
     * Tab titles, rebuilt in getSortList in the same order as the fragments so that indices match.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private SignDia signDia;
    /**
     * Editor for the current user's preference file, opened in each onResume; likeSucceed writes
     * the like count through it.
     */
    private SharedPreferences.Editor edit;
    /**
     * Copied into the arguments of each SocialFrg under the key "tasks".
     */
    private String tasks = "";

    /**
     * Time of the last ACTION_UP that scheduled the icon's return; a touch-down within 1000 ms of
     * it cancels the timer.
     */
    private long upTime;
    private Timer timer;
    /**
     * Distance in pixels the coupon icon slides right to hide. Set by initNew's layout listener; 0
     * before that.
     */
    private int moveDistance;
    /**
     * Decides which flipper advances on the next tick. With ticks every 5 s, each flipper changes
     * every 10 s and the two are 5 s out of step.
     */
    private boolean advanceIvOne = true;
    private ArrayList<String> ivTwoUrls;
    private ArrayList<String> ivOneUrls;
    /**
     * Fixed hint texts shown by home_scroller; viewClick indexes this list with the scroller's
     * displayed child.
     */
    private ArrayList<String> strings;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment.
     * handleMessage touches views, so timer ticks reach them here rather than on the Timer thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled; initTu's TimerTask sends it.
            if (msg.what == 1) {

                if (advanceIvOne) {
                    // A tick that arrives while a flipper field is null skips that flipper, but
                    // the turn still passes to the other one.
                    if (iv_one!=null) {
                        iv_one.showNext();
                    }
                    advanceIvOne = false;
                }else{
                    if (iv_two!=null) {
                        iv_two.showNext();
                    }
                    advanceIvOne = true;
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Created in initFloatTouchListener, registered with MainActivity in getCoupen and
     * unregistered in onDestroy.
     */
    private MainActivity.FragmentTouchListener fragmentTouchListener;
    /**
     * Y position of the previous touch event. Each move overwrites it, so the 10 px test compares
     * consecutive events, not the distance from the touch-down.
     */
    private float startY;

    /**
     * Order: status text, presenter created if absent, first post fetch, hint rotation,
     * layout-dependent setup deferred to pre-draw, then listeners and the refresh gate.
     */
    @Override
    public void initView(View view) {
        location_city_tv.setText("定位中");
        if (homeFrgP == null) {
            homeFrgP = new HomeFrgP(getContext());
        }
        pages = 1;
        //拉取动态列表
        setNetData("");

        strings = new ArrayList<>();
        strings.add("民达煤矿");
        strings.add("敖包梁尚山煤炭");
        strings.add("张家梁煤矿");
        strings.add("乌兰哈达露天矿");
        strings.add("张大银煤矿");

        // The notices are added before startFlipping so the first cycle has items to show.
        home_scroller.addNotice(strings);
        home_scroller.startFlipping();


        //设置消息
        ll_message.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                //设置状态栏字体颜色
                StatusBarTextColor.setLightStatusBar(getActivity(),true);
                // Removing the listener keeps this one-time setup (grid, click listeners, location
                // request) from running again on later frames.
                rec_tab_card_ll.getViewTreeObserver().removeOnPreDrawListener(this);
                //获取rec tab 卡片的高度
                int height = rec_tab_card_ll.getHeight();
                //求出Tab图标的大小
                float icon_width = (ll_message.getWidth()/5);
                //初始化 RecyclerView
                initRecycler(icon_width);
                onClickView();
                //检查定位权限
                checkLocation();
                // Returning true lets the current frame draw.
                return true;
            }
        });
        // The listeners go on after the first fetch has been started but before any layout.
        init();
        // The refresh gate has to be in place before the user can pull to refresh.
        initAppBarRefreshGate();
    }

    /**
     * Splits the notice images across the two flippers and starts the 5 s tick (first tick also
     * after 5 s). Each call cancels the timer held before it and creates a new one.
     */
    private void initTu(ArrayList<String> messageList) {

        // Cancelling first keeps several tick tasks from running together after repeated notice
        // loads or refreshes.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The flipper's own auto start is turned off; advancing comes only from the handler ticks.
        iv_one.setAutoStart(false);
        // Scheduled before the views are rebuilt. The first tick comes after 5000 ms and then one
        // every 5000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
            }
        }, 5000,5000);

         // New lists on each call, so the clear calls below act on empty lists.
         ivTwoUrls = new ArrayList<String>();
         ivOneUrls = new ArrayList<String>();
        ArrayList<String> temp = new ArrayList<>();
        ivTwoUrls.clear();
        ivOneUrls.clear();
        temp.clear();
        // Both flippers are emptied so that a repeated call replaces the images instead of adding
        // to them.
        iv_one.removeAllViews();
        iv_two.removeAllViews();
        // Even indices go to ivOneUrls. Odd indices go to ivTwoUrls and temp.
        for (int i=0;i<messageList.size();i++){
            if (i % 2 == 0) {
                ivOneUrls.add(messageList.get(i));
            }else {
                ivTwoUrls.add(messageList.get(i));
                temp.add(messageList.get(i));
            }
        }
        // An odd count, or exactly two items, gives each flipper every image, rotated so the two
        // show different items. For [a,b,c]: ivTwoUrls becomes [b,a,c] and ivOneUrls becomes [a,c,b].
        // For [a,b]: [b,a] and [a,b]. For four items, each flipper keeps its own half: [b,d] and
        // [a,c].
        if (messageList.size() % 2 != 0 || messageList.size() == 2) {
            temp.addAll(ivOneUrls);
            ivOneUrls.addAll(ivTwoUrls);
            ivTwoUrls = temp;
        }

        // ivTwoUrls fills iv_two and ivOneUrls fills iv_one.
        View view = null;
        // An empty messageList leaves both flippers empty; ticks still run and showNext has no
        // children to show.
        for (int i = 0; i < ivTwoUrls.size(); i++) {
             view = getImageView(ivTwoUrls.get(i));
            iv_two.addView(view);
        }
        for (int i = 0; i < ivOneUrls.size(); i++) {
              view = getImageView(ivOneUrls.get(i));
            iv_one.addView(view);

        }
    }

        /**
         * Builds a center-cropped ImageView loaded by Glide from Api.CN_BASE_URL plus the relative
         * url, skipping the memory cache. CornerTransform gets a 10 dp radius, and all four
         * setExceptCorner flags are passed as false.
         */
        private View getImageView(String url) {
        ImageView iv = new ImageView(getActivity());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        CornerTransform transformation = new CornerTransform(getActivity(), DensityUtil.dip2pxRatio(getActivity(),10));
        transformation.setExceptCorner(false, false, false, false);
        Glide.with(this)
                .asBitmap()
                .skipMemoryCache(true)
                .load(Api.CN_BASE_URL + url)
                .transform(transformation)
                .into(iv);
        return iv;
    }



    /**
     * AppBarLayout reports 0 when fully expanded and negative values as it collapses. At -120
     * refresh is disabled, so a downward drag expands the bar first; at 0 it is enabled.
     */
    private void initAppBarRefreshGate() {
        //AppBar 完全展开时才允许下拉刷新
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (verticalOffset >= 0) {
                    refresh_home.setEnabled(true);
                } else {
                    refresh_home.setEnabled(false);
                }
            }
        });
    }

    /**
     * Each call builds a new listener object and overwrites the field, which getCoupen then
     * registers. Down cancels a pending return, move hides the icon, up schedules its return;
     * every event returns false.
     */
    private void initFloatTouchListener() {
        //实现MainActivity OnTouchListener接口
        fragmentTouchListener = new MainActivity.FragmentTouchListener() {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {

                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // Example: up at time t, down at t+400 ms cancels the timer, so the icon
                        // stays hidden; down at t+1500 ms leaves it running, and the icon returns
                        // 5 s after t.
                        if (System.currentTimeMillis() - upTime < (long) 1000) {
                            timer.cancel();
                        }
                        startY = ev.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:

                        float curY = ev.getY();
                        // The hide starts once one event moves more than 10 px from the previous
                        // one; after hideFloatImage, isShowFloatImage is false, so further moves
                        // do nothing.
                        if (Math.abs(startY - curY) > 10) {
                            if (isShowFloatImage) {
                                //隐藏悬浮框
                                hideFloatImage(moveDistance);
                            }
                        }
                        startY = ev.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only a hidden icon gets a return scheduled. The new Timer replaces the
                        // field, so later cancels act on this one.
                        if (!isShowFloatImage) {
                            //获取当前时间戳
                            upTime = System.currentTimeMillis();
                            //启动定时器，特定时间后显示悬浮框
                            timer = new Timer();
                            timer.schedule(new FloatTask(), 5000);
                        }
                        break;
                }
                return false;
            }
        };
    }

    /**
     * Posts the edit text under "set_input_et" so subscribers to that tag receive this view, then
     * wires focus, the search key and pull-to-refresh.
     */
    private void init() {
        //设置默认
        EventBus.getDefault().post(home_search_et, "set_input_et");
        home_search_et.clearFocus();

        //设置获取焦点事件
        home_search_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EventBus.getDefault().post(true, "set_half_tp");
                    home_search_ll.setGravity(Gravity.LEFT);
                    home_search_ll.setGravity(Gravity.CENTER_VERTICAL);
                    tv_closes.setVisibility(View.VISIBLE);
                    home_scroller.setVisibility(View.GONE);

                } else {
                    EventBus.getDefault().post(false, "set_half_tp");

                    home_search_ll.setGravity(Gravity.LEFT);
                    home_search_ll.setGravity(Gravity.CENTER_VERTICAL);
                    home_search_et.setText("");
                    home_search_et.setVisibility(View.GONE);
                    tv_closes.setVisibility(View.GONE);
                    home_scroller.setVisibility(View.VISIBLE);
                }

            }
        });

        //设置回车事件
        home_search_et.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search key is handled. An empty query searches the current hint (a
            // CharSequence) under "sales_search", then tells the host "2" and restores the hint
            // row.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                if (!v.getText().toString().isEmpty()) {
                    EventBus.getDefault().post(v.getText().toString(), "sales_search");
                } else {
                    //输入为空时用提示文字搜索
                    EventBus.getDefault().post(home_search_et.getHint(), "sales_search");
                }
                // 收起键盘
                home_search_et.clearFocus();
                onButtonPressed("2");
                hideKeyboard();
                tv_closes.setVisibility(View.GONE);
                home_search_et.setVisibility(View.GONE);
                home_scroller.setVisibility(View.VISIBLE);
            }
            // Returns false for every action, so the editor's default handling still runs.
            return false;
        });

        //设置刷新
        refresh_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the running tick; initTu starts a new one the next time notice data
                // arrives through getNoticeData.
                if (timer!=null) {
                    timer.cancel();
                }
                pages = 1;
                setNetData("");
                // Refresh reloads the post list and rebuilds the category tabs.
                loadSortList();
            }
        });
        msg_fl.setOnClickListener(this);
    }


    /**
     * 设置半透明模式
     */
    private void setTpOn() {
        // One animation instance is started on all three views, so they fade in together over 500
        // ms.
        AlphaAnimation aa = new AlphaAnimation(0, 1);
        aa.setDuration(500);
        half_tp_v.startAnimation(aa);
        half_tp_vs.startAnimation(aa);
        half_tp_va.startAnimation(aa);
    }

    /**
     * 不透明模式
     */
    private void setTpExit() {
        // Same as setTpOn in reverse: alpha 1 to 0 over 500 ms. setHalfTp hides the views right
        // after starting it.
        AlphaAnimation aa = new AlphaAnimation(1, 0);
        aa.setDuration(500);
        half_tp_v.startAnimation(aa);
        half_tp_vs.startAnimation(aa);
        half_tp_va.startAnimation(aa);
    }


    private void initBannerView() {
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
            }
        });
        banner.setIndicatorVisible(true);//设置是否显示pageIndcator
    }

    /**
     * Runs from the first pre-draw and from every onResume, so a new client is made each time. It
     * locates only when permission is already held; otherwise the label shows the no-permission
     * text, and the request code is LOCATION_RESP.
     */
    private void checkLocation() {

        //初始化定位参数
        initLocation();
        if (PermissionUtils.checkReadPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION, LOCATION_RESP)) {
            //启动定位
            startLocation("");
        } else {
            location_city_tv.setText("未获得权限");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_RESP) {
            //再次执行定位
            startLocation("");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GeneralV) {
            mListener = (GeneralV) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    /**
     * Returns whatever homeFrgP holds, which is null until initView creates it.
     */
    @Override
    public BasePresenter initPresenter() {
        return homeFrgP;
    }

    /**
     * 重新连接
     *
     * @param is_error
     */
    @Override
    public void setNo_connect(boolean is_error) {
        iv_new.clearAnimation();
        iv_new.setVisibility(View.GONE);
        refresh_home.setRefreshing(false);

    }

    /**
     * 刷新首页数据
     */
    @Override
    public void setRefresh_tv(View view) {

        refresh_home.setRefreshing(true);
        if (timer!=null) {
            timer.cancel();

        }
        homeFrgP.getSocialNoticeList();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager adds the returned view to the
        // container.
        view = inflater.inflate(R.layout.frg_home, container, false);
        return view;
    }

    @Override
    protected BaseView getV() {
        return this;
    }

    /**
     * 按钮触发回调
     *
     * @param position
     */
    public void onButtonPressed(String position) {
        if (mListener != null) {
            mListener.backData(position);
        }
    }


    /**
     * 启动定位
     *
     * @param location
     */
    @Subscriber(tag = "location")
    public void startLocation(String location) {

        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 初始化定位
     */

    private void initLocation() {
        // The client made on an earlier resume is released first.
        destroyLocation();
        //初始化client
        locationClient = new AMapLocationClient(getContext());
        //设置定位参数
        locationOption = getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//设置定位模式为低功耗模式
        mOption.setGpsFirst(false);//设置不优先使用gps
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setOnceLocationLatest(true);//设置等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);//设置网络请求的协议为HTTPS
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        return mOption;
    }

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    location_city_tv.setText(location.getCity());
                } else {
                    location_city_tv.setText("定位失败");
                }
            } else {
                location_city_tv.setText("定位失败");
            }
            stopLocation();
        }
    };


    /**
     * 初始化 tab 类型 recycler
     *
     * @param icon_width
     */
    private void initRecycler(float icon_width) {
        HomeRecommendAda adapter = new HomeRecommendAda(DataUtils.getHomeTabNavigation(getActivity()));
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

                switch (pos) {
                    case 1:
                        mStartActivity(CoalGoodsAct.class, null);
                        break;
                    case 2:
                        mStartActivity(GroupGoodsAct.class, null);
                        break;
                    case 3:
                        mStartActivity(PurchaseInfoAct.class, null);
                        break;
                    case 4:
                        mStartActivity(PortPriceActivity.class, null);
                        break;
                    case 5:
                        mStartActivity(MarketInfoAct.class, null);
                        break;
                    case 6:
                        mStartActivity(CoalPriceLAct.class, null);
                        break;
                    case 7:
                        mStartActivity(YmAdvisoryAct.class, null);
                        break;
                    case 8:
                        mStartActivity(BiddingAct.class,null);
                        break;
                    case 9:
                        mStartActivity(LogisticsListAct.class, null);
                        break;
                    case 10:
                        mStartActivity(RoadItemAct.class, null);
                        break;
                    case 11:
                        mStartActivity(FreightAct.class, null);
                        break;
                    case 12:
                        mStartActivity(CloudTradingAct.class, null);
                        break;

                }
            }

            @Override
            public void onItemLongClick(View v, int pos) {

            }
        });
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setAutoMeasureEnabled(true);
        tab_recycler.setHasFixedSize(true);
        adapter.setWidthHeight(icon_width, icon_width);
        tab_recycler.setLayoutManager(layoutManager);
        tab_recycler.setAdapter(adapter);
        tab_recycler.setNestedScrollingEnabled(false);
        //设置底部细滑动条
        tab_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int i = tab_recycler.computeHorizontalScrollRange();
                if (i <= 0) {
                    i = 0;
                }
                double offset = tab_recycler.computeHorizontalScrollOffset();
                double max = i - tab_recycler.computeHorizontalScrollExtent();
                float offset_distance = (float) (offset * 1.0 / max);
                int indicatorWidth = rlIndicator.getWidth();
                int lineWidth = mainLine.getWidth();
                int maxDistance = indicatorWidth - lineWidth;
                mainLine.setTranslationX(maxDistance * offset_distance);
            }
        });

    }

    /**
     * Sets status_bar_line's height to the status bar height; the layout params must be
     * Toolbar.LayoutParams for the cast to work.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initStatusBar() {

        Toolbar.LayoutParams partParams = (Toolbar.LayoutParams) status_bar_line.getLayoutParams();
        partParams.height = StatusBarCompatUtils.getStatusBarHeight(getActivity());
        status_bar_line.setLayoutParams(partParams);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指<br>
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double divMove(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * Also receives EventBus "post_refresh"; the string is not used. Resets paging, then requests
     * the post list.
     */
    @Subscriber(tag = "post_refresh")
    private void setNetData(String s) {

        pages = 1;
        //拉取动态列表

        homeFrgP.getSocialNoticeList();
    }

    /**
     * Asks the presenter for categories; getSortList receives them and rebuilds the tabs.
     */
    private void loadSortList() {
        homeFrgP.getSortList();
    }

    /**
     * Registers this fragment as the click listener; viewClick handles these ids by switching on
     * them.
     */
    private void onClickView() {
        notice_more.setOnClickListener(this);
        home_scan_im.setOnClickListener(this);
        home_search_ll.setOnClickListener(this);
        tv_closes.setOnClickListener(this);
        half_tp_v.setOnClickListener(this);
        half_tp_vs.setOnClickListener(this);
        half_tp_va.setOnClickListener(this);
        iv_new.setOnClickListener(this);
    }


    @Override
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.home_search_ll:

                // Acts only while the field is hidden, so a second tap on the row does nothing.
                if (home_search_et.getVisibility() != View.VISIBLE) {
                    home_scroller.setVisibility(View.GONE);
                    //弹出edit输入提示
                    home_search_et.setFocusable(true);
                    home_search_et.setVisibility(View.VISIBLE);

                    int displayedChild = home_scroller.getDisplayedChild();
                    // The hint is the entry at the scroller's displayed child, so that index must
                    // stay within the strings list.
                    home_search_et.setHint(strings.get(displayedChild));
                    tv_closes.setVisibility(View.VISIBLE);
                    home_search_et.setFocusableInTouchMode(true);
                    home_search_et.requestFocus();

                    showKeyboard(home_search_et);

                }

                break;
            case R.id.tv_closes:
                home_search_et.clearFocus();
                home_search_et.setVisibility(View.GONE);
                home_scroller.setVisibility(View.VISIBLE);
                tv_closes.setVisibility(View.GONE);
                break;
            case R.id.msg_fl:
                mStartActivity(MsgAct.class, null);
                break;

            case R.id.home_scan_im:
                // The scanner opens only when checkPermissionFirst returns true; otherwise the
                // user taps again after the request.
                if (PermissionUtils.checkPermissionFirst(getActivity(), PERMISSION_CODE_FIRST,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"})) {
                    mStartActivity(ScanAct.class, null);
                }
                break;
            case R.id.iv_new:
                //领取优惠券
                Bundle bundle = new Bundle();
                // The coupon screen receives type "new_user" and user_id 0.
                bundle.putString("type", "new_user");
                bundle.putInt("user_id", 0);
                mStartActivity(GoodsCouponStayAct.class, bundle);
                break;
        }
    }


    /**
     * 数据回调 这里主要判断是否有动态
     *
     * @param querData
     */
    @Override
    public void succeed(List querData) {

        ErrorConnect(false);

        refresh_home.setRefreshing(false);
        if (pages == 1) {
            MyApplication.socialList.clear();
        }

        for (int i = 0; i < querData.size(); i++) {

            MyApplication.socialList.add((CommunityMDataBean) querData.get(i));
        }
        if (querData.isEmpty()) {

        }
        // The adapter gets the shared list and pages advances only when mAdapter is set.
        if (mAdapter != null) {
            mAdapter.setList(MyApplication.socialList);
            mAdapter.notifyDataSetChanged();
            pages++;
        }

    }


    @Override
    public void fail(String error) {

        showToastLong(error);
        refresh_home.setRefreshing(false);
    }

    @Override
    public void net_fail(int code) {
        ErrorConnect(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
        destroyLocation();
        if (timer != null) {
            timer.cancel();
        }
        // Unregisters only the last listener created by initFloatTouchListener. The cast requires the host to be
        // MainActivity.
        if (fragmentTouchListener != null) {
            //取消注册
            ((MainActivity) getActivity()).unRegisterFragmentTouchListener(fragmentTouchListener);
        }
    }

    @Override
    public void getNoticeData(ArrayList<String> messageList) {
       initTu(messageList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ISREFRESH is a global flag: a set value reloads the categories once and is then reset.
        if (MyApplication.ISREFRESH) {
            loadSortList();
            MyApplication.ISREFRESH = false;
        }

        // The sign-in prompt is checked only when the fragment is visible and the user is logged
        // in; the early return also skips the editor and location lines below.
        if (getUserVisibleHint()) {
            //用户可见 尝试显示每日签到
            if (!CommKey.checkLogin(getActivity())) {
                return;
            }
            //读取签到状态
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(PStoreUtils.getInt(getActivity(), "user_id", 0) + "", Context.MODE_PRIVATE);
            boolean b = sharedPreferences.getBoolean("sign_in", false);
            if (!b) {
                //执行签到
                initSign();
            }
        }
        // The preference file is named after the stored user id, for example "42", or "0" when
        // none is stored.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(PStoreUtils.getInt(getActivity(), "user_id", 0) + "", Context.MODE_PRIVATE);
        edit = sharedPreferences.edit();
        // Location is checked again on every resume, which rebuilds the client.
        checkLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner's automatic paging.
        banner.pause();//暂停轮播
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            //用户可见 尝试显示每日签到
            if (!CommKey.checkLogin(getActivity())) {
                return;
            }
            //读取签到状态
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(PStoreUtils.getInt(getActivity(), "user_id", 0) + "", Context.MODE_PRIVATE);
            boolean b = sharedPreferences.getBoolean("sign_in", false);
            if (!b) {
                //执行签到
                initSign();
            }
        }
    }

    /**
     * The null check makes repeated calls harmless: a second call finds no client.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            //置为空
            locationClient = null;
            locationOption = null;
        }
    }


    /**
     * Set by repostClick and read by repost, shareWx and shareQq, so one of the popup actions
     * works only after a repostClick.
     */
    private CommunityMDataBean dataBean;
    private String image_path;
    private RepostPop repostPop;

    /**
     * 转发
     *
     * @param dataBean
     */
    @Override
    public void repostClick(CommunityMDataBean dataBean, View v, String image_path) {
        shareId = dataBean.getId();
        this.dataBean = dataBean;
        this.image_path = image_path;
        repostPop = new RepostPop(v, v.getContext(), this);
        repostPop.isShowing();

    }

    /**
     * 点赞
     *
     * @param position
     */
    @Override
    public void likeClick(int position, boolean isLike) {

        // Liking needs a login; without one the user gets a toast and the login screen.
        if (CommKey.checkLogin(getActivity())) {
            //点赞服务
            homeFrgP.giveLike(position, isLike);
        } else {
            ToastUtil.showMessage(getActivity(), "请登录");
            mStartActivity(LoginAct.class, null);
        }
    }

    /**
     * 点赞后的处理
     *
     * @param position
     */
    @Override
    public void likeSucceed(int position) {
        mAdapter.updateLike(true, position);

        boolean doPoint = getActivity().getSharedPreferences(PStoreUtils.getInt(getActivity(), "user_id", 0) + "", Context.MODE_PRIVATE).getBoolean("doPoint", false);
        if (doPoint){
            count = getActivity().getSharedPreferences(PStoreUtils.getInt(getActivity(), "user_id", 0)+"", Context.MODE_PRIVATE).getInt("count", 0);
            count ++;
            // Writes through the editor opened in onResume, into the file of the user id read at
            // that time.
            edit.putInt("count",count);
            edit.commit();//提交刷新数据
            if ((count) >= 3){
                SharedPreferences.Editor edit = getActivity().getSharedPreferences(PStoreUtils.getInt(getActivity(), "user_id", 0)+"", Context.MODE_PRIVATE).edit();
                edit.putBoolean("point",true);
                edit.commit();//提交刷新数据
            }
        }
    }


    /**
     * Copy of the stored "count" value, read again from preferences on each likeSucceed.
     */
    private int count;
    private boolean isFollow = false;
    /**
     * Maps post position to the isFollow value from followClick. get returns false for positions
     * never recorded.
     */
    private final SparseBooleanArray followStates = new SparseBooleanArray();

    /**
     * 关注
     *
     * @param position
     */
    @Override
    public void followSucceed(int position) {
        LogUtils.i("followSucceed", isFollow + "");
        // The adapter receives the opposite of the value that followClick recorded for this post.
        mAdapter.updateFollow(!followStates.get(position), position);
    }

    /**
     * 转发推送成功
     *
     * @param position
     */
    @Override
    public void repostSucceed(int position) {
        // A successful repost rebuilds the category tabs.
        loadSortList();
        ToastUtil.showMessage(getActivity(), "转发成功");
    }

    /**
     * 删除消息
     *
     * @param position
     */

    @Override
    public void delSucceed(int position) {
        // Removes the row at that position from the adapter.
        mAdapter.delList(position);
    }


    @Override
    public void getCommunity(MineSocialBean mineSocialBean) {
    }

    /**
     * 获取轮播图
     *
     * @param imgData
     */
    @Override
    public void getBanner(ArrayList<String> imgData) {
        // A null or empty list leaves the banner as it was; otherwise each page gets a new
        // BannerViewHolder.
        if (imgData != null && imgData.size() > 0) {
            //设置轮播
            LogUtils.i("getBanner", imgData.get(0));
            banner.setPages(imgData, new MZHolderCreator<BannerViewHolder>() {

                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
        }

    }

    /**
     * 帖子种类处于 动态
     *
     * @param socialSort
     */
    @Override
    public void getSortList(ArrayList<CommunitySortBean> socialSort) {
        ErrorConnect(false);

        List<Fragment> fragments = new ArrayList<>();
        titles.clear();
        titles.add("全部");//等于-1时
        fragments.add(setFrg(-1));
        titles.add("热门");//等于-200时
        fragments.add(setFrg(-200));
        if (CommKey.checkLogin(mContext)) {
            titles.add("关注");//等于-100时
            fragments.add(setFrg(-100));
        }
        for (int i = 0; i < socialSort.size(); i++) {
            fragments.add(setFrg(socialSort.get(i).getId()));
            titles.add(socialSort.get(i).getName());
        }
        // A new adapter is built on every call, and the first tab is selected again.
        MySocialFrgAda myAdapter = new MySocialFrgAda(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(myAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Indicator height 0 hides the tab layout's selection underline.
        tabLayout.setSelectedTabIndicatorHeight(0);//去除多余下标

        viewPager.setCurrentItem(0);
    }

    /**
     * 优惠券的回调  0为没有新用户优惠券
     *
     * @param newUserCoupon
     */
    @Override
    public void getCoupen(int newUserCoupon) {
        // 0 means no new-user coupon, so the icon is stopped and hidden. Any other value shows it,
        // registers a new touch listener with MainActivity and starts the swing.
        if (newUserCoupon == 0) {

            iv_new.clearAnimation();
            iv_new.setVisibility(View.GONE);
        } else {
            iv_new.setVisibility(View.VISIBLE);
            //监听触摸以收起和显示优惠券悬浮图标
            initFloatTouchListener();
            if (fragmentTouchListener != null) {
                //注册监听接口
                ((MainActivity) getActivity()).registerFragmentTouchListener(fragmentTouchListener);
            }
            initNew();
        }
    }

    @Override
    public void getSign(boolean isSigned) {
        if (!isSigned && getUserVisibleHint()) {
            //签到
            initSign();
        }
    }

    /**
     * Checks in order: logged in, the global "is_succeed" is false, the per-user "sign" is false.
     * The flags are written before the dialog is built, so onResume and setUserVisibleHint
     * together show it at most once.
     */
    private void initSign() {

        if (!CommKey.checkLogin(getActivity())) {
            return;
        }
        boolean b = PStoreUtils.getBoolean(getActivity(), "is_succeed", false);
        if(b){
            return;
        }
        //是否签到
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(PStoreUtils.getInt(getActivity(), "user_id", 0) + "", Context.MODE_PRIVATE);
        Log.e("当前状态：：；", sharedPreferences.getBoolean("sign", false)+"");
        if (!sharedPreferences.getBoolean("sign", false)) {
            //弹出签到窗口
            SharedPreferences.Editor edit = getActivity().getSharedPreferences(PStoreUtils.getInt(getActivity(), "user_id", 0)+"", Context.MODE_PRIVATE).edit();
            edit.putBoolean("sign",true);//更新状态
            edit.putBoolean("sign_in", true);
            edit.commit();//提交刷新数据

            signDia = new SignDia(getActivity());
            signDia.show();
            // The dialog's button opens the points screen and closes the dialog.
            signDia.setmListener(new SignDia.Listen() {

                @Override
                public void search() {
                    mStartActivity(PointsAct.class,null);
                    signDia.dismiss();
                }
            });


        }
    }

    @Override
    public void collectionSucceed(int position) {

    }


    /**
     * 取消点赞成功
     *
     * @param position
     */
    @Override
    public void delLike(int position) {
        // Turns the like off for that row; likeSucceed turns it on.
        mAdapter.updateLike(false, position);
    }

    /**
     * tab 设置关注查询
     *
     * @param state
     * @return
     */
    private SocialFrg setFrg(int state) {
        SocialFrg social = new SocialFrg();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        if (this.tasks != null) {
            bundle.putString("tasks", tasks);
        }
        social.setArguments(bundle);
        return social;
    }

    /**
     * 关注
     *
     * @param isFollow
     * @param position
     */
    @Override
    public void followClick(int position, boolean isFollow) {
        // Kept per post; followSucceed reads it when the server replies.
        this.isFollow = isFollow;
        followStates.put(position, isFollow);
        // The presenter answers by calling followSucceed with the same position.
        homeFrgP.clickCommentFollow(position);
    }

    /**
     * 头像点击
     *
     * @param userId
     */
    @Override
    public void headClick(int userId) {

        // Opens the user's social page with the tapped user id.
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", userId);
        mStartActivity(MineSocialAct.class, bundle);
    }

    /**
     * 帖子跳转
     *
     * @param communityMDataBean
     */
    @Override
    public void itemClick(CommunityMDataBean communityMDataBean) {
        // Opening a post needs a login; otherwise the user gets a toast and the login screen.
        if (CommKey.checkLogin(getActivity())) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", communityMDataBean.getId());
            mStartActivity(SocialContentAct.class, bundle);
        } else {
            ToastUtil.showMessage(getActivity(), "请登录");
            mStartActivity(LoginAct.class, null);
        }
    }

    @Override
    public void commentClick(String communityMDataBean) {

    }

    /**
     * 更多
     *
     * @param communityMDataBean
     */
    @Override
    public void moreClick(CommunityMDataBean communityMDataBean) {
        // The dialog's delete action sends the post id to delSocialPost; delSucceed removes rows
        // by position.
        SocialMoreDialog moreDialog = new SocialMoreDialog(getActivity());
        moreDialog.setDelClick(view -> homeFrgP.delSocialPost(communityMDataBean.getId()));
    }

    /**
     * 商品点击
     *
     * @param id_no
     * @param s
     */
    @Override
    public void coalClick(int id_no, String s) {


        // The id goes as a string with isCoalX false; s is not used. goodsClick passes the id as
        // an int, so each detail screen reads its own type.
        Bundle bundle = new Bundle();
        bundle.putString("id_no", String.valueOf(id_no));
        bundle.putBoolean("isCoalX", false);
        mStartActivity(StockCoalGoodsDetailsAct.class, bundle);

    }

    @Override
    public void goodsClick(int id_no) {

        Bundle bundle = new Bundle();
        bundle.putInt("id_no", id_no);
        mStartActivity(CoalGoodsDetailsAct.class, bundle);
    }

    /**
     * EventBus "post_msg" switches the unread dot.
     */
    @Subscriber(tag = "post_msg")
    private void setMsgIcon(boolean isVisible){
        setUnreadDot(isVisible,"");
    }

    @Subscriber(tag = "set_half_tp")
    private void setHalfTp(boolean isVisible){
        // Fades the overlays, then sets their visibility, so they change state at the start of the
        // fade.
        if (isVisible) {
            setTpOn();
            half_tp_v.setVisibility(View.VISIBLE);
            half_tp_vs.setVisibility(View.VISIBLE);
            half_tp_va.setVisibility(View.VISIBLE);
        }else{
            setTpExit();
            half_tp_v.setVisibility(View.GONE);
            half_tp_vs.setVisibility(View.GONE);
            half_tp_va.setVisibility(View.GONE);

        }
    }

    //是否有最新的未读 消息
    public void setUnreadDot(boolean isUnreadNumber , String num){
        if(isUnreadNumber)
            home_msg_dot.setVisibility(View.VISIBLE);
        else
            home_msg_dot.setVisibility(View.GONE);
    }


    /**
     * Runs on the Timer thread, so the show animation is posted to the UI thread. A timer that
     * outlived the fragment finds no activity and shows nothing.
     */
    private class FloatTask extends TimerTask {
        @Override
        public void run() {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // moveDistance is read when the task runs, so it uses the latest measured
                    // value.
                    showFloatImage(moveDistance);
                }
            });
        }
    }


    @Override
    public void repost(View v) {
        //转发给好友
        Bundle bundle = new Bundle();
        // The target screen gets this post's own fields and, for a repost, the content and author
        // of the original post.
        bundle.putInt("id", dataBean.getId());
        bundle.putString("image_path", image_path);
        bundle.putString("repost_context", dataBean.getMain_body());
        bundle.putBoolean("is_transmit", dataBean.isIs_transmit());
        bundle.putInt("user_id", dataBean.getUser_id());
        bundle.putString("at_name", dataBean.getUser_name());
        if (dataBean.isIs_transmit()) {
            //转发用户 & 内容
            BasePostBean base_post = dataBean.getBase_post();
            bundle.putString("content", base_post.getMain_body());
            // The "" + concatenation turns a null name into the text "null" before replacePhone.
            bundle.putString("title", PhoneUtil.replacePhone("" + base_post.getUser_name()));
        } else {
            //转发用户 & 内容
            bundle.putString("content", dataBean.getMain_body());
            bundle.putString("title", PhoneUtil.replacePhone("" + dataBean.getUser_name()));
        }
        mStartActivity(TransmitAct.class, bundle);

    }

    @Override
    public void shareWx(View v) {

        // Uses this post's body, or the original post's body when that is empty; the share path
        // carries shareId.
        String content= "";
        if(!dataBean.getMain_body().equals("")){
            content=dataBean.getMain_body();
        }else{
            content=dataBean.getBase_post().getMain_body();
        }
        ShareUtil.weChatMiniShare("/pages/social/item_social/item_social?id="+shareId,mContext,content,image_path);

        // When the per-user flag "doShare" is true, sharing sets "share" to true, the same as in
        // shareQq.
        boolean doShare = getActivity().getSharedPreferences(PStoreUtils.getInt(getActivity(), "user_id", 0) + "", Context.MODE_PRIVATE).getBoolean("doShare", false);
        if (doShare){
            SharedPreferences.Editor edit = getActivity().getSharedPreferences(PStoreUtils.getInt(getActivity(), "user_id", 0)+"", Context.MODE_PRIVATE).edit();
            edit.putBoolean("share",true);
            edit.commit();//提交刷新数据
        }
    }

    @Override
    public void shareQq(View v) {
        // Shares the post body with a link built from Api.SHARE_SOCIAL_LINK and the post id.
        ShareUtil.shareQQ(ShareUtil.SocialTitle, dataBean.getMain_body(), String.format(Api.SHARE_SOCIAL_LINK, String.valueOf(dataBean.getId())), getActivity(), 1);
        boolean doShare = getActivity().getSharedPreferences(PStoreUtils.getInt(getActivity(), "user_id", 0) + "", Context.MODE_PRIVATE).getBoolean("doShare", false);
        if (doShare){
            SharedPreferences.Editor edit = getActivity().getSharedPreferences(PStoreUtils.getInt(getActivity(), "user_id", 0)+"", Context.MODE_PRIVATE).edit();
            edit.putBoolean("share",true);
            edit.commit();//提交刷新数据
        }
    }

    /**
     * Static, so a holder keeps no link to the fragment. createView inflates with no parent;
     * onBind loads the image with a thumbnail at 0.1 size and sets the radius again.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private YLCircleImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_debug_item, null);
            mImageView = view.findViewById(R.id.banner_image);
            mImageView.setRadius((int) context.getResources().getDimension(R.dimen.dp_8));
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            Glide.with(context).load(Api.CN_BASE_URL + data)
                    .thumbnail(0.1f)
                    .into(mImageView);
            mImageView.setRadius((int) context.getResources().getDimension(R.dimen.dp_8));

        }
    }

    /**
     * Slides the icon target pixels to the right in 300 ms; fillAfter on the set keeps it there.
     * Replacing the running swing stops the swing.
     */
    private void hideFloatImage(int target) {
        isShowFloatImage = false;
        TranslateAnimation anim = new TranslateAnimation(0, target, 0, 0);
        anim.setDuration(300);
        AnimationSet animSet = new AnimationSet(true);
        animSet.setFillAfter(true);
        animSet.addAnimation(anim);
        iv_new.startAnimation(animSet);
    }

    /**
     * 显示悬浮框动画
     *
     * @param starPoint
     */
    private void showFloatImage(int starPoint) {
        isShowFloatImage = true;
        TranslateAnimation anim = new TranslateAnimation(starPoint, 0, 0, 0);
        anim.setDuration(300);
        SwingAnimationUtil swingAnim = new SwingAnimationUtil(0, 10, -10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        swingAnim.setDuration(500); // 设置动画持续时间
        swingAnim.setRepeatCount(Animation.INFINITE); // 设置重复次数
        swingAnim.setFillAfter(false);  // 动画执行完后是否停留在执行完的状态
        swingAnim.setStartOffset(500); //执行前的等待时间
        swingAnim.setRepeatMode(Animation.RESTART);
        swingAnim.setInterpolator(new OvershootInterpolator());
        AnimationSet animSet = new AnimationSet(true);
        animSet.setFillAfter(true);  // 动画执行完后是否停留在执行完的状态
        animSet.addAnimation(anim);
        animSet.addAnimation(swingAnim);
        iv_new.startAnimation(animSet);
    }

    /**
     * Starts the endless swing, then measures moveDistance after layout. Example: screen 1080,
     * right 1040, width 120 give 40 + 60 = 100, leaving half of the icon on screen when hidden.
     */
    private void initNew() {
        SwingAnimationUtil animation = new SwingAnimationUtil(0, 10, -10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500); // 设置动画持续时间
        animation.setRepeatCount(Animation.INFINITE); // 设置重复次数
        animation.setFillAfter(false);  // 动画执行完后是否停留在执行完的状态
        animation.setStartOffset(500); //执行前的等待时间
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new OvershootInterpolator());
        iv_new.startAnimation(animation);
        iv_new.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                //悬浮图标隐藏时需要移动的距离
                moveDistance = getScreenWidth() - iv_new.getRight() + iv_new.getWidth() / 2;
                iv_new.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Width in pixels of the activity's default display; needs an attached activity.
     */
    private int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
