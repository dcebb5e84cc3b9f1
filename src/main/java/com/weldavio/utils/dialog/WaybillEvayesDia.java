/*
 * Shows a two-choice dialog with no bound fields. Taps on tv_back_ping and tv_back_shou are passed
 * to the listener as topUp and search, and the dialog never dismisses itself. onCreate inflates
 * the layout, makes the window transparent and sized to its content, installs it and binds the
 * click handlers. setmListener must be called before any tap, since clic calls mListener without a
 * null check.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldavio.R;

public class WaybillEvayesDia extends Dialog {
    Context mContext;
    private Listen mListener;

    public WaybillEvayesDia(@NonNull Context context) {
        super(context,R.style.custom_dialog2);
        mContext = context;
    }

    public void setmListener(Listen mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View         view   = LayoutInflater.from(mContext).inflate(R.layout.waybill_evaluate_dia, null);
        ViewGroup.LayoutParams  params = getWindow().getAttributes();
        params.width = 60;//设置dialog宽度
        Window window = this.getWindow();//得到dialog当前的窗口对象
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        setContentView(view);
        // Needed even without @BindView fields, because binding is what attaches the two click
        // listeners; it must follow setContentView so the views exist in the decor view.
        ButterKnife.bind(this);
    }

    /**
     * The case order differs from the order in which the listeners are attached, but the dispatch
     * depends only on view.getId().
     */
    @OnClick({R.id.tv_back_ping, R.id.tv_back_shou})
    public void clic(View view) {
        switch (view.getId()) {
            case R.id.tv_back_ping:// 回去评价
                mListener.topUp();
                break;
            case R.id.tv_back_shou:// 回到运输中
                mListener.search();
                break;
        }
    }


    public interface Listen {

        void search();

        void topUp();
    }

}
