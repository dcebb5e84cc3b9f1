/*
 * Confirms a group-purchase order. The screen is filled from intent extras, and the user can
 * adjust the quantity, pick a coupon, a logistics method and a delivery address, then submit
 * through GpConfirmOrderP. The quantity lives in two fields: buy_number is the count shown in
 * etCount (cars when is_kuaimei, tons otherwise), and number is the same amount in tons. Every
 * change recomputes three values: the goods total (number × unitPrice), the service fee (number ×
 * margin_amount) and the payable amount (fee minus couponJian, shown as ￥0元 when not positive).
 * The presenter is created inside initTitle, so setNoConnectRefresh and onResume rely on init
 * having run before them. When the presenter reports success, succeed opens GpPayAct with the
 * returned transaction string.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.weldavio.adapter.GoodsCouponPopAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CouponMinBean;
import com.weldavio.bean.ManagePlaceBean;
import com.weldavio.bean.PlaceBean;
import com.weldavio.ui.p.GpConfirmOrderP;
import com.weldavio.ui.v.GpConfirmOrderV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.SpaceItemDecoration;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements GpConfirmOrderV, so the presenter reports back through succeed, fail, net_fail,
 * getPlace and getCoupon.
 */
public class GpConfirmOrderAct extends BaseAct implements GpConfirmOrderV {

    @BindView(R.id.tv_goods_prices)
    TextView tvGoodsPrices;
    /**
     * Pattern "0.00" always prints two decimals, so a goods total of 1500 is shown as "1500.00".
     */
    private DecimalFormat decimalFormat;
    @BindView(R.id.tv_goods_coupon)
    TextView tvGoodsCoupon;
    @BindView(R.id.tv_goods_fu)
    TextView tvGoodsFu;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    /**
     * Filled from the int extra "id" as a string and sent unchanged to gpConfirm.
     */
    private String id = "";
    /**
     * Price per ton parsed from the "act_money" extra; it multiplies number, which is in tons.
     */
    private double unitPrice;
    private GpConfirmOrderP orderP;
    /**
     * Stays null until getPlace delivers a default address or the address screen returns one;
     * submitting is refused while it is null.
     */
    private PlaceBean placeBean;

    /**
     * Retry after a connection error reloads only the default address.
     */
    @Override
    public void setNoConnectRefresh() {
        orderP.getPlace();
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns the presenter that initTitle assigns, so it is null if this runs before init.
        return orderP;
    } // orderP用于获取地址，获取优惠券，

    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;

