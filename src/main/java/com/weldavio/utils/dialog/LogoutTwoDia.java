/*
 * Shows a one-button dialog with a transparent window background that passes the button tap to the
 * caller through Listen. The caller creates it with a Context, sets a Listen with setmListener,
 * and shows it. onCreate inflates the layout, then ButterKnife binds the search TextView and
 * routes its taps into clic. This class never calls dismiss itself, so the listener's search
 * callback is the only reaction to the button.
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

public class LogoutTwoDia extends Dialog {
    @BindView(R.id.search)
    TextView search;

    Context mContext;
    /**
     * Called from clic without a null check, so it must be set before the button can be tapped.
     */
    private Listen mListener;

    public LogoutTwoDia(@NonNull Context context) {
        super(context, R.style.custom_dialog2);
        this.mContext = context;
    }

    public void setmListener(Listen mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_logout_two_dia, null);
        getWindow().getAttributes().width = 60;
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Set the view before binding, since ButterKnife searches the window's views and fails
        // when an id cannot be found.
        setContentView(view);
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.search})
    public void clic(View view) {
        // Only the search id is bound, so this switch has a single case.
        switch (view.getId()) {
            case R.id.search:
                mListener.search();
                break;
        }
    }

    public interface Listen {
        void search();
    }
}
