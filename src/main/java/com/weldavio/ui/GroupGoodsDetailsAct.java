/*
 * Shows one group-purchase coal listing and lets the user pick a quantity and go on to order
 * confirmation. init creates the GroupGoodsDetailsP presenter, reads the listing id from the
 * intent and requests the details. The GroupGoodsDetailsV callbacks then fill the views: succeed
 * builds the index rows and the order popup, and the other callbacks fill the coupon, evaluation
 * and star views. Three popups hang off the screen. The index and order popups dim the window
 * through the shared attributes field and restore it when dismissed. The order popup keeps its
 * quantity between 1 and the stock and recomputes the total with mul.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.adapter.GoodsDetIndexAda;
import com.weldavio.adapter.GoodsDetPopCouponAda;
import com.weldavio.adapter.PrimaryObjectiveAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CouponData;
import com.weldavio.bean.GroupGoodsDetailsBaseBean;
import com.weldavio.bean.GroupGoodsDetailsBean;
import com.weldavio.bean.PrimaryObjectiveBean;
import com.weldavio.ui.evaluate.EvaluationDetailsAct;
import com.weldavio.ui.p.GroupGoodsDetailsP;
import com.weldavio.ui.v.GroupGoodsDetailsV;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.SpaceItemDecoration;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the GroupGoodsDetailsV callbacks. Values copied from the details bean in succeed,
 * such as act_money and surplus_number, are kept in fields because the share button, the order
 * popup and the confirm bundle read them later.
 */
