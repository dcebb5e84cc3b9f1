/*
 * Shows one group-purchase order, chosen by the "id" intent extra, and lets the user act on it.
 * init() builds the title bar and the GpOrderDetailsP presenter, reads the id, prepares the
 * indicator list and requests the order; the presenter answers through the OrderV callbacks.
 * succeed() fills the receiver, supplier, coal and price views from the returned bean, then sets
 * the status text and bottom buttons from the payment, logistics, receipt and evaluation states,
 * and refills the indicator rows. Button actions open confirmation dialogs that call the
 * presenter, and the success callbacks for cancel, delete, refund and receipt confirmation show a
 * message and finish the screen. A countdown thread runs only for unpaid orders and is stopped on
 * destroy.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.utils.Log;
import com.weldavio.R;
import com.weldavio.adapter.PrimaryObjectiveAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.GpOrderListBean;
import com.weldavio.bean.GroupOrderDetailsBean;
import com.weldavio.bean.PrimaryObjectiveBean;
import com.weldavio.ui.evaluate.gpgood.GpGoodEvaluationAct;
import com.weldavio.ui.mine.shopping.AptitudeAct;
import com.weldavio.ui.p.GpOrderDetailsP;
import com.weldavio.ui.v.OrderV;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.GoodsDeleteDia;
import com.weldavio.utils.dialog.GoodsOrderConDia;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.MyDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;
import com.weldavio.widget.time_difference.TimeCount;
import com.weldavio.widget.time_difference.TimeCountV;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen implements OrderV so the presenter can report back to it; the OrderV callbacks this
 * screen has no use for keep empty bodies.
 */
public class GroupOrderDetailsAct extends BaseAct implements OrderV {
    @BindView(R.id.consignee_tv)
    TextView consignee_tv;
    @BindView(R.id.res_phone)
    TextView res_phone;
    @BindView(R.id.res_receiving_place_tv)
    TextView res_receiving_place_tv;
    /**
     * Set in succeed() from transport_type: "self_trans" shows the self-pickup text, and any other
     * value shows the logistics text.
     */
    @BindView(R.id.coal_place_tv)
    TextView coal_place_tv;       //有无煤物流
    /**
     * Always set to the logistics_mode_dot string resource, whatever the order holds.
     */
    @BindView(R.id.coal_price)
    TextView coal_price;

    @BindView(R.id.phone_tv)
    TextView phone_tv;    //服务电话
    /**
     * Filled from help_purchase, the same value whose length decides which phone row is visible.
     */
    @BindView(R.id.coal_company_tv)
    TextView coal_company_tv;    //供货商名称
    @BindView(R.id.coal_num_tv)
    TextView coal_num_tv;
    @BindView(R.id.frg_coal_norm_tv)
    TextView frg_coal_norm_tv;       //规格
    @BindView(R.id.ada_coal_norm_type_tv)
    TextView coal_name_tv;       //煤名
    @BindView(R.id.tv_coal_name)
    TextView tvCoalName;       //煤矿名
    @BindView(R.id.ada_coal_price_tv)
    TextView ada_coal_price_tv;  //煤当前价格
    /**
     * Shows the order price followed by the per-ton unit, for example a price of 650 gives
     * "650元/吨".
     */
    @BindView(R.id.logistics_type)
    TextView logistics_type;  //单价

    @BindView(R.id.order_num_tv)
    TextView order_num_tv;   //订单编号
    @BindView(R.id.order_time_tv)
    TextView order_time_tv;  //创建日期

