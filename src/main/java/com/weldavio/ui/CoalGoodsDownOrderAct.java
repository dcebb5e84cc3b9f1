/*
 * Builds a coal goods order from the price, stock and starting quantity passed in the launching
 * Intent. The user changes the quantity with plus/minus icons or by typing, and picks a delivery
 * address (returned by ManagePlaceAct), a logistics mode and a coupon from two popups. The fields
 * quantity, unitPrice, couponJian and couponDun are shared by every path that changes the amounts:
 * each one recomputes the total with mul, subtracts couponJian, and clears the coupon when
 * quantity drops below couponDun. onResume asks the presenter for coupons, and getPlace and
 * getCoupon fill in the address and the coupon list. submitInfoNet sends the order only once an
 * address and a logistics mode are set, and succeed then opens CompanyPayAct.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.adapter.GoodsCouponPopAda;
import com.weldavio.base.ActManager;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CouponMinBean;
import com.weldavio.bean.ManagePlaceBean;
import com.weldavio.bean.PlaceBean;
import com.weldavio.ui.p.CoalGoodsDownOrderP;
import com.weldavio.ui.tr.CompanyPayAct;
import com.weldavio.ui.v.CoalGoodsDownOrderV;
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
 * Also acts as the view the presenter reports to through succeed, fail, net_fail, getPlace and
 * getCoupon.
 */
public class CoalGoodsDownOrderAct extends BaseAct implements CoalGoodsDownOrderV {
    /**
     * Pattern "0.00" is used only for the unit price and the first pay amount, so 1951.5 first
     * shows as "1951.50". Later updates use stripTrailingZeros and show "1951.5".
     */
    private DecimalFormat decimalFormat;
    @BindView(R.id.tv_goods_prices)
    TextView tvGoodsPrices;//货款总价
    @BindView(R.id.tv_goods_coupon)
    TextView tvGoodsCoupon;//平台优惠
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;//应付金额
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;//物流方式
    @BindView(R.id.tv_submit_order)
    TextView tv_submit_order;
    @BindView(R.id.rl_site)
    RelativeLayout rlSite;//收货地点
    @BindView(R.id.rl_logistics)
    RelativeLayout rlLogistics;//物流方式
    @BindView(R.id.et_count)
    EditText etCount;//购买数量
    @BindView(R.id.rl_coupon_xia)
    RelativeLayout rlCouponXia;//优惠券
    @BindView(R.id.iv_jia)
    ImageView ivJia;
    @BindView(R.id.iv_jian)
    ImageView ivJian;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;//优惠券
    @BindView(R.id.have_place_rl)
    RelativeLayout havePlaceRl;//有收货地址的布局
    @BindView(R.id.none_place_tv)
    TextView nonePlaceTv;//没有地址的布局
    @BindView(R.id.consignee_tv)
    TextView consignee_tv;//收货人姓名
    @BindView(R.id.res_phone)
    TextView resPhone;//收货人手机
    @BindView(R.id.res_receiving_place_tv)
    TextView resReceivingPlaceTv;//收货人地址
    @BindView(R.id.coal_date_tv)
    TextView coal_date;//煤的单价
    @BindView(R.id.coal_norm_tv)
    TextView coal_norm_tv;//规格
    @BindView(R.id.place_go_back_icon)
    ImageView place_go_back_icon;
    @BindView(R.id.tv_coal_mine)
    TextView tv_coal_mine;
    @BindView(R.id.tv_company)
    TextView tv_company;
    /**
     * Built over couponList itself, so any change to that list appears once notifyDataSetChanged
     * is called.
     */
    private GoodsCouponPopAda goodsCouponPopAda;
    //优惠券数据
    private List<CouponMinBean.DataBean> data;
    @BindView(R.id.connect_fl)
    RelativeLayout connectFl;
    private CoalGoodsDownOrderP orderP;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    /**
     * page, limit, type and coupon_type are the arguments onResume passes to orderP.getCoupon, so
     * only the first 100 unused sale coupons are asked for.
     */
    private int page = 1;
    private int limit = 100;
    private int user_id;//用户id
    private String type = "un-use";
    private String coupon_type = "sale";//使用的优惠券类型
    private String name;
    private PlaceBean placeBean;//收货人地址
    private View inflate;
    /**
     * Subtracted from the goods total to give the pay amount; 0 whenever no coupon is applied.
     */
    private int couponJian;//优惠券的金额
    /**
     * Minimum tons for the applied coupon; every quantity change clears the coupon when quantity <
     * couponDun.
     */
    private int couponDun;//优惠券的吨数
    private double maxQuantity;//该商品最大库存数量
    private double quantity;//购买数量
    private double unitPrice;//煤的单价;
    /**
     * Typed quantity handed to each coupon row via setType just before the coupon popup opens.
     */
    private double num;//判断优惠券有没有大于购买数量
    private PopupWindow popupWindow;
    private String couponName;//选择优惠券的名称
    private RecyclerView rlv_pop;
    private TextView tv_yes;
    /**
     * Sent with the order; reset to 0 each time the coupon is cleared.
     */
    private int coupon_id;//优惠券  ID
    /**
     * Rebuilt by getCoupon with a "不使用" placeholder at index 0 ahead of the matching coupons.
     */
    private List<CouponMinBean.DataBean> couponList = new ArrayList<>();
    private int id_no;//商品id
    private String stock;//库存
    private String price;//价格
    private String norm;//规格
    private String norm_type;//煤的种类
    private String ctime;//创建时间
    private String place;//地点
    private String quantityText;//购买的吨数
    /**
     * "" means no logistics chosen and blocks submitInfoNet; confirming the logistics popup sets
     * it to "self_trans" or "ym_trans".
     */
    private String trans = "";//物流方式
    private String company;
    private String coal_mine;

