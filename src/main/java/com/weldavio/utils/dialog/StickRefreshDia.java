/*
 * Shows a two-button dialog with a transparent window that displays a caller-supplied integer and
 * offers to proceed through Listens.topUp. The caller calls setCom with the number and a name,
 * sets a Listens with setmListener, then shows the dialog. onCreate inflates the layout, binds
 * scan, search and tv_name with ButterKnife, and writes the number into tv_name. The scan button
 * dismisses the dialog, and the search button calls topUp.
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

public class StickRefreshDia extends Dialog {
    @BindView(R.id.scan)
    TextView scan;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.tv_name)
    TextView tvName;
    Context mContext;
    private Listens mListener;
    private int fee;
    private String name;

    public StickRefreshDia(@NonNull Context context) {
        super(context, R.style.custom_dialog2);
        this.mContext = context;
    }

    /**
     * Must be called before the first show, because onCreate copies fee into the text view only
     * once.
     */
    public void setCom(int fee, String name) {
        this.fee = fee;
        this.name = name;
    }

    public void setmListener(Listens mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.stick_refresh_dia, null);
        getWindow().getAttributes().width = 60;
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setContentView(view);
        // Binding comes after setContentView, since the ids are looked up in the window's view
        // tree.
        ButterKnife.bind(this);
        // Appending an empty string converts the int to its decimal text, so 25 shows as 25.
        // Passing the int straight to setText would be treated as a string resource id.
        tvName.setText(fee+"");
    }

    @OnClick({ R.id.scan, R.id.search})
    public void clic(View view) {
        switch (view.getId()) {
            case R.id.scan:
                dismiss();
                break;
            case R.id.search:
                // The search button triggers topUp. With no listener set, this throws a
                // NullPointerException.
                mListener.topUp();
                break;
        }
    }

    public interface Listens {
        void search(); void topUp();
    }
}