    @BindView(R.id.tv_invoice)
    TextView tvInvoice;  //申请开票
    @BindView(R.id.red_order_state_tv)
    TextView red_order_state_tv;
    @BindView(R.id.gray_order_state_tv)
    TextView gray_order_state_tv;
    /**
     * Holds the countdown views. It is hidden when the countdown reports it has ended and in every
     * state except an unpaid, not deleted order.
     */
    @BindView(R.id.count_down_tv)
    LinearLayout count_down_tv;
    @BindView(R.id.pay_state)
    TextView pay_state;
    @BindView(R.id.pay_state_tv)
    TextView pay_state_tv;
    @BindView(R.id.tv_time_hour)
    TextView tvTimeHour;  //倒计时
    @BindView(R.id.tv_time_minute)
    TextView tvTimeMinute;  //倒计时

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    /**
     * Made visible before the status switch, then hidden again for a paid order whose
     * logistics_status is 0.
     */
    @BindView(R.id.bottom_state_rl)
    LinearLayout bottom_state_rl;
    /**
     * Made visible for every loaded order, whatever the user identity is.
     */
    @BindView(R.id.identification_icon)
    ImageView identification_icon; //是否认证
    @BindView(R.id.tv_aptitude)
    TextView tvAptitude;  //查看资质
    @BindView(R.id.tv_company_group)
    TextView tvCompanyGroup;  //公司名称
    @BindView(R.id.recycler)
    RecyclerView recycler;  //主要指标

    @BindView(R.id.time_rl)
    RelativeLayout time_rl;  //倒计时时间隐藏
    @BindView(R.id.coupon_num)
    TextView couponNum;  //优惠券金额
    @BindView(R.id.coupon_num_name)
    TextView couponNumName;  //优惠券金额名
    /**
     * Exactly one of phone_rl and phone_left_rl is visible after succeed(), chosen by the length
     * of help_purchase.
     */
    @BindView(R.id.phone_rl)
    RelativeLayout phone_rl;  //电话号ui
    @BindView(R.id.phone_left_rl)
    RelativeLayout phone_left_rl;

    /**
     * Left empty; clicks go through onViewClicked() and the listeners that succeed() attaches to
     * each button.
     */
    @Override
    public void $Click(View view) {

    }


    /**
     * Stays -1 until initUi() reads the extra; the same value is sent on the first load and on
     * every retry.
     */
    private int id=-1;
    /**
     * Created when the activity is constructed, so it is tied to the main thread; TimeCount
     * receives it, and onDestroy() removes every message still queued on it.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds the one countdown thread; startTime() and onDestroy() interrupt it before replacing or
     * leaving it.
     */
    private Thread timeThread;

    private PrimaryObjectiveAda mAdapter;
    /**
     * The same list object is given to the adapter, so clearing and appending to it here changes
     * what the adapter shows once it is notified.
     */
    private List<PrimaryObjectiveBean> indexRows = new ArrayList<>();
    private GoodsDeleteDia goodsDeleteDia;
    private GoodsOrderConDia goodsOrderConDia;
    /**
     * Color resource for the divider drawn between indicator rows.
     */
    private int tab_navigation_line_color = R.color.white;
    /**
     * Null until the first successful response. Click listeners read this field when clicked, so
     * they act on the latest loaded order.
     */
    private GroupOrderDetailsBean detailsBean;
    /**
     * Created in initTitle() and used for every request this screen makes.
     */
    private GpOrderDetailsP detailsP;
    private MyDialog defDialog;
    /**
     * Null until succeed() sees one of the four known identities; "normal" and unknown identities
     * leave it null, and it is passed as the "aptitude" extra.
     */
    private String identityName=null;


    /**
     * Stays "--" until succeed() sets it, so it must be set before the evaluation button builds
     * its "specification" extra.
     */
    private String qualityInfo="--";


    @Override
    protected int getLayout() {
        return R.layout.group_order_details;
    }


    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        return detailsP;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: initTitle() creates detailsP, initUi() reads id, and initData() needs
        // both to request the order. The recycler is set up before the request so addIndexRows()
        // finds an adapter.
        initTitle();


