/*
 * Two-button dialog that reports both taps to a Listen. Neither button closes the dialog. The
 * views come from the invit_issue_dia layout and are bound after setContentView, which also wires
 * clicks through InvitIssueDia_ViewBinding. setmListener must run before either button is tapped,
 * because clic calls the listener without checking it.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldavio.R;

public class InvitIssueDia extends Dialog {
    Context mContext;
    @BindView(R.id.scan)
    TextView scan;
    @BindView(R.id.search)
    TextView search;
    private Listen mListener;
    /**
     * Set from the count argument of setCom.
     */
    private int com;
    private String name;

    public void setCom(int count, String name) {
        this.com = count;
        this.name = name;
    }

    public void setmListener(Listen mListener) {
        this.mListener = mListener;
    }

    /**
     * search() is fired by the scan button and topUp() by the search button.
     */
    public interface Listen {
        void search();
        void topUp();
    }

    public InvitIssueDia(@NonNull Context context) {
        super(context, R.style.custom_dialog2);
        mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.invit_issue_dia, null);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = 60;
        // 注意顺序：先设置宽高，再设置内容
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.setContentView(contentView);
        // Until this call, scan and search are null and taps go nowhere.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.scan, R.id.search})
    public void clic(View view) {
        switch (view.getId()) {
            case R.id.scan:
                // The mapping is crossed: the scan button triggers search() and the search button
                // triggers topUp(). Any change to the ids or the listener must keep this pairing.
                mListener.search();
                break;
            case R.id.search:
                // The dialog stays open after either callback unless the listener dismisses it.
                mListener.topUp();
                break;
            default:
                break;
        }
    }
}
