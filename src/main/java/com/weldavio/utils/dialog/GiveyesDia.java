/*
 * Shows the give_pop layout in a transparent, wrap-content window with two close controls,
 * tv_close and iv_close. Tapping either one dismisses the dialog. No view fields are bound and
 * nothing is read from the layout, so the dialog's only behaviour is closing. Click handling is
 * wired through GiveyesDia_ViewBinding when onCreate calls ButterKnife.bind.
 */
package com.weldavio.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldavio.R;

public class GiveyesDia extends Dialog {
    Context mContext;
    private Listen mListener;

    public void setmListener(Listen mListener) {
        this.mListener = mListener;
    }

    public interface Listen {
        void search(String name);
        void topUp();
    }

    public GiveyesDia(@NonNull Context context) {
        super(context, R.style.custom_dialog2);
        mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated view is attached to the window only by setContentView further down.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.give_pop, null);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = 60;
        // 注意顺序：先设置宽高，再设置内容
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.setContentView(contentView);
        // Must come after setContentView, because the close controls are looked up in the window's
        // content.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_close, R.id.iv_close})
    public void clic(View view) {
        // Both ids lead to the same dismiss. Any other id that reaches clic does nothing.
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