    /**
     * Retrying from the connection error state resends the same order through submitInfoNet.
     */
    @Override
    public void setNoConnectRefresh() {
        submitInfoNet();
    }

    @Override
    protected BasePresenter initPresenter() {
        return orderP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        orderP = new CoalGoodsDownOrderP(getAct());
        // Must be created before initBundleData, which formats the unit price and pay amount with
        // it.
        decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        initBundleData();
        initTitle();
        initClick();
        // initPop has to run before any coupon click, because showPopUp uses popupWindow without a
        // null check.
        initPop();
        initCount();
        initPopWu();
    }

    /**
     * Minus is greyed at quantity 1 or below, and plus once quantity reaches stock; e.g. quantity
     * 5 with stock 5 gives an active minus and a grey plus.
     */
    private void initCount() {
        if (quantity > 1) {
            ivJian.setImageResource(R.mipmap.jian);
        } else {
            ivJian.setImageResource(R.mipmap.no_jian);
        }
        if (maxQuantity > quantity) {
            ivJia.setImageResource(R.mipmap.jia);
        } else {
            ivJia.setImageResource(R.mipmap.no_jia);
        }
    }

    /**
     * The text watcher is added after initBundleData has already put the starting quantity in
     * etCount, so that first setText does not run the watcher. Later setText calls from the
     * plus/minus handlers do run it.
     */
    private void initClick() {
        place_go_back_icon.setVisibility(View.VISIBLE);
        tv_submit_order.setOnClickListener(this);
        rlSite.setOnClickListener(this);
        rlLogistics.setOnClickListener(this);
        rlCouponXia.setOnClickListener(this);
        ivJia.setOnClickListener(this);
        ivJian.setOnClickListener(this);
        //给EditText添加内容监听
        etCount.addTextChangedListener(new EditChangedListener());
    }

