/*
 * Binds each cloud coal order to a row that shows the counterparty, price, quantities, coal
 * quality, a payment or settlement state, and up to two action buttons. onBindViewHolder branches
 * first on payment_status, then on settlement_state and rec_state, and in most branches on whether
 * order_type is "seller_order". A later pass on delete_status can override the buttons chosen
 * earlier. The row and every button call the MineCloudOrderV given to setOrderItemV, passing the
 * order's id_no. For a seller's unsettled order, modify_icon and modify turn the price and
 * quantity into inline editors, and the keyboard's Done or Send submits through cloud_price or
 * cloud_count along with the row position.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.MineCloudBean;
import com.weldavio.ui.v.MineCloudOrderV;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.DecimalsEditText;
import com.weldavio.utils.DataUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 *  云煤订单
 */
public class MineCloudAda extends RecyclerView.Adapter<MineCloudAda.ViewHolder> {
    /**
     * Backing list read by getItemCount and onBindViewHolder; setList replaces the reference as a
     * whole and the adapter does not copy or change it.
     */
    private ArrayList<MineCloudBean.OrderBean> list;
    private Context context;
    /**
     * Receiver for every tap in a row; each handler calls it directly, so it must be set through
     * setOrderItemV before the user can tap anything.
     */
    private MineCloudOrderV orderItemV;
    /**煤质指标描述**/
    String qualityInfo = "---";
    /**格式化小数**/
    private DecimalFormat decimalFormat;

    /**
     * Stores the list as given; decimalFormat is not created until the first onBindViewHolder, and
     * orderItemV is not set until setOrderItemV.
     */
    public MineCloudAda(Context context, ArrayList<MineCloudBean.OrderBean> list) {
        this.context = context;
        this.list = list;

    }

