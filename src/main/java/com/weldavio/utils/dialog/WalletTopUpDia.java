/*
 * Shows a top-up result dialog whose text reports the count stored by setMeiBi. Taps on its two
 * close controls are passed to the listener, and the dialog does not dismiss itself. onCreate
 * inflates the layout, makes the window transparent and sized to its content, installs it, binds
 * the views and fills tv_num_pop. setMeiBi must be called before show, since the text is built
 * once in onCreate.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldavio.R;

public class WalletTopUpDia extends Dialog {
    Context mContext;
    private Listen mListener;


    @BindView(R.id.tv_num_pop)
    TextView tvNumPop;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * String concatenation turns null into the text null, so an unset value shows as 本次充值null个煤币.
     */
    private String meibi;

    public void setMeiBi(String meibi) {
        this.meibi = meibi;
    }

    public WalletTopUpDia(@NonNull Context context) {
        super(context,R.style.custom_dialog2);
        mContext = context;
    }

    public void setmListener(Listen mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View                   view             = LayoutInflater.from(mContext).inflate(R.layout.wallet_top_up_pop, null);
        ViewGroup.LayoutParams params       = getWindow().getAttributes();
        params.width   = 60;//设置dialog宽度
        Window window = this.getWindow();//得到dialog当前的窗口对象
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        setContentView(view);
        // Has to precede the setText below, since tvNumPop is null until binding runs after
        // setContentView.
        ButterKnife.bind(this);

        tvNumPop.setText("本次充值" + meibi + "个煤币");


    }

    /**
     * tv_close goes to search and iv_close goes to topUp. Neither branch calls dismiss, so the
     * listener decides whether the dialog closes, and setmListener must come before any tap.
     */
    @OnClick({R.id.iv_close, R.id.tv_close})
    public void clic(View view) {
        switch (view.getId()) {
            case R.id.tv_close:// 关闭
                mListener.search();
                break;
            case R.id.iv_close:
                mListener.topUp();
                break;
        }
    }


    public interface Listen {

        void search();

        void topUp();
    }

}
