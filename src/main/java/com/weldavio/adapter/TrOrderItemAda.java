/*
 * Binds each truck carry order to a card and drives its inline editing of freight price and
 * weight. onBindViewHolder switches on the order state: 0 shows a confirm button, 1 makes price
 * and weight editable and shows a pay button, and 2 shows the evaluate or finished button. Edits
 * are checked when the keyboard's send or done action fires, then passed to MyTrOrderItemV. The
 * host later calls updatePrice, updateWeight or updateState, which change the matching beans in
 * the shared list, recompute the amount and rebind every row. Holders are recycled, so each state
 * branch resets the visibility, enabled flag and elevation of the views it uses.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.meetsl.scardview.SCardView;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.bean.TruckCarryBean;
import com.weldavio.ui.v.MyTrOrderItemV;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.DecimalsEditText;
import com.weldavio.utils.DataUtils;

import java.util.List;

public class TrOrderItemAda extends RecyclerView.Adapter<TrOrderItemAda.ViewHolder> {
    /**
     * Shared with the host and changed in place by the update methods; click lambdas hold the same
     * bean objects, so they see those changes.
     */
    private List<TruckCarryBean> list;
    Context context;
    /**
     * Receives confirm, pay, price, weight, evaluate and driver events; it stays null until
     * setOrderItemV is called, and only the two editor listeners check for null before using it.
     */
    MyTrOrderItemV orderItemV;
    public void setOrderItemV(MyTrOrderItemV orderItemV) {
        this.orderItemV = orderItemV;
    }
    public TrOrderItemAda(Context context, List<TruckCarryBean> list){
         this.context = context;
         this.list = list;
    }

    /**
     * Only swaps the reference; rows show the new data after the next notify call.
     */
    public void setList(List<TruckCarryBean> list) {
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView ctime_tv, tr_order_num_tv, driver_name_tv, contact_number_tv, license_number_tv, all_price_tv;
        private DecimalsEditText weight_et;
        DecimalsEditText logistics_price_et;
        private TextView pay_btn,submit_btn, tv_zhu;
        SCardView logistics_price_sc;
        private SCardView weight_sc;
        ImageView logistics_edit_im;
        private Drawable submit_bg;

        private ImageView weight_edit_im, iv_driver_img;
        private LinearLayout ll_phone, ll_stast, ll_name;
        ViewHolder(View view) {
            super(view);
            ctime_tv = view.findViewById(R.id.ctime_tv);
            tr_order_num_tv = view.findViewById(R.id.tr_order_num_tv);
            driver_name_tv = view.findViewById(R.id.driver_name_tv);
            contact_number_tv = view.findViewById(R.id.contact_number_tv);
            license_number_tv = view.findViewById(R.id.license_number_tv);
            weight_et = view.findViewById(R.id.weight_et);
            all_price_tv = view.findViewById(R.id.all_price_tv);
            logistics_price_et = view.findViewById(R.id.logistics_price_tv);
            pay_btn = view.findViewById(R.id.pay_btn);
            submit_btn = view.findViewById(R.id.submit_btn);
            // Keeps the layout's original background so a recycled holder can get it back after
            // evaluate_state 1 has set the background to null.
            submit_bg = submit_btn.getBackground();
            weight_et.setIsLimitLength(true);
            logistics_price_sc = view.findViewById(R.id.logistics_price_sc);
            weight_sc = view.findViewById(R.id.weight_sc);
            logistics_edit_im = view.findViewById(R.id.logistics_edit_im);
            weight_edit_im = view.findViewById(R.id.weight_edit_im);
            iv_driver_img = view.findViewById(R.id.iv_driver_img);
            ll_phone = view.findViewById(R.id.ll_phone);
            tv_zhu = view.findViewById(R.id.tv_zhu);
            ll_stast = view.findViewById(R.id.ll_stast);
            ll_name = view.findViewById(R.id.ll_name);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_tr_order_item,parent,false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final TruckCarryBean bean = list.get(position);
        holder.ctime_tv.setText(bean.getC_time());
        holder.tr_order_num_tv.setText(bean.getCarry_number());
        holder.driver_name_tv.setText(bean.getName());
        holder.contact_number_tv.setText(bean.getVehicle_type());
        holder.license_number_tv.setText(bean.getCar_number());
        RequestOptions options = RequestOptions.circleCropTransform();
        // The avatar URL is Api.CN_BASE_URL followed by the bean's avatar path, drawn as a circle.
        Glide.with(context).load(Api.CN_BASE_URL + bean.getAvatar()).apply(options).into(holder.iv_driver_img);
        // An amount exactly 0.0 counts as unset: the text is cleared and "--" is shown as a hint,
        // not as text, so later checks see an empty field.
        if (bean.getAmount() == 0.0) {
            holder.all_price_tv.setText("");
            holder.all_price_tv.setHint("--");
        } else {
            holder.all_price_tv.setText(bean.getAmount()+"元");
        }
        if (bean.getPrice() == 0.0) {
            holder.logistics_price_et.setText("");
            holder.logistics_price_et.setHint("--");
        } else {
            holder.logistics_price_et.setText(bean.getPrice()+"元/吨");
        }
        if (bean.getWeight() == 0.0) {
            holder.weight_et.setText("");
            holder.weight_et.setHint("--");
        } else {
            holder.weight_et.setText(bean.getWeight()+"吨");
        }
        String payBtnText = "";
        switch (bean.getState()) {
            case 0:
                holder.ll_stast.setVisibility(View.VISIBLE);
                holder.tv_zhu.setVisibility(View.GONE);
                // Uses orderItemV directly, so setOrderItemV must have been called before the row
                // is tapped.
                holder.pay_btn.setOnClickListener(view -> orderItemV.confirm(bean.getId()));
                holder.submit_btn.setVisibility(View.GONE);
                holder.pay_btn.setVisibility(View.VISIBLE);
                holder.weight_et.setEnabled(false);
                holder.logistics_price_sc.setCardElevation(0);
                holder.weight_sc.setCardElevation(0);
                holder.logistics_edit_im.setVisibility(View.GONE);
                holder.weight_edit_im.setVisibility(View.GONE);
                setW(holder.logistics_price_et, false);
                setW(holder.weight_et, false);
                holder.logistics_price_et.setEnabled(false);
                holder.logistics_price_et.setOnEditorActionListener(null);
                payBtnText = "确认";
                break;
            case 1:
                holder.ll_stast.setVisibility(View.GONE);
                holder.tv_zhu.setVisibility(View.VISIBLE);
                holder.pay_btn.setVisibility(View.GONE);
                // Reads price and weight from the bean when tapped, not when bound, so values
                // written by updatePrice or updateWeight count; for example, price 30 and weight 0
                // gives the weight prompt.
                holder.pay_btn.setOnClickListener(view -> {
                    if (bean.getPrice() == 0.0) {
                        ToastUtil.showMessage(context, "请填写运价");
                    } else if (bean.getWeight() == 0.0) {
                        ToastUtil.showMessage(context, "请填写磅重");
                    } else {
                        orderItemV.pay(bean.getCarry_number());
                    }
                });
                // Reads back the text bound above: weight 0 left the text "", so the field opens
                // raised and editable; weight 12.5 set "12.5吨", so it is locked at its own width
                // with the edit icon showing.
                if (holder.weight_et.getText().toString().isEmpty() || holder.weight_et.getText().toString().equals("--")){
                    holder.weight_sc.setCardElevation(14);
                    holder.weight_et.setEnabled(true);
                    holder.weight_edit_im.setVisibility(View.GONE);
                    setW(holder.weight_et, false);
                }else {
                    holder.weight_sc.setCardElevation(0);
                    holder.weight_et.setEnabled(false);
                    setW(holder.weight_et, true);
                    holder.weight_edit_im.setVisibility(View.VISIBLE);
                }
                holder.pay_btn.setVisibility(View.VISIBLE);
                holder.submit_btn.setVisibility(View.GONE);
                holder.logistics_price_et.setEnabled(false);
                holder.logistics_price_sc.setCardElevation(0);
                holder.logistics_edit_im.setVisibility(View.VISIBLE);
                setW(holder.logistics_price_et, true);

                //数值输入完点击布局该变
                holder.logistics_edit_im.setOnClickListener(view -> {
                    holder.logistics_price_et.setEnabled(true);
                    holder.logistics_price_et.setHint(holder.logistics_price_et.getText());
                    holder.logistics_price_et.setText("");
                    holder.logistics_edit_im.setVisibility(View.GONE);
                    holder.logistics_price_sc.setCardElevation(4);
                    setW(holder.logistics_price_et, false);
                    holder.logistics_price_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            // Only send and done submit; other IME actions fall through to return
                            // false.
                            if (actionId == EditorInfo.IME_ACTION_SEND ||
                                    actionId == EditorInfo.IME_ACTION_DONE) {
                                if (holder.logistics_price_et.getText().toString().isEmpty() || holder.logistics_price_et.getText().toString().equals("--")) {
                                    ToastUtil.showMessage(context, "请输入运价");
                                    return false;
                                }
                                // parseOrZero turns text that cannot be parsed into 0, so input
                                // such as "abc" or "0" hits this prompt before parseDouble runs
                                // below.
                                if (DataUtils.parseOrZero(holder.logistics_price_et.getText().toString()) <=0) {
                                    ToastUtil.showMessage(context, "运价不能小于或等于0");
                                    return false;
                                }
                                if (orderItemV != null) {
                                    // The card goes back to locked only when a callback exists;
                                    // the bean and amount change later, through updatePrice.
                                    orderItemV.putLogisticsPrice(Double.parseDouble(holder.logistics_price_et.getText().toString()), bean.getId());
                                    holder.logistics_edit_im.setVisibility(View.VISIBLE);
                                    holder.logistics_price_sc.setCardElevation(0);
                                    holder.logistics_price_et.setEnabled(false);
                                }
                            }
                            // Returning false leaves the event unconsumed, so the editor's default
                            // action handling still runs.
                            return false;
                        }
                    });
                });
                // Losing focus brings back the edit icon and flattens the card but leaves the
                // price field enabled; the weight listener below also disables its field.
                holder.logistics_price_et.setOnFocusChangeListener((view, b) -> {
                    if (!b) {
                        holder.logistics_edit_im.setVisibility(View.VISIBLE);
                        holder.logistics_price_sc.setCardElevation(0);
                    }
                });
                holder.weight_et.setOnFocusChangeListener((view, b) -> {
                    if (!b) {
                        holder.weight_edit_im.setVisibility(View.VISIBLE);
                        holder.weight_sc.setCardElevation(0);
                        holder.weight_et.setEnabled(false);
                    }
                });
                // Same edit flow as the price icon, but the weight field keeps wrap_content width
                // while editing, while the price field switches to match_parent.
                holder.weight_edit_im.setOnClickListener(view -> {
                    holder.weight_et.setEnabled(true);
                    holder.weight_et.setHint(holder.weight_et.getText());
                    holder.weight_et.setText("");
                    holder.weight_edit_im.setVisibility(View.GONE);
                    holder.weight_sc.setCardElevation(4);
                    setW(holder.weight_et, true);
                });
                // Weight mirrors the price flow: reject empty, "--" or non-positive input, then
                // call clickWeight and lock the field; the amount is recomputed in updateWeight.
                holder.weight_et.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_SEND ||
                            actionId == EditorInfo.IME_ACTION_DONE) {
                        if (holder.weight_et.getText().toString().isEmpty() || holder.weight_et.getText().toString().equals("--")) {
                            ToastUtil.showMessage(context, "请输入磅重");
                            return false;
                        }
                        if (DataUtils.parseOrZero(holder.weight_et.getText().toString()) <=0) {
                            ToastUtil.showMessage(context, "磅重不能小于或等于0");
                            return false;
                        }
                        if (orderItemV != null) {
                            orderItemV.clickWeight(Double.parseDouble(holder.weight_et.getText().toString()), bean.getId());
                            holder.weight_edit_im.setVisibility(View.VISIBLE);
                            holder.weight_sc.setCardElevation(0);
                            holder.weight_et.setEnabled(false);
                        }
                    }
                    return false;
                });
                payBtnText = "支付";
                break;
            case 2:
                holder.ll_stast.setVisibility(View.VISIBLE);
                holder.tv_zhu.setVisibility(View.GONE);
                holder.submit_btn.setEnabled(true);
                holder.weight_et.setEnabled(false);
                holder.logistics_price_sc.setCardElevation(0);
                holder.weight_sc.setCardElevation(0);
                holder.logistics_edit_im.setVisibility(View.GONE);
                holder.weight_edit_im.setVisibility(View.GONE);
                holder.logistics_price_et.setEnabled(false);
                holder.weight_et.setEnabled(false);
                holder.pay_btn.setVisibility(View.GONE);
                holder.submit_btn.setVisibility(View.VISIBLE);
                // evaluate_state 0 puts back the saved background and offers "评价"; 1 removes the
                // background and shows "已完成"; any other value keeps whatever text and background
                // the recycled view last had.
                if (bean.getEvaluate_state() == 0) {
                    holder.pay_btn.setVisibility(View.GONE);
                    holder.submit_btn.setVisibility(View.VISIBLE);
                    holder.submit_btn.setBackground(holder.submit_bg);
                    holder.submit_btn.setText("评价");
                } else if (bean.getEvaluate_state() == 1){
                    holder.pay_btn.setVisibility(View.GONE);
                    holder.submit_btn.setVisibility(View.VISIBLE);
                    holder.submit_btn.setBackground(null);
                    holder.submit_btn.setText("已完成");
                }

        }
        // Applies in any order state, but only while evaluate_state is 0; otherwise the listener
        // is cleared.
        if (bean.getEvaluate_state() == 0) {
            holder.submit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderItemV.onDriverEvaluale(bean.getId(), bean.getAvatar(), bean.getName());
                }
            });
        } else {
            holder.submit_btn.setOnClickListener(null);
        }
        // payBtnText stays "" for state 2 and for any state other than 0, 1 or 2.
        holder.pay_btn.setText(payBtnText);
        holder.ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mobile number is trimmed before dialing; a null mobile would throw here.
                PhoneUtil.callPhone(context, bean.getMobile().trim());
            }
        });

        holder.ll_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderItemV.onDriver(bean.getDriver_id());
            }
        });

    }

    //设置View的宽
    private void setW(View view, boolean flag) {
        // The cast requires the view's parent to be a FrameLayout; true gives wrap_content width
        // and false gives match_parent.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (flag) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        view.setLayoutParams(layoutParams);
    }

    //更新运价
    public void updatePrice(double price, int id) {
        // Every entry with a matching id is updated; if none matches, nothing changes but all rows
        // still rebind.
        for (int i = 0; i < list.size(); i++) {
            if (id == list.get(i).getId()) {
                list.get(i).setPrice(price);
                // Amount is weight times the new price, for example 20 × 30.5 = 610.0, which
                // onBindViewHolder then shows as "610.0元".
                double cha = list.get(i).getWeight() * price;
                list.get(i).setAmount(cha);
            }
        }
        notifyDataSetChanged();
    }

    //更新磅重
    public void updateWeight(double weight, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (id == list.get(i).getId()) {
                list.get(i).setWeight(weight);
                // Amount is the current price times the new weight; while the price is still 0 the
                // amount stays 0 and the card keeps showing "--".
                double cha = list.get(i).getPrice() * weight;
                list.get(i).setAmount(cha);
            }
        }
        notifyDataSetChanged();
    }

    //更新支付状态
    public void updateState(int state, int id) {
        // Changes only the state; the next bind picks the matching branch of the switch, which
        // changes the buttons and editable fields shown.
        for (int i = 0; i < list.size(); i++) {
            if (id == list.get(i).getId()) {
                list.get(i).setState(state);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return list == null ? 0 : list.size();
    }
}