public class GroupGoodsDetailsAct extends BaseAct implements GroupGoodsDetailsV {
    @BindView(R.id.bottom_right_tv)
    TextView bottom_right_tv;
    @BindView(R.id.customer_ll)
    LinearLayout customer_ll;
    /**
     * Bound to ada_coal_price_tv. It shows the purchase limit set in succeed, but intiData hides
     * it.
     */
    @BindView(R.id.ada_coal_price_tv)
    TextView restrictions_num;
    /**
     * initTitle adds the strike-through paint flag to this view, so the market price appears
     * crossed out.
     */
    @BindView(R.id.market_price)
    TextView market_price;
    /**
     * Bound to ada_coal_norm_type_tv. succeed writes the listing name into it.
     */
    @BindView(R.id.ada_coal_norm_type_tv)
    TextView act_name_tv;
    @BindView(R.id.group_price)
    TextView group_price;
    @BindView(R.id.group_icon)
    ImageView group_icon;
    @BindView(R.id.coal_norm_tv)
    TextView coal_norm_tv;
    @BindView(R.id.coal_customer_tv)
    TextView coal_customer_tv;
    //指标视图
    @BindView(R.id.iv_evaluate)
    ImageView ivEvaluate;
    @BindView(R.id.iv_index)
    ImageView ivIndex;
    @BindView(R.id.ll_index)
    LinearLayout llIndex;
    @BindView(R.id.tv_index_calorific)
    TextView tvIndexCalorific;
    @BindView(R.id.tv_index_category)
    TextView tvIndexCategory;
    //优惠券视图
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.follow_iv)
    ImageView followIv;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_coupon_no)
    TextView tvCouponNo;
    @BindView(R.id.tv_coupon_one)
    TextView tvCouponOne;
    @BindView(R.id.tv_coupon_two)
    TextView tvCouponTwo;
    @BindView(R.id.tv_content_three)
    TextView tvContentThree;
    //评价视图
    @BindView(R.id.rl_evaluation)
    RelativeLayout rl_evaluation;
    @BindView(R.id.iv_grade_one)
    ImageView ivGradeOne;
    @BindView(R.id.iv_grade_two)
    ImageView ivGradeTwo;
    @BindView(R.id.iv_grade_three)
    ImageView ivGradeThree;
    @BindView(R.id.iv_grade_fore)
    ImageView ivGradeFore;
    @BindView(R.id.iv_grade_five)
    ImageView ivGradeFive;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_evaluate_no)
    TextView tvEvaluateNo;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_comment_one)
    TextView tvCommentOne;
    @BindView(R.id.tv_comment_two)
    TextView tvCommentTwo;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    //助手视图
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.phone_ll)
    LinearLayout phone_ll;

    /**
     * Stays null until initTitle runs, and initPresenter returns whatever this field holds at that
     * moment.
     */
    private GroupGoodsDetailsP detailsP;
    /**
     * Created in initPopIndex over indexRows. succeed calls notifyDataSetChanged on it after
     * rewriting the rows.
     */
    private GoodsDetIndexAda goodsDetIndexAda;
    private PrimaryObjectiveAda mAdapter;
    /**
     * The same list instance is passed to GoodsDetIndexAda. succeed clears and refills it in place
     * rather than assigning a new list.
     */
    private List<PrimaryObjectiveBean> indexRows = new ArrayList<>();
    private int user_id;
    private int page = 1;
    private int limit = 100;

    /**
     * Repeats the details request for the stored id, the same call that intiData makes.
     */
    @Override
    public void setNoConnectRefresh() {
        detailsP.getColasDetails(id);
    }

    /**
     * Returns the presenter field as it stands, so its value depends on initTitle having already
     * run.
     */
    @Override
    protected BasePresenter initPresenter() {
        return detailsP;
    }

    /**
     * Order matters: initTitle creates detailsP and reads id before intiData sends the first
     * request. initPop and initPopIndex build the popups that later callbacks fill.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // The "0.00" pattern always gives two decimals, e.g. 560 becomes "560.00" and 12.5 becomes
        // "12.50". It must exist before succeed formats the prices.
        decimalFormat = new DecimalFormat("0.00");
        initTitle();
        initClick();
        initRecycle();
        intiData();
        initPop();
        initPopIndex();
    }

    /**
     * Each listener registered here is this activity, so every tap lands in $Click, which switches
     * on the view id.
     */
    private void initClick() {
        bottom_right_tv.setText("立即抢购");
        bottom_right_tv.setOnClickListener(this);
        customer_ll.setOnClickListener(this);
        phone_ll.setOnClickListener(this);
        rlCoupon.setOnClickListener(this);
        llIndex.setOnClickListener(this);
        ivIndex.setOnClickListener(this);
        rl_evaluation.setOnClickListener(this);
    }

    private void initRecycle() {
        // One placeholder row keeps indexRows non-empty, so the index popup can open before details
        // arrive.
        indexRows.add(new PrimaryObjectiveBean());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAct());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    /**
     * Stays 0 until initTitle reads the "id" extra, and becomes -1 when that key is absent. It is
     * sent both in the details request and in the order bundle.
     */
    private int id = 0;
    /**
     * Set from the first element of the list passed to succeed. The evaluation click reads its id,
     * so that click depends on succeed having run.
     */
    private GroupGoodsDetailsBean bean;
    private DecimalFormat decimalFormat;

    /**
     * Also called from getCouponGet, so claiming a coupon re-requests the details, and the limit
     * text is hidden again each time.
     */
    private void intiData() {
        restrictions_num.setVisibility(View.GONE);
        restrictions_num.setTextColor(getResources().getColor(R.color.font_gray_xx));
        detailsP.getColasDetails(id);
    }

    private void initTitle() {
        detailsP = new GroupGoodsDetailsP(getAct());
        // getExtras() must not return null here, so the launching intent has to carry extras.
        // getInt falls back to -1 when the "id" key is missing.
        id = getIntent().getExtras().getInt("id", -1);
        LogUtils.e("GroupGoodsDetailsP", "" + id);
        // OR-ing the flag into the existing paint flags keeps the flags the view already has.
        market_price.setPaintFlags(market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        new TitleBar(this)
                .setLeftIco(R.mipmap.back).setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true).setTitleText(getString(R.string.details))
                .setRightIco(R.mipmap.share_icon_t).setRightIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the variety and norm name joined by two spaces, with the price as text.
                // Before succeed runs, act_variety is empty and act_money is 0.
                detailsP.shareWind(findViewById(R.id.act_group_item_ll), act_variety + "  " + act_norm_name, act_money + "");
            }
        }).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private int tab_navigation_line_color = R.color.white;
    /**
     * These fields are filled in succeed and read by the share button, the order popup and the
     * confirm bundle.
     */
    private String act_variety = "";
    private String act_norm_name;
    private String act_name;
    private double act_money;
    private String margin_amount;
    private String customerID = "";


    /**
     * Routes the clicks registered in initClick by view id.
     */
    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.bottom_right_tv:
                // popupWindowPlace is created only inside succeed, through initPopPlace, so the
                // buy button depends on the details having arrived.
                showPopPlace();
                break;
            case R.id.customer_ll:
                DataUtils.sendConsMessage(getAct(), "admin", "客服");
                break;
            case R.id.phone_ll:
                // Dials the text shown in phone_tv, which succeed fills from the bean's mobile
                // value. Surrounding spaces are trimmed first.
                PhoneUtil.callPhone(getAct(), phone_tv.getText().toString().trim());
                break;
            case R.id.rl_coupon:
                // isCoupon is false until getCouponStay receives at least one entry, so the coupon
                // popup stays closed until then.
                if (isCoupon) {
                    showPopCoupon();
                }
                break;
            case R.id.iv_index:
            case R.id.ll_index:
                // The check passes with the single placeholder row from initRecycle as well as
                // with the nine rows that succeed adds.
                if (indexRows.size() > 0) {
                    showPopIndex();
                }
                break;
            case R.id.rl_evaluation:
                Bundle bundle = new Bundle();
                // The evaluation screen receives the listing id taken from the bean and the fixed
                // type "group".
                bundle.putInt("id", bean.getId());
                bundle.putString("type", "group");
                mStartActivity(EvaluationDetailsAct.class, bundle);
                break;
        }
    }

    /**
     * Handles the details result. It clears the error state, then stops early when the stored
     * "is_succeed" flag is true. Otherwise it fills the index rows, copies the order-related
     * values into fields, and inflates the order popup before writing that popup's texts.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void succeed(List list) {
        ErrorConnect(false);
        // When the stored flag is true, nothing on the screen is updated. The four other data
        // callbacks below use the same guard.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        // The list must hold at least one element, and its first element is cast to
        // GroupGoodsDetailsBean.
        bean = (GroupGoodsDetailsBean) list.get(0);

        /*发热量、灰份等指标**/
        tvIndexCategory.setText(bean.getVariety_name());
        tvIndexCalorific.setText(DataUtils.getKcalStr(bean.getEnergy()));
        // Drops the placeholder row and adds nine rows in a fixed order. "-" fills the slots that
        // have no data, and the last two rows take nothing from the bean.
        indexRows.clear();
        indexRows.add(new PrimaryObjectiveBean("类别", "-", 0, bean.getVariety_name(), "-"));
        indexRows.add(new PrimaryObjectiveBean("发热量", "全水份", 0, DataUtils.getKcalStr(bean.getEnergy()), DataUtils.getFormatStr(bean.getMoisture())));
        indexRows.add(new PrimaryObjectiveBean("产地", "-", 0, bean.getPlace(), "-"));
        indexRows.add(new PrimaryObjectiveBean("全水份", "-", 0, DataUtils.getFormatStr(bean.getMoisture()), "-"));
        indexRows.add(new PrimaryObjectiveBean("灰份", "全硫份", 0, DataUtils.getFormatStr(bean.getAshes()), DataUtils.getFormatStr(bean.getSulfur())));
        indexRows.add(new PrimaryObjectiveBean("挥发份", "粘结指数(G)", 0, DataUtils.getFormatStr(bean.getVolatileX()), "-"));
        indexRows.add(new PrimaryObjectiveBean("全硫份", "-", 0, DataUtils.getFormatStr(bean.getSulfur()), "-"));
        indexRows.add(new PrimaryObjectiveBean("粘结指数", "-", 0, "-", "-"));
        indexRows.add(new PrimaryObjectiveBean("胶质层指数", "-", 0, "-", "-"));
        // The adapter is null until initPopIndex runs, which happens after the first request in
        // init.
        if (goodsDetIndexAda != null) {
            goodsDetIndexAda.notifyDataSetChanged();
        }
        coal_customer_tv.setText("有煤专属交易员：" + bean.getHelp_purchase());
        is_kuaimei = bean.isIs_kuaimei();
        one_car_number = bean.getOne_car_number();
        start_car_number = bean.getStart_car_number();
        start_numbers = bean.getStart_number();
        act_name = bean.getName();
        act_variety = bean.getVariety_name();
        act_norm_name = bean.getNorm_name();
        // The group price. It is the unit price that mul multiplies by the quantity in the order
        // popup.
        act_money = bean.getGroup_purchase_price();
        margin_amount = bean.getMargin_amount();
        mine_name = bean.getMine_name();
        group_icon.setVisibility(View.VISIBLE);
        act_name_tv.setText(act_name);
        // The text is set, but the view stays hidden from intiData.
        restrictions_num.setText("限购" + bean.getTotal_count() + "吨");
        coal_norm_tv.setText(bean.getMine_name() + "  " + act_variety + "/" + act_norm_name);
        // Must be assigned before initPopPlace runs. Both the plus-icon setup and the watcher's
        // stockCap read it at the moment the popup is built.
        surplus_number = bean.getSurplus_number();
        // Two decimals from decimalFormat, e.g. 560.0 becomes "560.00".
        group_price.setText(decimalFormat.format(act_money) + "");
        market_price.setText("市场价：¥" + decimalFormat.format(bean.getMarket_price()) + "元/吨");
        phone_tv.setText(bean.getMobile());
        // Each call inflates a fresh popup. A repeated succeed therefore resets the quantity to 1
        // and applies the new stock and price.
        initPopPlace();
        // These views exist only after initPopPlace, so they are filled after it returns.
        tv_name_place.setText(bean.getMine_name());
        tv_inventory_place.setText("库存 " + surplus_number + "吨");
        tv_specification_place.setText(act_variety + "  " + act_norm_name);
        tv_serve.setText("服务费：" + bean.getMargin_amount() + "元/吨");
    }


    /**
     * Clears the error state, then shows the message.
     */
    @Override
    public void fail(String msg) {

        ErrorConnect(false);
        showMsg(msg);
    }

    /**
     * Passes true to ErrorConnect, where succeed and fail pass false.
     */
    @Override
    public void net_fail(int code) {

        ErrorConnect(true);
    }

    @Override
    public void setNo_connect(boolean state) {
    }


    /**
     * Captured by showPopIndex and showPopPlace when they dim the window to 0.7. Both dismiss
     * listeners write alpha 1 back through this same object.
     */
    private WindowManager.LayoutParams attributes;

    /*****************************指标**********************************/
    private View inflateIndex;
    private PopupWindow popupWindowIndex;
    private RecyclerView index_pop_rlv; //商品信息--交易指标
    private TextView index_ok_tv;
    /*****************************指标**********************************/

    /*****************************优惠卷**********************************/
    private View inflate;
    /**
     * A full-screen popup that does not dim the window. Taps outside it are not forwarded, and it
     * closes through the R.id.rl view instead.
     */
    private PopupWindow popupWindowCoupon;
    private RecyclerView coupon_pop;
    private TextView coupon_ok_tv;

    /**
     * If the popup is already open it is dismissed first, then shown again below connect_fl.
     */
    private void showPopCoupon() {
        if (popupWindowCoupon.isShowing()) {
            popupWindowCoupon.dismiss();
        }
        popupWindowCoupon.showAsDropDown(connect_fl);
    }

    //优惠券弹窗
    private void initPop() {
        inflate = getLayoutInflater().inflate(R.layout.layout_coal_goods_details_pop, null);
        popupWindowCoupon = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindowCoupon.setOutsideTouchable(false);
        popupWindowCoupon.setFocusable(true);
        coupon_pop = inflate.findViewById(R.id.rlv_pop_coupon);
        coupon_ok_tv = inflate.findViewById(R.id.tv_yes);
        coupon_pop.setLayoutManager(new LinearLayoutManager(this));
        coupon_pop.addItemDecoration(new SpaceItemDecoration(0, 20));
        goodsDetPopCouponAda = new GoodsDetPopCouponAda(listCoupon, this);
        coupon_pop.setAdapter(goodsDetPopCouponAda);
        initEvents();
    }

    /**
     * A receive tap in a coupon row sends that coupon id to the presenter. The outcome comes back
     * in getCouponGet, which shows a toast and reloads the details.
     */
    private void initEvents() {
        goodsDetPopCouponAda.setTvOnClickList(new GoodsDetPopCouponAda.TvOnClickList() {
            @Override
            public void onReceiveClick(int couponId) {
                //领取
                detailsP.getCouponGet(couponId);
            }
        });
        // Tapping the R.id.rl view closes the coupon popup.
        inflate.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowCoupon.dismiss();
            }
        });
    }

    /*****************************优惠卷**********************************/
    //指标弹窗
    private void initPopIndex() {
        // Built once during init. Because the adapter is bound to indexRows, later refills only
        // need a notify.
        inflateIndex = getLayoutInflater().inflate(R.layout.layout_goods_det_index_pop, null);
        popupWindowIndex = new PopupWindow(inflateIndex, ViewGroup.LayoutParams.MATCH_PARENT, 1600, true);
        // Resets the 0.7 dim applied by showPopIndex. The height is a fixed 1600 px.
        popupWindowIndex.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
        popupWindowIndex.setFocusable(true);
        index_pop_rlv = inflateIndex.findViewById(R.id.rlv_pop_coupon);
        index_ok_tv = inflateIndex.findViewById(R.id.tv_yes);
        index_pop_rlv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1, R.color.view_line));
        index_pop_rlv.setLayoutManager(new LinearLayoutManager(this));
        goodsDetIndexAda = new GoodsDetIndexAda(getAct(), indexRows);
        index_pop_rlv.setAdapter(goodsDetIndexAda);
        // Closing through tv_yes fires the dismiss listener set above, which brings the window
        // alpha back to 1.
        inflateIndex.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowIndex.dismiss();
            }
        });
    }

    /**
     * Dismissing first fires the dismiss listener, which restores alpha to 1. The window is then
     * captured again and dimmed to 0.7 before the popup is shown below connect_fl.
     */
    private void showPopIndex() {
        if (popupWindowIndex.isShowing()) {
            popupWindowIndex.dismiss();
        }
        attributes = getWindow().getAttributes();
        attributes.alpha = 0.7f;
        getWindow().setAttributes(attributes);
        popupWindowIndex.showAsDropDown(connect_fl);
    }

    /*****************************详情**********************************/
    private View inflatePlace;
    /**
     * Created in initPopPlace with a fixed height of 1050 px. It dims the window the same way the
     * index popup does.
     */
    private PopupWindow popupWindowPlace;
    private TextView tv_name_place, tv_specification_place, tv_money_place, tv_inventory_place;
    private TextView tv_serve;
    private ImageView iv_jian, iv_jia;
    private EditText et_count;

    //获取下单弹窗
    private void initPopPlace() {

        // Reads act_money and surplus_number, so it must run after succeed has set them, which is
        // where it is called.
        inflatePlace = getLayoutInflater().inflate(R.layout.layout_place_pop, null);

        popupWindowPlace = new PopupWindow(inflatePlace, ViewGroup.LayoutParams.MATCH_PARENT, 1050, true);
        popupWindowPlace.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
        popupWindowPlace.setFocusable(true);
        tv_name_place = inflatePlace.findViewById(R.id.tv_name);
        tv_specification_place = inflatePlace.findViewById(R.id.tv_specification);
        tv_money_place = inflatePlace.findViewById(R.id.tv_money);
        tv_inventory_place = inflatePlace.findViewById(R.id.tv_inventory);
        iv_jian = inflatePlace.findViewById(R.id.iv_jian);
        iv_jia = inflatePlace.findViewById(R.id.iv_jia);
        et_count = inflatePlace.findViewById(R.id.et_count);
        tv_serve = inflatePlace.findViewById(R.id.tv_serve);
        tv_serve.setVisibility(View.VISIBLE);
        // The watcher is attached only afterwards, so this initial "1" does not pass through it.
        et_count.setText("1");
        // Double.toString goes through BigDecimal so that trailing zeros are dropped and exponent
        // form is expanded. For example, 560.0 becomes "560", 12.50 becomes "12.5", and 1.0E7
        // becomes "10000000".
        String priceText = new BigDecimal("" + act_money * 1.0).stripTrailingZeros().toPlainString();
        tv_money_place.setText(priceText);
        inflatePlace.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPlace.dismiss();
            }
        });
        et_count.addTextChangedListener(new EditChangedListener());
        // Parsing the text just set gives 1, so the minus icon starts disabled. Both minus
        // listeners decrement only while the count is above 1.
        purchaseCount = Double.valueOf(et_count.getText().toString());
        if (purchaseCount > 1) {
            iv_jian.setImageResource(R.mipmap.jian);
            iv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (purchaseCount > 1) {
                        purchaseCount--;
                        // For example, a price of 560 and a count of 3 give 1680.0, which is shown
                        // as "1680".
                        double total = mul(act_money, purchaseCount);
                        String totalText = new BigDecimal(String.valueOf(total)).stripTrailingZeros().toPlainString();
                        tv_money_place.setText(totalText);
                        String countText = new BigDecimal(String.valueOf(purchaseCount)).stripTrailingZeros().toPlainString();
                        et_count.setText("" + countText);
                    }
                }
            });
        } else {
            iv_jian.setImageResource(R.mipmap.no_jian);
            iv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (purchaseCount > 1) {
                        purchaseCount--;
                        double total = mul(act_money, purchaseCount);
                        String totalText = new BigDecimal(String.valueOf(total)).stripTrailingZeros().toPlainString();
                        tv_money_place.setText(totalText);
                        String countText = new BigDecimal(String.valueOf(purchaseCount)).stripTrailingZeros().toPlainString();
                        et_count.setText("" + countText);
                    }
                }
            });
        }
        // The plus icon and its listener are installed only when the stock exceeds the starting
        // count at build time. With a stock of 1 or less, no plus listener is set at all.
        if (surplus_number > purchaseCount) {
            iv_jia.setImageResource(R.mipmap.jia);
            iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Steps up by one but never passes the stock. For example, with a stock of 2.5
                    // and a count of 2, the count becomes 3, is clamped to 2.5, and shows as
                    // "2.5".
                    if (purchaseCount < surplus_number) {
                        purchaseCount = purchaseCount + 1;
                        if (purchaseCount > surplus_number) {
                            purchaseCount = surplus_number;
                        }
                        String countText = new BigDecimal(purchaseCount + "").stripTrailingZeros().toPlainString();
                        // This setText also runs the watcher, which re-reads the field and
                        // recomputes the total as well.
                        et_count.setText("" + countText);
                        double total = mul(act_money, purchaseCount);
                        String totalText = new BigDecimal(String.valueOf(total)).stripTrailingZeros().toPlainString();
                        tv_money_place.setText(totalText);
                    }
                }
            });
        } else {
            iv_jia.setImageResource(R.mipmap.no_jia);
        }
        // Confirming sends the typed quantity and the listing values from succeed to
        // GpConfirmOrderAct, then closes the popup.
        inflatePlace.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or zero count, or a lone decimal point, blocks the order. Negative or
                // other non-numeric text is not checked here.
                if (TextUtils.isEmpty(et_count.getText()) || ".".contentEquals(et_count.getText())
                        || Double.valueOf(et_count.getText().toString()) == 0) {
                    Toast.makeText(getAct(), "请选择购买数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putBoolean("is_kuaimei", is_kuaimei);
                bundle.putFloat("one_car_number", one_car_number);
                // The "start_car_number" key carries the typed quantity, not the start_car_number
                // field.
                bundle.putDouble("start_car_number", Double.valueOf(et_count.getText().toString()));
                bundle.putString("act_name", act_name);
                bundle.putString("act_money", act_money + "");
                bundle.putString("act_type", act_variety);
                bundle.putInt("start_count", start_numbers);
                bundle.putString("act_type_size", act_norm_name);
                bundle.putString("mine_name", mine_name);
                bundle.putDouble("surplus_number", surplus_number);
                // Double.valueOf throws if margin_amount is null or not numeric.
                bundle.putDouble("margin_amount", Double.valueOf(margin_amount));
                mStartActivity(GpConfirmOrderAct.class, bundle);
                // Dismissing after starting the next screen also restores the window alpha through
                // the dismiss listener.
                popupWindowPlace.dismiss();
            }
        });
    }

    /**
     * Keeps the typed quantity at or below the stock, refreshes the total, and switches the minus
     * and plus icons to match the count.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp = "";
        /**
         * Captured when initPopPlace creates the watcher, so it holds the stock value from that
         * moment.
         */
        private final double stockCap = surplus_number;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i(TAG, "输入文本之前的状态");
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i(TAG, "输入文字中的状态，count是一次性输入字符数");
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i(TAG, "输入文字后的状态");
            // The selection is read before any edit so the caret can be put back afterwards.
            editStart = et_count.getSelectionStart();
            editEnd = et_count.getSelectionEnd();
            if (temp.length() > 0 && !".".contentEquals(temp)) {

                // temp holds the CharSequence passed to beforeTextChanged. Any other non-empty
                // value must parse as a number.
                purchaseCount = Double.valueOf(temp.toString());
                // Taking a count of 58 against a stock of 50 as an example: the last typed
                // character is removed, then the field is overwritten with "50" and the total uses
                // 50.
                if (purchaseCount > stockCap) {
                    Toast.makeText(getApplicationContext(), "购买数量不能超过库存", Toast.LENGTH_SHORT).show();
                    //删掉超过的
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    purchaseCount = s.length() > 0 ? Double.valueOf(s.toString()) : 0;
                    // The stock is written without trailing zeros, e.g. 50.0 becomes "50".
                    String capText = new BigDecimal(stockCap + "").stripTrailingZeros().toPlainString();
                    et_count.setText("" + capText);
                    // The caret position is clamped to the new text length so it stays in range.
                    et_count.setSelection(Math.min(tempSelection, et_count.getText().length()));
                    double total = mul(act_money, stockCap);
                    String format = new BigDecimal(String.valueOf(total)).stripTrailingZeros().toPlainString();
                    tv_money_place.setText(format);
                }
                // Whether or not capping happened, the count is re-read from the field itself and
                // the total recomputed. For example, "3" at a price of 560 gives "1680".
                purchaseCount = Double.valueOf(et_count.getText().toString());
                double mul = mul(act_money, purchaseCount);
                String format = new BigDecimal(String.valueOf(mul)).stripTrailingZeros().toPlainString();
                tv_money_place.setText(format);

                // The icons mirror the allowed range: minus is enabled above 1, and plus is
                // enabled below stockCap.
                if (purchaseCount > 1) {
                    iv_jian.setImageResource(R.mipmap.jian);
                } else {
                    iv_jian.setImageResource(R.mipmap.no_jian);
                }
                if (purchaseCount < stockCap) {
                    iv_jia.setImageResource(R.mipmap.jia);
                } else {
                    iv_jia.setImageResource(R.mipmap.no_jia);
                }
            } else {
                // An empty field, or a lone decimal point, counts as 0 and shows a total of 0.
                // Confirm still rejects it, and the plus icon stays enabled.
                purchaseCount = 0;
                double total = mul(act_money, purchaseCount);
                String format = new BigDecimal(String.valueOf(total)).stripTrailingZeros().toPlainString();
                tv_money_place.setText(format);
                iv_jia.setImageResource(R.mipmap.jia);
                iv_jian.setImageResource(R.mipmap.no_jian);
            }
        }
    }

    /**
     * A double, so the field may hold fractions such as 2.5, while the minus and plus buttons step
     * by 1.
     */
    private double purchaseCount;
    /**
     * The stock, set in succeed. It is both the upper bound for the quantity and a value in the
     * order bundle.
     */
    private double surplus_number;
    /**
     * Boxed. putBoolean unboxes it in the confirm handler, after succeed has assigned it.
     */
    private Boolean is_kuaimei;
    private float one_car_number;
    private int start_car_number = -1;
    private int start_numbers;
    private String mine_name;
    private String type = "group";

    /**
     * Uses the same dismiss-then-dim-then-show order as showPopIndex, anchored below connect_fl.
     */
    private void showPopPlace() {
        if (popupWindowPlace.isShowing()) {
            popupWindowPlace.dismiss();
        }
        attributes = getWindow().getAttributes();
        attributes.alpha = 0.7f;
        getWindow().setAttributes(attributes);
        popupWindowPlace.showAsDropDown(connect_fl);
    }
    /*****************************详情**********************************/

    public static double mul(double d1, double d2) {
        // Each double goes through String.valueOf so that BigDecimal multiplies the short decimal
        // text. For example, 0.1 times 3 gives 0.3, where plain double arithmetic yields
        // 0.30000000000000004. The product is then turned back into a double.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(d1));
        BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(d2));
        //multiply()方法用来做乘法
        return bigDecimal.multiply(bigDecimal2).doubleValue();
    }

    //详情优惠券状态
    private boolean isCoupon;

    /**
     * Shows up to three coupon amounts, each with a 元 suffix; any amounts beyond the third are not
     * shown. An empty list shows 暂无优惠 and leaves isCoupon false, so the coupon popup cannot open.
     */
    @Override
    public void getCouponStay(List<String> data) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        if (data.size() == 0) {
            isCoupon = false;
            tvCouponNo.setText("暂无优惠");
            // INVISIBLE hides the arrow but keeps its space in the layout.
            followIv.setVisibility(View.INVISIBLE);
            tvCouponNo.setVisibility(View.VISIBLE);
            llCoupon.setVisibility(View.GONE);

        } else {
            isCoupon = true;
            tvCouponNo.setVisibility(View.GONE);
            llCoupon.setVisibility(View.VISIBLE);
            if (data.size() == 1) {
                tvCouponOne.setText(data.get(0) + "元");
                tvCouponTwo.setVisibility(View.INVISIBLE);
                tvContentThree.setVisibility(View.INVISIBLE);

            } else if (data.size() == 2) {
                tvCouponOne.setText(data.get(0) + "元");
                tvCouponTwo.setVisibility(View.VISIBLE);
                tvCouponTwo.setText(data.get(1) + "元");
                tvContentThree.setVisibility(View.INVISIBLE);

            } else {
                tvCouponOne.setText(data.get(0) + "元");
                tvCouponTwo.setVisibility(View.VISIBLE);
                tvCouponTwo.setText(data.get(1) + "元");
                tvContentThree.setVisibility(View.VISIBLE);
                tvContentThree.setText(data.get(2) + "元");
            }
        }
    }

    /**
     * Created in initPop over listCoupon, which getCouponDetails refreshes.
     */
    private GoodsDetPopCouponAda goodsDetPopCouponAda;
    //领取优惠券弹窗
    private ArrayList<CouponData> listCoupon = new ArrayList<>();

    /**
     * Shows the result message and then re-requests the details through intiData.
     */
    @Override
    public void getCouponGet(String msg) {
        Toast.makeText(getAct(), msg, Toast.LENGTH_SHORT).show();
        intiData();
    }

    /**
     * Replaces the contents of listCoupon. Null or empty data leaves the list empty.
     */
    @Override
    public void getCouponDetails(List<CouponData> data) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        listCoupon.clear();
        if (data != null && data.size() > 0) {
            listCoupon.addAll(data);
            if (goodsDetPopCouponAda != null) {
                goodsDetPopCouponAda.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows up to two comments, each as user name, full-width colon, then content. An empty list
     * hides the grade and comment rows and shows tvEvaluateNo.
     */
    @Override
    public void getEvaluation(List<GroupGoodsDetailsBaseBean.EvaluationData> evaluations) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        if (evaluations.size() > 0) {
            tvEvaluateNo.setVisibility(View.GONE);
            llGrade.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.VISIBLE);
            if (evaluations.size() > 1) {
                tvCommentOne.setText(evaluations.get(0).getUser_name() + "：" + evaluations.get(0).getContent());
                tvCommentTwo.setText(evaluations.get(1).getUser_name() + "：" + evaluations.get(1).getContent());
                tvCommentOne.setVisibility(View.VISIBLE);
                tvCommentTwo.setVisibility(View.VISIBLE);

            } else {
                tvCommentOne.setText(evaluations.get(0).getUser_name() + "：" + evaluations.get(0).getContent());
                tvCommentOne.setVisibility(View.VISIBLE);
                tvCommentTwo.setVisibility(View.GONE);

            }

        } else {
            tvCommentOne.setVisibility(View.GONE);
            tvCommentTwo.setVisibility(View.GONE);
            llGrade.setVisibility(View.GONE);
            llComment.setVisibility(View.GONE);
            tvEvaluateNo.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Maps the score to five stars in half steps. Exact .5 values add a half star, and values in
     * between fill that many whole stars: 3.2 gives three stars, 3.5 gives three and a half, and
     * 3.7 gives four. A score below 0 or above 5 leaves the icons unchanged.
     */
    @Override
    public void getEvaluationCon(float countScore) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }

        // Writes the raw float as text, e.g. 4.0f is shown as "4.0".
        tvGrade.setText(countScore + "");

        if (countScore >= 0 && countScore < 0.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing_no);
            ivGradeTwo.setImageResource(R.mipmap.xingxing_no);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);

        } else if (countScore == 0.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing_ban);
            ivGradeTwo.setImageResource(R.mipmap.xingxing_no);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);

        } else if (countScore < 1.5 && countScore > 0.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing_no);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);

        } else if (countScore == 1.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing_ban);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);

        } else if (countScore > 1.5 && countScore < 2.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);

        } else if (countScore == 2.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing_ban);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);

        } else if (countScore > 2.5 && countScore < 3.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);

        } else if (countScore == 3.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing_ban);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);

        } else if (countScore > 3.5 && countScore < 4.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);

        } else if (countScore == 4.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing);
            ivGradeFive.setImageResource(R.mipmap.xingxing_ban);

        } else if (countScore <= 5 && countScore > 4.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing);
            ivGradeFive.setImageResource(R.mipmap.xingxing);
        }
    }

    /**
     * Returns this activity wherever the code needs a context, such as for toasts, dialing and the
     * presenter.
     */
    @Override
    protected Activity getAct() {
        return this;
    }

    /**
     * The screen layout that holds every view bound above.
     */
    @Override
    protected int getLayout() {
        return R.layout.act_group_details;
    }

    /**
     * Returns this activity, which implements GroupGoodsDetailsV.
     */
    @Override
    protected BaseView getView() {
        return this;
    }
}
