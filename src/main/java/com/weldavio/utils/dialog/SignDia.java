/*
 * Shows a dialog built from the sign_pop layout on a transparent window. It has two close
 * controls, and ButterKnife routes taps on both to clic. The image close control dismisses the
 * dialog. The text close control calls Listen.search and leaves the dialog open. No views are kept
 * as fields, so binding only installs the click handlers.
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
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldavio.R;

public class SignDia extends Dialog {

    Context mContext;
    /**
     * This listener is used without a null check, so it must be set before the text control can be
     * tapped.
     */
    private Listen mListener;

    public SignDia(@NonNull Context context) {
        super(context, R.style.custom_dialog2);
        this.mContext = context;
    }

    public void setmListener(Listen mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.sign_pop, null);
        getWindow().getAttributes().width = 60;
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setContentView(view);
        // Called after setContentView, because the ids are looked up among the window's views and
        // a missing one throws.
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.tv_close,R.id.iv_close})
    public void clic(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Does not dismiss the dialog; if it should close, the callback must dismiss it
            // itself.
            case R.id.tv_close:
                mListener.search();

                break;

        }
    }

    public interface Listen {
        void search();
    }

}
