/*
 * Shows a two-choice dialog that holds an int set through setCom. A tap on the search view hands
 * that int to the listener, and a tap on the scan view just dismisses the dialog. onCreate
 * inflates the layout, makes the window transparent and sized to its content, installs it and
 * binds the two views. com is read only at click time, so setCom can be called before or after
 * show, as long as it comes before the tap.
 */
package com.weldavio.utils.dialog;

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

public class WalletBinDingDia extends Dialog {
    Context mContext;
    private Listen mListener;


    @BindView(R.id.scan)
    TextView scan;
    @BindView(R.id.search)
    TextView search;

    /**
     * Starts at 0, so a tap on search without an earlier setCom passes 0.
     */
    private int com;

    public WalletBinDingDia(@NonNull Context context) {
        super(context,R.style.custom_dialog2);
        mContext = context;
    }


    public void setCom(int com) {
        this.com = com;
    }

    /**
     * Must precede any tap on search, which calls mListener without a null check.
     */
    public void setmListener(Listen mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View                   view             = LayoutInflater.from(mContext).inflate(R.layout.layout_wallet_bin_ding_dia, null);
        ViewGroup.LayoutParams params       = getWindow().getAttributes();
        params.width   = 60;//设置dialog宽度
        Window window = this.getWindow();//得到dialog当前的窗口对象
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setContentView(view);
        // Must come after setContentView, because binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.scan, R.id.search})
    public void clic(View view) {
        switch (view.getId()) {
            case R.id.scan:// 取消
                dismiss();
                break;
            // This branch does not dismiss, so whether the dialog closes after search is up to the
            // listener.
            case R.id.search:// 取消绑定
               mListener.search(this.com);
                break;
        }
    }


    public interface Listen {
        void search(int  com);
    }
}
