/*
 * Shows one cloud trading order, identified by the "id_no" intent extra, and lets the user act on
 * it. init prepares the presenter, title bar and quality-index list. onResume asks the presenter
 * for the order whenever CommKey.checkLogin passes, and the result arrives in getMineCloudList.
 * That method fills the text views and hands the data to getNorm and initStrat, which choose the
 * status text, bottom buttons and click actions from the order's payment, settlement, receipt and
 * delete states, split by seller or buyer order. Most action callbacks show the server message and
 * reload; delGoods closes the screen instead.
 */
package com.weldavio.ui.mine.cloud_trading;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.weldavio.bean.CloudDetailsBean;
import com.weldavio.bean.PrimaryObjectiveBean;
import com.weldavio.ui.home.cloud_trading.CommanyPayActivity;
import com.weldavio.ui.mine.shopping.AptitudeAct;
import com.weldavio.ui.p.CloudDetailsP;
import com.weldavio.ui.v.CloudDetailsV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.GoodsDeleteDia;
import com.weldavio.utils.dialog.GoodsOrderConDia;
import com.weldavio.widget.DecimalsEditText;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.DisOrderDialog;
import com.weldavio.widget.pop.MyDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the CloudDetailsV that CloudDetailsP reports back to; getView hands this same instance
 * to the base class.
 */
