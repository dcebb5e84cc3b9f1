/*
 * Binds coal pickup slip beans into RecyclerView rows, using a short layout or a full layout with
 * customer fields, chosen by the isCoal flag fixed at construction. onBindViewHolder fills the
 * shared text fields, maps the bean's state to a status label and styles that label through
 * setTextBg, which enables it and adds a down arrow only for state 0 in the full layout. Tapping
 * an enabled label opens a PopMenuMore with the two entries built in the constructor. Picking
 * "use" calls ExtractCoalItemV directly, while picking "void" calls it only after a TipDialog
 * confirmation. setState marks rows as state -1 and redraws.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CoalBookInfoItemBean;
import com.weldavio.ui.v.ExtractCoalItemV;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.StringUtils;
import com.weldavio.widget.pop.TipDialog;
import com.weldavio.widget.pop_menu.PopMenuMore;
import com.weldavio.widget.pop_menu.PopMenuMoreItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 提煤单列表Adapter
 */
public class ExtractCoalItemAda extends RecyclerView.Adapter<ExtractCoalItemAda.ViewHolder> {

    /**
     * Read both when inflating and in the ViewHolder constructor, so the layout chosen and the
     * views looked up always agree.
     */
    boolean isCoal; //为true时使用简版布局，不显示客户信息

    /**
     * Receives the use and void actions from the popup; setClickListenerStr replaces it.
     */
    private ExtractCoalItemV infoV;

    private Context context;
    private List<CoalBookInfoItemBean> list;
    /**
     * Popup entries whose ids are matched in the selection callback: id 0 means use, and any other
     * id means void.
     */
    private ArrayList<PopMenuMoreItem> menuList = new ArrayList<>();

    public ExtractCoalItemAda(Context context, List<CoalBookInfoItemBean> list, boolean isCoal, ExtractCoalItemV infoV) {
        this.context = context;
        this.list = list;
        this.isCoal = isCoal;
        this.menuList.add(new PopMenuMoreItem( 0,-1, "使用"));
        this.menuList.add(new PopMenuMoreItem( 1,-1, "作废"));
        this.infoV = infoV;
    }

    public void setClickListenerStr( ExtractCoalItemV infoV) {
        this.infoV = infoV;
    }