        initUi();
        initRecycle();
        initData();

    }

    /**
     * Retry after a connection error repeats the details request with the same id.
     */
    @Override
    public void setNoConnectRefresh() {
        detailsP.getGroupOrderDetails(id);
    }

    /**
     * Sets up a vertical list with 3dp dividers over indexRows, starting with one empty
     * placeholder row so the list has an item before the order arrives.
     */
    private void initRecycle() {
        //至少一组数据（脏数据-删除隐藏）
        indexRows.add(new PrimaryObjectiveBean());
        LinearLayoutManager manager = new LinearLayoutManager(getAct());
        //设置布局管理器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is built over indexRows itself, so later changes to the list are what it
        // renders after notifyDataSetChanged().
        mAdapter = new PrimaryObjectiveAda(getActivity(), indexRows);
        recycler.setLayoutManager(manager);
        //条目间分界线
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_3, tab_navigation_line_color));
        recycler.setAdapter(mAdapter);


        recycler.setNestedScrollingEnabled(false);

    }

    private void initData() {


        detailsP.getGroupOrderDetails(id);
    }

    private void initUi() {

        // Requires the launching intent to carry extras; if the extras lack "id", Bundle.getInt
        // returns 0 and that id is requested.
        id = getIntent().getExtras().getInt("id");

    }

    private void initTitle() {
        // The presenter must exist before initData() runs, which is why it is created here as the
        // first step of init().
        detailsP = new GpOrderDetailsP(getAct());
        new TitleBar(this)
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.order_detalis))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void succeed(List li) {
        // If the stored "is_succeed" preference is true, the response is ignored and every view
        // keeps its layout content.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false))
            return;
        // Marks the session as logged in and passes false to ErrorConnect, as fail() does, while
        // net_fail() passes true.
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);

        // Removes the placeholder or previous rows so addIndexRows() appends exactly four rows.
        indexRows.clear();
        // Only the first element is read, so the list must be non-empty and its first item a
        // GroupOrderDetailsBean.
        detailsBean = ((GroupOrderDetailsBean) li.get(0));

        Log.e("团购订单详情：：：", detailsBean.toString());
        consignee_tv.setText(detailsBean.getRec_name());
        res_phone.setText(detailsBean.getRec_mobile());
        res_receiving_place_tv.setText(detailsBean.getDetailed_rec_place());


        coal_price.setText(getString(R.string.logistics_mode_dot));


        // help_purchase and transport_type are dereferenced, so both must be non-null in the bean.
        String help_purchase = detailsBean.getHelp_purchase();
        if(detailsBean.getTransport_type().equals("self_trans")){
            coal_place_tv.setText("场地自提");
        }else{
            coal_place_tv.setText("有煤物流");
        }
        // A help_purchase of ten or more characters switches to the alternate phone row; for
        // example a 12-character value shows phone_left_rl and hides phone_rl.
        if (help_purchase.length() >= 10) {
            phone_rl.setVisibility(View.GONE);
            phone_left_rl.setVisibility(View.VISIBLE);
        } else {
            phone_rl.setVisibility(View.VISIBLE);
            phone_left_rl.setVisibility(View.GONE);
        }

        tvCompanyGroup.setText(detailsBean.getCompany_name());
        // Measures the company name in pixels with the view's own paint. Wider than dp_237, the
        // name is capped at that width and tvAptitude moves to the parent's right edge; otherwise
        // both wrap their content and tvAptitude sits right of the name with a dp_16 left margin.
        int twidth = (int) tvCompanyGroup.getPaint().measureText(detailsBean.getCompany_name());
        if (twidth > (int) getResources().getDimension(R.dimen.dp_237)) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_237), ViewGroup.LayoutParams.WRAP_CONTENT);
            tvCompanyGroup.setLayoutParams(lp);
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
            lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tvAptitude.setLayoutParams(lp1);
        } else {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvCompanyGroup.setLayoutParams(lp);
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp1.addRule(RelativeLayout.RIGHT_OF, tvCompanyGroup.getId());
            lp1.setMargins((int) getResources().getDimension(R.dimen.dp_16), 0, 0, 0);
            tvAptitude.setLayoutParams(lp1);
        }

        // buy_count is shown with the ton unit appended, for example 30 gives "30吨".
        coal_num_tv.setText(detailsBean.getBuy_count() + "吨");
        coal_company_tv.setText(detailsBean.getHelp_purchase());
        phone_tv.setText(detailsBean.getHelp_mobile());
        // variety_name must be non-null. For anthracite the quality figure is sulfur, so 0.8 gives
        // "0.8%S"; any other variety uses energy, so 5500 gives "5500Kcal". The header then reads
        // variety, two spaces, norm name, one space, figure.
        if (detailsBean.getVariety_name().equals("无烟煤")) {
            qualityInfo = detailsBean.getSulfur_ar() + "%S";
        } else {
            qualityInfo = detailsBean.getEnergy_ar() + "Kcal";
        }
        frg_coal_norm_tv.setText(detailsBean.getVariety_name() + "  " + detailsBean.getNorm_name() + " " + qualityInfo);

        tvCoalName.setText(detailsBean.getMine_name());


        //获取认证
        identification_icon.setVisibility(View.VISIBLE);

        logistics_type.setText(detailsBean.getPrice() + "元/吨");
        order_num_tv.setText(detailsBean.getOrder_no());

        order_time_tv.setText(detailsBean.getC_time());
        // A coupon_id of 0 means no coupon and shows a dash; any other id shows the coupon price
        // with a leading minus. Both branches make the amount and its label visible.
        if (detailsBean.getCoupon_id() == 0) {
            couponNum.setVisibility(View.VISIBLE);
            couponNumName.setVisibility(View.VISIBLE);
            couponNum.setText("——");
        } else {
            couponNum.setVisibility(View.VISIBLE);
            couponNumName.setVisibility(View.VISIBLE);
            couponNum.setText("-" + detailsBean.getCoupon_price());
        }
        // user_identity must be non-null for the string switch. "normal" leaves identityName
        // unchanged.
        // Unknown values leave tvAptitude with its layout text, and onViewClicked() matches on
        // that text.
        switch (detailsBean.getUser_identity()) {
            case "driver":
                identityName = "司机";
                tvAptitude.setText("查看资质");
                tvAptitude.setTextColor(getResources().getColor(R.color.blue_coal));
                break;
            case "mk_user":
                identityName = "煤矿";
                tvAptitude.setText("查看资质");
                tvAptitude.setTextColor(getResources().getColor(R.color.blue_coal));
                break;
            case "xxb_user":
                identityName = "信息部";
                tvAptitude.setText("查看资质");
                tvAptitude.setTextColor(getResources().getColor(R.color.blue_coal));
                break;
            case "other_user":
                identityName = "企业";
                tvAptitude.setText("查看资质");
                tvAptitude.setTextColor(getResources().getColor(R.color.blue_coal));
                break;
            case "normal":
                tvAptitude.setText("暂无资质");
                tvAptitude.setTextColor(getResources().getColor(R.color.font_gray_xx));
                break;
        }


        //显示底部状态板块
        bottom_state_rl.setVisibility(View.VISIBLE);
        // payment_status 0 to 4 each set the bottom buttons; any other value leaves them as the
        // layout defines, but the indicator rows are still rebuilt.
        switch (detailsBean.getPayment_status()) {


            case 0:     //待付款
                pay_state_tv.setText(detailsBean.getMargin_amount() + "元");
                // The creation time is handed to TimeCount as the countdown's starting point, and
                // this happens whether or not the order is deleted.
                startTime(detailsBean.getC_time());
                // A buyer-deleted unpaid order shows as cancelled, with only a gray delete button
                // on the red view and no countdown.
                if (detailsBean.isBuyer_delete()) { //已删除订单
                    tvInvoice.setVisibility(View.GONE);
                    tvOrderStatus.setText("已取消");
                    setStateBg(red_order_state_tv, false);
                    setDelOrCancelButton(true, red_order_state_tv, detailsBean.getId());
                    gray_order_state_tv.setVisibility(View.GONE);
                    count_down_tv.setVisibility(View.GONE);


                } else {      //取消订单
                    tvInvoice.setVisibility(View.GONE);
                    // Otherwise the red view becomes a gray cancel button and the gray view
                    // becomes a red pay button that opens payment for the order number.
                    setDelOrCancelButton(false, red_order_state_tv, detailsBean.getId());
                    gray_order_state_tv.setVisibility(View.VISIBLE);
                    setStateBg(gray_order_state_tv, true);
                    setStateBg(red_order_state_tv, false);
                    gray_order_state_tv.setText("立即付款");
                    tvOrderStatus.setText("待付款");
                    gray_order_state_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//立即付款
                            goPay(detailsBean.getOrder_no());
                        }
                    });
                }
                break;
            case 1:     //已付款
                red_order_state_tv.setVisibility(View.GONE);
                count_down_tv.setVisibility(View.GONE);
                pay_state.setText("已付服务费：");
                pay_state_tv.setText(detailsBean.getMargin_amount() + "元");


                // Paid but not yet shipped hides the whole bottom bar, so no action is offered.
                if (detailsBean.getLogistics_status() == 0) {

                    gray_order_state_tv.setVisibility(View.GONE);
                    tvInvoice.setVisibility(View.GONE);
                        tvOrderStatus.setText("待发货");
                    bottom_state_rl.setVisibility(View.GONE);

                } else if (detailsBean.getLogistics_status() == 1) {
                    // Shipped orders branch on rec_state: 0 offers receipt confirmation, 1 means
                    // completed; other values leave the buttons as set above.
                    switch (detailsBean.getRec_state()) {

                        case 0:              //待发货，待收货
                            tvInvoice.setVisibility(View.GONE);
                            setStateBg(gray_order_state_tv, false);
                            gray_order_state_tv.setVisibility(View.VISIBLE);
                            tvOrderStatus.setText("待收货");
                            gray_order_state_tv.setText("确认收货");
                            gray_order_state_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {//确认收货

                                    // The dialog is kept in a field because goodConfirmCode()
                                    // dismisses it when the presenter reports the result.
                                    goodsOrderConDia = new GoodsOrderConDia(getActivity());
                                    goodsOrderConDia.setCom(detailsBean.getId(), "");
                                    goodsOrderConDia.show();
                                    goodsOrderConDia.setmListener(new GoodsOrderConDia.Listen() {
                                        @Override
                                        public void search(int code, String message) {
                                            // The code the dialog reports, after setCom() was
                                            // given the order id, is what the presenter sends to
                                            // confirm receipt.
                                            detailsP.conGroupOrder(code);
                                        }
                                    });
                                }
                            });
                            break;
                        case 1:   //完成订单，是否开票,是否评价
                            // An unevaluated completed order shows delete, evaluate and invoice
                            // buttons; an evaluated one drops the evaluate button and shows the
                            // invoice action on the red view.
                            if (detailsBean.getEvaluate_state() == 0) {//未评价
                                setStateBg(gray_order_state_tv, false);
                                setStateBg(red_order_state_tv, false);
                                setStateBg(tvInvoice, false);
                                tvInvoice.setVisibility(View.VISIBLE);
                                gray_order_state_tv.setVisibility(View.VISIBLE);
                                red_order_state_tv.setVisibility(View.VISIBLE);
                                tvOrderStatus.setText("已完成");
                                gray_order_state_tv.setText("删除订单");
                                red_order_state_tv.setText("评价");
                                tvInvoice.setText("申请开票");
                                red_order_state_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {//评价
                                        Bundle b = new Bundle();
                                        b.putString("name", detailsBean.getCompany_name());
                                        b.putInt("id", detailsBean.getId());
                                        // The indicator summary joins four formatted values,
                                        // sulfur, ash, moisture and volatile matter, with the G
                                        // and Y entries fixed as "-".
                                        b.putString("index", "硫份：" + DataUtils.getFormatStr("" + detailsBean.getSulfur_ar())


                                                + "/灰份：" + DataUtils.getFormatStr("" + detailsBean.getAshes_ar())
                                                + "/水份：" + DataUtils.getFormatStr("" + detailsBean.getMoisture_mt())
                                                + "/挥发份：" + DataUtils.getFormatStr("" + detailsBean.getVolatile_ar())
                                                + "/粘结指数(G)：-"

                                                + "/胶质层厚度(Y)：-");
                                        // qualityInfo follows the norm name with no separator. The
                                        // header at the top of succeed() puts a space before it.
                                        b.putString("specification", detailsBean.getVariety_name() + "/" + detailsBean.getNorm_name() + qualityInfo);
                                        // "group_p" is the type the evaluation screen receives for
                                        // group-purchase orders from here.
                                        b.putString("type", "group_p");
                                        mStartActivity(GpGoodEvaluationAct.class, b);
                                    }
                                });
                                gray_order_state_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {//删除订单
                                        delGpOrder(v, detailsBean.getId());
                                    }
                                });
                                tvInvoice.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {//申请发票
                                        Bundle bundle = new Bundle();
                                        bundle.putString("order", detailsBean.getOrder_no());
                                        bundle.putString("price", detailsBean.getPrice() + "");
                                        // The invoice screen gets status 0 while invoice_status is
                                        // false and 1 once it is true, along with the order number
                                        // and price.
                                        if (!detailsBean.isInvoice_status())
                                            bundle.putInt("status", 0);
                                        else
                                            bundle.putInt("status", 1);
                                        mStartActivity(InvoiceAct.class, bundle);
                                    }
                                });
                            } else {                                //已评价
                                tvInvoice.setVisibility(View.GONE);
                                setStateBg(gray_order_state_tv, false);
                                setStateBg(red_order_state_tv, false);
                                gray_order_state_tv.setVisibility(View.VISIBLE);
                                red_order_state_tv.setVisibility(View.VISIBLE);
                                tvOrderStatus.setText("已完成");
                                gray_order_state_tv.setText("删除订单");
                                red_order_state_tv.setText("申请开票");
                                gray_order_state_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {//删除订单
                                        delGpOrder(v, detailsBean.getId());
                                    }
                                });
                                red_order_state_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {//申请发票
                                        Bundle bundle = new Bundle();
                                        bundle.putString("order", detailsBean.getOrder_no());
                                        bundle.putString("price", detailsBean.getPrice() + "");
                                        if (!detailsBean.isInvoice_status())
                                            bundle.putInt("status", 0);
                                        else
                                            bundle.putInt("status", 1);
                                        mStartActivity(InvoiceAct.class, bundle);
                                    }
                                });
                            }

                            break;
                    }
                } else if (detailsBean.getLogistics_status() == 2) {
                    tvOrderStatus.setText("退款中");
                    red_order_state_tv.setVisibility(View.GONE);
                    gray_order_state_tv.setVisibility(View.GONE);
                    count_down_tv.setVisibility(View.GONE);
                    gray_order_state_tv.setText("退款中");
                    pay_state.setText("正在退服务费：");
                }
                break;
            // Refunded orders show the refund amount in place of the margin and offer only
            // deletion.
            case 2:    //已退款
                tvOrderStatus.setText("已退款");
                gray_order_state_tv.setVisibility(View.VISIBLE);
                count_down_tv.setVisibility(View.GONE);
                setStateBg(gray_order_state_tv, false);
                red_order_state_tv.setVisibility(View.GONE);
                tvInvoice.setVisibility(View.GONE);
                gray_order_state_tv.setText("删除订单");
                pay_state.setText("已退服务费：");
                pay_state_tv.setText(detailsBean.getRefund_amount() + "元");
                gray_order_state_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//删除订单
                        delGpOrder(v, detailsBean.getId());
                    }
                });
                break;
            // States 3 and 4 hide both buttons and change only the label; pay_state_tv is not set
            // here, so it keeps its layout text.
            case 3:     //退款中
                tvOrderStatus.setText("退款中");
                red_order_state_tv.setVisibility(View.GONE);
                gray_order_state_tv.setVisibility(View.GONE);
                count_down_tv.setVisibility(View.GONE);
                gray_order_state_tv.setText("退款中");
                pay_state.setText("正在退服务费：");

                break;
            case 4:  //处理中
                tvOrderStatus.setText("处理中");
                red_order_state_tv.setVisibility(View.GONE);
                gray_order_state_tv.setVisibility(View.GONE);
                count_down_tv.setVisibility(View.GONE);
                gray_order_state_tv.setText("处理中");
                pay_state.setText("服务费处理中：");
                break;


        }


        // Rebuilt after every status branch, so the indicator list refreshes for any payment
        // state.
        addIndexRows();

    }

    /**
     * isDel true makes the view a delete button, routed through delGpOrder() and then the
     * presenter's delGpOrderLine; false makes it a cancel button, routed through delOrder() and
     * then the presenter's delGpOrder. The view is made visible either way.
     */
    private void setDelOrCancelButton(boolean isDel, TextView view, int id) {
        view.setVisibility(View.VISIBLE);
        if (!isDel) {
            view.setText("取消订单");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//取消订单
                    delOrder(id);

                }
            });
        } else {
            view.setText("删除订单");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//删除订单：
                    delGpOrder(v, id);
                }
            });
        }

    }

    @Override
    public void fail(String msg) {
        showMsg(msg);
        ErrorConnect(false);
    }

    /**
     * Every call stops the previous countdown and starts a thread running TimeCount with mHandler.
     * showTimeView expects at least two entries: hours at index 0 and minutes at index 1.
     */
    public void startTime(String time) {
        String duration = time;
        if (timeThread != null)
            timeThread.interrupt();
        timeThread = new Thread(new TimeCount(mHandler, new TimeCountV() {
            @Override
            public void showTimeView(ArrayList<Long> arrayList) {
                // Each value is written as a plain number with no padding, so 5 hours shows "5",
                // not "05".
                tvTimeHour.setText("" + String.valueOf(arrayList.get(0)));
                tvTimeMinute.setText("" + String.valueOf(arrayList.get(1)));

            }

            @Override
            public void disTimeView() {
                // Once TimeCount reports the countdown has ended, the whole countdown block is
                // hidden.
                count_down_tv.setVisibility(View.GONE);
            }
        }, duration));
        timeThread.start();
    }

    @Override
    protected void onDestroy() {
        // Interrupting the thread and clearing every queued handler message keeps countdown
        // updates from reaching the views after the activity is destroyed.
        if (timeThread != null)
            timeThread.interrupt();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void delOrder(int id) {
        // Asks for confirmation before cancelling; OK sends the cancel request and closes the
        // dialog, and delOrderSucceed() later shows the result and finishes.
        defDialog = new MyDialog(getActivity())
                .setTitleText("您确定要取消订单吗？")
                .setOkListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        detailsP.delGpOrder(id);
                        defDialog.dismissDialog();
                    }
                })
                .setCancelListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        defDialog.dismissDialog();
                    }
                }).setCanceled(true);
        defDialog.showDialog();
    }

    @Override
    public void delOrderSucceed(String msg) {
        // Reports the presenter's message and closes the screen, so the caller's order list is
        // shown again.
        ToastUtil.showMessage(getActivity(), msg);
        finish();
    }

    @Override
    public void getGroupList(List list) {
    }

    @Override
    public void applyInvoice(GpOrderListBean bean) {

    }


    @Override
    public void doRefundSucceed(String res) {
        ToastUtil.showMessage(getActivity(), res);
        finish();
    }

    @Override
    public void doRefund(String order_id) {
        // Same confirm pattern as delOrder(): OK asks the presenter to refund the order, and
        // doRefundSucceed() shows the result and finishes.
        defDialog = new MyDialog(getActivity())
                .setTitleText("点击退款后，保证金将在第二个工作日（T+1）到账，是否继续？")
                .setOkListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        detailsP.applyBackMoney(order_id);
                        defDialog.dismissDialog();
                    }
                })
                .setCancelListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        defDialog.dismissDialog();
                    }
                }).setCanceled(true);
        defDialog.showDialog();
    }

    @Override
    public void goodGoPay(String s) {
    }

    @Override
    public void goodConfirm(int id) {
    }

    @Override
    public void goodIntent(int id, String plax, String company, String price) {
    }

    @Override
    public void itemClick(View view, String money, String order_id) {
    }

    @Override
    public void itemGpClick(View view, int id) {
    }

    /**
     * The error code is not read; any network failure switches to the no-connection view, from
     * which setNoConnectRefresh() retries.
     */
    @Override
    public void net_fail(int code) {
        ErrorConnect(true);
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    /**
     * The payment screen receives the order number under the "transaction" key.
     */
    @Override
    public void goPay(String order) {
        Bundle bundle = new Bundle();
        bundle.putString("transaction", order);
        mStartActivity(GpPayAct.class, bundle);
    }

    @Override
    public void delGpOrder(View view, int id) {
        // Shows the delete dialog; its confirm callback sends the delete request and closes the
        // dialog, and delGpOrderSucceed() later finishes the screen.
        goodsDeleteDia = new GoodsDeleteDia(getActivity());
        goodsDeleteDia.show();
        goodsDeleteDia.setmListener(new GoodsDeleteDia.Listen() {
            @Override
            public void search() {
                detailsP.delGpOrderLine(id);
                goodsDeleteDia.dismiss();
            }
        });
    }

    @Override
    public void delGpOrderSucceed(String res) {
        ToastUtil.showMessage(getAct(), res);
        finish();
    }

    /**
     * Appends four rows, indexed 0 to 3, each holding two indicators. Values not provided by the
     * bean are shown as "-", and the last row's second label is "-" as well.
     */
    private void addIndexRows() {


        // Energy goes through getKcalStr and every other value through getFormatStr, so the two
        // may be formatted differently.
        indexRows.add(new PrimaryObjectiveBean("发热量", "全水份", 0, DataUtils.getKcalStr("" + detailsBean.getEnergy_ar()), DataUtils.getFormatStr("" + detailsBean.getMoisture_mt())));
        // Ash and sulfur share row 1, both formatted with getFormatStr.
        indexRows.add(new PrimaryObjectiveBean("灰份", "全硫份", 1, DataUtils.getFormatStr("" + detailsBean.getAshes_ar()), DataUtils.getFormatStr("" + detailsBean.getSulfur_ar())));
        indexRows.add(new PrimaryObjectiveBean("挥发份", "粘结指数(G)", 2, DataUtils.getFormatStr("" + detailsBean.getVolatile_ar()), "-"));
        //没数据显示-
        indexRows.add(new PrimaryObjectiveBean("胶质层厚度(Y)", "-", 3, "-", "-"));
        // initRecycle() runs before initData(), so the adapter is normally set here; the list is
        // handed to it again before notifying.
        if (mAdapter != null) {
            mAdapter.setList(indexRows);
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void goodConfirmCode(String s) {
        // goodsOrderConDia is only assigned when the user opens the receipt dialog, so this
        // callback expects that dialog to exist.
        goodsOrderConDia.dismiss();
        Toast.makeText(getAct(), s, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void cancelOrderS(String s) {

    }

    @Override
    public void offlinePay(int id) {

    }

    @Override
    public void offlinePayS(String s) {

    }

    @Override
    public void delGoods(String s) {

    }

    @Override
    public void goodGoPayS(String s) {
    }

    @Override
    public void sellCancelOrder(String s) {
    }

    @Override
    public void buyCancelOrder(String s) {
    }

    @Override
    public void delGoodsClick(String null_value) {


    }


    @Override
    protected Activity getAct() {
        return this;
    }

    /**
     * isRed picks the red background with red text; otherwise the gray background with gray text.
     * Only the look changes, not the listener.
     */
    private void setStateBg(TextView view, boolean isRed) {
        if (isRed) {
            view.setBackgroundResource(R.drawable.order_red_btn_bg);
            view.setTextColor(getAct().getResources().getColor(R.color.red));
        } else {
            view.setBackgroundResource(R.drawable.order_del_btn_bg);
            view.setTextColor(getAct().getResources().getColor(R.color.font_gray_xx));
        }
    }


    /**
     * Handles the two views bound by annotation: the aptitude link and the order-number copy
     * button.
     */
    @OnClick({R.id.tv_aptitude, R.id.tv_fu})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_aptitude:
                // Acts only when the text was set to "查看资质", which happens for the four known
                // identities; "暂无资质" or layout text does nothing.
                if (tvAptitude.getText().toString().equals("查看资质")) {
                    //跳转企业资质页
                    Bundle bundle = new Bundle();
                    bundle.putString("aptitude", identityName);
                    // Before the first response the bean is null, so the qualification screen then
                    // receives no "detailsBean" extra.
                    if (detailsBean != null)
                        bundle.putSerializable("detailsBean", detailsBean);
                    bundle.putString("type", "group");
                    mStartActivity(AptitudeAct.class, bundle);
                    break;
                }
                break;
            case R.id.tv_fu:
                if (order_num_tv.getText().toString() == null)
                    break;
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("content", order_num_tv.getText()));
                Toast.makeText(getAct(), "内容已经复制", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
