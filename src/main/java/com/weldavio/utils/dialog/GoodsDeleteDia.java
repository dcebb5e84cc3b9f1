/*
 * Two-button confirm dialog. scan dismisses it, and search reports the confirmation through
 * Listen.search(), which carries no data. The dialog does not close itself on confirm; whether it
 * closes is left to the listener. ButterKnife.bind runs after setContentView to fill the button
 * fields and wire clicks through GoodsDeleteDia_ViewBinding. setmListener must be called before
 * search is tapped, because clic calls the listener directly.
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

public class GoodsDeleteDia extends Dialog {
    Context mContext;

    /**
     * Must be set before the confirm button is tapped.
     */
    private Listen mListener;

    public void setmListener(Listen mListener) {
        this.mListener = mListener;
    }

    public interface Listen {
        void search();

    }

    public GoodsDeleteDia(@NonNull Context context) {
        super(context, R.style.custom_dialog2);
        mContext = context;
    }

    @BindView(R.id.scan)
    TextView scan;
    @BindView(R.id.search)
    TextView search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout has to contain views with the scan and search ids, or binding throws.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_goods_delete_con_dia, null);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = 60;
        // 注意顺序：先设置宽高，再设置内容
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.setContentView(contentView);
        // Fields and click wiring exist only from this call on.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.scan, R.id.search})
    public void clic(View view) {
        switch (view.getId()) {
            case R.id.scan:
                dismiss();
                break;
            case R.id.search:
                // No dismiss follows, so the dialog stays open unless the listener closes it.
                mListener.search();
                break;
            default:
                break;
        }
    }
}
