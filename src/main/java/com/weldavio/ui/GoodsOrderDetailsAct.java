/*
 * Shows one goods order's details and the two bottom action buttons that fit its state. init
 * creates the OrderDetailsP presenter, reads the order id from the launching intent, prepares the
 * quality-index list and requests the order. The presenter answers through the OrderDetailsV
 * callbacks: succeed fills the views and sets up the buttons from rec_state, payment_status,
 * evaluate_state, delete_status and order_type. Button actions either call the presenter (offline
 * pay, confirm receipt, cancel, delete) or open the payment, evaluation or aptitude screens. The
 * cancel, offline-pay and confirm-receipt callbacks fetch the order again so succeed redraws the
 * page, while a successful delete closes the activity.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldavio.R;
import com.weldavio.adapter.PrimaryObjectiveAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.GoodsOrderDetailsBean;
import com.weldavio.bean.PrimaryObjectiveBean;
import com.weldavio.ui.evaluate.gpgood.GpGoodEvaluationAct;
import com.weldavio.ui.mine.shopping.AptitudeAct;
import com.weldavio.ui.p.OrderDetailsP;
import com.weldavio.ui.tr.CompanyPayAct;
import com.weldavio.ui.v.OrderDetailsV;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.GoodsDeleteDia;
import com.weldavio.utils.dialog.GoodsOrderConDia;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.DisOrderDialog;
import com.weldavio.widget.pop.MyDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the screen and the OrderDetailsV view that OrderDetailsP reports back to, so each
 * presenter request ends in one of the callback methods below.
 */
public class GoodsOrderDetailsAct extends BaseAct implements OrderDetailsV {


    @BindView(R.id.consignee_tv)
    TextView consignee_tv;//收货人

    @BindView(R.id.res_phone)
    TextView res_phone;//收货人联系方式

    @BindView(R.id.res_receiving_place_tv)
    TextView res_receiving_place_tv;//收获地点

    @BindView(R.id.coal_num_tv)
    TextView coal_num_tv;//发货数量

    @BindView(R.id.frg_coal_norm_tv)
    TextView frg_coal_norm_tv;//品名

    @BindView(R.id.coal_place_tv)
    TextView coal_place_tv;//运输方式

    @BindView(R.id.tv_company_goods)
    TextView tvCompanyGoods;

    @BindView(R.id.tv_aptitude)
    TextView tvAptitude;//商家资质

    @BindView(R.id.identification_icon)
    ImageView identification_icon;//商家认证图标

    @BindView(R.id.ada_coal_price_tv)
    TextView ada_coal_price_tv;//单价

    @BindView(R.id.order_num_tv)
    TextView order_num_tv;//订单编号

    @BindView(R.id.order_time_tv)
    TextView order_time_tv;//订单时间

    /**
     * First bottom button. Despite its name, succeed also uses it for pay, confirm-receipt and
     * evaluate actions and for state labels such as refunded; its text is written once per succeed
     * call.
     */
    @BindView(R.id.gray_order_state_tv)
    TextView cancel_order_tv;

    /**
     * Second bottom button, used for delete or cancel actions; succeed writes its text last, from
     * secondBtnText.
     */
    @BindView(R.id.red_order_state_tv)
    TextView del_order_tv;

    @BindView(R.id.ada_coal_norm_type_tv)
    TextView coal_name_tv;//品名

    @BindView(R.id.coupon_num)
    TextView couponNum;//优惠券金额

    @BindView(R.id.coupon_num_name)
    TextView couponNumName;//优惠券名字

    @BindView(R.id.bottom_ll)
    LinearLayout bottom_state_rl;//底下单状态

    @BindView(R.id.time_rl)
    RelativeLayout time_rl;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;//订单状态

    @BindView(R.id.logistics_type)
    TextView logisticsType;

    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;//订单总额

    @BindView(R.id.tv_obligation_num)
    TextView tvObligationNum;//代付款金额

