/*
 * Confirmation dialog for one order. setCom stores a numeric id and a string id_no, and tapping
 * search hands exactly that pair back through Listen.search. scan only dismisses, and search
 * leaves the dialog open. The pair is read at click time rather than in onCreate, so a later
 * setCom call changes what the next tap reports.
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

public class GoodsOrderConDia extends Dialog {
    Context mContext;
    /**
     * Null until setCom runs. Passed unchanged to the listener.
     */
    private String id_no;
    /**
     * 0 until setCom runs. For example, without setCom the listener receives (0, null).
     */
    private int id;
    @BindView(R.id.scan)
    TextView scan;
    @BindView(R.id.search)
    TextView search;

    private GoodsOrderConDia.Listen mListener;

    public void setCom(int id, String id_no) {
        this.id = id;
        this.id_no = id_no;
    }

    public void setmListener(GoodsOrderConDia.Listen mListener) {
        this.mListener = mListener;
    }

    public interface Listen {
        /**
         * Receives the id pair stored by the most recent setCom call.
         */
        void search(int id, String id_no);

    }

    public GoodsOrderConDia(@NonNull Context context) {
        super(context, R.style.custom_dialog2);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_goods_order_con_dia, null);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = 60;
        // 注意顺序：先设置宽高，再设置内容
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.setContentView(contentView);
        // Binding after setContentView fills scan and search and wires clicks to clic.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.scan, R.id.search})
    public void clic(View view) {
        switch (view.getId()) {
            case R.id.scan:
                dismiss();
                break;
            case R.id.search:
                // The listener must already be set. The dialog is not dismissed here.
                mListener.search(this.id, this.id_no);
                break;
            default:
                break;
        }
    }
}