    /**
     * notifyDataSetChanged carries no per-item information, so every visible row is bound again
     * from the new list.
     */
    public void setList(ArrayList<MineCloudBean.OrderBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOrderItemV(MineCloudOrderV orderItemV) {
        this.orderItemV = orderItemV;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_cloud_ada, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Created at the start of every bind because actual(), which several branches below call,
        // formats with it. The "0.00" pattern always prints two decimals, so 15375 becomes
        // "15375.00".
        decimalFormat=new DecimalFormat("0.00");
        final MineCloudBean.OrderBean orderBean = list.get(position);

        viewHolder.company_name.setVisibility(View.VISIBLE);
        viewHolder.state_name.setVisibility(View.VISIBLE);
        viewHolder.state_name.getPaint().setFakeBoldText(true);
        // "seller_order" selects the seller-side labels and actions further down; any other value
        // takes the other branch, whose cancel button calls buyCancelOrder.
        String orderType = orderBean.getOrder_type();
        if (orderType.equals("seller_order")) {
            // An empty company name falls back to the user's mobile number. Seller orders prefix
            // the result with "货主：", and other orders show it bare.
            if (orderBean.getUser_company_name().equals("")) {
                viewHolder.company_name.setText("货主：" + orderBean.getUser_mobile());
            } else {
                viewHolder.company_name.setText("货主：" + orderBean.getUser_company_name());
            }
        } else {
            if (orderBean.getUser_company_name().equals("")) {
                viewHolder.company_name.setText(orderBean.getUser_mobile());
            } else {
                viewHolder.company_name.setText(orderBean.getUser_company_name());
            }
        }
        // A price of exactly 0 shows "煤价待议". It also makes the product in actual() 0, so the
        // amount line shows "——".
        if (orderBean.getPrice()==0) {
            viewHolder.logistics_type.setText("煤价待议");
        } else {
            viewHolder.logistics_type.setText(orderBean.getPrice() + "元/吨");
        }

        // A reality_buy_count of 0 shows a dash. The ordered buy_count is shown separately in
        // coal_company_tv.
        if (orderBean.getReality_buy_count()==0) {
            viewHolder.coal_num_tv.setText("——");
        } else {
            viewHolder.coal_num_tv.setText(orderBean.getReality_buy_count() + "吨");
        }
        viewHolder.coal_place_tv.setText(orderBean.getCoal_mine_name());
        // Picks the quality figure by variety: sulfur percent for "无烟煤", G and Y values for "炼焦煤",
        // and energy in Kcal for any other variety. Every branch assigns qualityInfo, so its "---"
        // starting value never reaches the row.
        String coal_variety=orderBean.getCoal_variety();
        if(coal_variety.equals("无烟煤")){
            qualityInfo= orderBean.getSulfur_ar()+"%S";
        }else if(coal_variety.equals("炼焦煤")){
            qualityInfo= "G:"+orderBean.getCaking_index()+" Y:"+orderBean.getThickness_colloidal_matter_layer();
        }else {
            qualityInfo= orderBean.getEnergy_ar()+"Kcal";
        }
        viewHolder.frg_coal_norm_tv.setText(coal_variety+" "+orderBean.getCoal_norm()+" "+qualityInfo);
        viewHolder.coal_company_tv.setText(orderBean.getBuy_count() + "吨");

        //付款状态
        int payment_status = orderBean.getPayment_status();
        // Stays empty for any payment_status outside 0 to 3, and for settlement or receipt states
        // the inner switches do not match, which leaves the state label blank.
        String stateName = "";
        switch (payment_status) {
            // Unpaid: the amount line shows total_amount as the deposit still due, and all price
            // and quantity editing controls are hidden. Both buttons are shown, with
            // cancel_order_tv in red and del_order_tv in gray.
            case 0:
                stateName = "待付款";
                viewHolder.dai.setText("待付意向金：");
                viewHolder.mei_rl.setVisibility(View.GONE);
                viewHolder.supply_shape_im.setVisibility(View.GONE);
                viewHolder.number_im.setVisibility(View.GONE);
                viewHolder.number_ets.setVisibility(View.GONE);
                viewHolder.dun.setVisibility(View.GONE);
                viewHolder.tv_payment.setText(orderBean.getTotal_amount() + "元");
                // The seller side offers "线下已付" through offlinePay and cancels through
                // sellCancelOrder. The other side offers "立即付款" through payment and cancels
                // through buyCancelOrder.
                if (orderBean.getOrder_type().equals("seller_order")) {
                    viewHolder.cancel_order_tv.setVisibility(View.VISIBLE);
                    viewHolder.del_order_tv.setVisibility(View.VISIBLE);
                    setStateBg(viewHolder.cancel_order_tv, true);
                    setStateBg(viewHolder.del_order_tv, false);
                    viewHolder.cancel_order_tv.setText("线下已付");
                    viewHolder.del_order_tv.setText("取消订单");

                    viewHolder.cancel_order_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orderItemV.offlinePay(orderBean.getId_no());
                        }
                    });

                    viewHolder.del_order_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orderItemV.sellCancelOrder(orderBean.getId_no());
                        }
                    });
                } else {
                    viewHolder.cancel_order_tv.setVisibility(View.VISIBLE);
                    viewHolder.del_order_tv.setVisibility(View.VISIBLE);
                    setStateBg(viewHolder.cancel_order_tv, true);
                    setStateBg(viewHolder.del_order_tv, false);
                    viewHolder.cancel_order_tv.setText("立即付款");
                    viewHolder.del_order_tv.setText("取消订单");
                    viewHolder.cancel_order_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orderItemV.payment(orderBean.getId_no());
                        }
                    });

                    viewHolder.del_order_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orderItemV.buyCancelOrder(orderBean.getId_no());
                        }
                    });
                }

                break;
            // Paid: the layout depends on settlement_state. 0 is awaiting settlement, 1 is
            // completed, and 10 splits further on rec_state. Any other value sets no views here.
            case 1:
                //结算状态
                int settlement_state = orderBean.getSettlement_state();

                switch (settlement_state) {
                    case 0:
                        stateName = "待结算";
                        viewHolder.cancel_order_tv.setVisibility(View.GONE);
                        viewHolder.del_order_tv.setVisibility(View.GONE);

                        // Only the seller of an unsettled order gets the two edit icons, and they
                        // are enabled. modify_icon and modify attach the editing listeners, and
                        // the editors start hidden until an icon is tapped.
                        if (orderBean.getOrder_type().equals("seller_order")) {
                            viewHolder.meijia_rl.setVisibility(View.VISIBLE);
                            viewHolder.supply_shape_im.setVisibility(View.VISIBLE);
                            viewHolder.number_im.setVisibility(View.VISIBLE);
                            viewHolder.supply_shape_im.setEnabled(true);
                            viewHolder.number_im.setEnabled(true);
                            viewHolder.mei_rl.setVisibility(View.GONE);
                            viewHolder.number_ets.setVisibility(View.GONE);
                            viewHolder.dun.setVisibility(View.GONE);
                            modify_icon(viewHolder, orderBean);
                            modify(viewHolder, orderBean, position);
                            actual(viewHolder, orderBean);
                        } else {
                            // The other side sees only the amounts, with both buttons hidden.
                            viewHolder.cancel_order_tv.setVisibility(View.GONE);
                            viewHolder.del_order_tv.setVisibility(View.GONE);
                            actual(viewHolder, orderBean);
                        }
                        break;
                    // Completed: for either order type, "查看退款" opens see_refund and "删除订单" is
                    // shown on cancel_order_tv.
                    case 1:
                        actual(viewHolder, orderBean);
                        stateName = "已完成";
                        viewHolder.mei_rl.setVisibility(View.GONE);
                        viewHolder.supply_shape_im.setVisibility(View.GONE);
                        viewHolder.number_im.setVisibility(View.GONE);
                        viewHolder.number_ets.setVisibility(View.GONE);
                        viewHolder.dun.setVisibility(View.GONE);
                        if (orderBean.getOrder_type().equals("seller_order")) {
                            viewHolder.del_order_tv.setVisibility(View.VISIBLE);
                            viewHolder.cancel_order_tv.setVisibility(View.VISIBLE);
                            viewHolder.del_order_tv.setText("查看退款");
                            viewHolder.cancel_order_tv.setText("删除订单");

                            viewHolder.del_order_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderItemV.see_refund(orderBean.getId_no());
                                }
                            });
                            viewHolder.cancel_order_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderItemV.delCloudClick(orderBean.getId_no());
                                }
                            });
                        } else {
                            viewHolder.del_order_tv.setVisibility(View.VISIBLE);
                            viewHolder.cancel_order_tv.setVisibility(View.VISIBLE);
                            viewHolder.del_order_tv.setText("查看退款");
                            viewHolder.cancel_order_tv.setText("删除订单");

                            viewHolder.del_order_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderItemV.see_refund(orderBean.getId_no());
                                }
                            });
                        }

                        // Set after the branch, so cancel_order_tv calls delCloudClick whichever
                        // side the order belongs to.
                        viewHolder.cancel_order_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                orderItemV.delCloudClick(orderBean.getId_no());
                            }
                        });
                        break;
                    case 10:
                        // rec_state 0 means awaiting receipt and 1 means awaiting refund; any
                        // other rec_state leaves the label empty.
                        if (orderBean.getRec_state()==0) {
                            stateName = "待收货";
                            // The seller sees the edit icons but disabled, so tapping them does
                            // not open the editors. The other side gets a single "确认收货" button
                            // that calls cloudConfirm.
                            if (orderBean.getOrder_type().equals("seller_order")) {
                                viewHolder.cancel_order_tv.setVisibility(View.GONE);
                                viewHolder.del_order_tv.setVisibility(View.GONE);
                                viewHolder.supply_shape_im.setVisibility(View.VISIBLE);
                                viewHolder.number_im.setVisibility(View.VISIBLE);
                                viewHolder.supply_shape_im.setEnabled(false);
                                viewHolder.number_im.setEnabled(false);
                                actual(viewHolder, orderBean);
                            } else {
                                viewHolder.cancel_order_tv.setVisibility(View.VISIBLE);
                                viewHolder.del_order_tv.setVisibility(View.GONE);
                                setStateBg(viewHolder.cancel_order_tv, false);
                                viewHolder.cancel_order_tv.setText("确认收货");
                                viewHolder.cancel_order_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        orderItemV.cloudConfirm(orderBean.getId_no());
                                    }
                                });
                                actual(viewHolder, orderBean);
                            }
                        }else if (orderBean.getRec_state()==1){
                            // Refund pending: editing controls are hidden. Only the seller gets a
                            // "退款" button, which passes isOffline_pay to cloud_refund along with
                            // the id.
                            stateName = "待退款";
                            viewHolder.mei_rl.setVisibility(View.GONE);
                            viewHolder.supply_shape_im.setVisibility(View.GONE);
                            viewHolder.number_im.setVisibility(View.GONE);
                            viewHolder.number_ets.setVisibility(View.GONE);
                            viewHolder.dun.setVisibility(View.GONE);
                            actual(viewHolder, orderBean);
                            if (orderBean.getOrder_type().equals("seller_order")) {
                                viewHolder.del_order_tv.setVisibility(View.GONE);
                                viewHolder.cancel_order_tv.setVisibility(View.VISIBLE);
                                setStateBg(viewHolder.cancel_order_tv, false);
                                viewHolder.cancel_order_tv.setText("退款");
                                viewHolder.cancel_order_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        orderItemV.cloud_refund(orderBean.getId_no(),orderBean.isOffline_pay());
                                    }
                                });
                            }else{
                                viewHolder.cancel_order_tv.setVisibility(View.GONE);
                                viewHolder.del_order_tv.setVisibility(View.GONE);
                            }
                        }

                        break;
                }

                break;
            // Statuses 2 and 3 render like a completed settlement: "已完成", amounts from actual,
            // hidden editors, and the "查看退款" and "删除订单" buttons. The listener after the branch
            // again wires "删除订单" to delCloudClick.
            case 2:
            case 3:
                actual(viewHolder, orderBean);
                stateName = "已完成";
                viewHolder.mei_rl.setVisibility(View.GONE);
                viewHolder.supply_shape_im.setVisibility(View.GONE);
                viewHolder.number_im.setVisibility(View.GONE);
                viewHolder.number_ets.setVisibility(View.GONE);
                viewHolder.dun.setVisibility(View.GONE);
                if (orderBean.getOrder_type().equals("seller_order")) {
                    viewHolder.del_order_tv.setVisibility(View.VISIBLE);
                    viewHolder.cancel_order_tv.setVisibility(View.VISIBLE);
                    viewHolder.del_order_tv.setText("查看退款");
                    viewHolder.cancel_order_tv.setText("删除订单");
                    setStateBg(viewHolder.cancel_order_tv, false);

                    viewHolder.del_order_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orderItemV.see_refund(orderBean.getId_no());
                        }
                    });
                    viewHolder.cancel_order_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orderItemV.delCloudClick(orderBean.getId_no());
                        }
                    });
                }else {
                    viewHolder.del_order_tv.setVisibility(View.VISIBLE);
                    viewHolder.cancel_order_tv.setVisibility(View.VISIBLE);
                    viewHolder.del_order_tv.setText("查看退款");
                    viewHolder.cancel_order_tv.setText("删除订单");
                    setStateBg(viewHolder.cancel_order_tv, false);

                    viewHolder.del_order_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orderItemV.see_refund(orderBean.getId_no());
                        }
                    });
                }

             viewHolder.cancel_order_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderItemV.delCloudClick(orderBean.getId_no());
                    }
                });

                break;
        }
        // Applied before the delete_status pass, so the "已取消" text below can replace it.
        viewHolder.state_name.setText(stateName);

        //删除状态
        int delete_status = orderBean.getDelete_status();
        // Runs after the payment switch, so for delete_status 1 its button setup wins. Only
        // del_order_tv stays visible, relabelled "删除订单" and wired to delCloudClick. The label
        // becomes "已取消" only if payment_status is 0. Values 0, -1 and any others change nothing.
        switch (delete_status) {
            case 0:
                break;
            case 1:
                if (orderBean.getPayment_status() == 0) {
                    viewHolder.state_name.setText("已取消");
                }
                setStateBg(viewHolder.del_order_tv, false);
                viewHolder.del_order_tv.setText("删除订单");
                viewHolder.del_order_tv.setVisibility(View.VISIBLE);
                viewHolder.cancel_order_tv.setVisibility(View.GONE);
                viewHolder.del_order_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderItemV.delCloudClick(orderBean.getId_no());
                    }
                });
                break;
            case -1:
                break;
        }
        // Taps outside the buttons open the order's details through itemCloud; the buttons have
        // their own listeners and handle their own taps.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderItemV.itemCloud(orderBean.getId_no());//跳转云煤详情
            }
        });


    }

    /**
     * Returning the position makes every index its own view type, so the RecyclerView reuses a
     * holder only for the same index. onCreateViewHolder ignores viewType and inflates the same
     * layout each time.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflation so binding does no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView company_name;
        private final TextView state_name;
        private final TextView coal_place_tv;
        private final TextView frg_coal_norm_tv;
        private final TextView logistics_type;
        private final TextView coal_company_tv;
        private final TextView coal_num_tv;
        private final TextView tv_payment;
        private final TextView dai;
        private final TextView tv_total;
        private final TextView del_order_tv;
        private final TextView cancel_order_tv;
        private final LinearLayout meijia_rl;
        private final ImageView supply_shape_im;
        private final LinearLayout mei_rl;
        private DecimalsEditText price_et;
        private ImageView number_im;
        private DecimalsEditText number_ets;
        private TextView dun;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Some ids differ from the field names: company_name reads ada_coal_norm_type_tv,
            // state_name reads ada_coal_price_tv, and price_et reads weight_et. Any change to an
            // id must be made both here and in the layout.
            company_name = itemView.findViewById(R.id.ada_coal_norm_type_tv);
            state_name = itemView.findViewById(R.id.ada_coal_price_tv);
            coal_place_tv = itemView.findViewById(R.id.coal_place_tv);
            frg_coal_norm_tv = itemView.findViewById(R.id.frg_coal_norm_tv);
            logistics_type = itemView.findViewById(R.id.logistics_type);
            coal_company_tv = itemView.findViewById(R.id.coal_company_tv);
            coal_num_tv = itemView.findViewById(R.id.coal_num_tv);
            tv_payment = itemView.findViewById(R.id.tv_payment);
            dai = itemView.findViewById(R.id.dai);
            tv_total = itemView.findViewById(R.id.tv_total);
            del_order_tv = itemView.findViewById(R.id.del_order_tv);
            cancel_order_tv = itemView.findViewById(R.id.cancel_order_tv);
            meijia_rl = itemView.findViewById(R.id.meijia_rl);
            supply_shape_im = itemView.findViewById(R.id.supply_shape_im);
            mei_rl = itemView.findViewById(R.id.mei_rl);
            price_et = itemView.findViewById(R.id.weight_et);
            number_im = itemView.findViewById(R.id.number_im);
            number_ets = itemView.findViewById(R.id.number_ets);
            dun = itemView.findViewById(R.id.dun);

        }
    }

    /**
     * 设置订单状态颜色
     */
    private void setStateBg(TextView textView, boolean isRed) {
        // isRed true gives order_red_btn_bg with red text for the highlighted action; false gives
        // order_del_btn_bg with font_gray_xx text.
        if (isRed) {
            textView.setBackgroundResource(R.drawable.order_red_btn_bg);
            textView.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            textView.setBackgroundResource(R.drawable.order_del_btn_bg);
            textView.setTextColor(context.getResources().getColor(R.color.font_gray_xx));
        }
    }

    /**
     * Builds both factors from their decimal strings, so the product holds no binary rounding
     * error, then rounds to two places half-up. For example, mul(512.35, 3.333) gives exactly
     * 1707.66255, which rounds to 1707.66.
     */
    public static double mul(double v1,double v2){
        //误差值问题0.58*100=57.999999
        //用BigDecimal做精确的小数乘法，避免浮点误差
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        BigDecimal decimal = b1.multiply(b2);
        //保留两位小数，四舍五入
        decimal = decimal.setScale(2, RoundingMode.HALF_UP);
        return decimal.doubleValue();
    }

    /**
     * 实际付款
     */
    private void actual(ViewHolder viewHolder, MineCloudBean.OrderBean orderBean) {
        // Switches the amount label from the deposit due to the actual coal payment, and moves
        // total_amount into tv_total as the deposit already paid.
        viewHolder.dai.setText("实际煤款：");
        // Example: price 512.5 and reality_buy_count 30 give 15375.0, which is stripped to "15375"
        // and shown as "15375.00元". A zero price or a zero quantity gives 0 and the dash instead.
        double actual= mul(orderBean.getPrice(),orderBean.getReality_buy_count());
        String s = new BigDecimal(String.valueOf(actual)).stripTrailingZeros().toPlainString();
        if(actual==0){
            viewHolder.tv_payment.setText("——");
        }else {
            // Depends on decimalFormat, which onBindViewHolder creates before any branch can call
            // this method.
            viewHolder.tv_payment.setText(decimalFormat.format(Double.valueOf(s))+ "元");
        }

        viewHolder.tv_total.setText( "已付意向金：" + orderBean.getTotal_amount() + "元");
    }

    /**
     * 修改icon
     */
    private void modify_icon(ViewHolder viewHolder, MineCloudBean.OrderBean orderBean) {
        // The price icon swaps the displayed price row meijia_rl for the editor row mei_rl and
        // gives price_et focus.
        viewHolder.supply_shape_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.meijia_rl.setVisibility(View.GONE);
                viewHolder.mei_rl.setVisibility(View.VISIBLE);
                viewHolder.price_et.requestFocus();

            }
        });
        // The quantity icon hides the shown quantity and the icon itself, then shows number_ets
        // with its unit label dun and gives it focus.
        viewHolder.number_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.coal_num_tv.setVisibility(View.GONE);
                viewHolder.number_ets.setVisibility(View.VISIBLE);
                viewHolder.number_im.setVisibility(View.GONE);
                viewHolder.dun.setVisibility(View.VISIBLE);
                viewHolder.number_ets.requestFocus();
            }
        });
    }

    /**
     * 点击键盘中回车键
     */
    private void modify(ViewHolder viewHolder, MineCloudBean.OrderBean orderBean, int position) {
        // When the price editor loses focus, the price icon appears again; the editor row stays
        // open until a valid submit hides it.
        viewHolder.price_et.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                viewHolder.supply_shape_im.setVisibility(View.VISIBLE);
            }
        });

        //采购价格
        viewHolder.price_et.setOnEditorActionListener((v, actionId, event) -> {
            // Only Send and Done submit; any other IME action falls through to return false.
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEND:
                case EditorInfo.IME_ACTION_DONE:
                    // "--" counts as empty. Text that is not a number is treated as 0.
                    if (viewHolder.price_et.getText().toString().isEmpty() || viewHolder.price_et.getText().toString().equals("--")) {
                        ToastUtil.showMessage(context, "请输入煤价");
                        return false;
                    }
                    // Zero and negative prices are rejected with a toast, so Float.valueOf below
                    // only receives text that parseOrZero read as a positive number.
                    if (DataUtils.parseOrZero(viewHolder.price_et.getText().toString()) <= 0) {
                        ToastUtil.showMessage(context, "煤价不能小于或等于0");
                        return false;
                    }
                    // Sends the new price with the position from bind time. The row then shows the
                    // price display again and opens the quantity editor.
                    orderItemV.cloud_price(orderBean.getId_no(), Float.valueOf(viewHolder.price_et.getText().toString()), position);
                    viewHolder.mei_rl.setVisibility(View.GONE);
                    viewHolder.meijia_rl.setVisibility(View.VISIBLE);
                    viewHolder.number_ets.setVisibility(View.VISIBLE);
                    viewHolder.dun.setVisibility(View.VISIBLE);
                    viewHolder.number_im.setVisibility(View.GONE);
                    viewHolder.coal_num_tv.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // Returning false leaves the action unconsumed, so the IME's default handling for it
            // still runs.
            return false;
        });

        // Replaces any earlier focus listener on the quantity editor with one that does nothing.
        viewHolder.number_ets.setOnFocusChangeListener((v, hasFocus) -> {});

        //实际交货量
        viewHolder.number_ets.setOnEditorActionListener((v, actionId, event) -> {

            switch (actionId) {
                case EditorInfo.IME_ACTION_SEND:
                case EditorInfo.IME_ACTION_DONE:
                    if (viewHolder.number_ets.getText().toString().isEmpty() || viewHolder.number_ets.getText().toString().equals("--")) {
                        ToastUtil.showMessage(context, "请输入采购数量");
                        return false;
                    }
                    // Applies the same checks as the price editor, with messages about quantity.
                    if (DataUtils.parseOrZero(viewHolder.number_ets.getText().toString()) <= 0) {
                        ToastUtil.showMessage(context, "采购数量不能小于或等于0");
                        return false;
                    }
                    // Submits the quantity through cloud_count, then closes the editor and shows
                    // coal_num_tv and number_im again. coal_num_tv keeps its old text until the
                    // row is bound again.
                    orderItemV.cloud_count(orderBean.getId_no(), Float.valueOf(viewHolder.number_ets.getText().toString()), position);
                    viewHolder.number_ets.setVisibility(View.GONE);
                    viewHolder.dun.setVisibility(View.GONE);
                    viewHolder.number_im.setVisibility(View.VISIBLE);
                    viewHolder.coal_num_tv.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            return false;
        });
    }

}