    @BindView(R.id.tv_obligation)
    TextView tv_obligation;

    @BindView(R.id.tv_specification)
    TextView tvSpecification;//规格与型号

    /**
     * Order last shown by succeed. The click listeners read it when tapped rather than when they
     * were attached, so they always act on the latest fetched order.
     */
    private GoodsOrderDetailsBean detailsBean;
    /**
     * Two-decimal formatter created in initRecycle, so succeed depends on init having run first;
     * 650 is shown as "650.00".
     */
    private DecimalFormat df;

    /**
     * Order id from the launching intent; every fetch and the delete request use this value, not
     * the id inside detailsBean.
     */
    private String id = "";
    private PrimaryObjectiveAda mAdapter;
    /**
     * Rows shown by mAdapter; it holds one empty placeholder row until the first succeed replaces
     * it with four index rows.
     */
    private List<PrimaryObjectiveBean> indexRows;

    /**
     * Color resource id passed to the divider decoration in initRecycle.
     */
    private int tab_navigation_line_color = R.color.white;
    private OrderDetailsP detailsP;
    private GoodsDeleteDia goodsDeleteDia;

    /**
     * Role label passed to AptitudeAct; it is only set for the four identities that enable the
     * aptitude link, and stays null otherwise.
     */
    private String identityName;
    /**
     * Quality summary rebuilt on every succeed and read later by the evaluation click, so that
     * click sees the latest order's value.
     */
    String qualityInfo="---";
    private MyDialog defDialog;

    @Override
    public void setNoConnectRefresh() {
        detailsP.getGoodsOrderDetails(id);
    }

    private GoodsOrderConDia goodsOrderConDia;


    @Override
    protected BasePresenter initPresenter() {
        return detailsP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        indexRows = new ArrayList<>();
        initTitle();
        initUi();
        initRecycle();
        initData();
    }

