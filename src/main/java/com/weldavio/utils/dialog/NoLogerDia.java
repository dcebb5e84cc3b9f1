/*
 * Shows a one-button notice on a transparent-background dialog. Its message text embeds a time
 * string supplied by the caller. The caller sets the time and a Listen, then shows the dialog.
 * onCreate inflates the same layout that LogoutTwoDia uses, binds the search button and the
 * tv_name text view, and fills tv_name by placing the time inside a fixed sentence. A tap on the
 * button is passed to Listen.search.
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

public class NoLogerDia extends Dialog {
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.tv_name)
    TextView tv_name;

    Context mContext;
    /**
     * The time is read only once, when onCreate builds the message.
     */
    private Listen mListener; private String time;

    /**
     * Call this before the first show, because onCreate runs once per dialog instance. A later
     * call leaves the displayed text unchanged.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public NoLogerDia(@NonNull Context context) {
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
        setContentView(view);
        ButterKnife.bind(this);
        // Java string concatenation turns an unset, null time into the four letters null inside
        // the sentence, so the message still appears rather than failing.
        tv_name.setText("您的账号于" + time + "在其他设备登录，如非本人操作，则密码可能已泄露，建议重新登录后前往个人中心修改密码，确保账号安全");
    }

    @OnClick({ R.id.search})
    public void clic(View view) {
        switch (view.getId()) {
            case R.id.search:
                // There is no null check here, so a listener must be registered before the user
                // taps.
                mListener.search();
                break;
        }
    }

    public interface Listen {
        void search();
    }
}
