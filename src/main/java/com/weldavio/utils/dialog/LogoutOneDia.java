/*
 * Shows a small two-button dialog with a transparent window background. The scan button closes it,
 * and the search button hands control back to the caller through Listen. The caller creates it
 * with a Context, registers a Listen with setmListener, then shows it. On first show, onCreate
 * inflates the layout and lets ButterKnife bind both TextViews and route their taps into clic.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldavio.R;

public class LogoutOneDia extends Dialog {
    @BindView(R.id.scan)
    TextView scan;
    @BindView(R.id.search)
    TextView search;

    Context mContext;
    /**
     * Receives the search-button tap. clic calls it without a null check, so setmListener must run
     * before the user can tap search.
     */
    private Listen mListener;

    public LogoutOneDia(@NonNull Context context) {
        super(context, R.style.custom_dialog2);
        this.mContext = context;
    }

    public void setmListener(Listen mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_logout_one, null);
        getWindow().getAttributes().width = 60;
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // The content view must be attached before binding, because ButterKnife looks each id up
        // in the window's view tree and throws if one is missing.
        setContentView(view);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.scan, R.id.search})
    public void clic(View view) {
        switch (view.getId()) {
            // Only closes the dialog; the listener is not told.
            case R.id.scan:
                dismiss();
                break;
            case R.id.search:
                mListener.search();
                break;
        }
    }

    public interface Listen {
        void search();
    }
}
