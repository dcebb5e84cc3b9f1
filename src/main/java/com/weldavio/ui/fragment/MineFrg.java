/*
 * Renders the signed-in user's profile tab: a header with the avatar, name and verification state;
 * follow, post and follower counts; coupon, points and wallet counts; three order-status grids;
 * and a feature menu trimmed by user identity. On resume, and only while Api.UPLOADING is true, a
 * logged-in user's info is requested through MineFrgP. The presenter answers through succeed,
 * which stores the UserInfoBean in bean and calls initData. initData mixes that bean with profile
 * values cached by PStoreUtils, refills the shared lists and swaps the menu data. When logged out,
 * every count shows zero. Most click paths first check CommKey.checkLogin and send the user to
 * LoginAct if it fails.
 */
package com.weldavio.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.adapter.HomeTabNavigationAda;
import com.weldavio.adapter.ItemClickListener;
import com.weldavio.adapter.RlvGroupAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseFrg;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.HomeTabNavigationBean;
import com.weldavio.bean.RlvGroupBean;
import com.weldavio.bean.UserInfoBean;
import com.weldavio.ui.CompanyAuthAct;
import com.weldavio.ui.DemandInfoAct;
import com.weldavio.ui.LoginAct;
import com.weldavio.ui.ManagePlaceAct;
import com.weldavio.ui.MyOrderAct;
import com.weldavio.ui.PayTipsAct;
import com.weldavio.ui.SettingAct;
import com.weldavio.ui.SupplyInfoAct;
import com.weldavio.ui.WalletAct;
import com.weldavio.ui.balance.BalanceCenterAct;
import com.weldavio.ui.customer_service.IntellCustomerAct;
import com.weldavio.ui.extract_coal.ExtractCoalAct;
import com.weldavio.ui.gp_manage.GpManageAct;
import com.weldavio.ui.logistics.MyTrOrderListAct;
import com.weldavio.ui.mine.cloud_trading.CloudDetailAct;
import com.weldavio.ui.mine.cloud_trading.MineCloudAct;
import com.weldavio.ui.mine.coupon.CouponAct;
import com.weldavio.ui.mine.evaluate.EvaluateAct;
import com.weldavio.ui.mine.group.MineGroupAct;
import com.weldavio.ui.mine.points.PointsAct;
import com.weldavio.ui.mine.transaction_data.TransactionDataAct;
import com.weldavio.ui.mine.wallet.MineWalletAct;
import com.weldavio.ui.motorcade.MotorcadeAct;
import com.weldavio.ui.p.MineFrgP;
import com.weldavio.ui.social.MineSocialAct;
import com.weldavio.ui.social.MyFollowAct;
import com.weldavio.ui.v.MineFrgV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.CircleImageView;
import com.weldavio.widget.picture_select.PictureSelector;
import com.weldavio.widget.pop.AuthTipsDialog;
import com.weldavio.widget.scroll.MyScrollView;
import com.weldavio.widget.status_bar.StatusBarCompatUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Implements MineFrgV so the presenter's callbacks (succeed, fail, net_fail, uploadSucceed) land
 * here. viewClick switches on the ids of the views registered with setOnClickListener(this).
 */
public class MineFrg extends BaseFrg implements MineFrgV {

