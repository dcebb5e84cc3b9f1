/*
 * Collects either a tonnage to add or a price adjustment (two amounts plus a time) in a dialog and
 * hands the values to a SetGpV callback. The constructor prepares one date picker, while setDialog
 * builds a fresh dialog on every call. Tapping the time label dismisses the dialog and opens the
 * picker. The picker's handler stores the result in price_times and reopens the dialog in price
 * mode. price_times is the only state carried from one dialog to the next.
 */
package com.weldavio.widget.pop;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.CustomDatePicker;
import com.weldavio.widget.DecimalsEditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SetGpDialog {
    private Dialog dialog;
    private CustomDatePicker customPicker;
    private Context mContext;
    private SetGpV setGpV;
    /**
     * The sentinel "-1" means no time has been picked yet, so the time label keeps its layout
     * text. Otherwise this holds the picker's result, which is passed as the third getAdjust
     * argument.
     */
    private String price_times = "-1";
    /**
     * Formats the current time as the picker's start bound and initial selection. The fixed end
     * bound passed to the picker uses the same pattern.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);


    public SetGpDialog(Context mContext,SetGpV setGpV) {
        this.mContext = mContext;
        this.setGpV = setGpV;

        initDatePicker();

    }


    private void initDatePicker() {

        // On a pick, stores the time and reopens the dialog in price mode with a fixed title. The
        // earlier dialog was already dismissed when the picker opened, and the new one starts with
        // empty amount fields.
        customPicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                price_times = time;
                setDialog("调价设置", false);
            }
        }, sdf.format(new Date()), "2060-12-01 00:00");

        customPicker.showSpecificTime(true);
        customPicker.setIsLoop(true);
    }








    /**
     * 弹出dialog
     *
     * @param title
     */
    public void setDialog(String title, final boolean isTon) {
        // Each call inflates a new Dialog and looks up new views, so values typed into an earlier
        // dialog are not kept. isTon true selects tonnage mode and false selects price mode.
        dialog = new Dialog(mContext, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dialog_gp_manage_setting);
        TextView title_tv = dialog.findViewById(R.id.ada_edit_title);
        ImageView cancel_iv= dialog.findViewById(R.id.dialog_edit_delete);
        LinearLayout is_ton_ll = dialog.findViewById(R.id.dialog_edit_is_ton_ll);
        TextView dialog_edit_ton= dialog.findViewById(R.id.dialog_edit_ton);

        final DecimalsEditText add_ton_et = dialog.findViewById(R.id.ada_edit_add_ton);
        final  DecimalsEditText market_price_et = dialog.findViewById(R.id.ada_edit_market_price);
        market_price_et.setIsLimitLength(true);
        final TextView price_time = dialog.findViewById(R.id.ada_edit_price_time);
        // Tonnage mode hides the is_ton_ll row and accepts only digits, so the confirm handler can
        // parse the text as an int: "5" gives getTon(5).
        if (isTon){
            is_ton_ll.setVisibility(View.GONE);
            dialog_edit_ton.setText("吨");
            add_ton_et.setKeyListener(DigitsKeyListener.getInstance("1234567890"));//只允许数字
        }else {
            // In price mode add_ton_et holds the group-buy price amount, as its hint says, rather
            // than a tonnage.
            add_ton_et.setHint(new SpannableString("请设置团购价金额"));
            add_ton_et.setIsLimitLength(true);
        }
        if (!price_times.equals("-1")){
            price_time.setText(price_times);
        }

        final Button button = dialog.findViewById(R.id.btn_ok);
        title_tv.setText(title);
        title_tv.setTextSize(16);
        button.setText("确定");

        cancel_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Dismisses this dialog right after opening the picker. A dialog comes back only through
        // the picker's handler, and it is built anew.
        price_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到选时间
                customPicker.show(sdf.format(new Date()));
                dialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input shows a toast and returns before the dismiss, so the dialog stays
                // open. A null setGpV skips the callback but still dismisses.
                if (isTon){
                    if (add_ton_et.getText().toString().equals("")){
                        ToastUtil.showMessage(mContext,"请填写要增加的吨数");
                        return;
                    }else {
                        if (setGpV!=null){
                            setGpV.getTon(Integer.parseInt(add_ton_et.getText().toString()));
                        }
                    }
                }else {
                    // The time check reads the label's text, not price_times.
                    if (add_ton_et.getText().toString().equals("") || market_price_et.getText().toString().equals("")
                            || price_time.getText().toString().equals("")){

                        ToastUtil.showMessage(mContext,"请填写完全");
                        return;

                    }else {
                        if (setGpV!=null){
                            // Market price goes first and add_ton_et second. With 12.5 and 3
                            // entered, the call is getAdjust(12.5f, 3.0f, price_times).
                            setGpV.getAdjust(Float.parseFloat((market_price_et.getText().toString())),
                                    Float.parseFloat((add_ton_et.getText().toString())),price_times);

                        }
                    }
                }


                dialog.dismiss();

            }
        });


        dialog.show();

    }


}
