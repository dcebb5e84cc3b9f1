/*
 * Collects a free-text reason in a MentionEditText and hands it to the caller. The dialog has a
 * cancel button and a submit button on a transparent-background window. The caller sets a Listen
 * with setmListener, then shows the dialog. onCreate inflates the layout, and ButterKnife binds
 * the three views and routes both buttons into clic. The scan button dismisses the dialog. The
 * search button checks that the text is not empty before passing it to Listen.search.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldavio.R;
import com.weldavio.widget.mentions_edit.MentionEditText;

public class ReportDia extends Dialog {
    @BindView(R.id.et_feedback)
    MentionEditText etFeedback;
    @BindView(R.id.scan)
    TextView scan;
    @BindView(R.id.search)
    TextView search;

    Context mContext;
    private Listen mListener;
    private String com;
    public ReportDia(@NonNull Context context) {
        super(context, R.style.custom_dialog2);
        this.mContext = context;
    }
    public void setCom(String com){this.com = com;}
    public void setmListener(Listen mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.report_dia, null);
        getWindow().getAttributes().width = 60;
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setContentView(view);
        // Binding must follow setContentView, because the ids are looked up in the window's view
        // tree.
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.scan, R.id.search})
    public void clic(View view) {
        switch (view.getId()) {
            case R.id.scan:
                dismiss();
                break;
            case R.id.search:
                // Empty text shows a short toast and returns, so the listener never receives an
                // empty reason and the dialog stays open. Whitespace is not empty: a single space
                // passes and is sent as-is.
                if (etFeedback.getText().toString().isEmpty()){
                    Toast.makeText(mContext, "请输入举报理由", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Without a listener the tap does nothing. A valid submit leaves the dialog open,
                // so dismissing is up to the callback.
                if (mListener!=null) mListener.search(etFeedback.getText().toString());
                break;
        }
    }

    public interface Listen {
        /**
         * reason is the field's text exactly as typed, and it is never empty.
         */
        void search(String reason);
    }
}