    //新标题栏
    @BindView(R.id.login_sign_ll)
    LinearLayout login_sign_ll;
    @BindView(R.id.company_name_ll)
    LinearLayout company_name_ll;
    @BindView(R.id.company_name_tv)
    TextView company_name_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.identification_iv)
    ImageView identification_iv;
    @BindView(R.id.mine_setting)
    ImageView mine_setting;
    @BindView(R.id.mine_service)
    ImageView mine_service;
    @BindView(R.id.follow_ll)
    LinearLayout follow_ll;
    @BindView(R.id.follow_num_tv)
    TextView follow_num_tv;
    @BindView(R.id.issue_social_ll)
    LinearLayout issue_social_ll;
    @BindView(R.id.issue_social_num_tv)
    TextView issue_social_num_tv;
    @BindView(R.id.follower_ll)
    LinearLayout follower_ll;
    @BindView(R.id.follower_num_tv)
    TextView follower_num_tv;
    /**
     * Wraps the whole page content; setNo_connect hides it on a connection error and shows it
     * again otherwise.
     */
    @BindView(R.id.my_scroll)
    MyScrollView my_scroll;
    @BindView(R.id.head_icon_fl)
    FrameLayout headIconFl;
    //头像
    @BindView(R.id.head_icon)
    CircleImageView head_icon;
    @BindView(R.id.head_show_icon)
    ImageView head_show_icon;
    @BindView(R.id.go_back_tv)
    ImageView go_back_tv;
    //优惠劵，积分，钱包
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_coupon_num)
    TextView tv_coupon_num;
    @BindView(R.id.tv_points_num)
    TextView tv_points_num;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.tv_wallet_num)
    TextView tv_wallet_num;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.rlv_group)
    RecyclerView rlvGroup;
    @BindView(R.id.tv_group_all)
    TextView tvGroupAll;
    @BindView(R.id.iv_group_orders)
    ImageView ivGroupOrders;
    @BindView(R.id.tv_waybill_all)
    TextView tvWaybillAll;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_mall_orders)
    TextView tvMallOrders;
    @BindView(R.id.tv_mall_all)
    TextView tvMallAll;
    @BindView(R.id.rlv_mall)
    RecyclerView rlvMall;
    @BindView(R.id.tv_cloud_orders)
    TextView tvCloudOrders;
    @BindView(R.id.tv_cloud_all)
    TextView tvCloudAll;
    @BindView(R.id.rlv_cloud)
    RecyclerView rlvCloud;
    @BindView(R.id.view_mall)
    View viewMall;
    @BindView(R.id.view_cloud)
    View viewCloud;
    @BindView(R.id.iv_mall_orders)
    ImageView ivMallOrders;
    @BindView(R.id.iv_waybill_orders)
    ImageView ivWaybillOrders;
    @BindView(R.id.iv_cloud_orders)
    ImageView ivCloudOrders;
    /**
     * Feature menu adapter. It is built in initRecycler with a default trimmed list, and initData
     * replaces its data once the user's identity is known.
     */
    private HomeTabNavigationAda menuAda;
    /**
     * All three grids share the RlvGroupAda type, but each adapter holds its own list below. The
     * lists are cleared and refilled in place, so the adapter keeps the same reference and only
     * needs notifyDataSetChanged.
     */
    private RlvGroupAda rlvGroupAda, rlvMallAda, rlvCloudAda;
    /**
     * Passed unchanged to every getUserInfo call; nothing in this class reassigns it.
     */
    private String type = "info";//刷新类型
    private AuthTipsDialog authTipsDialog;
    /**
     * Cached "ziying" preference, -1 when absent. The value 10 keeps menu entry id 13 for
     * identities 1, 2 and 4, which otherwise remove it.
     */
    private int ziyingType;
    private MineFrgP mineFrgP;

    /**
     * Latest user info from succeed; null until the first successful fetch. initData shows zero
     * counts while it is null.
     */
    private UserInfoBean bean;
    /**
     * Backing lists for the group, mall and cloud grids. Their insertion order fixes the positions
     * that the grid click handlers switch on.
     */
    private ArrayList<RlvGroupBean> listGroup = new ArrayList<>();
    private ArrayList<RlvGroupBean> listMall = new ArrayList<>();
    private ArrayList<RlvGroupBean> listCloud = new ArrayList<>();

    /**
     * Toggles only the scroll content; the retry control wired in initRecycler stays usable to
     * call setRefresh_tv.
     */
    @Override
    public void setNo_connect(boolean isError) {
        if (isError) {
            my_scroll.setVisibility(View.GONE);
        } else {
            my_scroll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retry action: re-requests user info only when logged in. A logged-out retry does nothing, so
     * the content stays as it was.
     */
    @Override
    public void setRefresh_tv(View view) {
        if (CommKey.checkLogin(mContext)) {
            mineFrgP.getUserInfo(type);
        }
    }

    @Override
    public void initView(View view) {
        // The presenter is created first so initPresenter can return it; initRecycler and initRle
        // must run before initData, which fills menuAda and the three grid adapters.
        mineFrgP = new MineFrgP(getActivity());
        initStarBar();
        initUi();
        initRecycler();
        onClickView();
        initRle();
    }

    /**
     * Opens the picture selector under request code 21, with both size arguments taken from dp_220
     * converted to pixels. It is reached from the head_icon click once the login check passes.
     */
    public void selectPicture() {
        PictureSelector
                .create(getActivity(), 21)
                .selectPicture(
                        true,
                        (int) getResources().getDimension(
                                R.dimen.dp_220),
                        (int) getResources().getDimension(
                                R.dimen.dp_220), 1, 1);

    }

    private void initRle() {
        //煤团
        GridLayoutManager rlvGroupManager = new GridLayoutManager(getActivity(), 5, 1, false);
        rlvGroup.setLayoutManager(rlvGroupManager);
        rlvGroupAda = new RlvGroupAda(getActivity(), listGroup);
        rlvGroup.setAdapter(rlvGroupAda);
        // Disabling nested scrolling lets the grid scroll with the outer MyScrollView instead of
        // taking scroll gestures itself.
        rlvGroup.setNestedScrollingEnabled(false);
        rlvGroupAda.setItemOnClick(new RlvGroupAda.ItemOnClick() {
            @Override
            public void itemOnClickList(int position) {
                Bundle bundle = new Bundle();
                // The login check runs before any navigation, so a logged-out tap on any cell
                // opens LoginAct and nothing else.
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                // Each position sends type position+1, e.g. the third cell (position 2) opens
                // MineGroupAct with type 3. A position outside 0 to 4 does nothing.
                switch (position) {
                    case 0:
                        bundle.putInt("type", 1);
                        mStartActivity(MineGroupAct.class, bundle);
                        break;
                    case 1:
                        bundle.putInt("type", 2);
                        mStartActivity(MineGroupAct.class, bundle);
                        break;
                    case 2:
                        bundle.putInt("type", 3);
                        mStartActivity(MineGroupAct.class, bundle);
                        break;
                    case 3:
                        bundle.putInt("type", 4);
                        mStartActivity(MineGroupAct.class, bundle);
                        break;
                    case 4:
                        bundle.putInt("type", 5);
                        mStartActivity(MineGroupAct.class, bundle);
                        break;
                }

            }
        });
        //商城
        GridLayoutManager rlvMallManager = new GridLayoutManager(getActivity(), 3, 1, false);
        rlvMall.setLayoutManager(rlvMallManager);
        rlvMallAda = new RlvGroupAda(getActivity(), listMall);
        rlvMall.setAdapter(rlvMallAda);
        rlvMall.setNestedScrollingEnabled(false);
        rlvMallAda.setItemOnClick(new RlvGroupAda.ItemOnClick() {
            @Override
            public void itemOnClickList(int position) {
                Bundle bundle = new Bundle();
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                switch (position) {
                    case 0:
                        bundle.putInt("type", 1);
                        mStartActivity(MyOrderAct.class, bundle);
                        break;
                    case 1:
                        bundle.putInt("type", 2);
                        mStartActivity(MyOrderAct.class, bundle);
                        break;
                    case 2:
                        bundle.putInt("type", 3);
                        mStartActivity(MyOrderAct.class, bundle);
                        break;
                }
            }
        });
        //云交易
        GridLayoutManager rlvCloudManager = new GridLayoutManager(getActivity(), 3, 1, false);
        rlvCloud.setLayoutManager(rlvCloudManager);
        rlvCloudAda = new RlvGroupAda(getActivity(), listCloud);
        rlvCloud.setAdapter(rlvCloudAda);
        rlvCloud.setNestedScrollingEnabled(false);
        rlvCloudAda.setItemOnClick(new RlvGroupAda.ItemOnClick() {
            @Override
            public void itemOnClickList(int position) {
                Bundle bundle = new Bundle();
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                // Unlike the other grids, this mapping is not position+1: position 1 sends type 3
                // and position 2 sends type 2.
                switch (position) {
                    case 0:
                        bundle.putInt("type", 1);
                        mStartActivity(MineCloudAct.class, bundle);
                        break;
                    case 1:
                        bundle.putInt("type", 3);
                        mStartActivity(MineCloudAct.class, bundle);
                        break;
                    case 2:
                        bundle.putInt("type", 2);
                        mStartActivity(MineCloudAct.class, bundle);
                        break;
                }
            }
        });
    }

    private void initUi() {
        follow_ll.setOnClickListener(this);
        issue_social_ll.setOnClickListener(this);
        follower_ll.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // The argument is ignored; this reloads the avatar from the stored "my_face_url" before
        // the login branch, so both logged-in and logged-out states refresh it.
        setGlidePicture("");
        if (CommKey.checkLogin(getActivity())) {
            login_sign_ll.setVisibility(View.GONE);
            company_name_ll.setVisibility(View.VISIBLE);
            // Profile fields come from values cached by PStoreUtils, not from bean. A missing
            // review status reads as 100 and never matches the -100 that triggers initAuth.
            String phone = PStoreUtils.getString(getActivity(), "mobile", "");
            String company_name = PStoreUtils.getString(getActivity(), "company_name", "");
            String name = PStoreUtils.getString(getActivity(), "name", "");
            int user_follow_count = PStoreUtils.getInt(getActivity(), "user_follow_count", 0);
            int user_release_count = PStoreUtils.getInt(getActivity(), "user_release_count", 0);
            int user_fans_count = PStoreUtils.getInt(getActivity(), "user_fans_count", 0);
            String user_identity = PStoreUtils.getString(getActivity(), "user_identity", "");
            int review_status = PStoreUtils.getInt(getActivity(), "review_ status", 100);
            int identityType = -1;
            ziyingType = PStoreUtils.getInt(getActivity(), "ziying", -1);
            follow_num_tv.setText("" + user_follow_count);
            issue_social_num_tv.setText("" + user_release_count);
            follower_num_tv.setText("" + user_fans_count);
            // bean can still be null here when initData runs before any fetch has succeeded, so
            // the wallet-area counts fall back to "0".
            if (bean != null) {
                tv_coupon_num.setText("" + bean.getCoupon_count());
                tv_points_num.setText("" + bean.getBonus_points());
                tv_wallet_num.setText("" + bean.getMei_coin());
            } else {
                tv_coupon_num.setText("0");
                tv_points_num.setText("0");
                tv_wallet_num.setText("0");
            }
            // Rebuilds the three status grids from bean's order counts; this call dereferences
            // bean directly.
            initListNormal();
            // Maps the cached identity string to 0 to 4. Any other string leaves -1, so the next
            // switch matches no case and the header text, badge and menu keep whatever they showed
            // before.
            switch (user_identity) {
                case "normal":
                    identityType = 0;
                    break;
                case "other_user":
                    identityType = 1;
                    break;
                case "mk_user":
                    identityType = 2;
                    break;
                case "driver":
                    identityType = 3;
                    break;
                case "xxb_user":
                    identityType = 4;
                    break;
            }
            // Each identity styles the header and trims the menu by id. For example, "driver"
            // removes ids 1, 2, 4, 8, 7, 10, 11 and 13, while "xxb_user" with ziying 10 removes
            // only 1 and 11.
            switch (identityType) {
                case 0:
                    //-----未认证--------------
                    phone_tv.setText("企业认证 >");
                    // Unverified users get phone_tv as an enabled, padded, white-text button; its
                    // click goes through viewClick to CompanyAuthAct. setUserState later disables
                    // it for verified identities.
                    phone_tv.setOnClickListener(this);
                    phone_tv.setEnabled(true);
                    phone_tv.setBackgroundResource(R.drawable.mine_phone_tv_bg);
                    phone_tv.setPadding((int) getActivity().getResources().getDimension(R.dimen.dp_10), 0, (int) getActivity().getResources().getDimension(R.dimen.dp_10), 0);
                    phone_tv.setTextColor(getActivity().getResources().getColor(R.color.white));
                    // Falls back to the phone number when no display name is cached.
                    if (StringUtils.isEmpty(name)) {
                        company_name_tv.setText(phone);
                    } else {
                        company_name_tv.setText(name);
                    }
                    identification_iv.setVisibility(View.GONE);
                    menuAda.setmDatas(menuWithout(new int[]{1, 4, 8, 7, 10, 11, 13}));
                    break;

                case 1:
                    //--------供应用户-------采购用户-----
                    identification_iv.setImageResource(R.mipmap.identification);
                    setUserState(phone, name, company_name);
                    if (ziyingType == 10) {
                        menuAda.setmDatas(menuWithout(new int[]{1, 8, 7, 10, 11}));
                    } else {
                        menuAda.setmDatas(menuWithout(new int[]{1, 8, 7, 10, 11, 13}));
                    }
                    break;
                case 2:
                    //----------煤矿用户-----
                    identification_iv.setImageResource(R.mipmap.auth_coal_ic);
                    setUserState(phone, name, company_name);
                    if (ziyingType == 10) {
                        menuAda.setmDatas(menuWithout(new int[]{1, 8, 7, 10}));
                    } else {
                        menuAda.setmDatas(menuWithout(new int[]{1, 8, 7, 10, 13}));
                    }
                    break;
                case 3:
                    //司机
                    identification_iv.setImageResource(R.mipmap.auth_driver_ic);
                    // Drivers show a fixed label in place of the company name after the
                    // verification prefix.
                    setUserState(phone, name, "司机用户");
                    menuAda.setmDatas(menuWithout(new int[]{1, 2, 4, 8, 7, 10, 11, 13}));
                    break;
                case 4:
                    //----------新星煤矿用户-----
                    identification_iv.setImageResource(R.mipmap.auth_info_ic);
                    setUserState(phone, name, company_name);
                    if (ziyingType == 10) {
                        menuAda.setmDatas(menuWithout(new int[]{1, 11}));
                    } else {
                        menuAda.setmDatas(menuWithout(new int[]{1, 11, 13}));
                    }
                    break;

            }
            //判断是否为平台用户
            if (getUserVisibleHint()) {
                Log.e("当前可见", "44444444");
                if (user_identity.equals("normal") && review_status == -100) {
                    initAuth();
                }
            } else {
                Log.e("当可见", "444444");
            }
        }else{
            // The logged-out state zeroes every counter and shows the sign-in row. The menu
            // adapter is not touched here, so it keeps its previous data.
            initListNormalno();
            tv_coupon_num.setText("0");
            tv_points_num.setText("0");
            tv_wallet_num.setText("0");
            follow_num_tv.setText("0");
            issue_social_num_tv.setText("0");
            follower_num_tv.setText("0");
            login_sign_ll.setVisibility(View.VISIBLE);
            company_name_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing first keeps repeated calls from stacking duplicate cells. bean must be non-null,
     * since every count comes from its getters.
     */
    private void initListNormal() {
        //商城
        listMall.clear();
        listGroup.clear();
        listCloud.clear();
        listMall.add(new RlvGroupBean("待付款", R.mipmap.mall_obligation, bean.getMall_order_pay()));
        listMall.add(new RlvGroupBean("待收货", R.mipmap.mall_wait, bean.getMall_order_rec()));
        listMall.add(new RlvGroupBean("待评价", R.mipmap.mall_remain, bean.getMall_order_evaluate()));
        //煤团
        listGroup.add(new RlvGroupBean("待付款", R.mipmap.mall_obligation, bean.getGp_order_pay()));
        listGroup.add(new RlvGroupBean("待发货", R.mipmap.mall_shipments, bean.getGp_order_delivery()));
        listGroup.add(new RlvGroupBean("待收货", R.mipmap.mall_wait, bean.getGp_order_rec()));
        listGroup.add(new RlvGroupBean("待评价", R.mipmap.mall_remain, bean.getGp_order_evaluate()));
        listGroup.add(new RlvGroupBean("退款", R.mipmap.mall_refund, bean.getGp_order_refund()));
        //云交易
        listCloud.add(new RlvGroupBean("待付款", R.mipmap.mall_obligation, bean.getYun_order_pay()));
        listCloud.add(new RlvGroupBean("待收货", R.mipmap.mall_wait, bean.getYun_order_rec()));
        listCloud.add(new RlvGroupBean("待结算", R.mipmap.close_account_cloud, bean.getYun_order_settlement()));
        //刷新适配器
        rlvGroupAda.notifyDataSetChanged();
        rlvMallAda.notifyDataSetChanged();
        rlvCloudAda.notifyDataSetChanged();
    }

    /**
     * Same cell layout as initListNormal, but every badge count is 0, so logged-out users see the
     * grids without numbers from bean.
     */
    private void initListNormalno() {
        //商城
        listMall.clear();
        listGroup.clear();
        listCloud.clear();
        listMall.add(new RlvGroupBean("待付款", R.mipmap.mall_obligation, 0));
        listMall.add(new RlvGroupBean("待收货", R.mipmap.mall_wait, 0));
        listMall.add(new RlvGroupBean("待评价", R.mipmap.mall_remain, 0));
        //煤团
        listGroup.add(new RlvGroupBean("待付款", R.mipmap.mall_obligation, 0));
        listGroup.add(new RlvGroupBean("待发货", R.mipmap.mall_shipments, 0));
        listGroup.add(new RlvGroupBean("待收货", R.mipmap.mall_wait, 0));
        listGroup.add(new RlvGroupBean("待评价", R.mipmap.mall_remain, 0));
        listGroup.add(new RlvGroupBean("退款", R.mipmap.mall_refund, 0));
        //云交易
        listCloud.add(new RlvGroupBean("待付款", R.mipmap.mall_obligation, 0));
        listCloud.add(new RlvGroupBean("待收货", R.mipmap.mall_wait, 0));
        listCloud.add(new RlvGroupBean("待结算", R.mipmap.close_account_cloud, 0));
        //刷新适配器
        rlvGroupAda.notifyDataSetChanged();
        rlvMallAda.notifyDataSetChanged();
        rlvCloudAda.notifyDataSetChanged();
    }

    /**
     * 删除特定菜单按钮
     */
    private ArrayList<HomeTabNavigationBean> menuWithout(int[] ints) {
        ArrayList<HomeTabNavigationBean> list = DataUtils.getMineNavigation(getActivity());
        for (int integer : ints) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == integer) {
                    list.remove(i);
                }
            }
        }
        return list;
    }

    @SuppressLint("SetTextI18n")
    private void setUserState(String phone, String name, String company_name) {
        phone_tv.setEnabled(false);
        company_name_tv.setText(name);
        if (StringUtils.isEmpty(name)) {
            company_name_tv.setText(phone);
        } else {
            company_name_tv.setText(name);
        }
        phone_tv.setBackgroundResource(R.color.bg_mine);
        phone_tv.setText(getActivity().getResources().getString(R.string.identification_msg_dot) + company_name);
        phone_tv.setTextColor(getActivity().getResources().getColor(R.color.color_grey_999999));
        phone_tv.setPadding(0, 0, 0, 0);
        identification_iv.setVisibility(View.VISIBLE);
    }


    /**
     * 是否展示提示框
     */
    private void initAuth() {
        // The flag lives in a per-user preferences file named after the cached user_id ("0" when
        // none is stored). A dialog is built only when "newlyRegister" is false.
        boolean tipsShown = getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), Context.MODE_PRIVATE).getBoolean("newlyRegister", false);
        if (!tipsShown) {
            authTipsDialog = new AuthTipsDialog(getActivity());
            // Confirming the dialog opens CompanyAuthAct with no extras.
            authTipsDialog.setOkClickV(view -> {
                mStartActivity(CompanyAuthAct.class, null);
            });
        }
    }

    private void initRecycler() {
        // The base fragment's retry control reuses setRefresh_tv, so a retry refetches only for
        // logged-in users.
        no_connect_refresh_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRefresh_tv(v);
            }
        });
        // The initial menu, shown before identity is known, removes ids 1, 4, 8, 7, 10, 11, 12 and
        // 13. It is the only list here that removes 12; none of the identity branches in initData
        // do.
        menuAda = new HomeTabNavigationAda(menuWithout(new int[]{1, 4, 8, 7, 10, 11, 12, 13}));
        menuAda.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // As with the grids, a logged-out tap on a menu entry only opens LoginAct.
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                // Switches on the position reported by the listener; a value outside 1 to 13 does
                // nothing.
                switch (position) {
                    case 1:
                        mStartActivity(WalletAct.class, null);
                        break;
                    case 2:
                        mStartActivity(CompanyAuthAct.class, null);
                        break;
                    case 3:
                        mStartActivity(ManagePlaceAct.class, null);
                        break;
                    case 4:
                        mStartActivity(GpManageAct.class, null);
                        break;
                    case 5:
                        // Sets the global MyApplication.YUNGOOD before opening SupplyInfoAct.
                        MyApplication.YUNGOOD = "商城";
                        mStartActivity(SupplyInfoAct.class, null);
                        break;
                    case 6:
                        mStartActivity(DemandInfoAct.class, null);
                        break;
                    case 7:
                        mStartActivity(BalanceCenterAct.class, null);
                        break;
                    case 8:
                        mStartActivity(MotorcadeAct.class, null);
                        break;
                    case 9:
                        mStartActivity(EvaluateAct.class, null);
                        break;
                    case 10:
                        // Cases 10 and 11 open the same activity and differ only in the is_coal
                        // flag (false here, true in case 11).
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_coal", false);
                        mStartActivity(ExtractCoalAct.class, bundle);
                        break;
                    case 11:
                        Bundle bundle1 = new Bundle();
                        bundle1.putBoolean("is_coal", true);
                        mStartActivity(ExtractCoalAct.class, bundle1);
                        break;
                    case 12:
                        mStartActivity(CloudDetailAct.class, null);
                        break;
                    case 13:
                        mStartActivity(TransactionDataAct.class, null);
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Menu icons are dp_21 square with a dp_10 bottom margin, in a four-column vertical grid.
        menuAda.setWidthHeight(getResources().getDimension(R.dimen.dp_21), getResources().getDimension(R.dimen.dp_21));
        menuAda.setBottomMargin((int) getResources().getDimension(R.dimen.dp_10));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, 1, false);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(menuAda);
        recycler.setNestedScrollingEnabled(false);
    }

    private void setPayAgreement() {
        // A missing "quick_state" reads as -2, which only shows the please-wait toast. States -100
        // and -1 open the agreement page (-1 also toasts the failed-review message), 1 opens
        // WalletAct, 0 and 2 only toast, and any other value does nothing.
        int quick_pass = PStoreUtils.getInt(getActivity(), "quick_state", -2);
        switch (quick_pass) {
            case -100:
                toPayAgreement();
                break;
            case 0:
                //待审核
                ToastUtil.showMessage(getActivity(), "处于待审核状态");
                break;
            case 1:
                //已开通授权支付
                mStartActivity(WalletAct.class, null);
                break;
            case -1:
                //最终审核结果未通过
                toPayAgreement();
                ToastUtil.showMessage(getActivity(), getActivity().getResources().getString(R.string.audi_none_pass));
                break;
            case -2:
                ToastUtil.showMessage(getActivity(), getActivity().getResources().getString(R.string.init_please_wait));
                break;
            case 2:
                ToastUtil.showMessage(getActivity(), "正在审核中，不要着急哦");
                break;
        }
    }

    private void toPayAgreement() {
        // Opens PayTipsAct on a page bundled in the app's assets, with the page URL and title
        // passed as extras.
        Bundle bundle = new Bundle();
        bundle.putString("URL", "file:///android_asset/pay_agreement.html");
        bundle.putString("TITLE", "支付使用协议");
        mStartActivity(PayTipsAct.class, bundle);
    }

    private void initStarBar() {
        // The layout draws under the status bar, so the settings and service icons are pushed down
        // by dp_20 plus the status bar height. For example, a 72px status bar with dp_20 resolving
        // to 60px gives a topMargin of 132.
        StatusBarCompatUtils.setFullScreenWithStatusBar(getActivity());
        //设置高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mine_setting.getLayoutParams();
        params.topMargin = (int) getResources().getDimension(R.dimen.dp_20) + StatusBarCompatUtils.getStatusBarHeight(getActivity());
        mine_setting.setLayoutParams(params);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mine_service.getLayoutParams();
        params1.topMargin = (int) getResources().getDimension(R.dimen.dp_20) + StatusBarCompatUtils.getStatusBarHeight(getActivity());
        mine_service.setLayoutParams(params1);

    }

    private void onClickView() {
        // Each registered view must have a matching case in viewClick; a view registered without
        // one does nothing on click.
        ivMallOrders.setOnClickListener(this);
        tvMallAll.setOnClickListener(this);
        login_sign_ll.setOnClickListener(this);
        mine_setting.setOnClickListener(this);
        mine_service.setOnClickListener(this);
        head_icon.setOnClickListener(this);
        go_back_tv.setOnClickListener(this);
        llCoupon.setOnClickListener(this);
        llPoints.setOnClickListener(this);
        llWallet.setOnClickListener(this);
        tvWaybillAll.setOnClickListener(this);
        ivWaybillOrders.setOnClickListener(this);
        ivGroupOrders.setOnClickListener(this);
        tvGroupAll.setOnClickListener(this);
        tvCloudAll.setOnClickListener(this);
        ivCloudOrders.setOnClickListener(this);
    }


    /**
     * Also called by EventBus for "upload_head_file" events. The posted path is ignored and the
     * stored "my_face_url" is read again, prefixed with Api.CN_BASE_URL. An empty value shows the
     * placeholder view, and a failed load shows the error drawable.
     */
    @Subscriber(tag = "upload_head_file")
    private void setGlidePicture(String path) {
        String my_face_url = PStoreUtils.getString(getActivity(), "my_face_url", "");
        if (!my_face_url.equals("")) {
            head_show_icon.setVisibility(View.GONE);
            head_icon.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(Api.CN_BASE_URL + my_face_url).error(R.mipmap.msg_im_head_red).into(head_icon);
        } else {
            head_show_icon.setVisibility(View.VISIBLE);
            head_icon.setVisibility(View.GONE);
            head_show_icon.setBackgroundResource(R.mipmap.edit_head_icon);
        }
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment machinery adds it. The result
        // is kept in the base class's view field.
        view = inflater.inflate(R.layout.frg_mine, container, false);
        return view;
    }

    @Override
    public BasePresenter initPresenter() {
        return mineFrgP;
    }

    @Override
    public void viewClick(View v) {
        // Every branch except the sign-in row and settings checks login first. Each gated branch
        // returns after opening LoginAct, so it never falls into the next case.
        switch (v.getId()) {
            case R.id.login_sign_ll://未登陆
                mStartActivity(LoginAct.class, null);
                break;
            case R.id.mine_setting://设置
                mStartActivity(SettingAct.class, null);
                break;
            case R.id.mine_service:
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                mStartActivity(IntellCustomerAct.class, null);
                break;
            case R.id.follow_ll:
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                Bundle bundle = new Bundle();
                // is_follow 0 opens the followed list; the follower branch below sends 1 to the
                // same activity.
                bundle.putInt("is_follow", 0);
                mStartActivity(MyFollowAct.class, bundle);
                break;
            // With no break, this case falls into go_back_tv, so both views open MineSocialAct
            // with user_id -1.
            case R.id.issue_social_ll:
                //我的
            case R.id.go_back_tv:
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                Bundle bundle2 = new Bundle();
                //我的社交圈 我的发布
                bundle2.putInt("user_id", -1);
                mStartActivity(MineSocialAct.class, bundle2);
                break;
            case R.id.follower_ll:
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putInt("is_follow", 1);
                mStartActivity(MyFollowAct.class, bundle3);
                break;
            case R.id.phone_tv:
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                mStartActivity(CompanyAuthAct.class, null);
                break;
            case R.id.head_icon:
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                selectPicture();
                break;
            case R.id.iv_group_orders:
            case R.id.tv_group_all:
                //全部订单
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                Bundle bundle4 = new Bundle();
                // type 0 is the "all orders" view; the grid cells send 1 and up for individual
                // statuses.
                bundle4.putInt("type", 0);
                mStartActivity(MineGroupAct.class, bundle4);
                break;
            case R.id.iv_mall_orders:
            case R.id.tv_mall_all:
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                Bundle bundle5 = new Bundle();
                bundle5.putInt("type", 0);
                mStartActivity(MyOrderAct.class, bundle5);
                break;
            case R.id.iv_cloud_orders:
            case R.id.tv_cloud_all:
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                Bundle bundle6 = new Bundle();
                bundle6.putInt("type", 0);
                mStartActivity(MineCloudAct.class, bundle6);
                break;
            case R.id.iv_waybill_orders:
            case R.id.tv_waybill_all:
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                mStartActivity(MyTrOrderListAct.class, null);
                break;
            case R.id.ll_coupon:
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                mStartActivity(CouponAct.class, null);
                break;
            case R.id.ll_points:
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                mStartActivity(PointsAct.class, null);
                break;
            case R.id.ll_wallet:
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                mStartActivity(MineWalletAct.class, null);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing refreshes unless Api.UPLOADING is true. When logged in, the header and grids
        // update only after succeed calls initData. When logged out, initData runs at once to show
        // the zero state.
        if (Api.UPLOADING) {
            if (CommKey.checkLogin(getActivity())) {
                Log.e("已登录", "34rty");
                mineFrgP.getUserInfo(type);
            }else{
                initData();
            }
        }
    }

    @Override
    public void succeed(List list) {
        // Clears the error state and sets both login flags before reading data. The list must be
        // non-empty with a UserInfoBean first, or the cast or the get fails.
        ErrorConnect(false);
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        bean = (UserInfoBean) list.get(0);
        initData();
    }

    @Override
    public void fail(String msg) {
        // A failure that still got a response keeps the content visible (false) and only toasts
        // the message; net_fail is the path that switches to the error state.
        ErrorConnect(false);
        ToastUtil.showMessage(getActivity(), msg);
    }

    @Override
    public void uploadSucceed(String path) {
        // Shows the new avatar straight away, with a 10% thumbnail while it loads. Nothing here
        // writes the path to "my_face_url", so later setGlidePicture calls use whatever value is
        // stored there.
        String imageUrl = Api.CN_BASE_URL + path;
        Glide.with(mContext).load(imageUrl).thumbnail(0.1f).into(head_icon);
    }

    @Override
    public void net_fail(int unConnect) {
        ErrorConnect(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Repeats the auth-prompt check from cached preferences rather than from bean, so it works
        // even before any user info has been fetched.
        super.setUserVisibleHint(isVisibleToUser);
        //判断是否为平台用户
        if (getUserVisibleHint()) {
            Log.e("当前可见", "111111");
            if(CommKey.checkLogin(getActivity())){
                String user_identity = PStoreUtils.getString(getActivity(), "user_identity", "");
                int review_status = PStoreUtils.getInt(getActivity(), "review_ status", 100);
                if (user_identity.equals("normal") && review_status == -100) {
                    initAuth();
                }
            }
        } else {
            Log.e("当可见", "111111");
        }
    }

    @Override
    protected BaseView getV() {
        return this;
    }
}
