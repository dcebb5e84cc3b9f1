/*
 * Shows an order-confirmation screen for a supply item passed in the intent as a serialized
 * SupplyDetailBean. The user sets a quantity, picks a delivery address and a logistics method,
 * then submits through CloudOrderP. The quantity lives in both buyCount and etCount, and the plus,
 * minus and typed edits all keep it capped by the item's total_count. Each change recomputes the
 * payable amount as intention_money times the quantity, rounded to two decimals. The address comes
 * either from ManagePlaceAct through onActivityResult or from the getPlace callback, and the
 * logistics popup's confirm button sets trans. Submitting needs both an address and a non-empty
 * trans, and getCloudCommany then opens CommanyPayActivity with the new order id.
 */
package com.weldavio.ui.home.cloud_trading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CloudCompanyBean;
import com.weldavio.bean.ManagePlaceBean;
import com.weldavio.bean.PlaceBean;
import com.weldavio.bean.SupplyDetailBean;
import com.weldavio.ui.ManagePlaceAct;
import com.weldavio.ui.p.CloudOrderP;
import com.weldavio.ui.v.CloudOrderV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class CloudOrderActivity extends BaseAct implements CloudOrderV {


    @BindView(R.id.coal_price_dot)
    TextView coalPriceDot;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.res_receiving_place_tv)
    TextView resReceivingPlaceTv;
    @BindView(R.id.res_receiving_place)
    TextView resReceivingPlace;
    @BindView(R.id.res_phone)
    TextView resPhone;
    @BindView(R.id.res_consignee)
    TextView resConsignee;
    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    @BindView(R.id.iv_logistics)
    ImageView ivLogistics;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.rl_logistics)
    RelativeLayout rlLogistics;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_coal_mine)
    TextView tvCoalMine;
    @BindView(R.id.coal_norm_tv)
    TextView coalNormTv;
    @BindView(R.id.coal_price)
    TextView coalPrice;
    @BindView(R.id.earnest_money)
    TextView earnestMoney;
    @BindView(R.id.iv_jian)
    ImageView ivJian;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.iv_jia)
    ImageView ivJia;

    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.bottom_ll)
    RelativeLayout bottomLl;
    @BindView(R.id.have_place_rl)
    RelativeLayout havePlaceRl;
    @BindView(R.id.none_place_tv)
    TextView nonePlaceTv;
    @BindView(R.id.place_icon)
    ImageView placeIcon;
    @BindView(R.id.place_go_back_icon)
    ImageView placeGoBackIcon;

    @BindView(R.id.consignee_tv)
    TextView consigneeTv;
    /**
     * Created in init and returned to the base class by initPresenter; submitInfoNet is the only
     * place here that calls it.
     */
    private CloudOrderP cloudOrderP;
    /**
     * The "0.00" pattern always prints two decimals, so a payable of 150 shows as 150.00 and an
     * empty quantity as 0.00.
     */
    private DecimalFormat decimalFormat;
    private SupplyDetailBean cloud;
    private String id_no;
    /**
     * Stays null until an address arrives from getPlace or the picker, and submitInfoNet refuses
     * to submit while it is null.
     */
    private PlaceBean placeBean;
    /**
     * Per-unit amount from the supply item; it is multiplied by buyCount to give the payable total
     * shown in tvPayMoney.
     */
    private double intention_money;
    /**
     * Current quantity; it starts at 1 in initUi, is set to 0 when the field is emptied and is
     * kept at or below total_count by the click handler and the watcher.
     */
    private double buyCount;
    private double total_count;//总的用户能购买的数量
    @BindView(R.id.no_connect_ll)
    LinearLayout noConnectLl;
    @BindView(R.id.no_connect_refresh_tv)
    TextView noConnectRefreshTv;
    @BindView(R.id.connect_fl)
    RelativeLayout connectFl;
    @BindView(R.id.ll)
    LinearLayout ll;

    private ImageView iv_ym;
    private ImageView iv_chang;
    /**
     * True means the row is not selected; both start false and are shared by the two row handlers
     * and the confirm button.
     */
    private boolean ymUnchecked = false;
    private boolean changUnchecked = false;
    private TextView tv_yes_wu;
    /**
     * Empty means no logistics method chosen; only the popup's confirm button sets it to
     * "self_trans" or "ym_trans".
     */
    private String trans = "";

    @Override
    protected BasePresenter initPresenter() {
        return cloudOrderP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        cloudOrderP = new CloudOrderP(getAct());
        decimalFormat = new DecimalFormat("0.00");
        initTitle();
        // initUi must run first, because initCount reads buyCount and total_count, and the watcher
        // created in initClick copies total_count as its cap when it is constructed. Setting "1"
        // in initCount before initClick also means the watcher does not fire for that first value.
        initUi();
        initCount();
        initClick();
        initPopWu();
    }


    /**
     * 初始化购买数量
     */
    private void initCount() {
        Log.e("这个购买数量::", "" + buyCount);
        // With buyCount at 1 from initUi, minus always shows the disabled icon here; plus is
        // enabled only when stock exceeds 1.
        etCount.setText("1");
        if (buyCount > 1) {
            ivJian.setImageResource(R.mipmap.jian);
        } else {
            ivJian.setImageResource(R.mipmap.no_jian);
        }
        if (total_count > buyCount) {
            ivJia.setImageResource(R.mipmap.jia);
        } else {
            ivJia.setImageResource(R.mipmap.no_jia);
        }
    }

    private void initUi() {
        placeGoBackIcon.setVisibility(View.VISIBLE);
        // The starting intent must carry extras holding a SupplyDetailBean under "cloud"; without
        // extras getExtras returns null and this line throws.
        cloud = (SupplyDetailBean) getIntent().getExtras().getSerializable("cloud");
        id_no = cloud.getId_no();
        tvCompany.setText(cloud.getName());
        tvCoalMine.setText(cloud.getCoal_mine());
        coalNormTv.setText(cloud.getCoal_variety() + "/" + cloud.getCoal_norm());
        float price = cloud.getPrice();
        // A zero price shows a placeholder text instead of a number.
        if (price == 0) {
            coalPriceDot.setText("待议");
        } else {
            coalPriceDot.setText(price + "元/吨");
        }
        earnestMoney.setText(cloud.getIntention_money() + "元/吨");
        intention_money = cloud.getIntention_money();
        total_count = Double.valueOf(cloud.getTotal_count());
        Log.e("库存数量::;", "" + total_count);
        buyCount = Double.valueOf(1);
        // Worked example: intention_money 50 and count 1 give mul 50.0, the stripped string "50",
        // and the text ￥50.00元.
        double mul = mul(intention_money, buyCount);
        String stamoney = new BigDecimal(String.valueOf(mul)).stripTrailingZeros().toPlainString();
        tvPayMoney.setText("￥" + decimalFormat.format(Double.valueOf(stamoney)) + "元");
    }


    private void initTitle() {
        //标题
        new TitleBar(this).setTitleTextLeft(getString(R.string.back))
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.confirm_order))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }


    //监听
    private void initClick() {
        // $Click below handles these view ids.
        tvSubmitOrder.setOnClickListener(this);
        rlSite.setOnClickListener(this);
        rlLogistics.setOnClickListener(this);
        ivJia.setOnClickListener(this);
        ivJian.setOnClickListener(this);
        rlLogistics.setOnClickListener(this);
        // This watcher runs on every change to etCount, including the setText calls made by the
        // plus and minus branches.
        etCount.addTextChangedListener(new EditChangedListener());
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.iv_jia:
                //如果购买数量等于总库存时候，就不让加
                if (buyCount < total_count) {
                    Log.e("我的购买数量2::", "" + buyCount);
                    buyCount = Double.valueOf(adds(String.valueOf(buyCount), String.valueOf(1)));
                    if (buyCount > total_count) {
                        buyCount = total_count;
                    }
                    Log.e("我的购买数量1::", "" + buyCount);
                    String countText = new BigDecimal("" + buyCount).stripTrailingZeros().toPlainString();
                    // This setText fires EditChangedListener, which reparses the field and
                    // refreshes the payable text and both button icons; the icons are not set
                    // anywhere else in this branch.
                    etCount.setText("" + countText);
                    double mul = mul(intention_money, buyCount);
                    String paymoney = new BigDecimal(String.valueOf(mul)).stripTrailingZeros().toPlainString();
                    tvPayMoney.setText("￥" + decimalFormat.format(Double.valueOf(paymoney)) + "元");
                }
                break;
            case R.id.iv_jian:
                //如果购买数量等于1时候，就不让减
                if (buyCount > 1) {
                    // There is no lower clamp after the check, so a count of 1.5 becomes 0.5.
                    buyCount = Double.valueOf(subtract(String.valueOf(buyCount), String.valueOf(1)));
                    double mul = mul(intention_money, buyCount);
                    String paymoney = new BigDecimal(String.valueOf(mul)).stripTrailingZeros().toPlainString();
                    tvPayMoney.setText("￥" + decimalFormat.format(Double.valueOf(paymoney)) + "元");
                    String countText = new BigDecimal("" + buyCount).stripTrailingZeros().toPlainString();
                    etCount.setText("" + countText);
                }
                break;
            case R.id.rl_site:
                //地址项
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // Request code 300 is the one onActivityResult checks when it reads the chosen
                // "place".
                $startActivityForResult(ManagePlaceAct.class, bundle, 300);
                break;
            case R.id.rl_logistics:
                //选择物流方式
                showPopWu();
                break;
            case R.id.tv_submit_order:
                submitInfoNet();
                break;

        }
    }

    /**
     * 提交订单到后台
     */
    private void submitInfoNet() {
        // The address check comes first, so with neither chosen only the address message appears.
        if (placeBean == null) {
            ToastUtil.showMessage(getAct(), "请选择收货地址");
            return;
        }
        if (trans.equals("")) {
            ToastUtil.showMessage(getAct(), "请选择物流方式");
            return;
        }
        // The quantity is sent as the trimmed field text rather than buyCount, and placeBean's id
        // and the supply's id_no go with it.
        cloudOrderP.goodsDownOrder(etCount.getText().toString().trim(), placeBean.getId_no(), id_no, trans);
    }

    /**
     * 请求地址的回调
     */
    @Override
    public void getPlace(ManagePlaceBean placeData) {
        Log.e("获得的地址：：：", placeData.toString());
        // If the stored "is_succeed" flag is true (it defaults to false), this callback does
        // nothing.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {

        } else {
            MyApplication.setIsNoLogin(true);
            setIsnoLoget(true);
            if (placeData.getAddress_message() == null || placeData.getAddress_message().size() <= 0) {
                nonePlaceTv.setVisibility(View.VISIBLE);
                havePlaceRl.setVisibility(View.GONE);
            } else {
                nonePlaceTv.setVisibility(View.GONE);
                havePlaceRl.setVisibility(View.VISIBLE);
                // Only the first address in the list is used as the default.
                placeBean = placeData.getAddress_message().get(0);
                add_place(placeBean);
            }
        }
    }

    /**
     * 下单结果的回调，跳转到支付页面
     */
    @Override
    public void getCloudCommany(CloudCompanyBean cloud_company_data) {
        // Gated by the same stored flag as getPlace; the payment screen opens only while it is
        // false.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {

        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id_no", cloud_company_data.getOrder_id_no());
            mStartActivity(CommanyPayActivity.class, bundle);

        }
    }

    /**
     * 显示收货地址
     */
    @SuppressLint("SetTextI18n")
    private void add_place(PlaceBean place) {
        consigneeTv.setText(place.getRec_name());
        resPhone.setText(place.getRec_mobile());
        // The parts are joined with no separators in between.
        resReceivingPlaceTv.setText(place.getRec_province() + place.getRec_city() + place.getRec_area() + place.getRec_address());
    }

    /**
     * 接收选择地址的返回结果
     * 刷新页面，更新数据
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Backing out of the picker, or any other non-OK result, keeps the address that was shown
        // before.
        if (resultCode != RESULT_OK) {
            return;
        }


        if (requestCode == 300) {
            //地址
            placeBean = (PlaceBean) intent.getExtras().getSerializable("place");
            if (!"".equals(placeBean)) {
                nonePlaceTv.setVisibility(View.GONE);
                havePlaceRl.setVisibility(View.VISIBLE);
                add_place(placeBean);
            } else {
                //没有地址
                nonePlaceTv.setVisibility(View.VISIBLE);
                havePlaceRl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 网络加载失败
     *
     * @param msg
     */
    @Override
    public void fail(String msg) {
        ToastUtil.showMessage(getAct(), msg);
    }


    /**
     * 乘法的工具类
     *
     * @param v1
     * @param v2
     * @return
     */
    public static double mul(double v1, double v2) {
        // Going through Double.toString makes 0.1 become exactly 0.1 as a BigDecimal, so 0.1 times
        // 3 gives 0.3 rather than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        BigDecimal bigDecimal = b1.multiply(b2);
        // HALF_UP at two places turns 12.345 into 12.35 and 12.344 into 12.34.
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }


    /**
     * 减法
     */
    public static String subtract(String minuend, String subtrahend) {
        BigDecimal minuend1 = new BigDecimal(minuend);
        BigDecimal subtrahend2 = new BigDecimal(subtrahend);
        // toString keeps the larger scale of the two operands, so "5.0" minus "1" gives "4.0",
        // which the callers parse back with Double.valueOf.
        return minuend1.subtract(subtrahend2).toString();
    }


    /**
     * 加法
     */
    public static String adds(String augend, String addend) {
        BigDecimal augend1 = new BigDecimal(augend);
        BigDecimal addend2 = new BigDecimal(addend);
        // Same as subtract: "5.0" plus "1" gives "6.0".
        return augend1.add(addend2).toString();
    }

    /**
     * Recomputes buyCount, the payable text and both button icons after each edit of the quantity
     * field, and caps the value at the stock taken when the listener was built.
     */
    class EditChangedListener implements TextWatcher {
        /**
         * 记录edittext输入的文本在改变之前的字符串
         */
        private CharSequence temp = "";
        /**
         * 记录edittext光标的位置
         */
        private int editStart, editEnd;
        /**
         * 最大购买数量（库存）
         */
        private final double stockCap = Double.valueOf(total_count);

        /**
         * 输入文本之前的状态
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i(TAG, "输入文本之前的状态");
            // Keeps the CharSequence passed in before the change; afterTextChanged only uses it to
            // tell an empty field from a non-empty one and to test it against the cap.
            temp = s;

        }

        /**
         * 输入文字中的状态，count是一次性输入字符数
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i(TAG, "输入文字中的状态，count是一次性输入字符数");

        }

        /**
         * 输入文字后的状态
         */
        @Override
        public void afterTextChanged(Editable s) {
            Log.i(TAG, "输入文字后的状态");
            /** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
            editStart = etCount.getSelectionStart();
            editEnd = etCount.getSelectionEnd();


            if (temp.length() > 0) {
                buyCount = Double.valueOf(temp.toString());
                if (buyCount > stockCap) {
                    Toast.makeText(getApplicationContext(), "购买数量不能超过库存", Toast.LENGTH_SHORT).show();
                    // This removes the character before the cursor, and the setText below then
                    // replaces the whole text with the cap anyway. That setText runs this watcher
                    // again with the capped value.
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    buyCount = stockCap;
                    String countText = new BigDecimal("" + stockCap).stripTrailingZeros().toPlainString();
                    etCount.setText("" + countText);
                    etCount.setSelection(Math.min(tempSelection, etCount.getText().length()));

                    double mul = mul(intention_money, buyCount);
                    String paymoney = new BigDecimal(String.valueOf(mul)).stripTrailingZeros().toPlainString();
                    tvPayMoney.setText("￥" + decimalFormat.format(Double.valueOf(paymoney)) + "元");
                }
                // Whatever path came before, the final quantity is reparsed from the field's
                // current text.
                buyCount = Double.valueOf(etCount.getText().toString());
                double mul = mul(intention_money, buyCount);
                String paymoney = new BigDecimal(String.valueOf(mul)).stripTrailingZeros().toPlainString();
                tvPayMoney.setText("￥" + decimalFormat.format(Double.valueOf(paymoney)) + "元");
                // Minus is enabled above 1 and plus below the cap, so at 1 with a cap of 1 both
                // show their disabled icons.
                if (buyCount > 1) {
                    ivJian.setImageResource(R.mipmap.jian);
                } else {
                    ivJian.setImageResource(R.mipmap.no_jian);
                }
                if (buyCount < stockCap) {
                    ivJia.setImageResource(R.mipmap.jia);
                } else {
                    ivJia.setImageResource(R.mipmap.no_jia);
                }
            } else {
                // An empty field counts as zero, so the payable text reads ￥0.00元, plus is enabled
                // and minus is disabled.
                buyCount = 0;
                double mul = mul(intention_money, buyCount);
                String paymoney = new BigDecimal(String.valueOf(mul)).stripTrailingZeros().toPlainString();
                tvPayMoney.setText("￥" + decimalFormat.format(Double.valueOf(paymoney)) + "元");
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
        return R.layout.activity_cloud_order;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * These BaseView callbacks have empty bodies, so connection-state and network-failure signals
     * change nothing on this screen.
     */
    @Override
    public void setNo_connect(boolean isonconnect) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void net_fail(int type) {

    }

    @Override
    public void succeed(List datas) {

    }


    /**
     * 物流方式的popupwindow
     */
    private WindowManager.LayoutParams lp;
    private PopupWindow popupWindowWu;
    private View inflateWu;

    /**
     * 展示物流方式的popupwindow
     */
    private void showPopWu() {
        // Dismissing first runs the dismiss listener, which restores full opacity before this
        // method dims the window again.
        if (popupWindowWu.isShowing()) {
            popupWindowWu.dismiss();
        }
        lp = getWindow().getAttributes();
        lp.alpha = 0.7f;  //屏幕透明度0.0-1.0 1表示完全不透明
        getWindow().setAttributes(lp);
        // The popup is anchored below connectFl, and the window stays at 0.7 alpha until the popup
        // is dismissed.
        popupWindowWu.showAsDropDown(connectFl);
    }

    /**
     * 初始化物流方式的弹框
     */
    private void initPopWu() {
        inflateWu = getLayoutInflater().inflate(R.layout.layout_wuliu_pop, null);
        // Full width with a fixed height of 1000 pixels; the last argument makes it focusable, and
        // so does the call below.
        popupWindowWu = new PopupWindow(inflateWu, ViewGroup.LayoutParams.MATCH_PARENT, 1000, true);
        popupWindowWu.setOutsideTouchable(false);
        popupWindowWu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // lp is assigned in showPopWu, and dismissal happens only after a show, so it is
                // set by the time this runs.
                lp.alpha = 1f;  //屏幕透明度0.0-1.0 1表示完全不透明
                getWindow().setAttributes(lp);
            }
        });
        popupWindowWu.setFocusable(true);
        iv_ym = inflateWu.findViewById(R.id.iv_ym_wu);
        iv_chang = inflateWu.findViewById(R.id.iv_chang_wu);
        tv_yes_wu = inflateWu.findViewById(R.id.tv_yes);

        initEventsWu();
    }

    /**
     * 物流方式弹框的点击事件
     */
    private void initEventsWu() {
        /**
         * 物流
         */
        inflateWu.findViewById(R.id.rl_ym_wu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The quantity is read from the field text, not from buyCount; a count of 34.9 is
                // refused and 35 is accepted.
                if (Double.valueOf(etCount.getText().toString()) < 35) {
                    Toast.makeText(getAct(), "购买数量不足35吨,无法选择有煤物流", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Tapping the row while it is unselected (ymUnchecked true) selects it and deselects
                // the other row. Tapping it again clears both rows to true and empties trans.
                if (ymUnchecked) {
                    iv_chang.setImageResource(R.mipmap.coupon_wei);
                    iv_ym.setImageResource(R.mipmap.coupon_yes);
                    ymUnchecked = false;
                    changUnchecked = true;
                } else {
                    // From the initial state, with both flags false, the first tap lands here and
                    // leaves this row unselected with both flags true. Only a second tap selects
                    // it, through the branch above.
                    trans = "";
                    iv_ym.setImageResource(R.mipmap.coupon_wei);
                    ymUnchecked = true;
                    changUnchecked = true;
                }
            }
        });
        /**
         * 场地
         */
        inflateWu.findViewById(R.id.rl_chang_wu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Unlike the other row, this one has no quantity check.
                if (changUnchecked) {
                    iv_ym.setImageResource(R.mipmap.coupon_wei);
                    iv_chang.setImageResource(R.mipmap.coupon_yes);
                    changUnchecked = false;
                    ymUnchecked = true;
                } else {
                    // As with the other row, a first tap from the initial state lands here, so
                    // selecting this row also takes two taps.
                    trans = "";
                    iv_chang.setImageResource(R.mipmap.coupon_wei);
                    changUnchecked = true;
                    ymUnchecked = true;
                }
            }
        });


        /**
         * 确定
         */
        tv_yes_wu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // false marks the chosen row. A changUnchecked of false wins
                // first and gives "self_trans". Otherwise a false ymUnchecked gives "ym_trans". If
                // both are true, trans is cleared. Confirming before either row is tapped leaves
                // both false and yields "self_trans".
                if (!changUnchecked) {
                    // trans changes to a method name only here, so tapping a row without
                    // confirming leaves the earlier value or the one cleared by a row tap.
                    trans = "self_trans";
                    tvLogistics.setText("场地自提");
                } else {
                    if (!ymUnchecked) {
                        trans = "ym_trans";
                        tvLogistics.setText("有煤物流");
                    } else {
                        trans = "";
                        tvLogistics.setText("请选择");
                    }
                }

                // Dismissing also runs the dismiss listener, which restores the window's opacity.
                popupWindowWu.dismiss();
            }
        });
    }
}