    /**
     * Swaps the list without calling notifyDataSetChanged, so the caller must refresh the adapter
     * afterwards.
     */
    public void setList(List<CoalBookInfoItemBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // isCoal true gives the short layout without customer views; false gives the full layout.
        int layoutId = isCoal ? R.layout.ada_extract_coal_item : R.layout.ada_extract_coal_item_info;
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final CoalBookInfoItemBean bean = list.get(position);
        String verifyTimeStr = getVerify(bean.getCar_time());
        holder.date_tv.setText(verifyTimeStr);
        holder.order_no_tv.setText(bean.getCoal_book_no());
        holder.license_num_tv.setText(getVerify(bean.getCar_number()));
        holder.sum_tv.setText(getVerify(bean.getPrice() + ""));
        // True only for state 0 in the full layout; it decides whether the label is enabled,
        // coloured and given an arrow.
        boolean isUse = false;
        String coalStatusStr;
        // For example, state -1 shows "voided", -2 "deleted" and 1 "used". State 0 shows an
        // actionable "use" in the full layout and "not used" in the short one. Any other value
        // gives empty text.
        switch (bean.getState()) {
            //作废
            case -1:
                coalStatusStr = context.getResources().getString(R.string.yet_invalid);
                break;
            //已删除
            case -2:
                coalStatusStr = context.getResources().getString(R.string.yet_del);
                break;
            case 0:
                if (!isCoal) {
                    coalStatusStr = context.getResources().getString(R.string.use);
                    isUse = true;
                } else {
                    coalStatusStr = context.getResources().getString(R.string.no_use);
                }
                break;
            case 1:
                coalStatusStr = context.getResources().getString(R.string.yet_use);
                break;
            default:
                coalStatusStr = "";
        }
        holder.coal_status_tv.setText(coalStatusStr);
        // The listener is attached on every bind, but a disabled label, set by setTextBg, does not
        // deliver clicks.
        holder.coal_status_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (menuList == null) return;

                //文本状态的更改，带有一个向上的箭头
                setArrow(holder.coal_status_tv, false);

                // The popup is as wide as the tapped label and is built from the application
                // context.
                final PopMenuMore pop = new PopMenuMore(MyApplication.mContext, menuList, view.getWidth());
                pop.setOnItemSelectedListener(new PopMenuMore.OnItemSelectedListener() {
                    @Override
                    public void selected(View anchor, PopMenuMoreItem item, int position) {
                        //关闭PopWindow
                        pop.dismiss();
                        // The bean id is captured at bind time, so the callback acts on the row
                        // that was tapped.
                        if (item.getId() == 0) {  //使用
                            infoV.goUse(bean.getId());
                        } else { //作废
                            // The cast needs the adapter to have been built with an Activity
                            // context. backData runs only when the dialog is confirmed.
                            new TipDialog((Activity) context, new GeneralV<String>() {
                                @Override
                                public void backData(String data) {
                                    infoV.abolishUse(bean.getId());
                                }
                            }, "您确认要作废该提煤单吗？", false);
                        }
                    }
                });
                // Runs whenever the popup closes, including after a selection, and puts the down
                // arrow back.
                pop.setOnDis(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //文本状态的更改，带有一个向下的箭头
                        setArrow(holder.coal_status_tv, true);
                    }
                });
                pop.showAsDropDown(view);
            }
        });
        //设置文本的样式
        setTextBg(holder.coal_status_tv, isUse);
        holder.driver_mobile_tv.setText(getVerify(bean.getDriver_mobile()));
        holder.driver_name_tv.setText(getVerify(bean.getDriver_name()));
        holder.unit_price_tv.setText(getVerify(bean.getPrice() + ""));
        if (!isCoal) {
            holder.client_phone_tv.setText(getVerify(bean.getCustomer_mobile()));
            holder.client_tv.setText(getVerify(bean.getCustomer_name()));
            holder.coal_norm_tv.setText(getVerify(bean.getNorm()));
        }
    }

    /**
     * Sets state -1 on every row whose id matches, so duplicates all change. The full redraw then
     * shows them as voided with a disabled label.
     */
    public void setState(int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id)
                list.get(i).setState(-1);
        }
        notifyDataSetChanged();
    }

    /**
     * 若为null或为空，则返回占位符，否则返回原文本。
     */
    private String getVerify(String s) {
        // For example, null or "" gives "——", while "粤A123" is returned unchanged.
        return !StringUtils.isEmpty(s) ? s : "——";
    }


    //在TextView的右侧设置箭头图片
    private void setArrow(TextView v, boolean down) {
        //箭头的方向的设置（向上还是向下）
        int arrowId = (!down) ? R.mipmap.extract_coal_use_up : R.mipmap.extract_coal_use_down;
        // The drawable is loaded fresh each call, so the bounds set next only affect this
        // instance.
        Drawable arrow = context.getResources().getDrawable(arrowId);
        //必须设置图片的大小否则不显示
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        //设置TextView的图标与文本的间距
        v.setCompoundDrawablePadding(13);
        v.setCompoundDrawables(null, null, arrow, null);
    }

    /**
     * 根据是否可用设置状态文本的背景
     */
    private void setTextBg(TextView tv, boolean isUse) {
        // Holders are recycled, so the disabled branch must clear any arrow and restyling left by
        // a row that was previously usable.
        tv.setEnabled(isUse);
        if (isUse) {
            tv.setBackgroundResource(R.drawable.extract_status_red_bg);
            tv.setTextColor(context.getResources().getColor(R.color.font_pink));
            //加入向下的箭头
            setArrow(tv, true);
        } else {
            tv.setCompoundDrawables(null, null, null, null);
            tv.setBackgroundResource(R.drawable.extract_status_bg);
            tv.setTextColor(context.getResources().getColor(R.color.font_gray_x));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Kept as an inner class so the constructor can read the adapter's isCoal.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView date_tv, order_no_tv, coal_status_tv, sum_tv, license_num_tv, driver_mobile_tv, driver_name_tv, unit_price_tv; //通用
        private TextView client_phone_tv, client_tv, coal_norm_tv; //仅详情布局使用

        ViewHolder(View view) {
            super(view);
            date_tv = view.findViewById(R.id.date_tv);
            order_no_tv = view.findViewById(R.id.order_no_tv);
            coal_status_tv = view.findViewById(R.id.coal_status_tv);
            // The sum field maps to the sum_all_tv id, not a sum_tv id.
            sum_tv = view.findViewById(R.id.sum_all_tv);
            license_num_tv = view.findViewById(R.id.license_num_tv);
            driver_mobile_tv = view.findViewById(R.id.driver_mobile_tv);
            driver_name_tv = view.findViewById(R.id.driver_name_tv);
            unit_price_tv = view.findViewById(R.id.unit_price_tv);
            // In the short layout these three stay null; onBindViewHolder only touches them under
            // the same !isCoal test.
            if (!isCoal) {
                coal_norm_tv = view.findViewById(R.id.coal_norm_tv);
                client_phone_tv = view.findViewById(R.id.client_phone_tv);
                client_tv = view.findViewById(R.id.client_tv);
            }
        }
    }
}
