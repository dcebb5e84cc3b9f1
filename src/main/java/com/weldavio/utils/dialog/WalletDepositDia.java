/*
 * Shows a deposit confirmation dialog. The amount passed to setCom is shown with a 元 suffix, and
 * 0.3 times that amount, computed as decimal text, is formatted into the wallet_deposit_hint
 * string. A tap on search passes the amount to the listener without closing the dialog; a tap on
 * scan dismisses it. setCom must be called before show, because onCreate reads the amount once;
 * later calls change only what search reports.
 */
package com.weldavio.utils.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldavio.R;

import java.math.BigDecimal;

public class WalletDepositDia extends Dialog {
    Context mContext;
    private Listen mListener;


    @BindView(R.id.scan)
    TextView scan;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.tv_num)
    TextView num;
    @BindView(R.id.tv_hint_dia)
    TextView tv_hint_dia;

    /**
     * Defaults to 0.0, which shows as 0.0元 with a hint value of 0.00.
     */
    private double amount;
    /**
     * Holds the 0.3 share as text; for an amount of 100.0 it is 30.00.
     */
    private String zhi;

    public WalletDepositDia(@NonNull Context context) {
        super(context, R.style.custom_dialog2);
        mContext = context;
    }


    public void setCom(double amount) {
        this.amount = amount;
    }

    public void setmListener(Listen mListener) {
        this.mListener = mListener;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_wallet_deposit_dia, null);
        ViewGroup.LayoutParams params = getWindow().getAttributes();
        params.width = 60;//设置dialog宽度
        Window window = this.getWindow();//得到dialog当前的窗口对象
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setContentView(view);
        ButterKnife.bind(this);
        // Both factors pass through String.valueOf before reaching BigDecimal, so the product uses
        // the doubles' decimal text instead of their binary values: 100.0 × 0.3 gives 30.00.
        zhi = multiply(String.valueOf(this.amount), String.valueOf(0.3));
        // Concatenating a double uses Double.toString, so 100 appears as 100.0元, and amounts of
        // 10^7 or more appear in E notation.
        num.setText(this.amount + "元");
        // The SuppressLint on onCreate silences lint's check that the arguments match the
        // placeholder types in wallet_deposit_hint; here the argument is a String.
        tv_hint_dia.setText(String.format(mContext.getResources().getString(R.string.wallet_deposit_hint), zhi));
    }

    @OnClick({R.id.scan, R.id.search})
    public void clic(View view) {
        switch (view.getId()) {
            case R.id.scan:// 取消
                dismiss();
                break;
            case R.id.search:// 取消绑定
                mListener.search(this.amount);
                break;
        }
    }

    /**
     * Multiplies two decimal strings exactly, and the result's scale is the sum of the inputs'
     * scales: 100.0 × 0.3 gives 30.00. Text that is not a decimal number, such as the NaN or
     * Infinity output of String.valueOf, throws NumberFormatException.
     */
    public static String multiply(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).toString();
    }


    public interface Listen {
        void search(double amount);
    }
}