    private void initTitle() {
        // The left icon closes the screen without setting a result.
        new TitleBar(this)
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.down_order_goods))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Reads the goods data from the launching Intent. price, stock and quantityText are parsed as
     * doubles, so each must be a numeric string.
     */
    private void initBundleData() {
        Bundle extras = getIntent().getExtras();
        id_no = extras.getInt("id_no");
        //煤的信息
        norm_type = extras.getString("norm_type");
        price = extras.getString("price");
        norm = extras.getString("norm");
        ctime = extras.getString("ctime");
        place = extras.getString("place");
        stock = extras.getString("stock");
        user_id = extras.getInt("user_id");
        name = extras.getString("name");
        // The "money" extra carries the starting quantity in tons, not an amount of money.
        quantityText = extras.getString("money");
        company = extras.getString("company");
        coal_mine = extras.getString("coal_mine");
        Log.e("name", name);
        quantity = Double.valueOf(quantityText);
        unitPrice = Double.valueOf(price);
        maxQuantity = Double.valueOf(stock);
        coal_norm_tv.setText(norm);
        coal_date.setText("￥" + decimalFormat.format(Double.valueOf(price)) + "元/吨");
        tv_coal_mine.setText(coal_mine);
        tv_company.setText(company);
        etCount.setText(quantityText);
        // E.g. price 650.5 × 3 tons gives mul = 1951.5. Going through BigDecimal turns a double
        // string such as "1951.0" into "1951", and "1.2E7" into "12000000".
        double mul = mul(unitPrice, quantity);
        String s = String.valueOf(mul);
        BigDecimal bigDecimal = new BigDecimal(s);
        String d = bigDecimal.stripTrailingZeros().toPlainString();
        tvGoodsPrices.setText("货款总价：" + d + "元");
        tvGoodsCoupon.setText("平台优惠：——");
        //优惠券金额默认为0元
        couponJian = 0;
        double goodsMoney = mul(unitPrice, quantity);
        double payMoney = goodsMoney - couponJian;
        String s1 = String.valueOf(payMoney);
        BigDecimal bigDecimal2 = new BigDecimal(s1);
        String payMoneyText = bigDecimal2.stripTrailingZeros().toPlainString();
        tvPayMoney.setText("￥" + decimalFormat.format(Double.valueOf(payMoneyText)) + "元");
    }

    private void submitInfoNet() {
        // Address is checked before logistics, so only the first missing choice is reported.
        if (placeBean == null) {
            ToastUtil.showMessage(getAct(), "请选择收货地址");
        } else if (trans.equals("")) {
            ToastUtil.showMessage(getAct(), "请选择物流方式");
        } else {
            // Sends the trimmed box text rather than the quantity field, together with the address
            // id, goods id, trans and coupon_id (0 for none).
            orderP.goodsDownOrder(etCount.getText().toString().trim(), placeBean.getId_no(), id_no, trans, coupon_id);
        }
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.tv_submit_order:
                submitInfoNet();
                break;
            case R.id.rl_site://收货地址
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // Request code 300 is the case onActivityResult handles to read back the chosen
                // PlaceBean.
                $startActivityForResult(ManagePlaceAct.class, bundle, 300);
                break;
            case R.id.rl_logistics://物流方式
                showPopWu();
                break;
            case R.id.rl_coupon_xia://优惠券
                // An empty box blocks the coupon popup.
                if (!etCount.getText().toString().isEmpty()) {
                    num = Double.valueOf(etCount.getText().toString());
                    //把购买数量传给优惠券并取消选中
                    if (couponList != null && couponList.size() > 0) {
                        for (int i = 0; i < couponList.size(); i++) {
                            couponList.get(i).setType(num);
                            couponList.get(i).setSelect(false);
                        }
                    }
                    if (goodsCouponPopAda != null)
                        goodsCouponPopAda.notifyDataSetChanged();
                    showPopUp();
                } else {
                    Toast.makeText(getAct(), "请填写购买数量", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_jia:
                // Adds one ton and clamps the result to stock; e.g. 9.5 with stock 10 becomes
                // 10.5, then 10. The setText below also runs the text watcher, which recomputes
                // the same amounts from the box text.
                if (quantity < maxQuantity) {
                    quantity = quantity + 1;
                    if (quantity > maxQuantity) {
                        quantity = maxQuantity;
                    }
                    String a = "" + quantity;
                    BigDecimal bigDecimal = new BigDecimal(a);
                    String b = bigDecimal.stripTrailingZeros().toPlainString();
                    etCount.setText("" + b);
                    double mul = mul(unitPrice, quantity);
                    String s = String.valueOf(mul);
                    BigDecimal bigDecimal2 = new BigDecimal(s);
                    String d = bigDecimal2.stripTrailingZeros().toPlainString();
                    tvGoodsPrices.setText("货款总价：" + d + "元");
                    // Keeps the rule that a coupon needing more tons than are being bought is
                    // dropped.
                    if (quantity < couponDun) {
                        coupon_id = 0;
                        couponJian = 0;
                        tvCoupon.setText("请选择");
                        tvGoodsCoupon.setText("平台优惠：——");
                    }
                    double goodsMoney = mul(unitPrice, quantity);
                    double payMoney = goodsMoney - couponJian;
                    String s1 = String.valueOf(payMoney);
                    BigDecimal bigDecimal3 = new BigDecimal(s1);
                    String s2 = bigDecimal3.stripTrailingZeros().toPlainString();
                    tvPayMoney.setText("￥" + s2 + "元");
                }
                break;
            case R.id.iv_jian:
                // Works only while quantity is above 1, so 1.5 can step down to 0.5 but 1 cannot
                // go lower.
                if (quantity > 1) {
                    quantity = quantity - 1;
                    double mul = mul(unitPrice, quantity);
                    String s = String.valueOf(mul);
                    BigDecimal bigDecimal = new BigDecimal(s);
                    String d = bigDecimal.stripTrailingZeros().toPlainString();
                    tvGoodsPrices.setText("货款总价：" + d + "元");
                    String a = "" + quantity;
                    BigDecimal bigDecimal2 = new BigDecimal(a);
                    String b = bigDecimal2.stripTrailingZeros().toPlainString();
                    etCount.setText("" + b);
                    if (quantity < couponDun) {
                        coupon_id = 0;
                        couponJian = 0;
                        tvCoupon.setText("请选择");
                        tvGoodsCoupon.setText("平台优惠：——");
                    }
                    // E.g. total 1300 with a 50 coupon shows "￥1250元".
                    double cha = mul - couponJian;
                    String s1 = String.valueOf(cha);
                    BigDecimal bigDecimal3 = new BigDecimal(s1);
                    String s3 = bigDecimal3.stripTrailingZeros().toPlainString();
                    tvPayMoney.setText("￥" + s3 + "元");
                }
                break;
        }
    }

    @Override
    public void succeed(List data) {
        //订单号
        String o = (String) data.get(0);
        Bundle bundle = new Bundle();
        bundle.putString("order_no", o);
        mStartActivity(CompanyPayAct.class, bundle);
        // Also closes the goods details and goods list screens through ActManager, then this one.
        ActManager.getInstance().finish(CoalGoodsDetailsAct.class);
        ActManager.getInstance().finish(CoalGoodsAct.class);
        finish();
    }

    @Override
    public void fail(String msg) {
        // net_fail calls ErrorConnect with true instead and shows no message.
        ErrorConnect(false);
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    public void net_fail(int type) {
        ErrorConnect(true);
    }

    @Override
    public void setNo_connect(boolean b) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled address picker leaves the current address unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 300:
                placeBean = (PlaceBean) data.getExtras().getSerializable("place");
                // String.equals is true only for another String, so this branch runs for any
                // PlaceBean returned.
                if (!"".equals(placeBean)) {
                    nonePlaceTv.setVisibility(View.GONE);
                    havePlaceRl.setVisibility(View.VISIBLE);
                    showPlace(placeBean);
                } else {
                    nonePlaceTv.setVisibility(View.VISIBLE);
                    havePlaceRl.setVisibility(View.GONE);
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void showPlace(PlaceBean adds) {
        consignee_tv.setText(adds.getRec_name());
        resPhone.setText(adds.getRec_mobile());
        resReceivingPlaceTv.setText(adds.getRec_province() + adds.getRec_city() +
                adds.getRec_area() + adds.getRec_address());
    }

    @Override
    public void getPlace(ManagePlaceBean mangePlaceBean) {
        // A stored "is_succeed" of true skips the address entirely.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        } else {
            MyApplication.setIsNoLogin(true);
            setIsnoLoget(true);
            if (mangePlaceBean.getAddress_message() != null && mangePlaceBean.getAddress_message().size() > 0) {
                nonePlaceTv.setVisibility(View.GONE);
                havePlaceRl.setVisibility(View.VISIBLE);
                // The first saved address becomes the delivery address by default.
                placeBean = mangePlaceBean.getAddress_message().get(0);
                showPlace(placeBean);
            } else {
                nonePlaceTv.setVisibility(View.VISIBLE);
                havePlaceRl.setVisibility(View.GONE);
            }
        }

    }

    //优惠券
    @Override
    public void getCoupon(CouponMinBean couponBean) {
        // Same "is_succeed" check as getPlace; when it is set, the coupon list is left as it was.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        } else {
            MyApplication.setIsNoLogin(true);
            setIsnoLoget(true);
            // E.g. 3 coupons from the server with 1 for this company leaves couponList with 2
            // entries, the placeholder first.
            couponList.clear();
            data = couponBean.getData();
            CouponMinBean.DataBean dataBean = new CouponMinBean.DataBean();
            dataBean.setName("不使用");
            couponList.add(dataBean);
            if (data.size() > 0) {
                Log.e("优惠的东西：", data.toString());
                if (!name.isEmpty()) {
                    for (int i = 0; i < data.size(); i++) {
                        if (name.equals(data.get(i).getCompany_name())) {
                            // The coupon row is only ever made visible here; this method does not
                            // hide it when nothing matches.
                            rlCouponXia.setVisibility(View.VISIBLE);
                            couponList.add(data.get(i));
                        }
                    }
                }
            }
            if (goodsCouponPopAda != null)
                goodsCouponPopAda.notifyDataSetChanged();
        }
    }

    //优惠券的弹出框
    private void showPopUp() {
        // Dismissing first avoids calling show on a popup that is already showing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAsDropDown(connect_fl);
    }

    private void initPop() {
        inflate = getLayoutInflater().inflate(R.layout.layout_goods_coupon_popwin, null);
        // Full-screen and focusable, so touches outside the list land on the popup's own root
        // view.
        popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        rlv_pop = inflate.findViewById(R.id.rlv_pop_coupon);
        tv_yes = inflate.findViewById(R.id.tv_yes);
        rlv_pop.setLayoutManager(new LinearLayoutManager(this));
        rlv_pop.addItemDecoration(new SpaceItemDecoration(0, 20));
        // Shares couponList with getCoupon, which is why getCoupon only clears and refills the
        // list.
        goodsCouponPopAda = new GoodsCouponPopAda(this, couponList);
        rlv_pop.setAdapter(goodsCouponPopAda);
        initEvents();

    }

    private void initEvents() {
        goodsCouponPopAda.setOnRaBtClickListen(new GoodsCouponPopAda.RaBtClickListen() {
            @Override
            public void onRaBtClick(int position, boolean ischeck, String name, int coupon_id_q, int couponJian_s, int couponDun_s) {
                // A check copies the row's id, amount, minimum tons and name into the screen's
                // state, and the loop leaves exactly that one row selected.
                if (ischeck) {
                    couponJian = couponJian_s;
                    couponDun = couponDun_s;
                    couponName = name;
                    coupon_id = coupon_id_q;
                    for (int i = 0; i < couponList.size(); i++) {
                        if (i == position) {
                            couponList.get(i).setSelect(true);
                        } else {
                            couponList.get(i).setSelect(false);
                        }
                    }
                    // Pay money is recomputed for every choice; only a coupon worth more than 0
                    // shows an amount. Here quantity is taken as last stored, not reparsed from
                    // the text box.
                    if (couponJian_s > 0) {
                        tvGoodsCoupon.setText("平台优惠：-" + couponJian_s + "元");
                        double mul = mul(unitPrice, quantity);
                        double cha = mul - couponJian;
                        String s1 = String.valueOf(cha);
                        BigDecimal bigDecimal3 = new BigDecimal(s1);
                        String s3 = bigDecimal3.stripTrailingZeros().toPlainString();
                        tvPayMoney.setText("￥" + s3 + "元");
                    } else {
                        tvGoodsCoupon.setText("平台优惠：——");
                        String s3 = new BigDecimal(String.valueOf(mul(unitPrice, quantity) - couponJian)).stripTrailingZeros().toPlainString();
                        tvPayMoney.setText("￥" + s3 + "元");
                    }
                } else {
                    // Unchecking drops every coupon value, so the pay amount falls back to the
                    // plain goods total.
                    couponName = null;
                    coupon_id = 0;
                    couponJian = 0;
                    couponDun = 0;
                    tvGoodsCoupon.setText("平台优惠：——");
                    String s3 = new BigDecimal(String.valueOf(mul(unitPrice, quantity))).stripTrailingZeros().toPlainString();
                    tvPayMoney.setText("￥" + s3 + "元");
                    for (int i = 0; i < couponList.size(); i++) {
                        couponList.get(i).setSelect(false);
                    }
                }
                goodsCouponPopAda.notifyDataSetChanged();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming only updates the coupon label, because the values were applied when
                // the row was tapped. Closing through the root view keeps those values but leaves
                // the label as it was.
                if (couponName == null) {
                    tvCoupon.setText("请选择");
                } else {
                    tvCoupon.setText(couponName);
                }
                popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    //商品总数进行乘法运算
    public static double mul(double v1, double v2) {
        // Double.toString keeps the printed digits, so 0.1 × 3 gives exactly 0.30 instead of
        // 0.30000000000000004. HALF_UP to two places turns 333.333 × 3 = 999.999 into 1000.00.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        BigDecimal product = b1.multiply(b2);
        product = product.setScale(2, RoundingMode.HALF_UP);
        return product.doubleValue();
    }

    class EditChangedListener implements TextWatcher {
        private CharSequence temp = "";//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置
        /**
         * Read once when initClick builds the watcher, which is after initBundleData has set
         * stock.
         */
        private final double stockCap = Double.valueOf(stock);//最大数值

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i(TAG, "输入文本之前的状态");
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            Log.i(TAG, "输入文字中的状态，count是一次性输入字符数");
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i(TAG, "输入文字后的状态");
            // The cursor positions mark the character just typed, which is removed when the value
            // goes over stock.
            editStart = etCount.getSelectionStart();
            editEnd = etCount.getSelectionEnd();
            // An empty box, or a lone decimal point, falls to the else branch, which treats the
            // quantity as 0.
            if (temp.length() > 0 && !".".contentEquals(temp)) {
                quantity = Double.valueOf(temp.toString());
                if (quantity > stockCap) {
                    Toast.makeText(getApplicationContext(), "购买数量不能超过库存", Toast.LENGTH_SHORT).show();
                    //删除多余的输入字符
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    quantity = s.length() > 0 ? Double.valueOf(s.toString()) : 0;
                    String a = "" + stockCap;
                    BigDecimal bigDecimal = new BigDecimal(a);
                    String b = bigDecimal.stripTrailingZeros().toPlainString();
                    // This setText re-enters afterTextChanged. The nested call sees a value equal
                    // to stockCap, not above it, so the recursion stops after one level.
                    etCount.setText("" + b);
                    //重新设置光标的位置
                    etCount.setSelection(Math.min(tempSelection, etCount.getText().length()));
                    // The total is taken from stockCap here, since the box is being set to exactly
                    // the stock.
                    double mul = mul(unitPrice, stockCap);
                    String totalStr = String.valueOf(mul);
                    BigDecimal bigDecimal2 = new BigDecimal(totalStr);
                    String totalText = bigDecimal2.stripTrailingZeros().toPlainString();
                    tvGoodsPrices.setText("货款总价：" + totalText + "元");
                    if (quantity < couponDun) {
                        coupon_id = 0;
                        couponJian = 0;
                        tvCoupon.setText("请选择");
                        tvGoodsCoupon.setText("平台优惠：——");
                    }
                    double payMoney = mul - couponJian;
                    String s1 = String.valueOf(payMoney);
                    BigDecimal bigDecimal3 = new BigDecimal(s1);
                    String s2 = bigDecimal3.stripTrailingZeros().toPlainString();
                    tvPayMoney.setText("￥" + s2 + "元");
                }
                // Both paths end here, so quantity is reparsed from the box; after a clamp it
                // equals stockCap.
                quantity = Double.valueOf(etCount.getText().toString());
                double mul = mul(unitPrice, quantity);
                String total = String.valueOf(mul);
                BigDecimal bigDecimal2 = new BigDecimal(total);
                String d = bigDecimal2.stripTrailingZeros().toPlainString();
                tvGoodsPrices.setText("货款总价：" + d + "元");
                if (quantity < couponDun) {
                    coupon_id = 0;
                    couponJian = 0;
                    tvCoupon.setText("请选择");
                    tvGoodsCoupon.setText("平台优惠：——");
                }
                double cha = mul - couponJian;
                String a = String.valueOf(cha);
                BigDecimal bigDecimal3 = new BigDecimal(a);
                String s3 = bigDecimal3.stripTrailingZeros().toPlainString();
                tvPayMoney.setText("￥" + s3 + "元");
                // Same icon rules as initCount, with stock taken from stockCap.
                if (quantity > 1) {
                    ivJian.setImageResource(R.mipmap.jian);
                } else {
                    ivJian.setImageResource(R.mipmap.no_jian);
                }
                if (quantity < stockCap) {
                    ivJia.setImageResource(R.mipmap.jia);
                } else {
                    ivJia.setImageResource(R.mipmap.no_jia);
                }
            } else {
                // An empty box or a lone "." counts as 0 tons, giving a total of 0, with plus
                // active and minus grey.
                quantity = 0;
                double mul = mul(unitPrice, quantity);
                String total = String.valueOf(mul);
                BigDecimal bigDecimal = new BigDecimal(total);
                String d = bigDecimal.stripTrailingZeros().toPlainString();
                tvGoodsPrices.setText("货款总价：" + d + "元");
                if (quantity < couponDun) {
                    coupon_id = 0;
                    couponJian = 0;
                    tvCoupon.setText("请选择");
                    tvGoodsCoupon.setText("平台优惠：——");
                }
                double cha = mul - couponJian;
                String a = String.valueOf(cha);
                BigDecimal bigDecimal2 = new BigDecimal(a);
                String s3 = bigDecimal2.stripTrailingZeros().toPlainString();
                tvPayMoney.setText("￥" + s3 + "元");
                ivJia.setImageResource(R.mipmap.jia);
                ivJian.setImageResource(R.mipmap.no_jian);
            }
        }
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_coal_down_order;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * Assigned in showPopWu, the only place that shows popupWindowWu, so onDismiss can use it to
     * put the window alpha back to 1.
     */
    private WindowManager.LayoutParams windowParams;//设置屏幕透明度
    private PopupWindow popupWindowWu;
    private View inflateWu;
    private ImageView iv_ym;
    private ImageView iv_chang;
    private TextView tv_yes_wu;

    private void showPopWu() {
        if (popupWindowWu.isShowing()) {
            popupWindowWu.dismiss();
        }
        windowParams = getWindow().getAttributes();
        // Dims the screen behind the logistics popup to 70% opacity.
        windowParams.alpha = 0.7f;
        getWindow().setAttributes(windowParams);
        popupWindowWu.showAsDropDown(connect_fl);
    }

    /**
     * False marks that row as the chosen one. Both start false, and confirm checks
     * changUnchecked first, so self pickup wins a tie.
     */
    private boolean ymUnchecked = false;
    private boolean changUnchecked = false;

    private void initPopWu() {
        inflateWu = getLayoutInflater().inflate(R.layout.layout_wuliu_pop, null);
        // Full width, but a fixed height of 1000 pixels.
        popupWindowWu = new PopupWindow(inflateWu, WindowManager.LayoutParams.MATCH_PARENT, 1000, true);
        popupWindowWu.setOutsideTouchable(false);
        //弹窗关闭时恢复屏幕透明度
        popupWindowWu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowParams.alpha = 1f;
                getWindow().setAttributes(windowParams);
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
                // 有煤物流 needs at least 35 tons typed in the box. From the starting state (both
                // flags false) the first tap unchecks this row and the second tap checks it.
                if (!etCount.getText().toString().isEmpty() && Double.valueOf(etCount.getText().toString()) >= 35) {
                    if (ymUnchecked) {
                        iv_chang.setImageResource(R.mipmap.coupon_wei);
                        iv_ym.setImageResource(R.mipmap.coupon_yes);
                        ymUnchecked = false;
                        changUnchecked = true;
                    } else {
                        // Unchecking a row clears trans at once, even before the popup is
                        // confirmed.
                        trans = "";
                        iv_ym.setImageResource(R.mipmap.coupon_wei);
                        ymUnchecked = true;
                        changUnchecked = true;
                    }
                } else {
                    Toast.makeText(getAct(), "购买数量不足35吨,无法选择有煤物流", Toast.LENGTH_SHORT).show();
                }
            }
        });
        inflateWu.findViewById(R.id.rl_chang_wu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 场地自提 has no quantity limit and otherwise toggles like the 有煤物流 row, leaving the
                // other row unchecked.
                if (changUnchecked) {
                    iv_ym.setImageResource(R.mipmap.coupon_wei);
                    iv_chang.setImageResource(R.mipmap.coupon_yes);
                    changUnchecked = false;
                    ymUnchecked = true;
                } else {
                    trans = "";
                    iv_chang.setImageResource(R.mipmap.coupon_wei);
                    changUnchecked = true;
                    ymUnchecked = true;
                }
            }
        });
        tv_yes_wu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // E.g. changUnchecked false gives "self_trans"; only changUnchecked true with
                // ymUnchecked false gives "ym_trans".
                if (!changUnchecked) {
                    trans = "self_trans";
                    tvLogistics.setText("场地自提");
                } else if (!ymUnchecked) {
                    trans = "ym_trans";
                    tvLogistics.setText("有煤物流");
                } else {
                    trans = "";
                    tvLogistics.setText("请选择");
                }
                popupWindowWu.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the address picker, so couponList is
        // refetched and rebuilt each time.
        if (CommKey.checkLogin(getAct())) {
            orderP.getCoupon(page, limit, type, coupon_type, user_id);
        }
    }
}