    private void initRecycle() {
        df = new DecimalFormat("0.00");
        // Placeholder row so the list has an item before the order arrives; succeed clears it.
        indexRows.add(new PrimaryObjectiveBean());
        LinearLayoutManager manager = new LinearLayoutManager(getAct());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new PrimaryObjectiveAda(getActivity(), indexRows);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_3, tab_navigation_line_color));
        recycler.setAdapter(mAdapter);
        // Lets the list scroll together with its parent instead of on its own.
        recycler.setNestedScrollingEnabled(false);

    }

    private void initData() {
        detailsP.getGoodsOrderDetails(id);
    }

    private void initUi() {
        // The launching intent must carry extras with an "id" string; on Android, getExtras()
        // returns null when there are none.
        id = getIntent().getExtras().getString("id");
        // The time row is hidden for goods orders and is never shown again here.
        time_rl.setVisibility(View.GONE);


    }

    private void initTitle() {
        // Creates the presenter here because initData and every later action call detailsP.
        detailsP = new OrderDetailsP(getAct());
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
    public void succeed(List list) {

        Log.e("为什么：：；",PStoreUtils.getBoolean(getAct(), "is_succeed", false)+"");
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            // When the stored "is_succeed" flag is true the whole response is ignored and the
            // screen keeps its previous content.
            return;
        } else {
            ErrorConnect(false);
            MyApplication.setIsNoLogin(true);
            setIsnoLoget(true);
            // Removes the placeholder or the previous order's rows before the four new rows are
            // added.
            indexRows.clear();
            detailsBean = (GoodsOrderDetailsBean) list.get(0);
            Log.e("订单信息：：",detailsBean.toString());
            consignee_tv.setText(detailsBean.getRec_name());//收货人
            res_phone.setText(detailsBean.getRec_mobile());//收货人联系方式
            res_receiving_place_tv.setText(detailsBean.getRec_province() + detailsBean.getRec_city()
                    + detailsBean.getRec_area() + detailsBean.getRec_address());//收获地点+详细
            // Shows the bought quantity followed by "吨"; a buy_count of 30 gives "30吨".
            coal_num_tv.setText(detailsBean.getBuy_count() + "吨");

            frg_coal_norm_tv.setText(detailsBean.getCoal_mine_name());
            // coalVariety is captured by the evaluation click listener below, so it must stay
            // effectively final.
            String coalVariety = detailsBean.getCoal_variety();
            //品种，规格，品名
           if(coalVariety.equals("无烟煤")){
               // Anthracite shows sulfur, e.g. 0.6 gives "0.6%S"; coking coal shows G and Y, e.g.
               // "G:80 Y:15"; every other variety shows energy, e.g. 5500 gives "5500Kcal".
               qualityInfo=detailsBean.getSulfur_ar()+"%S";
           }else if(coalVariety.equals("炼焦煤")){
               qualityInfo="G:"+detailsBean.getCaking_index()+" Y:"+detailsBean.getThickness_colloidal_matter_layer();
           }else {
               qualityInfo=detailsBean.getEnergy_ar()+"Kcal";
           }
            tvSpecification.setText(coalVariety+" "+detailsBean.getCoal_norm()+" "+qualityInfo);

            // This view shows the formatted unit price, e.g. 650 as "650.00元/吨", while
            // ada_coal_price_tv below shows the raw value.
            logisticsType.setText(df.format(detailsBean.getBuy_price()) + "元/吨");
            // Only the "ym_trans" transport type shows the platform logistics label; any other
            // value is treated as self pickup.
            if(detailsBean.getTransport_type().equals("ym_trans")){
                coal_place_tv.setText("有煤物流");
            }else{
                coal_place_tv.setText("场地自提");
            }
            String coal_mine_des;
            // Seller-side orders prefix the name with an owner label; buyer-side orders show the
            // bare name.
            if(detailsBean.getOrder_type().equals("sale_order")){
                coal_mine_des="货主："+detailsBean.getName();
            }else{
                coal_mine_des=detailsBean.getName();
            }
            tvCompanyGoods.setText(coal_mine_des);
            // Measures the rendered width of the text itself, so the decision does not wait for
            // layout.
            double v = tvCompanyGoods.getPaint().measureText(coal_mine_des);
            // Wider than dp_237: the name is capped at that width and the aptitude link is pinned
            // to the parent's right, vertically centered, so a long name cannot push it off
            // screen.
            if((int)v > (int) getResources().getDimension(R.dimen.dp_237)){
                RelativeLayout.LayoutParams lp = new RelativeLayout.
                        LayoutParams((int) getResources().getDimension(R.dimen.dp_237)
                        , ViewGroup.LayoutParams.WRAP_CONTENT);//包裹内容
                tvCompanyGoods.setLayoutParams(lp);
                RelativeLayout.LayoutParams lp2 = new RelativeLayout.
                        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT);//包裹内容
                lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
                lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                tvAptitude.setLayoutParams(lp2);
            }else{
                RelativeLayout.LayoutParams lp = new RelativeLayout.
                        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT);//包裹内容
                tvCompanyGoods.setLayoutParams(lp);
                RelativeLayout.LayoutParams lp2 = new RelativeLayout.
                        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT);//包裹内容
                lp2.addRule(RelativeLayout.RIGHT_OF,tvCompanyGoods.getId());
                lp2.setMargins((int) getResources().getDimension(R.dimen.dp_16),0,0,0);
                tvAptitude.setLayoutParams(lp2);
            }

            identification_icon.setVisibility(View.VISIBLE);

            ada_coal_price_tv.setText(detailsBean.getBuy_price() + "元/吨");
            order_num_tv.setText(detailsBean.getOrder_no());
            order_time_tv.setText(detailsBean.getC_time());
            // A coupon_id of 0 means no coupon; couponNum then shows a dash and both coupon views
            // keep whatever visibility they already have.
            if(detailsBean.getCoupon_id()!=0){
                couponNum.setVisibility(View.VISIBLE);//优惠券金额
                couponNumName.setVisibility(View.VISIBLE);//优惠券名字
                couponNum.setText("-"+df.format(detailsBean.getCoupon_price()));
            }else{
                couponNum.setText("——");
            }
            // The order total adds the coupon back to the paid amount; a coupon of 50 with
            // total_amount 950 shows "1000.00元" here and "950.00元" as the amount due.
            tvTotalNum.setText(df.format(detailsBean.getCoupon_price()+Double.valueOf(detailsBean.getTotal_amount()))+"元");
            tvObligationNum.setText(df.format(Double.valueOf(detailsBean.getTotal_amount()))+"元");
            // Each row pairs two labeled indexes; the fourth row has only one real value and fills
            // the second slot with "-".
            indexRows.add(new PrimaryObjectiveBean("发热量", "全水份", 0
                    , DataUtils.getKcalStr(detailsBean.getEnergy_ar()), DataUtils.getFormatStr(detailsBean.getMoisture_mt())));
            indexRows.add(new PrimaryObjectiveBean("灰份", "全硫份", 0
                    , DataUtils.getFormatStr(detailsBean.getAshes_ar()), DataUtils.getFormatStr( detailsBean.getSulfur_ar() )));
            indexRows.add(new PrimaryObjectiveBean("挥发份", "粘结指数(G)", 0
                    , DataUtils.getFormatStr(detailsBean.getVolatile_ar()), DataUtils.getFormatStr(detailsBean.getCaking_index())));
            indexRows.add(new PrimaryObjectiveBean("胶质层厚度(Y)", "-", 0
                    , DataUtils.getFormatStr(detailsBean.getThickness_colloidal_matter_layer()), "-"));
            if (mAdapter != null) {
                // Passes the same list back to the adapter and then redraws it.
                mAdapter.setList(indexRows);
                mAdapter.notifyDataSetChanged();
            }

            // An identity outside the five known values leaves -1, so neither the aptitude text
            // nor this.identityName is touched.
            int identityCode = -1;
            // Maps the identity string to a code; an unmatched string, including a null, throws in
            // this switch.
            switch (detailsBean.getUser_identity()){
                case "driver":
                    identityCode=0;
                    break;
                case "mk_user":
                    identityCode=1;
                    break;
                case "xxb_user":
                    identityCode=2;
                    break;
                case "other_user":
                    identityCode=3;
                    break;
                case "normal":
                    identityCode=4;
                    break;
            }
            switch (identityCode){
                case 0://司机
                    this.identityName = "司机";
                    tvAptitude.setText("查看资质");
                    tvAptitude.setTextColor(getResources().getColor(R.color.blue_coal));
                    break;
                case 1://煤矿
                    this.identityName = "煤矿";
                    tvAptitude.setText("查看资质");
                    tvAptitude.setTextColor(getResources().getColor(R.color.blue_coal));
                    break;
                case 2://信息部
                    this.identityName = "信息部";
                    tvAptitude.setText("查看资质");
                    tvAptitude.setTextColor(getResources().getColor(R.color.blue_coal));
                    break;
                case 3://其他
                    this.identityName = "其他用户";
                    tvAptitude.setText("查看资质");
                    tvAptitude.setTextColor(getResources().getColor(R.color.blue_coal));
                    break;
                // "normal" leaves this.identityName unchanged, but the "暂无资质" text means the
                // aptitude click never opens the page.
                case 4:
                    tvAptitude.setText("暂无资质");
                    tvAptitude.setTextColor(getResources().getColor(R.color.font_gray_xx));
                    break;
            }
            // The bottom bar is shown by default; only the seller's awaiting-receipt case hides it
            // again.
            bottom_state_rl.setVisibility(View.VISIBLE);

            // firstBtnText is the first (gray/red state) button's text and secondBtnText the second
            // button's text; each branch below picks them, and a branch that leaves firstBtnText
            // null gives an empty label.
            String firstBtnText = null;
            String secondBtnText = "删除订单";
            // A rec_state of 0 means the order is not finished yet; the payment_status values
            // follow the comment below.
            if (detailsBean.getRec_state() == 0) { //订单未完成
                // 0：待支付，1：待收货，2：已退款， 3：退款中， 4：处理中
                int payment_status = detailsBean.getPayment_status();
                switch (payment_status) {
                    // Awaiting payment: the seller's first button reports an offline payment,
                    // while the buyer's opens CompanyPayAct with the order number. Both use the
                    // red style.
                    case 0:
                        tv_obligation.setText("待付款：");
                        if(detailsBean.getOrder_type().equals("sale_order")){//货主版
                            tvOrderStatus.setText("待付款");
                            setStateBg(cancel_order_tv, true);//红色按钮
                            cancel_order_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The result arrives in offlinePayS, which refetches the
                                    // order.
                                    detailsP.offlinePay(detailsBean.getId());//线下付款

                                }
                            });
                            firstBtnText="线下已付";
                        }else{//买方版
                            setStateBg(cancel_order_tv, true);
                            tvOrderStatus.setText("待付款");
                            cancel_order_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("order_no", detailsBean.getOrder_no());
                                    mStartActivity(CompanyPayAct.class, bundle1);//去支付
                                }
                            });
                            firstBtnText="立即付款";
                        }

                        break;
                    // Awaiting receipt: the seller gets no buttons and no bar, and firstBtnText
                    // stays null; the buyer's first button confirms receipt through
                    // GoodsOrderConDia.
                    case 1:
                        tv_obligation.setText("实付款：");
                        tvOrderStatus.setText("待收货");
                        if(detailsBean.getOrder_type().equals("sale_order")){//货主版
                            del_order_tv.setVisibility(View.GONE);
                            cancel_order_tv.setVisibility(View.GONE);
                            bottom_state_rl.setVisibility(View.GONE);
                        }else{
                            setStateBg(cancel_order_tv, false);
                            tvOrderStatus.setText("待收货");
                            del_order_tv.setVisibility(View.GONE);
                            cancel_order_tv.setVisibility(View.VISIBLE);
                            //确认收货
                            firstBtnText="确认收货";
                            cancel_order_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog is kept in a field because goodConfirmCode
                                    // dismisses it later, after the presenter confirms.
                                    goodsOrderConDia = new GoodsOrderConDia(getActivity());
                                    goodsOrderConDia.setCom(detailsBean.getId(),"");
                                    goodsOrderConDia.show();
                                    goodsOrderConDia.setmListener(new GoodsOrderConDia.Listen() {
                                        @Override
                                        public void search(int best, String desp) {
                                            // Sends only the rating from the dialog; the
                                            // description is dropped.
                                            detailsP.conGoodsOrder(best);
                                            goodsOrderConDia.dismiss();
                                        }
                                    });
                                }
                            });
                        }

                        break;
                    // Refunded, refunding and processing orders show the state as a red first
                    // button with no action of its own, and the second button hidden.
                    case 2:
                        setStateBg(cancel_order_tv, true);
                        del_order_tv.setVisibility(View.GONE);
                        firstBtnText="已退款";
                        break;
                    case 3:
                        setStateBg(cancel_order_tv, true);
                        del_order_tv.setVisibility(View.GONE);
                        firstBtnText="退款中";
                        break;
                    case 4:
                        setStateBg(cancel_order_tv, true);
                        del_order_tv.setVisibility(View.GONE);
                        firstBtnText="处理中";
                        break;
                    // An unknown payment status hides the first button; the delete-status pass
                    // below may make it visible again.
                    default:
                        setStateBg(cancel_order_tv, false);
                        cancel_order_tv.setVisibility(View.GONE);
                        firstBtnText="未知";
                        break;
                }
            } else { //订单已完成
                // A finished order; the amount is labeled as paid and buttons depend on whether it
                // has been evaluated.
                tv_obligation.setText("实付款：");
                switch (detailsBean.getEvaluate_state()) {
                    case 0: //待评价
                        // The seller cannot evaluate: firstBtnText is set but the first button is
                        // hidden, leaving only delete.
                        if(detailsBean.getOrder_type().equals("sale_order")){
                            del_order_tv.setVisibility(View.VISIBLE);
                            firstBtnText="评价";
                            secondBtnText="删除订单";
                            del_order_tv.setText("删除订单");
                            cancel_order_tv.setVisibility(View.GONE);
                            tvOrderStatus.setText("已完成");
                            del_order_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initDiaLog();//删除订单
                                }
                            });
                        }else{
                            setStateBg(cancel_order_tv, false);
                            del_order_tv.setVisibility(View.VISIBLE);
                            firstBtnText="评价";
                            secondBtnText="删除订单";
                            del_order_tv.setText("删除订单");
                            cancel_order_tv.setVisibility(View.VISIBLE);
                            tvOrderStatus.setText("已完成");
                            del_order_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initDiaLog();//删除订单
                                }
                            });
                            // The buyer's evaluate button passes the coal name, order id, a
                            // "/"-joined index summary and the specification to
                            // GpGoodEvaluationAct, tagged "goods_mall".
                            cancel_order_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("name", detailsBean.getCoal_mine_name());
                                    bundle1.putInt("id", detailsBean.getId());
                                    bundle1.putString("index", "硫份："+ DataUtils.getFormatStr(detailsBean.getSulfur_ar())+"/灰份："+DataUtils.getFormatStr(detailsBean.getAshes_ar())+"/水份："+DataUtils.getFormatStr(detailsBean.getMoisture_mt())+
                                    "/挥发份："+DataUtils.getFormatStr(detailsBean.getVolatile_ar())+"/粘结指数(G)："+DataUtils.getFormatStr(detailsBean.getCaking_index())+"/胶质层厚度(Y)："+DataUtils.getFormatStr(detailsBean.getThickness_colloidal_matter_layer())
                                    );
                                    bundle1.putString("specification",coalVariety+"/"+detailsBean.getCoal_norm()+"/"+qualityInfo);
                                    bundle1.putString("type","goods_mall");
                                    mStartActivity(GpGoodEvaluationAct.class, bundle1);
                                }
                            });
                            firstBtnText="评价";
                        }
                        break;
                    // Already evaluated: only the delete button remains, and firstBtnText stays
                    // null.
                    case 1://已评价
                        tvOrderStatus.setText("已完成");
                        cancel_order_tv.setVisibility(View.GONE);
                        del_order_tv.setVisibility(View.VISIBLE);
                        del_order_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initDiaLog();//删除订单
                            }
                        });
                        del_order_tv.setText("删除订单");
                        secondBtnText="删除订单";
                        break;
                }
            }
            // The first button's text is fixed here, before the delete_status switch; that switch
            // only changes visibility, style and listeners, while secondBtnText can still be
            // overridden before it is applied below.
            cancel_order_tv.setText(firstBtnText);
            // This second pass refines the first pass's results; its branches read tvOrderStatus,
            // so any change to the status labels written above must be mirrored here.
            switch (detailsBean.getDelete_status()) {//删除状态
                case 0: //存在订单
                    // Finished and not yet evaluated: the delete button turns gray. For sellers
                    // the first button stays hidden; for buyers it ends up visible.
                    if (tvOrderStatus.getText().toString().equals("已完成") && detailsBean.getEvaluate_state() == 0) {
                        if(detailsBean.getOrder_type().equals("sale_order")){
                            cancel_order_tv.setVisibility(View.GONE);
                            setStateBg(del_order_tv, false);
                            del_order_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initDiaLog();//删除订单

                                }
                            });
                        }else{
                            cancel_order_tv.setVisibility(View.GONE);
                            setStateBg(del_order_tv, false);
                            // Overrides the hide two lines up, so the buyer's evaluate button
                            // stays shown.
                            cancel_order_tv.setVisibility(View.VISIBLE);
                            del_order_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initDiaLog();//删除订单

                                }
                            });
                        }

                    } else if (tvOrderStatus.getText().toString().equals("已完成") && detailsBean.getEvaluate_state() == 1) {
                        setStateBg(del_order_tv, false);
                        del_order_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initDiaLog();//删除订单

                            }
                        });
                    } else if (tvOrderStatus.getText().toString().equals("待收货")) {
                        if(detailsBean.getOrder_type().equals("sale_order")){
                            del_order_tv.setVisibility(View.GONE);
                            cancel_order_tv.setVisibility(View.GONE);
                        }else{
                            del_order_tv.setVisibility(View.GONE);
                            cancel_order_tv.setVisibility(View.VISIBLE);
                        }
                        secondBtnText=null;

                    } else {
                        // Every other live order, such as one awaiting payment, gets both buttons
                        // shown, with the second turning into a cancel action; this also re-shows
                        // a first button hidden by the unknown-payment case.
                        setStateBg(del_order_tv, false);

                        del_order_tv.setVisibility(View.VISIBLE);
                        cancel_order_tv.setVisibility(View.VISIBLE);
                        if(detailsBean.getOrder_type().equals("sale_order")){
                            del_order_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The seller and the buyer get different reason lists; the
                                    // chosen reason goes to cancelGoodsOrder, whose result arrives
                                    // in cancelOrderS.
                                    new DisOrderDialog(getActivity(),DataUtils.getDisOrderSell(getActivity())).setOrderClick(new DisOrderDialog.DisOrderClick() {
                                        @Override
                                        public void confirmClick(View v, String reason) {
                                            detailsP.cancelGoodsOrder(detailsBean.getOrder_no(),reason);
                                        }

                                        @Override
                                        public void cancelClick(View v) {

                                        }
                                    });
                                }
                            });
                        }else{
                            del_order_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    new DisOrderDialog(getActivity(),DataUtils.getDisOrderBuy(getActivity())).setOrderClick(new DisOrderDialog.DisOrderClick() {
                                        @Override
                                        public void confirmClick(View v, String reason) {
                                            detailsP.cancelGoodsOrder(detailsBean.getOrder_no(),reason);
                                        }

                                        @Override
                                        public void cancelClick(View v) {

                                        }
                                    });
                                }
                            });
                        }

                        secondBtnText="取消订单";

                    }
                    break;
                // Deleted orders offer only deletion, except a finished, unevaluated buyer order,
                // which keeps the gray first button visible as well.
                case 1://删除订单
                    if (detailsBean.getRec_state() == 0) {
                        // Only unpaid orders are relabeled as cancelled; other unfinished states
                        // keep the label set earlier.
                        if(detailsBean.getPayment_status() == 0)tvOrderStatus.setText("已取消"); //支付状态：0：待支付，1：待收货，2：已退款， 3：退款中， 4：处理中，
                        setStateBg(del_order_tv, false);
                        del_order_tv.setVisibility(View.VISIBLE);
                        cancel_order_tv.setVisibility(View.GONE);
                        del_order_tv.setOnClickListener(view -> initDiaLog());//删除订单
                    } else {
                        if(detailsBean.getOrder_type().equals("sale_order")){
                            setStateBg(del_order_tv, false);
                            del_order_tv.setVisibility(View.VISIBLE);
                            cancel_order_tv.setVisibility(View.GONE);
                            del_order_tv.setOnClickListener(view -> initDiaLog());//删除订单
                        }else{
                            if(detailsBean.getEvaluate_state()==0){
                                cancel_order_tv.setVisibility(View.VISIBLE);
                                del_order_tv.setVisibility(View.VISIBLE);
                                setStateBg(cancel_order_tv,false);
                                del_order_tv.setOnClickListener(view -> initDiaLog());//删除订单
                            }else{
                                setStateBg(del_order_tv, false);
                                del_order_tv.setVisibility(View.VISIBLE);
                                cancel_order_tv.setVisibility(View.GONE);
                                del_order_tv.setOnClickListener(view -> initDiaLog());//删除订单
                            }

                        }

                    }
                    secondBtnText="删除订单";
                    break;
                // An unknown delete status hides the first button and labels the second "未知".
                default:
                    setStateBg(del_order_tv, false);
                    cancel_order_tv.setVisibility(View.GONE);
                    secondBtnText="未知";
                    break;
            }
            // A null secondBtnText, set in the awaiting-receipt branch, gives the button empty
            // text.
            del_order_tv.setText(secondBtnText);
        }
    }

    /**
     * Creates a new confirmation dialog on each tap. Confirming deletes the order by the intent
     * id, and a successful deletion arrives in delGoods, which closes the screen.
     */
    public void initDiaLog() {
        goodsDeleteDia = new GoodsDeleteDia(getActivity());
        goodsDeleteDia.show();
        goodsDeleteDia.setmListener(new GoodsDeleteDia.Listen() {
            @Override
            public void search() {
                detailsP.delGoodsOrder(id);
                goodsDeleteDia.dismiss();
            }
        });
    }


    /**
     * true gives the red background and red text; false gives the gray background and gray text.
     */
    private void setStateBg(TextView textView, boolean isCan) {
        if (isCan) { //可取消
            textView.setBackgroundResource(R.drawable.order_red_btn_bg);
            textView.setTextColor(getAct().getResources().getColor(R.color.red));
        } else { //不可取消
            textView.setBackgroundResource(R.drawable.order_del_btn_bg);
            textView.setTextColor(getAct().getResources().getColor(R.color.font_gray_xx));
        }
    }

    @Override
    public void fail(String s) {
        ErrorConnect(false);
        showMsg(s);
    }

    @Override
    public void net_fail(int type) {
        ErrorConnect(true);
    }

    @Override
    public void cancelOrderS(String obj) {
        ToastUtil.showMessage(getAct(), obj);
        detailsP.getGoodsOrderDetails(id);
    }

    @Override
    public void delGoods(String msg) {
        ToastUtil.showMessage(getAct(), msg);
        finish();
    }

    @Override
    public void offlinePayS(String msg) {
        ToastUtil.showMessage(getAct(), msg);
        detailsP.getGoodsOrderDetails(id);//刷新
    }
    @Override
    public void goodConfirmCode(String code) { //确认收货成功
        goodsOrderConDia.dismiss();
        detailsP.getGoodsOrderDetails(id);
        Toast.makeText(getActivity(),code,Toast.LENGTH_SHORT).show();
    }
    @Override
    public void $Click(View v) {

    }

    @OnClick({R.id.tv_aptitude,R.id.tv_fu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_aptitude:
                if(tvAptitude.getText().toString().equals("查看资质")){
                    Bundle bundle=new Bundle();
                    Log.e("类型：：：",identityName);
                    bundle.putString("aptitude",identityName);
                    if(detailsBean!=null){
                        // detailsBean is null until the first succeed, and then the page opens
                        // without order data.
                        bundle.putSerializable("detailsBean", detailsBean);
                    }
                    bundle.putString("type","goods");
                    mStartActivity(AptitudeAct.class,bundle);
                }
                break;
            case R.id.tv_fu:
                // Copies the displayed order number to the clipboard as plain text and confirms
                // with a toast.
                if (order_num_tv.getText().toString() != null) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("content", order_num_tv.getText()));
                    Toast.makeText(getAct(), "内容已经复制", Toast.LENGTH_SHORT).show();
                }
                break;
        }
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
    public void setNo_connect(boolean is_int) {

    }

    @Override
    protected int getLayout() {
        return R.layout.act_order_details;
    }

}