public class MineCloudItemAct extends BaseAct implements CloudDetailsV {
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    @BindView(R.id.consignee_tv)
    TextView consigneeTv;
    @BindView(R.id.res_consignee)
    TextView resConsignee;
    @BindView(R.id.res_phone)
    TextView resPhone;
    @BindView(R.id.res_receiving_place)
    TextView resReceivingPlace;
    @BindView(R.id.coal_place_tv)
    TextView coalPlaceTv;
    @BindView(R.id.frg_coal_norm_tv)
    TextView frgCoalNormTv;
    @BindView(R.id.coal_price)
    TextView coalPrice;
    @BindView(R.id.coal_num)
    TextView coalNum;
    @BindView(R.id.logistics_type)
    TextView logisticsType;
    @BindView(R.id.coal_num_tv)
    TextView coalNumTv;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.cancel_order_tv)
    TextView cancelOrderTv;
    @BindView(R.id.del_order_tv)
    TextView delOrderTv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.res_receiving_place_tv)
    TextView resReceivingPlaceTv;
    @BindView(R.id.tv_obligation)
    TextView tvObligation;
    @BindView(R.id.tv_obligation_num)
    TextView tvObligationNum;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_orders)
    ImageView ivOrders;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    /**
     * Order data from the latest load, null until the first result arrives; the qualification
     * click checks for null before adding it to the bundle, while button listeners capture the
     * bean passed to initStrat instead of reading this field.
     */
    private CloudDetailsBean.DataBean beans;
    private CloudDetailsP cloudDetailsP;


    /**
     * Returns the field assigned in init, so it is still null if asked for before init has run.
     */
    @Override
    protected BasePresenter initPresenter() {
        return cloudDetailsP;
    }

    private PrimaryObjectiveAda mAdapter;
    /**
     * Two-decimal formatter for the goods amount.
     */
    private DecimalFormat decimalFormat;
    /**
     * Order id from the launch extras; reused for reloads, price and count edits, confirm-receipt
     * and the refund screens.
     */
    private String id_no;
    private List<PrimaryObjectiveBean> normList = new ArrayList<>();
    @BindView(R.id.tv_company_goods)
    TextView tvCompanyGoods;
    @BindView(R.id.place_icon)
    ImageView placeIcon;
    @BindView(R.id.none_place_tv)
    TextView nonePlaceTv;
    @BindView(R.id.have_place_rl)
    RelativeLayout havePlaceRl;
    @BindView(R.id.connect_fl)
    RelativeLayout connectFl;
    @BindView(R.id.place_go_back_icon)
    ImageView placeGoBackIcon;
    @BindView(R.id.tv_fu)
    TextView tvFu;
    @BindView(R.id.supply_shape_im)
    ImageView supply_shape_im;
    @BindView(R.id.number_im)
    ImageView number_im;
    @BindView(R.id.tv_aptitude)
    TextView tvAptitude;
    @BindView(R.id.weight_et)
    DecimalsEditText weight_et;
    @BindView(R.id.meijia_rl)
    LinearLayout meijia_rl;
    @BindView(R.id.mei_rl)
    LinearLayout mei_rl;
    @BindView(R.id.number_ets)
    DecimalsEditText number_ets;
    @BindView(R.id.dun)
    TextView dun;
    /**
     * Identity label handed to AptitudeAct; only the four recognised identities assign it, so it
     * stays null until one of them has been loaded.
     */
    private String aptitude;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The pattern always prints two decimals: 375 becomes "375.00" and 0.5 becomes "0.50".
        decimalFormat = new DecimalFormat("0.00");
        // Created first because initPresenter, initData and every click handler use it.
        cloudDetailsP = new CloudDetailsP(getAct());
        // getExtras() assumes the screen was started with an extras bundle; id_no names the order
        // to load.
        id_no = getIntent().getExtras().getString("id_no");
        initTitle();
        // Nothing is fetched here; the order is loaded from onResume.
        initRecycle();

    }




    /**
     * Asks the presenter for the order; the answer returns through getMineCloudList, and every
     * action callback calls this to redraw the screen.
     */
    private void initData() {
        cloudDetailsP.getCloudOrder(id_no);
    }


    /**
     * @description 实例化RecycleView组件
     */
    private void initRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAct());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter shares normList, which getNorm refills in place.
        mAdapter = new PrimaryObjectiveAda(getActivity(), normList);
        recycler.setLayoutManager(linearLayoutManager);
        //设置分割线
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayout.VERTICAL, R.dimen.dp_3, tab_navigation_line_color));
        //设置Adapter
        recycler.setAdapter(mAdapter);
        recycler.setNestedScrollingEnabled(false);
    }

    private void initTitle() {
        new TitleBar(this).
                setTitleTextLeft(getString(R.string.back)).
                setLeftIco(R.mipmap.back).
                isCenterTitleBold(true).
                setTitleText(getString(R.string.order_detalis)).
                setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        finish();
                    }
                });
    }

    /**
     * Quality summary shown after the variety and grade; "---" remains only until the first load
     * replaces it.
     */
    String qualityInfo = "---";
    /**
     * Confirm-receipt dialog; assigned only when a buyer taps confirm receipt, and goodConfirmCode
     * dismisses it again.
     */
    private GoodsOrderConDia goodsOrderConDia;

    @Override
    public void getMineCloudList(CloudDetailsBean bean) {
        // When the stored flag is_succeed is true the result is dropped, and the screen keeps
        // whatever it showed before.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        beans = bean.getData();
        com.tencent.mm.opensdk.utils.Log.e("订单详情啊的数据：：：", beans.toString());
        consigneeTv.setText(beans.getRec_name());
        resPhone.setText(beans.getRec_mobile());
        // The address is the plain concatenation of province, city, district and street, with no
        // separators.
        resReceivingPlaceTv.setText(beans.getRec_province() + beans.getRec_city() + beans.getRec_area() + beans.getRec_address());
        frgCoalNormTv.setText(beans.getCoal_mine());
        // Seller orders show the cargo owner with a "货主：" prefix and the logistics method; buyer
        // orders show the company name alone and the intended purchase quantity in tons, reusing
        // the same label and value views.
        if (beans.getOrder_type().equals("seller_order")) {
            // The company name is used when present, otherwise the driver's name.
            if (beans.getUser_company() != null) {
                tvCompanyGoods.setText("货主：" + beans.getUser_company().getName());
            } else {
                tvCompanyGoods.setText("货主：" + beans.getUser_driver().getName());
            }
            coalPrice.setText("物流方式：");
            // Only "ym_trans" shows platform logistics; any other transport type shows self-pickup
            // at the site.
            if (beans.getTransport_type().equals("ym_trans")) {
                coalPlaceTv.setText("有煤物流");
            } else {
                coalPlaceTv.setText("场地自提");
            }
        } else {
            coalPrice.setText("意向采购数量：");
            if (beans.getUser_company() != null) {
                tvCompanyGoods.setText(beans.getUser_company().getName());
            } else {
                tvCompanyGoods.setText(beans.getUser_driver().getName());
            }
            coalPlaceTv.setText(beans.getBuy_count() + "吨");
        }
        // A price of 0 is shown as still to be negotiated rather than as a zero price per ton.
        if (beans.getPrice() != 0) {
            logisticsType.setText(beans.getPrice() + "元/吨");
        } else {
            logisticsType.setText("煤价待议");
        }

        // A real purchase count of 0 shows a dash instead of a tonnage.
        if (beans.getReality_buy_count() == 0) {
            coalNumTv.setText("——");
        } else {
            coalNumTv.setText(beans.getReality_buy_count() + "吨");
        }
        // The quality summary depends on coal variety: anthracite shows sulfur, e.g. 0.8 gives
        // "0.8%S"; coking coal shows G and Y, e.g. "G:85 Y:12"; any other variety shows calorific
        // value in Kcal.
        String coal_variety = beans.getCoal_variety();
        if (coal_variety.equals("无烟煤")) {
            qualityInfo = beans.getSulfur_ar() + "%S";

        } else if (coal_variety.equals("炼焦煤")) {
            qualityInfo = "G:" + beans.getCaking_index() + " Y:" + beans.getThickness_colloidal_matter_layer();
        } else {
            qualityInfo = beans.getEnergy_ar() + "Kcal";
        }
        tvSpecification.setText(coal_variety + " " + beans.getCoal_norm() + " " + qualityInfo);

        orderNumTv.setText(beans.getOrder_no());
        orderTimeTv.setText(beans.getC_time());
        // getNorm fills the index table and initStrat sets status and buttons, both from the bean
        // just loaded.
        getNorm(beans);
        initStrat(beans);
        String user_identity = beans.getUser_identity();
        // Local status is the identity code; the field aptitude holds the label later passed to
        // AptitudeAct. An unknown identity stays -1 and matches no case, so the qualification text
        // keeps its previous value.
        int status = -1;
        switch (user_identity) {
            case "mk_user":
                status = 1;
                break;
            case "driver":
                status = 0;
                break;
            case "xxb_user":
                status = 2;
                break;
            case "other_user":
                status = 3;
                break;
            case "normal":
                status = 4;
                break;
        }
        // Case 4 sets no aptitude and a grey "暂无资质" label; the label reads "查看资质" only after one
        // of the four identities that also set aptitude, and the qualification click acts only on
        // that text.
        switch (status) {
            case 0:
                this.aptitude = "司机";
                tvAptitude.setText("查看资质");
                tvAptitude.setTextColor(getResources().getColor(R.color.blue_coal));
                break;
            case 1:
                this.aptitude = "煤矿";
                tvAptitude.setText("查看资质");
                tvAptitude.setTextColor(getResources().getColor(R.color.blue_coal));
                break;
            case 2:
                this.aptitude = "信息部";
                tvAptitude.setText("查看资质");
                tvAptitude.setTextColor(getResources().getColor(R.color.blue_coal));

                break;
            case 3:
                this.aptitude = "其他用户";
                tvAptitude.setText("查看资质");
                tvAptitude.setTextColor(getResources().getColor(R.color.blue_coal));

                break;
            case 4:
                tvAptitude.setText("暂无资质");
                tvAptitude.setTextColor(getResources().getColor(R.color.font_gray_xx));
                break;
        }
    }

    /**
     * Handles the order-number copy button and the qualification link.
     */
    @OnClick({R.id.tv_aptitude, R.id.tv_fu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Copies the displayed order number as plain text to the system clipboard and confirms
            // with a short toast.
            case R.id.tv_fu:
                if(orderNumTv.getText().toString()==null){
                    return;
                }
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("content", orderNumTv.getText());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(getAct(), "内容已经复制", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_aptitude:
                // The label gates the jump: for a "normal" identity, or before any load, tapping
                // does nothing.
                if (tvAptitude.getText().toString().equals("查看资质")) {
                    Bundle bundle = new Bundle();
                    Log.e("类型：：：", aptitude);
                    bundle.putString("aptitude", aptitude);
                    if (beans != null) {
                        bundle.putSerializable("detailsBean", beans);
                    }
                    bundle.putString("type", "yun");
                    mStartActivity(AptitudeAct.class, bundle);
                }
                break;
        }
    }

    /**
     * Sets status text, amounts and bottom buttons from payment_status first, then lets
     * delete_status override them. Each branch changes only the views it names, so any other view
     * keeps the visibility and listener from an earlier load; changing one branch may need
     * matching resets in the others.
     */
    private void initStrat(CloudDetailsBean.DataBean beans) {
        double v1;
        String s;
        // payment_status 0 is unpaid, 1 branches on settlement_state, and 2 and 3 both show
        // completed; any other value leaves the status area untouched.
        switch (beans.getPayment_status()) {
            case 0:
                // Goods amount is price times real purchased tons through mul, e.g. 12.5 × 30.0 =
                // 375.0; stripping trailing zeros gives "375", shown as "375.00元". A zero in
                // either factor shows a dash.
                v1 = mul(beans.getPrice(), beans.getReality_buy_count());
                s = (new BigDecimal(String.valueOf(v1))).stripTrailingZeros().toPlainString();

                if (v1 == 0) {
                    tvObligationNum.setText("——");
                } else {
                    tvObligationNum.setText(decimalFormat.format(Double.valueOf(s)) + "元");
                }
                // Before payment the total is labelled as deposit still to pay; actual relabels it
                // as already paid.
                tvTotal.setText("待付意向金：");
                tvTotalNum.setText(beans.getTotal_amount() + "元");

                // Unpaid seller orders offer "paid offline" and cancel; unpaid buyer orders offer
                // pay now, which opens CommanyPayActivity with the order id, and cancel.
                if (beans.getOrder_type().equals("seller_order")) {
                    tvOrderStatus.setText("待付款");
                    bottomLl.setVisibility(View.VISIBLE);
                    setStateBg(cancelOrderTv, true);
                    setStateBg(delOrderTv, false);
                    cancelOrderTv.setText("线下已付");
                    delOrderTv.setText("取消订单");
                    cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The reply arrives at offlinePayS, which reloads the order.
                            cloudDetailsP.offlinePay(beans.getId_no());
                        }
                    });
                    delOrderTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            initCancel(beans);
                        }
                    });
                } else {
                    bottomLl.setVisibility(View.VISIBLE);
                    setStateBg(cancelOrderTv, true);

                    cancelOrderTv.setText("立即付款");
                    tvOrderStatus.setText("待付款");
                    setStateBg(delOrderTv, false);
                    delOrderTv.setText("取消订单");
                    cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id_no", beans.getId_no());
                            mStartActivity(CommanyPayActivity.class, bundle);
                        }
                    });
                    delOrderTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            initCancel(beans);
                        }
                    });
                }

                break;
            case 1:
                // settlement_state 0 awaits settlement, 1 is finished and 10 branches on
                // rec_state; other values leave everything except earlier settings unchanged.
                switch (beans.getSettlement_state()) {
                    case 0:
                        tvOrderStatus.setText("待结算");
                        bottomLl.setVisibility(View.GONE);
                        // Only a seller order awaiting settlement can edit price and tons: the
                        // edit icons are shown, and modify_icon and modify attach their listeners.
                        if (beans.getOrder_type().equals("seller_order")) {
                            meijia_rl.setVisibility(View.VISIBLE);
                            supply_shape_im.setVisibility(View.VISIBLE);
                            number_im.setVisibility(View.VISIBLE);
                            mei_rl.setVisibility(View.GONE);
                            number_ets.setVisibility(View.GONE);
                            dun.setVisibility(View.GONE);
                            modify_icon(beans);
                            modify();
                            actual(beans);
                        } else {
                            bottomLl.setVisibility(View.GONE);
                            cancelOrderTv.setVisibility(View.GONE);
                            delOrderTv.setVisibility(View.GONE);
                            actual(beans);
                        }
                        break;
                    case 1:
                        tvOrderStatus.setText("已完成");
                        actual(beans);
                        mei_rl.setVisibility(View.GONE);
                        supply_shape_im.setVisibility(View.GONE);
                        number_im.setVisibility(View.GONE);
                        number_ets.setVisibility(View.GONE);
                        dun.setVisibility(View.GONE);
                        // Both order types get the same two buttons here: view refund opens
                        // SeeRefundAct with "id_no", and delete asks for confirmation through
                        // initDiaLog.
                        if (beans.getOrder_type().equals("seller_order")) {
                            delOrderTv.setVisibility(View.VISIBLE);
                            cancelOrderTv.setVisibility(View.VISIBLE);
                            bottomLl.setVisibility(View.VISIBLE);
                            delOrderTv.setText("查看退款");
                            cancelOrderTv.setText("删除订单");
                            setStateBg(cancelOrderTv, false);
                            delOrderTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id_no", id_no);
                                    mStartActivity(SeeRefundAct.class, bundle);
                                }
                            });
                            cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    initDiaLog(beans);
                                }
                            });
                        } else {
                            bottomLl.setVisibility(View.VISIBLE);
                            cancelOrderTv.setVisibility(View.VISIBLE);
                            delOrderTv.setVisibility(View.VISIBLE);
                            delOrderTv.setText("查看退款");
                            cancelOrderTv.setText("删除订单");
                            setStateBg(cancelOrderTv, false);
                            delOrderTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id_no", id_no);
                                    mStartActivity(SeeRefundAct.class, bundle);
                                }
                            });

                            cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    initDiaLog(beans);
                                }
                            });

                        }

                        break;
                    case 10:
                        // rec_state 0 awaits receipt and 1 awaits refund; any other value sets
                        // nothing in this case.
                        if (beans.getRec_state() == 0) {
                            tvOrderStatus.setText("待收货");
                            // Sellers see the edit icons disabled and no buttons; buyers get a
                            // confirm-receipt button.
                            if (beans.getOrder_type().equals("seller_order")) {
                                bottomLl.setVisibility(View.GONE);
                                cancelOrderTv.setVisibility(View.GONE);
                                delOrderTv.setVisibility(View.GONE);
                                supply_shape_im.setVisibility(View.VISIBLE);
                                number_im.setVisibility(View.VISIBLE);
                                supply_shape_im.setEnabled(false);
                                number_im.setEnabled(false);
                                actual(beans);
                            } else {
                                bottomLl.setVisibility(View.VISIBLE);
                                cancelOrderTv.setVisibility(View.VISIBLE);
                                delOrderTv.setVisibility(View.GONE);
                                setStateBg(cancelOrderTv, false);
                                cancelOrderTv.setText("确认收货");

                                cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // A new dialog is built on each tap; its listener sends
                                        // idNo to conCloudOrder, and the reply goodConfirmCode
                                        // dismisses it again and reloads.
                                        goodsOrderConDia = new GoodsOrderConDia(getActivity());
                                        goodsOrderConDia.setCom(1, id_no);
                                        goodsOrderConDia.show();
                                        goodsOrderConDia.setmListener(new GoodsOrderConDia.Listen() {
                                            @Override
                                            public void search(int id, String idNo) {
                                                cloudDetailsP.conCloudOrder(idNo);
                                                goodsOrderConDia.dismiss();
                                            }
                                        });
                                    }
                                });
                                actual(beans);
                            }
                        } else if (beans.getRec_state() == 1) {
                            mei_rl.setVisibility(View.GONE);
                            supply_shape_im.setVisibility(View.GONE);
                            number_im.setVisibility(View.GONE);
                            number_ets.setVisibility(View.GONE);
                            dun.setVisibility(View.GONE);
                            tvOrderStatus.setText("待退款");
                            actual(beans);
                            // Only sellers get the refund button; it opens CloudRefundAct with the
                            // order id under "id" plus the offline-pay flag, unlike SeeRefundAct,
                            // which takes "id_no".
                            if (beans.getOrder_type().equals("seller_order")) {

                                delOrderTv.setVisibility(View.GONE);
                                cancelOrderTv.setVisibility(View.VISIBLE);


                                bottomLl.setVisibility(View.VISIBLE);

                                setStateBg(cancelOrderTv, false);
                                cancelOrderTv.setText("退款");
                                cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", id_no);
                                        bundle.putBoolean("offline", beans.getOffline_pay());
                                        mStartActivity(CloudRefundAct.class, bundle);
                                    }
                                });
                            } else {
                                cancelOrderTv.setVisibility(View.GONE);
                                delOrderTv.setVisibility(View.GONE);


                                bottomLl.setVisibility(View.GONE);
                            }
                            // This break only leaves the rec_state 1 branch; settlement case 10
                            // then falls to the outer break.
                            break;
                        }
                }
                break;
            // Payment states 2 and 3 share the completed layout, the same as settlement state 1.
            case 2:
            case 3:
                tvOrderStatus.setText("已完成");
                actual(beans);
                mei_rl.setVisibility(View.GONE);
                supply_shape_im.setVisibility(View.GONE);
                number_im.setVisibility(View.GONE);
                number_ets.setVisibility(View.GONE);
                dun.setVisibility(View.GONE);
                if (beans.getOrder_type().equals("seller_order")) {
                    cancelOrderTv.setVisibility(View.VISIBLE);
                    delOrderTv.setVisibility(View.VISIBLE);
                    bottomLl.setVisibility(View.VISIBLE);
                    delOrderTv.setText("查看退款");
                    cancelOrderTv.setText("删除订单");
                    setStateBg(cancelOrderTv, false);
                    delOrderTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id_no", id_no);
                            mStartActivity(SeeRefundAct.class, bundle);
                        }
                    });
                    cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            initDiaLog(beans);
                        }
                    });
                } else {
                    bottomLl.setVisibility(View.VISIBLE);
                    cancelOrderTv.setVisibility(View.VISIBLE);
                    delOrderTv.setVisibility(View.VISIBLE);
                    delOrderTv.setText("查看退款");
                    cancelOrderTv.setText("删除订单");
                    setStateBg(cancelOrderTv, false);
                    delOrderTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id_no", id_no);
                            mStartActivity(SeeRefundAct.class, bundle);
                        }
                    });

                    cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            initDiaLog(beans);
                        }
                    });
                }
                break;
        }
        // Runs after the payment switch so a deleted order ends with only the delete button,
        // whatever the payment branch showed; "已取消" replaces the status only when the order was
        // never paid.
        switch (beans.getDelete_status()) {

            case 1:
                if (beans.getPayment_status() == 0) {
                    tvOrderStatus.setText("已取消");
                }
                setStateBg(delOrderTv, false);
                delOrderTv.setText("删除订单");
                delOrderTv.setVisibility(View.VISIBLE);
                cancelOrderTv.setVisibility(View.GONE);
                bottomLl.setVisibility(View.VISIBLE);
                delOrderTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initDiaLog(beans);
                    }
                });
                break;

        }
    }

    /**
     * Rebuilds the four-row index table in the shared list: each row holds two named indexes with
     * their formatted values, and the last row has "-" in its second column. Clearing first keeps
     * a reload from appending a second copy; the refresh is skipped if the adapter does not exist
     * yet.
     */
    private void getNorm (CloudDetailsBean.DataBean data){
        normList.clear();
        normList.add(new PrimaryObjectiveBean("发热量", "全水份", 0, DataUtils.getKcalStr(data.getEnergy_ar() + ""), DataUtils.getFormatStr(data.getMoisture_mt() + "")));
        normList.add(new PrimaryObjectiveBean("灰份", "全硫份", 0, DataUtils.getFormatStr(data.getAshes_ar() + ""), DataUtils.getFormatStr(data.getSulfur_ar() + "")));
        normList.add(new PrimaryObjectiveBean("挥发份", "粘结指数(G)", 0, DataUtils.getFormatStr(data.getVolatile_ar() + ""), DataUtils.getFormatStr(data.getCaking_index())));
        normList.add(new PrimaryObjectiveBean("胶质层厚度(Y)", "-", 0, DataUtils.getFormatStr(data.getThickness_colloidal_matter_layer()), "-"));
        if (mAdapter != null) {
            mAdapter.setList(normList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The failure callbacks here and below are empty, so a failed load or action changes nothing
     * on screen.
     */
    @Override
    public void fail(String data) {

    }

    @Override
    public void succeed(List data) {

    }

    @Override
    public void $Click(View view) {

    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_cloud_item;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void net_fail(int code) {

    }

    @Override
    public void setNo_connect(boolean flag) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    /**
     * Reply to cancelCloudOrder from initCancel; the reload lets initStrat draw the cancelled
     * state.
     */
    @Override
    public void cancelOrderS(String msg) {
        ToastUtil.showMessage(getActivity(), msg);
        initData();
    }

    /**
     * Reply to delCloudOrder: the order is gone, so the screen closes instead of reloading.
     */
    @Override
    public void delGoods(String msg) {
        ToastUtil.showMessage(getActivity(), msg);
        finish();
    }

    @Override
    public void offlinePayS(String msg) {
        ToastUtil.showMessage(getActivity(), msg);
        initData();
    }

    /**
     * Relies on goodsOrderConDia having been created by the confirm-receipt button, the only place
     * that assigns it.
     */
    @Override
    public void goodConfirmCode(String msg) {
        goodsOrderConDia.dismiss();
        ToastUtil.showMessage(getActivity(), msg);
        initData();
    }

    /**
     * This and cloud_count_y reload after an edit, so the amount and tonnage show the server's
     * values.
     */
    @Override
    public void cloud_price_y(String msg) {
        ToastUtil.showMessage(getActivity(), msg);
        initData();
    }

    @Override
    public void cloud_count_y(String cloud_count_y) {
        ToastUtil.showMessage(getActivity(), cloud_count_y);
        initData();
    }

    /**
     * The red style marks the main action; the grey style marks secondary actions such as cancel
     * and delete.
     */
    private void setStateBg(TextView tv, boolean isRed) {
        if (isRed) {
            tv.setBackgroundResource(R.drawable.order_red_btn_bg);
            tv.setTextColor(getAct().getResources().getColor(R.color.red));
        } else {
            tv.setBackgroundResource(R.drawable.order_del_btn_bg);
            tv.setTextColor(getAct().getResources().getColor(R.color.font_gray_xx));
        }
    }

    /**
     * Confirmation before deletion; confirming calls delCloudOrder and closes the dialog, and
     * delGoods then closes this screen.
     */
    public void initDiaLog(CloudDetailsBean.DataBean data) {
        goodsDeleteDia = new GoodsDeleteDia(getActivity());
        goodsDeleteDia.show();
        goodsDeleteDia.setmListener(new GoodsDeleteDia.Listen() {
            @Override
            public void search() {
                cloudDetailsP.delCloudOrder(data.getId_no());
                goodsDeleteDia.dismiss();
            }
        });
    }

    /**
     * Seller and buyer orders offer different cancel reason lists. The chosen reason, cancel_txt, is
     * sent with the order id, and the cancel button does nothing.
     */
    public void initCancel(CloudDetailsBean.DataBean data) {
        if (data.getOrder_type().equals("seller_order")) {
            new DisOrderDialog(getActivity(), DataUtils.getDisOrderSell(getActivity())).setOrderClick(new DisOrderDialog.DisOrderClick() {
                @Override
                public void confirmClick(View view, String cancel_txt) {
                    // The reply comes back through cancelOrderS, which reloads the order.
                    cloudDetailsP.cancelCloudOrder(data.getId_no(), cancel_txt);
                }

                @Override
                public void cancelClick(View view) {
                }
            });
        } else {
            new DisOrderDialog(getActivity(), DataUtils.getDisOrderBuy(getActivity())).setOrderClick(new DisOrderDialog.DisOrderClick() {
                @Override
                public void confirmClick(View view, String cancel_txt) {
                    cloudDetailsP.cancelCloudOrder(data.getId_no(), cancel_txt);
                }

                @Override
                public void cancelClick(View view) {
                }
            });
        }
    }

    private GoodsDeleteDia goodsDeleteDia;
    private MyDialog defDialog;

    /**
     * Same amount as the unpaid branch of initStrat, but the total is labelled as deposit already
     * paid. Example: price 0.1 and 3 tons give 0.3 through mul, shown as "0.30元".
     */
    private void actual(CloudDetailsBean.DataBean beans) {

        double v1 = mul(beans.getPrice(), beans.getReality_buy_count());

        String s = (new BigDecimal(String.valueOf(v1))).stripTrailingZeros().toPlainString();
        if (v1 == 0) {
            tvObligationNum.setText("——");
        } else {
            tvObligationNum.setText(decimalFormat.format(Double.valueOf(s)) + "元");
        }
        tvTotal.setText("已付意向金：");
        tvTotalNum.setText(beans.getTotal_amount() + "元");
    }

    /**
     * Wires the two edit icons. The price icon swaps the display row meijia_rl for the editing row
     * mei_rl. The count icon hides the tonnage text and itself and shows the editor with its unit
     * label. Cursors start at the end of the current text.
     */
    private void modify_icon(CloudDetailsBean.DataBean beans) {
        weight_et.setSelection(weight_et.getText().toString().length());
        number_ets.setSelection(number_ets.getText().toString().length());
        supply_shape_im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                meijia_rl.setVisibility(View.GONE);
                mei_rl.setVisibility(View.VISIBLE);
                weight_et.requestFocus();

            }
        });
        number_im.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                coalNumTv.setVisibility(View.GONE);
                number_ets.setVisibility(View.VISIBLE);
                number_im.setVisibility(View.GONE);

                dun.setVisibility(View.VISIBLE);
                number_ets.requestFocus();


            }
        });
    }

    /**
     * Attaches the listeners that send edits. Each field submits on the keyboard's send or done
     * action: empty text or "--" asks for input, and a parsed value of zero or less is refused.
     * Otherwise putCloudAlter gets the new value, with 0f in the other slot.
     */
    private void modify() {
        weight_et.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                weight_et.setSelection(weight_et.getText().toString().length());
                number_ets.setSelection(number_ets.getText().toString().length());

                // Leaving the price field brings the price edit icon back.
                supply_shape_im.setVisibility(View.VISIBLE);
            }
        });

        weight_et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                if (weight_et.getText().toString().isEmpty() || weight_et.getText().toString().equals("--")) {
                    ToastUtil.showMessage(getAct(), "请输入煤价");
                    // Returning here keeps the editor open so the user can correct the value.
                    return false;
                } else if (DataUtils.parseOrZero(weight_et.getText().toString()) <= 0) {
                    ToastUtil.showMessage(getAct(), "煤价不能小于或等于0");
                    return false;
                } else {
                    cloudDetailsP.putCloudAlter(id_no, Float.valueOf(weight_et.getText().toString()), 0f);
                }
                // After sending, the price row returns to display mode, and the count editor is
                // closed as well.
                mei_rl.setVisibility(View.GONE);
                meijia_rl.setVisibility(View.VISIBLE);
                number_ets.setVisibility(View.GONE);
                dun.setVisibility(View.GONE);
                number_im.setVisibility(View.VISIBLE);
                coalNumTv.setVisibility(View.VISIBLE);
            }
            // Returning false leaves the action unconsumed, so the keyboard still runs its default
            // handling.
            return false;
        });
        number_ets.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                weight_et.setSelection(weight_et.getText().toString().length());
                number_ets.setSelection(number_ets.getText().toString().length());
            }
        });
        number_ets.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                if (number_ets.getText().toString().isEmpty() || number_ets.getText().toString().equals("--")) {
                    ToastUtil.showMessage(getAct(), "请输入采购数量");
                    return false;
                } else if (DataUtils.parseOrZero(number_ets.getText().toString()) <= 0) {
                    ToastUtil.showMessage(getAct(), "采购数量不能小于或等于0");
                    return false;
                } else {
                    // Only the count editor closes here; the price row is left as it is.
                    cloudDetailsP.putCloudAlter(id_no, 0f, Float.valueOf(number_ets.getText().toString()));
                }
                number_ets.setVisibility(View.GONE);
                dun.setVisibility(View.GONE);
                number_im.setVisibility(View.VISIBLE);
                coalNumTv.setVisibility(View.VISIBLE);

            }

            return false;
        });

    }

    /**
     * Multiplies through BigDecimal built from the decimal strings, so the product has no binary
     * rounding: 0.1 × 3.0 gives exactly 0.3, where plain double multiplication gives
     * 0.30000000000000004. The result is converted back to double.
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Reloads each time the screen comes back to the front, e.g. after returning from the payment
     * or refund screens, but only when CommKey.checkLogin passes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CommKey.checkLogin(getAct())) {
            initData();
        }
    }
}