    @Override
    protected int getLayout() {
        return R.layout.act_confirm_group_order;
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
    protected void init(Bundle savedInstanceState) {
        // Must be created before initTitle, which uses it to format the unit price and the goods
        // total.
        decimalFormat = new DecimalFormat("0.00");
        // initTitle reads the extras and creates orderP; initCount below depends on the number and
        // surplus_number it sets.
        initTitle();
        initUI();
        // The coupon popup and its adapter are built here, so getCoupon can notify
        // goodsCouponPopAda once coupons arrive.
        initPop();
        initPopWu();
        // Runs last because it reads the number and surplus_number that initTitle filled in.
        initCount();
    }

    /**
     * Wires every clickable view to $Click and attaches the quantity watcher.
     */
    private void initUI() {
        group_icon.setVisibility(View.VISIBLE);

        place_ll.setOnClickListener(this);
        rule_tv.setOnClickListener(this);
        place_go_back_icon.setVisibility(View.VISIBLE);
        bottom_ll.setOnClickListener(this);
        agree_tv.setOnClickListener(this);
        rlCouponXia.setOnClickListener(this);
        ivJia.setOnClickListener(this);
        ivJian.setOnClickListener(this);
        rlLogistics.setOnClickListener(this);
        tv_submit_order.setOnClickListener(this);
        // The watcher is attached after initTitle has already written the starting count, so that
        // first setText does not trigger a recomputation.
        etCount.addTextChangedListener(new EditChangedListener());
        // Shows the "no address" state until add_place switches to the address layout.
        if (placeBean == null) {
            none_place_tv.setVisibility(View.VISIBLE);
            have_place_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the enabled and disabled icons for the two step buttons from tons: minus is active
     * above 1 ton and plus while stock exceeds the amount. For example, 2 cars of 35 tons gives
     * number 70, which enables minus.
     */
    private void initCount() {
        if (number > 1) {
            ivJian.setImageResource(R.mipmap.jian);
        } else {
            ivJian.setImageResource(R.mipmap.no_jian);
        }
        if (surplus_number > number) {
            ivJia.setImageResource(R.mipmap.jia);
        } else {
            ivJia.setImageResource(R.mipmap.no_jia);
        }
    }

    /**
     * Copies the product extras into fields, shows the starting quantity and the three amounts,
     * then builds the presenter and the title bar.
     */
    private void initTitle() {
        Bundle extras = getIntent().getExtras();
        // Stock in tons; every quantity check compares it with number, never with the car count.
        surplus_number = extras.getDouble("surplus_number");
        margin_amount = extras.getDouble("margin_amount");
        is_kuaimei = extras.getBoolean("is_kuaimei");
        act_variety = extras.getString("act_type");
        id = String.valueOf(extras.getInt("id"));
        act_norm_name = extras.getString("act_type_size");
        mine_name = extras.getString("mine_name");
        act_money1 = extras.getString("act_money");
        act_name_tv.setText(extras.getString("act_name"));
        coal_norm_tv.setText(act_variety + "  " + act_norm_name);
        tv_gp_coal.setText(mine_name);
        // The unit price goes into the yuan_ton resource string with two decimals.
        price_tv.setText(String.format((String) getResources().getText(R.string.yuan_ton), "" + decimalFormat.format(Double.valueOf(act_money1))));
        unitPrice = Double.valueOf(act_money1);
        // In car mode "start_car_number" holds tons and is converted to cars. Example: 100 tons at
        // 35 per car gives number 100 and div(100, 35, 2) = 2.86 cars in the field.
        if (is_kuaimei) {
            buy_number = extras.getDouble("start_car_number");
            one_car_number = extras.getFloat("one_car_number");
            buy_num_car_ton.setText("购买数量（车）");
            tip_car_ton.setText("1车≈" + one_car_number + "吨");
            number = buy_number;
            String s = div(number, one_car_number, 2) + "";
            buy_number = Double.valueOf(s);

            BigDecimal b = new BigDecimal("" + buy_number);
            // Removing trailing zeros turns 2.0 into "2" for display.
            String numbers = b.stripTrailingZeros().toPlainString();

            etCount.setText(numbers);
        } else {
            buy_number = extras.getDouble("start_car_number");
            buy_num_car_ton.setText("购买数量（吨）");
            tip_car_ton.setVisibility(View.GONE);

            //数量
            number = buy_number;
            // In ton mode the count is shown as the double's own text, so 30 appears as "30.0".
            String numbers = number + "";
            //数量设置
            etCount.setText("" + numbers);
        }

        //总金额
        double v = mul(number, unitPrice);

        BigDecimal b = new BigDecimal(String.valueOf(v));
        String s1 = b.stripTrailingZeros().toPlainString();

        tvGoodsPrices.setText("货款总价：" + decimalFormat.format(Double.valueOf(s1)) + "元");
        //总价设置
        tvGoodsCoupon.setText("平台优惠：——");
        // No coupon is chosen at start, so the payable amount equals the service fee.
        couponJian = 0;
        // Fee is tons times margin_amount. Example: 70 tons × 2 = 140, so the screen shows
        // ￥140.0元.
        double v1 = mul(number, margin_amount);

        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        String feeText = b1.stripTrailingZeros().toPlainString();
        tvGoodsFu.setText("服务费：" + feeText + "元");

        double sub = sub(v1, couponJian);

        // A fee that the coupon brings to zero or below is shown as ￥0元.
        if (sub > 0) {
            tvPayMoney.setText("￥" + sub + "元");
        } else {
            tvPayMoney.setText("￥0元");
        }

        // Created after the starting amounts are shown; onResume and setNoConnectRefresh call into
        // this presenter.
        orderP = new GpConfirmOrderP(this);
        new TitleBar(this).setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.confirm_order))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GpConfirmOrderAct.this.finish();
                    }
                });
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.agree_tv:
                // Toggles agreement to the service-fee rule; the red dot means agreed, the white
                // dot means not, and submit requires agreement.
                if (isAgree) {
                    Drawable drawable = getResources().getDrawable(R.drawable.logistics_white_dot);
                    drawable.setBounds(0, 0, (int) getResources().getDimension(R.dimen.dp_13), (int) getResources().getDimension(R.dimen.dp_13));
                    agree_tv.setCompoundDrawables(drawable, null, null, null);
                    isAgree = false;
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.logistics_red_dot);
                    drawable.setBounds(0, 0, (int) getResources().getDimension(R.dimen.dp_13), (int) getResources().getDimension(R.dimen.dp_13));
                    agree_tv.setCompoundDrawables(drawable, null, null, null);
                    isAgree = true;
                }
                break;
            // Plus steps by one unit: one car in car mode, one ton otherwise.
            case R.id.iv_jia:
                if (is_kuaimei) {
                    // number is rebuilt from the current count first, because buy_number
                    // holds cars when is_kuaimei and tons otherwise; the step below is one unit of
                    // that kind.
                    number = mul(buy_number, one_car_number);
                } else {
                    number = buy_number;
                }
                // No step is taken once the current tons have reached stock.
                if (number < surplus_number) {
                    buy_number = add(buy_number, 1);
                    if (is_kuaimei) {
                        number = mul(buy_number, one_car_number);
                    } else {
                        number = buy_number;
                    }
                    // Caps at stock. Example: stock 80 tons, 35 tons per car; going from 2 to 3
                    // cars would be 105 tons, so the count becomes 2.28 cars, rounded down.
                    if (number > surplus_number) {
                        number = surplus_number;
                        if (is_kuaimei) {
                            buy_number = divDown(number, one_car_number);
                        } else {
                            buy_number = number;
                        }
                    }
                    BigDecimal b = new BigDecimal("" + buy_number);
                    String numbers = b.stripTrailingZeros().toPlainString();
                    // Writing the field re-enters EditChangedListener, which recomputes number and
                    // every amount from the new text.
                    etCount.setText("" + numbers);
                    // 总价  --数量  货款总价数量*单价
                    double total = mul(unitPrice, number);

                    BigDecimal b1 = new BigDecimal(String.valueOf(total));
                    String s1 = b1.stripTrailingZeros().toPlainString();

                    tvGoodsPrices.setText("货款总价：" + decimalFormat.format(Double.valueOf(s1)) + "元");
                    // 优惠券----服务费
                    if (number < couponDun) {
                        //清空优惠券
                        coupon_id = 0;
                        couponJian = 0;
                        tvCoupon.setText("请选择");
                        tvGoodsCoupon.setText("平台优惠：——");
                    }
                    double v2 = mul(margin_amount, number);

                    BigDecimal b2 = new BigDecimal(String.valueOf(v2));
                    String s2 = b2.stripTrailingZeros().toPlainString();
                    tvGoodsFu.setText("服务费：" + s2 + "元");
                    double sub = sub(v2, couponJian);
                    if (sub > 0) {
                        tvPayMoney.setText("￥" + sub + "元");
                    } else {
                        tvPayMoney.setText("￥0元");
                    }
                }
                break;
            // Minus steps down one unit, but only while the count is above 1.
            case R.id.iv_jian:
                if (is_kuaimei) {
                    number = mul(buy_number, one_car_number);
                } else {
                    number = buy_number;
                }
                if (buy_number > 1) {
                    buy_number = sub(buy_number, 1);
                    //总金额
                    double total = mul(unitPrice, number);

                    BigDecimal b = new BigDecimal(String.valueOf(total));
                    String s1 = b.stripTrailingZeros().toPlainString();

                    tvGoodsPrices.setText("货款总价：" + decimalFormat.format(Double.valueOf(s1)) + "元");

                    BigDecimal b1 = new BigDecimal(String.valueOf(buy_number));
                    String s2 = b1.stripTrailingZeros().toPlainString();

                    // As with plus, writing the field runs the watcher, which recomputes the
                    // totals from the new count.
                    etCount.setText("" + s2);
                    if (number < couponDun) {
                        //清空优惠券
                        coupon_id = 0;
                        couponJian = 0;
                        tvCoupon.setText("请选择");
                        tvGoodsCoupon.setText("平台优惠：——");
                    }
                    double v2 = mul(margin_amount, number);

                    BigDecimal b2 = new BigDecimal(String.valueOf(v2));
                    String feeText = b2.stripTrailingZeros().toPlainString();
                    tvGoodsFu.setText("服务费：" + feeText + "元");
                    double sub = sub(v2, couponJian);
                    if (sub > 0) {
                        tvPayMoney.setText("￥" + sub + "元");
                    } else {
                        tvPayMoney.setText("￥0元");
                    }
                }
                break;
            case R.id.rl_logistics:
                // Opens the logistics chooser, which writes logistics only when its confirm button
                // is pressed.
                showPopWu();
                break;
            case R.id.place_ll:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // Asks the address screen for a pick; the result arrives in onActivityResult under
                // request code 300.
                $startActivityForResult(ManagePlaceAct.class, bundle, 300);
                break;
            case R.id.rule_tv:
                Bundle b1 = new Bundle();
                // Opens the group-buy rules page in the in-app web view.
                b1.putString("URL", Api.CN_BASE_URL + "/gp-prefecture/app-rule");
                b1.putString("TITLE", "团购规则");
                mStartActivity(MyWebAct.class, b1);
                break;
            case R.id.rl_coupon_xia:
                // rlCouponXia，选择优惠券
                if (!etCount.getText().toString().isEmpty() && !".".contentEquals(etCount.getText())) {
                    if (is_kuaimei) {
                        // Coupons are judged on tons. Example: 3 cars × 35 = 105 tons, which is
                        // passed to every entry through setType, and each entry's selection is
                        // cleared before the popup is shown.
                        couponTons = Double.parseDouble(etCount.getText().toString().trim()) * one_car_number;
                    } else {
                        couponTons = Double.parseDouble(etCount.getText().toString().trim());
                    }
                    if (couponList != null && couponList.size() > 0) {
                        for (int i = 0; i < couponList.size(); i++) {
                            couponList.get(i).setType(couponTons);
                            couponList.get(i).setSelect(false);
                        }
                    }
                    if (goodsCouponPopAda != null) {
                        goodsCouponPopAda.notifyDataSetChanged();
                    }
                    showPopUp();

                } else {
                    Toast.makeText(getAct(), "请填写采购数量", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_submit_order:
                //调用gp_confirm

                if (placeBean == null) {
                    ToastUtil.showMessage(getAct(), "请选择收货地址");
                    return;
                }
                if (etCount.getText().toString().trim().equals("") || ".".contentEquals(etCount.getText())) {
                    ToastUtil.showMessage(getAct(), "请填写购买数量");
                    return;
                }
                if (!isAgree) {
                    ToastUtil.showMessage(getAct(), "请同意支付服务费规则");
                    return;
                }
                if (logistics == null || logistics.isEmpty()) {
                    ToastUtil.showMessage(getAct(), "请选择物流方式");
                    return;
                }
                double quantity;
                if (is_kuaimei) {
                    // The quantity is always sent in tons, so a car count is converted first.
                    quantity = Double.parseDouble(etCount.getText().toString().trim()) * one_car_number;
                } else {
                    quantity = Double.parseDouble(etCount.getText().toString().trim());
                }
                // coupon_id is 0 when no coupon is chosen or the chosen coupon was cleared.
                orderP.gpConfirm(id, quantity, logistics, placeBean.getId_no(), coupon_id);
                break;
            default:
                break;
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; cancelled or failed results are ignored.
        if (resultCode != -1)
            return;
        switch (requestCode) {
            case 300: //地址选择
                //获取回传过来的实体类
                placeBean = (PlaceBean) data.getExtras().getSerializable("place");
                add_place(placeBean);
                //选择完地址后，更新显示信息
                break;
            default:
                break;
        }
    }

    @Override
    public void succeed(List list) {
        Bundle bundle = new Bundle();
        // The first element of the result list is the transaction string that GpPayAct receives.
        bundle.putString("transaction", (String) list.get(0));
        mStartActivity(GpPayAct.class, bundle);
    }

    @Override
    public void fail(String msg) {
        // Shows the server message without the no-connection view.
        ErrorConnect(false);
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    public void net_fail(int type) {
        // Network failures switch to the no-connection view, whose retry path is
        // setNoConnectRefresh.
        ErrorConnect(true);
    }

    @Override
    public void setNo_connect(boolean type) {
    }

    @BindView(R.id.ada_coal_norm_type_tv)
    TextView act_name_tv;

    @BindView(R.id.coal_norm_tv)
    TextView coal_norm_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.tv_gp_coal)
    TextView tv_gp_coal;
    @BindView(R.id.buy_num_car_ton)
    TextView buy_num_car_ton;//购买数量 v里面的文字
    @BindView(R.id.tip_car_ton)
    TextView tip_car_ton;

    private double surplus_number;
    /**
     * True means etCount holds cars and one_car_number converts them to tons.
     */
    private Boolean is_kuaimei;
    /**
     * The count as shown in etCount: cars in car mode, tons otherwise.
     */
    private double buy_number;
    /**
     * Tons per car, taken from the "one_car_number" extra; only set in car mode.
     */
    private float one_car_number;

    @BindView(R.id.group_icon)
    ImageView group_icon;

    private String act_variety;
    private String act_norm_name;
    private String mine_name;
    private String act_money;
    private String act_money1;
    private String act_name;
    @BindView(R.id.agree_tv)
    TextView agree_tv;
    /**
     * Starts as agreed, matching the toggle in $Click.
     */
    private boolean isAgree = true;

    // 第一个界面的关于地址的空间了
    @BindView(R.id.place_ll)
    LinearLayout place_ll;
    @BindView(R.id.res_receiving_place_tv) //地址
            TextView res_place_tv;
    @BindView(R.id.res_phone) TextView res_phone;
    @BindView(R.id.consignee_tv) TextView consignee_tv; //联系人
    @BindView(R.id.place_go_back_icon)
    ImageView place_go_back_icon; //向右的箭头
    @BindView(R.id.none_place_tv) TextView none_place_tv;
    @BindView(R.id.have_place_rl) RelativeLayout have_place_rl;
    @BindView(R.id.rule_tv) TextView rule_tv;

    /**
     * Shared with GoodsCouponPopAda; getCoupon clears and refills it, always putting a "不使用"
     * placeholder first.
     */
    private List<CouponMinBean.DataBean> couponList = new ArrayList<>();
    private GoodsCouponPopAda goodsCouponPopAda;//优惠券适配器
    /**
     * One request with page 1 and a limit of 100 fetches the coupons.
     */
    private int page = 1, limit = 100;
    /**
     * "un-use" and "group" are the filters sent with the coupon request.
     */
    private String type = "un-use", couponName, coupon_type = "group";

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    @BindView(R.id.rl_coupon_xia)
    RelativeLayout rlCouponXia;//优惠券框

    @BindView(R.id.et_count)
    EditText etCount;//追加数量 v
    @BindView(R.id.iv_jia)
    ImageView ivJia;
    @BindView(R.id.iv_jian)
    ImageView ivJian;
    private double number;     // 转化为吨之后的数量
    /**
     * Tons passed to each coupon entry just before the popup opens.
     */
    private double couponTons;       //数量转化为吨

    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.rl_logistics)
    RelativeLayout rlLogistics;
    @BindView(R.id.tv_submit_order)
    TextView tv_submit_order;
    /**
     * null until the logistics popup is confirmed; it then holds "self_trans", "ym_trans" or an
     * empty string, and submit rejects null or empty.
     */
    private String logistics;

    @Override
    protected void onResume() {
        super.onResume();
        if (CommKey.checkLogin(getAct())) {
            orderP.getCoupon(page, limit, type, coupon_type, seller_id);//获取优惠券
        }
    }

    // 获取默认地址
    @Override
    public void getPlace(ManagePlaceBean bean) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        // A successful reply marks the session as logged in and clears the error view.
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        if (bean.getAddress_message() != null && !bean.getAddress_message().isEmpty()) {
            placeBean = bean.getAddress_message().get(0);
            add_place(placeBean);
        }
    }

    @Override
    public void getCoupon(CouponMinBean bean) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        data = bean.getData();
        couponList.clear();
        // With no data, only the placeholder is added and the row's visibility is left as it was.
        if (data == null || data.size() == 0) {
            CouponMinBean.DataBean dataBean = new CouponMinBean.DataBean();
            dataBean.setName("不使用");
            couponList.add(dataBean);
        } else {

            CouponMinBean.DataBean dataBean = new CouponMinBean.DataBean();
            dataBean.setName("不使用");
            couponList.add(dataBean);

            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getCoupon_type().equals("group")) {
                    rlCouponXia.setVisibility(View.VISIBLE);
                    couponList.add(data.get(i));
                }
            }
            if (couponList.size() <= 1) {
                rlCouponXia.setVisibility(View.GONE);
            }
        }
        if (goodsCouponPopAda != null) {
            goodsCouponPopAda.notifyDataSetChanged();
        }
    }

    @SuppressLint("SetTextI18n")
    private void add_place(PlaceBean placeBean) {
        none_place_tv.setVisibility(View.GONE);
        have_place_rl.setVisibility(View.VISIBLE);
        consignee_tv.setText(placeBean.getRec_name());
        res_phone.setText(placeBean.getRec_mobile());
        res_place_tv.setText(placeBean.getRec_province() + placeBean.getRec_city()
                + placeBean.getRec_area() + placeBean.getRec_address());
    }

    private int[] mTextBgList;//定义一个保存图片的数组
    private TextView[] mTextList;
    private int[] mTextListID;//定义一个保存textview的id的数组

    /**
     * Gives each of the two text views a 13dp dot, red for the first and white for the second, and
     * routes their clicks to $Click.
     */
    private void initYmLogistics() {
        mTextBgList = new int[]{
                R.drawable.logistics_red_dot, R.drawable.logistics_white_dot,
        };
        mTextList = new TextView[2];

        for (int i = 0; i < 2; i++) {
            mTextList[i] = findViewById(mTextListID[i]);//获取textview，
            mTextList[i].setOnClickListener(this);
            Drawable drawable = getResources().getDrawable(mTextBgList[i]);
            drawable.setBounds(0, 0, (int) getResources().getDimension(R.dimen.dp_13), (int) getResources().getDimension(R.dimen.dp_13));
            mTextList[i].setCompoundDrawables(drawable, null, null, null);

        }
    }

    private View inflate;
    private PopupWindow popupWindow;

    /**
     * Dismissing first lets a second call show the popup again anchored below connect_fl.
     */
    private void showPopUp() {

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAsDropDown(connect_fl);

    }

    /**
     * Builds a full-screen focusable coupon popup whose adapter wraps couponList itself, so
     * refills followed by notifyDataSetChanged show up.
     */
    private void initPop () {

        inflate = getLayoutInflater().inflate(R.layout.layout_goods_coupon_popwin, null);
        popupWindow = new PopupWindow(inflate, LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        rlv_pop = inflate.findViewById(R.id.rlv_pop_coupon);
        tv_yes = inflate.findViewById(R.id.tv_yes);
        rlv_pop.setLayoutManager(new LinearLayoutManager(this));
        rlv_pop.addItemDecoration(new SpaceItemDecoration(0, 20));
        goodsCouponPopAda = new GoodsCouponPopAda(this, couponList);
        rlv_pop.setAdapter(goodsCouponPopAda);
        initEvents();
    }
    private RecyclerView rlv_pop;
    private TextView tv_yes;
    private List<CouponMinBean.DataBean> data;

    private void initEvents() {

        // A checked coupon stores its discount, ton threshold, name and id and becomes the single
        // selected row; unchecking clears all four and every selection.
        goodsCouponPopAda.setOnRaBtClickListen(new GoodsCouponPopAda.RaBtClickListen() {

            @Override
            public void onRaBtClick(int position, boolean isChecked, String couponLabel, int couponIdValue, int jian, int dun) {
                if (isChecked) {
                    couponJian = jian;
                    couponDun = dun;
                    couponName = couponLabel;
                    coupon_id = couponIdValue;
                    // Keeps exactly one row selected: the tapped position.
                    for (int i = 0; i < couponList.size(); i++) {
                        if (i == position) {//选中的position的checkbox
                            couponList.get(i).setSelect(true);
                        } else {
                            couponList.get(i).setSelect(false);
                        }
                    }
                    // Only a positive discount shows an amount; the payable total is recomputed
                    // from the current tons either way.
                    if (jian > 0) {
                        tvGoodsCoupon.setText("平台优惠：-"+jian+"元");
                        double v2 = mul(margin_amount, number);

                        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
                        String s2 = b2.stripTrailingZeros().toPlainString();
                        tvGoodsFu.setText("服务费：" + s2 + "元");
                        double sub = sub(v2, couponJian);
                        if (sub > 0) {
                            tvPayMoney.setText("￥" + sub + "元");
                        } else {
                            tvPayMoney.setText("￥0元");
                        }

                    } else {
                        tvGoodsCoupon.setText("平台优惠：——");
                        showPayMoney();
                    }
                } else {
                    // Clearing couponName makes the confirm button show "请选择" again.
                    couponName = null;
                    coupon_id = 0;
                    couponJian = 0;
                    tvGoodsCoupon.setText("平台优惠：——");
                    showPayMoney();
                    for (int i = 0; i < couponList.size(); i++) {
                        couponList.get(i).setSelect(false);
                    }
                }
                // Redraws the list so the selection flags are visible.
                goodsCouponPopAda.notifyDataSetChanged();
            }
        });

        // popupWindow的确定
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The coupon label shows the chosen coupon's name, or "请选择" when none is chosen.
                if (couponName == null) {
                    tvCoupon.setText("请选择");
                } else {
                    tvCoupon.setText(couponName);
                }
                popupWindow.dismiss();
            }
        });

        // Tapping the popup background closes it without updating the coupon label.
        inflate.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupWindow.dismiss();

            }
        });
    }

    /**
     * Sent with the order; 0 means no coupon.
     */
    private int coupon_id;
    /**
     * Sent with the coupon request; it is not assigned in this class, so it keeps its default of
     * 0.
     */
    private int seller_id;
    // 服务费
    private double margin_amount;
    /**
     * Discount in whole yuan, subtracted from the service fee.
     */
    private int couponJian = 0;
    /**
     * Minimum tons for the chosen coupon; with 0, the "number < couponDun" checks never clear a
     * coupon for a non-negative quantity.
     */
    private int couponDun = 0;

    /**
     * Revalidates the typed quantity after each edit, caps it at stock, and refreshes the totals
     * and the step-button icons.
     */
    class EditChangedListener implements TextWatcher {
        private double div;
        private CharSequence temp = "";// 监听前的文本
        private int editStart;// 光标开始位置
        private int editEnd;// 光标结束位置
        /**
         * Copied from surplus_number when the watcher is created in initUI, which is after
         * initTitle has set the stock.
         */
        private double stockCap = surplus_number;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i(TAG, "输入文本之前的状态");
            // Keeps the CharSequence passed before the change; afterTextChanged tests it for
            // emptiness and parses it for the stock check.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i(TAG, "输入文字中的状态，count是一次性输入字符数");
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void afterTextChanged(Editable editable) {
            Log.i(TAG, "输入文字后的状态");
            // 取出光标位置
            editStart = etCount.getSelectionStart();
            editEnd = etCount.getSelectionEnd();
            // 取出数字进行判断输入数字是否超过最大值
            if (temp.length() > 0 && !".".contentEquals(temp)) {// 判断是否输入字符框内有值
                buy_number = Double.valueOf(temp.toString());
                if (is_kuaimei) {
                    number = mul(buy_number, one_car_number);
                } else {
                    number = buy_number;
                }
                if (number > surplus_number) {//超过剩余量
                    Toast.makeText(
                            getApplicationContext(),
                            "购买数量不能超过库存", Toast.LENGTH_SHORT)
                            .show();
                    // Removes the character just before the cursor, which is the one that pushed
                    // the amount over stock.
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    // 将数字重新赋值进框内，利用char数组不重新赋值会报IndexOutOfBoundsException(）角标越界的异常
                    if (is_kuaimei) {//最多只能买这些车数
                        // Largest allowed count: stock in tons, converted to cars when is_kuaimei.
                        // Example: 80 tons at 35 per car gives 2.28, rounded down. The totals
                        // below use stockCap, which is in tons.
                        div = divDown(stockCap, one_car_number);
                    } else {
                        div = stockCap;
                    }
                    String numbers = div + "";
                    BigDecimal b = new BigDecimal("" + numbers);
                    String finals = b.stripTrailingZeros().toPlainString();
                    // Replacing the text runs this watcher again, and that nested pass sees the
                    // capped value.
                    etCount.setText("" + finals);
                    // The cursor is restored but clamped, because the capped text can be shorter
                    // than the old position.
                    etCount.setSelection(Math.min(tempSelection, etCount.getText().length()));
                    //总价
                    double v = mul(unitPrice, stockCap);

                    BigDecimal b1 = new BigDecimal(String.valueOf(v));
                    String s1 = b1.stripTrailingZeros().toPlainString();

                    tvGoodsPrices.setText("货款总价：" + decimalFormat.format(Double.valueOf(s1)) + "元");

                    if (stockCap < couponDun) {
                        //清空优惠券
                        coupon_id = 0;
                        couponJian = 0;
                        tvCoupon.setText("请选择");
                        tvGoodsCoupon.setText("平台优惠：——");
                    }
                    double v2 = mul(margin_amount, stockCap);

                    BigDecimal b2 = new BigDecimal(String.valueOf(v2));
                    String s2 = b2.stripTrailingZeros().toPlainString();
                    tvGoodsFu.setText("服务费：" + s2 + "元");
                    double sub = sub(v2, couponJian);
                    if (sub > 0) {
                        tvPayMoney.setText("￥" + sub + "元");
                    } else {
                        tvPayMoney.setText("￥0元");
                    }
                }
                // Re-reads the field, which may now hold the capped value, and derives number from
                // it.
                buy_number = Double.valueOf(etCount.getText().toString());
                if (is_kuaimei) {
                    number = mul(buy_number, one_car_number);
                } else {
                    number = buy_number;
                }
                //总价
                double v = mul(unitPrice, number);

                BigDecimal b = new BigDecimal(String.valueOf(v));
                String s1 = b.stripTrailingZeros().toPlainString();

                tvGoodsPrices.setText("货款总价：" + decimalFormat.format(Double.valueOf(s1)) + "元");

                if (number < couponDun) {
                    //清空优惠券
                    coupon_id = 0;
                    couponJian = 0;
                    tvCoupon.setText("请选择");
                    tvGoodsCoupon.setText("平台优惠：——");
                }
                double v2 = mul(margin_amount, number);

                BigDecimal b2 = new BigDecimal(String.valueOf(v2));
                String s2 = b2.stripTrailingZeros().toPlainString();
                tvGoodsFu.setText("服务费：" + s2 + "元");
                double sub = sub(v2, couponJian);
                if (sub > 0) {
                    tvPayMoney.setText("￥" + sub + "元");
                } else {
                    tvPayMoney.setText("￥0元");
                }

                // The icons use tons: minus is active above 1 ton and plus while below stockCap.
                if (number > 1) {
                    ivJian.setImageResource(R.mipmap.jian);
                } else {
                    ivJian.setImageResource(R.mipmap.no_jian);
                }
                if (number < stockCap) {
                    ivJia.setImageResource(R.mipmap.jia);
                } else {
                    ivJia.setImageResource(R.mipmap.no_jia);
                }
            } else {
                // An empty field, or a lone decimal point, means a quantity of zero: goods total
                // and fee become 0, minus is shown disabled and plus enabled.
                buy_number = 0;
                if (is_kuaimei) {
                    number = mul(buy_number, one_car_number);
                } else {
                    number = buy_number;
                }
                //总价
                double v = mul(unitPrice, number);

                BigDecimal b = new BigDecimal(String.valueOf(v));
                String s1 = b.stripTrailingZeros().toPlainString();

                tvGoodsPrices.setText("货款总价：" + decimalFormat.format(Double.valueOf(s1)) + "元");
                if (number < couponDun) {
                    //清空优惠券
                    coupon_id = 0;
                    couponJian = 0;
                    tvCoupon.setText("请选择");
                    tvGoodsCoupon.setText("平台优惠：——");
                }
                double v2 = mul(margin_amount, number);

                BigDecimal b2 = new BigDecimal(String.valueOf(v2));
                String s2 = b2.stripTrailingZeros().toPlainString();
                tvGoodsFu.setText("服务费：" + s2 + "元");
                double sub = sub(v2, couponJian);
                if (sub > 0) {
                    tvPayMoney.setText("￥" + sub + "元");
                } else {
                    tvPayMoney.setText("￥0元");
                }
                // At zero only plus is active.
                ivJia.setImageResource(R.mipmap.jia);
                ivJian.setImageResource(R.mipmap.no_jian);
            }
        }
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        BigDecimal bigDecimal = b1.multiply(b2);
        bigDecimal.setScale(2, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }


    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public double div(double v1, double v2, int scale) {
        // BigDecimal.divide also throws ArithmeticException when v2 is zero.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds half up at the given scale. Example: div(100, 35, 2) = 2.857… becomes 2.86.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Truncates the quotient to 2 decimals instead of rounding, so the count never exceeds stock.
     * Example: 80 / 35 = 2.2857 becomes 2.28.
     */
    private double divDown(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, 2, RoundingMode.DOWN).doubleValue();
    }

    /**
     * Recomputes the payable amount from the current tons and discount; values at or below zero
     * show ￥0元.
     */
    private void showPayMoney() {
        double sub = sub(mul(margin_amount, number), couponJian);
        if (sub > 0) {
            tvPayMoney.setText("￥" + sub + "元");
        } else {
            tvPayMoney.setText("￥0元");
        }
    }

    /**
     * Dims the window to 70% alpha while the logistics popup is open; the dismiss listener
     * restores full alpha.
     */
    private void showPopWu () {

        if (popupWindowWu.isShowing()) {
            popupWindowWu.dismiss();
        }
        lp = getWindow().getAttributes();

        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindowWu.showAsDropDown(connect_fl);

    }

    private View inflateWu;
    private PopupWindow popupWindowWu;
    private WindowManager.LayoutParams lp;
    private ImageView iv_ym;
    private ImageView iv_chang;
    private TextView tv_yes_wu;
    /**
     * Both flags start false, so confirming without any tap leads to the first branch of the
     * confirm handler and selects "self_trans".
     */
    private boolean ymUnchecked = false,changUnchecked = false;

    private void initPopWu () {

        inflateWu = getLayoutInflater().inflate(R.layout.layout_wuliu_pop, null);
        // The popup is full width and 1000 px tall.
        popupWindowWu = new PopupWindow(inflateWu, LinearLayoutCompat.LayoutParams.MATCH_PARENT, 1000, true);
        popupWindowWu.setOutsideTouchable(false);
        popupWindowWu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // lp is always set by showPopWu before the popup can be shown, so it is available
                // here on dismiss.
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        popupWindowWu.setFocusable(true);


        iv_ym = inflateWu.findViewById(R.id.iv_ym_wu);
        iv_chang = inflateWu.findViewById(R.id.iv_chang_wu);
        tv_yes_wu = inflateWu.findViewById(R.id.tv_yes);
        initEventsWu();

    }

    private void initEventsWu() {

        inflateWu.findViewById(R.id.rl_ym_wu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "ym" option needs at least 35 tons. Example: 1 car of 30 tons is refused
                // with a toast and the selection is left unchanged.
                if (number<35) {
                    Toast.makeText(getAct(), "购买数量不足35吨,无法选择有煤物流", Toast.LENGTH_SHORT).show();

                } else {
                    // If the "ym" option is unchecked, this tap selects it and unchecks the other;
                    // otherwise the tap clears it, leaving both unchecked and logistics empty.
                    if (ymUnchecked) {
                        iv_chang.setImageResource(R.mipmap.coupon_wei);
                        iv_ym.setImageResource(R.mipmap.coupon_yes);
                        ymUnchecked = false;
                        changUnchecked = true;

                    } else {
                        logistics = "";
                        iv_ym.setImageResource(R.mipmap.coupon_wei);
                        ymUnchecked = true;
                        changUnchecked = true;
                    }
                }
            }
        });

        inflateWu.findViewById(R.id.rl_chang_wu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mirrors the "ym" handler for the self-pickup option, with no ton minimum.
                if (changUnchecked) {
                    iv_ym.setImageResource(R.mipmap.coupon_wei);
                    iv_chang.setImageResource(R.mipmap.coupon_yes);
                    changUnchecked = false;
                    ymUnchecked = true;
                } else {
                    logistics = "";
                    iv_chang.setImageResource(R.mipmap.coupon_wei);
                    changUnchecked = true;
                    ymUnchecked = true;
                }
            }
        });
        //确定之后
        tv_yes_wu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A checked self-pickup option takes priority, then "ym"; with both unchecked,
                // logistics becomes empty and submit will ask for a method.
                if (!changUnchecked) {
                    logistics = "self_trans";
                    tvLogistics.setText("场地自提");
                } else if (!ymUnchecked) {
                    logistics = "ym_trans";
                    tvLogistics.setText("有煤物流");
                } else {
                    logistics = "";
                    tvLogistics.setText("请选择");
                }

                popupWindowWu.dismiss();

            }
        });
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public double add(double v1, double v2) {
        // Uses the same decimal-string approach as mul; the plus step calls this, for example
        // add(2.0, 1) = 3.0.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public double sub(double v1, double v2) {
        // Used for the minus step and for fee minus discount. Example: sub(140.0, 20) = 120.0.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }
}
